/*
 * Android activity whose public methods call the ad, pay and login SDKs and answer the game by
 * evaluating SdkTool.* scripts through Cocos2dxJavascriptJavaBridge. onCreate publishes the
 * activity in the static instance and builds the rewarded-video ad. playVideo stores a tag, and
 * the reward callback later sends that tag back, so playVideo only works after onCreate.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import com.valdarix.ad.DbtVideoAd;
import com.valdarix.ad.listener.DbtVideoListener;
import com.valdarix.ad.manager.DbtAdSdkManager;
import com.valdarix.login.DbtLoginManager;
import com.valdarix.pay.DbtPayManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.UUID;

public class AppActivity extends Activity {
    private static final String USER_AGREEMENT_URL = "https://example.com/agreement";
    private static final String PRIVACY_URL = "https://example.com/privacy";
    /**
     * Static handle to the most recently created activity, set in onCreate.
     */
    public static AppActivity instance;
    private DbtVideoAd mVideoAd;
    /**
     * Tag of the video being shown, echoed by onVideoRewarded; only the latest tag passed to a
     * successful playVideo is kept.
     */
    private int mVideoTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Only the reward callback talks to the game; for example, after playVideo(3) it evaluates
        // SdkTool.onVideoRewarded(3).
        mVideoAd = new DbtVideoAd(this, new DbtVideoListener() {
            @Override
            public void onVideoAdLoaded() {
            }
            @Override
            public void onVideoAdFailedToLoad(String error) {
            }
            @Override
            public void onVideoStarted() {
            }
            @Override
            public void onVideoCompleted() {
            }
            @Override
            public void onVideoRewarded(String currencyName) {
                evalString("SdkTool.onVideoRewarded(" + mVideoTag + ")");
            }
            @Override
            public void onVideoAdClosed() {
            }
        });
    }

    public void playVideo(int tag) {
        // The tag is stored only when a video is shown, so a failed call leaves the earlier tag in
        // place and reports the failure with the caller's tag instead.
        if (mVideoAd.isVideoReady()) {
            mVideoTag = tag;
            mVideoAd.showVideo();
        } else {
            evalString("SdkTool.onVideoFailed(" + tag + ")");
        }
    }

    public void getUuid() {
        // The UUID is kept in the private prefs file "AppActivity" under "uuid", so it is made
        // once and reused until the app data is cleared.
        SharedPreferences preferences = getSharedPreferences("AppActivity", MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory prefs already hold the
            // value, so a second call at once still sees the same UUID.
            preferences.edit().putString("uuid", uuid).apply();
        }
        evalString("SdkTool.onUuid('" + uuid + "')");
    }

    public void enterUserAgreeMent() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(USER_AGREEMENT_URL)));
    }

    public void enterPrivacy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)));
    }

    public void vibrate(int timeInMill) {
        // The int is widened to vibrate(long), whose argument is a duration in milliseconds.
        getSystemService(Vibrator.class).vibrate(timeInMill);
    }

    public void buyProduct(String productId, String orderId, String priceType, String privateField, float price) {
        // The pay call's boolean result is reported to the game at once, together with orderId.
        boolean paid = DbtPayManager.getInstance().pay(this, productId, orderId, priceType, privateField, price);
        evalString("SdkTool.onBuyProduct('" + orderId + "', " + paid + ")");
    }

    public void dbtLogin() {
        String userId = DbtLoginManager.getInstance().login(this);
        // A null user id means failure; any other value is passed to onLoginSuccess in quotes.
        evalString(userId != null ? "SdkTool.onLoginSuccess('" + userId + "')" : "SdkTool.onLoginFailed()");
    }

    public void notifySeedItem(String uid, String itemId, String name) {
        DbtPayManager.getInstance().notifySeedItem(uid, itemId, name);
    }

    public void playSplashAd() {
        DbtAdSdkManager.getInstance().showSplash(this);
    }

    private void evalString(String script) {
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }
}
