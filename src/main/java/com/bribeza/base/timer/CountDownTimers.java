package com.bribeza.base.timer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * One countdown to a deadline (its id, on the SystemClock.elapsedRealtime clock), shared by every
 * view bound to that deadline. Each view ticks on the main thread at its own interval.
 */
public class CountDownTimers {

    public interface OnCountDownListener {
        /** millisUntilFinished: time left until the deadline. */
        void onTick(View view, long millisUntilFinished);

        void onFinish(View view);
    }

    private final long id;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<View, Runnable> ticks = new HashMap<>();

    public CountDownTimers(long id) {
        this.id = id;
    }

    /** Binds view with listener; a view already bound gets the new listener instead. */
    public synchronized void start(final View view, final long interval, final OnCountDownListener listener) {
        cancel(view);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                long left = id - CountDownManager.now();
                if (left <= 0) {
                    boolean last;
                    synchronized (CountDownTimers.this) {
                        ticks.remove(view);
                        last = ticks.isEmpty();
                    }
                    if (last) {
                        CountDownManager.getInstance().removeCountDown(id);
                    }
                    if (listener != null) {
                        listener.onFinish(view);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onTick(view, left);
                }
                handler.postDelayed(this, Math.min(interval, left));
            }
        };
        ticks.put(view, tick);
        handler.post(tick);
    }

    /** Stops the ticks of one view. */
    public synchronized void cancel(View view) {
        Runnable tick = ticks.remove(view);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }

    /** Stops every view's ticks. */
    public synchronized void cancel() {
        for (Runnable tick : ticks.values()) {
            handler.removeCallbacks(tick);
        }
        ticks.clear();
    }
}
