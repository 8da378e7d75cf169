/*
 * Converts UserData to and from a JSON object using Gson's streaming reader and writer. The
 * constructor fetches one delegate adapter per serialized property. write emits eight keys in a
 * fixed order. read starts every property from a per-instance default, overwrites it from matching
 * keys, and builds an AutoValue_UserData. The setDefault methods change this adapter's state, so a
 * default applies to every later read on the same instance. Inventory items and extended data are
 * neither written nor read here, so a parsed object carries only the configured defaults for those
 * two.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class AutoValue_UserData$GsonTypeAdapter extends TypeAdapter<UserData> {

    private final TypeAdapter<Long> xpAdapter;
    private final TypeAdapter<Long> levelAdapter;
    private final TypeAdapter<Long> coinsAdapter;
    private final TypeAdapter<String> languageAdapter;
    private final TypeAdapter<Map<String, String>> recentOpponentsAdapter;
    private final TypeAdapter<List<String>> enabledLocalesAdapter;
    private final TypeAdapter<Long> currentTimeAdapter;
    private final TypeAdapter<List<BadgesSyncResult$BadgeSyncResult>> badgeDataAdapter;

    /**
     * These are the fallbacks read uses when a key is absent or its value is JSON null. Primitives
     * start at 0 and references at null until a setter changes them.
     */
    private long defaultXp = 0L;
    private long defaultLevel = 0L;
    private long defaultCoins = 0L;
    private String defaultLanguage = null;
    private Map<String, String> defaultRecentOpponents = null;
    private List<String> defaultEnabledLocales = null;
    private long defaultCurrentTime = 0L;
    private List<BadgesSyncResult$BadgeSyncResult> defaultBadgeData = null;
    /**
     * No JSON key feeds these two, so every parsed object receives whatever they hold, which is
     * null unless their setters were called.
     */
    private List<InventoryItemDatabaseEntity> defaultInventoryItems = null;
    private Map<String, String> defaultExtendedData = null;

    public AutoValue_UserData$GsonTypeAdapter(final Gson gson) {
        this.xpAdapter = gson.getAdapter(Long.class);
        this.levelAdapter = gson.getAdapter(Long.class);
        this.coinsAdapter = gson.getAdapter(Long.class);
        this.languageAdapter = gson.getAdapter(String.class);
        // TypeToken.getParameterized keeps the generic element types, so map keys and values are
        // read as String. The raw cast only fits the wildcard result to the field's declared
        // generic type.
        this.recentOpponentsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
        this.enabledLocalesAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        this.currentTimeAdapter = gson.getAdapter(Long.class);
        this.badgeDataAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, BadgesSyncResult$BadgeSyncResult.class));
    }

    public void write(final JsonWriter jsonWriter, final UserData object) throws IOException {
        // A null UserData is written as JSON null, which read turns back into null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("xp");
        xpAdapter.write(jsonWriter, object.xp());
        jsonWriter.name("level");
        levelAdapter.write(jsonWriter, object.level());
        // The JSON names coin, locale and badges differ from the accessor names. read's switch
        // uses the same literals, so renaming a key on one side alone breaks the round trip.
        jsonWriter.name("coin");
        coinsAdapter.write(jsonWriter, object.coins());
        jsonWriter.name("locale");
        languageAdapter.write(jsonWriter, object.language());
        jsonWriter.name("recent_opponents");
        recentOpponentsAdapter.write(jsonWriter, object.recentOpponents());
        jsonWriter.name("enabled_locales");
        enabledLocalesAdapter.write(jsonWriter, object.enabledLocales());
        jsonWriter.name("current_time");
        currentTimeAdapter.write(jsonWriter, object.currentTime());
        jsonWriter.name("badges");
        badgeDataAdapter.write(jsonWriter, object.badgeData());
        jsonWriter.endObject();
    }

    public UserData read(final JsonReader jsonReader) throws IOException {
        // A top-level null is consumed before returning null, so the reader stays positioned at
        // the next value.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Each local starts from its default, so a missing key leaves, for example, xp at
        // defaultXp (0 unless setDefaultXp was called).
        long xp = defaultXp;
        long level = defaultLevel;
        long coins = defaultCoins;
        String language = defaultLanguage;
        Map<String, String> recentOpponents = defaultRecentOpponents;
        List<String> enabledLocales = defaultEnabledLocales;
        long currentTime = defaultCurrentTime;
        List<BadgesSyncResult$BadgeSyncResult> badgeData = defaultBadgeData;
        List<InventoryItemDatabaseEntity> inventoryItems = defaultInventoryItems;
        Map<String, String> extendedData = defaultExtendedData;
        while (jsonReader.hasNext()) {
            final String _name = jsonReader.nextName();
            // A JSON null for any key is consumed and ignored, keeping the default. This also
            // stops a Long delegate from returning null into a long local, which would throw on
            // unboxing.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            // If a key appears twice, the later value overwrites the earlier one.
            switch (_name) {
            case "xp": {
                xp = xpAdapter.read(jsonReader);
                break;
            }
            case "level": {
                level = levelAdapter.read(jsonReader);
                break;
            }
            case "coin": {
                coins = coinsAdapter.read(jsonReader);
                break;
            }
            case "locale": {
                language = languageAdapter.read(jsonReader);
                break;
            }
            case "recent_opponents": {
                recentOpponents = recentOpponentsAdapter.read(jsonReader);
                break;
            }
            case "enabled_locales": {
                enabledLocales = enabledLocalesAdapter.read(jsonReader);
                break;
            }
            case "current_time": {
                currentTime = currentTimeAdapter.read(jsonReader);
                break;
            }
            case "badges": {
                badgeData = badgeDataAdapter.read(jsonReader);
                break;
            }
            // Keys outside this list are skipped together with their whole value, including nested
            // objects or arrays, so they do not break parsing.
            default: {
                jsonReader.skipValue();
                break;
            }
            }
        }
        jsonReader.endObject();
        return new AutoValue_UserData(xp, level, coins, language, recentOpponents, enabledLocales, currentTime, badgeData, inventoryItems, extendedData);
    }

    /**
     * Each setter returns this so calls can be chained. After setDefaultXp(5).setDefaultLevel(1),
     * reading {} gives xp 5, level 1 and 0 for the other numbers.
     */
    public AutoValue_UserData$GsonTypeAdapter setDefaultXp(final long defaultXp) {
        this.defaultXp = defaultXp;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultLevel(final long defaultLevel) {
        this.defaultLevel = defaultLevel;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultCoins(final long defaultCoins) {
        this.defaultCoins = defaultCoins;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultLanguage(final String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultRecentOpponents(final Map<String, String> defaultRecentOpponents) {
        this.defaultRecentOpponents = defaultRecentOpponents;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultEnabledLocales(final List<String> defaultEnabledLocales) {
        this.defaultEnabledLocales = defaultEnabledLocales;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultCurrentTime(final long defaultCurrentTime) {
        this.defaultCurrentTime = defaultCurrentTime;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultBadgeData(final List<BadgesSyncResult$BadgeSyncResult> defaultBadgeData) {
        this.defaultBadgeData = defaultBadgeData;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultInventoryItems(final List<InventoryItemDatabaseEntity> defaultInventoryItems) {
        this.defaultInventoryItems = defaultInventoryItems;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultExtendedData(final Map<String, String> defaultExtendedData) {
        this.defaultExtendedData = defaultExtendedData;
        return this;
    }

}
