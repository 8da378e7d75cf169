/*
 * Converts UserData to and from a JSON object by hand, one fixed key per property, through element
 * adapters taken from the Gson instance once in the constructor. write emits ten keys in a fixed
 * order. read starts each property from a default, overwrites it from any matching non-null key in
 * whatever order the keys appear, skips all other keys, and builds the value with one constructor
 * call. The setDefault methods change what read uses for seven properties when their key is
 * missing or null.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Gson adapter of UserData for the keys named by its SerializedName annotations. inventoryItems and
 * extendedData are not read here: parseExtendedProperties fills them from the raw object.
 */
@SuppressWarnings("unchecked")
public final class AutoValue_UserData$GsonTypeAdapter extends TypeAdapter<UserData> {
    /**
     * Looked up once from the Gson passed in, so any adapters registered there for these types are
     * the ones used for every read and write.
     */
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Map<String, String>> mapAdapter;
    private final TypeAdapter<List<String>> stringListAdapter;
    private final TypeAdapter<List<BadgesSyncResult$BadgeSyncResult>> badgeListAdapter;

    /**
     * Fallbacks that read copies at its start. They live on the adapter, so a change affects every
     * later read through this instance.
     */
    private long defaultTotalXP = 0L;
    private long defaultLevel = 0L;
    private long defaultCoins = 0L;
    private String defaultLanguage = null;
    private Map<String, String> defaultRecentOpponents = null;
    private List<String> defaultEnabledLocales = null;
    private int defaultUserShouldBeFacebookAuthenticated = 0;

    public AutoValue_UserData$GsonTypeAdapter(Gson gson) {
        this.longAdapter = gson.getAdapter(Long.class);
        this.intAdapter = gson.getAdapter(Integer.class);
        this.stringAdapter = gson.getAdapter(String.class);
        this.mapAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
        this.stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        this.badgeListAdapter = (TypeAdapter<List<BadgesSyncResult$BadgeSyncResult>>) gson.getAdapter(
                TypeToken.getParameterized(List.class, BadgesSyncResult$BadgeSyncResult.class));
    }

    /**
     * Each setter returns this so defaults can be chained right after construction; a read already
     * running keeps the defaults it copied.
     */
    public AutoValue_UserData$GsonTypeAdapter setDefaultTotalXP(long totalXP) {
        this.defaultTotalXP = totalXP;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultLevel(long level) {
        this.defaultLevel = level;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultCoins(long coins) {
        this.defaultCoins = coins;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultLanguage(String language) {
        this.defaultLanguage = language;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultRecentOpponents(Map<String, String> recentOpponents) {
        this.defaultRecentOpponents = recentOpponents;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultEnabledLocales(List<String> enabledLocales) {
        this.defaultEnabledLocales = enabledLocales;
        return this;
    }

    public AutoValue_UserData$GsonTypeAdapter setDefaultUserShouldBeFacebookAuthenticated(int value) {
        this.defaultUserShouldBeFacebookAuthenticated = value;
        return this;
    }

    @Override
    public void write(JsonWriter out, UserData value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // JSON keys differ from the property names for some fields: "coin" holds coins, "xp" holds
        // totalXP, "locale" holds language.
        out.beginObject();
        out.name("level");
        longAdapter.write(out, value.level());
        out.name("coin");
        longAdapter.write(out, value.coins());
        out.name("xp");
        longAdapter.write(out, value.totalXP());
        out.name("locale");
        stringAdapter.write(out, value.language());
        out.name("level_up_dates");
        mapAdapter.write(out, value.levelUpDates());
        out.name("recent_opponents");
        mapAdapter.write(out, value.recentOpponents());
        out.name("badges");
        badgeListAdapter.write(out, value.badgeData());
        out.name("enabled_locales");
        stringListAdapter.write(out, value.enabledLocales());
        out.name("current_time");
        longAdapter.write(out, value.currentTime());
        out.name("user_should_be_facebook_authenticated");
        intAdapter.write(out, value.userShouldBeFacebookAuthenticated());
        out.endObject();
    }

    @Override
    public UserData read(JsonReader in) throws IOException {
        // A JSON null in place of the whole object gives a null UserData instead of an exception.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Example: with setDefaultLevel(3), {"coin":5} reads as level 3, coins 5, and totalXP at
        // its default, 0 unless set.
        long totalXP = defaultTotalXP;
        long level = defaultLevel;
        long coins = defaultCoins;
        String language = defaultLanguage;
        // These three have no settable default: levelUpDates and badgeData stay null and
        // currentTime stays 0 when their keys are absent.
        Map<String, String> levelUpDates = null;
        Map<String, String> recentOpponents = defaultRecentOpponents;
        List<BadgesSyncResult$BadgeSyncResult> badgeData = null;
        List<String> enabledLocales = defaultEnabledLocales;
        long currentTime = 0L;
        int userShouldBeFacebookAuthenticated = defaultUserShouldBeFacebookAuthenticated;
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // A null value is consumed and then ignored, so {"level":null} keeps the default level
            // instead of failing on a primitive long. Such a key cannot clear a value to null,
            // either.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (name) {
                case "level":
                    level = longAdapter.read(in);
                    break;
                case "coin":
                    coins = longAdapter.read(in);
                    break;
                case "xp":
                    totalXP = longAdapter.read(in);
                    break;
                case "locale":
                    language = stringAdapter.read(in);
                    break;
                case "level_up_dates":
                    levelUpDates = mapAdapter.read(in);
                    break;
                case "recent_opponents":
                    recentOpponents = mapAdapter.read(in);
                    break;
                case "badges":
                    badgeData = badgeListAdapter.read(in);
                    break;
                case "enabled_locales":
                    enabledLocales = stringListAdapter.read(in);
                    break;
                case "current_time":
                    currentTime = longAdapter.read(in);
                    break;
                case "user_should_be_facebook_authenticated":
                    userShouldBeFacebookAuthenticated = intAdapter.read(in);
                    break;
                // Unknown keys are skipped whole, nested objects included, so extra server fields
                // do not break parsing.
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        List<InventoryItemDatabaseEntity> inventoryItems = null;
        // The fifth argument and inventoryItems are always null from this adapter; per the class
        // comment they are filled afterwards from the raw object.
        return new AutoValue_UserData(totalXP, level, coins, language, null, enabledLocales, currentTime,
                userShouldBeFacebookAuthenticated, badgeData, inventoryItems, levelUpDates, recentOpponents);
    }
}
