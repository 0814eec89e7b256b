/*
 * Stand-in for the ad network SDK (not the SDK): the options of a reward video load.
 */
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {

    final long mFetchTimeout;

    RewardVideoAdParams(long fetchTimeout) {
        mFetchTimeout = fetchTimeout;
    }

    public static class Builder {

        private long mFetchTimeout;

        public Builder setFetchTimeout(long fetchTimeout) {
            mFetchTimeout = fetchTimeout;
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams(mFetchTimeout);
        }
    }
}
