package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valdarix.common.UserApp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdApplicationTest {
    @Test
    public void startsThroughTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AdApplication);
        assertSame(app, UserApp.curApp());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, AppActivity.instance);
    }
}
