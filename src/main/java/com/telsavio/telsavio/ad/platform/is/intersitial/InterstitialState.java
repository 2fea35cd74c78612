/*
 * Holds the request and load flags for one interstitial ad id, the time the current request
 * started and the listener to notify once it loads.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

public class InterstitialState {

    private boolean requesting = false;
    private boolean loaded;
    private long requestTime = 0;
    private String adId;
    private AdManager.LoadListener listener;

    public InterstitialState() {
    }

    public void setRequesting(boolean requesting, long requestTime) {
        this.requesting = requesting;
        this.requestTime = requestTime;
    }

    public void setListener(AdManager.LoadListener listener) {
        this.listener = listener;
    }

    public String getAdId() {
        return adId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        this.requestTime = 0;
    }

    public boolean isRequesting() {
        // A request older than ten seconds no longer counts as running
        if (System.currentTimeMillis() - requestTime > 10000L) {
            return false;
        } else {
            return requesting;
        }
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AdManager.LoadListener getListener() {
        return listener;
    }
}
