/*
 * Singleton that keeps the VPN connection expiry as an absolute wall-clock time in CacheStorage,
 * derives the remaining time from it and broadcasts status changes as (status, milliseconds) pairs
 * to registered VpnStatusListeners. tryConnect and updateRestConnectTime set or extend the expiry.
 * toggleVipRemainTimeCounter drives a one-second CountDownManager countdown bound to a view, whose
 * ticks and finish are sent out as CONNECTED and CONNECT_END. A separate OnTimeListener list
 * receives promotion callbacks, and mCurrentStatus changes only through tryConnect and
 * tryDisconnecting.
 */
package com.teltatix.net.time;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;

import com.teltatix.net.HomeSupplement;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.preference.MMKVStore;
import com.bribeza.base.timer.CountDownManager;
import com.bribeza.base.timer.CountDownTimers;
import com.bribeza.cache.storage.CacheStorage;

import java.util.ArrayList;

// 用于管理VPN剩余连接时间及状态回调
public class VpnTimeStatusManager {
    /**
     * Holds one of the ConnectStatus values. The int default 0 equals NET_ERROR, so
     * isConnectedStatus is false until tryConnect runs.
     */
    private int mCurrentStatus;

    private ArrayList<VpnStatusListener> mVpnStatusListeners;
    public ArrayList<OnTimeListener> mOnTimeListeners;
    /**
     * The holder defers creating the instance until getInstance is first called, through JVM class
     * initialisation.
     */
    private static class SingleHolder {
        private static VpnTimeStatusManager INSTANCE = new VpnTimeStatusManager();
    }

    public static VpnTimeStatusManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    public static interface OnTimeListener {
        void onVipPromoTime();
    }

    public static interface VpnStatusListener {
        void onStartConnect(Pair<Integer, Long> connectStatusPair);
    }

    public static class ConnectStatus {
        public static final int NET_ERROR = 0;
        public static final int CREDIT_NOT_ENOUGH = 1;
        public static final int DIRECT_CONNECT = 2;
        public static final int CONNECT_NOT_COST_CREDIT = 3;
        public static final int CONNECTED = 4;
        public static final int CONNECT_END = 5;
        public static final int RESET_TIME_CONNECT = 6;
        public static final int DISCONNECTING = 7;
        public static final int DEFAULT = -1;
    }

    public static class ServerType {
        public static final int COMMON_SERVER = 1;
        public static final int VIP_SERVER = 2;
    }

    /**
     * With more than an hour left (3,600,000 ms, for example 90 minutes stored), listeners get
     * DIRECT_CONNECT. Otherwise a forced call resets the expiry to one hour from now, which
     * notifies RESET_TIME_CONNECT, and an unforced one notifies nothing. mCurrentStatus becomes
     * CONNECTED only after these notifications, so a listener that calls isConnectedStatus
     * synchronously still sees the previous status.
     */
    public void tryConnect(boolean forceConnectNewTime) {
        if (getRemainConnectTime() > 1*60*60*1000) {
            notifyVpnStatusListener(new Pair<>(ConnectStatus.DIRECT_CONNECT, 0L));
        } else {
            if (forceConnectNewTime) {
                updateRestConnectTime(System.currentTimeMillis() + 1*60*60*1000);
            }
        }

        mCurrentStatus = ConnectStatus.CONNECTED;
    }

    public void tryDisconnecting() {
        mCurrentStatus = ConnectStatus.DISCONNECTING;
        notifyVpnStatusListener(new Pair<>(ConnectStatus.DISCONNECTING, 0L));
    }

    public void toggleVipRemainTimeCounter(boolean status, View view) {
        if (view == null) {
            return;
        }
        // The end time adds the remaining milliseconds to CountDownManager.now(), so the countdown
        // runs on that clock rather than on the stored wall-clock expiry.
        if (status && isConnectedStatus()) {
            long remainTime = getRemainConnectTime();
            view.setVisibility(View.VISIBLE);
            startRemainTimeObserver(view, remainTime + CountDownManager.now());
        } else {
            cancelRemainTime(view);
        }
    }

    private void startRemainTimeObserver(View view, final long expireTime) {
        if (view == null) {
            return;
        }
        if (SystemClock.elapsedRealtime() >= expireTime) {
            notifyVpnStatusListener(new Pair<>(ConnectStatus.DEFAULT, 0L));
            return;
        }
        // CountDownManager calls onTick once a second, and each value is forwarded as CONNECTED.
        // On finish the time-over flag is set before CONNECT_END goes out, so listeners can read
        // it.
        CountDownManager.getInstance().until(view, expireTime, DateUtils.SECOND_IN_MILLIS, new CountDownTimers.OnCountDownListener() {
            @Override
            public void onTick(View v, long l) {
                notifyVpnStatusListener(new Pair<>(ConnectStatus.CONNECTED, l));
            }

            @Override
            public void onFinish(View v) {
                // 剩余时间用完，标记为超时断开
                HomeSupplement.isTimeOverDisconnect = true;
                notifyVpnStatusListener(new Pair<>(ConnectStatus.CONNECT_END, 0L));
            }
        });
    }

    private void cancelRemainTime(View view) {
        CountDownManager.getInstance().releaseView(view);
    }

    /**
     * Duplicates are allowed and each copy is called; remove drops only the first matching entry.
     */
    public void addOnTimeListener(OnTimeListener listener) {
        if (mOnTimeListeners == null) {
            mOnTimeListeners = new ArrayList<>();
        }
        mOnTimeListeners.add(listener);
    }

    public void removeOnTimeListener(OnTimeListener listener) {
        if (mOnTimeListeners == null) {
            return;
        }
        mOnTimeListeners.remove(listener);
    }

    /**
     * Listeners must not add or remove themselves inside onVipPromoTime, since the for-each
     * iterator would then throw ConcurrentModificationException.
     */
    public void notifyOnTimeListener(Integer integer) {
        if (mOnTimeListeners == null || mOnTimeListeners.size() == 0) {
            return;
        }
        for (OnTimeListener onTimeListener : mOnTimeListeners) {
            onTimeListener.onVipPromoTime();
        }
    }

    public void addVpnStatusListener(VpnStatusListener listener) {
        if (mVpnStatusListeners == null) {
            mVpnStatusListeners = new ArrayList<>();
        }
        mVpnStatusListeners.add(listener);
    }

    public void removeVpnStatusListener(VpnStatusListener listener) {
        if (mVpnStatusListeners == null) {
            return;
        }
        mVpnStatusListeners.remove(listener);
    }

    public void notifyVpnStatusListener(Pair<Integer, Long> status) {
        if (mVpnStatusListeners == null) {
            return;
        }

        // The size is re-read on each pass, so a listener added during dispatch is also called,
        // and removing one during dispatch can make the next listener be skipped.
        for (int i = 0; i < mVpnStatusListeners.size(); i++) {
            VpnStatusListener vpnStatusListener = mVpnStatusListeners.get(i);
            vpnStatusListener.onStartConnect(status);
        }
    }

    /**
     * The new expiry is now plus what remains plus the reward: 600,000 ms left and sec 1800 give
     * now + 2,400,000 ms. An already expired time counts as 0, so the reward starts from now.
     */
    public void addRestConnectTimeSecToLocal(long sec) {
        updateRestConnectTime(getRemainConnectTime() + sec * 1000 + System.currentTimeMillis());
    }

    /**
     * The expiry is stored first, because getRemainConnectTime reads it back to give the VPN core
     * its forced disconnect in seconds; 2,400,000 ms becomes 2400.
     */
    public void updateRestConnectTime(long absoluteExpireTime) {
        CacheStorage.put("sp_key_app_connected_rest_time", absoluteExpireTime);
        MMKVStore.INSTANCE.setConnectVip(true);
        Core.INSTANCE.setForceDisconnectTimeInSecond(getRemainConnectTime() / 1000);

        notifyVpnStatusListener(new Pair<>(ConnectStatus.RESET_TIME_CONNECT, 0L));
    }

    public long getExpireConnectTime() {
        long expireTime = CacheStorage.getLong("sp_key_app_connected_rest_time", 0);
        return expireTime;
    }

    /**
     * Clamped at 0, which is also the result when no expiry was ever stored.
     */
    public long getRemainConnectTime() {
        long remainTime = getExpireConnectTime() - System.currentTimeMillis();
        if (remainTime <= 0) {
            remainTime = 0;
        }
        return remainTime;
    }

    private boolean isTimeEnd() {
        return getRemainConnectTime() == 0;
    }
    public boolean isConnectedStatus() {
        return mCurrentStatus == ConnectStatus.CONNECTED;
    }
}
