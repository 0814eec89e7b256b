/*
 * Stand-in for the ad network SDK (not the SDK): why a native ad load failed.
 */
package com.heytap.msp.mobad.api.params;

public class NativeAdError {

    private final String mMsg;

    public NativeAdError(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
