package com.teltatix.net.common.gottime.server;

import com.google.gson.annotations.SerializedName;

/** A special reward: the credits granted and whether it was the free pack. */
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

    public void setCredits(long credits) {
        this.credits = credits;
    }

    public void setFreePack(boolean freePack) {
        this.freePack = freePack;
    }
}
