// Stands in for the ad engine's ZMobileAdsDatabase: the SQLite table of ad events waiting to be uploaded. open() begins a
// transaction, setTransactionSuccessful() marks it, close() ends it (committing only when marked) and closes the database.
package com.meldelix.sdk.mobileads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldelix.sdk.mobileads.model.AdEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows move through the pending flag: getAllNonPendingEvents reads rows with pending 0 in id
 * order, updatePendingOnEvents sets or clears the flag, and deletePendingEvents removes only rows
 * still flagged. Every query goes through mDb, so open must come before them and close after;
 * parameters text that fails to parse reads back as null, and onUpgrade does nothing.
 */
class ZMobileAdsDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "meldelix_mobileads.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "events";

    private SQLiteDatabase mDb;

    ZMobileAdsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, "
                + "parameters TEXT, pending INTEGER NOT NULL DEFAULT 0, attempts INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void open() {
        mDb = getWritableDatabase();
        mDb.beginTransaction();
    }

    void setTransactionSuccessful() {
        mDb.setTransactionSuccessful();
    }

    @Override
    public synchronized void close() {
        if (mDb != null) {
            mDb.endTransaction();
            mDb = null;
        }
        super.close();
    }

    long insertEvent(AdEvent event) {
        ContentValues values = new ContentValues();
        values.put("name", event.getName());
        values.put("parameters", event.getParameters().toString());
        values.put("attempts", event.getAttemptCount());
        return mDb.insert(TABLE, null, values);
    }

    /** Deletes the listed events that are pending; answers how many rows went. */
    int deletePendingEvents(List<AdEvent> events) {
        int deleted = 0;
        for (AdEvent event : events) {
            if (event.getId() != null) {
                deleted += mDb.delete(TABLE, "_id = ? AND pending = 1", new String[]{String.valueOf(event.getId())});
            }
        }
        return deleted;
    }

    List<AdEvent> getAllNonPendingEvents() {
        List<AdEvent> events = new ArrayList<>();
        Cursor cursor = mDb.query(TABLE, new String[]{"_id", "name", "parameters", "attempts"}, "pending = 0", null,
                null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                JSONObject parameters;
                try {
                    parameters = cursor.isNull(2) ? null : new JSONObject(cursor.getString(2));
                } catch (JSONException e) {
                    parameters = null;
                }
                AdEvent event = new AdEvent(cursor.getString(1), parameters);
                event.setId(cursor.getLong(0));
                event.setAttemptCount(cursor.getInt(3));
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Sets the pending flag of the listed events, or of every event when the list is null. */
    void updatePendingOnEvents(List<AdEvent> events, boolean pending) {
        ContentValues values = new ContentValues();
        values.put("pending", pending ? 1 : 0);
        if (events == null) {
            mDb.update(TABLE, values, null, null);
            return;
        }
        for (AdEvent event : events) {
            if (event.getId() != null) {
                mDb.update(TABLE, values, "_id = ?", new String[]{String.valueOf(event.getId())});
            }
        }
    }

    int updateEventAttemptCount(List<AdEvent> events) {
        int updated = 0;
        for (AdEvent event : events) {
            ContentValues values = new ContentValues();
            values.put("attempts", event.getAttemptCount());
            updated += mDb.update(TABLE, values, "_id = ?", new String[]{String.valueOf(event.getId())});
        }
        return updated;
    }

    long getEventCount() {
        return DatabaseUtils.queryNumEntries(mDb, TABLE);
    }
}
