/*
 * Tracks one reward request's pending and loaded flags, its listener and its placement. The
 * pending flag expires ten seconds after the request time.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

public class RewardSlot {

    private String placementId;
    private boolean pending = false;
    private boolean loaded;
    private long requestTime = 0;

    private AlIzeOctoMentDagger.TionMilliMicroInterstitial_2 listener;

    public void setPending(boolean pending, long requestTime) {
        this.pending = pending;
        this.requestTime = requestTime;
    }

    public void setListener(AlIzeOctoMentDagger.TionMilliMicroInterstitial_2 listener) {
        this.listener = listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Zeroing requestTime here makes isPending false from now on, until setPending stamps a new
     * time.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        this.requestTime = 0;
    }

    // A pending request counts only for ten seconds after it was made.
    public boolean isPending() {
        // For example, a request stamped at 1000 ms reads as pending until 11000 ms. With
        // requestTime 0, the gap is the whole epoch time, far past 10000.
        if (System.currentTimeMillis() - requestTime > 10 * 1000L) {
            return false;
        }
        return pending;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public AlIzeOctoMentDagger.TionMilliMicroInterstitial_2 getListener() {
        return listener;
    }

}
