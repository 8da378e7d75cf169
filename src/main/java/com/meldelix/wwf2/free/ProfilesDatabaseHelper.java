/*
 * SQLiteOpenHelper for profiles.db. On first open it builds the content table from
 * ProfilesDefs.ProfileField. On a version change it drops that table and rebuilds it empty,
 * discarding stored rows.
 */
package com.meldelix.wwf2.free;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldelix.words2.zlmc.domain.ProfilesDefs;

/**
 * Opens the local profiles database: one "content" table with a text column per stored profile
 * field, one row per zid.
 */
public class ProfilesDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "profiles.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, which wipes
     * the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "content";

    public ProfilesDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The Id key becomes the auto-increment primary key, and each database field then adds a
        // TEXT column. The Zid column also gets UNIQUE, so no two rows can share a zid. For fields
        // A and Zid, the statement reads CREATE TABLE content (<Id key> INTEGER PRIMARY KEY
        // AUTOINCREMENT, <A key> TEXT, <Zid key> TEXT UNIQUE).
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(TABLE_NAME).append(" (")
                .append(ProfilesDefs.ProfileField.Id.getKey()).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (ProfilesDefs.ProfileField field : ProfilesDefs.ProfileField.getDatabaseFields()) {
            sql.append(", ").append(field.getKey()).append(" TEXT");
            if (field == ProfilesDefs.ProfileField.Zid) {
                sql.append(" UNIQUE");
            }
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs the same way for any old and new version; no data is carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
