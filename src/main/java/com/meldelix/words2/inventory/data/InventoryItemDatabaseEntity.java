package com.meldelix.words2.inventory.data;

import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.Date;

/**
 * One inventory row: the item key, how many are held and when they expire (null for never). The
 * expiry comes in as ISO 8601 text, as the server and the database write it.
 */
public class InventoryItemDatabaseEntity extends ModelObject {
    private final String key;
    private final long quantity;
    private final Date expiry;

    public InventoryItemDatabaseEntity(String key, long quantity, String expiry) {
        this(0, key, quantity, expiry);
    }

    public InventoryItemDatabaseEntity(int primaryKey, String key, long quantity, String expiry) {
        super(primaryKey);
        this.key = key;
        this.quantity = quantity;
        this.expiry = expiry == null || expiry.isEmpty() ? null : DateUtils.dateFromISO8601(expiry);
    }

    @Override
    public long serverId() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public long getQuantity() {
        return quantity;
    }

    public Date getExpiry() {
        return expiry;
    }
}
