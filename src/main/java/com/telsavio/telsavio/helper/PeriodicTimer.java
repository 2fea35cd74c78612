/*
 * Runs a repeating countdown on a Handler, reporting progress to a callback and then a final
 * finish. start clears any earlier run and posts the tick runnable. Each tick adds the interval to
 * the elapsed count and posts itself again until elapsed reaches the total. setRunning(false)
 * makes the next tick return without posting again, which ends the chain.
 */
package com.telsavio.telsavio.helper;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.util.DebugLog;

public class PeriodicTimer {
    private Context context;
    private Callback callback;
    private Handler handler;
    private int elapsed = 0;
    private PostScriboAction.Action action;
    private int interval;
    private int totalDuration;
    private boolean running = false;

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            DebugLog.log("adtimer", "canRunning==" + running + ";;mCurrentTimeCount==" + elapsed + ";;mUpdateTimerDuration==" + interval);

            if (!running)
                return;

            // With total 3000 and interval 1000, start sets elapsed to 1000; the first two ticks
            // report 2000 and 3000, and the third sees 3000 is not below 3000 and calls onFinish.
            if (elapsed < totalDuration) {
                elapsed += interval;
                if (callback != null) {
                    callback.onTick(context, elapsed, action, PeriodicTimer.this);
                }
                handler.postDelayed(this, interval);
            } else {
                if (callback != null) {
                    callback.onFinish(context, action);
                }
            }
        }
    };

    public PeriodicTimer(Context context) {
        // A Handler made without a Looper uses the constructing thread's Looper, so the timer must
        // be created on a thread that has one.
        this.handler = new Handler();
        this.context = context;
    }

    public void reset() {
        DebugLog.log("adtimer", "resetTimer");
        // Removing pending ticks first keeps an earlier run from firing with the new settings.
        handler.removeCallbacks(tick);
        elapsed = 0;
        interval = 0;
        totalDuration = 0;
        action = null;
        callback = null;
    }

    /**
     * Setting this back to true does not restart a chain that has already returned early; start
     * must be called again.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public void start(int total, int interval, Callback callback, PostScriboAction.Action action) {
        reset();
        this.running = true;
        this.elapsed = interval;
        this.callback = callback;
        this.action = action;
        this.totalDuration = total;
        this.interval = interval;
        DebugLog.log("adtimer", "startTimer");
        handler.postDelayed(tick, interval);
    }

    public interface Callback {
        void onTick(@NonNull Context context, int elapsed, PostScriboAction.Action action, PeriodicTimer timer);

        void onFinish(@NonNull Context context, PostScriboAction.Action action);
    }
}
