package android.support.v7.app;

/**
 * Stand-in for the support library's action bar: each call goes to the framework's action bar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void a(int titleResId) {
        bar.setTitle(titleResId);
    }

    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows or hides the up arrow beside the home icon. */
    public void a(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Makes the home icon clickable, so that it reaches onOptionsItemSelected. */
    public void b(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
