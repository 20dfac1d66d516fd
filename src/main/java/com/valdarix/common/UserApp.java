/*
 * Static holder for the current Application and a debug-log switch, which stay null and false
 * until VALDARIXConfigure sets them.
 */
package com.valdarix.common;

import android.app.Application;
import android.util.Log;

public class UserApp {
    static Application app;
    static boolean logEnabled;

    public static Application curApp() {
        return app;
    }

    public static void LogD(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }
}
