/*
 * Screen shown while the VPN is connected: it shows the last selected region, a running connection
 * timer from VpnTimeObserver, live upload and download rates from the VpnStateVM traffic LiveData,
 * and a view for adding connect time. While started it sets the app-wide Shadowsocks connection's
 * bandwidth timeout to 1000 ms, and on stop resets it to 0 unless the home screen is running too,
 * coordinating through static flags in HomeSupplement. If the stored VPN state is not Connected on
 * resume it starts the home screen, and it closes itself when the service reports a disconnect.
 */
package com.teltatix.net.vpn;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.teltatix.net.FluxApplication;
import com.teltatix.net.HomeActivity;
import com.teltatix.net.HomeSupplement;
import com.teltatix.net.R;
import com.teltatix.net.common.ad.helper.FluxAdSdkHelper;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.tool.RegionsUtils;
import com.teltatix.net.common.ui.ToolbarCommonActivity;
import com.teltatix.net.time.AddConnectTimeItemView;
import com.teltatix.net.time.VpnTimeObserver;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.mvvm.VpnStateVM;
import com.github.shadowsocks.preference.MMKVStore;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.telsavio.handler.hotsplash.HotSplashPageActivity;
import com.bribeza.base.util.ActivityUtils;
import com.bribeza.cache.storage.CacheStorage;

import java.util.List;

public class ConnectedSummaryActivity extends ToolbarCommonActivity {

    private TextView regionsNameTv;
    private TextView connectedTimeTv;
    private TextView totalUploadTv;
    private TextView totalDownloadTv;
    private ShadowsocksConnection connection;
    private AddConnectTimeItemView mAddConnectTimeItemView;
    private ImageView mImgConnectRegionFlag;
    private View mImgTimeAddGuide;
    private VpnTimeObserver mVpnTimeObserver;
    private boolean hasShowInterstitial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_connected);
        setTitle(com.teltatix.net.common.R.string.connected_summary_tittle);
        // initUI must run before initVM because the traffic observer and the time observer write
        // into text views that initUI looks up.
        initUI();
        initVM();

        // Region name and flag come from the cached last selected server group; when nothing is
        // cached the layout's defaults stay.
        initRegionsData(CacheStorage.getOrDefault("sp_key_app_last_select_server_group", null, ServerGroup.class));

        // The connection is fetched in onCreate so it is ready for onStart and onStop, which both
        // use it.
        connection = ((FluxApplication) getApplication()).getConnection();
        handleIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent replaces the stored one so handleIntent, which reads getIntent(), acts on
        // the latest launch source.
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        HomeSupplement.sConnectedSummaryActivityIsRunning = true;
        // The 1000 ms timeout applies only while this screen is started; onStop sets it back.
        connection.setBandwidthTimeout(1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mVpnTimeObserver.onResume();

        // Only the home screen is started here; this activity does not finish itself on this path.
        if (MMKVStore.INSTANCE.getVpnState() != BaseService.State.Connected) {
            try {
                Intent intent = new Intent(this, HomeActivity.class);
                ActivityUtils.safeStartActivityWithIntent(this, intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        HomeSupplement.sConnectedSummaryActivityIsRunning = false;
        // The timeout drops to 0 only when the home screen is not running as well, so that screen
        // keeps receiving its updates.
        if (!HomeSupplement.sHomeActivityIsRunning) {
            connection.setBandwidthTimeout(0L);
        }

        super.onStop();

        mVpnTimeObserver.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every close, including the one from the disconnect observer, passes through here, so a
        // connect-scene interstitial is requested each time unless isUserGpSource() returns true.
        if (!FluxAdSdkHelper.isUserGpSource()) {
            AdInterstitialHandler.showAnyAd(this, "ad_scenes_connect", null);
        }
        super.finish();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Without the extra the source is -1; only the two HomeSupplement sources trigger an
        // action and any other value is ignored.
        int source = intent.getIntExtra("home_activity_launch_src", -1);
        switch (source) {
            case HomeSupplement.KEY_EXTRA_ACTION_CLICK_NORMAL_TIME_VIEW:
                mAddConnectTimeItemView.getNormalTime(this, false);
                break;
            case HomeSupplement.KEY_EXTRA_ACTION_CLICK_VIDEO_VIEW:
                mAddConnectTimeItemView.getGetPremiumBtn().setClickListenerFromSource(true);
                break;
        }
    }

    /**
     * Opens this screen unless the top activity of the first app task is the hot-start splash
     * page; if that check throws, for example on an empty task list, the error is logged and the
     * screen opens anyway.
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
        Intent intent = new Intent(activity, ConnectedSummaryActivity.class);
        ActivityUtils.safeStartActivityWithIntent(activity, intent);
    }

    private void initVM() {
        VpnStateVM vpnStateVM = new ViewModelProvider(this).get(VpnStateVM.class);
        // On service disconnect the timer observer is resumed and the screen closes, which also
        // runs the ad logic in finish().
        vpnStateVM.getOnServiceDisconnectedLiveData().observe(this, aBoolean -> {
            mVpnTimeObserver.onResume();
            finish();
        });

        vpnStateVM.getTrafficStatsLiveData().observe(this, trafficStatsPair -> {
            // Only the second member of the pair is used; its TX rate fills the upload label and
            // its RX rate the download label, each formatted as a size with "/s" appended.
            TrafficStats trafficStats = trafficStatsPair.getSecond();
            try {
                totalUploadTv.setText(Formatter.formatFileSize(getApplicationContext(), trafficStats.getTxRate()) + "/s");
                totalDownloadTv.setText(Formatter.formatFileSize(getApplicationContext(), trafficStats.getRxRate()) + "/s");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });

        // The observer is created inside initVM, so onResume and onStop depend on onCreate having
        // reached this point.
        mVpnTimeObserver = new VpnTimeObserver();
        mVpnTimeObserver.initVipTimeObserver(this, connectedTimeTv);
    }

    private void initUI() {
        regionsNameTv = (TextView) findViewById(R.id.tv_summary_regions_name);
        connectedTimeTv = (TextView) findViewById(R.id.tv_summary_connected_time);
        totalUploadTv = (TextView) findViewById(R.id.tv_summary_total_upload);
        totalDownloadTv = (TextView) findViewById(R.id.tv_summary_total_download);
        mImgConnectRegionFlag = findViewById(R.id.img_connect_region_flag);
        mImgTimeAddGuide = findViewById(R.id.img_home_time_guide);
        mAddConnectTimeItemView = findViewById(R.id.summary_add_time_view_container);

        // The time-remind dialog is requested each time the UI is built, which is on every
        // onCreate.
        TimeRemindDialogFragment.showTimeRemindDialogFragment(getSupportFragmentManager());

        // The add-time guide starts visible and stays so until dismissTimeGetGuide hides it.
        mImgTimeAddGuide.setVisibility(View.VISIBLE);
    }

    public void dismissTimeGetGuide() {
        mImgTimeAddGuide.setVisibility(View.GONE);
    }

    private void initRegionsData(@Nullable ServerGroup serverGroup) {
        if (serverGroup == null) {
            return;
        }

        RegionsUtils.setRegions(regionsNameTv, mImgConnectRegionFlag, serverGroup);
    }

}
