package AutoThermoContent;

import android.content.Context;

/**
 * Stores whether the user's consent allows personalised ads, so it holds across starts.
 */
public class TionMilliMicroInterstitial_2 {
    private static final String PREFS = "telsavio_consent";
    private static final String KEY = "personalized_ads";

    public static void IsoExaDeHemiView(Context context, boolean personalized) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, personalized).apply();
    }

    public static boolean isPersonalized(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }
}
