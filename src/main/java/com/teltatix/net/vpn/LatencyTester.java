/*
 * Runs a connectivity check as two nested background waits: startLatencyCheck queues awaitLatency,
 * which starts measureLatency as another pool task and blocks until that task or a 10 s UI-thread
 * timer releases the shared latch. The outcome lives in the volatile result field, where 0 counts
 * as success and 1 is the failure default. handleResult reads that field, retries once on a
 * non-zero code and reports the code with the time since the latest start.
 */
package com.teltatix.net.vpn;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.annotation.MicroSocioSpeical_2;

import com.github.shadowsocks.net.HttpsTester;
import com.lzh.easythread.AsyncCallback;
import com.bribeza.base.util.Daemon;
import com.bribeza.base.util.ThreadManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs two delayed HTTPS tests (after 1s and after 3s) and combines their
 * result codes with a bitwise AND.
 */
public class LatencyTester {
    private static final int TIMEOUT_MS = 10_000;
    private static final int FIRST_TEST_DELAY_MS = 1_000;
    private static final int SECOND_TEST_DELAY_MS = 3_000;

    private volatile int result;
    private CountDownTimer timeoutTimer;
    private CountDownLatch latch;
    private long startTime = 0;
    private boolean running = false;

    public interface ResultCallback {
        void onResult(int code, long elapsedMs);
    }

    private void startTimeoutTimer() {
        timeoutTimer = new CountDownTimer(TIMEOUT_MS, TIMEOUT_MS / 4) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Timeout path: frees awaitLatency with failure even though measureLatency may
                // still be waiting on its tests.
                latch.countDown();
                result = 1;
            }
        };
        timeoutTimer.start();
    }

    /**
     * The task's return value is not used here; the code comes from the result field, so whatever
     * was last written to it is what gets delivered or retried.
     */
    private void handleResult(Activity activity, ResultCallback callback) {
        cancelTimeout();
        if (callback == null) return;

        if (result == 0) {
            callback.onResult(result, getElaspedTime());
        } else if (!running) {
            startLatencyCheck(activity, callback);
            // Must come after startLatencyCheck, because that method resets running to false;
            // setting it earlier would be undone and every non-zero result would trigger another
            // retry.
            running = true;
        } else {
            callback.onResult(result, getElaspedTime());
        }
    }

    /**
     * Runs on a pool thread; latch has to exist before startLatencyTask captures it and before the
     * timer can count it down.
     */
    private Integer awaitLatency(Activity activity) throws Exception {
        latch = new CountDownLatch(1);
        startLatencyTask(activity);
        activity.runOnUiThread(this::startTimer);
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Both tests are posted to the main handler, 1 s and 3 s after the call, while this pool
     * thread waits until both test callbacks have counted down.
     */
    private static Integer measureLatency(Activity activity) throws Exception {
        CountDownLatch awaitLatch = new CountDownLatch(2);
        AtomicInteger lastFirstResult = new AtomicInteger();
        AtomicInteger secondResult = new AtomicInteger();

        Daemon.getMainHandler().postDelayed(
                () -> firstTest(activity, awaitLatch, lastFirstResult),
                FIRST_TEST_DELAY_MS);

        Daemon.getMainHandler().postDelayed(
                () -> secondTest(activity, awaitLatch, secondResult),
                SECOND_TEST_DELAY_MS);

        try {
            awaitLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // With codes 0 and 1, 0 & 1 = 0, so one passing test is enough for success and only 1 & 1
        // gives 1.
        return lastFirstResult.get() & secondResult.get();
    }

    private static void firstTest(Activity activity, CountDownLatch awaitLatch, AtomicInteger lastFirstResult) {
        HttpsTester.IsoExaDeHemiView.TordeRel(activity, resultObj -> {
            lastFirstResult.set(resultObj.PhotoMilliGrand());
            awaitLatch.countDown();
            return null;
        });
    }

    private static void secondTest(Activity activity, CountDownLatch awaitLatch, AtomicInteger secondResult) {
        HttpsTester.IsoExaDeHemiView.TordeRel(activity, resultObj -> {
            secondResult.set(resultObj.PhotoMilliGrand());
            awaitLatch.countDown();
            return null;
        });
    }

    @MicroSocioSpeical_2
    private void startLatencyTask(Activity activity) {
        // Captured so the callbacks can tell whether awaitLatency has since created a new latch
        // for a later attempt; in that case they leave result alone.
        final CountDownLatch taskLatch = latch;
        ThreadManager.getNormal().async(() -> measureLatency(activity),
                new AsyncCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer aInteger) {
                        if (taskLatch != latch) return;
                        result = aInteger;
                        taskLatch.countDown();
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        if (taskLatch != latch) return;
                        result = 1;
                        taskLatch.countDown();
                    }
                });
    }

    private void startTimer() {
        startTimeoutTimer();
    }

    private long getElaspedTime() {
        // Returns 0 when no check has started; a retry resets startTime, so the reported time
        // covers only the retry.
        if (startTime > 0) {
            return System.currentTimeMillis() - startTime;
        }
        return 0;
    }

    public void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Starts the check and delivers the result code and the elapsed time to {@code callback}.
     * A non-zero result is retried once before it is delivered.
     *
     * @param activity activity used to run the tests and the timeout timer
     * @param callback callback to call with the result
     */
    public void startLatencyCheck(Activity activity, ResultCallback callback) {
        running = false;
        startTime = System.currentTimeMillis();
        // This is the code reported if the timeout fires before any test result has been written.
        result = 1; // default to failure
        cancelTimeout();

        ThreadManager.getNormal().async(
                () -> awaitLatency(activity),
                new AsyncCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer aInteger) {
                        handleResult(activity, callback);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        handleResult(activity, callback);
                    }
                });
    }
}
