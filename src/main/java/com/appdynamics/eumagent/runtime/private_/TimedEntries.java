/*
 * Holds a list of TimedEntry values, each a string paired with a timestamp, plus static helpers
 * that parse a non-negative timestamp and URL-decode a string as UTF-8.
 */
package com.appdynamics.eumagent.runtime.private_;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public final class TimedEntries {

    final List<TimedEntry> entries;

    public TimedEntries() {
        entries = new ArrayList<TimedEntry>();
    }

    /**
     * Returns null instead of throwing for non-numeric or negative input; for example, "-5" and
     * "abc" both give null, while "0" gives 0.
     */
    static Long parseTimestamp(String timestamp) {
        Long value = null;
        try {
            value = Long.valueOf(timestamp);
            if (value < 0) {
                value = null;
            }
        } catch (NumberFormatException ignore) {
            value = null;
        }
        return value;
    }

    static String urlDecode(String urlString) {
        try {
            return URLDecoder.decode(urlString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }

    static final class TimedEntry implements Comparable {

        private final Long timestamp;
        final String value;

        private TimedEntry(Long timestamp, String value) {
            this.timestamp = timestamp;
            this.value = value;
        }

        @Override
        public final int compareTo(Object another) {
            TimedEntry entry = (TimedEntry) another;
            return timestamp.compareTo(entry.timestamp);
        }
    }

}
