/*
 * Shows a list of language code strings as rows of full language names, each with an icon named
 * after the code. getView upper-cases each item. It looks up the lower-case form in a table of
 * code and name pairs that populateLanguages builds in the constructor, and it tags the row view
 * with the upper-case code. Rows reuse the category_item layout and always use the bundled
 * Britannic font.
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
import com.dorbeno.dorbeno.model.Language;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageAdapter extends ArrayAdapter {
  private final Context context;
  private final ArrayList items;
  /**
   * Lookup table that findLanguageName searches in insertion order; it is filled once per adapter,
   * in the constructor.
   */
  private ArrayList languages = new ArrayList();

  public LanguageAdapter(Context context1, ArrayList items1) {
    super(context1, R.layout.category_item, items1);
    this.context = context1;
    this.items = items1;
    this.populateLanguages();
  }

  /**
   * Returns the upper-cased name of the first entry whose code ends with language_id, or
   * language_id unchanged (still lower case) when none does. If getCode returns the two-letter
   * codes listed below, ko gives KOREAN. A one-letter id such as s stops at the first code ending
   * in s, es, and gives SPANISH, so table order matters. An unknown id like xx comes back as xx.
   */
  private String findLanguageName(String language_id) {
    for (int i = 0; i < this.languages.size(); i++) {
      Language language = (Language) this.languages.get(i);
      if (language.getCode().endsWith(language_id)) {
        language_id = language.getName().toUpperCase(Locale.getDefault());
        break;
      }
    }
    return language_id;
  }

  /**
   * Item codes are looked up in lower case and matched by suffix, so new entries need lower-case
   * codes; names are shown upper-cased.
   */
  private void populateLanguages() {
    languages.add(new Language("es", "Spanish"));
    languages.add(new Language("ar", "Arabic"));
    languages.add(new Language("tl", "Filipino"));
    languages.add(new Language("fr", "French"));
    languages.add(new Language("id", "Indonesian"));
    languages.add(new Language("hi", "Hindi"));
    languages.add(new Language("ko", "Korean"));
    languages.add(new Language("th", "Thai"));
    languages.add(new Language("tr", "Turkish"));
    languages.add(new Language("pt", "Portuguese"));
    languages.add(new Language("sq", "Albanian"));
    languages.add(new Language("az", "Azerbaijani"));
    languages.add(new Language("bg", "Bulgarian"));
    languages.add(new Language("zh","Chinese"));
    languages.add(new Language("cs", "Czech"));
    languages.add(new Language("da", "Danish"));
    languages.add(new Language("nl", "Dutch"));
    languages.add(new Language("eo", "Esperanto"));
    languages.add(new Language("fi", "Finnish"));
    languages.add(new Language("ka", "Georgian"));
    languages.add(new Language("de", "German"));
    languages.add(new Language("el", "Greek"));
    // Hebrew is listed under iw, so an item must use iw rather than he to get a name here and the
    // ic_iw drawable.
    languages.add(new Language("iw", "Hebrew"));
    languages.add(new Language("hu", "Hungarian"));
    languages.add(new Language("it", "Italian"));
    languages.add(new Language("ja", "Japanese"));
    languages.add(new Language("no", "Norwegian"));
    languages.add(new Language("pl", "Polish"));
    languages.add(new Language("ro", "Romanian"));
    languages.add(new Language("sr", "Serbian"));
    languages.add(new Language("sl", "Slovenian"));
    languages.add(new Language("sv", "Swedish"));
    languages.add(new Language("vi", "Vietnamese"));
    languages.add(new Language("uk", "Ukrainian"));
    languages.add(new Language("et", "Estonian"));
    languages.add(new Language("en", "English"));
    languages.add(new Language("ru", "Russian"));
    languages.add(new Language("af", "Afrikaans"));
    languages.add(new Language("sw", "Swahili"));
    languages.add(new Language("mn", "Mongolian"));
    languages.add(new Language("sk", "Slovak"));
    languages.add(new Language("bn", "Bengali"));
    languages.add(new Language("fa", "Persian"));
    languages.add(new Language("ga", "Irish"));
    languages.add(new Language("hr", "Croatian"));
    languages.add(new Language("hy", "Armenian"));
    languages.add(new Language("lv", "Latvian"));
    languages.add(new Language("lt", "Lithuanian"));
    languages.add(new Language("ms", "Malay"));
    languages.add(new Language("ta", "Tamili"));
    languages.add(new Language("ca", "Catalan"));
    languages.add(new Language("zu", "Zulu"));
    languages.add(new Language("be", "Belarusian"));
    languages.add(new Language("mk", "Macedonian"));
    languages.add(new Language("is", "Icelandic"));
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
    // The code is upper-cased for the row tag and lower-cased again for the lookup and the
    // drawable name. For example, item Ko becomes tag KO, lookup ko and drawable ic_ko.
    String name = ((String) this.items.get(position)).toUpperCase(Locale.getDefault());
    String language_name = this.findLanguageName(name.toLowerCase(Locale.getDefault()));
    textView.setText(language_name + " >");

    String languageCode = name.toLowerCase(Locale.getDefault());
    textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/britannic.ttf"));
    // getIdentifier returns 0 when no drawable named ic_ followed by the code exists.
    int drawableId = this.context.getResources().getIdentifier("ic_" + languageCode, "drawable", this.context.getPackageName());
    imageView.setImageResource(drawableId);
    textView.setTextColor(this.context.getResources().getColor(R.color.theme_color));
    // The upper-case code rides on the row view, so whatever handles the row can read the language
    // back from the view itself.
    view.setTag(name);

    return view;
  }
}
