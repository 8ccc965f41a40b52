/*
 * Keeps favourite quotes in one SQLite table whose primary key is the quote text. addFavourite and
 * removeFavourite write to the table, and getFavourites reads it back ordered by rowid, so quotes
 * come back in the order they were first added.
 */
package com.ralsanix.sad.quotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favourite quotes in SQLite, in the order they were added.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String TABLE_FAVOURITES = "favourites";
    private static final String COLUMN_QUOTE = "quote";

    public DataBaseHelper(Context context) {
        super(context, "quotes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With the quote text as primary key, the table can hold each quote at most once.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (" + COLUMN_QUOTE + " TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavourite(String quote) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUOTE, quote);
        // Because of CONFLICT_IGNORE, adding a quote that is already stored does nothing. The
        // quote keeps its first rowid and so keeps its place in the order.
        getWritableDatabase().insertWithOnConflict(TABLE_FAVOURITES, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavourite(String quote) {
        getWritableDatabase().delete(TABLE_FAVOURITES, COLUMN_QUOTE + " = ?", new String[]{quote});
    }

    public List<String> getFavourites() {
        List<String> favourites = new ArrayList<>();
        // Ordering by rowid gives insertion order. An empty table gives an empty list, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE_FAVOURITES, new String[]{COLUMN_QUOTE},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext())
                favourites.add(cursor.getString(0));
        }
        return favourites;
    }
}
