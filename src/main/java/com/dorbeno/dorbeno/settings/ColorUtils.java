/*
 * Looks up a color resource, using ContextCompat on API 23 and later and the older
 * Resources.getColor call before that.
 */
package com.dorbeno.dorbeno.settings;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class ColorUtils {

    public static int resolveColor(Context context, int colorResId) {
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = ContextCompat.getColor(context, colorResId);
        } else {
            //noinspection deprecation
            color = context.getResources().getColor(colorResId);
        }
        return color;
    }

}
