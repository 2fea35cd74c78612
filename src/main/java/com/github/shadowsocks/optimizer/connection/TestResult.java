/*
 * Holds one probe's profile, elapsed milliseconds and reply bytes; valid needs all three set and
 * positive.
 */
package com.github.shadowsocks.optimizer.connection;

import com.github.shadowsocks.database.Profile;

public class TestResult {
    public Profile profile = null;
    public long costMillis = 0;
    public long replyLength = 0;
    public boolean isValid() {
        return profile != null && replyLength > 0 && costMillis > 0;
    }
}
