/*
 * Decides whether to ask the user to rate the app, and builds that dialog. Constructing a
 * RatePrompt shows the dialog only when the app is not yet rated and the stored remind time has
 * passed. The three buttons hand off to listener classes that read the context field: rate opens
 * the store page, no thanks marks the app rated, and later moves the remind time one day ahead.
 * All times are Unix seconds.
 */
package com.dorbeno.dorbeno.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dorbeno.ko.R;

public class RatePrompt {

    Context context;

    public RatePrompt(Context context) {
        this.context = context;
        // The first construction makes getRemindTime store a time ten days out, so nothing is
        // shown before then.
        if (!RatePreferences.getInstance(context).isRated() && isRatePromptDue()) show();
    }

    static public void openPlayStore(Context context) {
        // The flag is set before launching, so the prompt stays hidden even when no app can open
        // the link.
        RatePreferences.getInstance(context).setRated(true);
        final String appPackageName = context.getPackageName();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + appPackageName));
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No store app handles the link.
            e.printStackTrace();
        }
    }

    private Boolean isRatePromptDue() {
        long ratePromptInterval = RatePreferences.getInstance(context).getRemindTime();
        // The prompt is due only once the stored time is strictly earlier than now.
        return ratePromptInterval < System.currentTimeMillis() / 1000L;
    }

    final void remindLater() {
        // 86400 seconds is one day from now.
        long interval = System.currentTimeMillis() / 1000L + 86400;
        RatePreferences.getInstance(context).setRemindTime(interval);
    }

    public void show() {
        // Converts 8 dp to pixels for the screen's density; the value pads all four sides of the
        // message.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        TextView messageTextView = new TextView(context);
        messageTextView.setTextSize(18);
        messageTextView.setTextColor(Color.BLACK);
        messageTextView.setPadding(margin, margin, margin, margin);

        // Frames the message with blank lines and puts a row of five star characters below it.
        String ratingText = "\n" + context.getString(R.string.rate_text) +
                "\n" + "\u2605\u2605\u2605\u2605\u2605" + "\n";

        messageTextView.setText(ratingText);
        messageTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        alertDialogBuilder.setView(messageTextView);
        alertDialogBuilder.setTitle(context.getString(R.string.rate_title));
        alertDialogBuilder.setPositiveButton(context.getString(R.string.rate_this_app), new RateNowListener(this));
        alertDialogBuilder.setNegativeButton(context.getString(R.string.no_thanks), new NoThanksListener(this));
        alertDialogBuilder.setNeutralButton(context.getString(R.string.another_time), new RemindLaterListener(this));
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.setOnShowListener(new RateDialogShowListener(this, dialog));
        dialog.show();
    }
}
