// Stand-in for Google Mobile Ads (not served by any registry): no real ads, only the members this app calls.
package com.google.android.gms.ads;

/** Stand-in media has no video, so play() only reports play and end to the callbacks. */
public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void play() {
        if (callbacks != null) {
            callbacks.onVideoPlay();
            callbacks.onVideoEnd();
        }
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }

        public void onVideoPlay() {
        }
    }
}
