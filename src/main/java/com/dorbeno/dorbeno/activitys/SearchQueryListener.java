/*
 * Search box listener that queries the selected category's phrases again on every text change and
 * on submit, returning true so the search view treats the event as handled.
 */
package com.dorbeno.dorbeno.activitys;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;

    SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }

    public void submitSearch(String kewyword) {
        this.activity.loadPhrases(kewyword);
    }

    @Override
    public boolean onQueryTextChange(String kewyword) {
        this.submitSearch(kewyword);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String kewyword) {
        this.submitSearch(kewyword);
        return true;
    }


}
