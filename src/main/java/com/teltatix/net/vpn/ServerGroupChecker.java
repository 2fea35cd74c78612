/*
 * Decides whether a server group can be used. A group that fails the static check on its field is
 * accepted at once. Otherwise a server-list request runs on a pool thread, which blocks until the
 * response callback or a 20 s UI-thread timer releases the latch. The volatile available flag
 * carries the outcome to notifyCallback, which stops the timer and reports it.
 */
package com.teltatix.net.vpn;

import android.app.Activity;
import android.os.CountDownTimer;

import com.teltatix.net.TionMilliMicroInterstitial_2;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.bribeza.base.util.ThreadManager;

import java.util.concurrent.CountDownLatch;

/**
 * Checks whether a server group is available by requesting the server list.
 */
public class ServerGroupChecker {
    private static final int TIMEOUT_MS = 20_000;

    public interface Callback {
        void onResult(boolean available);
    }

    private CountDownTimer timeoutTimer;
    private CountDownLatch latch;
    private volatile boolean available;

    private void startTimeout() {
        timeoutTimer = new CountDownTimer(TIMEOUT_MS, TIMEOUT_MS / 4) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Written before countDown, so the released thread reads false after a timeout.
                available = false;
                latch.countDown();
            }
        };
        timeoutTimer.start();
    }

    private void onServerResponse(ServerResponse response) {
        // Any non-null group list counts as available, including an empty one; a null response or
        // a null list means unavailable.
        if (response != null && response.serverGroups != null) {
            available = true;
        } else {
            available = false;
        }
        latch.countDown();
    }

    private void notifyCallback(Callback callback) {
        cancelTimeout();
        if (callback != null) {
            callback.onResult(available);
        }
    }

    /**
     * The latch is created before the request is sent, so the response callback always has a
     * current latch to count down.
     */
    private Boolean checkServers(Activity activity) throws Exception {
        latch = new CountDownLatch(1);
        com.teltatix.net.common.cloud.PhotoMilliGrand_2.EthnoTeleExaGlide(activity, true,
                this::onServerResponse);
        activity.runOnUiThread(this::startTimeout);
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return available;
    }

    public void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public void checkGroup(Activity activity, ServerGroup group, Callback callback) {
        // No request is made in this case, and the callback receives true at once.
        if (!TionMilliMicroInterstitial_2.TionMilliMicroInterstitial(group.FulChronoAeroAction)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }

        com.teltatix.net.common.report.biz.TionMilliMicroInterstitial_2.IsoExaDeHemiView(activity);
        // Reset so that an exception in checkServers, which ends in onFailed, reports false
        // instead of a previous check's result.
        available = false;
        cancelTimeout();

        ThreadManager.getNormal().async(
                () -> checkServers(activity),
                new com.lzh.easythread.AsyncCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The returned Boolean is ignored; notifyCallback reads the available
                        // field directly.
                        notifyCallback(callback);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        notifyCallback(callback);
                    }
                });
    }
}
