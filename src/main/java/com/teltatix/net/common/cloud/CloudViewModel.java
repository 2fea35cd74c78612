package com.teltatix.net.common.cloud;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.teltatix.net.common.bean.CloudConfigResponse;
import com.bribeza.networklibrary.common.util.DemoTransSuperReward_2;

public class CloudViewModel extends AndroidViewModel {

    /**
     * Every callback posts true to updateLiveData, including the one addCallback makes at
     * registration.
     */
    private DemoTransSuperReward_2<CloudConfigResponse> cloudConfigListener = new DemoTransSuperReward_2<CloudConfigResponse>() {
        @Override
        public void IsoExaDeHemiView(CloudConfigResponse... results) {
            getCloudStatusLiveData().postValue(true);
        }
    };

    private MutableLiveData<Boolean> updateLiveData = new MutableLiveData<>();

    public CloudViewModel(Application application) {
        super(application);
        // addCallback calls the listener straight away, so updateLiveData must already exist.
        // Field initializers run before this line.
        CloudManager.getInstance().addCallback(cloudConfigListener);
    }

    public MutableLiveData<Boolean> getCloudStatusLiveData() {
        return updateLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregister so the singleton manager stops holding this listener and, through it, this
        // view model.
        CloudManager.getInstance().removeCallback(cloudConfigListener);
    }
}
