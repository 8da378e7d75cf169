/*
 * Persists one BadgeMetaData row per user in badge_meta_data, holding that user's badge count, and
 * rebuilds it from a cursor. The DatabaseModelStorage base class runs the actual queries.
 */
package com.meldelix.words2.badge.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DatabaseManager.DataType;

public class BadgeMetaDataDatabaseStorage extends DatabaseModelStorage<BadgeMetaData> {
    public BadgeMetaDataDatabaseStorage(DatabaseManager databaseManager, String name) {
        super(databaseManager, name);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        // user_id is added with the flag true and is also returned as the server key column, so
        // lookups by user id address this column.
        this.mDatabaseManager.addColumn("user_id", tableName, DataType.LONG, true);
        this.mDatabaseManager.addColumn("num_badges", tableName, DataType.INT, false);
    }

    @Override
    protected BadgeMetaData loadFromCursor(Cursor cursor) {
        return new BadgeMetaData(getLong(cursor, "user_id"), getInt(cursor, "num_badges"));
    }

    @Override
    protected ContentValues getContentValues(BadgeMetaData badgeMetaData) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", Long.valueOf(badgeMetaData.getUserId()));
        // The count is written as INT straight from getNumBadges and read back with getInt.
        contentValues.put("num_badges", Integer.valueOf(badgeMetaData.getNumBadges()));
        return contentValues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.BADGE_META_DATA_COLUMNS;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // This follows the same version rule as the badges table: an upgrade starting below 224
        // creates the table, for example from 200 but not from 224.
        if (oldVersion < 224) {
            createTable();
        }
    }

    @Override
    public String getServerKeyColumnName() {
        return "user_id";
    }

    @Override
    public String getTableName() {
        return "badge_meta_data";
    }
}
