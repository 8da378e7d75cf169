/*
 * Value type for the queued item uses. It is bound through @JsonAdapter to a hand-written Gson
 * mapping, which Gson uses instead of reflection. The adapter writes an object whose single array
 * holds each use as key, num_uses, game_id and is_game_offline, and it reads the same shape back.
 * PendingInventoryStorage loads its list from preferences through this mapping.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Item uses waiting to be sent to the server again, stored as JSON under "useInventoryItemDatas".
 */
@JsonAdapter(UseInventoryItemDatas.GsonAdapter.class)
public abstract class UseInventoryItemDatas {

    /**
     * When built by the adapter's deserialize, this is a list, possibly empty, and never null.
     */
    public abstract List<UseInventoryItemData> useInventoryItemDatas();

    /**
     * One use of an inventory item in a game.
     */
    public abstract static class UseInventoryItemData {
        /**
         * Builds the AutoValue implementation. AutoValue rejects a null key with a
         * NullPointerException.
         */
        public static UseInventoryItemData create(String key, int numUses, long gameId, boolean isGameOffline) {
            return new AutoValue_UseInventoryItemDatas_UseInventoryItemData(key, numUses, gameId, isGameOffline);
        }

        public abstract String key();

        public abstract int numUses();

        public abstract long gameId();

        public abstract boolean isGameOffline();
    }

    static final class GsonAdapter implements JsonSerializer<UseInventoryItemDatas>, JsonDeserializer<UseInventoryItemDatas> {
        @Override
        public JsonElement serialize(UseInventoryItemDatas src, Type typeOfSrc, JsonSerializationContext context) {
            // Example: one use with key k, 2 uses, game 7, online, serializes to
            // {"useInventoryItemDatas":[{"key":"k","num_uses":2,"game_id":7,"is_game_offline":false}]}.
            JsonArray array = new JsonArray();
            for (UseInventoryItemData data : src.useInventoryItemDatas()) {
                JsonObject item = new JsonObject();
                item.addProperty("key", data.key());
                item.addProperty("num_uses", data.numUses());
                item.addProperty("game_id", data.gameId());
                item.addProperty("is_game_offline", data.isGameOffline());
                array.add(item);
            }
            JsonObject object = new JsonObject();
            object.add("useInventoryItemDatas", array);
            return object;
        }

        @Override
        public UseInventoryItemDatas deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            List<UseInventoryItemData> datas = new ArrayList<>();
            // A non-object root, or a missing or non-array field, yields an empty list rather than
            // an error. Such stored text loads as no pending uses.
            JsonElement array = json.isJsonObject() ? json.getAsJsonObject().get("useInventoryItemDatas") : null;
            if (array != null && array.isJsonArray()) {
                for (JsonElement element : array.getAsJsonArray()) {
                    // Each element must be an object with all four fields. A missing field makes
                    // get return null, and the getAs call then throws, which aborts the whole
                    // load.
                    JsonObject item = element.getAsJsonObject();
                    datas.add(UseInventoryItemData.create(item.get("key").getAsString(), item.get("num_uses").getAsInt(),
                            item.get("game_id").getAsLong(), item.get("is_game_offline").getAsBoolean()));
                }
            }
            // Each call returns a new instance holding a new list, so callers may add to it
            // without touching any earlier result.
            return new AutoValue_UseInventoryItemDatas(datas);
        }
    }
}
