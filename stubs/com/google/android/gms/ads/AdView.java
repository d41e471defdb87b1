package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner: a plain view whose load reports at once that an ad loaded.
 */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // A load never fails here, unlike the real AdView, which may call onAdFailedToLoad.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /** Nothing runs here to resume. */
    public void resume() {
    }

    /** Nothing is held here to free. */
    public void destroy() {
    }
}
