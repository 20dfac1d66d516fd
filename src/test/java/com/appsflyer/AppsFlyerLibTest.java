/*
 * Robolectric tests of AppsFlyerLib$1 used as a p.a: each test calls one of its methods, then
 * checks what lands in the "appsflyer-data" prefs under deeplinkAttribution and what the
 * registered conversion listener receives.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerLibTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final StringBuilder heard = new StringBuilder();
    /**
     * Starts from a mutable HashMap copy of media_source=ad, since Map.of alone is immutable, and
     * a weak reference to the test application.
     */
    private final p.a callback = new AppsFlyerLib$1(null, new HashMap<>(Map.of("media_source", "ad")), new WeakReference<>(context));

    {
        // AppsFlyerLib.ͺ is static, and JUnit builds a new test object for each test, so this
        // block points it at the current test's heard.
        AppsFlyerLib.ͺ = new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                heard.append(new JSONObject(map));
            }

            @Override
            public void onAttributionFailure(String error) {
                heard.append(error);
            }
        };
    }

    private String saved() {
        return context.getSharedPreferences("appsflyer-data", 0).getString("deeplinkAttribution", null);
    }

    @Test
    public void deepLinkDataIsMergedSavedAndHandedOn() {
        callback.ˎ(Map.of("campaign", "spring"));
        // Parsing the saved value back into a Map makes this check ignore key order; the string
        // comparison below then requires the listener to have seen exactly the saved JSON.
        assertEquals(Map.of("media_source", "ad", "campaign", "spring"), new Gson().fromJson(saved(), Map.class));
        assertEquals(saved(), heard.toString());
    }

    @Test
    public void failureSavesTheDataAndTellsTheListener() {
        callback.ˋ("no link");
        assertEquals("{\"media_source\":\"ad\"}", saved());
        assertEquals("no link", heard.toString());
    }
}
