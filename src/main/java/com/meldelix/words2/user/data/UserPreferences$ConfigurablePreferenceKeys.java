/*
 * Holds the string keys under which UserPreferences reads and writes each setting in its
 * SharedPreferences file, grouped by feature. The string value of each constant, not the
 * constant's name, is what is saved on the device, so changing a value leaves data already saved
 * under the old string unreachable, while renaming a constant is harmless.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
/**
 * Interface class that contains the keys for the different types of settings.
 */
public interface UserPreferences$ConfigurablePreferenceKeys {

    //Gifting system
    public static final String ShouldShowCoinCap = "ShouldShowCoinCap";
    /**
     * The saved key is shorter than the constant name; UserPreferences keeps a long counter under
     * it, incremented and reset by its ads-seen methods.
     */
    public static final String AdsSeenSinceLastNoAdsLong = "AdsSeenSinceLastNoAds";

    // Sound pref
    public static final String SoundEffectsVolume = "SoundEffectsVolume";
    /**
     * Keep this string exactly as spelled: flags already saved on devices are found only under
     * this value.
     */
    public static final String PackageACoolDown = "PackagACoolDownExists";
    public static final String PackageBCoolDown = "PackageBCoolDownExists";
    public static final String NoAdsTemp = "NoAdsTempExists";
    public static final String SoundsEnabled = "SoundsEnabled";

    //Notification prefs
    public static final String BackgroundNotificationIntervalIndex = "BackgroundNotificationIntervalIndex";
    /**
     * Newer key holding the background poll interval as a string of minutes, parsed back with
     * Long.parseLong.
     */
    public static final String BackgroundNotificationInterval = "BackgroundNotificationInterval";
    public static final String NotificationSoundsEnabled = "NotificationSoundsEnabled";
    public static final String NotificationsEnabled = "NotificationsEnabled";
    public static final String NotificationRingtoneUri = "NotificationRingtoneUri";
    public static final String NotificationVibrationEnabled = "NotificationVibrationEnabled";

    //General
    public static final String UnexpectedGLViewDetach = "UnexpectedGLViewDetach";
    public static final String FreshInstallCompleted = "FreshInstallCompleted";
    public static final String FirstTimeSyncCompleted = "FirstTimeSyncCompleted";

    //User Personality
    public static final String Personality = "Personality";
    public static final String PersonalityFTUEOptOut = "PersonalityFTUEOptOut";

    //Chat Deletion
    public static final String DeletedConversationMessageIds = "DeletedConversationMessageIds";
    public static final String DeletedChatMessageIds = "DeletedChatMessageIds";

    //Personalization
    public static final String UserGeoRegion = "UserGeoRegion";

    //In-House DB Nuking
    public static final String DBNukeCurrentTokenKey = "DBNukeCurrentTokenKey";

    public static final String FirstInstallShortcutCreated = "FirstInstallShortcutCreated";
    public static final String SafeDkId = "SafeDkId";
}
