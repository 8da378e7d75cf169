/*
 * Models a user's level, xp, coins, locales, opponents, badges and inventory as read from a JSON
 * object. The Gson adapter from typeAdapter covers the annotated fields, using -1, empty-string or
 * empty-collection defaults. parseExtendedProperties takes the same raw JSON object and returns a
 * copy that adds the inventory list and a string map of the remaining properties. toString prints
 * a readable summary.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UserData {
    /**
     * Boxed -1, used as the adapter's default for level, coins and xp.
     */
    private static final Long UNDEFINED_LONG_VAL = -1L;

    public static final String LEVEL = "level";
    public static final String XP = "xp";
    public static final String COIN = "coin";
    public static final String PURCHASED_ITEMS = "purchased_items";
    public static final String INVENTORY_ITEMS = "inventory_items";
    public static final String CURRENT_TIME = "current_time";
    public static final String DEFAULT_LOCALE = "locale";
    public static final String RECENT_OPPONENTS = "recent_opponents";
    public static final String ENABLED_LOCALES = "enabled_locales";
    /**
     * Keys read inside each inventory item's object by toInventoryItems.
     */
    public static final String INVENTORY_USES = "uses";
    public static final String INVENTORY_EXPIRES = "expires";
    public static final String ELEMENT_USER_BADGE_DATA = "badges";

    @SerializedName(ELEMENT_USER_BADGE_DATA)
    @Nullable
    public abstract List<BadgesSyncResult$BadgeSyncResult> badgeData();

    @Nullable
    public abstract Map<String, String> extendedData();

    @Nullable
    public abstract List<InventoryItemDatabaseEntity> inventoryItems();

    @SerializedName(CURRENT_TIME)
    public abstract long currentTime();

    @SerializedName(XP)
    public abstract long xp();

    @SerializedName(LEVEL)
    public abstract long level();

    @SerializedName(COIN)
    public abstract long coins();

    @SerializedName(DEFAULT_LOCALE)
    public abstract String language();

    @SerializedName(RECENT_OPPONENTS)
    public abstract Map<String, String> recentOpponents();

    @SerializedName(ENABLED_LOCALES)
    public abstract List<String> enabledLocales();

    abstract UserData$Builder toBuilder();

    /**
     * Returns a new UserData and leaves this one unchanged. getAsJsonObject yields null when
     * inventory_items is absent, and inventoryItems is then null.
     */
    public UserData parseExtendedProperties(JsonObject elementAsJsonObject, Gson gson) {
        return toBuilder()
                .extendedData(toExtendedData(elementAsJsonObject, gson))
                .inventoryItems(toInventoryItems(elementAsJsonObject.getAsJsonObject(INVENTORY_ITEMS)))
                .build();
    }

    /**
     * Turns {"id": {"uses": n, "expires": s}} into one entity per key. Example: {"boost": {"uses":
     * 3, "expires": null}} gives ("boost", 3, ""). Unknown inner keys are ignored, and an item
     * whose value is not an object keeps uses 0 and expires "".
     */
    private static List<InventoryItemDatabaseEntity> toInventoryItems(JsonObject inventoryItemsElement) {
        List<InventoryItemDatabaseEntity> inventoryItems = new ArrayList<>();
        // A missing object yields null rather than an empty list.
        if (inventoryItemsElement == null) {
            return null;
        }

        for (Map.Entry<String, JsonElement> inventoryItem : inventoryItemsElement.entrySet()) {
            String itemId = inventoryItem.getKey();

            // defaults
            long uses = 0;
            String expires = "";

            if (inventoryItem.getValue() instanceof JsonObject) {
                JsonObject inventoryValues = (JsonObject) inventoryItem.getValue();
                for (Map.Entry<String, JsonElement> inventoryKey : inventoryValues.entrySet()) {
                    switch(inventoryKey.getKey()) {
                        case INVENTORY_USES:
                            uses = inventoryKey.getValue().getAsLong();
                            break;
                        case INVENTORY_EXPIRES:
                            // A JSON null expiry keeps the empty-string default.
                            if (!inventoryKey.getValue().isJsonNull()) {
                                expires = inventoryKey.getValue().getAsString();
                            }
                            break;
                    }
                }
            }

            inventoryItems.add(new InventoryItemDatabaseEntity(itemId, uses, expires));
        }

        return inventoryItems;
    }

    /**
     * Parses the whole object into an untyped map, drops the keys handled elsewhere, and turns the
     * rest into strings while skipping null values. Gson reads untyped numbers as Double, so a
     * current_time of 5 becomes "5.0", and nested objects or arrays become Java map or list text.
     * Keys such as current_time, locale, enabled_locales and badges stay in the result.
     */
    private static Map<String, String> toExtendedData(JsonObject elementAsJsonObject, Gson gson) {
        Map<String, Object> allProperties = gson.fromJson(elementAsJsonObject, HashMap.class);

        allProperties.remove(XP);
        allProperties.remove(LEVEL);
        allProperties.remove(COIN);
        allProperties.remove(INVENTORY_ITEMS);
        allProperties.remove(PURCHASED_ITEMS);
        allProperties.remove(RECENT_OPPONENTS);

        Map<String, String> extendedProperties = new HashMap<>(allProperties.size());
        for (Map.Entry<String, Object> property : allProperties.entrySet()) {
            if (null != property.getValue()) {
                extendedProperties.put(property.getKey(), property.getValue().toString());
            }
        }

        return extendedProperties;
    }

    /**
     * Defaults are -1 for level, coins and xp, an empty string for the locale, and fresh empty
     * collections for recent opponents and enabled locales. Current time, badges, extended data
     * and inventory get none here.
     */
    public static TypeAdapter<UserData> typeAdapter(Gson gson) {
        return new AutoValue_UserData$GsonTypeAdapter(gson)
                .setDefaultLevel(UNDEFINED_LONG_VAL)
                .setDefaultCoins(UNDEFINED_LONG_VAL)
                .setDefaultXp(UNDEFINED_LONG_VAL)
                .setDefaultLanguage("")
                .setDefaultRecentOpponents(new HashMap<String, String>())
                .setDefaultEnabledLocales(new ArrayList<String>());
    }

    public static UserData$Builder builder() {
        return new $AutoValue_UserData$Builder();
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("USER DATA\n");
        s.append("XP = ").append(xp()).append('\n');
        s.append("LEVEL = ").append(level()).append('\n');
        s.append("COIN = ").append(coins()).append('\n');
        s.append("LANGUAGE = ").append(language()).append('\n');
        s.append("INVENTORY = ").append(inventoryItems()).append('\n');
        s.append("EXTENDED DATA = ").append(extendedData()).append('\n');
        s.append("ENABLED LOCALES = ").append(enabledLocales()).append('\n');

        return s.toString();
    }
}
