/*
 * Hooks app start-up work to the result of install-information retrieval by registering one
 * anonymous listener with InstallInfoManager. On both cancel and result, regardless of the success
 * flag, it resets ad state, then refreshes regional cloud configuration and sets up the ad handler
 * in the app context, in opposite orders. Failure triggers nothing.
 */
package com.teltatix.net.common.installl;

import com.teltatix.net.common.ad.helper.FluxAdSdkHelper;
import com.teltatix.net.common.ad.helper.UserLimitHandler;
import com.teltatix.net.common.cloud.CfgServerManager;

import com.bribeza.base.install.BaseAppOpenOptionHelper;
import com.bribeza.base.installl.bean.InstallInfoBean;

/** 安装信息回调帮助类 */
public class AppOpenOptionHelper extends BaseAppOpenOptionHelper {

  // 注册安装信息回调
  public static void registerListener() {
    // Must be called before install info arrives, otherwise none of the callbacks below run for
    // that result.
    com.bribeza.base.installl.InstallInfoManager.addListener(new com.bribeza.base.installl.InstallListener() {
      @Override
      public void onCancel() {
        // Ad state is reset first in both paths, before config refresh or ad handler setup.
        UserLimitHandler.INSTANCE.initAdState();

        com.bribeza.base.app.ProxyBaseApplication photoMilliGrand = com.bribeza.base.app.ProxyBaseApplication.INSTANCE;
        // Passes true and a null callback, so no completion is observed here.
        CfgServerManager
            .updateRegionsCloudConfig(photoMilliGrand.getAppContext(), true, null);
        FluxAdSdkHelper.initTelsavioAdHandler(photoMilliGrand.getAppContext());
      }

      @Override
      public void onResult(boolean success, InstallInfoBean installInfoBean) {
        UserLimitHandler.INSTANCE.initAdState();

        com.bribeza.base.app.ProxyBaseApplication photoMilliGrand = com.bribeza.base.app.ProxyBaseApplication.INSTANCE;
        // Unlike onCancel, the ad handler is started before the config refresh, and the success
        // flag and bean are ignored.
        FluxAdSdkHelper.initTelsavioAdHandler(photoMilliGrand.getAppContext());
        CfgServerManager
            .updateRegionsCloudConfig(photoMilliGrand.getAppContext(), true, null);
      }

      // A failed lookup leaves ad state and cloud config untouched.
      @Override
      public void onFail() {}

    });

  }

}
