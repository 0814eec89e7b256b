/*
 * Stand-in for the ad network SDK (not the SDK): a native advance ad loader, answering from AdInventory.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

import java.util.List;

public class NativeAdvanceAd {

    private final String mPosId;
    private final INativeAdvanceLoadListener mListener;

    public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        List<INativeAdvanceData> ads = AdInventory.take(mPosId);
        if (ads.isEmpty()) {
            mListener.onAdFailed(AdInventory.NO_AD, AdInventory.noAd(mPosId));
        } else {
            mListener.onAdSuccess(ads);
        }
    }
}
