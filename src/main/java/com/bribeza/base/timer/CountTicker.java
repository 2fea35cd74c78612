/*
 * Counts elapsed seconds in a static float advanced by a java.util.Timer on a background thread.
 * Each tick goes to the listener through a Handler on the creating thread. start() schedules the
 * task every 100 ms after a one-second delay. pause() holds the timer thread in a sleep loop,
 * resume() releases it, stop() cancels timer and task, and reset() zeroes the count and starts
 * again.
 */
package com.bribeza.base.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountTicker {

    private String logPrefix = "<<<";
    private Timer timer = null;
    private TimerTask timerTask = null;
    private Handler handler = null;
    private TickListener listener;
    private volatile boolean paused = false;
    private boolean started = false;

    private static final int MSG_TICK = 0;
    private static final int TICK_INTERVAL_MS = 100;
    private static final int INITIAL_DELAY_MS = 1000;
    /**
     * Static, so reset() on any ticker zeroes the count for all of them.
     */
    public static float currentCount = 0;
    private static final float MILLIS_PER_SECOND = 1000f;

    @SuppressLint("HandlerLeak")
    public CountTicker(TickListener listener) {
        this.listener = listener;
        // The no-argument Handler binds to the constructing thread's Looper, so onTick runs on
        // that thread, which must have a Looper.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TICK) {
                    notifyListener();
                }
            }
        };
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onTick(currentCount);
        }
    }

    public void sendMessage(int nMsg) {
        if (handler != null) {
            Message message = Message.obtain(handler, nMsg);
            handler.sendMessage(message);
        }
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public interface TickListener {
        public void onTick(float currentCount);
    }

    public void start() {
        // 这种情况下，等同于resume
        if (started && timer != null && timerTask != null) {
            resume(); // 只是改变paused状态
            return;
        }
        paused = false;

        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The tick is sent before this run's increment, so the first tick, one second
                    // after start(), reports the old count.
                    sendMessage(MSG_TICK);

                    // 暂停期间不累加计数
                    do {
                        try {
                            Thread.sleep(TICK_INTERVAL_MS);
                        } catch (InterruptedException ie) {

                        }
                    } while (paused);

                    currentCount += TICK_INTERVAL_MS / MILLIS_PER_SECOND;
                }
            };
        }

        if (timer != null && timerTask != null) {

            timer.schedule(timerTask, INITIAL_DELAY_MS, TICK_INTERVAL_MS);
        }
        started = true;
    }

    public void pause() {
        paused = true;
    }

    public void reset() {
        paused = false;
        currentCount = 0;
        start();
    }
}
