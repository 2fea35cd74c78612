/*
 * Loads rewarded interstitial ads, with AdCacheRegistry making sure each key has at most one load
 * in flight or one ad kept. RewardedLoadTask skips keys that are already loading or loaded.
 * Otherwise it creates a fresh entry, marks it loading and starts the SDK load, using the same
 * string as both registry key and ad unit id. On success the ad is wrapped and handed to the
 * listener, then stored in the entry under a random tag, and the loading flag is cleared. On
 * failure the flag is cleared and the listener gets the error.
 */
package TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IsoExaDeHemiView;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.UUID;

public class RewardedAdLoader extends TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.IstGeoIshNeoSpeical.IsoExaDeHemiView {
    /**
     * The task keeps no state of its own. All load state lives in AdCacheRegistry under the key,
     * so loaders that use the same key share it.
     */
    private RewardedLoadTask loadTask = new RewardedLoadTask();

    @Override
    public String TordeRel() {
        return IsoExaDeHemiView_4;
    }

    @Override
    public String FulIstMacroFrame() {
        return TionMilliMicroInterstitial_3;
    }

    @Override
    public void TionMilliMicroInterstitial(@NonNull Context context, com.telsavio.telsavio.listener.IsoExaDeHemiView adListener, String adScenes) {
        // TordeRel() becomes the registry key, and the same string is later passed as the
        // ad unit id.
        loadTask.loadAd(context,adScenes,TordeRel(),adListener);
    }

    /**
     * Uses the TionMilliMicroInterstitial class from this package, not the wrapper used by
     * InterstitialLoader. It fills the wrapper with the ad, this loader's inherited values and the
     * per-load tag. A null ad skips the listener.
     */
    private void deliverLoaded(@NonNull Context context, String adScenes, RewardedInterstitialAd ad, String cacheId, com.telsavio.telsavio.listener.IsoExaDeHemiView adListener) {
        if (ad == null) return;
        TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IsoExaDeHemiView.TionMilliMicroInterstitial adLoader = new TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IsoExaDeHemiView.TionMilliMicroInterstitial();
        adLoader.PolyIsmBioContent(ad, TordeRel(), FulIstMacroFrame(), PhotoMilliGrand());
        adLoader.PhonoPreGeoFrame(EnGeoInterInterstitial());
        adLoader.BiPhonoOxiInterstitial(MilliHyperNative());
        adLoader.TeraTransFemtoSummary(IstGeoIshNeoSpeical());
        adLoader.OctoMentUnGrand(cacheId);
        if(adListener != null){
            adListener.IsoExaDeHemiView(context,adLoader,FulIstMacroFrame(),PhotoMilliGrand());
        }
    }

    private class RewardedLoadTask{
        private void loadAd(@NonNull final Context context, String adScenes, final String cacheId, @NonNull final com.telsavio.telsavio.listener.IsoExaDeHemiView adListener){
            // A null or empty key returns without any listener call.
            if(TextUtils.isEmpty(cacheId)){
                return;
            }
            try{
                // A load that has been marked loading for more than ten seconds no longer blocks a
                // new one, because isLoading() treats it as stale.
                if(AdCacheRegistry.isLoading(cacheId)){
                    String message="admob reward is loading==" + FulIstMacroFrame() + " ;;" + cacheId;
                    return;
                }
                // An ad already kept under the key ends the call here, and the listener is not
                // called again.
                if(AdCacheRegistry.isLoaded(cacheId)){
                    String message="admob reward is loaded==" + FulIstMacroFrame() + " ;;" + cacheId;
                    return;
                }
                // A new tag is made for each load. It becomes both the wrapper's cacheId and the
                // entry's cacheId, which is the value AdCacheRegistry.release() compares against.
                final String tagId = UUID.randomUUID().toString();
                // The callbacks capture this entry object, so they write into it even if the key
                // later gets a new entry. The setLoading() calls look the key up again each time.
                final RewardedAdEntry entry = AdCacheRegistry.createEntry(cacheId);
                AdCacheRegistry.setLoading(cacheId,true,System.currentTimeMillis());
                RewardedInterstitialAdLoadCallback callback = new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        String message="admob loaded successful ==" + FulIstMacroFrame() + " ;;" + cacheId;
                        // The ad is delivered before the entry stores it, so inside the listener
                        // isLoaded(key) is still false and isLoading(key) still true.
                        deliverLoaded(context,adScenes,ad,tagId,adListener);
                        entry.setRewardedAd(ad);
                        entry.setCacheId(tagId);
                        AdCacheRegistry.setLoading(cacheId,false,0);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        String message="admob loaded failed ==" + FulIstMacroFrame() + " ;;" + cacheId + ";;errorCode=" + loadAdError.getMessage() + ";;;;domain=="+loadAdError.getDomain();
                        // The failed entry stays in the registry without an ad, so isLoaded() is
                        // false and the next call creates a new entry.
                        AdCacheRegistry.setLoading(cacheId,false,0);
                        if(adListener != null){
                            // The listener gets FulIstMacroFrame() as the name and TordeRel() as
                            // the id.
                            adListener.TionMilliMicroInterstitial(context,FulIstMacroFrame(),TordeRel(),loadAdError.getCode(),loadAdError.getMessage(),loadAdError.getDomain());
                        }
                        if(loadAdError.getResponseInfo() != null){
                            String responseId = loadAdError.getResponseInfo().getResponseId();
                        }
                        if(loadAdError.getCode() == TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.PhotoMilliGrand.IsoExaDeHemiView.IsoExaDeHemiView.IstGeoIshNeoSpeical()){
                        }
                    }
                };
                String message="admob start load==" + FulIstMacroFrame() + " ;;" + cacheId;
                // The registry key doubles as the ad unit id for the SDK request.
                entry.load(context, cacheId, new AdRequest.Builder().build(), callback);
            }catch (Exception e){
                e.printStackTrace();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }
}
