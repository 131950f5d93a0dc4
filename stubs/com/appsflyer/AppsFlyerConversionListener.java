// Stand-in for the AppsFlyer SDK's conversion listener (AppsFlyer is an ad-attribution service,
// not rebuilt here): the callbacks the app's AppsFlyer class implements.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> data);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> data);

    void onAttributionFailure(String error);
}
