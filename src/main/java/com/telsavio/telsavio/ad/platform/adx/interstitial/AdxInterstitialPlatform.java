/*
 * Loads Ad Manager interstitials for one configured placement and wraps each result as an
 * AdxInterstitialAd for the shared ad layer. TionMilliMicroInterstitial passes the placement id
 * TordeRel() to the inner AdLoader, which refuses to start while AdxInterstitialManager reports
 * that placement as loading or loaded. A started load resets the holder, marks it loading and tags
 * it with a fresh UUID. The callback then either builds the ad in handleAdLoaded and stores it in
 * the holder or reports the failure, and clears the loading mark in both cases. The listener set
 * through EthnoTeleExaGlide hears when a request starts.
 */
package com.telsavio.telsavio.ad.platform.adx.interstitial;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import java.util.UUID;

public class AdxInterstitialPlatform extends com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 {

    private class AdLoader {
        /**
         * 加载广告
         */
        private void load(@NonNull Context context,
                          String placementId,
                          String location,
                          @NonNull GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
            // An empty placement or a null context returns without calling any listener.
            if (TextUtils.isEmpty(placementId) || context == null) {
                return;
            }

            // isLoading is true for at most 10 seconds after the mark, so a lost callback blocks
            // new loads only that long.
            boolean isLoading =
                    AdxInterstitialManager.isLoading(placementId);
            if (isLoading) {
                new StringBuilder()
                        .append("adx is loading==").append(FulIstMacroFrame())
                        .append(" ;;").append(placementId);
                // 如果加载中了，那么不允许重复加载
                return;
            }
            // A holder that already has an ad blocks new loads until it is removed or reset, e.g.
            // by AdxInterstitialAd.PhotoInIshMenu.
            boolean isLoaded =
                    AdxInterstitialManager.isLoaded(placementId);
            if (isLoaded) {
                new StringBuilder()
                        .append("adx is loaded==").append(FulIstMacroFrame())
                        .append(" ;;").append(placementId);
                // 如果加载完了，那么不允许重复加载
                return;
            }

            // The UUID ties this request to the holder and to the wrapped ad, so removeHolder can
            // tell the holder of this request from one made by a later request.
            String requestId = UUID.randomUUID().toString();
            AdxInterstitialHolder holder =
                    AdxInterstitialManager.resetHolder(context, placementId);
            // Marks the request as in flight so repeated loads for this placement are skipped.
            AdxInterstitialManager.setLoading(
                    placementId,
                    true,
                    System.currentTimeMillis()
            );

            AdManagerInterstitialAdLoadCallback adMobLoadCallback = new AdManagerInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AdManagerInterstitialAd adManagerInterstitialAd) {
                    new StringBuilder()
                            .append("adx loaded successful ==").append(FulIstMacroFrame())
                            .append(" ;;").append(placementId);
                    // The listener gets the wrapped ad before the holder records the request id
                    // and ad, so during that call isLoaded for this placement is still false.
                    handleAdLoaded(
                            context,
                            adManagerInterstitialAd,
                            location,
                            requestId,
                            listener
                    );

                    holder.setRequestId(requestId);
                    holder.setAd(adManagerInterstitialAd);

                    AdxInterstitialManager.setLoading(
                            placementId,
                            false,
                            0
                    );
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // If no error object is given, the listener receives code 0 and empty message
                    // and domain.
                    int code = 0;
                    String error = "";
                    String domain = "";
                    if (loadAdError != null) {
                        code = loadAdError.getCode();
                        com.telsavio.telsavio.ad.report.IsoExaDeHemiView_2.IsoExaDeHemiView.IstGeoIshNeoSpeical();
                        error = loadAdError.getMessage();
                        domain = loadAdError.getDomain();
                    }
                    new StringBuilder()
                            .append("adx loaded failed ==").append(FulIstMacroFrame())
                            .append(" ;;").append(placementId)
                            .append(";;").append("errorCode=").append(code)
                            .append(";;").append("errorInfo==").append(error)
                            .append(";;").append("domain==").append(domain)
                            .append(";;").append(String.valueOf(loadAdError.getResponseInfo()));

                    if (listener != null) {
                        listener.IsoExaDeHemiView(
                                context,
                                FulIstMacroFrame(),
                                TordeRel(),
                                code,
                                error,
                                domain
                        );
                    }

                    // Clearing the mark without setting an ad leaves the placement neither loading
                    // nor loaded, so the next TionMilliMicroInterstitial call starts a new
                    // request.
                    AdxInterstitialManager.setLoading(
                            placementId,
                            false,
                            0
                    );
                }
            };

            // If building the request or starting the load throws, the error is only printed and
            // the loading mark set above stays, blocking new loads for this placement until it
            // ages past 10 seconds.
            try {
                AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
                // The request uses TordeRel() while the map key is placementId. From
                // TionMilliMicroInterstitial these are the same value.
                holder.load(
                        context,
                        TordeRel(),
                        adRequest,
                        adMobLoadCallback
                );
                // The start event is sent only after load returned without throwing.
                if (interstitialListener != null) {
                    interstitialListener.IsoExaDeHemiView(
                            context,
                            FulIstMacroFrame(),
                            TordeRel()
                    );
                }
                new StringBuilder()
                        .append("adx start load==").append(FulIstMacroFrame())
                        .append(" ;;").append(placementId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private AdLoader adLoader = new AdLoader();
    private GigaMiniNanoRetrofit.TionMilliMicroInterstitial_2 interstitialListener;

    /**
     * Without this listener, loads still run but no start event is sent.
     */
    @Override
    public void EthnoTeleExaGlide(GigaMiniNanoRetrofit.TionMilliMicroInterstitial_2 listener) {
        interstitialListener = listener;
    }

    @Override
    public void TionMilliMicroInterstitial(@NonNull Context context,
                                           GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener,
                                           String location) {
        // The placement key used for the holder map is always TordeRel().
        adLoader.load(context, TordeRel(), location, listener);
    }


    /**
     * A null ad returns without calling the listener. Otherwise the new AdxInterstitialAd takes
     * this platform's placement, name, index, request id and further settings, so its later calls
     * use the values in force when the ad loaded.
     */
    private void handleAdLoaded(
            @NonNull Context context,
            AdManagerInterstitialAd adManagerInterstitialAd,
            String location,
            String requestId,
            GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listener) {
        if (adManagerInterstitialAd == null) {
            return;
        }
        AdxInterstitialAd adAdxInterstitialAd = new AdxInterstitialAd();
        adAdxInterstitialAd.GigaIbleMacroReward(
                adManagerInterstitialAd,
                TordeRel(),
                FulIstMacroFrame(),
                PhotoMilliGrand()
        );

        adAdxInterstitialAd.TeraTransFemtoSummary(
                EnGeoInterInterstitial()
        );

        adAdxInterstitialAd.NeoTionMonoGrand(requestId);
        adAdxInterstitialAd.ProtoIsoExaHilt(
                MilliHyperNative()
        );
        adAdxInterstitialAd.MultiItySocioSwitch(
                IstGeoIshNeoSpeical()
        );

        if (listener != null) {
            listener.IstGeoIshNeoSpeical(context,
                    adAdxInterstitialAd,
                    FulIstMacroFrame(),
                    PhotoMilliGrand()
            );
        }
    }

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial;
    }

    /**
     * This value is both the placement id sent with the request and the key of the holder map.
     */
    @Override
    public String TordeRel() {
        return IsoExaDeHemiView;
    }
}
