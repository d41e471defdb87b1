/*
 * Gives the app one shared handle on the phrase database and runs its queries against it. The
 * constructor asks DatabaseHelper to copy or refresh the bundled file named by UserPreferences,
 * then opens it. getInstance keeps the first manager built and the context it was given, and
 * reload swaps in a new manager. The search, category and favorite methods all use the db field
 * and turn cursor rows into Phrase and Category objects.
 */
package com.dorbeno.dorbeno.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorbeno.ko.R;
import com.dorbeno.dorbeno.model.Category;
import com.dorbeno.dorbeno.model.Phrase;
import com.dorbeno.dorbeno.settings.UserPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class DatabaseManager {

    DatabaseHelper helper;
    public SQLiteDatabase db;

    static DatabaseManager instance = null;

    static Context appContext;

    public DatabaseManager(Context context){
        // The file name is read once here, so a later setDbName takes effect only through reload.
        helper = new DatabaseHelper(context,  UserPreferences.getInstance(context).getDbFileName());
        try {
            helper.prepareDatabase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            // openDatabase opens a separate read-only handle kept inside the helper; db is the
            // writable handle that every query and favorite update here uses.
            helper.openDatabase();
            db = helper.getWritableDatabase();
            // Makes LIKE case sensitive; searchPhrases lowers both the columns and the term itself
            // before comparing them.
            db.execSQL("PRAGMA case_sensitive_like = 1;");

        } catch (Exception e){
            // If opening fails, the error is only printed and db stays null.
            e.printStackTrace();
        }
    }

    /**
     * Only the first call's context is stored in appContext; later calls return the same manager
     * whatever context they pass.
     */
    public static DatabaseManager getInstance(Context cx) {
        if (instance == null) {
            appContext = cx;
            instance = new DatabaseManager(cx);
        }
        return instance;
    }

    public ArrayList searchPhrases(int catId, String search){
        Cursor c;
        ArrayList<Phrase> list = new ArrayList<Phrase>();
        try {
            // Doubling single quotes keeps the term inside the quoted LIKE literal, e.g. "don't"
            // becomes "don''t". A null search throws here, and the catch returns the empty list.
            search = search.replace("'","''").toLowerCase(Locale.getDefault());
            // catId 0 is the Favorites entry that getCategories puts first, so it selects
            // isFavorites=1 rows across all categories.
            if (catId != 0){
                c = db.rawQuery("SELECT id, text, translation, transcription, isFavorites, subCategory from Phrase where catId ="+catId + " AND (LOWER(text) like '%"+search+"%' OR LOWER(translation) like '%"+search+"%')", null);
            } else {
                c = db.rawQuery("SELECT id, text, translation, transcription, isFavorites, subCategory from Phrase where isFavorites=1 AND (LOWER(text) like '%"+search+"%' OR LOWER(translation) like '%"+search+"%')", null);
            }
            c.moveToFirst();

            while (!c.isAfterLast()){
                int id = c.getInt(0);
                String text = c.getString(1);
                String trans = c.getString(2);
                String transcript = c.getString(3);
                // Any non-zero stored value counts as a favorite.
                boolean isFavorite = c.getInt(4) != 0;
                String subCategory = c.getString(5);
                Phrase phrase = new Phrase(id, text, trans, transcript, subCategory, isFavorite);
                list.add(phrase);

                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Closes this manager's database and builds a fresh manager that re-reads the database name;
     * callers must fetch getInstance again.
     */
    public void reload(){
        helper.close();
        // The new manager runs the full constructor again, so prepareDatabase can copy a file
        // whose name is not yet marked as updated.
        instance = new DatabaseManager(appContext);
    }

    public byte[] getAudio(Phrase phrase) {

        String query = "SELECT audio from phrase where id = " + phrase.getId();
        byte[] audioBlob = null;
        if (query.length() > 0){
            Cursor c = db.rawQuery(query, null);
            c.moveToFirst();
            // If several rows match, the last row's blob is kept; with no rows the method returns
            // null.
            while (!c.isAfterLast()){
                audioBlob = c.getBlob(0);
                c.moveToNext();
            }
            c.close();
        }
        return audioBlob;
    }

    public ArrayList getCategories(){
        Cursor c;
        ArrayList<Category> list = new ArrayList<>();
        // The Favorites entry with id 0 and image 0 is added before the query, so it is present
        // even when the query fails.
        list.add(new Category(0, appContext.getResources().getString(R.string.favorites), 0));
        try {
            // Columns are read by position as id, name and an integer image, so the table's column
            // order must match.
            c = db.rawQuery("SELECT * from Category", null);
            c.moveToFirst();
            while (!c.isAfterLast()){
                int id = c.getInt(0);
                String name = c.getString(1);
                int image = c.getInt(2);
                Category cat = new Category(id, name, image);
                list.add(cat);
                c.moveToNext();
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void addFavorite(Phrase phrase){
        // The change shows up in the next searchPhrases call with catId 0.
        db.execSQL("UPDATE Phrase set isFavorites = 1 where id=" + phrase.getId());
    }

    public void removeFavorite(Phrase phrase){
        db.execSQL("UPDATE Phrase set isFavorites = 0 where id="+phrase.getId());
    }
}
