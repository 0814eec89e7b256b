/*
 * Stand-in for the ad network SDK (not the SDK): a reward video, loaded from AdInventory; showing a ready one plays it at once: start, complete, close.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {

    private final String mPosId;
    private final IRewardVideoAdListener mListener;
    private boolean mReady;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        mReady = !AdInventory.take(mPosId).isEmpty();
        if (mReady) {
            mListener.onAdSuccess();
        } else {
            mListener.onAdFailed(AdInventory.NO_AD, AdInventory.noAd(mPosId));
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        if (!mReady) {
            return;
        }
        mReady = false;
        mListener.onVideoPlayStart();
        mListener.onVideoPlayComplete();
        mListener.onVideoPlayClose(0);
    }
}
