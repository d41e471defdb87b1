/*
 * Keeps the rating prompt's state in the default shared preferences: a "rate" flag and an
 * "interval" time, in Unix seconds, at which the prompt becomes due.
 */
package com.dorbeno.dorbeno.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class RatePreferences {
    private SharedPreferences prefs;
    private static RatePreferences instance;

    private RatePreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static RatePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new RatePreferences(context);
        }
        return instance;
    }

    public long getRemindTime() {
        // When no time is stored, it is set ten days ahead and saved. For example, a first read at
        // t seconds stores t + 864000.
        long interval = prefs.getLong("interval", -1);
        if (interval == -1) {
            interval = System.currentTimeMillis() / 1000L + (86400 * 10);
            setRemindTime(interval);
        }
        return interval;
    }

    public void setRemindTime(Long remindTime) {
        prefs.edit().putLong("interval", remindTime).apply();
    }

    public void setRated(boolean rated) {
        prefs.edit().putBoolean("rate", rated).apply();
    }

    public boolean isRated() {
        return prefs.getBoolean("rate", false);
    }

}
