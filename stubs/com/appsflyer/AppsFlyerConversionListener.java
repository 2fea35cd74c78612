// Stand-in for the AppsFlyer SDK's conversion listener (see AppsFlyerLib in this folder).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
