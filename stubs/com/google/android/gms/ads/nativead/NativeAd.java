// Stand-in for Google Mobile Ads (not served by any registry): no real ads, only the members this app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

/** A blank native ad: plain texts naming the stand-in, no icon, no rating, no video. */
public class NativeAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo();

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * These are fixed texts, unlike the SDK, where the headline, body and call to action come from
     * the served ad.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "Stand-in native ad for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        final VideoController controller = new VideoController();
        return new MediaContent() {
            @Override
            public boolean hasVideoContent() {
                return false;
            }

            @Override
            public VideoController getVideoController() {
                return controller;
            }
        };
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * The listener is dropped, so no paid event ever arrives, unlike the SDK.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
