/*
 * Stand-in for the ad network SDK (not the SDK): told of a reward video's load and play.
 */
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(int code, String msg);

    void onReward(Object... data);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long playedMillis);

    void onAdClick(long playedMillis);

    void onAdFailed(String msg);

    void onLandingPageOpen();

    void onLandingPageClose();
}
