/*
 * Handles the rate button by calling openPlayStore, which marks the app rated and opens its store
 * page.
 */
package com.dorbeno.dorbeno.settings;

import android.content.DialogInterface;

class RateNowListener implements DialogInterface.OnClickListener {

    final RatePrompt ratePrompt;

    RateNowListener(RatePrompt ratePrompt) {
        this.ratePrompt = ratePrompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrompt.openPlayStore(ratePrompt.context);
    }
}
