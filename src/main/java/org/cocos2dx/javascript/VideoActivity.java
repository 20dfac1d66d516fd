/*
 * Test screen with one full-screen button for a rewarded video ad. The button starts disabled with
 * a loading label. The ad listener enables it when the video loads and disables it again if
 * loading fails. A click shows the video only when the ad reports it is ready. A reward shows a
 * toast, and the other events are only logged.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.valdarix.ad.DbtVideoAd;
import com.valdarix.ad.listener.DbtVideoListener;

public class VideoActivity extends Activity {

    private static String TAG = VideoActivity.class.getSimpleName();
    private DbtVideoAd mVideoAd;
    private Button mShowVideoBtn;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mShowVideoBtn = new Button(this);
        mShowVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVideo();
            }
        });
        setContentView(mShowVideoBtn);
        // The button has to exist before this call, because the listener's callbacks update it
        // through setClickState.
        initVideo();

        setClickState(false);

    }
    private void  initVideo(){
        mVideoAd = new DbtVideoAd(this, new DbtVideoListener() {
            @Override
            public void onVideoAdLoaded() {
                Log.d(TAG, "onVideoAdLoaded");
                setClickState(true);
            }
            @Override
            public void onVideoAdFailedToLoad(String error) {
                Log.d(TAG, "onVideoAdFailedToLoad error : " + error);
                // Nothing here starts a new load, so after a failure the button stays disabled
                // with its loading label.
                setClickState(false);
            }
            @Override
            public void onVideoStarted() {
                Log.d(TAG, "onVideoStarted");
            }
            @Override
            public void onVideoCompleted() {
                Log.d(TAG, "onVideoCompleted");
            }
            @Override
            public void onVideoRewarded(String currencyName) {
                Toast.makeText(VideoActivity.this, "视频播放完毕，可发放奖励", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onVideoRewarded");

            }
            @Override
            public void onVideoAdClosed() {
                Log.d(TAG, "onVideoAdClosed");
            }
        });

    }
    private void setClickState(boolean ready) {
        mShowVideoBtn.setText(ready ? "点击播放视频广告" : "视频广告加载中..");
        mShowVideoBtn.setEnabled(ready);
    }

    private void showVideo() {
        // If no ad is ready, the click is ignored without any message.
        if (mVideoAd.isVideoReady()) {
            Log.d(TAG, "show_video");
            mVideoAd.showVideo();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the ad before the superclass call, so the ad sees every activity
        // result.
        mVideoAd.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity at once instead of using the default handling.
        this.finish();
    }
}
