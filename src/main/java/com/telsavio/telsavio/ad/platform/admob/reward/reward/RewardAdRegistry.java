/*
 * Static map from ad unit id to its RewardAdHolder, used to avoid duplicate rewarded loads and to
 * drop a holder once its ad has been used. The map is created on the first create call, and before
 * that every other method returns early, null or false.
 */
package com.telsavio.telsavio.ad.platform.admob.reward.reward;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RewardAdRegistry {
    private static Map<String, RewardAdHolder> holders;

    /**
     * Unknown unit ids are ignored, so a flag can only be set after create.
     */
    public static void setLoading(String adUnitId, boolean loading, long time){
        RewardAdHolder holder = get(adUnitId);
        if(holder == null){
            return;
        }
        holder.setLoading(loading, time);
        holders.put(adUnitId,holder);
    }


    public static void release(String adUnitId, String requestId) {
        if(holders == null){
            return;
        }
        if(!holders.containsKey(adUnitId)){
            return;
        }

        // A holder with no request id never finished a load and is removed for any caller;
        // otherwise only the matching request removes it, so a holder with id "b" survives
        // release(unit, "a").
        RewardAdHolder old = holders.get(adUnitId);
        if (old.getRequestId() == null) {
            holders.remove(adUnitId);
        } else {
            if (old.getRequestId().equals(requestId)) {
                holders.remove(adUnitId);
            }
        }
    }

    private static RewardAdHolder newHolder(){
        return new RewardAdHolder();
    }

    /**
     * Always installs a fresh holder, discarding the previous holder's ad and flags for the unit.
     */
    public static RewardAdHolder create(Context context, String adUnitId){
        if(holders == null){
            holders = new HashMap<>();
        }else {
            holders.remove(adUnitId);
        }
        RewardAdHolder holder = newHolder();
        holders.put(adUnitId, holder);
        return holder;
    }

    public static boolean isLoaded(String adUnitId) {
        RewardAdHolder holder = get(adUnitId);
        if(holder == null){
            return false;
        }
        return holder.isReady();
    }

    public static boolean isLoading(String adUnitId) {
        RewardAdHolder holder = get(adUnitId);
        if(holder ==null){
            return false;
        }
        return holder.isLoading();
    }

    public static RewardAdHolder get(String adUnitId){
        if(holders == null){
            return null;
        }
        return holders.get(adUnitId);
    }
}
