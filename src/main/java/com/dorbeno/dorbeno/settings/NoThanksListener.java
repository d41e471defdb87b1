/*
 * Handles the rate dialog's "no thanks" button by storing the rated flag, so RatePrompt's
 * constructor never shows the dialog again.
 */
package com.dorbeno.dorbeno.settings;

import android.content.DialogInterface;

class NoThanksListener implements DialogInterface.OnClickListener {

    final RatePrompt ratePrompt;

    NoThanksListener(RatePrompt ratePrompt) {
        this.ratePrompt = ratePrompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePreferences.getInstance(ratePrompt.context).setRated(true);
    }
}
