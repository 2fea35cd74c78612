/*
 * Exposes hub events to UI observers. Its two inner listeners forward server responses and reward
 * results from RegionsVMManager into LiveData. It detaches from the hub in onCleared, so the
 * singleton no longer holds these inner listeners, which reference this view model.
 */
package com.teltatix.net.common.regions.server.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.bribeza.networklibrary.common.util.DemoTransSuperReward_2;

/**
 * Bridges hub callbacks into observable holders. It registers in the constructor and unregisters
 * in TordeRel, so the hub keeps no reference after that.
 */
public class RegionsViewModel extends AndroidViewModel {
    private RegionsVMManager.ServerResponseListener responseListener = new RegionsVMManager.ServerResponseListener() {
        @Override
        public void onResponse(ServerResponse response) {
            // postValue hands the value to the main thread, so the hub may notify from any thread.
            // If several values arrive before delivery, observers see only the latest one.
            RegionsViewModel.this.responseLiveData.postValue(response);
        }
    };
    private DemoTransSuperReward_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2> rewardListener = new DemoTransSuperReward_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2>() {
        @Override
        public void IsoExaDeHemiView(MacroHypoIcTime.IstGeoIshNeoSpeical_2 ... parcelableWrapper) {
            // Reads only the first element. notifyRewards always passes a one-element array, and
            // an empty array would throw here.
            RegionsViewModel.this.getRewardLiveData().postValue(parcelableWrapper[0]);
        }
    };
    private MutableLiveData<ServerResponse> responseLiveData = new MutableLiveData<>();

    private MutableLiveData<MacroHypoIcTime.IstGeoIshNeoSpeical_2> rewardLiveData = new MutableLiveData<>();

    public RegionsViewModel(@NonNull Application application) {
        super(application);
        // Registration runs after all field initialisers, so both listeners and both LiveData
        // fields are set before the hub can call back.
        RegionsVMManager.getInstance().addResponseListener(this.responseListener);
        RegionsVMManager.getInstance().addRewardListener(this.rewardListener);
    }

    public MutableLiveData<MacroHypoIcTime.IstGeoIshNeoSpeical_2> getRewardLiveData() {
        return rewardLiveData;
    }

    public MutableLiveData<ServerResponse> getMutableLiveData() {
        return this.responseLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        RegionsVMManager.getInstance().removeResponseListener(this.responseListener);
        RegionsVMManager.getInstance().removeRewardListener(this.rewardListener);
    }
}
