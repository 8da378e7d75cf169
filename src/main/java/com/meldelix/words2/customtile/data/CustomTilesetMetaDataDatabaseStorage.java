/*
 * Stores one metadata row per user in tilesets_meta_data, keyed by user_id. save looks the user
 * up, compares the stored model with the new one and updates only when they differ, otherwise it
 * inserts a new row; loadFromCursor and getContentValues convert between rows and models.
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.HashMap;
import java.util.Map;

public class CustomTilesetMetaDataDatabaseStorage extends DatabaseModelStorage<CustomTilesetMetaDataDatabaseModel> {
    public CustomTilesetMetaDataDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.TILESET_META_DATA_COLUMNS;
    }

    @Override
    public String getTableName() {
        return "tilesets_meta_data";
    }

    @Override
    public void createTable() {
        String tableName = getTableName();

        mDatabaseManager.createTable(tableName);
        // user_id is the one column added with the flag set to true, the same column
        // getServerKeyColumnName returns.
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.LONG, true);
        mDatabaseManager.addColumn("equipped_tileset_id", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("display_toggle", tableName, DatabaseManager.DataType.BOOLEAN, false);
    }

    @Override
    protected CustomTilesetMetaDataDatabaseModel loadFromCursor(Cursor cursor) {
        return CustomTilesetMetaDataDatabaseModel.builder()
                .serverId(0)
                .userId(getLong(cursor, "user_id"))
                .equippedTilesetId(getString(cursor, "equipped_tileset_id"))
                .displayToggle(getBoolean(cursor, "display_toggle"))
                .build();
    }

    @Override
    protected ContentValues getContentValues(CustomTilesetMetaDataDatabaseModel tileset) {
        ContentValues values = new ContentValues();

        values.put("user_id", tileset.userId());
        values.put("equipped_tileset_id", tileset.equippedTilesetId());
        // Here the boolean goes into ContentValues as a boolean, while the update path in save
        // writes "1" or "0".
        values.put("display_toggle", tileset.displayToggle());

        return values;
    }

    @Override
    public void upgradeTable(int lastSyncedClientVersion, int dbVersion) {
        super.upgradeTable(lastSyncedClientVersion, dbVersion);

        // Clients last synced below 234 get the table created; later versions keep the table they
        // have.
        if (lastSyncedClientVersion < 234) {
            createTable();
        }
    }

    @Override
    public void save(CustomTilesetMetaDataDatabaseModel model) {
        if (doesModelObjectExist(model.userId())) {
            try {
                // If get throws ModelObjectNotFoundException despite the existence check, the
                // catch below swallows it and nothing is written.
                CustomTilesetMetaDataDatabaseModel existingUserData = get(model.userId());
                // When the stored row already equals the model no update is issued, so an
                // unchanged setting causes no write.
                if (!existingUserData.equals(model)) {
                    Map<String, String> updateValues = new HashMap<>();
                    updateValues.put("user_id", Long.toString(model.userId()));
                    updateValues.put("equipped_tileset_id", model.equippedTilesetId());
                    // The string map needs text, so a true toggle becomes "1" and user_id its
                    // decimal string, e.g. 42 becomes "42".
                    updateValues.put("display_toggle", model.displayToggle() ? "1" : "0");

                    doUpdate(updateValues, model.userId());
                }
            } catch (ModelObjectNotFoundException e) {
                // Nothing to do here...
            }
        } else {
            create(model);
        }
    }

    @Override
    public String getServerKeyColumnName() {
        return "user_id";
    }
}
