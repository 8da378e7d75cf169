/*
 * Defines the user profile read from the server: typed accessors for level, coins, XP, locale and
 * similar values, plus a free-form string map of the other top-level keys. typeAdapter builds a
 * Gson adapter with -1, empty-string, empty-collection and 0 defaults for the typed fields.
 * parseExtendedProperties is then run on the same JSON to add the extra keys and the inventory
 * list. Changes go through a builder from toBuilder, and a static initializer prepares the shared
 * default long.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wwf2.free.UserDataBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UserData {
    @SerializedName("level")
    public abstract long level();

    @SerializedName("coin")
    public abstract long coins();

    @SerializedName("xp")
    public abstract long totalXP();

    @SerializedName("locale")
    public abstract String language();

    @SerializedName("level_up_dates")
    public abstract Map<String, String> levelUpDates();

    @SerializedName("recent_opponents")
    public abstract Map<String, String> recentOpponents();

    public abstract List<InventoryItemDatabaseEntity> inventoryItems();

    @SerializedName("badges")
    public abstract List<BadgesSyncResult$BadgeSyncResult> badgeData();

    public abstract Map<String, String> extendedData();

    @SerializedName("enabled_locales")
    public abstract List<String> enabledLocales();

    @SerializedName("current_time")
    public abstract long currentTime();

    @SerializedName("user_should_be_facebook_authenticated")
    public abstract int userShouldBeFacebookAuthenticated();

    protected abstract UserData$Builder toBuilder();

    /**
     * Only the exact value 1 counts as true; 0, the default passed in typeAdapter, and any other
     * number give false.
     */
    public boolean isUserShouldBeFacebookAuthenticated() {
        return userShouldBeFacebookAuthenticated() == 1;
    }

    // Set by the static initializer, measured by SafeDK while its SDK is enabled
    private static Long unsetLong = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/userdata/data/UserData;-><clinit>()V");
        // Both branches call initUnsetLong, so unsetLong is -1 once class initialization finishes
        // either way; the first branch only wraps that call in startMeasure and stopMeasure.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/userdata/data/UserData;-><clinit>()V");
            initUnsetLong();
            instance.stopMeasure("Lcom/meldelix/words2/userdata/data/UserData;-><clinit>()V");
        } else {
            initUnsetLong();
        }
    }

    /**
     * Called from both branches of the static initializer; before it runs, unsetLong holds null.
     */
    static void initUnsetLong() {
        unsetLong = -1L;
    }

    /**
     * Each call builds a new adapter over the given Gson. The defaults handed to it are -1 for
     * level, coins and XP, an empty language, a fresh empty opponents map and locales list, and 0
     * for the authentication flag, which isUserShouldBeFacebookAuthenticated reads as false.
     */
    public static TypeAdapter<UserData> typeAdapter(Gson gson) {
        return new AutoValue_UserData$GsonTypeAdapter(gson)
                .setDefaultLevel(unsetLong)
                .setDefaultCoins(unsetLong)
                .setDefaultTotalXP(unsetLong)
                .setDefaultLanguage("")
                .setDefaultRecentOpponents(new HashMap<>())
                .setDefaultEnabledLocales(new ArrayList<>())
                .setDefaultUserShouldBeFacebookAuthenticated(0);
    }

    /**
     * Returns a new UserDataBuilder on every call, so builder state is never shared between
     * callers.
     */
    public static UserData$Builder builder() {
        return new UserDataBuilder();
    }


    /**
     * Returns a new object built from toBuilder whose extendedData and inventoryItems are replaced
     * from the raw JSON, while every other value stays as already deserialized; for
     * {"xp":10,"theme":"dark"} the extended data becomes {"theme":"dark"}.
     */
    public UserData parseExtendedProperties(JsonObject object, Gson gson) {
        UserData$Builder builder = toBuilder();
        // Retrieve the json elements by key
        Map<String, Object> extendedData = gson.fromJson(object, HashMap.class);
        // Drop keys that are not kept as extended data
        extendedData.remove("xp");
        extendedData.remove("level");
        extendedData.remove("coin");
        extendedData.remove("inventory_items");
        extendedData.remove("purchased_items");
        extendedData.remove("recent_opponents");
        // Keys such as locale, badges, enabled_locales and current_time are not removed, so they
        // appear both in their typed fields and in extendedData.
        extendedData.remove("level_up_dates");

        // Null JSON values are skipped, and each other value is stored by its toString, so a
        // nested object or array is kept as the Java string form of the map or list Gson produced,
        // not as JSON text.
        Map<String, String> extendedDataResult = new HashMap<>(extendedData.size());
        for (Map.Entry<String,Object> entry : extendedData.entrySet()) {
            if (entry.getValue() != null) {
                extendedDataResult.put(entry.getKey(), entry.getValue().toString());
            }
        }

        return builder
                .extendedData(extendedDataResult)
                .inventoryItems(parseInventoryItems(object.getAsJsonObject("inventory_items")))
                .build();
    }

    /**
     * Turns entries such as {"hint":{"uses":3,"expires":"x"}} into one InventoryItemDatabaseEntity
     * each, named by the entry key, in the object's iteration order.
     */
    private static List<InventoryItemDatabaseEntity> parseInventoryItems(JsonObject object) {
        List<InventoryItemDatabaseEntity> inventoryItemDatabaseEntities = new ArrayList<>();
        if (object == null) {
            return null;
        }

        for (Map.Entry<String, JsonElement> item : object.entrySet()) {

            // Defaults kept when a property is missing or the entry value is not an object, so
            // {"hint":5} gives ("hint", 0, "").
            long uses = 0;
            String expires = "";

            if (item.getValue() instanceof JsonObject) {
                JsonObject properties = (JsonObject) item.getValue();
                for (Map.Entry<String, JsonElement> property : properties.entrySet()) {
                    // Keys other than uses and expires are ignored, and a JSON null for expires
                    // keeps the empty default.
                    switch (property.getKey()) {
                        case "uses":
                            uses = property.getValue().getAsLong();
                            break;
                        case "expires":
                            if (!property.getValue().isJsonNull()) {
                                expires = property.getValue().getAsString();
                            }
                            break;
                    }
                }
            }

            inventoryItemDatabaseEntities.add(new InventoryItemDatabaseEntity(item.getKey(), uses, expires));
        }

        return inventoryItemDatabaseEntities;
    }

    /**
     * Prints only the core fields; levelUpDates, recentOpponents, badgeData and currentTime are
     * left out.
     */
    @Override
    public String toString() {
        return "USER DATA" +
            "\nTOTAL XP = " + totalXP() +
            "\nLEVEL = " + level() +
            "\nCOIN = " + coins() +
            "\nLANGUAGE = " + language() +
            "\nINVENTORY = " + inventoryItems() +
            "\nEXTENDED DATA = " + extendedData() +
            "\nENABLED LOCALES = " + enabledLocales() +
            "\nUSER SHOULD BE FACEBOOK AUTHENTICATED = " + userShouldBeFacebookAuthenticated() +
            "\n";
    }
}
