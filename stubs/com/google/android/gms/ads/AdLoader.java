// Stand-in for Google Mobile Ads (not served by any registry): no real ads, only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Native loader: a load hands a blank NativeAd to the listener, or reports failure to the AdListener. */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeListener = builder.nativeListener;
        this.adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The request is ignored and only the fill property decides the outcome, unlike the SDK, which
     * sends the request to its ad servers.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        StandInAds.post(() -> {
            loading = false;
            if (StandInAds.fills()) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd(adUnitId));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(StandInAds.noFill());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped, unlike the SDK, which applies them to the native ads it
         * requests.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
