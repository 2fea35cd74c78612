// Stand-in for AppsFlyer's ad revenue module (not served by any registry): it records nothing.
package com.appsflyer.adrevenue;

import android.app.Application;

public class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;

    private AppsFlyerAdRevenue() {
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    /** Whether initialize has been called (stand-in only, for tests). */
    public static boolean isInitialized() {
        return instance != null;
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
