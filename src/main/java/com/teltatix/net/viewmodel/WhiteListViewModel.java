package com.teltatix.net.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.bribeza.base.viewmodel.RegionsLimitViewModel;

/**
 * Asks the server again whether this user may use the app here; 0 means the user is on the
 * whitelist.
 */
public class WhiteListViewModel extends AndroidViewModel {
    private final RegionsLimitViewModel regionsLimitViewModel;

    public WhiteListViewModel(@NonNull Application application) {
        super(application);
        regionsLimitViewModel = new RegionsLimitViewModel(application);
    }

    public LiveData<Integer> getWhiteListResult() {
        return regionsLimitViewModel.getRegionsLimitLivedata();
    }

    public void checkWhiteList() {
        regionsLimitViewModel.isAppEnable();
    }
}
