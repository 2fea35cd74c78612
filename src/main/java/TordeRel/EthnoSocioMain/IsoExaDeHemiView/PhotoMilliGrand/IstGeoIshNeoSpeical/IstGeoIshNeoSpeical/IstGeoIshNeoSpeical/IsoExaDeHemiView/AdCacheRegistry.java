/*
 * Keeps one static map from a string key to a RewardedAdEntry, shared by every caller in the
 * process. Only createEntry() creates the map. Until it runs, getEntry() returns null, isLoaded()
 * and isLoading() return false, and setLoading() and release() do nothing.
 */
package TordeRel.EthnoSocioMain.IsoExaDeHemiView.PhotoMilliGrand.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IstGeoIshNeoSpeical.IsoExaDeHemiView;

import java.util.HashMap;
import java.util.Map;

public class AdCacheRegistry {
    private static Map<String, RewardedAdEntry> entries;

    /**
     * Does nothing when the key has no entry. The put stores the same object again.
     */
    public static void setLoading(String key, boolean loading, long loadStartMillis){
        RewardedAdEntry entry = getEntry(key);
        if(entry == null){
            return;
        }
        entry.setLoading(loading,loadStartMillis);
        entries.put(key,entry);
    }

    /**
     * Removes the entry only when its cacheId is null or equals the given one, so a stale cacheId
     * cannot remove an entry from a later load.
     */
    public static void release(String key, String cacheId){
        if(entries == null){
            return;
        }
        if(entries.containsKey(key)){
            RewardedAdEntry entry = entries.get(key);
            if(entry.getCacheId() == null || entry.getCacheId().equals(cacheId)){
                entries.remove(key);
            }
        }
    }

    private static RewardedAdEntry newEntry(){
        return new RewardedAdEntry();

    }

    /**
     * Any entry already under the key is dropped together with its ad and loading state. The
     * caller gets a new, empty entry.
     */
    public static RewardedAdEntry createEntry(String key){
        if(entries == null){
            entries = new HashMap<>();
        }else{
            entries.remove(key);
        }
        RewardedAdEntry entry = newEntry();
        entries.put(key,entry);
        return entry;
    }

    public static boolean isLoaded(String key){
        RewardedAdEntry entry = getEntry(key);
        if(entry == null){
            return false;
        }
        return entry.hasRewardedAd();
    }

    public static boolean isLoading(String key){
        RewardedAdEntry entry = getEntry(key);
        if(entry == null){
            return false;
        }
        return entry.isLoading();
    }

    public static RewardedAdEntry getEntry(String key){
        if(entries == null){
            return null;
        }
        return entries.get(key);
    }
}
