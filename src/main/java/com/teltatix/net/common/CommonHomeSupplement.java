/*
 * Runs the launch sequence for cold and hot starts of the home screen and refreshes the stored VPN
 * connection state. Both start methods update open counts and version status, ad state, connection
 * state, user info, advertising id and the ad SDK, preload interstitial and reward ads, then
 * refresh region config and pre-optimize servers. The hot path differs only in its ad scene tag,
 * call order of user info versus advertising id, and an extra banner load. updateConnectState
 * reads the saved best server and VPN state and pushes them into the connect-state helpers.
 */
package com.teltatix.net.common;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.teltatix.net.common.ad.SummaryBannerHelper;
import com.teltatix.net.common.ad.helper.FluxAdSdkHelper;
import com.teltatix.net.common.ad.helper.UserLimitHandler;
import com.teltatix.net.common.cloud.CfgServerManager;
import com.teltatix.net.common.cloud.CloudManager;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.preference.MMKVStore;
import com.telsavio.handler.ConnectState;
import com.telsavio.handler.handler.AdInterstitialHandler;
import com.telsavio.handler.handler.AdRewardHandler;
import com.telsavio.telsavio.helper.VeeConnectStateInfoHelper;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.install.BaseAppOpenOptionHelper;
import com.bribeza.base.util.DeviceUtil;
import com.bribeza.cache.storage.CacheStorage;

/**
 * Holds only static methods and fields; no instance state.
 */
public class CommonHomeSupplement {

  /**
   * Cold start: user info is loaded before the advertising id, and the interstitial is tagged with
   * the cold-enter scene.
   */
  public static void initColdUIStart(@NonNull Activity activity) {
    //初始化读取应用拉起次数
    BaseAppOpenOptionHelper.initCurrentAndUpdateOpenCount();
    // Passes the module BuildConfig version code so version status reflects this build.
    BaseAppOpenOptionHelper.initVersionStatus(BuildConfig.VERSION_CODE);
    BaseAppOpenOptionHelper.initFirebaseProperty(activity.getApplicationContext());
    UserLimitHandler.INSTANCE.initAdState();
    // 连接状态
    updateConnectState();
    BaseAuthManager.Companion.getInstance().initUserInfo();
    // 获取AdvertisingId
    DeviceUtil.initAdvertisingId(activity.getApplicationContext(), null);
    // 更新广告配置
    FluxAdSdkHelper.initSdk(activity.getApplicationContext());
    FluxAdSdkHelper.initTelsavioAdHandler(activity.getApplication());
    // Application context for the interstitial, but the reward ad gets the activity itself.
    AdInterstitialHandler.loadAd(activity.getApplicationContext(), "ad_scenes_cold_enter");
    AdRewardHandler.loadAd(activity, "");
    // 更新全局配置
    CfgServerManager.updateRegionsCloudConfig(activity.getApplicationContext(), true, null);
    // 预服务器
    CfgServerManager.serverPreOptimize(activity.getApplicationContext());
  }

  /**
   * Hot start: same steps as cold start, plus a summary banner and the hot-enter scene tag.
   */
  public static void initHotUIStart(Activity activity) {
    //初始化读取应用拉起次数
    BaseAppOpenOptionHelper.initCurrentAndUpdateOpenCount();
    BaseAppOpenOptionHelper.initVersionStatus(BuildConfig.VERSION_CODE);
    BaseAppOpenOptionHelper.initFirebaseProperty(activity.getApplicationContext());
    UserLimitHandler.INSTANCE.initAdState();
    // 连接状态
    updateConnectState();
    // 获取AdvertisingId
    DeviceUtil.initAdvertisingId(activity.getApplicationContext(), null);
    BaseAuthManager.Companion.getInstance().initUserInfo();
    // 更新广告配置
    FluxAdSdkHelper.initSdk(activity.getApplicationContext());
    FluxAdSdkHelper.initTelsavioAdHandler(activity.getApplication());
    AdInterstitialHandler.loadAd(activity.getApplicationContext(), "ad_scenes_hot_enter");
    AdRewardHandler.loadAd(activity, "");
    SummaryBannerHelper.loadBanner(activity);
    // 更新全局配置
    CfgServerManager.updateRegionsCloudConfig(activity.getApplicationContext(), true, null);
    // 预服务器
    CfgServerManager.serverPreOptimize(activity.getApplicationContext());
  }

  /**
   * Static strings passed unchanged into the connect-state info; null until assigned.
   */
  public static String kSelectServerType;
  public static String kResponseSource;

  public static void updateConnectState() {
    // Both branches call getters on this profile, so a best server must be stored before this
    // runs.
    Profile bestServer = MMKVStore.INSTANCE.getBestServer();
    // Only the Connected state takes this branch; every other state is reported as disconnected.
    if (MMKVStore.INSTANCE.getVpnState() == BaseService.State.Connected) {
      // App business config is refreshed only while connected.
      CloudManager.getInstance().updateAppBusinessConfig();
      // 连接上了
      ConnectState.toggleServerConnected(true);
      ConnectState.updateConnectedInfo(bestServer.getIsoCode());
      VeeConnectStateInfoHelper
          .updateConnectStateInfo(
              bestServer.getHost(),
              bestServer.getIsoCode(),
              String.valueOf(bestServer.getRemotePort()),
              String.valueOf(bestServer.getWeight()),
              bestServer.getCity(),
              bestServer.getIsp(),
              kSelectServerType,
              kResponseSource,
              bestServer.getAppConnLimit(),
              isFistConnect(),
              true);
    } else {
      // 已断开
      ConnectState.toggleServerConnected(false);
      // Same server payload with the last flag false; the connected ISO code is not updated here.
      VeeConnectStateInfoHelper
          .updateConnectStateInfo(
              bestServer.getHost(),
              bestServer.getIsoCode(),
              String.valueOf(bestServer.getRemotePort()),
              String.valueOf(bestServer.getWeight()),
              bestServer.getCity(),
              bestServer.getIsp(),
              kSelectServerType,
              kResponseSource,
              bestServer.getAppConnLimit(),
              isFistConnect(),
              false);
    }
  }

  public static boolean isFistConnect() {
    // Counts 0 and 1 (missing key defaults to 0) count as first connect; 2 or more return false.
    return CacheStorage.getInt("sp_key_app_user_connect_count", 0) <= 1;
  }


}
