/*
 * Stores game settings and flags as typed values in the SharedPreferences object inherited from
 * UserPreferences. Getters read one key with a fixed default, and setters write it through an
 * editor committed with apply(). The two nested interfaces supply the key names. Keys ending in an
 * underscore, plus the app-presence and first-session keys, act as prefixes joined to a language
 * code, game id, package id or user id, so one setting fans out into many entries. The leaderboard
 * flag and Google availability are fetched from the Words2Application singleton once and then
 * cached here, while the ad decision is asked of it on every call.
 */
package com.meldelix.wwf3.userpreferences.data;

import com.meldelix.words2.user.data.UserPreferences$ConfigurablePreferenceKeys;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

import org.json.JSONException;
import org.json.JSONObject;

public class Words2UserPreferences extends UserPreferences {
  public Words2UserPreferences(
      @Named("application_context") Context applicationContext) {
    super(applicationContext);
  }

  /**
   * Field initializers run after the superclass constructor returns, so this captures whatever the
   * inherited preferences field holds at that moment. A later reassignment of preferences would
   * not be seen here.
   */
  protected final SharedPreferences sharedPreferences = preferences;

  /**
   * Keys that end in "_" are prefixes, never stored alone. For example,
   * LANGUAGE_OPT_IN_SEEN_DIALOG_COUNT + "en" gives the key "LanguageOptInCount_en".
   */
  public interface Words2NonConfigurablePreferenceKeys extends UserPreferences$ConfigurablePreferenceKeys {
    String MLP_LANGUAGE_OPT_OUT_DATA = "LanguageOptOutData_";
    String IS_GOOGLE_AVAILABLE = "IsGoogleAvailable";
    String LANGUAGE_OPT_IN_SEEN_DIALOG_COUNT = "LanguageOptInCount_";
    String LOC_FTUE_LAST_VERSION_SEEN = "LocFtueLastVersionSeen";
    String BROKEN_GAME_FIX_VERSION = "BrokenGameFixVersion";
    String FB_APP_FRIENDS_LIST = "FBAppFriendsList";
    String ENTRY_NOTIFICATION_LIST = "EntryNotificationList";
    String FIRST_SESSION_TIMESTAMP = "FirstSessionTimestamp";
    String MULTI_LANGUAGE_FTUE_VIEW_TIMESTAMP = "MLG_FTUE_VIEW_TIMESTAMP";
  }

  /**
   * Both interfaces extend the inherited key interface, so the inherited constants such as
   * NotificationsEnabled are reachable through either name.
   */
  public interface Words2ConfigurablePreferenceKeys extends UserPreferences$ConfigurablePreferenceKeys {
    String WORDOFTHEDAY_ENABLED = "WordOfTheDayEnabled";
    String MEMORIES_ENABLED = "MemoriesEnabled";
    String ADS_PRESTITIAL_LAST_SEEN = "AdsPrestitialLastSeen";
    String APP_PRESENCE_PACKAGE_IDENTIFIER = "AppPresencePackageIdentifier";
    String AUTOSTART_ENABLED = "AutoStartEnabled";
    String MISC_NOTIFICATIONS_ENABLED = "MiscNotificationsEnabled";
    String CHAT_NOTIFICATIONS_ENABLED = "ChatNotificationsEnabled";
    String SOLO_SERIES_NOTIFICATIONS_ENABLED = "SoloSeriesNotificationsEnabled";
    String ONLINE_FRIENDS_NOTIFICATIONS_ENABLED = "OnlineFriendsNotificationsEnabled";
    String LEADERBOARD_ENABLED = "LeaderboardEnabled";
    String WORD_STRENGTH_ENABLED = "WordStrengthEnabled";
  }

  public SharedPreferences getSharedPreferences() {
    return sharedPreferences;
  }

  public int getBrokenGameFixVersion() {
    // 0 is returned until a version has been stored.
    return sharedPreferences.getInt(Words2NonConfigurablePreferenceKeys.BROKEN_GAME_FIX_VERSION, 0);
  }

  public void setBrokenGameFixVersion(int currentBrokenGameFixVersion) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putInt(Words2NonConfigurablePreferenceKeys.BROKEN_GAME_FIX_VERSION, currentBrokenGameFixVersion);
    editor.apply();
  }

  public boolean areChatNotificationsEnabled() {
    // Notification toggles default to true, so a user who never touched a setting counts as opted
    // in.
    return sharedPreferences.getBoolean(Words2ConfigurablePreferenceKeys.CHAT_NOTIFICATIONS_ENABLED, true);
  }

  public boolean areMiscNotificationsEnabled() {
    return sharedPreferences.getBoolean(Words2ConfigurablePreferenceKeys.MISC_NOTIFICATIONS_ENABLED, true);
  }

  public boolean areEntryNotificationsEnabled() {
    // Reads the ONLINE_FRIENDS_NOTIFICATIONS_ENABLED key, not ENTRY_NOTIFICATION_LIST.
    return sharedPreferences.getBoolean(Words2ConfigurablePreferenceKeys.ONLINE_FRIENDS_NOTIFICATIONS_ENABLED, true);
  }

  public boolean areSoloSeriesNotificationsEnabled() {
    return sharedPreferences.getBoolean(Words2ConfigurablePreferenceKeys.SOLO_SERIES_NOTIFICATIONS_ENABLED, true);
  }

  /**
   * Get's whether the current user is in leaderboard, if the value hasn't been stored in
   * the sharedpreferences, store it once for next look.
   */
  public boolean isLeaderboardShowMeEnabled() {
    // The remote lookup happens only while the key is absent, and once a value is cached later
    // calls skip the user center entirely.
    if (!sharedPreferences.contains(Words2ConfigurablePreferenceKeys.LEADERBOARD_ENABLED)) {
      try {
        // get api's value for leaderboard
        String apiLeaderboard = Words2Application.getInstance().getUserCenter().
            getUserDataObject("leaderboard_show_user");
        // Boolean.parseBoolean returns true only for "true" in any letter case. A null or any
        // other text gives false, so "yes" would be cached as false.
        Boolean leaderboardShowMeEnabled = Boolean.parseBoolean(apiLeaderboard);

        // null check, return true if it doesn't exist. we want leaderboard on by default.
        if (apiLeaderboard == null) {
          // Returns before anything is cached, so the user center is asked again on every call
          // until it has a value.
          return true;
        }

        // otherwise cache the value
        this.setLeaderboardShowMeEnabled(leaderboardShowMeEnabled);
      } catch (UserNotFoundException ex) {
        // A missing user gives false without caching, so the next call retries the lookup.
        return false;
      }
    }
    // Reached with the key present. It was either already stored or just written by apply(), which
    // updates the in-memory map at once, so the default true is not expected to apply here.
    return sharedPreferences.getBoolean(Words2ConfigurablePreferenceKeys.LEADERBOARD_ENABLED, true);
  }
  
  public void setLeaderboardShowMeEnabled(boolean leaderboardEnabled) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(Words2ConfigurablePreferenceKeys.LEADERBOARD_ENABLED, leaderboardEnabled);
    editor.apply();
  }

  public String getLastVersionLocFTUESeen() {
    // The empty string means no version has been recorded yet.
    return sharedPreferences.getString(Words2NonConfigurablePreferenceKeys.LOC_FTUE_LAST_VERSION_SEEN, "");
  }

  public boolean getShouldShowWordStrength() {
    // Unlike most flags here, word strength defaults to off.
    return sharedPreferences.getBoolean(Words2ConfigurablePreferenceKeys.WORD_STRENGTH_ENABLED, false);
  }

  public void setShouldShowWordStrength(boolean shouldShowWordStrength) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(Words2ConfigurablePreferenceKeys.WORD_STRENGTH_ENABLED, shouldShowWordStrength);
    editor.apply();
  }

  public void setLastTimeSawAdPrestitial(long timestamp) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putLong(Words2ConfigurablePreferenceKeys.ADS_PRESTITIAL_LAST_SEEN, timestamp);
    editor.apply();
  }

  public long getLastTimeSawAdPrestitial() {
    // 0 means no prestitial has been recorded as seen.
    return sharedPreferences.getLong(Words2ConfigurablePreferenceKeys.ADS_PRESTITIAL_LAST_SEEN, 0);
  }

  /**
   * Stores whether a user has ever installed an app.
   * @param packageId
   * @param hasInstalled
   */
  public void setHasEverInstalled(String packageId, boolean hasInstalled) {
    // TextUtils.isEmpty treats both null and "" as empty, so nothing is written for either.
    if (TextUtils.isEmpty(packageId)) {
      return;  // bail we can't do anything with that
    }
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Each package gets its own key, for example "AppPresencePackageIdentifier" + "abc" for
    // package id "abc".
    editor.putBoolean(Words2ConfigurablePreferenceKeys.APP_PRESENCE_PACKAGE_IDENTIFIER + packageId, hasInstalled);
    editor.apply();
  }

  /**
   * Returns whether a user has ever installed an app.
   * @param packageId
   */
  public boolean hasEverInstalled(String packageId) {
    if (TextUtils.isEmpty(packageId)) {
      return false;  // bail we can't do anything with that
    }
    // false means they haven't installed per se, or that we didn't check.
    return sharedPreferences.getBoolean(Words2ConfigurablePreferenceKeys.APP_PRESENCE_PACKAGE_IDENTIFIER + packageId, false);
  }

  /**
   * Caches the availability status once; 0 and 2 count as available.
   */
  public boolean isGoogleAvailable() {
    // Only the first call queries Words2Application. Later calls keep returning that first stored
    // status even if availability changes afterwards.
    if (!sharedPreferences.contains(Words2NonConfigurablePreferenceKeys.IS_GOOGLE_AVAILABLE)) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt(Words2NonConfigurablePreferenceKeys.IS_GOOGLE_AVAILABLE,
          Words2Application.getInstance().isGoogleAvailable());
      editor.apply();
    }
    // The -1 default is never counted as available.
    int isGoogleAvailable = sharedPreferences.getInt(Words2NonConfigurablePreferenceKeys.IS_GOOGLE_AVAILABLE, -1);
    return isGoogleAvailable == 0 || isGoogleAvailable == 2;
  }

  /**
   * Stores how often the language opt-in dialog was seen, per language.
   */
  public void putLanguageOptInSeenCount(Map<String, Integer> optInSeenCountMap) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // All pairs go into one editor and one apply(), so the counts are written together. A null
    // count in the map would fail when unboxed for putInt.
    Iterator it = optInSeenCountMap.keySet().iterator();
    while (it.hasNext()) {
      String languageShortCode = (String)it.next();
      // For example, {"en": 3} stores 3 under "LanguageOptInCount_en" and leaves codes not in the
      // map untouched.
      editor.putInt(Words2NonConfigurablePreferenceKeys.LANGUAGE_OPT_IN_SEEN_DIALOG_COUNT + languageShortCode,
          optInSeenCountMap.get(languageShortCode));
    }
    editor.apply();
  }

  /**
   * Return a map from language to how often the language opt-in dialog was seen.
   * @param languageShortCodeList language short codes to look up
   */
  public Map<String, Integer> getLanguageOptInSeenCount(List<String> languageShortCodeList) {
    // Languages never stored come back as 0. A code that appears twice in the list yields a single
    // map entry.
    Map<String, Integer> optInSeenCountMap = new HashMap<String, Integer>();
    for (String languageShortCode : languageShortCodeList) {
      String preferencesKey = Words2NonConfigurablePreferenceKeys.LANGUAGE_OPT_IN_SEEN_DIALOG_COUNT + languageShortCode;
      int seenCount = sharedPreferences.getInt(preferencesKey, 0);
      optInSeenCountMap.put(languageShortCode, seenCount);
    }
    return optInSeenCountMap;
  }

  /**
   * @return json string of opt out data
   */
  public String getGameLanguageOptOutData(String gameId) {
    // "[]" is the empty JSON array text returned when nothing was saved for this game.
    return sharedPreferences.getString(Words2NonConfigurablePreferenceKeys.MLP_LANGUAGE_OPT_OUT_DATA + gameId, "[]");
  }

  /**
   * Saves a language out data list with game id. It is keyed under MLP_LANGUAGE_OPT_OUT_DATA + gameId
   * @param gameId game id
   * @param optOutData string of opt out data
   */
  /**
   * Keeps the Facebook ids of the friends who play, comma separated.
   */
  public void setFBAppFriendsList(String fbAppFriends) {
    // A null argument is stored through putString as a removal of the key.
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(Words2NonConfigurablePreferenceKeys.FB_APP_FRIENDS_LIST, fbAppFriends);
    editor.apply();
  }

  public void setGameLanguageOptOutData(String gameId, String optOutData) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // String concatenation turns a null gameId into the suffix "null", which matches what the
    // getter reads for the same id.
    editor.putString(Words2NonConfigurablePreferenceKeys.MLP_LANGUAGE_OPT_OUT_DATA + gameId, optOutData);
    editor.apply();
  }

  /**
   * First session timestamp.
   */
  public long getFirstSessionTimestamp() {
    // 0 means no first session has been recorded. This key is separate from the per-user keys
    // below.
    return sharedPreferences.getLong(Words2NonConfigurablePreferenceKeys.FIRST_SESSION_TIMESTAMP, 0);
  }

  public void setFirstSessionTimestamp(long firstSessionTimestamp) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putLong(Words2NonConfigurablePreferenceKeys.FIRST_SESSION_TIMESTAMP, firstSessionTimestamp);
    editor.apply();
  }
  private static String firstSessionTimestampKey(long userId) {
    // For user 42 the key is "FirstSessionTimestamp_42", so each user's value sits apart from the
    // unsuffixed global one.
    return Words2NonConfigurablePreferenceKeys.FIRST_SESSION_TIMESTAMP + "_" + userId;
  }
  public long getFirstSessionTimestampForUser(long userId) {
    return sharedPreferences.getLong(firstSessionTimestampKey(userId), 0);
  }

  public void setFirstSessionTimestampForUser(long userId, long firstSessionTimestamp) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putLong(firstSessionTimestampKey(userId), firstSessionTimestamp);
    editor.apply();
  }

  /**
   * @return the stored entry notification list, or an empty object if it can't be parsed
   */
  public JSONObject getEntryNotificationList() {
    // The default is the text of an empty JSON object, so an absent key parses to {}.
    String entryNotificationList = sharedPreferences.getString(Words2NonConfigurablePreferenceKeys.ENTRY_NOTIFICATION_LIST, new JSONObject().toString());
    JSONObject entryNotificationListJSON;
    try {
      entryNotificationListJSON = new JSONObject(entryNotificationList);
    } catch (JSONException e) {
      // Unparseable stored text also falls back to an empty object, so callers never receive null.
      entryNotificationListJSON = new JSONObject();
    }

    return entryNotificationListJSON;
  }

  /**
   * @param entryNotificationListJSON
   */
  public void setEntryNotificationList(JSONObject entryNotificationListJSON) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Stores the object as its JSON text. A null argument throws on toString().
    editor.putString(Words2NonConfigurablePreferenceKeys.ENTRY_NOTIFICATION_LIST, entryNotificationListJSON.toString());
    editor.apply();
  }

  /**
   * Return autostart is enabled
   */
  public boolean isAutoStartEnabled() {
    // Has no setter in this class and defaults to true.
    return sharedPreferences.getBoolean(Words2ConfigurablePreferenceKeys.AUTOSTART_ENABLED, true);
  }

  private void putBoolean(String key, boolean value) {
    // Shared by the Boolean setters below. Those setters unbox their argument when they call it,
    // so passing null throws NullPointerException.
    sharedPreferences.edit().putBoolean(key, value).apply();
  }

  public boolean getPnTokenRegisteredWithBraze() {
    return sharedPreferences.getBoolean("PnTokenRegisteredWithBraze", false);
  }

  public void setPnTokenRegisteredWithBraze() {
    // Only ever sets true. Nothing in this class clears it.
    putBoolean("PnTokenRegisteredWithBraze", true);
  }

  public boolean areWordOfTheDayNotificationsEnabled() {
    return sharedPreferences.getBoolean("WordOfTheDayNotificationsEnabled", true);
  }

  public void setWordOfTheDayNotificationsEnabled(Boolean enabled) {
    putBoolean("WordOfTheDayNotificationsEnabled", enabled);
  }

  public void setChatNotificationsEnabled(Boolean enabled) {
    putBoolean(Words2ConfigurablePreferenceKeys.CHAT_NOTIFICATIONS_ENABLED, enabled);
  }

  public void setMiscNotificationsEnabled(Boolean enabled) {
    putBoolean(Words2ConfigurablePreferenceKeys.MISC_NOTIFICATIONS_ENABLED, enabled);
  }

  public void setMoveNotificationsEnabled(Boolean enabled) {
    putBoolean(UserPreferences$ConfigurablePreferenceKeys.NotificationsEnabled, enabled);
  }

  public void setNotificationSoundsEnabled(Boolean enabled) {
    putBoolean(UserPreferences$ConfigurablePreferenceKeys.NotificationSoundsEnabled, enabled);
  }

  public void setNotificationVibrationEnabled(Boolean enabled) {
    putBoolean(UserPreferences$ConfigurablePreferenceKeys.NotificationVibrationEnabled, enabled);
  }

  public void setSoundsEnabled(Boolean enabled) {
    putBoolean(UserPreferences$ConfigurablePreferenceKeys.SoundsEnabled, enabled);
  }

  public boolean isVibrationEnabled() {
    return sharedPreferences.getBoolean("VibrationEnabled", true);
  }

  /**
   * Time of the last app open and close, so an open without a close in between shows up.
   */
  public long getAppOpened() {
    return sharedPreferences.getLong("AppOpened", 0L);
  }

  public void setAppOpened() {
    // Records wall-clock milliseconds at the moment of the call.
    sharedPreferences.edit().putLong("AppOpened", System.currentTimeMillis()).apply();
  }

  public long getAppClosed() {
    return sharedPreferences.getLong("AppClosed", 0L);
  }

  public void setAppClosed() {
    sharedPreferences.edit().putLong("AppClosed", System.currentTimeMillis()).apply();
  }

  public boolean getAppTrackingOption() {
    return sharedPreferences.getBoolean("AppTrackingOption", true);
  }

  public void setAppTrackingOption(Boolean option) {
    putBoolean("AppTrackingOption", option);
  }

  public int getAppTrackingSeenCount() {
    return sharedPreferences.getInt("AppTrackingSeenCount", 0);
  }

  public void incrementAppTrackingSeenCount() {
    // Reads the current count, 0 if absent, and stores it plus one, so the first call stores 1.
    sharedPreferences.edit().putInt("AppTrackingSeenCount", getAppTrackingSeenCount() + 1).apply();
  }

  public long getMultiLanguageFTUEViewedTimeStamp() {
    return sharedPreferences.getLong(Words2NonConfigurablePreferenceKeys.MULTI_LANGUAGE_FTUE_VIEW_TIMESTAMP, 0L);
  }

  public void logMultiLanguageFTUEViewedTimeStamp(long timestamp) {
    // Overwrites any earlier timestamp, so only the latest view is kept.
    sharedPreferences.edit().putLong(Words2NonConfigurablePreferenceKeys.MULTI_LANGUAGE_FTUE_VIEW_TIMESTAMP, timestamp).apply();
  }

  public void setLastVersionLocFTUESeen(String version) {
    sharedPreferences.edit().putString(Words2NonConfigurablePreferenceKeys.LOC_FTUE_LAST_VERSION_SEEN, version).apply();
  }

  /**
   * Whether ads show for this user now (no ad-free item owned).
   */
  public boolean getShouldShowAds() {
    // Not stored in preferences. The answer comes fresh from the application on every call.
    return com.meldelix.wwf3.Words2Application.getInstance().shouldShowAds();
  }

  public boolean hasSeenForcedTosDialog() {
    // Flags in this group default to false until marked, so a fresh install counts as not having
    // seen them.
    return sharedPreferences.getBoolean("SeenForcedTosDialog", false);
  }

  public void setSeenForcedTosDialog(boolean seen) {
    putBoolean("SeenForcedTosDialog", seen);
  }

  public boolean hasSeenSmsInvite() {
    return sharedPreferences.getBoolean("SeenSmsInvite", false);
  }

  public boolean hasSeenStickersFTUE() {
    return sharedPreferences.getBoolean("SeenStickersFTUE", false);
  }

  public void markStickersFTUESeen() {
    putBoolean("SeenStickersFTUE", true);
  }

  public boolean hasSeenZChatBanner() {
    return sharedPreferences.getBoolean("SeenZChatBanner", false);
  }

  public void markZChatBannerSeen() {
    putBoolean("SeenZChatBanner", true);
  }

  public boolean isFirstTimeUserExperienceCompleted() {
    return sharedPreferences.getBoolean("FirstTimeUserExperienceCompleted", false);
  }

  public void setFirstTimeUserExperienceCompleted(boolean completed) {
    putBoolean("FirstTimeUserExperienceCompleted", completed);
  }

  public boolean isGrandfatheringDone() {
    return sharedPreferences.getBoolean("GrandfatheringDone", false);
  }

  public void setGrandfatheringDone(boolean done) {
    putBoolean("GrandfatheringDone", done);
  }

  public boolean isLocalUserHelpAndTipsEnabled() {
    return sharedPreferences.getBoolean("LocalUserHelpAndTipsEnabled", false);
  }

  public void setIsLocalUserHelpAndTipsEnabled(boolean enabled) {
    putBoolean("LocalUserHelpAndTipsEnabled", enabled);
  }
}
