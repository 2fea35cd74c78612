package com.teltatix.net.common.installl;

import PyroIshPhotoNative.PhotoMilliGrand_2;
import PyroIshPhotoNative.TionMilliMicroInterstitial_2;

import com.bribeza.base.install.BaseAppOpenOptionHelper;
import com.bribeza.base.installl.bean.InstallInfoBean;

/** 安装信息回调帮助类 */
public class InstallPageHelper extends BaseAppOpenOptionHelper {

  // 注册安装信息回调
  public static void startInstall() {
    // Registers one anonymous callback. Both handlers below run the same three calls, but in a
    // different order.
    com.bribeza.base.installl.InstallInfoManager.addListener(new com.bribeza.base.installl.InstallListener() {
      @Override
      public void onCancel() {
        PhotoMilliGrand_2.IsoExaDeHemiView.IstGeoIshNeoSpeical();

        com.bribeza.base.app.ProxyBaseApplication photoMilliGrand = com.bribeza.base.app.ProxyBaseApplication.INSTANCE;
        com.teltatix.net.common.cloud.PhotoMilliGrand_2
            .EthnoTeleExaGlide(photoMilliGrand.getAppContext(), true, null);
        TionMilliMicroInterstitial_2.TionMilliMicroInterstitial(photoMilliGrand.getAppContext());
      }

      @Override
      public void onResult(boolean success, InstallInfoBean installInfoBean) {
        // These are the same steps as the handler above, with the last two calls swapped. Keep
        // each order as it is unless the order between them is known not to matter.
        PhotoMilliGrand_2.IsoExaDeHemiView.IstGeoIshNeoSpeical();

        com.bribeza.base.app.ProxyBaseApplication photoMilliGrand = com.bribeza.base.app.ProxyBaseApplication.INSTANCE;
        TionMilliMicroInterstitial_2.TionMilliMicroInterstitial(photoMilliGrand.getAppContext());
        com.teltatix.net.common.cloud.PhotoMilliGrand_2
            .EthnoTeleExaGlide(photoMilliGrand.getAppContext(), true, null);
      }

      // Left empty, so this callback has no effect here.
      @Override
      public void onFail() {}

    });

  }

}
