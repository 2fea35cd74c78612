/*
 * The home screen binds to the VPN background service, shows its state on a connect button, and
 * starts, reloads or stops connections for the selected server group. Service events reach the
 * view model observers set up in initVM and all end in changeVpnState, which records the latest
 * state and runs the matching vpnDo*State UI helper. Taps go through connectOrStopVpn, the
 * isConnectingOrStopping guard, fixOrConnectVpnAction and toggleVpn, which hands off to
 * ConnectManager or to stopConnect. The flags isUIConnecting, isUIConnected and mDidConnectAction
 * are shared by these paths. They keep a second tap from interrupting a change in progress, and
 * they separate a connect the user started from rebinding to a connection that already exists.
 * Disconnecting and finishing a connect both pass through delayed polling on the main handler
 * before they complete.
 */
package com.teltatix.net;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatix.net.common.CommonHomeSupplement;
import com.teltatix.net.common.ad.SummaryBannerHelper;
import com.teltatix.net.common.ad.helper.UserLimitHandler;
import com.teltatix.net.common.appproxy.ProxyAppsActivity;
import com.teltatix.net.common.bean.UpgradeConfigBean;
import com.teltatix.net.common.cloud.CfgServerManager;
import com.teltatix.net.common.cloud.CloudManager;
import com.teltatix.net.common.cloud.ServerSupplement;
import com.teltatix.net.common.more.ProxyInfoActivity;
import com.teltatix.net.common.regions.server.bean.ServerGroup;
import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.teltatix.net.common.report.AdjustReportUtil;
import com.teltatix.net.common.report.ConnectReportUtil;
import com.teltatix.net.common.report.FBReportUtils;
import com.teltatix.net.common.report.biz.AppReportUtils;
import com.teltatix.net.common.report.biz.GetTimeReportUtil;
import com.teltatix.net.common.tool.RegionsUtils;
import com.teltatix.net.common.ui.CommonActivity;
import com.teltatix.net.common.ui.FluxViewExtKt;
import com.teltatix.net.dialog.PreConnectVipServerDialogFragment;
import com.teltatix.net.dialog.RegionsLimitDialogFragment;
import com.teltatix.net.drawer.DrawerItemHelper;
import com.teltatix.net.drawer.DrawerListener;
import com.teltatix.net.drawer.adapter.DrawerAdapter;
import com.teltatix.net.popup.UpdatePopup;
import com.teltatix.net.regions.RegionsActivity;
import com.teltatix.net.time.AddConnectTimeItemView;
import com.teltatix.net.time.VpnTimeObserver;
import com.teltatix.net.time.VpnTimeStatusManager;
import com.teltatix.net.vpn.ConnectedSummaryActivity;
import com.teltatix.net.vpn.SummaryActivity;
import com.teltatix.net.vpn.SummaryHelper;
import com.teltatix.net.widget.ConnectView;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.service.manager.KeepAliveManager;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.mvvm.VpnStateVM;
import com.github.shadowsocks.net.HttpsTester;
import com.github.shadowsocks.preference.MMKVStore;
import com.github.shadowsocks.utils.Action;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.ump.FormError;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.telsavio.telsavio.Telsavio;
import com.telsavio.telsavio.ad.manager.GoogleMobileAdsConsentManager;
import com.bribeza.base.util.Daemon;
import com.bribeza.base.app.ProxyBaseApplication;
import com.bribeza.base.install.BaseAppOpenOptionHelper;
import com.bribeza.base.util.AnimationKt;
import com.bribeza.networklibrary.common.util.NetworkUtils;
import com.bribeza.base.util.ToastUtil;
import com.bribeza.base.util.LogUtils;
import com.bribeza.base.util.YoloExtKt;
import com.bribeza.base.viewmodel.RegionsLimitViewModel;
import com.bribeza.cache.storage.CacheStorage;

import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class HomeActivity extends CommonActivity implements View.OnClickListener {
    private static String TAG = HomeActivity.class.getSimpleName();
    private ImageView mCurrentRegionIconTv;
    private TextView mUploadTv;
    private TextView mDownloadTv;
    private TextView mUidTv;
    private DrawerLayout mDrawerDl;
    private DrawerAdapter mDrawerAdapter;
    private HomeAdapter mHomeAdapter;
    private ConnectView mConnectView;
    private ConstraintLayout mClRoot;
    private TextView mPrivacyView;
    /**
     * Holds the latest download total from the traffic stats observer. onResume loads the summary
     * banner only when this is above zero, and doConnectedJobs reports a failed connect when it is
     * zero or less.
     */
    private long mCurrentDownloadDataTotal;
    /**
     * Set by toggleVpn and cleared only on Stopped. When it is false, a Connected state comes from
     * binding to a connection that already exists, so doConnectedJobs runs at once and skips the
     * success reports, summary screen and ad.
     */
    private boolean mDidConnectAction = false;
    /**
     * The last state passed to changeVpnState. It starts as Idle and stays Idle until the bound
     * service reports its real state.
     */
    private BaseService.State state = BaseService.State.Idle;

    /**
     * Set to TRUE only in doConnectedJobs and reset to FALSE at the start of every changeVpnState
     * call. isConnectingOrStopping uses it to choose between the stopping and connecting toasts.
     */
    private Boolean isUIConnected = Boolean.FALSE;
    /**
     * Stays TRUE from Connecting or Stopping, or from a user stop in toggleVpn, until
     * doConnectedJobs or Stopped clears it. While it is TRUE, isConnectingOrStopping blocks new
     * taps.
     */
    private Boolean isUIConnecting = Boolean.FALSE;


    /**
     * Bound in onCreate, unbound in onDestroy, and rebound when the binder dies. Its bandwidth
     * timeout is set to 1000 while the screen is started and to 0 when it stops.
     */
    private ShadowsocksConnection connection = new ShadowsocksConnection(true);
    /**
     * The number of ticks checkSpecialAd has run since the latest startCheckSpecialAdWithDelay.
     * Each tick adds 10 to the progress base.
     */
    private int mDelayCheckCount = 0;

    private boolean isAnimationPlaying = false;
    /**
     * Starts at 1 and goes up after each round ends. Playback stops once it passes
     * mPrivacyAnimationMaxCount, so with a max of 5 the round plays five times: after the fifth
     * end the count is 6, which is above 5.
     */
    private int mAnimationCount = 1;
    private int mPrivacyAnimationMaxCount = 5;
    /**
     * Static, so a limit found by one instance still applies to any later HomeActivity in the same
     * process. checkRegionsLimit then shows the dialog without asking again.
     */
    public static boolean isRegionLimit;
    /**
     * Marks that this instance has already registered the regions-limit observer. Later onStart
     * calls only re-run the query and do not add a second observer.
     */
    private boolean isLocalRegionsLimit = false;
    private TextView mConnectRemainTime;
    private AddConnectTimeItemView mAddConnectTimeItemView;
    private PreConnectVipServerDialogFragment mPreConnectVipServerDialogFragment;
    private View mViewHomeTimeGuide;
    private VpnTimeObserver mVpnTimeObserver;
    /**
     * Created straight from the factory rather than through this activity's ViewModelProvider, so
     * every HomeActivity object gets its own instance.
     */
    private final RegionsLimitViewModel regionsViewModel = new ViewModelProvider.AndroidViewModelFactory(ProxyBaseApplication.INSTANCE.getAppContext())
            .create(RegionsLimitViewModel.class);
    /**
     * The number of one-second ticks checkDisconnectAd has run since stopConnect reset it to 0.
     */
    private int mDisconnectVpnDelayCheckCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mHomeAdapter is created before super.onCreate, and everything else after setContentView.
        // initData must run before initUI because initUI overwrites the stored VPN state with
        // Idle. handleIntent and the observers in initVM both need the views that initUI looks up.
        checkToShowSplashAd();
        KeepAliveManager.INSTANCE.startKeepAliveService(this);
        mHomeAdapter = new HomeAdapter();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ConnectReportUtil.reportEnterHome(getApplicationContext());
        initData();
        initUI();
        handleIntent();
        initToolBar();
        initDrawer();
        initEvent();
        initVM();
        // Binding only starts here. Until the service-connected observer fires, the field state is
        // still the Idle value that initUI set.
        connection.connect(this, null);
        initServerData();
        checkUpdate();
        CommonHomeSupplement.updateConnectState();
        // Starts ad consent gathering for this activity. When it completes, the callback reads
        // whether ads may be requested.
        checkGDPR();
    }

    /**
     * Does nothing for users already stored as whitelisted. Otherwise there are four cases: a
     * limit already known in this process shows the dialog; an observer this instance already
     * registered just re-runs the query; a user the local handler does not limit gets the observer
     * registered once and then the query; any other user is marked limited at once and shown the
     * dialog. onStart calls this method each time the screen starts.
     */
    private void checkRegionsLimit() {
        if (!CacheStorage.getBoolean("sp_key_app_white_list_user", false)) {
            if (isRegionLimit) {
                RegionsLimitDialogFragment.showRegionsLimitDialogFragment(getSupportFragmentManager());

            } else if (isLocalRegionsLimit) {
                regionsViewModel.isAppEnable();

                return;
            } else if (!UserLimitHandler.INSTANCE.isLocalRegionsLimit()) {
                isLocalRegionsLimit = true;
                // The observer is tied to this activity's lifecycle. Code 0 stores the whitelist
                // flag, so every later check returns at once. Code 9 marks the limit, shows the
                // dialog and stops the service if it is Connecting or Connected. Any other code is
                // ignored.
                regionsViewModel.getRegionsLimitLivedata().observe(this, integer -> {
                    switch (integer) {
                        case 0:
                            CacheStorage.put("sp_key_app_white_list_user", Boolean.TRUE);
                            break;
                        case 9:
                            isRegionLimit = true;
                            RegionsLimitDialogFragment.showRegionsLimitDialogFragment(getSupportFragmentManager());

                            MMKVStore store = MMKVStore.INSTANCE;
                            if (store.getVpnState() == BaseService.State.Connecting
                                    || store.getVpnState() == BaseService.State.Connected) {
                                Core.INSTANCE.stopService();
                            }
                            break;
                        default:
                            break;
                    }
                });
                regionsViewModel.isAppEnable();
            } else {
                isRegionLimit = true;
                RegionsLimitDialogFragment.showRegionsLimitDialogFragment(getSupportFragmentManager());
            }
        }
    }

    private void checkUpdate() {
        // Reads the upgrade section of the cloud config that CloudManager already holds. Nothing
        // here fetches it.
        UpgradeConfigBean response = CloudManager.getInstance().getCloudConfigResponse().getUpgradeConfig();
        // The popup appears whenever the cloud config's version code is at least the app's own. It
        // can be closed without acting unless the config marks the update as forced.
        if (BuildConfig.VERSION_CODE <= response.getVersionCode()) {
            new UpdatePopup(this).showWithText(response.getTitle(), response.getUpdateDesc(),
                    "GOT IT", !response.getForceUpdate(), new Function0<Unit>() {

                        @Override
                        public Unit invoke() {
                            // A jump type of 0 opens the config URL in Google Play. Any other
                            // value opens it in a browser.
                            if (response.getJumpType() == 0) {
                                YoloExtKt.goGooglePlay(getApplicationContext(), response.getUrl());
                            } else {
                                YoloExtKt.goBrowser(getApplicationContext(), response.getUrl());
                            }
                            return null;
                        }
                    });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkRegionsLimit();
        HomeSupplement.sHomeActivityIsRunning = true;
        // A timeout of 1000 asks the service for traffic stats while the screen is visible. onStop
        // sets it back to 0.
        connection.setBandwidthTimeout(1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs a connection test with no callback each time the screen comes to the front.
        HttpsTester.INSTANCE.testConnection(getApplicationContext(), null);
        HomeSupplement.sDidBackHome = false;
        // Uses the cached state from changeVpnState, so this branch only runs once the bound
        // service has reported Connected.
        if (state == BaseService.State.Connected) {
            AdInterstitialHandler.loadAd(this, "ad_scenes_home_resume_connect");
            mAddConnectTimeItemView.setVisibility(View.VISIBLE);

        }

        mVpnTimeObserver.onResume();
        mAddConnectTimeItemView.onResume();
        // The flag is cleared before anything else so that a return from a reward video is handled
        // only once. If the video earned the reward, the pre-connect dialog closes and the last
        // selected server reconnects with a reload. If not, a toast asks the user to watch the
        // whole ad.
        if (HomeSupplement.sBackToHomeActivityByWatchRewardVideo) {
            HomeSupplement.sBackToHomeActivityByWatchRewardVideo = Boolean.FALSE;
            if (HomeSupplement.sPreConnectVipServerVideoCanReward) {
                if (mPreConnectVipServerDialogFragment!= null) {
                    mPreConnectVipServerDialogFragment.dismiss();
                }
                toggleVpn(ServerSupplement.getLastSelectServer(), true);
            } else {
                ToastUtil.showToast(com.teltatix.net.common.R.string.dialog_result_ads_watch_whole);
            }
        }
        CommonHomeSupplement.updateConnectState();
        // Reads the state stored in MMKV rather than the field. The banner loads only if some
        // download traffic has already been counted.
        if (MMKVStore.INSTANCE.getVpnState() == BaseService.State.Connected) {
            if (mCurrentDownloadDataTotal > 0) {
                SummaryBannerHelper.loadBanner(this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent must come first because handleIntent reads getIntent(). Without it, the launch
        // source from the old intent would be handled a second time.
        setIntent(intent);
        super.onNewIntent(intent);
        handleIntent();
        CommonHomeSupplement.updateConnectState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HomeSupplement.sDidBackHome = true;
    }

    @Override
    protected void onStop() {
        HomeSupplement.sHomeActivityIsRunning = false;
        // If the connected summary screen is still running, the stats timeout stays on so that
        // screen keeps receiving traffic updates.
        if (!HomeSupplement.sConnectedSummaryActivityIsRunning) {
            connection.setBandwidthTimeout(0L);
        }
        super.onStop();
        mVpnTimeObserver.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        connection.disconnect(this);
        // Asks the platform backup service to schedule a backup of this app's data.
        BackupManager bm = new BackupManager(this);
        bm.dataChanged();
        HomeSupplement.sDidBackHome = false;
    }

    @Override
    public void onBackPressed() {
        // Back is passed to HomeSupplement.backToHome instead of the default finish behaviour.
        HomeSupplement.backToHome(this);
    }

    /**
     * 初始化UI组件 connect_button
     */
    private void initUI() {
        mClRoot = findViewById(R.id.cl_root);
        mCurrentRegionIconTv = findViewById(R.id.regions_current_regions_icon);
        mPrivacyView = findViewById(R.id.tv_privacy);
        mUidTv = findViewById(R.id.tv_drawer_uid);
        mConnectView = findViewById(R.id.connect_button);
        // mHomeAdapter must already exist, which onCreate ensures, before the hand guide can be
        // checked against the finger image.
        mHomeAdapter.checkToShowCotHandGuide(mConnectView.getImgGuideFinger());
        mConnectView.setConnectListener(new ConnectView.ConnectListener() {
            @Override
            public void connect() {
                // Both callbacks call connectOrStopVpn, which decides from the current state
                // whether to connect or stop. Only the connect callback also hides the hand guide.
                connectOrStopVpn();
                mHomeAdapter.hideCotHandGuide(mConnectView.getImgGuideFinger());
            }

            @Override
            public void disconnect() {
                connectOrStopVpn();
            }
        });
        mConnectRemainTime = mConnectView.getConnectRemainTimeView();
        mAddConnectTimeItemView = mConnectView.getAddConnectTimeItemView();
        mUploadTv = mConnectView.getUploadLinkTextView();
        mDownloadTv = mConnectView.getDownloadLinkTextView();
        mViewHomeTimeGuide = mConnectView.getImgAddTimeGuide();
        mHomeAdapter.initUI(this, mAddConnectTimeItemView);
        mVpnTimeObserver = new VpnTimeObserver();
        mVpnTimeObserver.initVipTimeObserver(this, mConnectRemainTime);
        findViewById(R.id.home_layout_review).setVisibility(HomeSupplement.shouldShowAppReviewView() ? View.VISIBLE : View.GONE);
        clearRxAndTxRate();
        // Resets the stored state and the button to Idle on every create. The real state arrives
        // later through the service-connected observer, and onResume's banner check reads this
        // stored value.
        MMKVStore.INSTANCE.setVpnState(BaseService.State.Idle);
        changeVpnState(BaseService.State.Idle, "");
    }

    private void initVM() {
        VpnStateVM vm = new ViewModelProvider(this).get(VpnStateVM.class);
        // The triple carries the new state first and a message third. A non-empty message on
        // Stopped is reported as a connect failure in changeVpnState.
        vm.getVpnStateLiveData().observe(this, triple -> {
            changeVpnState(triple.getFirst(), triple.getThird());
        });
        vm.getOnVpnServicePermissionAuthorization().observe(this, isAuthorization -> {
            if (isAuthorization) {
                ConnectReportUtil.reportVpnPermissionAccept(getApplicationContext());
            }
        });
        vm.getTrafficStatsLiveData().observe(this, pair -> {
            TrafficStats stats = pair.getSecond();
            // The catch keeps a missing or failing stats object from crashing the observer. The
            // rate text then keeps its last value.
            try {
                mUploadTv.setText(Formatter.formatFileSize(getApplicationContext(), stats.getTxRate()) + "/s");
                mDownloadTv.setText(Formatter.formatFileSize(getApplicationContext(), stats.getRxRate()) + "/s");
                mCurrentDownloadDataTotal = stats.getRxTotal();
            } catch (Throwable e) {
                e.printStackTrace();
            }

        });
        vm.getTrafficPersistedLiveData().observe(this, pair -> {

        });
        vm.getOnServiceConnectedLiveData().observe(this, service -> {
            // The service state is an ordinal into BaseService.State. An index out of range is
            // caught and treated as Idle. This local variable shadows the field, which
            // changeVpnState updates.
            BaseService.State state = BaseService.State.Idle;
            try {
                state = BaseService.State.values()[service.getState()];
            } catch (Throwable e) {
                e.printStackTrace();
            }
            changeVpnState(state, "");
        });
        vm.getOnServiceDisconnectedLiveData().observe(this, (v) -> {
            changeVpnState(BaseService.State.Idle, "");
        });
        vm.getOnBinderDiedLiveData().observe(this, (v) -> {
            // Unbinding and then binding again restores the service link after the remote process
            // dies.
            connection.disconnect(this);
            connection.connect(this, null);
        });
    }

    private void initData() {
        // Keeps the saved connect start time only while the stored state is Connected.
        // doConnectedJobs then reuses it, so the elapsed time continues after the activity is
        // recreated.
        if (MMKVStore.INSTANCE.getVpnState() != BaseService.State.Connected) {
            SummaryHelper.clearLastConnectVpnTs();
        }
    }


    private void initEvent() {
        findViewById(R.id.rl_region_flag_info).setOnClickListener(this);
        // Registers an empty listener with the time status manager.
        VpnTimeStatusManager.getInstance().addOnTimeListener(() -> {

        });

    }

    /**
     * 工具栏抽屉按钮初始化
     */
    private void initToolBar() {
        findViewById(R.id.iv_toolbar_drawer).setOnClickListener(this);
    }

    private void startPrivacyAnimation() {
        // isAnimationPlaying is never set back to false, so the sequence starts at most once for
        // each activity object.
        if (!isAnimationPlaying) {
            isAnimationPlaying = true;
            AnimatorSet animatorSet = new AnimatorSet();
            // One round is two 300-length scale steps on the privacy text: one scales it up and
            // the next scales it back to 1.0. The end listener below restarts the same set for the
            // next round.
            animatorSet.playSequentially(
                    AnimationKt.createScaleAnimation(mPrivacyView, 300,
                            1.0f, 1.01f,
                            1.0f, 1.1f),
                    AnimationKt.createScaleAnimation(mPrivacyView, 300,
                            1.01f, 1.0f,
                            1.1f, 1.0f)
            );
            AnimationKt.addOnEndListener(animatorSet, (Function1<Animator, Unit>) animator -> {
                mAnimationCount++;
                if (mAnimationCount > mPrivacyAnimationMaxCount) {
                    // After the last round the scale is forced back to exactly 1.0 on both axes.
                    mPrivacyView.setScaleX(1.0f);
                    mPrivacyView.setScaleY(1.0f);
                } else {
                    animatorSet.start();
                }
                return null;
            });
            animatorSet.start();
        }
    }

    private void initPrivacyView() {
        // Shown only on the app's first open. Only the policy title inside the sentence is
        // coloured and clickable, and it opens the policy page inside the app.
        if (BaseAppOpenOptionHelper.isFirstOpenApp()) {
            //只显示一次
            String colored = getResources().getString(com.teltatix.net.common.R.string.privacy_policy);
            String words = "By Using this app, you agree the " + colored + ".";
            FluxViewExtKt.setTextStyle(mPrivacyView,
                    words,
                    colored,
                    getResources().getColor(com.teltatix.net.common.R.color.color_0BD186), new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            ProxyInfoActivity.openProxyInfoActivity(HomeActivity.this,
                                    "https://app.example/static/privacy-policy.html");
                            return null;
                        }
                    });
            YoloExtKt.visible(mPrivacyView);
            startPrivacyAnimation();
        } else {
            YoloExtKt.gone(mPrivacyView);
        }
    }


    private void handleIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (Action.INSTANCE.getCLICK_VPN_NOTIFICATION().equals(action)) {
            // The state read here is the last one passed to changeVpnState. On the first create the
            // service is not bound yet and the state is still the initial Idle, so no connect starts.
            if (state == BaseService.State.Connected) {
                mAddConnectTimeItemView.getNormalTime(this, true);
            }
            if (state == BaseService.State.Idle || state == BaseService.State.Stopped) {
                // Connects only if the service binder is present and no connect or stop is in
                // progress. The guard also shows its own toast when it blocks.
                if (connection.getService() != null && !isConnectingOrStopping()) {
                    fixOrConnectVpnAction(false, false);
                }
            }
        }
        // A missing extra gives -1, which falls through to the default case and does nothing.
        int launchSrc = intent.getIntExtra("home_activity_launch_src", -1);
        // The privacy line is checked again for every handled intent, not only on create.
        initPrivacyView();
        switch (launchSrc) {
            case ProxyAppsActivity.HOME_LAUNCH_SRC:
                // app proxy setting changed
                if (state == BaseService.State.Connected) {
                    ToastUtil.showToast(com.teltatix.net.common.R.string.app_proxy_setting_changed_and_restart_vpn_txt);
                    // Reloading with the same server restarts the tunnel so the changed per-app
                    // proxy setting takes effect.
                    toggleVpn(ServerSupplement.getLastSelectServer(), true);
                } else {
                    ToastUtil.showToast(com.teltatix.net.common.R.string.app_proxy_setting_changed_txt);
                }
                break;
            case HomeSupplement.KEY_EXTRA_ACTION_CLICK_REGION: {
                ServerGroup group = ServerSupplement.getLastSelectServer();
                // Updates the region icon first, then connects, or reloads if already connected,
                // with the server just chosen on the region screen.
                initServerData(group);
                toggleVpn(group, true);
            }
            break;
            case HomeSupplement.KEY_EXTRA_ACTION_SHOW_REGION:
                launchRegionSelect();
                break;
            case HomeSupplement.KEY_EXTRA_ACTION_CLICK_VIDEO_VIEW:
                mAddConnectTimeItemView.getGetPremiumBtn().setClickListenerFromSource(true);
                HomeSupplement.hideHomeGuideWithDisConnect(mViewHomeTimeGuide);
                break;
            case HomeSupplement.KEY_EXTRA_ACTION_CLICK_NORMAL_TIME_VIEW:
                mAddConnectTimeItemView.getNormalTime(this, true);
                HomeSupplement.hideHomeGuideWithDisConnect(mViewHomeTimeGuide);
                break;
            case HomeSupplement.KEY_EXTRA_ACTION_RETRY_CONNECT:
                // Retry first replaces the selection with a fresh smart-connect group, then forces
                // a reload.
                fixOrConnectVpnAction(true, true);
                break;
            default:
                break;
        }
    }


    private void launchRegionSelect() {
        // The guard shows a toast and keeps the region screen closed while a connect or stop is in
        // progress.
        if (!isConnectingOrStopping()) {
            RegionsActivity.startRegionActivity(this);
        }
    }

    /**
     * 初始化节点数据
     */
    private void initServerData() {
        // Works only when both a cached server response and a saved selection exist. Otherwise the
        // region icon is left unchanged.
        ServerResponse response = CfgServerManager.getCacheServerResponse();
        ServerGroup lastSelectServerGroup = ServerSupplement.getLastSelectServer();
        ServerGroup defaultSmartConnectServerGroup = null;
        boolean hasLastSelectedServerGroup = false;
        if (response != null && lastSelectServerGroup != null) {
            List<ServerGroup> serverGroups = response.serverGroups;
            // keep the last selected server while it is still offered
            for (ServerGroup serverGroup : serverGroups) {
                // Type 0 matches when any offered group contains the saved group's first server.
                // Type 1 matches on group id. Type 2 matches on the first pass, so it is kept
                // whenever the list has at least one group.
                if (lastSelectServerGroup.serverItemType == 0) {
                    if (serverGroup.servers.contains(lastSelectServerGroup.servers.get(0))) {
                        hasLastSelectedServerGroup = true;
                        break;
                    }
                } else if (lastSelectServerGroup.serverItemType == 1) {
                    if (TextUtils.equals(lastSelectServerGroup.groupId, serverGroup.groupId)) {
                        hasLastSelectedServerGroup = true;
                        break;
                    }
                } else if (lastSelectServerGroup.serverItemType == 2) {
                    hasLastSelectedServerGroup = true;
                    break;
                }
            }

            // An empty group list, or a saved type other than 0, 1 or 2, leaves the flag false.
            // The saved selection is then replaced by a generated smart-connect group, which is
            // stored and shown.
            if (!hasLastSelectedServerGroup) {
                defaultSmartConnectServerGroup = ServerSupplement.generateSmartConnectServerGroup(serverGroups);
                ServerSupplement.setSelectServerGroupToLocalCache(defaultSmartConnectServerGroup);
                initServerData(defaultSmartConnectServerGroup);
            } else {
                initServerData(lastSelectServerGroup);
            }

        }

    }

    private void initServerData(@Nullable ServerGroup group) {
        if (group == null) {
            return;
        }
        // Only the region icon view is passed. The first argument is null.
        RegionsUtils.setRegions(null, mCurrentRegionIconTv, group);
    }

    private void initDrawer() {
        mDrawerDl = findViewById(R.id.dl_drawer_main);
        // The adapter and list are set up once per activity object. The user info in the header
        // refreshes on every call.
        if (mDrawerAdapter == null) {
            mDrawerAdapter = new DrawerAdapter();
            List<Integer> list = DrawerItemHelper.getList();
            mDrawerAdapter.setList(list);
            mDrawerAdapter.setListener(new DrawerListener() {
                @Override
                public void click(int i) {
                    HomeSupplement.drawerClickEvent(i, HomeActivity.this);
                    // Item 3 leaves the drawer open after its click is handled. Every other item
                    // closes it.
                    if (i != 3) {
                        mDrawerDl.closeDrawer(GravityCompat.START);
                    }
                }
            });
            try {
                RecyclerView recyclerView = findViewById(R.id.rl_drawer_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setAdapter(mDrawerAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HomeSupplement.initUserInfo(mUidTv);
    }

    /**
     * 开启关闭vpn
     *
     * @param serverGroup
     */
    private void toggleVpn(@Nullable ServerGroup serverGroup, boolean needReload) {
        mHomeAdapter.hideCotHandGuide(mConnectView.getImgGuideFinger());
        // With no network, only a start from Idle or Stopped is blocked by the network toast.
        // Every other state still gets the checks below, so a stop works offline.
        if (!((state == BaseService.State.Idle || state == BaseService.State.Stopped) && !NetworkUtils.isConnected(getApplicationContext()))) {

            if (state == BaseService.State.Connecting) {
                ToastUtil.showToast(com.teltatix.net.common.R.string.vpn_is_connecting_warning_str);

                return;
            } else if (serverGroup == null) {
                ToastUtil.showToast(com.teltatix.net.common.R.string.server_unavailable_warning_str);
                return;
            }

            mDidConnectAction = true;
            // When the state can stop, needReload true reconnects on the given group, and
            // needReload false stops. Example: a tap while Connected arrives with needReload
            // false, so isUIConnecting is set and stopConnect runs. From Idle or Stopped, a plain
            // connect starts.
            if (state.getCanStop()) {
                VpnTimeStatusManager.getInstance().tryDisconnecting();
                if (needReload) {
                    ConnectManager.connectOrReloadVpn(getApplicationContext(), serverGroup, true);
                } else {
                    isUIConnecting = true;
                    stopConnect();
                }
            } else {
                ConnectManager.connectOrReloadVpn(getApplicationContext(), serverGroup, false);
            }
        } else {
            ToastUtil.showToast(com.teltatix.net.common.R.string.network_unavailable_warning_str);
        }
    }

    /**
     * 断开连接逻辑
     */
    private void stopConnect() {
        // The counter must be reset before polling starts, or an earlier stop's ticks would
        // shorten this wait.
        mDisconnectVpnDelayCheckCount = 0;
        vpnDoDisconnectingState();
        AdInterstitialHandler.loadAd(this, "ad_scenes_disconnect");
        checkDisconnectAd();
    }

    private void checkDisconnectAd() {
        Daemon.getMainHandler().postDelayed(() -> {
            mDisconnectVpnDelayCheckCount++;
            // Ticks run one second apart. If the disconnect ad is ready, the service stops on the
            // fourth tick, about four seconds in. If it never becomes ready, the seventh tick
            // stops the service anyway.
            if ((mDisconnectVpnDelayCheckCount > 3 && AdInterstitialHandler.isSpecialAdAvailable(getApplicationContext())) || mDisconnectVpnDelayCheckCount > 6) {
                // This flag makes the Stopped branch of changeVpnState show the disconnect ad and
                // then clear it.
                HomeSupplement.isUserDisconnect = true;
                Core.INSTANCE.stopService();
            } else {
                checkDisconnectAd();
            }
        }, 1000L);
    }

    /**
     * VPN状态变化监听
     *
     * @param state
     * @param msg
     */
    private void changeVpnState(BaseService.State state, String msg) {
        CommonHomeSupplement.updateConnectState();
        // Every state change first clears isUIConnected. Only doConnectedJobs sets it again.
        isUIConnected = Boolean.FALSE;
        this.state = state;
        switch (state) {
            case Idle:
                vpnDoIdleState();
                break;
            case Connecting:
                isUIConnecting = true;
                vpnDoConnectingState();
                clearRxAndTxRate();
                stopConnectTimeRecord();
                SummaryHelper.clearLastConnectVpnTs();
                break;
            case Connected:
                mHomeAdapter.hideCotHandGuide(mConnectView.getImgGuideFinger());
                HomeSupplement.loadAllAds(this, "ad_scenes_connect");
                // A connect the user started first runs the progress count in checkSpecialAd. If
                // the connecting UI was never shown, as on a reload from Connected, it is shown
                // here first. A connection that already existed goes straight to doConnectedJobs.
                if (mDidConnectAction) {
                    if (!isUIConnecting) {
                        vpnDoConnectingState();
                    }
                    startCheckSpecialAdWithDelay();
                } else {
                    doConnectedJobs();

                }
                break;
            case Stopping:
                isUIConnecting = true;
                stopConnectTimeRecord();
                vpnDoDisconnectingState();
                break;
            case Stopped:
                // A non-empty message with Stopped is reported as a connect failure for the stored
                // best server.
                if (!TextUtils.isEmpty(msg)) {
                    Profile profile = MMKVStore.INSTANCE.getBestServer();
                    ConnectReportUtil.reportConnectFail(getApplicationContext(), profile.isVip(), profile.getHost());
                }
                mDidConnectAction = false;
                vpnDoIdleState();
                clearRxAndTxRate();
                isUIConnecting = Boolean.FALSE;
                SummaryHelper.clearLastConnectVpnTs();
                // The summary screen opens on every Stopped state. The disconnect ad only shows
                // when the stop came from the user's tap through checkDisconnectAd.
                SummaryActivity.launchSummaryActivity(this);

                if (HomeSupplement.isUserDisconnect) {
                    AdInterstitialHandler.showAnyAd(this, "ad_scenes_disconnect", null);
                    HomeSupplement.isUserDisconnect = false;
                }
                break;
            default:
                break;
        }
    }

    private void startCheckSpecialAdWithDelay() {
        mDelayCheckCount = 0;
        checkSpecialAd();
    }

    private void checkSpecialAd() {
        Random random = new Random();
        // Each tick waits a random 0 to 1900, in steps of 100, before it runs.
        long delay = 100 * random.nextInt(20);
        Daemon.getMainHandler().postDelayed(() -> {
            // Polling ends without finishing if the state has left Connected in the meantime.
            if (state != BaseService.State.Connected) {
                return;
            }
            int percent = new Random().nextInt(10);
            // Progress is ten times the tick count plus a random 0 to 9. For example, the third
            // tick, with count 2, shows 20 to 29.
            vpnDoCheckAdState(mDelayCheckCount * 10 + percent);
            mDelayCheckCount++;

            // The count passes 10 only after the eleventh tick, with 11 × 10 = 110. That tick sets
            // progress to 100, runs the connected jobs and sends the report.
            if (mDelayCheckCount * 10 > 100) {
                vpnDoCheckAdState(100);
                doConnectedJobs();
                AppReportUtils.reportDisconnect(getApplicationContext(), "ad_load_fail_connect_vpn");
            } else {
                checkSpecialAd();
            }
        }, delay);
    }

    private void doConnectedJobs() {
        HomeSupplement.sIsFirstTimeCanShowGuideVip = true;

        YoloExtKt.gone(mPrivacyView);
        isUIConnected = Boolean.TRUE;
        isUIConnecting = Boolean.FALSE;
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        boolean available = api.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        Profile profile = MMKVStore.INSTANCE.getBestServer();
        ConnectManager.addConnectServerInfo(profile.getHost(), profile.getRemotePort(), profile.getIsoCode());
        // For a connect the user started, a download total of 0 or less at this point, as read from
        // the latest traffic stats, is reported as a failed connect even though the state is Connected.
        if (mDidConnectAction && mCurrentDownloadDataTotal <= 0) {
            ConnectReportUtil.reportConnectFail(getApplicationContext(), profile.isVip(), profile.getHost());
        }

        HomeSupplement.loadAllAds(this, "ad_scenes_connect");
        vpnDoConnectedState();
        // Reuses the start time saved in an earlier session when there is one. Otherwise it starts
        // now on the boot-relative clock, so the timer is not affected by changes to the wall
        // clock.
        long vpnTs = SummaryHelper.getLastConnectVpnTs();
        if (vpnTs <= 0) {
            vpnTs = SystemClock.elapsedRealtime();
        }
        SummaryHelper.saveLastConnectVpnTs(vpnTs);
        startConnectTimeRecord(vpnTs);

        // Only a connect the user started sends the success reports, shows the time guide, opens
        // the connected summary, asks for a review and shows the connect ad.
        if (mDidConnectAction) {
            ConnectReportUtil.reportConnectSuccess(getApplicationContext(), profile.isVip(), profile.getHost());

            HomeSupplement.showTimeGetGuide(this);
            FBReportUtils.reportConnect(getApplicationContext());
            ConnectedSummaryActivity.launchSummaryActivity(this);
            HomeSupplement.showInAppReview(this);
            AdInterstitialHandler.showAnyAd(this, "ad_scenes_connect", null);
        }
    }

    /**
     * Runs for both Idle and Stopped. It hides the add-time panel and its guide and puts the
     * button in the unconnected look.
     */
    private void vpnDoIdleState() {
        LogUtils.debug(TAG, "vpn do idle");
        mAddConnectTimeItemView.setVisibility(View.INVISIBLE);
        HomeSupplement.hideHomeGuideWithDisConnect(mViewHomeTimeGuide);
        mVpnTimeObserver.onResume();
        mConnectView.onUnConnectState();
        HomeSupplement.dismissTimeGetGuide(this);
    }

    private void vpnDoConnectingState() {
        LogUtils.debug(TAG, "vpn do connecting");
        // Connecting and disconnecting both restart the progress display at 1.
        vpnDoCheckAdState(1);
        mConnectView.onConnectingState();
        mAddConnectTimeItemView.setVisibility(View.INVISIBLE);
        HomeSupplement.hideHomeGuideWithDisConnect(mViewHomeTimeGuide);
    }

    private void vpnDoDisconnectingState() {
        LogUtils.debug(TAG, "vpn do disconnecting");
        vpnDoCheckAdState(1);
        mConnectView.onDisconnectingState();
        mAddConnectTimeItemView.setVisibility(View.INVISIBLE);
        HomeSupplement.hideHomeGuideWithDisConnect(mViewHomeTimeGuide);
    }

    private void vpnDoConnectedState() {
        LogUtils.debug(TAG, "vpn do connect");
        mConnectView.onConnectedState();
        // Passes whether the user started this connect to the time status manager.
        VpnTimeStatusManager.getInstance().tryConnect(mDidConnectAction);
        mAddConnectTimeItemView.setVisibility(View.VISIBLE);
        mAddConnectTimeItemView.onResume();
        GetTimeReportUtil.reportShowGetContainer(this);
    }

    private void vpnDoCheckAdState(int percent) {
        mConnectView.onConnectingPercent(percent);
    }


    /**
     * 重置上传/下载速率显示
     */
    private void clearRxAndTxRate() {
        // Shows a zero rate, formatted by the platform, on both lines.
        mUploadTv.setText(Formatter.formatFileSize(getApplicationContext(), 0) + "/s");
        mDownloadTv.setText(Formatter.formatFileSize(getApplicationContext(), 0) + "/s");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_toolbar_drawer) {
            mDrawerDl.openDrawer(GravityCompat.START);
        } else if (id == R.id.rl_region_flag_info) {
            launchRegionSelect();
        }
    }

    private void connectOrStopVpn() {
        AdjustReportUtil.reportConnectVpn();
        // The guard shows its toast when it blocks. Otherwise the last selected server is toggled
        // with no fix and no reload.
        if (!isConnectingOrStopping()) {
            fixOrConnectVpnAction(false, false);
        }
    }

    /**
     * While a connect or stop is in progress, this shows a toast and returns TRUE so that callers
     * ignore the action. isUIConnected or the Stopping state decides whether the toast says
     * stopping or connecting.
     */
    public Boolean isConnectingOrStopping() {
        if (isUIConnecting) {
            if (isUIConnected || state == BaseService.State.Stopping) {
                ToastUtil.showToast(com.teltatix.net.common.R.string.vpn_is_stoping_warning_str);
            } else {
                ToastUtil.showToast(com.teltatix.net.common.R.string.vpn_is_connecting_warning_str);
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    private void startConnectTimeRecord(long startTime) {

    }

    private void stopConnectTimeRecord() {

    }


    public void fixOrConnectVpnAction(boolean needFix, boolean needReportSmartConnect) {
        // With needFix set and a cached response available, the saved selection is replaced by a
        // generated smart-connect group before toggling. needFix is also passed as needReload, so
        // a retry while connected reloads instead of stopping.
        ServerGroup lastSelectServerGroup = ServerSupplement.getLastSelectServer();
        if (needFix) {
            ServerResponse response = CfgServerManager.getCacheServerResponse();

            if (response != null) {
                ServerGroup smartServerGroup = ServerSupplement.generateSmartConnectServerGroup(response.serverGroups);
                ServerSupplement.setSelectServerGroupToLocalCache(smartServerGroup);
                lastSelectServerGroup = smartServerGroup;
                initServerData(lastSelectServerGroup);
            }
        }
        toggleVpn(lastSelectServerGroup, needFix);
    }

    public void hideHomeGuideTimeView() {
        // The null check allows calls before initUI has looked up the guide view.
        if (mViewHomeTimeGuide != null) {
            mViewHomeTimeGuide.setVisibility(View.GONE);
        }
    }

    private void checkGDPR(){
        Telsavio.loadConsent(HomeActivity.this, null, new GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener() {
            @Override
            public void consentGatheringComplete(@Nullable FormError error) {
                GoogleMobileAdsConsentManager.Companion.getInstance(HomeActivity.this).getCanRequestAds();
            }
        });
    }

    private void checkToShowSplashAd() {
        //空实现
    }
}
