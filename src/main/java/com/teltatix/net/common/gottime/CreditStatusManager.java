/*
 * Relays a countdown to two groups of listeners. startPlayStatusObserver starts a CountDownManager
 * countdown for a view with one-second ticks. Each tick passes its value, cast to int, to the
 * integer listeners, and the finish sends true to the boolean listeners. Boolean listeners receive
 * false when they register, so they start in the not-finished state.
 */
package com.teltatix.net.common.gottime;

import android.view.View;

import com.teltatix.net.common.more.share.ChannelListener;
import com.bribeza.base.timer.CountDownManager;
import com.bribeza.base.timer.CountDownTimers;

import java.util.ArrayList;

public class CreditStatusManager {
    /**
     * Tick interval passed to CountDownManager.until.
     */
    public static final long INTERVAL_MS = 1000L;
    // 整数秒数监听
    private ArrayList<ChannelListener<Integer>> intListeners;
    // 倒计时完成监听
    private ArrayList<ChannelListener<Boolean>> boolListeners;

    private void notifyIntListeners(int seconds) {
        if (intListeners == null) {
            return;
        }
        for (ChannelListener<Integer> listener : intListeners) {
            listener.onChannelsLoaded(seconds);
        }
    }

    public static CreditStatusManager getInstance() {
        return Holder.INSTANCE;
    }

    public void removeIntListener(ChannelListener<Integer> listener) {
        if (intListeners == null) {
            return;
        }
        intListeners.remove(listener);
    }

    public void addBoolListener(ChannelListener<Boolean> listener) {
        if (boolListeners == null) {
            boolListeners = new ArrayList<ChannelListener<Boolean>>();
        }
        // false is sent at registration even if a countdown has already finished.
        listener.onChannelsLoaded(false);
        boolListeners.add(listener);
    }

    public void startPlayStatusObserver(View view, long totalTime) {
        CountDownManager.getInstance().until(view, totalTime, INTERVAL_MS, new CountDownTimers.OnCountDownListener() {
            @Override
            public void onFinish(View view) {
                notifyBoolListeners();
            }

            @Override
            public void onTick(View view, long l) {
                // The narrowing cast keeps only the low 32 bits of the tick value.
                int sec = (int) l;
                notifyIntListeners(sec);
            }
        });
    }


    public void removeBoolListener(ChannelListener<Boolean> listener) {
        if (boolListeners == null) {
            return;
        }
        boolListeners.remove(listener);
    }

    /**
     * Public, so it also sends true when called directly, outside any countdown.
     */
    public void notifyBoolListeners() {
        if (boolListeners == null) {
            return;
        }
        for (ChannelListener<Boolean> listener : boolListeners) {
            listener.onChannelsLoaded(true);
        }
    }

    /**
     * No value is delivered on registration, unlike addBoolListener.
     */
    public void addIntListener(ChannelListener<Integer> listener) {
        if (intListeners == null) {
            intListeners = new ArrayList<ChannelListener<Integer>>();
        }
        intListeners.add(listener);
    }

    private static class Holder {
        private static final CreditStatusManager INSTANCE = new CreditStatusManager();
    }

}
