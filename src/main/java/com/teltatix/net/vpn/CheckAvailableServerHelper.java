/*
 * When every server in a group has timed out, reports that fact, refetches the regions cloud
 * configuration on a worker thread and tells the caller through a callback whether server groups
 * came back. The worker blocks on a one-shot latch that is released either by the config callback
 * or by a 20-second CountDownTimer started on the UI thread, whichever comes first. A shared
 * volatile flag carries the outcome to finishJob. If the servers are not all timed out, the
 * callback fires at once with true and nothing is fetched.
 */
package com.teltatix.net.vpn;

import android.app.Activity;
import android.os.CountDownTimer;

import com.teltatix.net.ConnectManager;
import com.teltatix.net.common.cloud.CfgServerManager;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.report.biz.AllServersTimeoutReporter;
import com.lzh.easythread.AsyncCallback;
import com.bribeza.base.util.ThreadManager;

import java.util.concurrent.CountDownLatch;

/**
 * 服务器均超时时 -> 重新拉取云端配置，结果通过回调返回
 */
public class CheckAvailableServerHelper {

    private final static int COUNT_DOWN_TIME_IN_MS = 20 * 1000;

    /**
     * Written by the config callback, the timer and the caller's thread, and read by the worker
     * and finishJob; volatile so each thread sees the latest value.
     */
    private volatile boolean mCheckResult;
    private CountDownLatch mLatch;
    private CountDownTimer mCountDownTimer;

    public interface CheckAvailableServerCallback {

        void onCheckAvailableServerFinished(boolean result);

    }

    public CheckAvailableServerHelper() {
    }

    public void checkServersConnectivityAndTryRefreshServers(final Activity activity, ServerGroup sl, final CheckAvailableServerCallback checkAvailableServerCallback) {
        if (!ConnectManager.allServersAreTimeout(sl.servers)) {
            if (checkAvailableServerCallback != null) {
                checkAvailableServerCallback.onCheckAvailableServerFinished(true);
            }
        } else {
            AllServersTimeoutReporter.report(activity);

            // The flag is reset and any earlier timer cancelled before a new check, so a previous
            // run cannot leak its result or timeout into this one.
            mCheckResult = false;
            stopCountDown();

            ThreadManager.getNormal().async(() -> {
                // Created inside the worker before the request starts, so the config callback and
                // the timer both count down this same instance.
                mLatch = new CountDownLatch(1);
                CfgServerManager.updateRegionsCloudConfig(activity, true, (s) -> {
                    if (s != null && s.serverGroups != null) {
                        mCheckResult = true;
                    } else {
                        mCheckResult = false;
                    }
                    mLatch.countDown();
                });
                // The timer is created and started on the UI thread because Android's
                // CountDownTimer posts its callbacks through a Handler that needs a Looper.
                activity.runOnUiThread(() -> {
                    startCountDown();
                });
                try {
                    // Blocks until either a config answer arrives or the timer's onFinish releases
                    // the latch.
                    mLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return mCheckResult;
            }, new AsyncCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    finishJob(checkAvailableServerCallback);
                }

                @Override
                public void onFailed(Throwable error) {
                    finishJob(checkAvailableServerCallback);
                }
            });
        }
    }

    /**
     * Worker success and failure both end here: the timer is cancelled and the callback gets the
     * shared flag, not the worker's return value.
     */
    private void finishJob(CheckAvailableServerCallback checkAvailableServerCallback) {
        stopCountDown();
        if (checkAvailableServerCallback != null) {
            checkAvailableServerCallback.onCheckAvailableServerFinished(mCheckResult);
        }
    }

    public void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void startCountDown() {
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIME_IN_MS, 5 * 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Timing out counts as failure; the flag is set before the latch is released so
                // the worker returns false.
                mCheckResult = false;
                mLatch.countDown();
            }
        };

        mCountDownTimer.start();
    }
}
