/*
 * Shows the VPN's remaining connection time in a TextView by observing connect status pairs
 * (status code, milliseconds left) from the HomeViewModel of the given activity or fragment. Each
 * pair either updates the text, fires the promotion listeners when 20 minutes or less remain while
 * the app is in the foreground, or starts or stops the per-view countdown in VpnTimeStatusManager.
 * Callers attach it with initVipTimeObserver and forward onResume and onStop, so the countdown
 * runs only between those calls.
 */
package com.teltatix.net.time;

import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.AppUtils;
import com.teltatix.net.HomeViewModel;
import com.teltatix.net.common.R;
import com.teltatix.net.common.tool.TimeUtils;

// 用于显示VPN剩余连接时间
public class VpnTimeObserver {
    private int mNormalTimeColor;
    private int mLessTimeColor;
    private TextView mTvRemainTime;

    /**
     * The default colours are resource ids from the common module, not resolved colour values.
     */
    public VpnTimeObserver() {
        mNormalTimeColor = com.teltatix.net.common.R.color.color_0BD186;
        mLessTimeColor = com.teltatix.net.common.R.color.color_FF0000;
    }

    public VpnTimeObserver(int normalColor, int lessColor) {
        mNormalTimeColor = normalColor;
        mLessTimeColor = lessColor;
    }

    /**
     * The view model is scoped to the activity or fragment. Any other LifecycleOwner returns
     * without observing, though the TextView is still kept for onResume and onStop.
     */
    public void initVipTimeObserver(LifecycleOwner lifecycleOwner, @NonNull TextView restTimeTv) {
        this.mTvRemainTime = restTimeTv;
        HomeViewModel homeViewModel = null;
        if (lifecycleOwner instanceof AppCompatActivity) {
            homeViewModel = new ViewModelProvider((AppCompatActivity) lifecycleOwner).get(HomeViewModel.class);
        } else if (lifecycleOwner instanceof Fragment) {
            homeViewModel = new ViewModelProvider((Fragment) lifecycleOwner).get(HomeViewModel.class);
        }
        if (homeViewModel == null) return;

        homeViewModel.getConnectLiveData().observe(lifecycleOwner, new Observer<Pair<Integer, Long>>() {
            @Override
            public void onChanged(Pair<Integer, Long> connectStatusPair) {
                if (connectStatusPair != null && connectStatusPair.first != null) {
                    int connectStatus = connectStatusPair.first;

                    // DEFAULT is handled apart from the switch and behaves like CONNECTED.
                    // Milliseconds become whole seconds: 1,199,500 ms gives 1199 s, which is at
                    // most 1200 and so notifies the promotion listeners if the app is in the
                    // foreground.
                    if (connectStatus == VpnTimeStatusManager.ConnectStatus.DEFAULT) {
                        int remainTimeSec = (int) (connectStatusPair.second / 1000);
                        updateTvRemainTime(restTimeTv, remainTimeSec);
                        if (remainTimeSec <= 1200 && AppUtils.isAppForeground()) {
                            VpnTimeStatusManager.getInstance().notifyOnTimeListener(remainTimeSec);
                        }
                        return;
                    }

                    switch (connectStatus) {
                        case VpnTimeStatusManager.ConnectStatus.NET_ERROR:
                            showNetworkErrorDialog();
                            break;

                        case VpnTimeStatusManager.ConnectStatus.CONNECTED:
                            int remainTimeSec = (int) (connectStatusPair.second / 1000);
                            updateTvRemainTime(restTimeTv, remainTimeSec);
                            if (remainTimeSec <= 1200 && AppUtils.isAppForeground()) {
                                VpnTimeStatusManager.getInstance().notifyOnTimeListener(remainTimeSec);
                            }
                            break;

                        case VpnTimeStatusManager.ConnectStatus.CONNECT_END:
                            updateTvRemainTime(restTimeTv, 0);
                            break;

                        // Both a fresh expiry and a direct connect restart the countdown;
                        // DISCONNECTING stops it.
                        case VpnTimeStatusManager.ConnectStatus.RESET_TIME_CONNECT:
                        case VpnTimeStatusManager.ConnectStatus.DIRECT_CONNECT:
                            toggleVpnRemainTimeRecordStatus(true);
                            break;

                        case VpnTimeStatusManager.ConnectStatus.DISCONNECTING:
                            toggleVpnRemainTimeRecordStatus(false);
                            break;
                    }
                }
            }
        });
    }

    private void showNetworkErrorDialog() {

    }

    /**
     * While disconnected, the text is set only when more than two hours remain: 7201 s is shown,
     * but 7200 s leaves the old text. While connected, any value above 1 s is shown, and 1 s or
     * less falls back to the default time string.
     */
    private void updateTvRemainTime(TextView tvRemainTime, int remainTimeSec) {
        if (tvRemainTime == null) {
            return;
        }
        boolean isConnectedStatus = VpnTimeStatusManager.getInstance().isConnectedStatus();
        if (!isConnectedStatus) {
            long remainConnectTimeNum = remainTimeSec;
            if (remainConnectTimeNum > 2 * 3600) {
                // 剩余超过2小时免费时间
                String time = TimeUtils.createDuration(remainTimeSec);
                tvRemainTime.setText(time);
                tvRemainTime.setVisibility(View.VISIBLE);
            }
        } else {
            if (remainTimeSec > 1) {
                String time = TimeUtils.createDuration(remainTimeSec);
                tvRemainTime.setText(time);
                tvRemainTime.setVisibility(View.VISIBLE);
            } else {
                tvRemainTime.setText(tvRemainTime.getResources().getString(R.string.purchase_vip_default_time));
            }
        }
    }


    public void onResume() {
        toggleVpnRemainTimeRecordStatus(true);
    }

    public void onStop() {
        toggleVpnRemainTimeRecordStatus(false);
    }

    /**
     * Starting takes effect only when the manager reports a connected status; otherwise the
     * countdown on the stored TextView is cancelled.
     */
    public void toggleVpnRemainTimeRecordStatus(boolean status) {
        VpnTimeStatusManager.getInstance().toggleVipRemainTimeCounter(status, mTvRemainTime);
    }
}
