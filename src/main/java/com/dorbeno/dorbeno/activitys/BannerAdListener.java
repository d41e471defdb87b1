/*
 * Banner listener that, once the banner has loaded, makes it visible and starts loading the
 * interstitial that loadAds created but did not load.
 */
package com.dorbeno.dorbeno.activitys;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class BannerAdListener extends AdListener {
    final MainActivity activity;

    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }
		
    @Override
    public void onAdLoaded() {
        // set visible
        this.activity.adView.setVisibility(View.VISIBLE);
        // reload interstitial
        AdRequest adRequest = new AdRequest.Builder()
            .build();
        this.activity.interstitialAd.loadAd(adRequest);
    }
}
