/*
 * Builds phrase list rows showing text, translation, an optional transcription line, a speak
 * button and a favorite star, with optional section headers. getView fills each recycled row from
 * the Phrase at its position and stores that position as an Integer tag on both buttons. The
 * shared SpeakClickListener and FavoriteClickListener read the tag back and use the
 * package-visible context and items fields to act on the same phrase.
 */
package com.dorbeno.dorbeno.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbeno.ko.R;
import com.dorbeno.dorbeno.model.Phrase;
import com.dorbeno.dorbeno.settings.UserPreferences;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows are phrases, with an optional header wherever the title returned by getSubCategory() changes.
 */
public class PhraseAdapter extends ArrayAdapter {
  final Context context;
  final ArrayList items;
  /**
   * When true, getView never touches the header layout, so it keeps the visibility declared in
   * phrase_item.
   */
  private boolean hideSectionHeaders;
  /**
   * One listener instance per adapter serves every row; the listeners tell rows apart only by the
   * button tag.
   */
  private View.OnClickListener speakListener = new SpeakClickListener(this);
  private View.OnClickListener favoriteListener = new FavoriteClickListener(this);


  public PhraseAdapter(Context context1, ArrayList items1, boolean hideSectionHeaders) {
    super(context1, R.layout.phrase_item, items1);
    this.context = context1;
    this.items = items1;
    this.hideSectionHeaders = hideSectionHeaders;
  }

  /**
	 * Add headerText for the Category.
	 */
  private void addSectionHeader(LinearLayout layout, String headerText) {
    // Clearing first matters because rows are recycled: without it, a reused view would stack a
    // new header TextView on top of the old one.
    layout.removeAllViews();
    TextView textView = new TextView(this.context);
    textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/britannic.ttf"));
    layout.setBackgroundColor(this.context.getResources().getColor(R.color.background_color));
    textView.setTextColor(this.context.getResources().getColor(R.color.theme_color));
    textView.setText(headerText.toUpperCase(Locale.getDefault()));
    textView.setTextSize(20f);
    textView.setPadding(13, 0, 0, 0);
    textView.setGravity(Gravity.CENTER_VERTICAL);
    layout.addView(textView);
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
    if (view == null) {
      view = inflater.inflate(R.layout.phrase_item, parent, false);
    }

    LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.section);
    TextView tvText = (TextView) view.findViewById(R.id.tvText);
    TextView tvTranslation = (TextView) view.findViewById(R.id.tvTranslation);
    TextView tvTranscription = (TextView) view.findViewById(R.id.tvTranscription);
	  ImageButton btnSpeak = (ImageButton) view.findViewById(R.id.btnSpeak);
	  ImageButton btnAddToFav = (ImageButton) view.findViewById(R.id.btnAddToFav);
	  btnSpeak.setOnClickListener(this.speakListener);
	  btnAddToFav.setOnClickListener(this.favoriteListener);

    String transcription = ((Phrase) this.items.get(position)).getTransliteration();
    // Read for every row, so a change to the preference applies as soon as rows are bound again.
    boolean speechEnabled = UserPreferences.getInstance(this.context).isSpeechEnabled();

    // Adding section header (category title)
    if (!this.hideSectionHeaders) {
      String categoryTitle = ((Phrase) this.items.get(position)).getSubCategory();
      // Titles of zero or one character get no header. A header shows at position 0 and wherever
      // the title differs from the previous row's. For example, titles Food, Food, Drinks give
      // headers at rows 0 and 2 and hide the header for row 1.
      if (categoryTitle.length() > 1) {
        if (position == 0) {
          this.addSectionHeader(headerLayout, categoryTitle);
          headerLayout.setVisibility(View.VISIBLE);
        } else if (!categoryTitle.equals(((Phrase) this.items.get(position - 1)).getSubCategory())) {
          this.addSectionHeader(headerLayout, categoryTitle);
          headerLayout.setVisibility(View.VISIBLE);
        } else {
          headerLayout.setVisibility(View.GONE);
        }
      } else {
        headerLayout.setVisibility(View.GONE);
      }
    }

    // Adding Text for transcription
    if (transcription.length() > 1) {
      // As with headers, a transcription of zero or one character counts as absent and its view is
      // collapsed.
      tvTranscription.setText(transcription);
      tvTranscription.setVisibility(View.VISIBLE);
    } else {
      tvTranscription.setVisibility(View.GONE);
    }

    // Speak Button
    if (speechEnabled) {
      btnSpeak.setVisibility(View.VISIBLE);
    } else {
      btnSpeak.setVisibility(View.GONE);
    }

    // Favorite Button
    boolean fav = ((Phrase) this.items.get(position)).isFavorite();
    if (fav) {
      // If phrase is marked as favorite
      btnAddToFav.setImageResource(R.drawable.ic_star_20dp);
    } else {
      btnAddToFav.setImageResource(R.drawable.ic_star_outline_20dp);
    }

    tvText.setText(((Phrase) this.items.get(position)).getText());
    tvTranslation.setText(((Phrase) this.items.get(position)).getTranslation());
    // Tags are reset on every bind, because a recycled button would otherwise still carry the
    // position of the row it last showed.
    btnAddToFav.setTag(Integer.valueOf(position));
    btnSpeak.setTag(Integer.valueOf(position));

    return view;
  }
}
