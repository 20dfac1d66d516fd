/*
 * Receives the outcome of an attribution request for a shared attribution map and a weakly held
 * context. On success, ˎ merges the new entries into that map, saves it, then passes it to
 * AppsFlyerLib.access$2400. On failure, ˋ saves and reports the message only when AppsFlyerLib.ͺ
 * is non-null.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$1 implements p.a {
    private AppsFlyerLib appsFlyerLib;
    private Map attributionData;
    private WeakReference<Context> contextReference;

    AppsFlyerLib$1(AppsFlyerLib appsFlyerLib, Map map, WeakReference<Context> weakReference) {
        this.appsFlyerLib = appsFlyerLib;
        this.attributionData = map;
        this.contextReference = weakReference;
    }

    @Override
    public final void ˎ(Map<String, String> map) {
        // Incoming values overwrite entries with the same key, and the stored map object itself is
        // changed.
        for (String str : map.keySet()) {
            this.attributionData.put(str, map.get(str));
        }
        saveAttribution(this.attributionData);
        AppsFlyerLib.access$2400(this.attributionData);
    }

    @Override
    public final void ˋ(String str) {
        if (AppsFlyerLib.ͺ != null) {
            saveAttribution(this.attributionData);
            AppsFlyerLib.ͺ.onAttributionFailure(str);
        }
    }

    private void saveAttribution(Map map) {
        // If the context has been garbage-collected nothing is saved, but the callers still go on.
        if (this.contextReference.get() != null) {
            Context context = this.contextReference.get();
            AppsFlyerLib.access$2000(context, "deeplinkAttribution", new JSONObject(map).toString());
        }
    }
}
