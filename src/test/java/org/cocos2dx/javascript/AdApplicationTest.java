/*
 * Checks startup from the manifest: the Application is an AdApplication and is the one
 * UserApp.curApp() returns, creating AppActivity sets its static instance, and onTerminate ends
 * with the ad manager logging onDestory.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.app.Application;

import com.valdarix.common.UserApp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdApplicationTest {
    @Test
    public void startsThroughTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AdApplication);
        assertSame(app, UserApp.curApp());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.instance);
        app.onTerminate();
        var logs = ShadowLog.getLogsForTag("DbtAdSdkManager");
        assertEquals("onDestory", logs.get(logs.size() - 1).msg);
    }
}
