/*
 * Provides null-tolerant checks on character sequences: content equality, emptiness,
 * whitespace-only blankness and length, where null counts as empty or blank.
 */
package com.bribeza.base.util;

public class StringUtils {

    public static final String EMPTY = "";

    /**
     * Checks identity, then nulls, then length, and uses String.equals only when both are Strings;
     * otherwise it compares char by char, so a StringBuilder holding "ab" equals the String "ab".
     */
    public static boolean equals(CharSequence lhs, CharSequence rhs) {
        if (lhs == rhs) {
            return true;
        }
        if ((lhs == null) || (rhs == null)) {
            return false;
        }
        final int length = lhs.length();
        if (length != rhs.length()) {
            return false;
        }
        if ((lhs instanceof String) && (rhs instanceof String)) {
            return lhs.equals(rhs);
        }
        for (int i = 0; i < length; i++) {
            if (lhs.charAt(i) != rhs.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence str) {
        return (str == null) || (str.length() == 0);
    }

    /**
     * A String argument resolves to this overload rather than the CharSequence one; both give the
     * same result, with null and "" blank and " a" not.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        final int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null-safe length; returns 0 for null.
     */
    public static int length(CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /**
     * True if the sequence is null, empty or only whitespace.
     */
    public static boolean isBlank(CharSequence cs) {
        final int len = length(cs);
        if (len == 0) {
            return true;
        }
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
