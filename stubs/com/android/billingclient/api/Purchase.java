// Stand-in for com.android.billingclient.api.Purchase (billing is a plain stand-in here): a purchase
// read from its JSON, as the store hands it over; only tests create one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final String originalJson;
    private final JSONObject json;

    public Purchase(String originalJson) throws org.json.JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    /** getOriginalJson */
    public String PhotoMilliGrand() {
        return originalJson;
    }

    /** getPackageName */
    public String TordeRel() {
        return json.optString("packageName");
    }

    /** getOrderId */
    public String IstGeoIshNeoSpeical() {
        String id = json.optString("orderId");
        return id.isEmpty() ? null : id;
    }

    /** getPurchaseToken */
    public String DemoTransSuperReward() {
        return json.optString("purchaseToken");
    }

    /** getProducts */
    public List<String> EnGeoInterInterstitial() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) products.add(ids.optString(i));
        return products;
    }

    /** getPurchaseState: 1 purchased, 2 pending */
    public int MilliHyperNative() {
        return json.optInt("purchaseState", 1);
    }

    /** isAcknowledged */
    public boolean NanoUltraUltraDesign() {
        return json.optBoolean("acknowledged");
    }
}
