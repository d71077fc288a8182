/*
 * Stand-in for the ad service's listener (the ad SDK is not served here): the callbacks a banner
 * makes, each doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
