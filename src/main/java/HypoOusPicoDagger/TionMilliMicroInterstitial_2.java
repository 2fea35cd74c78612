/*
 * Keeps cache-storage text under string keys in the private SharedPreferences file cache_storage,
 * opened through the given context on each call. Reads give null for a missing key, and writes and
 * removals report whether they were saved.
 */
package HypoOusPicoDagger;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store of the cache storage ("sp" keys).
 */
public final class TionMilliMicroInterstitial_2 {

    private static final String NAME = "cache_storage";

    private TionMilliMicroInterstitial_2() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String IstGeoIshNeoSpeical(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static boolean EthnoSocioMain(Context context, String key, String value) {
        // commit blocks until the change is written and returns its outcome, which is what this
        // boolean reports.
        return prefs(context).edit().putString(key, value).commit();
    }

    public static boolean TionMilliMicroInterstitial(Context context, String key) {
        return prefs(context).edit().remove(key).commit();
    }

    public static boolean IsoExaDeHemiView(Context context, String key) {
        return prefs(context).contains(key);
    }
}
