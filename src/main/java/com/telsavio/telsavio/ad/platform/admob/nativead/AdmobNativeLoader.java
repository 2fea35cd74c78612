/*
 * Requests AdMob native ads for the unit id TordeRel() returns, with video starting with sound,
 * multiple images requested and an AdChoices placement set by the constructor. The entry method
 * calls the inner helper's load, which returns early on an empty unit id or when either
 * PhotoMilliGrand_2 check on it is true. Otherwise load builds an AdLoader with a loaded-ad
 * listener and an event listener and hands it, with a new AdRequest, to the object
 * PhotoMilliGrand_2 returns for that unit. A loaded ad is wrapped in an EnGeoInterInterstitial_2
 * and given to the callback, and load errors go to the callback with the SDK's code, message and
 * domain. Ad events go to every AdListener registered under TordeRel().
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

public class AdmobNativeLoader extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2<EnGeoInterInterstitial_2> {

    /**
     * Keeps context, extra and callback from the latest load() call. The loaded-ad listener uses
     * the values passed to its own load() call, not these fields.
     */
    protected class AdLoaderHelper {
        private Context context;
        private String extra;
        private GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback;

        /**
         * The placement is not a parameter: the outer adChoicesPlacement field is read while
         * options are built, so whatever it holds then is used. Throwables are caught and printed
         * and never reach the caller or the callback.
         */
        protected void load(@NonNull final Context context, final String adUnitId, final String extra, @NonNull final GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback) {
            try {
                this.context = context;
                this.extra = extra;
                // A fresh id is made on every call, even when the call returns early. The
                // loaded-ad listener captures it for both the wrap and the platform object.
                final String requestId = UUID.randomUUID().toString();
                // A null or empty unit id returns without calling the callback. Context and extra
                // have already been overwritten, but the callback field keeps its previous value.
                if (TextUtils.isEmpty(adUnitId)) {
                    return;
                }
                this.callback = callback;
                // A true result from either check returns before any builder exists, so no request
                // is made and the callback gets nothing.
                if (PhotoMilliGrand_2.MilliHyperNative(adUnitId)) {
                    new StringBuilder().append("admob is loading==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                    return;
                }
                if (PhotoMilliGrand_2.EnGeoInterInterstitial(adUnitId)) {
                    new StringBuilder().append("admob is loaded==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
                    return;
                }

                final AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

                // Always false, so native video from this loader always starts with sound.
                boolean needStartMuted = false;
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(needStartMuted).build();

                // setRequestMultipleImages(true) asks for all images of an image asset rather than
                // only the first. The media aspect ratio constant is passed to the SDK as written.
                builder.withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setAdChoicesPlacement(adChoicesPlacement)
                        .setRequestMultipleImages(true)
                        .setMediaAspectRatio(3)
                        .build());
                // The platform object is looked up once, so both listeners and the final hand-off
                // share it.
                final IsoExaDeHemiView_2 platform = PhotoMilliGrand_2.EthnoSocioMain(adUnitId);
                // 创建广告加载器
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        // The callback gets the wrapped ad before the platform object records the
                        // request id and the ad.
                        dispatchNativeAd(context, extra, nativeAd, requestId, callback);
                        platform.EthnoSocioMain(requestId);
                        platform.MilliHyperNative(nativeAd);
                        new StringBuilder().append("admob load successful==;;").append(FulIstMacroFrame()).append(" ;;").append(TordeRel());
                    }
                });
                // Events go to the listener map for TordeRel(), not for adUnitId. The two match
                // when the call comes from TionMilliMicroInterstitial.
                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        new StringBuilder().append("admob onAdClosed==").append(FulIstMacroFrame()).append(" ;;").append(adUnitId);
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
                        // The callback is the one captured for this request, so a later load() on
                        // the same helper does not redirect this failure.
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
                        GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 adInsertCloseParam = PhotoMilliGrand_2.TordeRel(TordeRel());
                        if (adInsertCloseParam != null) {
                            // The click notice passes 0 as its final argument, and a null lookup
                            // skips it.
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
                        // Impressions also notify the object that PhotoMilliGrand_2.TordeRel
                        // returns; a null result skips only that notice, not the listener loop.
                        GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2 adInsertCloseParam = PhotoMilliGrand_2.TordeRel(TordeRel());
                        if (adInsertCloseParam != null) {
                            adInsertCloseParam.IsoExaDeHemiView(TionMilliMicroInterstitial_2.EthnoPsychoBroad, FulIstMacroFrame(), TordeRel());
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
                // The builder is built only after both listeners are set. The loader is handed
                // over before the request.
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
     * A null ad returns silently. Otherwise the wrap carries the ad, TordeRel(),
     * FulIstMacroFrame(), PhotoMilliGrand(), the request id and three further getter values, and
     * only a non-null callback receives it.
     */
    protected void dispatchNativeAd(@NonNull Context context, String extra, NativeAd nativeAd, String requestId, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback) {
        if (nativeAd==null) {
            return;
        }
        EnGeoInterInterstitial_2 nativeAdWrap = new EnGeoInterInterstitial_2();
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
     * One helper per instance, so every load on this loader overwrites its stored fields.
     */
    protected AdLoaderHelper loader = new AdLoaderHelper();
    @Override
    public void TionMilliMicroInterstitial(@NonNull Context context, GigaMiniNanoRetrofit.IsoExaDeHemiView_2 callback, String extra) {
        loader.load(context, TordeRel(), extra, callback);
    }

    /**
     * With no argument, the placement defaults to IstGeoIshNeoSpeical_2.TordeRel.
     */
    public AdmobNativeLoader() {
        super();
        adChoicesPlacement  = com.telsavio.telsavio.IstGeoIshNeoSpeical_2.TordeRel;
    }

    /**
     * The helper reads this field on every load instead of taking a copy at construction.
     */
    private int adChoicesPlacement;
    /**
     * This constructor sets only the placement. super() runs implicitly, and the loader field is
     * initialized before this body, just as in the no-argument constructor.
     */
    public AdmobNativeLoader(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
    }
}
