// Stand-in for the ad SDK's rewarded-video listener.
package com.valdarix.ad.listener;

public interface DbtVideoListener {
    void onVideoAdLoaded();

    void onVideoAdFailedToLoad(String error);

    void onVideoStarted();

    void onVideoCompleted();

    void onVideoRewarded(String currencyName);

    void onVideoAdClosed();
}
