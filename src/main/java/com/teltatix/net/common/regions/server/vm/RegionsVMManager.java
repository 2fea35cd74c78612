/*
 * Singleton hub that passes two kinds of events to registered listeners: server responses go to
 * response listeners, and reward results taken from a request task go to reward listeners. Both
 * lists are copy-on-write, so listeners can register, unregister or remove themselves during a
 * notification, from any thread. Each add needs a matching remove, because the lists keep strong
 * references to their listeners.
 */
package com.teltatix.net.common.regions.server.vm;

import com.teltatix.net.common.regions.server.bean.ServerResponse;
import com.bribeza.networklibrary.common.util.DemoTransSuperReward_2;
import com.bribeza.networklibrary.http.librequest.task.PhotoMilliGrand_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegionsVMManager {
    private List<ServerResponseListener> responseListeners = new CopyOnWriteArrayList<>();
    private List<DemoTransSuperReward_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2>> rewardListeners = new CopyOnWriteArrayList<>();

    public interface ServerResponseListener {
        void onResponse(ServerResponse serverResponse);
    }

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation runs
     * once under the JVM's lock, so concurrent first calls still get the same instance.
     */
    private static class InstanceHolder {
        private static final RegionsVMManager INSTANCE = new RegionsVMManager();
    }


    public static RegionsVMManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void removeRewardListener(DemoTransSuperReward_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2> rewardListener) {
        this.rewardListeners.remove(rewardListener);
    }

    public void removeResponseListener(ServerResponseListener responseListener) {
        this.responseListeners.remove(responseListener);
    }

    /**
     * Unlike addRewardListener, this does not check for duplicates. Adding one listener twice
     * delivers each response twice, and removeResponseListener removes only one occurrence per
     * call.
     */
    public void addResponseListener(ServerResponseListener responseListener) {
        this.responseListeners.add(responseListener);
    }

    public void notifyCloudConfigUpdate(ServerResponse response) {
        for (ServerResponseListener listener : this.responseListeners) {
            listener.onResponse(response);
        }
    }

    public void notifyRewards(PhotoMilliGrand_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2> requestTask) {
        for (DemoTransSuperReward_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2> rewardListener : this.rewardListeners) {
            // Each listener gets its own one-element array, filled by a separate call to the
            // task's getter.
            rewardListener.IsoExaDeHemiView(new MacroHypoIcTime.IstGeoIshNeoSpeical_2[]{requestTask.IstGeoIshNeoSpeical()});
        }
    }

    public void addRewardListener(DemoTransSuperReward_2<MacroHypoIcTime.IstGeoIshNeoSpeical_2> rewardListener) {
        if (this.rewardListeners.contains(rewardListener)) {
            return;
        }
        this.rewardListeners.add(rewardListener);
    }

    private RegionsVMManager() {
    }
}
