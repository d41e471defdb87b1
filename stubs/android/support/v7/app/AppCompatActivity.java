package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base: a framework Activity whose
 * getSupportActionBar() hands on to the framework's action bar, or is null when the window has none.
 */
public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // Gives a new wrapper on each call, unlike the support library, which keeps one bar.
        return bar == null ? null : new ActionBar(bar);
    }
}
