/*
 * Builds one AdMob native ad request for a unit id and hands it to a per-unit object that
 * PhotoMilliGrand_2 supplies. The entry method passes TordeRel() and a fixed AdChoices placement
 * to the inner helper. The helper's load returns early on an empty unit id or when either
 * PhotoMilliGrand_2 check on that id is true. Otherwise it sets video and image options, attaches
 * a loaded-ad listener and an event listener, then gives the built AdLoader and a new AdRequest to
 * that per-unit object. A loaded ad reaches the callback through dispatchNativeAd, load errors
 * reach it directly, and clicks, impressions, opens and closes go to every AdListener registered
 * under TordeRel().
 */
package com.telsavio.telsavio.ad.platform.admob.nativead;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.UUID;

/**
 * Loads AdMob native ads for the unit id that TordeRel() returns, wraps each result with
 * this loader's metadata and passes it to the caller's callback.
 */
public abstract class AbstractAdmobNativeLoader extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {

    /**
     * Holds the context, extra and callback from the most recent load() call. The loaded-ad
     * listener uses the values passed to its own load() call, not these fields.
     */
    protected class AdLoaderHelper {
        private Context context;
        private String extra;
        private GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback;

        /**
         * Returns nothing; results arrive later through the AdMob listeners and the callback. Any
         * Throwable thrown while building the request is caught and printed, so the caller and the
         * callback never see it.
         */
        protected void load(@NonNull final Context context, final String adUnitId, final String extra, @NonNull final GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback, int adChoicesPlacement) {
            try {
                this.context = context;
                this.extra = extra;
                // A new random id is made on every call, including calls that return early. The
                // loaded-ad listener captures it, so the wrapped ad and the platform object get
                // the same id.
                final String requestId = UUID.randomUUID().toString();
                // A null or empty unit id returns here without calling the callback. Context and
                // extra are already stored at this point but callback is not, so the callback
                // field can still hold the previous call's value.
                if (TextUtils.isEmpty(adUnitId)) {
                    return;
                }
                this.callback = callback;
                // If MilliHyperNative is true for this unit id, the call returns here and the
                // EnGeoInterInterstitial check below never runs. In either case no request is
                // built and the callback hears nothing.
                if (PhotoMilliGrand_2.MilliHyperNative(adUnitId)) {
                    new StringBuilder().append("admob is loading==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                    return;
                }
                if (PhotoMilliGrand_2.EnGeoInterInterstitial(adUnitId)) {
                    new StringBuilder().append("admob is loaded==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                    return;
                }

                final AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

                // Video starts unmuted only for these ad types
                boolean needStartMuted = !(IstGeoIshNeoSpeical()
                        == 100011 || IstGeoIshNeoSpeical()
                        == 200011
                        || IstGeoIshNeoSpeical()
                        == 700001);
                // Worked case: if IstGeoIshNeoSpeical() returns 100011, the negated test is false,
                // needStartMuted is false and video begins with sound. Any value outside the
                // three, say 1, gives true.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(needStartMuted).build();

                // setRequestMultipleImages(true) asks AdMob for all images of an image asset
                // rather than only the first. The placement comes straight from the argument.
                builder.withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setAdChoicesPlacement(adChoicesPlacement)
                        .setRequestMultipleImages(true)
                        .build());
                // The platform object is looked up once, before the listeners are made, so both
                // listeners and the two calls at the end use the same object.
                final IsoExaDeHemiView_2 platform = PhotoMilliGrand_2.EthnoSocioMain(adUnitId);
                // 创建广告加载器
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // Dispatch runs first, so the callback receives the wrapped ad before the
                        // platform object records the request id and the ad.
                        dispatchNativeAd(context, extra, nativeAd, requestId, callback);
                        platform.EthnoSocioMain(requestId);
                        platform.MilliHyperNative(nativeAd);
                        new StringBuilder().append("admob load successful==;;").append(FulIstMacroFrame()).append(" ;;").append(TordeRel());
                    }
                });
                // Each event below goes to every listener in the map
                // PhotoMilliGrand_2.PhotoMilliGrand returns for TordeRel(), not for the adUnitId
                // argument. The two are equal when load is reached from
                // TionMilliMicroInterstitial.
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        new StringBuilder().append("admob onAdClosed==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                        // When PhotoMilliGrand_2.TordeRel returns null, the close notice is
                        // skipped and only the registered listeners are told.
                        GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 adInsertCloseParam = PhotoMilliGrand_2.TordeRel(TordeRel());
                        if (adInsertCloseParam != null) {
                            adInsertCloseParam.EthnoSocioMain(TionMilliMicroInterstitial_2.EthnoPsychoBroad, FulIstMacroFrame(), TordeRel());
                        }
                        for (AdListener ad : PhotoMilliGrand_2.PhotoMilliGrand(TordeRel()).values()) {
                            ad.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        new StringBuilder().append("admob load error==").append(loadAdError.getMessage()).append(";;").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                        // The callback used here is the one captured when this listener was made,
                        // so a later load() on the same helper does not redirect this failure.
                        if (callback != null) {
                            callback.IsoExaDeHemiView(context, FulIstMacroFrame(), TordeRel(), loadAdError.getCode(), loadAdError.getMessage(), loadAdError.getDomain());
                        }
                        if (loadAdError.getResponseInfo() != null) {
                            loadAdError.getResponseInfo().getResponseId();
                        }
                        for (AdListener ad : PhotoMilliGrand_2.PhotoMilliGrand(TordeRel()).values()) {
                            ad.onAdFailedToLoad(loadAdError);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        new StringBuilder().append("admob onAdClicked==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                        if (TextUtils.isEmpty(extra)) {
                        } else {
                        }
                        // Same lookup as on close; here the notice passes 0 as its last argument.
                        GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 adInsertCloseParam = PhotoMilliGrand_2.TordeRel(TordeRel());
                        if (adInsertCloseParam != null) {
                            adInsertCloseParam.TordeRel(TionMilliMicroInterstitial_2.EthnoPsychoBroad, FulIstMacroFrame(), TordeRel(), 0);
                        }
                        for (AdListener ad : PhotoMilliGrand_2.PhotoMilliGrand(TordeRel()).values()) {
                            ad.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        new StringBuilder().append("admob onAdImpression==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                        if (TextUtils.isEmpty(extra)) {
                        } else {
                        }
                        for (AdListener ad : PhotoMilliGrand_2.PhotoMilliGrand(TordeRel()).values()) {
                            ad.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        new StringBuilder().append("admob onAdOpened==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                        for (AdListener ad : PhotoMilliGrand_2.PhotoMilliGrand(TordeRel()).values()) {
                            ad.onAdOpened();
                        }
                    }
                });
                // Both listeners must be on the builder before build(), since the AdLoader is made
                // from the builder's state at this point. The loader is then handed over before
                // the request.
                platform.EnGeoInterInterstitial(builder.build());
                platform.TordeRel(new AdRequest.Builder().build());
                new StringBuilder().append("admob start load==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        private AdLoaderHelper() {}
    }

    /**
     * A null ad returns without calling the callback. Otherwise the wrap gets the ad with
     * TordeRel(), FulIstMacroFrame() and PhotoMilliGrand(), then the request id and three more
     * getter values. A non-null callback receives the wrap, not the raw NativeAd.
     */
    protected void dispatchNativeAd(@NonNull Context context, String extra, NativeAd nativeAd, String requestId, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback) {
        if (nativeAd==null) {
            return;
        }
        TionMilliMicroInterstitial_2 nativeAdWrap = new TionMilliMicroInterstitial_2();
        nativeAdWrap.GigaIbleMacroReward(nativeAd, TordeRel(), FulIstMacroFrame(), PhotoMilliGrand());
        nativeAdWrap.TeraTransFemtoSummary(EnGeoInterInterstitial());
        nativeAdWrap.NeoTionMonoGrand(requestId);
        nativeAdWrap.ProtoIsoExaHilt(MilliHyperNative());
        nativeAdWrap.MultiItySocioSwitch(IstGeoIshNeoSpeical());
        if (callback != null) {
            callback.IstGeoIshNeoSpeical(context, nativeAdWrap, FulIstMacroFrame(), PhotoMilliGrand());
        }
    }

    /**
     * One helper per loader instance, so every load on this loader shares its stored context,
     * extra and callback, and each load overwrites them.
     */
    protected AdLoaderHelper loader = new AdLoaderHelper();
    /**
     * The ad unit id is TordeRel(), and the AdChoices placement is fixed to
     * IstGeoIshNeoSpeical_2.TordeRel.
     */
    @Override
    public void TionMilliMicroInterstitial(@NonNull Context context, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback, String extra) {
        loader.load(context, TordeRel(), extra, callback, com.telsavio.telsavio.IstGeoIshNeoSpeical_2.TordeRel);
    }
}
