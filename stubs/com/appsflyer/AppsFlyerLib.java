// Stand-in for the attribution SDK's main class. No anonymous class here: it would clash with AppsFlyerLib$1.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    public static AppsFlyerConversionListener ͺ;

    static void access$2000(Context context, String key, String value) {
        context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static void access$2400(Map map) {
        if (ͺ != null) {
            ͺ.onAppOpenAttribution(map);
        }
    }
}
