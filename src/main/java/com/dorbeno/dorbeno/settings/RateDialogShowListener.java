/*
 * Gives the rate dialog's three buttons the theme text color.
 */
package com.dorbeno.dorbeno.settings;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.dorbeno.ko.R;

class RateDialogShowListener implements DialogInterface.OnShowListener {

    final RatePrompt prompt;
    final AlertDialog dialog;

    RateDialogShowListener(RatePrompt _prompt, AlertDialog dialog) {
        this.prompt = _prompt;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Runs from the show listener because AlertDialog creates its buttons only when the dialog
        // is shown; before that getButton has nothing to return.
        int textColor = ColorUtils.resolveColor(prompt.context, R.color.theme_color);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(textColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(textColor);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(textColor);
    }
}
