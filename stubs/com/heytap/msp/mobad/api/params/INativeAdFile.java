/*
 * Stand-in for the ad network SDK (not the SDK): one file of an ad, such as its image or logo.
 */
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
