/*
 * Click handler for the +1 footer button that launches the supplied intent and records the outcome
 * in user preferences.
 */
package com.dorbeno.dorbeno.activitys;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.plus.PlusOneButton;
import com.dorbeno.dorbeno.settings.UserPreferences;

class PlusOneListener implements PlusOneButton.OnPlusOneClickListener {
    final MainActivity activity;

    PlusOneListener(MainActivity activity) {
        this.activity = activity;
    }
		
    @Override
    public void onPlusOneClick(Intent data) {
        try {
            // On success the flag is stored as true; if starting the intent throws, the flag is
            // stored as false and the button is hidden.
            activity.startActivityForResult(data, 0);
            UserPreferences.getInstance(activity.getApplicationContext()).setGooglePlus(true);
        } catch (Exception e) {
            activity.plusOneButton.setVisibility(View.GONE);
            UserPreferences.getInstance(activity.getApplicationContext()).setGooglePlus(false);
        }
    }
}
