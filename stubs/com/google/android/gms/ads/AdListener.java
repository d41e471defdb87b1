package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener: onAdLoaded() hears that an ad loaded, onAdClosed()
 * that it was closed.
 */
public abstract class AdListener {

    /**
     * There are only two callbacks, unlike the real listener, which also has onAdOpened.
     */
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
