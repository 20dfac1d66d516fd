// Stand-in for the ad SDK's rewarded video (no ad network here): it loads at once and rewards.
package com.valdarix.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.valdarix.ad.listener.DbtVideoListener;

public class DbtVideoAd {
    private final DbtVideoListener listener;
    private boolean ready;

    public DbtVideoAd(Activity activity, DbtVideoListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onVideoAdLoaded();
        });
    }

    public boolean isVideoReady() {
        return ready;
    }

    public void showVideo() {
        listener.onVideoStarted();
        listener.onVideoCompleted();
        listener.onVideoRewarded("coin");
        listener.onVideoAdClosed();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
