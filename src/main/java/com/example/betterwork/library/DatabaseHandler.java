package com.example.betterwork.library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: its table "login" holds the signed-in user.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "betterwork";
	private static final String TABLE_LOGIN = "login";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_LOGIN
				+ " (id INTEGER PRIMARY KEY, name TEXT, email TEXT UNIQUE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 is the only one.
	}

	/**
	 * The number of rows in the login table: more than 0 while a user is signed in.
	 */
	public int getRowCount() {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_LOGIN, null);
		int rowCount = cursor.getCount();
		cursor.close();
		db.close();
		return rowCount;
	}

	/**
	 * Empties the login table, which signs the user out.
	 */
	public void resetTables() {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_LOGIN, null, null);
		db.close();
	}
}
