/*
 * Stand-in for the ad network SDK (not the SDK): an interstitial ad, only named by a field that nothing uses.
 */
package com.heytap.msp.mobad.api.ad;

public class InterstitialAd {
}
