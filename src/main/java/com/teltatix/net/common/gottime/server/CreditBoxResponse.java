package com.teltatix.net.common.gottime.server;

import com.google.gson.annotations.SerializedName;

/**
 * A free-time box result: the credits it gives, the seconds until the next box can be opened, and
 * the box state.
 */
public class CreditBoxResponse {

    @SerializedName("credits")
    private long credits;

    @SerializedName("next_after")
    private long nextAfter;

    @SerializedName("status")
    private int status;

    public long getCredits() {
        return credits;
    }

    public long getNextAfter() {
        return nextAfter;
    }

    public void setCredits(long credits) {
        this.credits = credits;
    }

    public void setNextAfter(long nextAfter) {
        this.nextAfter = nextAfter;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
