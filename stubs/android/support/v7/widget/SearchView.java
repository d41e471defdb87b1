package android.support.v7.widget;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for the support library's search view: the framework's SearchView, whose query field
 * also answers to the app's search_src_text id, as the support library's merged resources make it.
 */
public class SearchView extends android.widget.SearchView {

    /**
     * This is the only constructor, unlike the support class, which also takes an AttributeSet for
     * inflation.
     */
    public SearchView(Context context) {
        super(context);
        int frameworkId = Resources.getSystem().getIdentifier("search_src_text", "id", "android");
        findViewById(frameworkId).setId(context.getResources().getIdentifier("search_src_text", "id", context.getPackageName()));
    }

    /** The framework's listener under the support name, so that the framework view calls it. */
    public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
    }
}
