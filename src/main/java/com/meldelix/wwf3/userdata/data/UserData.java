/*
 * Abstract value type for a user's profile data, holding the JSON key names as constants, Gson
 * annotations and a builder. typeAdapter supplies the Gson adapter with sentinel and empty
 * defaults. parseExtendedProperties takes the same raw JSON object, drops known keys and stores
 * the remaining top-level values as strings in extendedData. Instances come from
 * UserDataValue.Builder, and toBuilder gives a builder from an existing instance.
 */
package com.meldelix.wwf3.userdata.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.UserDataValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UserData {
    public static final String TOTAL_XP = "xp";
    public static final String LEVEL = "level";
    public static final String COIN = "coin";
    public static final String DEFAULT_LOCALE = "locale";
    public static final String ENABLED_LOCALES = "enabled_locales";
    public static final String CURRENT_TIME = "current_time";
    public static final String USER_SHOULD_BE_FACEBOOK_AUTHENTICATED = "user_should_be_facebook_authenticated";
    public static final String LEVEL_UP_DATES = "level_up_dates";
    public static final String RECENT_OPPONENTS = "recent_opponents";
    public static final String WATCH_TO_EARN_GRANT_TIMES = "mopub_daily_grant_times";
    public static final String V1_E_DATA = "v1_e_data";
    /**
     * INVENTORY_ITEMS and PURCHASED_ITEMS are stripped in parseExtendedProperties. None of the
     * constants from WATCH_TO_EARN_GRANT_TIMES onward maps to an accessor.
     */
    public static final String INVENTORY_ITEMS = "inventory_items";
    public static final String INVENTORY_EXPIRES = "expires";
    public static final String INVENTORY_USES = "uses";
    public static final String PURCHASED_ITEMS = "purchased_items";
    public static final String INSTANT_GAMES = "instant_games";
    public static final String ELEMENT_USER_BADGE_DATA = "badges";
    /**
     * Used as the default for xp, level and coins, so a field the server omitted reads as -1
     * rather than 0.
     */
    private static final Long unsetValue = Long.valueOf(-1);


    @SerializedName(TOTAL_XP)
    public abstract long totalXP();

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

    @SerializedName(CURRENT_TIME)
    public abstract long currentTime();

    @SerializedName(USER_SHOULD_BE_FACEBOOK_AUTHENTICATED)
    public abstract int userShouldBeFacebookAuthenticated();

    public abstract Map<String, String> extendedData();

    @SerializedName(LEVEL_UP_DATES)
    public abstract Map<String, String> levelUpDates();

    /**
     * currentTime, extendedData and levelUpDates keep the adapter's built-in 0 or null defaults.
     * The HashMap and ArrayList created here are single instances, shared by every result parsed
     * without those keys.
     */
    public static TypeAdapter<UserData> typeAdapter(Gson gson) {
        return new AutoValue_UserData.GsonTypeAdapter(gson)
                .setDefaultLevel(unsetValue)
                .setDefaultCoins(unsetValue)
                .setDefaultTotalXP(unsetValue)
                .setDefaultLanguage("")
                .setDefaultRecentOpponents(new HashMap<>())
                .setDefaultEnabledLocales(new ArrayList<>())
                .setDefaultUserShouldBeFacebookAuthenticated(0);
    }

    public boolean isUserShouldBeFacebookAuthenticated() {
        // Only exactly 1 counts as true. The default 0, and any other value, is false.
        return userShouldBeFacebookAuthenticated() == 1;
    }

    public UserData parseExtendedProperties(JsonObject jsonObject, Gson gson) {
        // remove well-known items from data map
        Builder dataBuilder = toBuilder();
        // A raw HashMap makes Gson use generic types, so numbers become Double and are stored as
        // text such as "5.0". Nested objects and arrays are stored as their map or list toString
        // text.
        Map<String, Object> data = gson.fromJson(jsonObject, HashMap.class);
        // Keys such as locale, enabled_locales, current_time and
        // user_should_be_facebook_authenticated are not removed, so they also end up in
        // extendedData.
        data.remove(TOTAL_XP);
        data.remove(LEVEL);
        data.remove(COIN);
        data.remove(INVENTORY_ITEMS);
        data.remove(PURCHASED_ITEMS);
        data.remove(RECENT_OPPONENTS);
        data.remove(LEVEL_UP_DATES);

        Map<String, String> extendedData = new HashMap<>(data.size());
        // convert the rest into strings
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object entryValue = entry.getValue();
            // JSON nulls are dropped, so such a key is absent from extendedData rather than mapped
            // to null.
            if (entryValue != null) {
                extendedData.put(entry.getKey(), entry.getValue().toString());
            }
        }
        // The builder comes from toBuilder, so every other field keeps this instance's value and
        // only extendedData is replaced.
        return dataBuilder.extendedData(extendedData).build();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("USER DATA").append("\n")
          .append("TOTAL XP = ").append(totalXP()).append("\n")
          .append("LEVEL = ").append(level()).append("\n")
          .append("COIN = ").append(coins()).append("\n")
          .append("LANGUAGE = ").append(language()).append("\n")
          .append("EXTENDED DATA = ").append(extendedData()).append("\n")
          .append("ENABLED LOCALES = ").append(enabledLocales()).append("\n")
          .append("USER SHOULD BE FACEBOOK AUTHENTICATED = ").append(userShouldBeFacebookAuthenticated()).append("\n");

        return sb.toString();
    }

    /**
     * Use this for a fresh instance; use toBuilder to derive a changed copy of an existing one.
     */
    public static Builder builder() {
        return new UserDataValue.Builder();
    }

    protected abstract Builder toBuilder();

    public static abstract class Builder {
        public abstract Builder totalXP(long totalXP);

        public abstract Builder level(long level);

        public abstract Builder coins(long coins);

        public abstract Builder language(String language);

        public abstract Builder recentOpponents(Map<String, String> recentOpponents);

        public abstract Builder enabledLocales(List<String> enabledLocales);

        public abstract Builder currentTime(long time);

        public abstract Builder userShouldBeFacebookAuthenticated(int userShouldBeFacebookAuthenticated);

        public abstract Builder extendedData(Map<String, String> extendedData);

        public abstract Builder levelUpDates(Map<String, String> levelUpDates);

        public abstract UserData build();
    }
}
