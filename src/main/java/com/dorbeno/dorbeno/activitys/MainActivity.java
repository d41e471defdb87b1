/*
 * Single-screen phrasebook that swaps three lists in place: categories, the chosen category's
 * phrases, and languages. The flags searchActive and languageSelecting record which sub-screen is
 * shown, and handleBack, reached from the back key or the home button, returns to the categories.
 * onCreate binds the views, adds the +1 footer, sets up ads and shows either the language chooser
 * or the categories; the menu items are bound later in onCreateOptionsMenu.
 */
package com.dorbeno.dorbeno.activitys;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.dorbeno.ko.R;
import com.dorbeno.dorbeno.adapter.CategoryAdapter;
import com.dorbeno.dorbeno.adapter.LanguageAdapter;
import com.dorbeno.dorbeno.adapter.PhraseAdapter;
import com.dorbeno.dorbeno.database.DatabaseManager;
import com.dorbeno.dorbeno.model.Category;
import com.dorbeno.dorbeno.model.Phrase;
import com.dorbeno.dorbeno.settings.RatePrompt;
import com.dorbeno.dorbeno.settings.UserPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity {
	/***
	 * Categories stuff
	 */
	ListView categoryList;
	/**
	 * Set by CategoryClickListener before openCategory; loadPhrases reads its id, so it must be
	 * non-null while phrases are shown.
	 */
	Category selectedCategory;
	//Phrase stuff
	private ListView phraseList;
	private MenuItem searchMenuItem;
	/**
	 * True while the phrase list is shown; openCategory sets it and handleBack clears it.
	 */
	private boolean searchActive = false;
	// plus one button
	PlusOneButton plusOneButton;
	// Ad stuff.
	InterstitialAd interstitialAd;
	AdView adView;
	// Language picker
	boolean languageSelecting = false;
	ListView languageList;
	/**
	 * Bound in onCreateOptionsMenu, like searchMenuItem; code that toggles either item expects the
	 * menu to exist already.
	 */
	MenuItem settingsMenuItem;
	// ad counter
	int adCounter = 3;

    /**
     * Queries the selected category's phrases filtered by search (openCategory passes an empty
     * string); the adapter flag is true only for the category with id 0.
     */
    void loadPhrases(String search) {
		// get phrases
		ArrayList<Phrase> phrases = DatabaseManager.getInstance(getApplicationContext()).searchPhrases(selectedCategory.getId(), search);
		// load
		PhraseAdapter adapter = new PhraseAdapter(getApplicationContext(), phrases, selectedCategory.getId() == 0);
		phraseList.setAdapter(adapter);
	}

    /**
     * Rebuilds the category adapter from the database and binds a new click listener to that
     * adapter, so it can run again after a language change.
     */
    final void loadCategories() {
		// load categories
		ArrayList<Category> categories = DatabaseManager.getInstance(getApplicationContext()).getCategories();
		CategoryAdapter adapter = new CategoryAdapter(getApplicationContext(), categories);
		categoryList.setAdapter(adapter);
		// category tap event
		categoryList.setOnItemClickListener(new CategoryClickListener(this, adapter));
	}

	/***
	 * Main functions
	 */
	private void showLanguageChooser() {
		categoryList.setVisibility(View.GONE);
		phraseList.setVisibility(View.GONE);
		languageList.setVisibility(View.VISIBLE);
		this.getSupportActionBar().setTitle(R.string.chose_language);
		String[] languages = {"EN", "FR"};
		ArrayList<String> lngList = new ArrayList<String>();
		lngList.addAll(Arrays.asList(languages));
		// With one language and a stored database file name of length 3, that language is chosen
		// without showing the list; otherwise the list is filled and taps go to
		// LanguageClickListener.
		if ((lngList.size() == 1) && (UserPreferences.getInstance(getApplicationContext()).getDbFileName().length() == 3)) {
			UserPreferences.getInstance(getApplicationContext()).setDbName(lngList.get(0));
			languageList.setVisibility(View.GONE);
			// reload database
			DatabaseManager.getInstance(getApplicationContext()).reload();
			// reset ui
			this.loadCategories();
			this.getSupportActionBar().setTitle(R.string.app_name);
			categoryList.setVisibility(View.VISIBLE);
			languageSelecting = false;
		} else {
			LanguageAdapter adapter = new LanguageAdapter(getApplicationContext(), lngList);
			languageList.setAdapter(adapter);
			// tap
			languageList.setOnItemClickListener(new LanguageClickListener(this));
		}

	}

    /**
     * Switches to the selected category's phrases: hides settings, shows search and the up arrow,
     * and counts category opens for interstitials.
     */
    final void openCategory() {
		// hide settings button & add search
		this.settingsMenuItem.setVisible(false);
		this.searchMenuItem.setVisible(true);
		// set back
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setTitle(selectedCategory.getName());
		}
		this.searchActive = true;
		// swtich visibillity
		categoryList.setVisibility(View.GONE);
		phraseList.setVisibility(View.VISIBLE);
		// load (no search)
		this.loadPhrases("");
		// ad count
		this.adCounter++;
		// adCounter starts at 3, so the second open reaches 5 and shows an interstitial if one is
		// loaded; after the reset to 0 it takes five more opens.
		if (this.adCounter >= 5) {
			this.showInterstitial();
			this.adCounter = 0;
		}
	}


	/**
	 * Goes back one level, from the language chooser or the phrase list to the categories; at the
	 * top level it only shows a loaded interstitial.
	 */
	private void handleBack() {
		if (this.languageSelecting) {
			languageSelecting = false;
			this.languageList.setVisibility(View.GONE);
			this.settingsMenuItem.setVisible(true);
			this.getSupportActionBar().setTitle(R.string.app_name);
			this.categoryList.setVisibility(View.VISIBLE);
		} else if (this.searchActive) {
			// collapse search
			SearchView searchView = (SearchView)searchMenuItem.getActionView();
			searchView.onActionViewCollapsed();
			searchView.setQuery("", false);
			// show settings again
			this.settingsMenuItem.setVisible(true);
			searchMenuItem.setVisible(false);
			// reset title
			this.getSupportActionBar().setTitle(R.string.app_name);
			// hide back
			this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			this.getSupportActionBar().setHomeButtonEnabled(false);
			this.searchActive = false;
			// resorce visibility
			this.categoryList.setVisibility(View.VISIBLE);
			this.phraseList.setVisibility(View.GONE);
			// set empty
			phraseList.setAdapter(null);
		} else {
			this.showInterstitial();
		}
	}

    /**
     * Connects the search action view to the system searchable configuration and to
     * SearchQueryListener; the cursor drawable is set by reflection on TextView's private
     * mCursorDrawableRes, and if that fails the error is printed and search still works.
     */
    private void setupSearch() {
		SearchManager searchManager =
			(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView) searchMenuItem.getActionView();
		searchView.setSearchableInfo(
			searchManager.getSearchableInfo(getComponentName()));
		//customize
		AutoCompleteTextView textView = (AutoCompleteTextView)searchView.findViewById(R.id.search_src_text);
		try {
			Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			mCursorDrawableRes.setAccessible(true);
			mCursorDrawableRes.set(textView, R.drawable.cursor);
		} catch (Exception e) {
			e.printStackTrace();
		}  
		// listener
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
	}

	/**
	 * Adds the +1 footer to the category list only while the isGooglePlus flag is false; otherwise
	 * plusOneButton stays unassigned.
	 */
	private void addPlusOneFooter() {
		try {
			if (!UserPreferences.getInstance(getApplicationContext()).isGooglePlus()) {
				LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View completeLayout = inflater.inflate(R.layout.complete_layout, this.categoryList, false);
				plusOneButton = (PlusOneButton) completeLayout.findViewById(R.id.plus_one_button);
				// listener
				PlusOneListener listener = new PlusOneListener(this);
				plusOneButton.setOnPlusOneClickListener(listener);
				// add footer
				this.categoryList.addFooterView(completeLayout);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the first interstitial without loading it and loads the banner; BannerAdListener
	 * loads the interstitial once the banner arrives. Each step has its own try, so one failure
	 * does not stop the rest.
	 */
	private void loadAds() {
		try {
			// new interstitial
			this.interstitialAd = new InterstitialAd(this.getApplicationContext());
			this.interstitialAd.setAdUnitId(getString(R.string.admob_interstitail_id));
			// reload listener
			this.interstitialAd.setAdListener(new AdCloseReloadListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// ad response
			this.adView.setAdListener(new BannerAdListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
			// perform the first load
			this.adView.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the interstitial with a new instance that has the same unit id, gives it
	 * InterstitialReloadListener and loads it at once, so a closed ad is replaced before the next
	 * showInterstitial call.
	 */
	final void reloadInterstitial() {
		try {
			// new interstitial
			this.interstitialAd = null;
			this.interstitialAd = new InterstitialAd(this.getApplicationContext());
			this.interstitialAd.setAdUnitId(getString(R.string.admob_interstitail_id));
			// reload listener
			this.interstitialAd.setAdListener(new InterstitialReloadListener(this));
			// load new ad
			AdRequest adRequest = new AdRequest.Builder()
				.build();
			this.interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/***
	 * Listeners
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Outside search and language selection every key gets default handling, so back behaves
		// as usual there.
		if ((!this.searchActive) && (!this.languageSelecting)) {
			return super.dispatchKeyEvent(event);
		}
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
			handleBack();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	public void showInterstitial() {
		try {
			if ((this.interstitialAd != null) && this.interstitialAd.isLoaded()) {
				this.interstitialAd.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * Life cycle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// components
		categoryList = (ListView)this.findViewById(R.id.lvCategorys);
		phraseList = (ListView)this.findViewById(R.id.lvPhrases);
		languageList = (ListView)this.findViewById(R.id.lvLanguasge);
		adView = (AdView)this.findViewById(R.id.adView);
		// footer
		this.addPlusOneFooter();
		// ads
		this.loadAds();
		// run by language selection or load categories
		if (UserPreferences.getInstance(getApplicationContext()).getDbFileName().length() == 3) {
			this.showLanguageChooser();
		} else {
			this.loadCategories();
		}
		// show rate prompt
		new RatePrompt(this);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		if (menu != null) {
			searchMenuItem = menu.getItem(0);
			settingsMenuItem = menu.getItem(1);
			// Settings stays hidden under the same length-3 condition that shows the language
			// chooser in onCreate.
			if (UserPreferences.getInstance(getApplicationContext()).getDbFileName().length() == 3) {
				this.settingsMenuItem.setVisible(false);
			} else {
				this.settingsMenuItem.setVisible(true);
			}
			setupSearch();
		}
		return true;
	}

	@Override
	public void onDestroy() {
		if (this.adView != null) {
			this.adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		// Settings opens the language chooser with languageSelecting set, so back and home return
		// to the categories; home otherwise goes through handleBack.
		if (id == R.id.action_settings) {
			this.settingsMenuItem.setVisible(false);
			this.languageSelecting = true;
			this.showLanguageChooser();
			return true;
		} else if (id == android.R.id.home) {
			this.handleBack();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}



	@Override
	protected void onResume() {
		super.onResume();
		if (this.adView != null) {
			this.adView.resume();
		}
		try {
			if (!UserPreferences.getInstance(getApplicationContext()).isGooglePlus()) {
				// build url
				String packageName = this.getApplicationContext().getPackageName();
				String url = "https://market.android.com/details?id=" + packageName;
				// Points the +1 button at the store page built from this app's package name; when
				// the isGooglePlus flag is true the button is hidden instead.
				this.plusOneButton.initialize(url, 0);
			} else {
				this.plusOneButton.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
}
