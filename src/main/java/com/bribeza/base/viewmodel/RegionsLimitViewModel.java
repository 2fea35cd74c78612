package com.bribeza.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bribeza.networklibrary.http.librequest.RequestManager;
import com.bribeza.networklibrary.http.librequest.RequestParams;
import com.bribeza.networklibrary.initializer.config.HttpConfigManager;

/**
 * Asks the common API whether the app may be used in the device's region. The answer's code is
 * posted: 0 the app is enabled there, 9 the region is limited; a failed request posts its own code.
 */
public class RegionsLimitViewModel extends AndroidViewModel {
    public static final int CODE_ENABLED = 0;
    public static final int CODE_REGION_LIMITED = 9;

    private final MutableLiveData<Integer> regionsLimitLivedata = new MutableLiveData<>();

    public RegionsLimitViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getRegionsLimitLivedata() {
        return regionsLimitLivedata;
    }

    public static String regionCheckUrl() {
        return HttpConfigManager.getCommonHost() + "/api/region/check";
    }

    public void isAppEnable() {
        RequestManager.getInstance().postSignedAltAsync(regionCheckUrl(), new RequestParams(), Object.class,
                result -> regionsLimitLivedata.postValue(result.IsoExaDeHemiView()));
    }
}
