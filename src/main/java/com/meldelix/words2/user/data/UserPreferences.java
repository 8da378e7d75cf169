/*
 * Wraps one private SharedPreferences file, named by logTag, with typed getters and setters for
 * app settings, each pairing a key with a default used while nothing is stored. The static
 * initializer sets logTag before any constructor can use it as the file name. The constructor then
 * migrates an older stored notification interval index into the newer minutes string or a
 * notifications-off flag. Every write is committed with apply(), so later reads through the same
 * SharedPreferences see it at once while the disk write happens later. Some getters also write:
 * the ringtone getter stores the system default on first use.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.WFApplication;
import com.meldelix.wwf2.free.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the repository for the application settings.
 */
public class UserPreferences {
    /**
     * The one SharedPreferences instance behind every getter and setter; clear() empties all of
     * its keys at once.
     */
    protected final SharedPreferences preferences;
    /**
     * Serves as the SharedPreferences file name, so changing it would point all settings at a new,
     * empty file.
     */
    private static String logTag;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/user/data/UserPreferences;-><clinit>()V");
        // the tag is initialized with measurement when the measured SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/user/data/UserPreferences;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/user/data/UserPreferences;-><clinit>()V");
        } else {
            // Both branches must call initLogTag, so logTag is set whether or not the measured SDK
            // is enabled; only the timing around it differs.
            initLogTag();
        }
    }

    static void initLogTag() {
        logTag = UserPreferences.class.getSimpleName();
    }

    public UserPreferences(Context context) {
        preferences = context.getSharedPreferences(logTag, Context.MODE_PRIVATE);

        // Runs the migration only while the new key is absent and the old one present; after an
        // in-range or disabled migration one of these checks fails, so it does not repeat.
        if (!preferences.contains(UserPreferences$ConfigurablePreferenceKeys.BackgroundNotificationInterval) && preferences.contains(UserPreferences$ConfigurablePreferenceKeys.BackgroundNotificationIntervalIndex)) {
            int notificationIndex = preferences.getInt(UserPreferences$ConfigurablePreferenceKeys.BackgroundNotificationIntervalIndex, 0);
            // The stored index is a position in this resource array, read through the application
            // instance rather than the passed context.
            int[] frequencyArray = WFApplication.getInstance().getResources().getIntArray(R.array.notification_option_values);
            int frequencyArrayCount = frequencyArray.length;

            // For an array of length 3, indices 0 to 2 store that entry's minutes, index 3 marks
            // notifications off, and any other index writes nothing, so the migration is tried
            // again on each construction.
            if (notificationIndex >= 0 && notificationIndex < frequencyArrayCount) {
                long minutes = frequencyArray[notificationIndex];
                SharedPreferences.Editor editor = preferences.edit();
                // Stored as a string because getBackgroundNotificationInterval reads it with
                // getString and parses it.
                editor.putString(UserPreferences$ConfigurablePreferenceKeys.BackgroundNotificationInterval, String.valueOf(minutes));
                editor.apply();
            } else if (notificationIndex == frequencyArrayCount) {
                //when the user had background notifications disabled
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.NotificationsEnabled, false);
                // Removing the old index is what ends this branch, since the interval key is never
                // written here.
                editor.remove(UserPreferences$ConfigurablePreferenceKeys.BackgroundNotificationIntervalIndex);
                editor.apply();
            }
        }
    }

    /**
     * Drops every key, including the last offline game id and FTUE flags, so every getter falls
     * back to its default afterwards.
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    //****************Gifting System****************//

    public void setShouldShowCoinCap(boolean shouldShowCoinCap) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.ShouldShowCoinCap, shouldShowCoinCap);
        editor.apply();
    }

    public boolean getShouldShowCoinCap() {
        // Defaults to true, so the coin cap shows until a caller stores false.
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.ShouldShowCoinCap, true);
    }

    public long getAdsSeenSinceLastNoAdsCount() {
        return preferences.getLong(UserPreferences$ConfigurablePreferenceKeys.AdsSeenSinceLastNoAdsLong, 0);
    }

    public void setAdsSeenSinceLastNoAdsCount() {
        SharedPreferences.Editor editor = preferences.edit();
        // Reads the current count and stores one more, for example 4 becomes 5; because apply()
        // updates memory at once, back-to-back calls each see the previous increment.
        long adsSeen = getAdsSeenSinceLastNoAdsCount() + 1;
        editor.putLong(UserPreferences$ConfigurablePreferenceKeys.AdsSeenSinceLastNoAdsLong, adsSeen);
        editor.apply();
    }

    public void resetAdsSeenSinceLastNoAdsCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(UserPreferences$ConfigurablePreferenceKeys.AdsSeenSinceLastNoAdsLong, 0);
        editor.apply();
    }

    //****************Sounds****************//

    public int getSoundEffectsVolume() {
        // Defaults to 100 while unset; no setter for this key exists in this class.
        return preferences.getInt(UserPreferences$ConfigurablePreferenceKeys.SoundEffectsVolume, 100);
    }

    public boolean getPackageACoolDownExists() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.PackageACoolDown, false);
    }

    public void setPackageACoolDownExists(boolean packageACoolDownExists) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.PackageACoolDown, packageACoolDownExists);
        editor.apply();
    }

    public boolean getPackageBCoolDownExists() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.PackageBCoolDown, false);
    }

    public void setPackageBCoolDownExists(boolean packageBCoolDownExists) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.PackageBCoolDown, packageBCoolDownExists);
        editor.apply();
    }

    public boolean getNoAdsTempExists() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.NoAdsTemp, false);
    }

    public void setNoAdsTempExists(boolean noAdsTempExists) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.NoAdsTemp, noAdsTempExists);
        editor.apply();
    }

    @Deprecated
    public boolean isSoundsEnabled() {
        // Defaults to true while unset.
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.SoundsEnabled, true);
    }

    //****************Notifications****************//

    public boolean areNotificationSoundsEnabled() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.NotificationSoundsEnabled, true);
    }

    public boolean areNotificationsEnabled() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.NotificationsEnabled, true);
    }

    public String getNotificationRingetoneUri() {
        // A null default marks "never stored" and triggers the fallback below.
        String defaultNotificationUri = preferences.getString(UserPreferences$ConfigurablePreferenceKeys.NotificationRingtoneUri, null);
        if (defaultNotificationUri != null) {
            return defaultNotificationUri;
        }

        // Falls back to the system's default notification sound URI and saves it, so later calls
        // return the stored string without consulting Settings again.
        defaultNotificationUri = Settings.System.DEFAULT_NOTIFICATION_URI.toString();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserPreferences$ConfigurablePreferenceKeys.NotificationRingtoneUri, defaultNotificationUri);
        editor.apply();

        return defaultNotificationUri;
    }

    public boolean isNotificationVibrationEnabled() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.NotificationVibrationEnabled, true);
    }

    //****************FTUEs****************//

    public void setGameBoardFTUESeen(String type, boolean seen) {
        // The caller's type string is used directly as the key, so it must not equal any
        // ConfigurablePreferenceKeys value or the literal keys used here.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(type, seen);
        editor.apply();
    }

    public boolean getGameBoardFTUESeen(String type, boolean defaultValue) {
        // The caller supplies the default, so different FTUE types can start as seen or unseen.
        return preferences.getBoolean(type, defaultValue);
    }

    //****************General****************//
    public void setUnexpectedGLViewDetach(boolean wasGLViewDetachedUnexpectedly) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.UnexpectedGLViewDetach, wasGLViewDetachedUnexpectedly);
        editor.apply();
    }

    public boolean getUnexpectedGLViewDetach() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.UnexpectedGLViewDetach, false);
    }

    public boolean isFreshInstallCompleted() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.FreshInstallCompleted, false);
    }

    public long getLastOfflineGameId() {
        // The literal key is not in ConfigurablePreferenceKeys; -100 is returned while no id has
        // been saved.
        return preferences.getLong("last_offline_game", -100L);
    }

    public void setLastOfflineGameId(long id) {
        preferences.edit().putLong("last_offline_game", id).apply();
    }

    public void setFirstTimeSyncCompleted(boolean firstTimeSyncCompleted) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.FirstTimeSyncCompleted, firstTimeSyncCompleted);
        editor.apply();
    }

    //****************User Personality****************//
    public void setPersonality(String personalityId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserPreferences$ConfigurablePreferenceKeys.Personality, personalityId);
        editor.apply();
    }

    public String getPersonality() {
        // Returns null until setPersonality has stored an id.
        return preferences.getString(UserPreferences$ConfigurablePreferenceKeys.Personality, null);
    }

    public void setPersonalityFTUEOptOut(boolean set) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.PersonalityFTUEOptOut, set);
        editor.apply();
    }

    public boolean getPersonalityFTUEOptedOut() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.PersonalityFTUEOptOut, false);
    }

    //****************Chat Deletion****************//
    /**
     * Get a map of chat message ids that a user has deleted.
     */
    public JSONObject getDeletedChatMessageIDs(boolean chat) {
        // True selects the chat-message key, false the conversation-message key; the save method
        // below picks keys the same way.
        String key = chat ? UserPreferences$ConfigurablePreferenceKeys.DeletedChatMessageIds : UserPreferences$ConfigurablePreferenceKeys.DeletedConversationMessageIds;
        // A missing value defaults to the text of an empty JSON object, and unparsable text also
        // yields an empty object instead of an exception.
        String json = preferences.getString(key, new JSONObject().toString());
        try {
            // Each call returns a new object, so edits to it are kept only after passing it to
            // saveDeletedChatMessageIDs.
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void saveDeletedChatMessageIDs(JSONObject deletedIds, boolean chat) {
        SharedPreferences.Editor editor = preferences.edit();
        String key = chat ? UserPreferences$ConfigurablePreferenceKeys.DeletedChatMessageIds : UserPreferences$ConfigurablePreferenceKeys.DeletedConversationMessageIds;
        // Replaces the whole stored map with deletedIds' text; a null deletedIds throws
        // NullPointerException here.
        editor.putString(key, deletedIds.toString());
        editor.apply();
    }

    //****************Personalization****************//
    /**
     * Returns a string that represents the current region of the device.
     */
    public String getGeoRegion() {
        // Null until setGeoRegion stores a value.
        return preferences.getString(UserPreferences$ConfigurablePreferenceKeys.UserGeoRegion, null);
    }

    /**
     * Save the current region of the device.
     */
    public void setGeoRegion(String geoRegion) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserPreferences$ConfigurablePreferenceKeys.UserGeoRegion, geoRegion);
        editor.apply();
    }

    //****************In-House DB Nuking****************//
    public String getCurrentDbNukeToken() {
        // Returns the fixed default token while none has been stored.
        return preferences.getString(UserPreferences$ConfigurablePreferenceKeys.DBNukeCurrentTokenKey, "WFDefaultNukeToken");
    }

    /**
     * Overwrites any earlier token; getCurrentDbNukeToken returns this value afterwards.
     */
    public void markAndSetNukeToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserPreferences$ConfigurablePreferenceKeys.DBNukeCurrentTokenKey, token);
        editor.apply();
    }

    public void setAppShortcutCreated() {
        SharedPreferences.Editor editor = preferences.edit();
        // Only ever stores true; the flag goes back to false only through clear().
        editor.putBoolean(UserPreferences$ConfigurablePreferenceKeys.FirstInstallShortcutCreated, true);
        editor.apply();
    }

    public boolean getAppShortcutCreated() {
        return preferences.getBoolean(UserPreferences$ConfigurablePreferenceKeys.FirstInstallShortcutCreated, false);
    }

    public void setSafeDkId(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UserPreferences$ConfigurablePreferenceKeys.SafeDkId, token);
        editor.apply();
    }

    public String getSafeDkId() {
        // Returns an empty string rather than null while no id is stored.
        return preferences.getString(UserPreferences$ConfigurablePreferenceKeys.SafeDkId, "");
    }

    /**
     * How often the games are polled in the background, in milliseconds: the stored minutes, or
     * 5 minutes while none are stored.
     */
    public long getBackgroundNotificationInterval() {
        // A stored value that is not a whole number makes Long.parseLong throw
        // NumberFormatException.
        String minutes = preferences.getString(UserPreferences$ConfigurablePreferenceKeys.BackgroundNotificationInterval, "5");
        // For example "15" gives 15 × 60,000 = 900,000 ms.
        return java.util.concurrent.TimeUnit.MINUTES.toMillis(Long.parseLong(minutes));
    }
}
