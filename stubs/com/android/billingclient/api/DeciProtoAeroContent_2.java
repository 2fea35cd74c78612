// Stand-in for com.android.billingclient.api.PurchaseHistoryResponseListener (billing is a plain stand-in here).
package com.android.billingclient.api;

import java.util.List;

public interface DeciProtoAeroContent_2 {
    void onPurchaseHistoryResponse(AeroScriboBroad_2 billingResult, List<Purchase> purchaseHistoryRecordList);
}
