// Stand-in for the ad SDK's manager, which is not rebuilt here: it logs what it is asked to do.
package com.valdarix.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class DbtAdSdkManager {
    private static final DbtAdSdkManager instance = new DbtAdSdkManager();

    public static DbtAdSdkManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        Log.d("DbtAdSdkManager", "init " + context);
    }

    public void onDestory() {
        Log.d("DbtAdSdkManager", "onDestory");
    }

    public void showSplash(Activity activity) {
        Log.d("DbtAdSdkManager", "showSplash " + activity);
    }
}
