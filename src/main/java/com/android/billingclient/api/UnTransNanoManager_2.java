package com.android.billingclient.api;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import java.util.List;

public interface UnTransNanoManager_2 {
  /**
   * @param billingResult 구매 결과 결과 코드와 디버그 메세지가 포함되어 있음
   * @param purchases List of updated purchases if present.
   */
  void onPurchasesUpdated(@NonNull AeroScriboBroad_2 billingResult,
                          @Nullable List<Purchase> purchases);
}
