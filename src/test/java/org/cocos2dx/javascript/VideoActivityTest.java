/*
 * Follows VideoActivity's button through one video. The button is disabled with a loading label
 * until the main looper is idled, then enabled with a play label. A click shows the reward toast,
 * and pressing back finishes the activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Test
    public void buttonPlaysTheVideoOnceLoaded() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).create().get();
        // The button is the first view placed in the activity's content frame.
        Button button = (Button) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertFalse(button.isEnabled());
        assertEquals("视频广告加载中..", button.getText().toString());
        ShadowLooper.idleMainLooper();
        assertTrue(button.isEnabled());
        assertEquals("点击播放视频广告", button.getText().toString());
        button.performClick();
        assertEquals("视频播放完毕，可发放奖励", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
