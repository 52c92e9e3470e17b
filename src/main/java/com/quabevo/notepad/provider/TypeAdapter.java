/*
 * Reads and writes the event types in the diary's database, the one DiaryProvider serves.
 * `open` must be called before the other methods.
 */
package com.quabevo.notepad.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TypeAdapter {
    private final Context context;
    private SQLiteDatabase db;

    public TypeAdapter(Context context) {
        this.context = context;
    }

    public TypeAdapter open() {
        db = new DiaryProvider.DatabaseHelper(context).getWritableDatabase();
        return this;
    }

    public void close() {
        db.close();
    }

    /**
     * All types, with `_id` as column 0 and `name` as column 1.
     */
    public Cursor fetchAllEventTypes() {
        return db.query(DiaryProvider.EVENT_TYPE_TABLE, new String[] { "_id", "name" }, null, null, null, null, "_id");
    }

    public long createEventType(String name) {
        return db.insert(DiaryProvider.EVENT_TYPE_TABLE, null, values(name));
    }

    public boolean updateEventType(long id, String name) {
        return db.update(DiaryProvider.EVENT_TYPE_TABLE, values(name), "_id=?", new String[] { String.valueOf(id) }) > 0;
    }

    public boolean deleteEventType(long id) {
        return db.delete(DiaryProvider.EVENT_TYPE_TABLE, "_id=?", new String[] { String.valueOf(id) }) > 0;
    }

    private static ContentValues values(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return values;
    }
}
