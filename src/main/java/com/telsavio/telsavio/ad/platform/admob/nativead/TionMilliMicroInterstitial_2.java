package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.Telsavio;
import com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2;

/**
 * A loaded AdMob native ad: request id, the ad, unit, placement name, priority and load time.
 * Shown in a container, in the caller's layout or telsavio_admob_native_view.
 */
public abstract class TionMilliMicroInterstitial_2 extends com.telsavio.telsavio.ad.bean.TionMilliMicroInterstitial_2<NativeAd> {
    protected String MicroSocioSpeical;
    protected NativeAd NessMultiAutoAD;
    protected String MegaFemtoEuroRetrofit;
    protected String MetaAutoGeoGlide;
    protected int NessFulThermoSwitch;
    protected long InterBioPetaGrand;

    public abstract void GigaIbleMacroReward(NativeAd ad, String adJsonName, String adPlace, int platformPriority);

    public abstract void FemtoNessHypoSwitch(Context context, String logTag, ViewGroup nativeView, int resId, IstGeoIshNeoSpeical_2 listener);

    /** The key its listener is registered under (the unit). */
    public String IstGeoIshNeoSpeical() {
        return MegaFemtoEuroRetrofit;
    }

    public int PhotoMilliGrand() {
        return NessFulThermoSwitch;
    }

    public boolean DemoCentiSuperMain(Context context) {
        return Telsavio.isAdsEnabled();
    }

    @Override
    public boolean EthnoTeleExaGlide(Context context) {
        return DemoCentiSuperMain(context);
    }

    /** Tags the ad's view with its listener. */
    protected void IcShipUltraLayout(ViewGroup container, View adView, String logTag, IstGeoIshNeoSpeical_2 listener) {
        adView.setTag(R.id.native_ad_listener, listener);
    }

    /** A native ad has no full-screen show: the listener hears that the show failed. */
    protected void AblePicoHypoRetrofit(Context context, IstGeoIshNeoSpeical_2 listener) {
        if (listener != null) listener.MilliHyperNative("admob", MetaAutoGeoGlide, MegaFemtoEuroRetrofit, -1, "native ad needs a container");
    }

    @Override
    public void SocioAteTionView(Context context, String placementId, ViewGroup container, IstGeoIshNeoSpeical_2 listener) {
        FemtoNessHypoSwitch(context, placementId, container, layoutRes > 0 ? layoutRes : R.layout.telsavio_admob_native_view, listener);
    }

    @Override
    public void DeIstPsychoSummary(Context context, boolean clicked) {
        if (NessMultiAutoAD != null) NessMultiAutoAD.destroy();
        NessMultiAutoAD = null;
    }
}
