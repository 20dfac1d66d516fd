/*
 * Fills UserApp's shared static state: initSDK stores the application that UserApp.curApp()
 * returns, and setLogEnabled switches UserApp.LogD on or off.
 */
package com.valdarix.common;

import android.app.Application;
import android.content.Context;

public class VALDARIXConfigure {
    public static void initSDK(Context context, String appKey) {
        UserApp.app = (Application) context.getApplicationContext();
    }

    public static void setLogEnabled(boolean enabled) {
        UserApp.logEnabled = enabled;
    }
}
