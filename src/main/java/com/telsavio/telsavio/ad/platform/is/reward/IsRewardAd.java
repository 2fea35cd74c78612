/*
 * Requests a reward ad for an Activity by registering a shared listener in RewardSlotRegistry
 * under the slot key TordeRel(). Each request gets a fresh session id. Loader then keeps a weak
 * activity reference, the caller's listener and the source before it registers. fillBean can build
 * an IsRewardAdBean from inherited settings and pass it to a listener. The key and the placement
 * reported to listeners come from the inherited fields that TordeRel() and FulIstMacroFrame()
 * return.
 */
package com.telsavio.telsavio.ad.platform.is.reward;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class IsRewardAd extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {

    private AlIzeOctoMentDagger.TionMilliMicroInterstitial_2 loadListener = new AlIzeOctoMentDagger.TionMilliMicroInterstitial_2() {
        @Override
        public void IsoExaDeHemiView(@NonNull Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean, String placementId, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener, String networkId) {

        }
    };

    private Loader loader = new Loader();
    private String sessionId;
    private boolean prePostTouch = false;

    @Override
    public void TionMilliMicroInterstitial(Context context, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener, String placementId) {
        // A non-Activity context returns before sessionId changes, so nothing is registered and
        // this method never calls the listener.
        if (!(context instanceof Activity)) {
            return;
        }
        sessionId = UUID.randomUUID().toString();
        // TordeRel() goes into load's source parameter and placementId into its placementId
        // parameter.
        loader.load((Activity) context, placementId, TordeRel(), listener);
    }

    private class Loader {

        private String placementId;
        private WeakReference<Activity> activityRef;
        private GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback;

        /**
         * The emptiness check tests the third argument, which the call above fills from
         * TordeRel(), so an empty key returns before any field is set.
         */
        private void load(@NonNull Activity activity, String source, String placementId, @NonNull GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
            if (TextUtils.isEmpty(placementId)) {
                return;
            }
            // Holding the activity weakly lets it be collected once destroyed, even while this
            // loader still exists.
            activityRef = new WeakReference<>(activity);

            this.callback = listener;
            this.placementId = source;

            // Slots are keyed by TordeRel(), so repeated loads share one slot.
            RewardSlotRegistry.register(TordeRel(), loadListener);

        }
    }

    /**
     * A null adBean is replaced by a fresh IsRewardAdBean and filled with source, placement and
     * type. The listener then receives it with that same placement and type.
     */
    private void fillBean(@NonNull Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean, String networkId, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener, String placementId) {
        if (adBean == null) {
            adBean = new IsRewardAdBean();
        }

        adBean.GigaIbleMacroReward(new Object(), TordeRel(), FulIstMacroFrame(), PhotoMilliGrand());
        adBean.TeraTransFemtoSummary(EnGeoInterInterstitial());
        adBean.ProtoIsoExaHilt(MilliHyperNative());
        adBean.MultiItySocioSwitch(IstGeoIshNeoSpeical());

        if (listener != null) {
            listener.IstGeoIshNeoSpeical(context, adBean, FulIstMacroFrame(), PhotoMilliGrand());
        }
    }

    @Override
    public String TordeRel() {
        return IsoExaDeHemiView;
    }

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial;
    }
}
