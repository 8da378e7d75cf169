/*
 * Keeps the player's settings and small pieces of app state in a private SharedPreferences file
 * named after this class, each under a fixed string key with a default for when it is unset.
 * Setters write with apply(). The vibration and sound setters also pass the new value to
 * VibrationManager and AudioManager. Construction runs a one-off migration from an old index-based
 * notification interval to a stored interval value, so the migrated value is in place before any
 * getter runs.
 */
package com.meldelix.wfframework.datamodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.toybox.vibration.VibrationManager;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Responsibilities:
 *
 * -- Encapsulation of user preferences/settings --
 */
public class UserPreferences {

  /**
   * Resolves to "UserPreferences", so every instance uses the same file.
   */
  private static final String USER_PREFERENCES_FILE = UserPreferences.class.getSimpleName();

  /**
   * Protected, so subclasses read and write further keys in the same file.
   */
  protected final SharedPreferences mSharedPreferences;
  private final VibrationManager mVibrationManager;
  private AudioManager mAudioManager;

  public UserPreferences(Context context, VibrationManager vibrationManager, AudioManager audioManager) {
    mSharedPreferences = context.getSharedPreferences(USER_PREFERENCES_FILE, Context.MODE_PRIVATE);
    mVibrationManager = vibrationManager;
    mAudioManager = audioManager;
    // Runs after the fields are set, on every construction; it does nothing once the new key
    // exists or when the old key is absent.
    upgradeNotificationInterval();
  }

  /**
   * Removes every key in the file, including the migrated interval, the deleted-message lists and
   * the nuke token; neither manager is told.
   */
  public void clear() {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.clear();
    editor.apply();
  }

  /**
   * Defaults to 100 when unset; nothing in this class writes the key.
   */
  public int getSoundEffectsVolume() {
    return mSharedPreferences.getInt("SoundEffectsVolume", 100);
  }

  public boolean isVibrationEnabled() {
    return mSharedPreferences.getBoolean("VibrationEnabled", true);
  }

  /**
   * The preference is saved first, then the manager receives the same flag.
   */
  public void setVibrationEnabled(boolean vibrationEnabled) {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putBoolean("VibrationEnabled", vibrationEnabled);
    editor.apply();
    mVibrationManager.setUserPrefVibrationEnabled(vibrationEnabled);
  }

  public boolean isSoundsEnabled() {
    return mSharedPreferences.getBoolean("SoundsEnabled", true);
  }

  public void setSoundsEnabled(boolean soundsEnabled) {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putBoolean("SoundsEnabled", soundsEnabled);
    editor.apply();
    mAudioManager.setAllSounds(soundsEnabled);
  }

  public boolean areNotificationSoundsEnabled() {
    return mSharedPreferences.getBoolean("NotificationSoundsEnabled", true);
  }

  /**
   * Only saved; unlike sounds and vibration, no manager is updated.
   */
  public void setNotificationSoundsEnabled(boolean notificationSoundsEnabled) {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putBoolean("NotificationSoundsEnabled", notificationSoundsEnabled);
    editor.apply();
  }

  public boolean areNotificationsEnabled() {
    return mSharedPreferences.getBoolean("NotificationsEnabled", true);
  }

  /**
   * Private: only the interval migration turns notifications off.
   */
  private void setNotificationsEnabled(boolean notificationsEnabled) {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putBoolean("NotificationsEnabled", notificationsEnabled);
    editor.apply();
  }

  /**
   * Stored as a string and parsed back; values written by setBackgroundNotificationInterval
   * round-trip through String.valueOf. Returns 300000 when unset.
   */
  public long getBackgroundNotificationInterval() {
    return (Long.parseLong(mSharedPreferences.getString("BackgroundNotificationInterval", "300000")));
  }

  /**
   * Maps the old int index into the resource array notification_option_values. Example with a
   * four-entry array: index 2 stores values[2] as the interval. Index 4, one past the end,
   * disables notifications and removes the old key. A negative index, or one above 4, changes
   * nothing. In the first case the old key stays, but the new key now stops a rerun.
   */
  private void upgradeNotificationInterval() {
    if (!mSharedPreferences.contains("BackgroundNotificationInterval")
        && mSharedPreferences.contains("BackgroundNotificationIntervalIndex")) {

      int backgroundNotificationIntervalIndexOldPreference = mSharedPreferences.getInt("BackgroundNotificationIntervalIndex", 0);

      // Reads resources through the application instance, not through the context passed to the
      // constructor.
      int[] values = WFApplication.getInstance().getResources().getIntArray(R.array.notification_option_values);

      if (backgroundNotificationIntervalIndexOldPreference >= 0 && backgroundNotificationIntervalIndexOldPreference < values.length) {
        setBackgroundNotificationInterval(values[backgroundNotificationIntervalIndexOldPreference]);
      } else if (backgroundNotificationIntervalIndexOldPreference == values.length) {
        setNotificationsEnabled(false);
        mSharedPreferences.edit().remove("BackgroundNotificationIntervalIndex").apply();
      }
    }
  }

  private void setBackgroundNotificationInterval(long backgroundNotificationInterval) {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putString("BackgroundNotificationInterval", String.valueOf(backgroundNotificationInterval));
    editor.apply();
  }

  /**
   * On the first read with nothing stored, it saves the system default notification URI, so later
   * reads return that same string.
   */
  public String getNotificationRingetoneUri() {
    String notificationRingtoneUri = mSharedPreferences.getString("NotificationRingtoneUri", null);
    if (notificationRingtoneUri == null) {
      notificationRingtoneUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
      setNotificationRingtoneUri(notificationRingtoneUri);
    }
    return notificationRingtoneUri;
  }

  private void setNotificationRingtoneUri(String notificationRingtoneUri) {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putString("NotificationRingtoneUri", notificationRingtoneUri);
    editor.apply();
  }

  public boolean isNotificationVibrationEnabled() {
    return mSharedPreferences.getBoolean("NotificationVibrationEnabled", true);
  }

  /**
   * Only this flag is saved here; the manager is updated from the general vibration preference
   * instead.
   */
  public void setNotificationVibrationEnabled(boolean notificationVibrationEnabled) {
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putBoolean("NotificationVibrationEnabled", notificationVibrationEnabled);
    // The manager flag follows the general vibration preference, which setVibrationEnabled owns.
    mVibrationManager.setUserPrefVibrationEnabled(isVibrationEnabled());
    editor.apply();
  }

  /**
   * The caller chooses the key, which shares the file's namespace with the fixed keys here, so a
   * clashing key would overwrite another setting.
   */
  public void setGameBoardFTUESeen(String ftueSeenKey, boolean ftueSeen) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putBoolean(ftueSeenKey, ftueSeen);
    sharedPreferencesEditor.apply();
  }

  public boolean getGameBoardFTUESeen(String ftueSeenKey, boolean defaultVal) {
    return mSharedPreferences.getBoolean(ftueSeenKey, defaultVal);
  }

  public void setUnexpectedGLViewDetach(boolean unexpectedDetach) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putBoolean("UnexpectedGLViewDetach", unexpectedDetach);
    sharedPreferencesEditor.apply();
  }

  public boolean getUnexpectedGLViewDetach() {
    return mSharedPreferences.getBoolean("UnexpectedGLViewDetach", false);
  }

  public void setFirstTimeUserExperienceCompleted(boolean firstTimeUserExperienceCompleted) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putBoolean("FirstTimeUserExperienceCompleted", firstTimeUserExperienceCompleted);
    sharedPreferencesEditor.apply();
  }

  public boolean isFirstTimeUserExperienceCompleted() {
    return mSharedPreferences.getBoolean("FirstTimeUserExperienceCompleted", false);
  }

  /**
   * Defaults to false; this class never writes the key.
   */
  public boolean isFreshInstallCompleted() {
    return mSharedPreferences.getBoolean("FreshInstallCompleted", false);
  }

  public void setFirstTimeSyncCompleted(boolean firstTimeSyncCompleted) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putBoolean("FirstTimeSyncCompleted", firstTimeSyncCompleted);
    sharedPreferencesEditor.apply();
  }

  /**
   * Returns -100 when no offline game id has been stored.
   */
  public long getLastOfflineGameId() {
    return mSharedPreferences.getLong("last_offline_game", -100L);
  }

  public void setLastOfflineGameId(long id) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putLong("last_offline_game", id);
    sharedPreferencesEditor.apply();
  }

  public void setPersonality(String value) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putString("Personality", value);

    sharedPreferencesEditor.apply();
  }

  public String getPersonality() {
    return mSharedPreferences.getString("Personality", null);
  }

  public void setPersonalityFTUEOptOut(boolean value) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putBoolean("PersonalityFTUEOptOut", value);

    sharedPreferencesEditor.apply();
  }

  public boolean getPersonalityFTUEOptedOut() {
    return mSharedPreferences.getBoolean("PersonalityFTUEOptOut", false);
  }

  /**
   * forChat picks the chat list or the conversation list. Both default to an empty JSON object,
   * and stored text that fails to parse also yields an empty one. Each call parses afresh, so
   * changes to the returned object must be saved with saveDeletedChatMessageIDs using the same
   * flag.
   */
  public JSONObject getDeletedChatMessageIDs(boolean forChat) {
    String jsonStr = mSharedPreferences.getString(
        (forChat ? "DeletedChatMessageIds" : "DeletedConversationMessageIds"),
        new JSONObject().toString());

    JSONObject messagesDeletedJsonObject;

    try {
      messagesDeletedJsonObject = new JSONObject(jsonStr);
    } catch (JSONException e) {
      messagesDeletedJsonObject = new JSONObject();
    }
    return messagesDeletedJsonObject;
  }

  public void saveDeletedChatMessageIDs(JSONObject jsonObject, boolean forChat) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    // Overwrites the whole stored object for the chosen list.
    sharedPreferencesEditor.putString((forChat ? "DeletedChatMessageIds" : "DeletedConversationMessageIds"), jsonObject.toString());
    sharedPreferencesEditor.apply();
  }

  public String getGeoRegion() {
    // Null until setGeoRegion stores a value.
    return mSharedPreferences.getString("UserGeoRegion", null);
  }

  public void setGeoRegion(String geoRegion) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putString("UserGeoRegion", geoRegion);
    sharedPreferencesEditor.apply();
  }

  /**
   * Returns the current cached nuke token (used for clearing the DB data), or "WFDefaultNukeToken"
   * if none has been stored yet.
   */
  public String getCurrentDbNukeToken() {
    return mSharedPreferences.getString("DBNukeCurrentTokenKey", "WFDefaultNukeToken");
  }

  /**
   * Replaces the stored token, so getCurrentDbNukeToken returns it from then on.
   */
  public void markAndSetNukeToken(String dbNukeToken) {
    SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
    sharedPreferencesEditor.putString("DBNukeCurrentTokenKey", dbNukeToken);
    sharedPreferencesEditor.apply();
  }
}
