/*
 * Tracks interstitial load state in one static map keyed by ad id. request creates or reuses the
 * entry for an id, marks it requesting with the current time and stores its listener, and isLoaded
 * and isRequesting read it, treating unknown ids as false. After a load, dispatchAll hands the
 * bean to each waiting listener and empties the map, while resetAll clears the flags but keeps the
 * entries.
 */
package com.telsavio.telsavio.ad.platform.is.intersitial;

import android.content.Context;

import com.telsavio.telsavio.ad.bean.AdBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 同步广告状态的管理员
 * 对应单次请求同一{@link InterstitialAd}对象的请求时长限制
 */
public class InterstitialManager {

    /**
     * Created lazily by request and null until then, which getState, dispatchAll and resetAll each
     * check for.
     */
    public static HashMap<String, InterstitialState> states;

    /**
     * 加载成功后，分发对象
     *
     * @param adId     被分发对象的id
     * @param callback 被分发对象的加载回调
     */
    public static void dispatchAll(Context context, AdBean bean, String adId, AdCallbacks.LoadCallback callback, String extra) {
        if (null != states && states.size() != 0) {
            Iterator<Map.Entry<String, InterstitialState>> iter = states.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, InterstitialState> entry = iter.next();
                InterstitialState state = entry.getValue();
                AdManager.LoadListener listener = state.getListener();
                if (null != listener) listener.onLoad(context, bean, adId, callback, extra);
                state.setRequesting(false, 0);
                state.setLoaded(true);
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop, and the map is empty afterwards, so the next request for any id starts
                // from a fresh state.
                iter.remove();
            }
        }
    }

    private static InterstitialState getState(String adId) {
        if (null == states || !states.containsKey(adId)) return null;
        return states.get(adId);
    }

    public static boolean isLoaded(String adId) {
        InterstitialState state = getState(adId);
        if (null == state) return false;
        return state.isLoaded();
    }

    public static boolean isRequesting(String adId) {
        InterstitialState state = getState(adId);
        if (null == state) return false;
        return state.isRequesting();
    }

    /**
     * 重置全部
     */
    public static void resetAll() {
        if (null != states && states.size() != 0) {
            Iterator<Map.Entry<String, InterstitialState>> iter = states.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, InterstitialState> entry = iter.next();
                InterstitialState state = entry.getValue();
                state.setRequesting(false, 0);
                state.setLoaded(false);
            }
        }
    }

    public static void request(String adId, AdManager.LoadListener listener) {
        if (null == states) states = new HashMap<>();
        InterstitialState state = getState(adId);
        if (null == state) {
            state = new InterstitialState();
            states.put(adId, state);
        }
        state.setRequesting(true, System.currentTimeMillis());
        state.setLoaded(false);
        state.setListener(listener);
    }

}
