/*
 * End-of-session summary screen. The launcher reads the connect timestamp and the total TX and RX
 * byte counts from MMKVStore and passes the duration and totals as intent extras. The activity
 * turns them into labels and shows the last selected region and a banner ad. Reading the extras
 * clears the stored connect timestamp. The banner is checked on every resume and destroyed on both
 * finish and destroy.
 */
package com.teltatix.net.vpn;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.teltatix.net.R;
import com.teltatix.net.common.ad.SummaryBannerHelper;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.tool.RegionsUtils;
import com.teltatix.net.common.tool.TimeUtils;
import com.teltatix.net.common.ui.CommonActivity;
import com.github.shadowsocks.preference.MMKVStore;
import com.telsavio.handler.hotsplash.HotSplashPageActivity;
import com.bribeza.base.util.ActivityUtils;
import com.bribeza.cache.storage.CacheStorage;

import java.util.List;

public class SummaryActivity extends CommonActivity {

    private TextView regionsNameTv;
    private ImageView regionsIconIv;
    private TextView connectedTimeTv;
    private TextView totalUploadTv;
    private TextView totalDownloadTv;

    private FrameLayout mBannerAdContainerView;

    private long mConnectTime;
    private long mUploadTotal;
    private long mDownloadTotal;

    /**
     * Skips opening when the first app task's top activity is the hot-start splash page; if that
     * check throws, the error is logged and the screen opens anyway.
     */
    public static void launchSummaryActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> mRecentTaskinfos = mActivityManager.getAppTasks();
            ActivityManager.AppTask taskInfo = mRecentTaskinfos.get(0);
            String topActivity = taskInfo.getTaskInfo().topActivity.getClassName();
            if (topActivity.contains(HotSplashPageActivity.class.getName())) {
                //热启动广告页在顶部时，不打开结算界面
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(activity, SummaryActivity.class);
        MMKVStore kvStore = MMKVStore.INSTANCE;
        long duration = 0;
        // A timestamp of 0 or less gives duration 0; for example, connecting at T and launching at
        // T + 90000 gives 90000 ms.
        if (kvStore.getVpnConnectedTimestamp() > 0) {
            duration = System.currentTimeMillis() - kvStore.getVpnConnectedTimestamp();
        }

        long txTotal = 0;
        // Non-positive totals are sent as 0, so the screen never shows a negative byte count.
        if (kvStore.getTxTotal() > 0) {
            txTotal = kvStore.getTxTotal();
        }

        long rxTotal = 0;
        if (kvStore.getRxTotal() > 0) {
            rxTotal = kvStore.getRxTotal();
        }

        intent.putExtra("extra_key_summary_connect_duration", duration);
        intent.putExtra("extra_key_summary_tx_total", txTotal);
        intent.putExtra("extra_key_summary_rx_total", rxTotal);
        ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        initUI();
        // setBundleData writes into views found by initUI, so it must come after it.
        setBundleData();
        initRegionsData(CacheStorage.getOrDefault("sp_key_app_last_select_server_group", null, ServerGroup.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is checked again each time the user returns to the
        // screen.
        SummaryBannerHelper.checkToShowBanner(this, mBannerAdContainerView);
    }

    private void setBundleData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mConnectTime = intent.getLongExtra("extra_key_summary_connect_duration", 0);
        // The long millisecond value is divided into seconds before it is narrowed to int. For
        // example, 90000 ms becomes 90 s.
        String formatTime = TimeUtils.createDurationInDialog((int) (mConnectTime / 1000));
        // An empty formatted string leaves the layout's default text in place.
        if (!TextUtils.isEmpty(formatTime)) {
            connectedTimeTv.setText(formatTime);
        }
        mUploadTotal = intent.getLongExtra("extra_key_summary_tx_total", 0);
        // Totals are whole byte counts formatted by the platform Formatter, without the "/s"
        // suffix used on the connected screen.
        totalUploadTv.setText(Formatter.formatFileSize(getApplicationContext(), mUploadTotal));
        mDownloadTotal = intent.getLongExtra("extra_key_summary_rx_total", 0);
        totalDownloadTv.setText(Formatter.formatFileSize(getApplicationContext(), mDownloadTotal));
        MMKVStore kvStore = MMKVStore.INSTANCE;
        // Clearing the timestamp once the extras are read means a later launch computes a duration
        // of 0 until a new timestamp is stored.
        kvStore.setVpnConnectedTimestamp(0);
    }

    private void initUI() {
        regionsNameTv = (TextView) findViewById(R.id.tv_summary_regions_name);
        regionsIconIv = (ImageView) findViewById(R.id.iv_summary_regions_icon);
        connectedTimeTv = (TextView) findViewById(R.id.tv_summary_connected_time);
        totalUploadTv = (TextView) findViewById(R.id.tv_summary_total_upload);
        totalDownloadTv = (TextView) findViewById(R.id.tv_summary_total_download);
        mBannerAdContainerView = findViewById(R.id.rl_summary_ad_banner_container);

        View backView = findViewById(R.id.iv_toolbar_back);
        backView.setOnClickListener(v -> {
            try {
                // Ignores clicks that arrive while the activity is already closing or destroyed.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                onBackPressed();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private void initRegionsData(@Nullable ServerGroup serverGroup) {
        if (serverGroup == null) {
            return;
        }

        RegionsUtils.setRegions(regionsNameTv, regionsIconIv, serverGroup);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both paths lead to finish(), where the banner view is destroyed.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        SummaryBannerHelper.destroyAdView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also destroyed here so the ad view is released when the activity is destroyed without
        // finish() being called.
        SummaryBannerHelper.destroyAdView();
    }
}
