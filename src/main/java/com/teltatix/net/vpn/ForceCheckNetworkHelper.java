/*
 * Runs an HTTPS connectivity check with a 10-second limit and one automatic retry, then reports a
 * result code (0 means success) and the elapsed time through a callback. forceCheckNetwork starts
 * a worker that creates a one-shot latch, launches two HttpsTester probes posted 1 s and 3 s later
 * on the main thread, starts a CountDownTimer on the UI thread, and waits until the probes or the
 * timer release the latch. The shared volatile result starts at 1 for each run and is overwritten
 * by the probe outcome, or reset to 1 on timeout.
 */
package com.teltatix.net.vpn;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.annotation.WorkerThread;

import com.github.shadowsocks.net.HttpsTester;
import com.lzh.easythread.AsyncCallback;
import com.bribeza.base.util.Daemon;
import com.bribeza.base.util.ThreadManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class ForceCheckNetworkHelper {

    private volatile int mForceCheckResult;
    /**
     * Replaced on every run; volatile so probe callbacks can compare the latch they captured with
     * the current one.
     */
    private volatile CountDownLatch mLatch;
    private CountDownTimer mCountDownTimer;

    private final static int DELAY_MILLIS_1 = 1000;
    private final static int COUNT_DOWN_TIME_IN_MS = 10 * 1000;

    public interface CheckNetworkCallback {

        void onCheckNetworkFinished(int result, long elapse);

    }

    private long mStartTs;
    /**
     * Guards the single retry; finishJob reads and sets it after each run.
     */
    private boolean mDidRetryOnce;
    private final static int DELAY_MILLIS_3 = 3000;

    public ForceCheckNetworkHelper() {
        mStartTs = 0;
        mDidRetryOnce = false;
    }

    public void forceCheckNetwork(Activity activity, CheckNetworkCallback checkNetworkCallback) {
        mDidRetryOnce = false;
        // Also restarted on the retry, so the reported elapse covers only the last attempt.
        mStartTs = System.currentTimeMillis();
        mForceCheckResult = 1;
        stopCountDown();
        ThreadManager.getNormal().async(() -> {
            mLatch = new CountDownLatch(1);
            innerHttpTestAction(activity);
            activity.runOnUiThread(() -> {
                startCountDown();
            });
            try {
                mLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return mForceCheckResult;
        }, new AsyncCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                finishJob(activity, checkNetworkCallback);
            }

            @Override
            public void onFailed(Throwable error) {
                finishJob(activity, checkNetworkCallback);
            }
        });
    }

    private void finishJob(Activity activity, CheckNetworkCallback checkNetworkCallback) {
        stopCountDown();

        if (checkNetworkCallback == null) {
            return;
        }

        // 0 表示检测成功
        if (mForceCheckResult == 0) {
            checkNetworkCallback.onCheckNetworkFinished(mForceCheckResult, getElapse());
            return;
        }

        if (mDidRetryOnce) {
            checkNetworkCallback.onCheckNetworkFinished(mForceCheckResult, getElapse());
        } else {
            forceCheckNetwork(activity, checkNetworkCallback);
            // Set after the call because forceCheckNetwork clears the flag; swapping the two lines
            // would let a failing check retry without end.
            mDidRetryOnce = true;
        }
    }

    private long getElapse() {
        // Returns 0 before any check has started; otherwise the wall-clock milliseconds since the
        // latest run began.
        return mStartTs > 0 ? (System.currentTimeMillis() - mStartTs) : 0L;
    }

    @WorkerThread
    private void innerHttpTestAction(Activity activity) {
        // Captures this run's latch so a late probe result from an older run can be told apart
        // from the current one.
        final CountDownLatch outerLatch = mLatch;
        ThreadManager.getNormal().async(() -> {
            // Counts down once per probe, so the inner worker waits for both HttpsTester
            // callbacks.
            CountDownLatch latch = new CountDownLatch(2);
            AtomicInteger r1 = new AtomicInteger();
            AtomicInteger r2 = new AtomicInteger();

            Daemon.getMainHandler().postDelayed(() -> {
                HttpsTester.INSTANCE.testConnection(activity, result -> {
                    r1.set(result.getResult());
                    latch.countDown();
                    return null;
                });
            }, DELAY_MILLIS_1);

            Daemon.getMainHandler().postDelayed(() -> {
                HttpsTester.INSTANCE.testConnection(activity, result -> {
                    r2.set(result.getResult());
                    latch.countDown();
                    return null;
                });
            }, DELAY_MILLIS_3);

            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Combines the two codes with bitwise AND, so a 0 from either probe makes the result
            // 0; for example 0 & 1 = 0 and 1 & 1 = 1.
            return (r1.get()) & (r2.get());
        }, new AsyncCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // A result from a superseded run only releases its own latch and leaves the shared
                // code alone.
                if (outerLatch == mLatch) {
                    mForceCheckResult = result;
                }
                outerLatch.countDown();
            }

            @Override
            public void onFailed(Throwable error) {
                if (outerLatch == mLatch) {
                    mForceCheckResult = 1;
                }
                outerLatch.countDown();
            }
        });
    }

    public void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void startCountDown() {
        // The tick interval is (10000 / 1000) * 250 = 2500 ms; onTick is empty, so only onFinish
        // has an effect.
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIME_IN_MS, (COUNT_DOWN_TIME_IN_MS / 1000) * 250) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                mLatch.countDown();
                mForceCheckResult = 1;
            }
        };

        mCountDownTimer.start();
    }
}
