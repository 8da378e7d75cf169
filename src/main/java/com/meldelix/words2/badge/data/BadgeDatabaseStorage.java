/*
 * Maps Badge objects to rows of the badges table and back, for the DatabaseModelStorage base class
 * that runs the queries and writes. The badge type is stored as its int value and the custom
 * attributes as a JSON string, and both are decoded again on load. The id column also serves as
 * the server key.
 */
package com.meldelix.words2.badge.data;


import com.meldelix.wfframework.badge.datamodel.BadgeType;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.internal.LinkedTreeMap;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.words2.common.gson.GsonProvider;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DatabaseManager.DataType;

public class BadgeDatabaseStorage extends DatabaseModelStorage<Badge> {
    public BadgeDatabaseStorage(DatabaseManager databaseManager, String name) {
        super(databaseManager, name);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        this.mDatabaseManager.createTable(tableName);
        // id is the only column added with the flag true; the other four columns pass false.
        this.mDatabaseManager.addColumn("id", tableName, DataType.LONG, true);
        this.mDatabaseManager.addColumn("type", tableName, DataType.INT, false);
        this.mDatabaseManager.addColumn("name", tableName, DataType.TEXT, false);
        this.mDatabaseManager.addColumn("image_name", tableName, DataType.TEXT, false);
        this.mDatabaseManager.addColumn("custom_attributes", tableName, DataType.TEXT, false);
    }

    @Override
    protected Badge loadFromCursor(Cursor cursor) {
        // Columns are read by name. The custom_attributes text is parsed by Gson into a
        // LinkedTreeMap, and the stored int type goes back through BadgeType.fromValue.
        return new Badge(getLong(cursor, "id"), BadgeType.fromValue(getInt(cursor, "type")), getString(cursor, "name"), getString(cursor, "image_name"), GsonProvider.getInstance().fromJson(getString(cursor, "custom_attributes"), LinkedTreeMap.class));
    }

    @Override
    protected ContentValues getContentValues(Badge badge) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", Long.valueOf(badge.getId()));
        contentValues.put("type", Integer.valueOf(badge.getType().getValue()));
        // The name column holds the badge's string identifier, which loadFromCursor passes back as
        // the Badge name argument.
        contentValues.put("name", badge.getStringIdentifier());
        contentValues.put("image_name", badge.getImageName());
        // Custom attributes are serialised with LinkedTreeMap as the declared type, the same type
        // loadFromCursor parses them into.
        contentValues.put("custom_attributes", GsonProvider.getInstance().toJson(badge.getCustomAttributes(), LinkedTreeMap.class));
        return contentValues;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.BADGE_COLUMNS;
    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);
        // The table is created after the base upgrade only when the upgrade starts below 224; for
        // example it is created from 223 but not from 224.
        if (oldVersion < 224) {
            createTable();
        }
    }

    @Override
    public String getServerKeyColumnName() {
        return "id";
    }

    @Override
    public String getTableName() {
        return "badges";
    }
}
