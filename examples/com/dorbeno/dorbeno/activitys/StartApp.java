/*
 * Launches MainActivity through Robolectric and prints the action bar title, then the text of each
 * row in whichever of the three lists is visible. Each row is built fresh from its adapter and
 * flattened by texts, which walks the row's views depth first.
 */
package com.dorbeno.dorbeno.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbeno.ko.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric, and prints what the screen shows: the title and
 * the rows of the visible list. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() takes the activity through creation and resume, so its lists and adapters exist
        // before they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("title: " + activity.getActionBar().getTitle());
        for (int id : new int[] {R.id.lvCategorys, R.id.lvPhrases, R.id.lvLanguasge}) {
            ListView list = activity.findViewById(id);
            ListAdapter adapter = list.getAdapter();
            // Visibility is tested first, so a hidden list prints nothing and its adapter is never
            // asked for a count.
            for (int i = 0; list.getVisibility() == View.VISIBLE && i < adapter.getCount(); i++) {
                System.out.println("  " + texts(adapter.getView(i, null, list)));
            }
        }
    }

    /** The shown texts of a row, left to right. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        // Example: a row holding visible TextViews ENGLISH and > gives "ENGLISH > ", with the
        // trailing space; views that are neither text nor groups, such as images, give nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
