/*
 * Sets up the app process. On creation it initializes the common SDK with an app key, turns its
 * logging off, initializes the ad manager and stores itself in a static field. On termination it
 * calls the ad manager's onDestory.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.valdarix.ad.manager.DbtAdSdkManager;
import com.valdarix.common.VALDARIXConfigure;

public class AdApplication extends Application {
    private static AdApplication app = null;
    @Override
    public void onCreate() {
        super.onCreate();
        VALDARIXConfigure.initSDK(this, "APP_KEY_PLACEHOLDER");
        VALDARIXConfigure.setLogEnabled(false);
        DbtAdSdkManager.getInstance().init(this);
        Log.d("AdApplication onCreate", "onCreate");
        app = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        DbtAdSdkManager.getInstance().onDestory();
    }
}
