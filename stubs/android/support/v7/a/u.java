package android.support.v7.a;

import android.app.Activity;
import android.support.v7.app.ActionBar;

/**
 * Stand-in for the support library's activity base: a framework Activity whose g() hands on to
 * the framework's action bar, or is null when the window has none.
 */
public class u extends Activity {

    public ActionBar g() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
