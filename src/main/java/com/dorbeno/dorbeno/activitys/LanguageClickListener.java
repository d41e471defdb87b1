/*
 * Handles a tap in the language list: the row view's tag is stored as the database name, the
 * database is reloaded, and the screen returns to the category list with the settings item and app
 * title restored.
 */
package com.dorbeno.dorbeno.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.dorbeno.ko.R;
import com.dorbeno.dorbeno.database.DatabaseManager;
import com.dorbeno.dorbeno.settings.UserPreferences;

class LanguageClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    LanguageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // set language
        String dbName = view.getTag().toString();
        UserPreferences.getInstance(activity.getApplicationContext()).setDbName(dbName);
        activity.languageList.setVisibility(View.GONE);
        // reload database
        DatabaseManager.getInstance(this.activity.getApplicationContext()).reload();
        // reset ui
        this.activity.loadCategories();
        this.activity.settingsMenuItem.setVisible(true);
        this.activity.getSupportActionBar().setTitle(R.string.app_name);
        this.activity.categoryList.setVisibility(View.VISIBLE);
        // setting grid selecting ended
        this.activity.languageSelecting = false;
    }


}
