// Stand-in for the attribution SDK's conversion listener, which the app registers.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> map);

    void onAttributionFailure(String error);
}
