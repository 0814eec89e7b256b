/*
 * Stand-in for the ad network SDK (not the SDK): a banner ad, used only by code that nothing calls: it has no view and loads nothing.
 */
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {

    public BannerAd(Activity activity, String posId) {
    }

    public void setAdListener(IBannerAdListener listener) {
    }

    public View getAdView() {
        return null;
    }

    public void loadAd() {
    }
}
