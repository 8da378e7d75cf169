/*
 * Stores each user's progress on each custom tileset in tilesets_user_data, one row per user and
 * tileset pair, keyed by the unique_id string from CustomTilesetUserDataDatabaseModel.getUniqueId.
 * save, getUserDataForUserAndTileset and removeUnsyncedTilesetUserDatas work through that key. The
 * two list queries instead select by tileset_id or user_id with raw SQL, close their cursor in
 * finally, and report failures rather than throw them.
 */
package com.meldelix.words2.customtile.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.utils.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomTilesetUserDataDatabaseStorage extends DatabaseModelStorage<CustomTilesetUserDataDatabaseModel> {
    public CustomTilesetUserDataDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.TILESET_USER_DATA_COLUMNS;
    }

    @Override
    public String getTableName() {
        return "tilesets_user_data";
    }

    @Override
    public void createTable() {
        String tableName = getTableName();

        mDatabaseManager.createTable(tableName);
        // unique_id is the one column added with the flag set to true; tileset_id and user_id are
        // stored separately as well, so the list queries can filter on them.
        mDatabaseManager.addColumn("unique_id", tableName, DatabaseManager.DataType.TEXT, true);
        mDatabaseManager.addColumn("tileset_id", tableName, DatabaseManager.DataType.TEXT, false);
        mDatabaseManager.addColumn("user_id", tableName, DatabaseManager.DataType.LONG, false);
        mDatabaseManager.addColumn("collection_progress", tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn("completed_at", tableName, DatabaseManager.DataType.LONG, false);
    }

    @Override
    protected CustomTilesetUserDataDatabaseModel loadFromCursor(Cursor cursor) {
        // unique_id is not read back, since it can be rebuilt from the user id and tileset id.
        return CustomTilesetUserDataDatabaseModel.builder()
                .serverId(0)
                .tilesetId(getString(cursor, "tileset_id"))
                .userId(getLong(cursor, "user_id"))
                .collectionProgress(getInt(cursor, "collection_progress"))
                .completedAt(getLong(cursor, "completed_at"))
                .build();
    }

    @Override
    protected ContentValues getContentValues(CustomTilesetUserDataDatabaseModel tilesetUserData) {
        ContentValues values = new ContentValues();

        // The key is derived from the same two fields written beside it, so the row's columns
        // agree with its key.
        values.put("unique_id", CustomTilesetUserDataDatabaseModel.getUniqueId(tilesetUserData));
        values.put("tileset_id", tilesetUserData.tilesetId());
        values.put("user_id", tilesetUserData.userId());
        values.put("collection_progress", tilesetUserData.collectionProgress());
        values.put("completed_at", tilesetUserData.completedAt());

        return values;
    }

    @Override
    public void upgradeTable(int lastSyncedClientVersion, int dbVersion) {
        super.upgradeTable(lastSyncedClientVersion, dbVersion);

        // Clients last synced below 234 get the table created; later versions change nothing here.
        if (lastSyncedClientVersion < 234) {
            createTable();
        }
    }

    @Override
    public void save(CustomTilesetUserDataDatabaseModel model) {
        // Looks up by the derived key, e.g. "42_gold"; a found row gets a string-map update with
        // numbers converted by toString, otherwise the model is inserted.
        if (doesModelObjectExist(CustomTilesetUserDataDatabaseModel.getUniqueId(model))) {
            Map<String, String> updateValues = new HashMap<>();
            updateValues.put("unique_id", CustomTilesetUserDataDatabaseModel.getUniqueId(model));
            updateValues.put("tileset_id", model.tilesetId());
            updateValues.put("user_id", Long.toString(model.userId()));
            updateValues.put("collection_progress", Integer.toString(model.collectionProgress()));
            updateValues.put("completed_at", Long.toString(model.completedAt()));

            doUpdate(updateValues, CustomTilesetUserDataDatabaseModel.getUniqueId(model));
        } else {
            create(model);
        }
    }

    public List<CustomTilesetUserDataDatabaseModel> getCustomTilesetUserDatasForTileset(String tilesetId) {
        // Starts as an empty list, so a query error or no matching rows both return an empty list
        // rather than null.
        List<CustomTilesetUserDataDatabaseModel> models = new ArrayList<>();
        Cursor cursor = null;
        try {
            String tableName = getTableName();
            // The tileset id is a text value, so it is quoted and escaped
            String tilesetIdValue = tilesetId != null ? DatabaseUtils.sqlEscapeString(tilesetId) : "NULL";
            cursor = mDatabaseManager.getCursor("SELECT * FROM " + tableName + " WHERE tileset_id = " + tilesetIdValue);

            // The list is loaded only when moveToFirst finds a first row.
            if (cursor.moveToFirst()) {
                models = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            // Any exception, including one from the query itself, is reported through the
            // application's caughtException, and the method returns whatever list it holds.
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                // Closing in finally frees the cursor on success and on failure.
                cursor.close();
            }
        }

        return models;
    }

    public List<CustomTilesetUserDataDatabaseModel> getCustomTilesetUserDatasForUser(long userId) {
        List<CustomTilesetUserDataDatabaseModel> models = new ArrayList<>();
        Cursor cursor = null;
        try {
            String tableName = getTableName();
            // user_id is numeric, so it goes into the SQL unquoted, e.g. WHERE user_id = 42.
            cursor = mDatabaseManager.getCursor("SELECT * FROM " + tableName + " WHERE user_id = " + userId);

            if (cursor.moveToFirst()) {
                models = loadListFromCursor(cursor);
            }
        } catch (Exception e) {
            WFApplication.getInstance().caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return models;
    }

    public CustomTilesetUserDataDatabaseModel getUserDataForUserAndTileset(long userId, String tilesetId) {
        CustomTilesetUserDataDatabaseModel model = null;
        try {
            // get takes the derived key; a ModelObjectNotFoundException means no row exists, and
            // the method then returns null.
            model = get(CustomTilesetUserDataDatabaseModel.getUniqueId(userId, tilesetId));
        } catch (ModelObjectNotFoundException e) {
            // No data was found for this user and tileset
        }

        return model;
    }

    public void removeUnsyncedTilesetUserDatas(List<String> uuids) {
        // The strings are matched against unique_id, so callers pass keys in the getUniqueId form,
        // such as "42_gold".
        mDatabaseManager.removeAll(getTableName(), "unique_id", uuids.toArray(new String[uuids.size()]));
    }

    @Override
    public String getServerKeyColumnName() {
        // Returns unique_id, the derived key that save and getUserDataForUserAndTileset use.
        return "unique_id";
    }
}
