/*
 * Exercises MainActivity through what a user does: choosing a language, opening categories and
 * phrases, searching, starring favorites, playing audio, swapping the language in settings, ads,
 * the +1 button and the rate prompt. Helpers tap rows with performItemClick, read rows as their
 * trimmed visible text through StartApp.texts, and reach private fields by reflection. newProcess
 * runs before every test and again mid-test to play a restart. It clears the singletons' static
 * instance fields, while database files and shared preferences written earlier in the test remain.
 */
package com.dorbeno.dorbeno.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;

import com.dorbeno.dorbeno.database.DatabaseManager;
import com.dorbeno.dorbeno.model.AudioPlayer;
import com.dorbeno.dorbeno.settings.RatePreferences;
import com.dorbeno.dorbeno.settings.RatePrompt;
import com.dorbeno.dorbeno.settings.UserPreferences;
import com.dorbeno.ko.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Each job as a user runs it, from MainActivity as Robolectric launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** A new process: the app's singletons start empty, while its files and preferences stay. */
    @Before
    public void newProcess() throws Exception {
        for (Class<?> type : new Class<?>[] {UserPreferences.class, DatabaseManager.class, RatePreferences.class, AudioPlayer.class}) {
            // Each listed class must declare a static field named instance, or getDeclaredField
            // throws and every test fails in setup.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The null receiver is allowed because the field is static.
            instance.set(null, null);
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void startWithEnglish() {
        start();
        // Row 0 of the language list is ENGLISH, as the first test shows.
        tap(activity.languageList, 0);
    }

    private static void tap(ListView list, int position) {
        // The row view comes fresh from row(), and the id passed is the position itself.
        list.performItemClick(row(list, position), position, position);
    }

    private static View row(ListView list, int position) {
        // A null convert view makes the adapter build a new row, so the row reflects current data
        // rather than a recycled view.
        return list.getAdapter().getView(position, null, list);
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // texts leaves a trailing space after each text, so trimming turns ENGLISH and > into
            // "ENGLISH >".
            rows.add(StartApp.texts(row(list, i)).trim());
        }
        return rows;
    }

    private ListView phrases() {
        return activity.findViewById(R.id.lvPhrases);
    }

    private MenuItem searchItem() throws Exception {
        Field item = MainActivity.class.getDeclaredField("searchMenuItem");
        item.setAccessible(true);
        return (MenuItem) item.get(activity);
    }

    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private int favoriteFlag(String text) {
        // Reads the stored flag straight from the database, not through the activity; the phrase
        // text must exist, or getInt fails on the empty cursor.
        try (Cursor c = DatabaseManager.getInstance(app).db.rawQuery("SELECT isFavorites FROM Phrase WHERE text = ?", new String[] {text})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void firstStartChoosesALanguageAndShowsItsCategories() {
        start();
        assertEquals("Choose language", activity.getActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.languageList.getVisibility());
        assertEquals(List.of("ENGLISH >", "FRENCH >"), rows(activity.languageList));

        tap(activity.languageList, 0);
        // Choosing English stores EN under dbName in the UserInfo preferences and creates EN.db on
        // disk.
        assertEquals("EN", app.getSharedPreferences("UserInfo", 0).getString("dbName", null));
        assertTrue(app.getDatabasePath("EN.db").exists());
        assertEquals(View.GONE, activity.languageList.getVisibility());
        assertEquals(View.VISIBLE, activity.categoryList.getVisibility());
        assertEquals("Phrasebook", activity.getActionBar().getTitle());
        // The list opens with FAVORITES and ends with a +1 row, around the database's categories.
        assertEquals(List.of("FAVORITES >", "GREETINGS >", "FOOD >", "TRAVEL >", "+1"), rows(activity.categoryList));

        // With the Category table emptied, only FAVORITES and +1 remain after reloading, so those
        // two rows do not come from that table.
        DatabaseManager.getInstance(app).db.execSQL("DELETE FROM Category");
        activity.loadCategories();
        assertEquals(List.of("FAVORITES >", "+1"), rows(activity.categoryList));
    }

    @Test
    public void aCategoryShowsItsPhrasesUnderHeadersAndBackReturns() throws Exception {
        startWithEnglish();
        tap(activity.categoryList, 1);
        assertEquals("Greetings", activity.getActionBar().getTitle());
        assertTrue(searchItem().isVisible());
        assertEquals(View.GONE, activity.categoryList.getVisibility());
        // Group headers show in the same row as their first phrase, so BASICS and POLITE join
        // Hello and Thank you; Yes shows no third text.
        assertEquals(List.of("BASICS Hello 안녕하세요 annyeonghaseyo", "Goodbye 안녕히 가세요 annyeonghi gaseyo", "Yes 네",
                "POLITE Thank you 감사합니다 gamsahamnida", "I'm sorry 죄송합니다 joesonghamnida"), rows(phrases()));

        // Back from phrases restores the category list and the title, and hides the search item.
        back();
        assertEquals(View.VISIBLE, activity.categoryList.getVisibility());
        assertEquals(View.GONE, phrases().getVisibility());
        assertEquals("Phrasebook", activity.getActionBar().getTitle());
        assertFalse(searchItem().isVisible());

        tap(activity.categoryList, 3);
        // The home button leaves TRAVEL, position 3, the same way, and brings the settings item
        // back.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(View.VISIBLE, activity.categoryList.getVisibility());
        assertTrue(activity.settingsMenuItem.isVisible());
    }

    @Test
    public void searchFiltersByTextOrTranslationIgnoringCase() throws Exception {
        startWithEnglish();
        // Position 2 is FOOD, which shows three rows.
        tap(activity.categoryList, 2);
        SearchView search = (SearchView) searchItem().getActionView();
        // setQuery without submitting still filters; the upper-case query matches It's, so case is
        // ignored.
        search.setQuery("IT'S", false);
        assertEquals(List.of("RESTAURANT It's delicious 맛있어요 masisseoyo"), rows(phrases()));
        // A query in the translation's script matches on the translation, and the matching row
        // keeps its RESTAURANT header.
        search.setQuery("물", false);
        assertEquals(List.of("RESTAURANT Water 물 mul"), rows(phrases()));
        // An empty query brings back all three rows.
        search.setQuery("", false);
        assertEquals(3, rows(phrases()).size());
    }

    @Test
    public void aStarMarksAPhraseForFavoritesAcrossARestart() throws Exception {
        startWithEnglish();
        tap(activity.categoryList, 1);
        ImageButton star = row(phrases(), 0).findViewById(R.id.btnAddToFav);
        star.performClick();
        // getCreatedFromResId tells which drawable resource the button now shows.
        assertEquals(R.drawable.ic_star_20dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(1, favoriteFlag("Hello"));
        back();
        // FAVORITES, position 0, lists only the starred phrase.
        tap(activity.categoryList, 0);
        assertEquals(List.of("Hello 안녕하세요 annyeonghaseyo"), rows(phrases()));

        // A restart: the singletons are rebuilt, but the chosen language and the database persist,
        // so start() lands on the categories without a language tap.
        newProcess();
        start();
        tap(activity.categoryList, 0);
        assertEquals(List.of("Hello 안녕하세요 annyeonghaseyo"), rows(phrases()));
        star = row(phrases(), 0).findViewById(R.id.btnAddToFav);
        assertEquals(R.drawable.ic_star_20dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        // A second tap clears the star and the stored flag.
        star.performClick();
        assertEquals(R.drawable.ic_star_outline_20dp, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(0, favoriteFlag("Hello"));
    }

    @Test
    public void theSpeakerPlaysThePhrasesAudioFromTheDatabase() throws Exception {
        // Every media source reports a 1000 ms duration and no preparation delay, so playback can
        // start right away.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        startWithEnglish();
        tap(activity.categoryList, 1);
        row(phrases(), 1).findViewById(R.id.btnSpeak).performClick();

        byte[] audio;
        try (Cursor c = DatabaseManager.getInstance(app).db.rawQuery("SELECT audio FROM Phrase WHERE text = 'Goodbye'", null)) {
            c.moveToFirst();
            audio = c.getBlob(0);
        }
        // The played file sits in the cache dir under the petrova prefix; exactly one exists, and
        // it holds the same bytes as the audio blob.
        File[] played = app.getCacheDir().listFiles((dir, name) -> name.startsWith("petrova"));
        assertEquals(1, played.length);
        assertArrayEquals(audio, Files.readAllBytes(played[0].toPath()));
        // Reads the private player of the AudioPlayer singleton to see that it is playing.
        Field player = AudioPlayer.class.getDeclaredField("player");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(AudioPlayer.getInstance(app))).isPlaying());
    }

    @Test
    public void settingsSwapsTheLanguageAndBackKeepsTheCategories() {
        startWithEnglish();
        // Settings brings back the language list and hides its own menu item.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(View.VISIBLE, activity.languageList.getVisibility());
        assertFalse(activity.settingsMenuItem.isVisible());
        // Row 1, FRENCH, stores FR and reloads the categories from the French database, with
        // FAVORITES and +1 unchanged.
        tap(activity.languageList, 1);
        assertEquals("FR", app.getSharedPreferences("UserInfo", 0).getString("dbName", null));
        assertEquals(List.of("FAVORITES >", "SALUTATIONS >", "NOURRITURE >", "VOYAGE >", "+1"), rows(activity.categoryList));

        // Opening settings again and pressing back leaves French in place and returns to the
        // categories with the same title.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        back();
        assertEquals(View.GONE, activity.languageList.getVisibility());
        assertEquals(View.VISIBLE, activity.categoryList.getVisibility());
        assertTrue(activity.settingsMenuItem.isVisible());
        assertEquals("Phrasebook", activity.getActionBar().getTitle());
    }

    @Test
    public void theInterstitialShowsOnTheSecondThenEveryFifthCategoryAndAtTheTop() {
        startWithEnglish();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        // Opens and closes GREETINGS seven times. The interstitial is replaced, meaning it was
        // shown, only on the 2nd and 7th openings: the second, then every fifth.
        for (int opened = 1; opened <= 7; opened++) {
            InterstitialAd before = activity.interstitialAd;
            assertTrue(before.isLoaded());
            tap(activity.categoryList, 1);
            back();
            // a shown interstitial closes at once here, and its listener loads a new one
            assertEquals("category " + opened, opened == 2 || opened == 7, before != activity.interstitialAd);
        }
        InterstitialAd before = activity.interstitialAd;
        // The home button at the top level shows one as well, and its replacement is loaded at
        // once.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertNotSame(before, activity.interstitialAd);
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void plusOneStartsItsIntentOnceAndThenHides() {
        startWithEnglish();
        assertEquals(View.VISIBLE, activity.plusOneButton.getVisibility());
        // The tap opens the app's store page and records the +1 in UserPreferences.
        activity.plusOneButton.performClick();
        assertEquals(Uri.parse("https://market.android.com/details?id=com.dorbeno.ko"), shadowOf(app).getNextStartedActivity().getData());
        assertTrue(UserPreferences.getInstance(app).isGooglePlus());
        // The button is hidden on resume once the flag is set, so a pause and resume is needed to
        // see it go.
        controller.pause().resume();
        assertEquals(View.GONE, activity.plusOneButton.getVisibility());
    }

    @Test
    public void theRatePromptComesTenDaysOnAndRatingOpensTheStore() throws Exception {
        long now = System.currentTimeMillis() / 1000L;
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        long due = prefs.getLong("interval", 0);
        // The first start sets the due time 864000 s, ten days, ahead; the 10 s slack covers the
        // time the test itself takes.
        assertTrue(due >= now + 864000 && due <= now + 864010);

        // commit writes at once, so the next start reads a due time one second in the past and
        // shows the prompt.
        prefs.edit().putLong("interval", now - 1).commit();
        newProcess();
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            // All three buttons are tinted with theme_color.
            assertEquals(app.getColor(R.color.theme_color), dialog.getButton(button).getCurrentTextColor());
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Rating opens the store's market URI for the app and marks it rated.
        assertEquals(Uri.parse("market://details?id=com.dorbeno.ko"), shadowOf(app).getNextStartedActivity().getData());
        assertTrue(RatePreferences.getInstance(app).isRated());

        // with no store app to open the link, rating still ends the prompts
        shadowOf(app).checkActivities(true);
        // Cleared first, so the assertion below shows that openPlayStore sets it again even when
        // no activity can take the intent.
        RatePreferences.getInstance(app).setRated(false);
        RatePrompt.openPlayStore(activity);
        assertTrue(RatePreferences.getInstance(app).isRated());
    }

    @Test
    public void noThanksEndsThePromptsAndLaterMovesThemOneDay() {
        startWithEnglish();
        RatePreferences prefs = RatePreferences.getInstance(activity);
        long now = System.currentTimeMillis() / 1000L;
        // A remind time one second in the past makes the prompt due, so the new RatePrompt shows
        // its dialog.
        prefs.setRemindTime(now - 1);
        new RatePrompt(activity);
        // NEGATIVE, no thanks, marks the app rated and opens nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.isRated());
        assertNull(shadowOf(app).getNextStartedActivity());

        prefs.setRated(false);
        new RatePrompt(activity);
        // NEUTRAL, later, leaves it unrated and moves the reminder 86400 s, one day, ahead, with
        // 10 s slack.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.isRated());
        long next = prefs.getRemindTime();
        assertTrue(next >= now + 86400 && next <= now + 86410);
    }

    @Test
    public void speechTakesTheLanguageOfThePackageSuffix() {
        start();
        TextToSpeech tts = UserPreferences.getInstance(app).tts;
        // Korean is made available before the init callback, which the test calls itself with
        // SUCCESS.
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREAN);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The language follows the package's last part, ko.
        assertEquals(Locale.KOREAN, shadowOf(tts).getCurrentLanguage());
    }
}
