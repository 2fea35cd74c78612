/*
 * Shortens text to a byte budget of MAX_BYTES and marks the cut with an ellipsis. When the default
 * charset is UTF-8 the bytes are counted exactly per char; otherwise a proportional estimate is
 * refined by measuring.
 */
package com.bugfender.sdk;

import java.nio.charset.Charset;

/**
 * Allows to determine if a text a larger bytes than the max allowed, and to truncate it if that's the case.
 *
 */
public class TextTruncator {

    private static final int MAX_BYTES = PhotoHypoGigaGlide_2.FulIstMacroFrame - 1024;

    private static String truncateByCharCount(String text, int allowedBytes) {
        // Scales the char count by allowed over measured bytes, and the long cast keeps length
        // times allowedBytes from overflowing int. Example: 100 chars measuring 200 bytes with 50
        // allowed gives 25 chars, then the loop drops one char at a time until the measured size
        // fits.
        int charsAllowed = (int) Math.round((double) (((long) text.length()) * allowedBytes) / InIsoHypoAbleFrame_2.TionMilliMicroInterstitial(text));
        String trimmed = text.substring(0, charsAllowed);
        while (InIsoHypoAbleFrame_2.TionMilliMicroInterstitial(trimmed) > allowedBytes) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    /**
     * Always appends the ellipsis, even to short text; exceedsMaxBytes tells a caller whether
     * truncation is needed at all.
     */
    public static String truncate(String text) {
        final int ellipsisSize = InIsoHypoAbleFrame_2.IsoExaDeHemiView("…");
        text = truncateForCharset(text, MAX_BYTES - ellipsisSize);
        return text + "…";
    }

    private static String truncateForCharset(String text, int allowedBytes) {
        if (Charset.defaultCharset().displayName().equals("UTF-8")) {
            return truncateUtf8(text, allowedBytes);
        } else {
            return truncateByCharCount(text, allowedBytes);
        }
    }

    // Counts the UTF-8 size of each char; a surrogate pair takes 4 bytes and two chars.
    private static String truncateUtf8(String text, int allowedBytes) {
        int totalBytes = 0;
        for (int i = 0; i < text.length(); i++) {
            final char charAt = text.charAt(i);
            final int charBytes;
            final int charUnits;
            if (charAt <= 0x7F) {
                charBytes = 1;
                charUnits = 0;
            } else if (charAt <= 0x7FF) {
                charBytes = 2;
                charUnits = 0;
            } else if (charAt > 0xD7FF && charAt <= 0xDFFF) {
                charBytes = 4;
                charUnits = 1;
            } else {
                charBytes = 3;
                charUnits = 0;
            }
            totalBytes += charBytes;
            if (totalBytes > allowedBytes) {
                // Cuts before the char that crossed the budget. Example: allowed 5 and text "aé€"
                // sum to 1, 3, then 6, so "aé" is returned; a surrogate pair is never split, since
                // the cut falls at its high half.
                return text.substring(0, i);
            } else {
                i += charUnits;
            }
        }
        return text;
    }

    public static boolean exceedsMaxBytes(String text) {
        return InIsoHypoAbleFrame_2.TionMilliMicroInterstitial(text) > MAX_BYTES;
    }
}
