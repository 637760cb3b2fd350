/*
 * Holds one static instance built from the first context passed in. Open must be called before
 * updateText or either query, because they all use the database it opens. getSavedText drains
 * getSavedTextRows into a list and closes the cursor, whereas a cursor taken from getSavedTextRows
 * is left to its caller.
 */
package com.ixdetro.voicetypingbangla.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

// One shared access to the saved texts' database.
public class DatabaseAccess {
    private static DatabaseAccess instance;
    private final DatabaseOpenHelper openHelper;
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        openHelper = new DatabaseOpenHelper(context);
    }

    public static DatabaseAccess getInstance(Context context) {
        // Later calls get this same instance, whatever context they pass.
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void Open() {
        database = openHelper.getWritableDatabase();
    }

    public void updateText(String text, int id) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        // An id with no row changes nothing, and the returned row count is dropped.
        database.update("saved_text", values, "_id = ?", new String[]{String.valueOf(id)});
    }

    // Each saved text's row id and text, oldest first.
    public Cursor getSavedTextRows() {
        return database.rawQuery("SELECT _id, text FROM saved_text ORDER BY _id", null);
    }

    public ArrayList<String> getSavedText() {
        ArrayList<String> texts = new ArrayList<>();
        Cursor cursor = getSavedTextRows();
        while (cursor.moveToNext()) {
            texts.add(cursor.getString(1));
        }
        cursor.close();
        return texts;
    }
}
