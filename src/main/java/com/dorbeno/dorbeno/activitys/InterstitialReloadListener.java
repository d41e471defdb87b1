/*
 * Listener set on each interstitial built by reloadInterstitial; closing one builds another, so
 * every later interstitial is replaced after it is dismissed.
 */
package com.dorbeno.dorbeno.activitys;

import com.google.android.gms.ads.AdListener;

class InterstitialReloadListener extends AdListener {
    final MainActivity activity;

    InterstitialReloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Reload ad
        try {
            this.activity.reloadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
