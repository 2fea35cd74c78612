// Stand-in for Google Mobile Ads (not served by any registry): no real ads, only the members this app calls.
package com.google.android.gms.ads;

import java.util.UUID;

public class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();

    public String getResponseId() {
        return responseId;
    }

    @Override
    public String toString() {
        return "{ Response ID: " + responseId + " }";
    }
}
