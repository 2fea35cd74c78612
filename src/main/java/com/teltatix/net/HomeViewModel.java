/*
 * Exposes the VPN connect-start events of VpnTimeStatusManager to the home screen as LiveData. The
 * listener is added when the view model is built and removed in onCleared, so the singleton
 * manager stops calling it after the view model is cleared.
 */
package com.teltatix.net;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.teltatix.net.time.VpnTimeStatusManager;

public class HomeViewModel extends AndroidViewModel {

    private VpnTimeStatusManager.VpnStatusListener vpnStatusListener = new VpnTimeStatusManager.VpnStatusListener() {
        @Override
        public void onStartConnect(Pair<Integer, Long> pair) {
            // postValue is allowed from any thread. mConnectLiveData is already set when the
            // callback runs, because registration happens in the constructor after all field
            // initializers.
            getConnectLiveData().postValue(pair);
        }
    };

    private MutableLiveData<Pair<Integer, Long>> mConnectLiveData = new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
        VpnTimeStatusManager.getInstance().addVpnStatusListener(vpnStatusListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        VpnTimeStatusManager.getInstance().removeVpnStatusListener(vpnStatusListener);
    }

    public MutableLiveData<Pair<Integer, Long>> getConnectLiveData() {
        return mConnectLiveData;
    }
}
