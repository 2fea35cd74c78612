package com.teltatix.net.common.gottime.server;

import com.google.gson.annotations.SerializedName;

/** The credit server's special reward: the credits granted and whether it was the free pack. */
public class SpecialCreditResponse {

    @SerializedName("credits")
    private long credits;

    @SerializedName("free_pack")
    private boolean freePack;

    public long getCredits() {
        return credits;
    }

    public boolean isFreePack() {
        return freePack;
    }
}
