/*
 * Ad cache manager with a lazily created shared instance. DemoTransSuperReward asks each platform
 * ad in PhotoMilliGrand to start, either at once or after its EthnoSocioMain delay. Results come
 * back through IstGeoIshNeoSpeical, which drops cached beans failing DemoCentiSuperMain and then
 * caches the new one. TordeRel takes the first bean that passes DemoCentiSuperMain out of the
 * cache, and IvePhonoAutoPoup calls MacroUltraMain on it. For TordeRel_2 callbacks,
 * IvePhonoAutoPoup adds a wrapper so the EthnoSocioMain event restarts DemoTransSuperReward.
 * NanoUltraUltraDesign builds a platform ad from a position.
 */
package com.telsavio.telsavio.ad.manager;

import GigaMiniNanoRetrofit.IstGeoIshNeoSpeical_2;
import GigaMiniNanoRetrofit.PhotoMilliGrand_2;
import GigaMiniNanoRetrofit.TordeRel_2;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.list.CustomAdCacheList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ad list manager
 */
public class AdCacheManager<T extends com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2> extends IsoExaDeHemiView_2  implements GigaMiniNanoRetrofit.IsoExaDeHemiView_2 {

    private Handler handler = com.telsavio.telsavio.util.EthnoSocioMain_2.IsoExaDeHemiView();
    
    /**
     * Created lazily by getInstance; the public constructors still allow separate instances.
     */
    private static AdCacheManager instance;

    /**
     * Removes each cached bean whose DemoCentiSuperMain check fails, calling
     * PhotoInIshMenu(context, false) on it first; a null cache makes this a no-op.
     */
    private void removeExpired(Context context) {
        List list = IstGeoIshNeoSpeical;
        if(list == null){
            return;
        }
        // A Collections.synchronizedList must be locked by hand while iterating, or a concurrent
        // add could throw ConcurrentModificationException.
        synchronized (list){
            Iterator iterator = IstGeoIshNeoSpeical.iterator();
            while (iterator.hasNext()){
                com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean = (com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2) iterator.next();
                if(!adBean.DemoCentiSuperMain(context)){
                    adBean.PhotoInIshMenu(context,false);
                    iterator.remove();
                }
            }
        }
    }

    public static synchronized AdCacheManager getInstance(){
        if(instance == null){
            instance = new AdCacheManager();
        }
        return instance;
    }

    public AdCacheManager() {
        this(150000);
    }

    public AdCacheManager(int ad_prefetch_time) {
        super(ad_prefetch_time);
    }

    @Override
    public void DemoTransSuperReward(@NonNull final Context context) {
        if(!NeoPrePostTouch(context)){
            return;
        }
        TordeRel = System.currentTimeMillis();
        // Iterating a copy lets PhotoMilliGrand change during the loop without
        // ConcurrentModificationException.
        for(final com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 ad: new CopyOnWriteArrayList<>(PhotoMilliGrand)){
            // Called once per platform ad in the loop, not once per DemoTransSuperReward call.
            refreshPendingAds();
            // A delay of 0 starts the ad now, a positive delay posts the start that many
            // milliseconds later (3000 gives about three seconds), and a negative delay skips the
            // ad.
            if(ad.EthnoSocioMain() == 0){
                ad.DemoTransSuperReward(context,this);
            }else if(ad.EthnoSocioMain() > 0){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ad.DemoTransSuperReward(context,AdCacheManager.this);
                    }
                }, ad.EthnoSocioMain());
            }
        }
    }

    /**
     * calls TionMilliMicroInterstitial() on every registered PhotoMilliGrand_2 listener
     */
    void refreshPendingAds() {
        if(IsoExaDeHemiView == null){
            return;
        }
        // Iterating a copy lets listeners be added or removed while they are being notified.
        for(GigaMiniNanoRetrofit.IsoExaDeHemiView_2 listItem : new CopyOnWriteArrayList<>(IsoExaDeHemiView)){
            if(listItem instanceof PhotoMilliGrand_2){
                ((PhotoMilliGrand_2) listItem).TionMilliMicroInterstitial();
            }
        }
    }

    @Override
    public void IsoExaDeHemiView(Context context, String name, String method, int retcode, String action, String extack) {
        PostMultiDeView(context,name,method,retcode,action,extack);
    }

    @Override
    public void IstGeoIshNeoSpeical(Context context, com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean, String name, int retcode) {
        // Creating the list under this object's lock means concurrent first results all end up in
        // one shared list.
        synchronized (this) {
            if(IstGeoIshNeoSpeical == null){
                IstGeoIshNeoSpeical = Collections.synchronizedList(new CustomAdCacheList());
            }
        }
        // Stale beans are pruned before the add, so the incoming bean itself is not checked here.
        removeExpired(context);
        IstGeoIshNeoSpeical.add(adBean);
        TechnoPetaAction(context,adBean,name,retcode);
    }

    @Override
    public void IvePhonoAutoPoup(@NonNull final Context context, final String ad_unit_id, final IstGeoIshNeoSpeical_2 callback) {
        // When PostMultiDeView reports false, nothing is taken from the cache.
        if( !com.telsavio.telsavio.IstGeoIshNeoSpeical_2.PostMultiDeView()){
            return;
        }
        // Only TordeRel_2 callbacks are wrapped; any other callback goes straight to the bean.
        if(callback instanceof TordeRel_2) {
            TordeRel_2 interstitialAdCallback = new TordeRel_2() {

                @Override
                public void DemoTransSuperReward(String name, String className, String message) {
                    ((TordeRel_2) callback).DemoTransSuperReward(name, className, message);
                }

                @Override
                public void EnGeoInterInterstitial(String name, String className, String message) {
                    callback.EnGeoInterInterstitial(name, className, message);
                }

                @Override
                public void EthnoSocioMain(String name, String className, String message) {
                    callback.EthnoSocioMain(name, className, message);
                    // After forwarding, starts a new DemoTransSuperReward round for the same
                    // context.
                    AdCacheManager.this.DemoTransSuperReward(context);
                }

                @Override
                public void FulIstMacroFrame(String name, String className, String message) {
                    ((TordeRel_2) callback).FulIstMacroFrame(name, className, message);
                }

                @Override
                public void PhotoMilliGrand(String name, String className, String message) {
                    callback.PhotoMilliGrand(name, className, message);
                }
            };
            // A null result, from an empty cache or no bean passing the check, means the callback
            // is never handed to a bean.
            com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean = TordeRel(context);
            if (adBean != null) {
                adBean.MacroUltraMain(context, ad_unit_id, interstitialAdCallback);
            }
        }else{
            com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean = TordeRel(context);
            if (adBean != null) {
                adBean.MacroUltraMain(context, ad_unit_id, callback);
            }
        }
    }

    @Override
    public com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 TordeRel(@NonNull Context context) {
        if( !com.telsavio.telsavio.IstGeoIshNeoSpeical_2.PostMultiDeView()){
            return null;
        }
        // Quick unlocked empty check; the real scan happens under the list's lock below.
        if(IstGeoIshNeoSpeical == null || IstGeoIshNeoSpeical.size() == 0){
            return null;
        }
        synchronized (IstGeoIshNeoSpeical){
            Iterator iterator = IstGeoIshNeoSpeical.iterator();
            while (iterator.hasNext()){
                com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2 adBean = (com.telsavio.telsavio.ad.bean.IsoExaDeHemiView_2) iterator.next();
                // Both branches remove the bean and call PhotoInIshMenu(context, true); a passing
                // bean is returned at once, and failing ones are discarded on the way. For a cache
                // of [failing, passing, passing], the first two are removed, the second is
                // returned and the third stays.
                if(adBean.DemoCentiSuperMain(context)){
                    adBean.PhotoInIshMenu(context,true);
                    iterator.remove();
                    return adBean;
                }else{
                    adBean.PhotoInIshMenu(context,true);
                    iterator.remove();
                }
            }
        }
        return null;
    }

    @Override
    public com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 NanoUltraUltraDesign(final AutoScriboBanner.IsoExaDeHemiView_2 adPosition) {
        final com.telsavio.telsavio.ad.platform.IsoExaDeHemiView_2 platformAd;
        // Only type 150001, with an EthnoSocioMain value that passes the
        // TionMilliMicroInterstitial_2 check, yields a platform ad; any other position returns
        // null.
        if (adPosition.TionMilliMicroInterstitial() != 150001
                || !com.telsavio.telsavio.util.TionMilliMicroInterstitial_2.IstGeoIshNeoSpeical(adPosition.EthnoSocioMain())) {
            platformAd = null;
        } else {
            platformAd = new com.telsavio.telsavio.ad.platform.admob.reward.interstitial.IstGeoIshNeoSpeical_2();
        }
        if (platformAd == null) {
            return null;
        }
        // Copies each value of the position onto the new platform ad before it is returned.
        platformAd.NanoUltraUltraDesign(adPosition.EthnoSocioMain());
        platformAd.PhotoInIshMenu(adPosition.PhotoMilliGrand());
        platformAd.PostMultiDeView(adPosition.TionMilliMicroInterstitial());
        platformAd.TechnoPetaAction(adPosition.EnGeoInterInterstitial());
        platformAd.DemoCentiSuperMain(adPosition.IstGeoIshNeoSpeical());
        platformAd.IvePhonoAutoPoup(adPosition.TordeRel());
        platformAd.IousNessDeciPoup(adPosition.IsoExaDeHemiView());
        return platformAd;
    }
}
