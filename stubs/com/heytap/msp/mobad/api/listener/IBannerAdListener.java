/*
 * Stand-in for the ad network SDK (not the SDK): told of a banner ad's load, show, close and click.
 */
package com.heytap.msp.mobad.api.listener;

public interface IBannerAdListener {
    void onAdReady();

    void onAdShow();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdClose();

    void onAdClick();
}
