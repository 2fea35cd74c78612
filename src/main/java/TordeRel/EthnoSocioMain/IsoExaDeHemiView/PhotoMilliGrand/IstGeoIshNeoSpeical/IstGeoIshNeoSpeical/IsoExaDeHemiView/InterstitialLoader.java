/*
 * Loads one interstitial ad unit through the Google Mobile Ads SDK and reports the outcome. load()
 * records a start time and sends a default request. On success it wraps the ad in an
 * IstGeoIshNeoSpeical_2, passes that to the listener, keeps the ad so isAdReady() turns true, and
 * reports the elapsed time through TionMilliMicroInterstitial.MilliHyperNative. On failure it
 * reports the elapsed time through one of two TionMilliMicroInterstitial methods and passes the
 * error to the listener. requestStartMillis is shared by load(), both callbacks, isRequestFresh()
 * and setInterstitialAd(), and 0 there means no start time is recorded.
 */
package TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IsoExaDeHemiView;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.PhotoMilliGrand.TionMilliMicroInterstitial;

public class InterstitialLoader {
    private String unitId;
    private String unitName;
    private String cacheId;
    /**
     * Passed unchanged to the wrapper and to the listener when an ad loads.
     */
    private int weight;
    private long requestStartMillis = 0L;

    public InterstitialLoader(String unitId,String unitName, String cacheId, int weight){
        this.unitId = unitId;
        this.unitName = unitName;
        this.cacheId = cacheId;
        this.weight = weight;
    }

    /**
     * A null ad does nothing, so the listener is never called. The wrapper gets this loader's
     * unitId, unitName and weight, then the cacheId argument.
     */
    private void notifyLoaded(@NonNull Context context, final InterstitialAd ad, String cacheId, com.telsavio.telsavio.listener.IsoExaDeHemiView adListener) {
        if (ad == null) return;
        IstGeoIshNeoSpeical_2 adLoader = new IstGeoIshNeoSpeical_2();
        adLoader.PolyIsmBioContent(ad, unitId, unitName, weight);
        adLoader.OctoMentUnGrand(cacheId);
        if(adListener != null){
            adListener.IsoExaDeHemiView(context,adLoader,unitName,weight);
        }
    }

    /**
     * Set only by onAdLoaded or setInterstitialAd(), so isAdReady() stays false until one of them
     * runs.
     */
    private InterstitialAd interstitialAd;
    public boolean isAdReady(){
        return interstitialAd != null;
    }

    public String getCacheId(){
        return cacheId;
    }

    public void setRequestStartMillis(long requestStartMillis){
        this.requestStartMillis = requestStartMillis;
    }

    /**
     * The request counts as fresh for 10000 ms after it starts. For example, a start at 1,000,000
     * checked at 1,009,500 gives 9,500 and true, while a check at 1,010,001 gives false. Once the
     * stamp is reset to 0, the difference is the whole current epoch time, so the result is false.
     */
    public boolean isRequestFresh(){
        return System.currentTimeMillis() - requestStartMillis <= 10000;
    }

    public void load(@NonNull final Context context, String adScenes, @NonNull final com.telsavio.telsavio.listener.IsoExaDeHemiView adListener) {
        // Any earlier stamp is overwritten, so only the latest request is timed.
        requestStartMillis = System.currentTimeMillis();
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                String message="admob loaded successful ==" + unitName + " ;;" + unitId;
                // The listener is called before interstitialAd is assigned on the next line, so
                // isAdReady() still returns false inside the listener.
                notifyLoaded(context,ad,cacheId,adListener);
                interstitialAd = ad;
                // If the load starts at 5,000 and finishes at 7,300, the duration is 2,300 ms. If
                // the stamp was cleared meanwhile, for example by setInterstitialAd(), the
                // duration is 0.
                long duration = requestStartMillis == 0 ? 0 : System.currentTimeMillis() - requestStartMillis;
                TionMilliMicroInterstitial.MilliHyperNative("admob",context,unitId,unitName,duration,cacheId,adScenes);
                // Clearing the stamp makes isRequestFresh() false and marks the request as
                // finished.
                requestStartMillis = 0;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Errors whose code equals IstGeoIshNeoSpeical() go to EthnoSocioMain. All other
                // errors go to TordeRel, with the same elapsed time.
                if(loadAdError != null && loadAdError.getCode() == TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.PhotoMilliGrand.IsoExaDeHemiView.IsoExaDeHemiView.IstGeoIshNeoSpeical()){
                    TionMilliMicroInterstitial.EthnoSocioMain("admob",context,unitId,unitName,
                            requestStartMillis == 0 ? 0 : System.currentTimeMillis() - requestStartMillis,cacheId,adScenes,
                            loadAdError.getMessage(),loadAdError.getCode());
                }else{
                    TionMilliMicroInterstitial.TordeRel("admob",context,unitId,unitName,
                            requestStartMillis == 0 ? 0 : System.currentTimeMillis() - requestStartMillis,cacheId,adScenes,
                            loadAdError.getMessage(),loadAdError.getCode());
                }
                // The failure path resets the stamp after reporting, just like the success path.
                requestStartMillis = 0;
                String str = "admob loaded failed ==" + unitName + " ;;" + unitId + ";;errorCode="+loadAdError.getCode()+";;errorInfo=="
                        + loadAdError.getMessage() + ";;domain=="+loadAdError.getDomain() +";;"+String.valueOf(loadAdError.getResponseInfo());
                if(adListener != null){
                    // The listener gets unitName before unitId, followed by the error's code,
                    // message and domain.
                    adListener.TionMilliMicroInterstitial(context,unitName,unitId,loadAdError.getCode(),loadAdError.getMessage(),loadAdError.getDomain());
                }
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,unitId, adRequest, callback);
    }

    /**
     * This also clears the start time, so a callback still in flight reports a duration of 0.
     */
    public void setInterstitialAd(InterstitialAd interstitialAd){
        this.interstitialAd = interstitialAd;
        requestStartMillis = 0;
    }
}
