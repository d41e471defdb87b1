package com.dorbeno.dorbeno.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorbeno.dorbeno.settings.UserPreferences;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt database copied from the app's assets instead of building tables, which is why
 * onCreate and onUpgrade are left empty.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;

	/**
	 * Static, so the most recently constructed helper sets the path used by every instance.
	 */
	private static String dbDirectory;
	private static String dbFileName;

	private SQLiteDatabase database;

	public DatabaseHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
		this.context = context;
		// The databases folder sits beside the files folder, where SQLiteOpenHelper keeps dbName.
		dbDirectory = context.getFilesDir().getParentFile().getPath() + "/databases/";
		dbFileName = dbName;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * True only if the file opens as SQLite read-only; any SQLiteException counts as absent.
	 */
	private boolean databaseExists() {
		SQLiteDatabase checkDB = null;
		try {
			String dbPath = dbDirectory + dbFileName;
			checkDB = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {

		}
		if (checkDB != null) checkDB.close();
		return checkDB != null;
	}

	private void copyFromAssets() throws IOException {
		// Open your local db as the input stream
		InputStream inp = context.getAssets().open(dbFileName);

		// Path to the just created empty db
		String outFileName = dbDirectory + dbFileName;

		// Open the empty db as the output stream
		OutputStream out = new FileOutputStream(outFileName);

		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inp.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}

		// Close the streams
		out.flush();
		out.close();
		inp.close();
	}

	public void prepareDatabase() throws IOException {
		boolean dbExist = databaseExists();
		if (dbExist){
			// replace an outdated copy with the bundled database
			if (UserPreferences.getInstance(context).isOldDb(dbFileName)) {
				// The flag is cleared only after a whole copy, so a copy that throws is retried on a
				// later start.
				copyFromAssets();
				UserPreferences.getInstance(context).markDbUpdated(dbFileName);
			}
		} else{
			// create the empty database
			this.getReadableDatabase();
			// Closed, so no handle to the empty file outlives the copy.
			this.close();

			// getReadableDatabase above created the file and folder, so the copy overwrites that
			// empty file.
			try {
				copyFromAssets();
				// The fresh copy is the bundled database, so a later start keeps it.
				UserPreferences.getInstance(context).markDbUpdated(dbFileName);
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Read-only handle kept for close(); writes go through getWritableDatabase.
	 */
	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(dbDirectory + dbFileName, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {

		if (database != null)
			database.close();

		super.close();

	}
}
