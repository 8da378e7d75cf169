/*
 * Concrete UserData subclass plus a Gson TypeAdapter that maps UserData to and from a JSON object
 * with fixed key names. The adapter obtains one delegate adapter per serialised field from Gson in
 * its constructor. read starts every field at a configurable default and replaces it only when the
 * matching key appears with a non-null value, then builds an AutoValue_UserData. The chained
 * setDefault calls must run before read for the defaults to apply. extendedData has no JSON key,
 * so write leaves it out and read only passes its default through.
 */
package com.meldelix.wwf3.userdata.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.UserDataValue;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class AutoValue_UserData extends UserDataValue {

  /**
   * Hands all ten values straight to the UserDataValue constructor; this subclass adds no state of
   * its own.
   */
  public AutoValue_UserData(long totalXP, long level, long coins, String language, Map<String, String> recentOpponents, List<String> enabledLocales, long currentTime, int userShouldBeFacebookAuthenticated, Map<String, String> extendedData, Map<String, String> levelUpDates) {
    super(totalXP, level, coins, language, recentOpponents, enabledLocales, currentTime, userShouldBeFacebookAuthenticated, extendedData, levelUpDates);
  }

  /**
   * The JSON keys differ from some accessor names: totalXP is "xp", coins is "coin" and language
   * is "locale".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<UserData> {

    /**
     * extendedData has no delegate because no JSON key is read into it or written from it.
     */
    private final TypeAdapter<Long> totalXPAdapter;
    private final TypeAdapter<Long> levelAdapter;
    private final TypeAdapter<Long> coinsAdapter;
    private final TypeAdapter<String> languageAdapter;
    private final TypeAdapter<Map<String, String>> recentOpponentsAdapter;
    private final TypeAdapter<List<String>> enabledLocalesAdapter;
    private final TypeAdapter<Long> currentTimeAdapter;
    private final TypeAdapter<Integer> userShouldBeFacebookAuthenticatedAdapter;
    private final TypeAdapter<Map<String, String>> levelUpDatesAdapter;
    /**
     * Used by read for keys that are absent or null. They stay at Java zero or null until a setter
     * changes them.
     */
    private long defaultTotalXP = 0L;
    private long defaultLevel = 0L;
    private long defaultCoins = 0L;
    private String defaultLanguage = null;
    private Map<String, String> defaultRecentOpponents = null;
    private List<String> defaultEnabledLocales = null;
    private long defaultCurrentTime = 0L;
    private int defaultUserShouldBeFacebookAuthenticated = 0;
    private Map<String, String> defaultExtendedData = null;
    private Map<String, String> defaultLevelUpDates = null;

    public GsonTypeAdapter(Gson gson) {
      this.totalXPAdapter = gson.getAdapter(Long.class);
      this.levelAdapter = gson.getAdapter(Long.class);
      this.coinsAdapter = gson.getAdapter(Long.class);
      this.languageAdapter = gson.getAdapter(String.class);
      // getParameterized builds the Map<String,String> type at runtime. The cast is unchecked
      // because getAdapter on a wildcard TypeToken returns an untyped adapter.
      this.recentOpponentsAdapter =
          (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
      this.enabledLocalesAdapter =
          (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.currentTimeAdapter = gson.getAdapter(Long.class);
      this.userShouldBeFacebookAuthenticatedAdapter = gson.getAdapter(Integer.class);
      this.levelUpDatesAdapter =
          (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
    }

    /**
     * Every setter mutates this adapter and returns it, which allows the chain in
     * UserData.typeAdapter. Defaults set after reads have started affect only later reads.
     */
    public final GsonTypeAdapter setDefaultTotalXP(long totalXP) {
      this.defaultTotalXP = totalXP;
      return this;
    }

    public final GsonTypeAdapter setDefaultLevel(long level) {
      this.defaultLevel = level;
      return this;
    }

    public final GsonTypeAdapter setDefaultCoins(long coins) {
      this.defaultCoins = coins;
      return this;
    }

    public final GsonTypeAdapter setDefaultLanguage(String language) {
      this.defaultLanguage = language;
      return this;
    }

    public final GsonTypeAdapter setDefaultRecentOpponents(Map<String, String> recentOpponents) {
      this.defaultRecentOpponents = recentOpponents;
      return this;
    }

    public final GsonTypeAdapter setDefaultEnabledLocales(List<String> enabledLocales) {
      this.defaultEnabledLocales = enabledLocales;
      return this;
    }

    public final GsonTypeAdapter setDefaultCurrentTime(long currentTime) {
      this.defaultCurrentTime = currentTime;
      return this;
    }

    public final GsonTypeAdapter setDefaultUserShouldBeFacebookAuthenticated(int userShouldBeFacebookAuthenticated) {
      this.defaultUserShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
      return this;
    }

    public final GsonTypeAdapter setDefaultExtendedData(Map<String, String> extendedData) {
      this.defaultExtendedData = extendedData;
      return this;
    }

    public final GsonTypeAdapter setDefaultLevelUpDates(Map<String, String> levelUpDates) {
      this.defaultLevelUpDates = levelUpDates;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserData object) throws IOException {
      // A null UserData is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("xp");
      // The primitive long returned by the accessor is autoboxed to Long for the delegate.
      totalXPAdapter.write(jsonWriter, object.totalXP());
      jsonWriter.name("level");
      levelAdapter.write(jsonWriter, object.level());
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
      jsonWriter.name("user_should_be_facebook_authenticated");
      userShouldBeFacebookAuthenticatedAdapter.write(jsonWriter, object.userShouldBeFacebookAuthenticated());
      jsonWriter.name("level_up_dates");
      // extendedData is never written, so it does not appear in the JSON output.
      levelUpDatesAdapter.write(jsonWriter, object.levelUpDates());
      jsonWriter.endObject();
    }

    @Override
    public UserData read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed so the reader stays in position, and it yields a null UserData.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing key leaves its default. For example, with the defaults from
      // UserData.typeAdapter, an object without "coin" gives coins == -1.
      long totalXP = defaultTotalXP;
      long level = defaultLevel;
      long coins = defaultCoins;
      String language = defaultLanguage;
      Map<String, String> recentOpponents = defaultRecentOpponents;
      List<String> enabledLocales = defaultEnabledLocales;
      long currentTime = defaultCurrentTime;
      int userShouldBeFacebookAuthenticated = defaultUserShouldBeFacebookAuthenticated;
      Map<String, String> extendedData = defaultExtendedData;
      Map<String, String> levelUpDates = defaultLevelUpDates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so it behaves like a missing key. This keeps
        // the default instead of unboxing null into a primitive local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "xp": {
            // The delegate returns a Long, which is unboxed into the primitive local; the int
            // field below is handled the same way.
            totalXP = totalXPAdapter.read(jsonReader);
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
          case "user_should_be_facebook_authenticated": {
            userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticatedAdapter.read(jsonReader);
            break;
          }
          case "level_up_dates": {
            levelUpDates = levelUpDatesAdapter.read(jsonReader);
            break;
          }
          // Unlisted keys are skipped whole, including nested objects, so parsing continues with
          // the next key.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // extendedData here is always the adapter default, because no case assigns it.
      return new AutoValue_UserData(totalXP, level, coins, language, recentOpponents, enabledLocales, currentTime, userShouldBeFacebookAuthenticated, extendedData, levelUpDates);
    }
  }

}
