/*
 * Holds the single process-wide store of ad creatives and per-platform configs, and decides
 * whether a given ad may be shown. EnGeoInterInterstitial supplies creatives: it starts one server
 * fetch and otherwise falls back to the stored local copy. EthnoSocioMain picks the creatives
 * configured for a platform. Show limits live in CacheStore under keys built as prefix +
 * "platformId_cid" + suffix, which MilliHyperNative checks. Both lists are synchronized wrappers,
 * and multi-step work on them holds the list's own lock.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPlatformConfig;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;
import com.telsavio.telsavio.server.CreativeResponse;
import com.telsavio.telsavio.util.FulIstMacroFrame_2;
import com.telsavio.telsavio.cache.CacheKeys;
import com.telsavio.telsavio.cache.CacheStore;
import com.telsavio.telsavio.server.Api;
import com.telsavio.telsavio.server.ApiResponse;
import com.telsavio.telsavio.server.ApiService;

import MentReIshPseudoViewSwitch.ApiConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EthnoSocioMain_2 {
    /**
     * Store key under which the last server reply is saved and from which the fallback copy is
     * read.
     */
    private static final String EthnoSocioMain = "file_key_telsavio_push_local_config";

    private List<TelsaVioPushBean> pushBeans = Collections.synchronizedList(new ArrayList<TelsaVioPushBean>());
    private List<TelsavioSenseConfigBean> senseConfigs = Collections.synchronizedList(new ArrayList<TelsavioSenseConfigBean>());
    private boolean initialized;

    private long lastUpdateTime;

    private com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 listener;

    private void resetPushCache(String key){
        String prefix = CacheKeys.spAdPrefix;
    }

    /**
     * Returns the config list of the first entry whose platform id matches, or null when none
     * does.
     */
    private List<TelsaVioPlatformConfig> findPlatformConfigs(int type){
        synchronized (senseConfigs) {
            if(senseConfigs == null){
                return null;
            }
            for(TelsavioSenseConfigBean config : senseConfigs){
                if(config.getPlatformId() == type){
                    return  config.getPlafromConfigs();
                }
            }
        }
        return null;
    }


    public static synchronized EthnoSocioMain_2 IstGeoIshNeoSpeical(){
        return SingletonHolder.INSTANCE;
    }

    private EthnoSocioMain_2(){

    }

    private void saveLastShowTime(String key){
        CacheStore.put(CacheKeys.spAdPrefix + key + "_last_show_time", System.currentTimeMillis());
    }
    private int getClickCount(String key){
        return CacheStore.getInt(CacheKeys.spAdPrefix + key + "_click_count", 0);

    }

    public void DemoCentiSuperMain(String key) {
        String prefix = CacheKeys.spAdPrefix;
    }

    /**
     * Builds the key shared by all per-ad counters; for example, platform 3 and cid "abc" give
     * "3_abc".
     */
    public String DemoTransSuperReward(int pfid,String cid) {
        return pfid+"_"+cid;
    }

    /**
     * Returns the in-memory creatives when any exist. Otherwise it starts the one-time fetch and
     * loads the stored reply for this call, while the fetch callback fills the list separately.
     */
    public List<TelsaVioPushBean> EnGeoInterInterstitial(Context context) {
        if (pushBeans != null && pushBeans.size()>0) {
            return pushBeans;
        }

        NeoPrePostTouch(context);

        CreativeResponse bean = CacheStore.get(EthnoSocioMain, null, CreativeResponse.class);
        if (bean != null && bean.creatives != null && bean.creatives.size()>0) {
            synchronized (pushBeans) {
                // Rechecked under the lock so stored creatives are not added on top of a list the
                // fetch callback has already filled.
                if (pushBeans.isEmpty()) {
                    pushBeans.addAll(bean.creatives);
                }
            }
        }

        return pushBeans;
    }

    /**
     * Returns the creatives whose cid equals an adId in the platform's configs, in config order,
     * after copying each config's weight onto the shared bean. Returns null when there are no
     * configs or no creatives, and an empty list when nothing matches. A bean matched by two
     * configs appears twice and keeps the later weight.
     */
    public List<TelsaVioPushBean> EthnoSocioMain(int platformId) {
        List<TelsaVioPlatformConfig> configs = findPlatformConfigs(platformId);
        if(configs == null || configs.size()==0){
            return null;
        }

        List<TelsaVioPushBean> result = new ArrayList<>();

        synchronized (pushBeans) {
            if (pushBeans == null || pushBeans.size() == 0 ) {
                return null;
            }
            for(int i=0; i<configs.size(); i++){
                for(int j=0;j<pushBeans.size();j++) {
                    TelsaVioPushBean bean = pushBeans.get(j);
                    if (configs.get(i).getAdId().equals(bean.getCid())) {
                        bean.setWeight(configs.get(i).getWeight());
                        result.add(bean);
                    }
                }
            }
        }

        return result;

    }

    public void EthnoTeleExaGlide(String cacheKey) {
        saveLastShowTime(cacheKey);
        resetPushCache(cacheKey);
    }

    /**
     * displayInterval is in minutes: 2.0 gives 120000 ms, so an ad shown 100000 ms ago gives false
     * and one shown 130000 ms ago gives true. A key never shown reads 0, so the result is true.
     */
    public boolean FulIstMacroFrame(String cacheKey,double displayInterval) {
        long lastShowTime = CacheStore.getLong(CacheKeys.spAdPrefix + cacheKey + "_last_show_time", 0L);
        long now = System.currentTimeMillis();
        long internval = (long) (displayInterval * 60000.0);
        if (now - lastShowTime  > internval) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks run in order: the interval since the last show, then the stored show count, then the
     * click count, and the first failure returns false. With maxDisplayCountPerSession 3, a stored
     * count of 3 rejects the ad even after the interval has passed.
     */
    public boolean MilliHyperNative(int platformId,String cid, double displayInterval, int maxDisplayCountPerSession,int maxClickCount) {
        String key = DemoTransSuperReward(platformId,cid);
        if (!FulIstMacroFrame(key,displayInterval)) {
            return false;
        }
        int showCount = TordeRel(key);
        if (showCount >= maxDisplayCountPerSession) {
            return false;
        }
        int clickCount = getClickCount(key);
        if(clickCount >= maxClickCount){
            return false;
        }

        return true;
    }

    /**
     * 预先下载图片
     * @param context
     */
    public void NanoUltraUltraDesign(final Context context) {
        if (pushBeans == null || pushBeans.size() == 0) {
            return;
        }
        List<TelsaVioPushBean> snapshot;
        synchronized (pushBeans) {
            // Copies under the lock so the prefetch loop does not hold it or see concurrent
            // changes.
            snapshot = new ArrayList<>(pushBeans);
        }
        for (TelsaVioPushBean bean : snapshot) {
            FulIstMacroFrame_2.TeraTransFemtoSummary(context, bean.getLogoUrl(), true);
        }
    }

    public void NeoPrePostTouch(Context context) {
        if(initialized)
            return;

        // Set before the request is sent, so a failed request is not retried during this process.
        initialized = true;

        Map<String, String> params = new HashMap<>();
        params.put("count","10");
        // The creatives and their platforms come from the ad server; the reply is kept as the local copy.
        ApiService.getInstance().request(context, ApiConfig.CREATIVE_URL, params, AutoScriboBanner.TordeRel_2.class, new Api.Callback<AutoScriboBanner.TordeRel_2>() {
            @Override
            public void onResult(ApiResponse<AutoScriboBanner.TordeRel_2> result) {
                // A failed or empty reply leaves both lists and the stored copy unchanged.
                if (!result.isSuccess() || result.getData() == null) return;
                TechnoPetaAction(result.getData());
                CacheStore.put(EthnoSocioMain, result.getData());
            }
        });
    }

    public void PostMultiDeView(com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 listener){
        this.listener = listener;
    }

    public com.telsavio.telsavio.listener.IstGeoIshNeoSpeical_2 TionMilliMicroInterstitial(){
        return this.listener;
    }

    public int TordeRel(String key){
        return CacheStore.getInt(CacheKeys.spAdPrefix + key + "_show_count", 0);
    }

    /**
     * Replaces both lists with the reply's contents; a null reply or sub-list leaves that list
     * empty. Each list changes under its own lock, so the two are not swapped together.
     */
    public void TechnoPetaAction(AutoScriboBanner.TordeRel_2 bean) {

        synchronized (pushBeans) {
            if (pushBeans != null) {
                pushBeans.clear();
            } else {
                pushBeans = Collections.synchronizedList(new ArrayList<TelsaVioPushBean>());
            }
            if (bean != null
                    && bean.getTelsavioPushBeans() != null ) {
                pushBeans.addAll(bean.getTelsavioPushBeans());
            }
        }

        synchronized (senseConfigs){
            if (senseConfigs != null) {
                senseConfigs.clear();
            } else {
                senseConfigs = Collections.synchronizedList(new ArrayList<TelsavioSenseConfigBean>());
            }
            if (bean != null && bean.getTelsavioSenseConfigBeans() != null) {
                senseConfigs.addAll(bean.getTelsavioSenseConfigBeans());
            }
        }
    }


    private static class SingletonHolder{
        private static final EthnoSocioMain_2 INSTANCE = new EthnoSocioMain_2();
    }
}
