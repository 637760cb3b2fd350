/*
 * Points SQLiteOpenHelper at saved_text.db, version 1. The helper calls onCreate once, when the
 * file does not exist yet, to make the single table.
 */
package com.ixdetro.voicetypingbangla.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The database of saved texts: table saved_text, one row a text.
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "saved_text.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing a deleted row's _id.
        db.execSQL("CREATE TABLE saved_text (_id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
