/*
 * Content provider of the diary's database: the event types (`_id`, `name`) and the diary items,
 * whose `event_type` column holds the id of their type. Each content URI of DiaryUtil names its
 * table. TypeAdapter works on the same database through DatabaseHelper.
 */
package com.quabevo.notepad.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.quabevo.notepad.utils.DiaryUtil;

/**
 * Each URI is routed by its path alone to one table. A URI with a row id appended, such as the one
 * `insert` returns, matches nothing, so single rows are picked through `selection`.
 */
public class DiaryProvider extends ContentProvider {
    static final String EVENT_TYPE_TABLE = "event_type";
    static final String DIARY_ITEM_TABLE = "diary_item";
    /**
     * A table's index here is its match code, and `table` reads the name back by that code, so the
     * array order and the matcher must stay in step.
     */
    private static final String[] TABLES = { EVENT_TYPE_TABLE, DIARY_ITEM_TABLE };
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(DiaryUtil.AUTHORITY, TABLES[i], i);
        }
    }

    private DatabaseHelper dbHelper;

    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // `TypeAdapter` opens the same `diary.db` through this helper, so both see one schema.
            super(context, "diary.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + EVENT_TYPE_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
            // `event_type` is a plain integer with no foreign key, so the database itself does not
            // stop a type from being deleted while items still refer to it.
            db.execSQL("CREATE TABLE " + DIARY_ITEM_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_type INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Turns a URI into its table name, or throws for any URI the matcher does not know.
     */
    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return TABLES[match];
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No grouping is applied; a null projection returns every column.
        return dbHelper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Both tables report the directory form, ending in the table name, such as
        // `vnd.quabevo.event_type`.
        return "vnd.android.cursor.dir/vnd.quabevo." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = dbHelper.getWritableDatabase().insert(table(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed. A null selection removes every row of the table.
        return dbHelper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return dbHelper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
