/*
 * Stand-in for the ad network SDK (not the SDK): a native ad loader, answering from AdInventory.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public class NativeAd {

    private final String mPosId;
    private final INativeAdListener mListener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        List<INativeAdData> ads = AdInventory.take(mPosId);
        if (ads.isEmpty()) {
            mListener.onAdFailed(new NativeAdError(AdInventory.noAd(mPosId)));
        } else {
            mListener.onAdSuccess(ads);
        }
    }
}
