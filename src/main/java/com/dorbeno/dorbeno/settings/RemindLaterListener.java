/*
 * Handles the "another time" button by calling remindLater, which makes the prompt due one day
 * from now.
 */
package com.dorbeno.dorbeno.settings;

import android.content.DialogInterface;

class RemindLaterListener implements DialogInterface.OnClickListener {

    final RatePrompt ratePrompt;

    RemindLaterListener(RatePrompt ratePrompt) {
        this.ratePrompt = ratePrompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ratePrompt.remindLater();
    }
}
