/*
 * Drives AppActivity through SdkTool and checks the effects: scripts sent to the JS bridge, ad,
 * pay and login calls, vibration and opened pages. The results are read back from Robolectric's
 * log, vibrator and started-intent shadows. The bridge logs each script under its class name, so
 * most checks read the last message logged under a tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";
    private AppActivity activity;

    @Before
    public void setUp() {
        // Only create() runs here; the video test relies on the ad not being ready until the main
        // looper is idled.
        activity = Robolectric.buildActivity(AppActivity.class).create().get();
    }

    private String lastLog(String tag) {
        var logs = ShadowLog.getLogsForTag(tag);
        // Takes the newest message, and throws IndexOutOfBoundsException if nothing was logged
        // under that tag.
        return logs.get(logs.size() - 1).msg;
    }

    // toUri(0) leaves out the action only when it is ACTION_VIEW
    private String startedUri() {
        return shadowOf(activity).getNextStartedActivity().toUri(0);
    }

    @Test
    public void getUuidHandsOnOneUuid() {
        SdkTool.getUuid();
        String first = lastLog(BRIDGE);
        SdkTool.getUuid();
        // 36 characters of hex digits and dashes, the form that UUID.toString() produces.
        assertTrue(first.matches("SdkTool\\.onUuid\\('[0-9a-f-]{36}'\\)"));
        // The second call must reuse the stored value rather than make a new one.
        assertEquals(first, lastLog(BRIDGE));
    }

    @Test
    public void playVideoFailsBeforeLoadAndRewardsAfter() {
        SdkTool.playVideo(3);
        assertEquals("SdkTool.onVideoFailed(3)", lastLog(BRIDGE));
        // Idling lets the ad finish loading, so the second call is rewarded with the same tag.
        ShadowLooper.idleMainLooper();
        SdkTool.playVideo(3);
        assertEquals("SdkTool.onVideoRewarded(3)", lastLog(BRIDGE));
    }

    @Test
    public void vibrateVibrates() {
        SdkTool.vibrate(200);
        assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void enterPagesOpenTheirUrls() {
        SdkTool.enterPrivacy();
        assertEquals("https://example.com/privacy", startedUri());
        SdkTool.enterUserAgreeMent();
        assertEquals("https://example.com/agreement", startedUri());
    }

    @Test
    public void buyProductAndLoginTellTheGame() {
        SdkTool.buyProduct("gem", "order-1", "1", "", 6f);
        // Payment returns false and login yields no user, so both calls report failure.
        assertEquals("SdkTool.onBuyProduct('order-1', false)", lastLog(BRIDGE));
        SdkTool.dbtLogin();
        assertEquals("SdkTool.onLoginFailed()", lastLog(BRIDGE));
    }

    @Test
    public void seedItemAndSplashReachTheSdk() {
        SdkTool.notifySeedItem("u1", "i1", "sword");
        assertEquals("notifySeedItem u1 i1 sword", lastLog("DbtPayManager"));
        SdkTool.playSplashAd();
        assertEquals("showSplash " + activity, lastLog("DbtAdSdkManager"));
    }

    @Test
    public void verificationCodesAreLogged() {
        SdkTool.getVerificationCode("138", "t");
        // Each call logs its own name followed by the phone number under the tag aircraft.
        assertEquals("getVerificationCode138", lastLog("aircraft"));
        SdkTool.submitVerificationCode("138", "1234", "t");
        assertEquals("submitVerificationCode138", lastLog("aircraft"));
    }
}
