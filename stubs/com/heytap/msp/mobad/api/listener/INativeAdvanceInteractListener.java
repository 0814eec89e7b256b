/*
 * Stand-in for the ad network SDK (not the SDK): told of what happens to a bound native advance ad.
 */
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {
    void onShow();

    void onClick();

    void onError(int code, String msg);
}
