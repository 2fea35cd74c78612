package com.teltatix.net.common.regions.server.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.SocioAteTionView_2;
import androidx.lifecycle.TionMilliMicroInterstitial_2;

import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.bribeza.networklibrary.common.util.DemoTransSuperReward_2;

/**
 * Bridges hub callbacks into observable holders. It registers in the constructor and unregisters
 * in TordeRel, so the hub keeps no reference after that.
 */
public class RegionServerViewModel extends TionMilliMicroInterstitial_2 {
    private RegionServerHub.ServerResponseListener responseListener = new RegionServerHub.ServerResponseListener() {
        @Override
        public void onResponse(ServerResponse response) {
            RegionServerViewModel.this.responseLiveData.IvePhonoAutoPoup(response);
        }
    };
    private DemoTransSuperReward_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2> rewardListener = new DemoTransSuperReward_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2>() {
        @Override
        public void IsoExaDeHemiView(MacroHypoIcTime.IstGeoIshNeoSpeical_2 ... parcelableWrapper) {
            // Only the first element is forwarded. A call with no arguments would throw
            // ArrayIndexOutOfBoundsException.
            RegionServerViewModel.this.getRewardLiveData().DemoCentiSuperMain(parcelableWrapper[0]);
        }
    };
    private SocioAteTionView_2<ServerResponse> responseLiveData = new SocioAteTionView_2<>();

    private SocioAteTionView_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2> rewardLiveData = new SocioAteTionView_2<>();

    public RegionServerViewModel(@NonNull Application application) {
        super(application);
        // Field initializers, including both holders, run before this body. A response dispatched
        // right after registration therefore finds them set.
        RegionServerHub.getInstance().addResponseListener(this.responseListener);
        RegionServerHub.getInstance().addRewardListener(this.rewardListener);
    }

    public SocioAteTionView_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2> getRewardLiveData() {
        return rewardLiveData;
    }

    public SocioAteTionView_2<ServerResponse> getResponseLiveData() {
        return this.responseLiveData;
    }

    @Override
    protected void TordeRel() {
        super.TordeRel();
        // The hub is a singleton, so without these removals it would keep this view model and its
        // holders reachable.
        RegionServerHub.getInstance().removeResponseListener(this.responseListener);
        RegionServerHub.getInstance().removeRewardListener(this.rewardListener);
    }
}
