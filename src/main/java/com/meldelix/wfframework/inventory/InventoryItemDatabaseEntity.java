package com.meldelix.wfframework.inventory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.meldelix.wfframework.datamodel.ModelObject;

/**
 * One inventory item as the server reports it: the product key, how many uses are left and when
 * it expires (as the server wrote it; empty or null for never).
 */
public class InventoryItemDatabaseEntity extends ModelObject {
    private final String key;
    private final long uses;
    private final String expires;

    public InventoryItemDatabaseEntity(String key, long uses, String expires) {
        this.key = key;
        this.uses = uses;
        this.expires = expires;
    }

    /**
     * Reads an inventory entry: either a bare count or an object with "uses" and "expires".
     */
    public InventoryItemDatabaseEntity(String key, JsonElement value) {
        this.key = key;
        long count = 0;
        String expiry = null;
        if (value != null && value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            if (object.has("uses") && !object.get("uses").isJsonNull()) {
                count = object.get("uses").getAsLong();
            }
            if (object.has("expires") && !object.get("expires").isJsonNull()) {
                expiry = object.get("expires").getAsString();
            }
        } else if (value != null && value.isJsonPrimitive()) {
            count = value.getAsLong();
        }
        this.uses = count;
        this.expires = expiry;
    }

    @Override
    public long getServerId() {
        return 0;
    }

    public String getKey() {
        return key;
    }

    public long getUses() {
        return uses;
    }

    public String getExpires() {
        return expires;
    }
}
