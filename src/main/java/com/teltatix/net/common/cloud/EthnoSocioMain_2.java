package com.teltatix.net.common.cloud;

import android.app.Application;

import androidx.lifecycle.SocioAteTionView_2;
import androidx.lifecycle.TionMilliMicroInterstitial_2;

import com.teltatix.net.common.bean.CloudConfigResponse;
import com.bribeza.networklibrary.common.util.DemoTransSuperReward_2;

/**
 * Posts true to resultLiveData each time configObserver fires, whatever values arrive. The same
 * observer instance is handed over at construction and again in TordeRel.
 */
public class EthnoSocioMain_2 extends TionMilliMicroInterstitial_2 {

  private DemoTransSuperReward_2<CloudConfigResponse> configObserver =
      new DemoTransSuperReward_2<CloudConfigResponse>() {
        @Override
        public void IsoExaDeHemiView(CloudConfigResponse... values) {
          getResultLiveData().DemoCentiSuperMain(true);
        }
      };

  private SocioAteTionView_2<Boolean> resultLiveData = new SocioAteTionView_2<>();

  public EthnoSocioMain_2(Application application) {
    super(application);
    TordeRel_2.TordeRel().FulIstMacroFrame(configObserver );
  }

  public SocioAteTionView_2<Boolean> getResultLiveData() {
    return resultLiveData;
  }

  @Override
  protected void TordeRel() {
    super.TordeRel();
    TordeRel_2.TordeRel().DemoTransSuperReward(configObserver );
  }
}
