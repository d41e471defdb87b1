/*
 * Keeps user settings in the private "UserInfo" preferences file behind one shared instance. Some
 * values are cached in fields, and each change is written back with commit. The constructor also
 * starts the text-to-speech engine with a locale picked from the package name. The class tracks,
 * for each database file, whether the bundled copy still has to be installed; DatabaseHelper
 * checks that flag and clears it. getDbFileName tells DatabaseManager which file to open.
 */
package com.dorbeno.dorbeno.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class UserPreferences {

    private SharedPreferences prefs;

    /**
     * The constructor replaces this initial value with the stored "dbName" entry.
     */
    private String dbName = "EN";
    private boolean speechEnabled = true;

    public TextToSpeech tts;

    /**
     * One editor serves every write, and each write ends in commit, which saves synchronously.
     */
    private SharedPreferences.Editor editor;
    private boolean googlePlus;
    private boolean rated;
    private boolean payed;
    private long interval;

    private static UserPreferences instance = null;

    private UserPreferences(Context context) {
        prefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        editor = prefs.edit();
        dbName = prefs.getString("dbName", "");
        googlePlus = prefs.getBoolean("isGooglePlus", false);
        rated = prefs.getBoolean("isRate", false);
        payed = prefs.getBoolean("isPayed", false);
        // Uses the same "interval" key and ten-day default as RatePreferences, but in this file
        // rather than the default preferences, so the two times are stored separately.
        interval = prefs.getLong("interval", -1);
        if (interval == -1) {
            interval = System.currentTimeMillis() / 1000L + (86400 * 10);
            editor.putLong("interval", interval);
            editor.commit();
        }
        // If creating the engine throws, tts is null and callers must check it before speaking.
        try {
            Locale locale = getLocale(context);
            tts = new TextToSpeech(context, new TtsInitListener(this, locale));
        } catch (Exception e){
            tts = null;
        }
    }

    /**
     * Only the first call's context is used to build the instance.
     */
    public static UserPreferences getInstance(Context cx) {
        if (instance == null) {
            instance = new UserPreferences(cx);
        }
        return instance;
    }

    //For TTS
    private Locale getLocale(Context context){
        Locale locale = null;
        int length = context.getPackageName().length();
        // The last two characters of the package name choose the locale, e.g. "com.dorbeno.ko"
        // gives Korean; any other suffix gives null.
        String suffix = context.getPackageName().substring(length - 2, length);
        if(suffix.equals("en")){
            locale = Locale.ENGLISH;
        } else if (suffix.equals("nl")){
            locale = new Locale("nl", "NL");
        } else if (suffix.equals("es")){
            locale = new Locale("es", "ES");
        } else if (suffix.equals("it")){
            locale = Locale.ITALIAN;
        } else if (suffix.equals("ko")){
            locale = Locale.KOREAN;
        } else if (suffix.equals("de")){
            locale = Locale.GERMAN;
        } else if (suffix.equals("pl")){
            locale = new Locale("pl", "PL");
        } else if (suffix.equals("pt")){
            locale = new Locale("pt", "BR");
        } else if (suffix.equals("ru")){
            locale = new Locale("ru", "RU");
        } else if (suffix.equals("fr")){
            locale = Locale.FRENCH;
        } else if (suffix.equals("ja")){
            locale = Locale.JAPANESE;
        }
        return locale;
    }

    public void setGooglePlus(boolean googlePlus) {
        this.googlePlus = googlePlus;
        editor.putBoolean("isGooglePlus", googlePlus);
        editor.commit();
    }

    public boolean isGooglePlus() {
        return googlePlus;
    }


    /**
     * The default of true means a file name never marked counts as outdated, so the first
     * prepareDatabase for it copies from assets. For example, "EN.db" uses the key "isOldDBEN.db".
     */
    public boolean isOldDb(String fileName){
        return prefs.getBoolean("isOldDB" + fileName, true);
    }

    public void markDbUpdated(String fileName){
        editor.putBoolean("isOldDB"+fileName, false);
        editor.commit();
    }

    public boolean isSpeechEnabled() {
        return speechEnabled;
    }

    /**
     * Adds the extension to the stored name, e.g. "EN" gives "EN.db".
     */
    public String getDbFileName(){
        return dbName + ".db";
    }

    /**
     * Only stores the name; an open DatabaseManager keeps its file until reload is called.
     */
    public void setDbName(String dbName) {
        this.dbName = dbName;
        editor.putString("dbName", dbName);
        editor.commit();
    }
}
