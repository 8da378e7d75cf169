/*
 * Stores inventory items in the "inventory" table on top of DatabaseModelStorage, with one row per
 * item key holding its count and an ISO 8601 expiry string. Rows are addressed by item key. save
 * inserts or rewrites a single item, updateInventory applies a batch and reports which keys
 * changed, setQuantity changes only the count of an existing row, and removeKeysNotIn deletes rows
 * whose keys are missing from a given list. upgradeTable adds the table or the expiry column for
 * older schema versions.
 */
package com.meldelix.words2.inventory.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InventoryDatabaseStorage extends DatabaseModelStorage<InventoryItemDatabaseEntity> {

    private static final String INVENTORY_COLUMN = "inventory_key";
    private static final String COUNT_COLUMN = "count";
    private static final String EXPIRY_COLUMN = "expiry";

    public InventoryDatabaseStorage(DatabaseManager databaseManager, String tableName) {
        super(databaseManager, tableName);
    }

    @Override
    public void createTable() {
        String tableName = getTableName();
        mDatabaseManager.createTable(tableName);
        // The key is stored as TEXT and the count as INTEGER. Expiry is TEXT because it holds the
        // ISO 8601 string written by getContentValues.
        mDatabaseManager.addColumn(INVENTORY_COLUMN,        tableName, DatabaseManager.DataType.TEXT,     true);
        mDatabaseManager.addColumn(COUNT_COLUMN,            tableName, DatabaseManager.DataType.INTEGER, false);
        mDatabaseManager.addColumn(EXPIRY_COLUMN,           tableName, DatabaseManager.DataType.TEXT,       false);
    }

    @Override
    protected InventoryItemDatabaseEntity loadFromCursor(Cursor cursor) {
        int pk = getInt(cursor, "pk");
        String inventory = getString(cursor, INVENTORY_COLUMN);
        long count = getLong(cursor, COUNT_COLUMN);
        String expiry = getString(cursor, EXPIRY_COLUMN);

        return new InventoryItemDatabaseEntity(pk, inventory, count, expiry);
    }

    @Override
    protected ContentValues getContentValues(InventoryItemDatabaseEntity inventoryItemDatabaseEntity) {
        ContentValues values = new ContentValues();

        values.put(INVENTORY_COLUMN, inventoryItemDatabaseEntity.getKey());
        values.put(COUNT_COLUMN, inventoryItemDatabaseEntity.getQuantity());
        // The expiry date is converted to ISO 8601 text here, so every write path that uses this
        // method or dateToISO8601 stores it in the same format.
        values.put(EXPIRY_COLUMN, DateUtils.dateToISO8601(inventoryItemDatabaseEntity.getExpiry()));

        return values;
    }

    @Override
    public String[] getColumns() {
        return LocalStorageConstants.INVENTORY_TABLE_COLUMNS;
    }

    @Override
    public void save(InventoryItemDatabaseEntity storageObject) {

        // For an existing key only the count and expiry are rewritten and the key column is left
        // alone. An unknown key inserts a full row.
        if(doesModelObjectExist(storageObject.getKey())) {

            ContentValues values = getContentValues(storageObject);

            Map<String, String> map = new HashMap<>();
            // The values come from getContentValues, so the expiry is formatted the same way as on
            // insert.
            map.put(COUNT_COLUMN, values.getAsString(COUNT_COLUMN));
            map.put(EXPIRY_COLUMN, values.getAsString(EXPIRY_COLUMN));

            doUpdate(map, storageObject.getKey());

        } else {
            create(storageObject);
        }

    }

    /**
     * Returns the keys of items that were inserted or whose count or expiry differed, and leaves
     * unchanged items alone. An empty input gives an empty list. For example, with a stored item a
     * of count 2, input [a:2, b:1] returns [b].
     */
    public List<String> updateInventory(List<InventoryItemDatabaseEntity> changedInventoryItems){
        List<String> updatedItemKeys = new ArrayList<>();
        if(!ListUtils.isEmpty(changedInventoryItems)) {
            for (InventoryItemDatabaseEntity item : changedInventoryItems) {
                // Check if its changed
                boolean changed = updateIfChanged(item);
                if(changed) {
                    updatedItemKeys.add(item.getKey());
                }
            }
        }
        return updatedItemKeys;
    }

    /**
     * Deletes every row whose key is not in the given list.
     */
    final void removeKeysNotIn(List<String> keys) {
        mDatabaseManager.removeAllNotInStringKeys(getTableName(), INVENTORY_COLUMN, keys);
    }

    private boolean updateIfChanged(InventoryItemDatabaseEntity inventoryItemDatabaseEntity) {

        boolean changed = false;

        // Check to see if data has changed
        InventoryItemDatabaseEntity inventoryItem = null;
        // A missing row surfaces as ModelObjectNotFoundException and is treated like null, which
        // leads to an insert.
        try {
            inventoryItem = get(inventoryItemDatabaseEntity.getKey());
        } catch (ModelObjectNotFoundException ignored) {
        }

        if(inventoryItem == null){
            // Create it
            create(inventoryItemDatabaseEntity);
            changed = true;
        } else {
            // See if we need to update count or expiry
            Map<String, String> map = new HashMap<>();
            // Only columns that differ go into the update map. An item whose count and expiry both
            // match causes no write and is reported as unchanged.
            if (inventoryItem.getQuantity() != inventoryItemDatabaseEntity.getQuantity()) {
                map.put(COUNT_COLUMN, String.valueOf(inventoryItemDatabaseEntity.getQuantity()));
            }
            if (!DateUtils.equals(inventoryItem.getExpiry(), inventoryItemDatabaseEntity.getExpiry())) {
                map.put(EXPIRY_COLUMN, DateUtils.dateToISO8601(inventoryItemDatabaseEntity.getExpiry()));
            }

            changed = map.size() > 0;

            if (changed) {
                doUpdate(map, inventoryItemDatabaseEntity.getKey());
            }
        }

        return changed;
    }

    /**
     * Writes only the count column. Unlike save, it never creates a row and throws
     * ModelObjectNotFoundException for an unknown key.
     */
    public void setQuantity(String key, long quantity) throws ModelObjectNotFoundException {

        if(doesModelObjectExist(key)){

            Map<String, String> map = new HashMap<>();
            map.put(COUNT_COLUMN, Long.toString(quantity));

            doUpdate(map, key);

        } else {
            throw new ModelObjectNotFoundException(key);
        }

    }

    @Override
    public void upgradeTable(int oldVersion, int newVersion) {
        super.upgradeTable(oldVersion, newVersion);

        // Databases older than version 110 get the whole table with all three columns. Those from
        // 110 through 223 get only the expiry column added, and from 224 on nothing changes here.
        if (oldVersion < 110) {
            // create the table
            createTable();
        } else if(oldVersion < 224) {
            mDatabaseManager.addColumn(EXPIRY_COLUMN, getTableName(), DatabaseManager.DataType.TEXT, false);
        }
    }

    @Override
    public String getServerKeyColumnName() {
        return INVENTORY_COLUMN;
    }

    @Override
    public String getTableName() {
        return "inventory";
    }
}
