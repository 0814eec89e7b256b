/*
 * Stand-in for the ad network SDK (not the SDK): the options of a reward video load. The stand-in
 * answers a load at once, so the fetch timeout has nothing to bound and is not kept.
 */
package com.heytap.msp.mobad.api.params;

public class RewardVideoAdParams {

    public static class Builder {

        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
