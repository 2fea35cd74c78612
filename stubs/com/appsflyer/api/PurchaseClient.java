// Stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector, not served): it
// observes no store transactions, so it reports nothing.
package com.appsflyer.api;

import android.content.Context;

import com.appsflyer.internal.models.InAppPurchaseValidationResult;
import com.appsflyer.internal.models.SubscriptionValidationResult;

import java.util.List;
import java.util.Map;

public interface PurchaseClient {
    void startObservingTransactions();

    interface SubscriptionPurchaseEventDataSource {
        Map<String, ?> onNewPurchases(List<?> purchaseEvents);
    }

    interface InAppPurchaseEventDataSource {
        Map<String, ?> onNewPurchases(List<?> purchaseEvents);
    }

    interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    interface InAppPurchaseValidationResultListener {
        void onResponse(Map<String, InAppPurchaseValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    final class Builder {
        public Builder(Context context, Store store) {
        }

        public Builder logSubscriptions(boolean enabled) {
            return this;
        }

        public Builder autoLogInApps(boolean enabled) {
            return this;
        }

        public Builder setSandbox(boolean enabled) {
            return this;
        }

        public Builder setSubscriptionPurchaseEventDataSource(SubscriptionPurchaseEventDataSource source) {
            return this;
        }

        public Builder setInAppPurchaseEventDataSource(InAppPurchaseEventDataSource source) {
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) {
            return this;
        }

        public Builder setInAppValidationResultListener(InAppPurchaseValidationResultListener listener) {
            return this;
        }

        public PurchaseClient build() {
            // The builder ignores every argument it gets, and the built client's
            // startObservingTransactions does nothing, so none of the sources or listeners is ever
            // called.
            return () -> { };
        }
    }
}
