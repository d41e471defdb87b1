/*
 * Listener set on the first interstitial in loadAds; closing that ad makes the activity build and
 * load a replacement interstitial.
 */
package com.dorbeno.dorbeno.activitys;

import com.google.android.gms.ads.AdListener;

class AdCloseReloadListener extends AdListener {
    final MainActivity activity;

    AdCloseReloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Reload
        try {
            this.activity.reloadInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
