package com.teltatix.net.common.gottime.server;

import com.bribeza.networklibrary.http.librequest.RequestParams;
import com.google.gson.annotations.SerializedName;

/** Request for a special reward: whether it is the free pack. */
public class SpecialCreditRequest extends RequestParams {

    @SerializedName("free_pack")
    private boolean freePack;

    public void setFreePack(boolean freePack) {
        this.freePack = freePack;
    }
}
