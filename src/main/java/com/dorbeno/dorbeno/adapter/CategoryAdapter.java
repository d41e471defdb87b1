/*
 * Supplies list rows for categories, each showing the upper-cased name followed by " >" and an
 * icon found by name among the app's drawables. The constructor checks the first letter of one
 * category. When that letter is a Latin letter, every row built by getView uses the bundled
 * Britannic font; otherwise the layout's own font is kept.
 */
package com.dorbeno.dorbeno.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbeno.ko.R;
import com.dorbeno.dorbeno.model.Category;

import java.util.ArrayList;
import java.util.Locale;

public class CategoryAdapter extends ArrayAdapter {
  private final Context context;
  private final ArrayList items;
  private boolean useCustomFont = false;

  /**
   * The list must hold at least one category with a non-empty name, since get and charAt throw
   * otherwise. A one-item list is checked at index 0 and a longer list at index 1.
   */
  public CategoryAdapter(Context context1, ArrayList items1) {
    super(context1, R.layout.category_item, items1);
    this.context = context1;
    this.items = items1;
    // only latin letters; the first category after Favorites, or Favorites when it stands alone
    Category category = (Category) items1.get(items1.size() > 1 ? 1 : 0);
    String name = category.getName();
    char singleChar = name.charAt(0);
    if (this.isLatinLetter(singleChar)) {
      this.useCustomFont = true;
    }
  }

  /**
   * Only plain ASCII letters pass, so a name starting with an accented letter such as 'é' keeps
   * the default font.
   */
  private boolean isLatinLetter(char c) {
    return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    if (view == null) {
      view = inflater.inflate(R.layout.category_item, parent, false);
    }

    TextView textView = (TextView) view.findViewById(R.id.tbCategoryName);
    ImageView imageView = (ImageView) view.findViewById(R.id.ivCategoryIcon);

    String name = ((Category) this.items.get(position)).getName();

    // Show the category name in upper case
    textView.setText(name.toUpperCase(Locale.getDefault()) + " >");
    // The drawable is resolved by name at runtime: an icon value of food yields ic_icon_food.
    // getIdentifier returns 0 when no drawable has that name.
    String drawable_icon = "ic_icon_" + ((Category) items.get(position)).getIcon();
    if (this.useCustomFont) {
      textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/britannic.ttf"));
    }
    imageView.setImageResource(this.context.getResources().getIdentifier(drawable_icon, "drawable", this.context.getPackageName()));
    textView.setTextColor(this.context.getResources().getColor(R.color.theme_color));
    return view;
  }
}
