/*
 * Immutable ReviewInfo that holds a required PendingIntent and a no-op flag. Equality and the hash
 * code are based on both values.
 */
package com.google.android.play.core.review;

import android.app.PendingIntent;

import java.util.Objects;

final class ReviewInfoImpl extends ReviewInfo {

    private final PendingIntent pendingIntent;

    private final boolean noOp;

    ReviewInfoImpl(PendingIntent intent, boolean isNoOp) {
        // A null intent throws NullPointerException with this message. Rejecting it here lets
        // equals, hashCode and toString use the intent without null checks.
        Objects.requireNonNull(intent, "Null pendingIntent");
        this.pendingIntent = intent;
        this.noOp = isNoOp;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Any ReviewInfo is compared through its accessors, so equality does not depend on the
        // concrete subclass.
        if (o instanceof ReviewInfo) {
            ReviewInfo info = (ReviewInfo) o;

            if (this.pendingIntent.equals(info.getPendingIntent()) && this.noOp == info.isNoOp()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the intent's hash with the prime 1000003 and then the flag's Boolean-style
        // hash, 1231 for true and 1237 for false. Equal objects share both inputs, so they get the
        // same result.
        return (this.pendingIntent.hashCode() ^ 1000003) * 1000003 ^ (this.noOp ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String s = this.pendingIntent.toString();
        boolean z = this.noOp;

        return "ReviewInfo{pendingIntent=" + s + ", isNoOp=" + z + "}";
    }

    @Override
    final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    final boolean isNoOp() {
        return this.noOp;
    }
}
