/*
 * Static entry points that forward calls to the running activity through AppActivity.instance,
 * most of them logging under the "aircraft" tag first. Every method except the banner pair
 * dereferences that static field, so AppActivity must exist before any of them is called.
 * openBanner and closeBanner do nothing. The two verification-code methods only post a log line,
 * and they ignore the token and the code.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class SdkTool {
    public static void closeBanner() {

    }

    public static void openBanner() {

    }
    public static void dbtLogin(){
        Log.d("aircraft", "dbtLogin");
        AppActivity.instance.dbtLogin();
    }
    //播放视频广告:
    public static void playVideo(int tag) {
        Log.d("aircraft", "playVideo");
        AppActivity.instance.playVideo(tag);
    }

    public static void notifySeedItem(String uid, String itemId, String name) {
        Log.d("aircraft", "notifySeedItem");
        AppActivity.instance.notifySeedItem(uid, itemId, name);
    }

    /**
     * Returns nothing, so any uuid has to come back through the activity, not from this call.
     */
    public static void getUuid() {
        AppActivity.instance.getUuid();
    }

    public static void enterUserAgreeMent() {
        Log.d("aircraft", "enterUserAgreeMent");
        AppActivity.instance.enterUserAgreeMent();
    }

    public static void enterPrivacy() {
        Log.d("aircraft", "enterPrivacy");
        AppActivity.instance.enterPrivacy();
    }

    public static void buyProduct(String productId, String orderId, String priceType, String privateField, float price) {
        Log.d("aircraft", "buyProduct");
        AppActivity.instance.buyProduct(productId, orderId, priceType, privateField, price);
    }

    public static void vibrate(int timeInMill) {
        Log.d("aircraft", "vibrate");
        AppActivity.instance.vibrate(timeInMill);
    }


    public static void getVerificationCode(final String mobile, final String token) {
        // Posted with runOnUiThread, so the log is written later when the call comes from another
        // thread. Only mobile is used.
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("aircraft", "getVerificationCode" + mobile);
            }
        });
    }

    public static void submitVerificationCode(final String mobile, final String code, final String token) {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("aircraft", "submitVerificationCode" + mobile);
            }
        });
    }

    public static void playSplashAd() {
        AppActivity.instance.playSplashAd();
    }
}
