package com.teltatix.net.common.gottime.server;

import com.google.gson.annotations.SerializedName;

/**
 * The credit server's answer to a free-time box request: the seconds until the next box can be
 * opened.
 */
public class CreditBoxResponse {

    @SerializedName("next_after")
    private long nextAfter;

    public long getNextAfter() {
        return nextAfter;
    }
}
