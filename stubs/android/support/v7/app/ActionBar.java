package android.support.v7.app;

/**
 * Stand-in for the support library's action bar: each call goes to the framework's action bar.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(int titleResId) {
        bar.setTitle(titleResId);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /** Shows or hides the up arrow beside the home icon. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Makes the home icon clickable, so that it reaches onOptionsItemSelected. */
    public void setHomeButtonEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
