/*
 * Item-click handler for the category list that stores the tapped category on the activity and
 * then opens it.
 */
package com.dorbeno.dorbeno.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.dorbeno.dorbeno.adapter.CategoryAdapter;
import com.dorbeno.dorbeno.model.Category;

class CategoryClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final CategoryAdapter adapter;

    CategoryClickListener(MainActivity activity, CategoryAdapter adapterP) {
        this.activity = activity;
        this.adapter = adapterP;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // selecet category
        this.activity.selectedCategory = (Category)this.adapter.getItem(position);
        this.activity.openCategory();
    }

}
