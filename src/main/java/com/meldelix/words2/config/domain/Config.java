/*
 * Holds the app's remotely tunable settings. Each setting is a ConfigValue that pairs a server
 * field name with a typed default, and all of them are created and registered by name in
 * valuesByKey when the class loads. Reads go through typed helpers that ask the component
 * provider's config manager for an encrypted value stored under "config" plus the field name,
 * returning the default when nothing is stored. saveConfig takes the server's key/value map,
 * converts values that don't match the default's type, stores what it can, then records the check
 * time and app version and fires CONFIG_UPDATED. A fetchPending flag, set at load, on logout and
 * on foregrounding, and cleared by shouldFetchConfig, controls when a fetch is asked for.
 */
package com.meldelix.words2.config.domain;

import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members and state, so every method works on the same process-wide fields set
 * up in initializeConfigValues.
 */
public class Config {
    /**
     * Set from the class's simple name inside initializeConfigValues and used only as the tag for
     * the warnings saveConfig logs.
     */
    private static String logTag;
    /**
     * Maps a server field name to its ConfigValue. saveConfig and getValue resolve incoming keys
     * here, so the server can only change a setting that was registered through putConfigValue.
     */
    private static Map<String, ConfigValue<?>> valuesByKey;

    private static ConfigValue<String> facebookAppId;
    private static ConfigValue<Boolean> requireInternet;
    private static ConfigValue<String> localizationOverrides;
    private static ConfigValue<Integer> facebookFriendRefreshTime;
    private static ConfigValue<Integer> checkForFacebookReloginTime;
    private static ConfigValue<Integer> gameListCellCacheSize;
    private static ConfigValue<Integer> imageLoadMaxConcurrentGameList;
    private static ConfigValue<Integer> imageLoadMaxConcurrentFacebookFriends;
    private static ConfigValue<String> patchServer;
    private static ConfigValue<Boolean> enableCoinStore;
    private static ConfigValue<Long> pttl;
    private static ConfigValue<Integer> nudgeMinimumTime;
    private static ConfigValue<Boolean> nudgeEnableReminders;
    private static ConfigValue<Integer> tileSwapPlusVersion;
    private static ConfigValue<Integer> tileBoostStreaksVersion;
    private static ConfigValue<Integer> tileBoostPowerupVersion;
    private static ConfigValue<String> richNotifBaseUrl;
    private static ConfigValue<String> nudgeString;
    private static ConfigValue<Integer> firstNudgeTime;
    private static ConfigValue<Integer> secondNudgeTime;
    private static ConfigValue<Integer> conversationTimeToLive;
    private static ConfigValue<Integer> conversationMessageTimeToLive;
    private static ConfigValue<Integer> conversationUnreadMessagesPollInterval;
    private static ConfigValue<Integer> conversationNewMessagesPollInterval;
    private static ConfigValue<Integer> conversationOldMessagesHydrationPageSize;
    private static ConfigValue<Integer> conversationMaxConvs;
    private static ConfigValue<Integer> conversationMaxMsgsPerConv;
    private static ConfigValue<Boolean> conversationDisableAccessType;
    private static ConfigValue<String> brandedSoloPlayImageAssetHostPath;
    private static ConfigValue<String> brandedSoloPlayIntroCopy;
    private static ConfigValue<String> brandedSoloPlayIntroTimingCopy;
    private static ConfigValue<Float> imageCacheMemorySize;
    private static ConfigValue<Integer> imageCacheMaximumSizePhones;
    private static ConfigValue<Integer> imageCacheMaximumSizeTablets;
    private static ConfigValue<Float> frescoBitmapCacheMemorySize;
    private static ConfigValue<Float> frescoBitmapCacheLowEndMemorySize;
    private static ConfigValue<Float> glideBitmapCacheMemorySize;
    private static ConfigValue<Float> glideBitmapCacheLowEndMemorySize;
    private static ConfigValue<Long> facebookSdkInitTimeout;

    private static ConfigValue<String> termsOfServiceUrl;
    private static ConfigValue<String> termsOfServiceUrlEs;
    private static ConfigValue<String> termsOfServiceUrlIt;
    private static ConfigValue<String> termsOfServiceUrlPt;
    private static ConfigValue<String> termsOfServiceUrlFr;
    private static ConfigValue<String> termsOfServiceUrlDe;

    private static ConfigValue<String> privacyPolicyUrl;
    private static ConfigValue<String> privacyPolicyUrlEs;
    private static ConfigValue<String> privacyPolicyUrlIt;
    private static ConfigValue<String> privacyPolicyUrlPt;
    private static ConfigValue<String> privacyPolicyUrlFr;
    private static ConfigValue<String> privacyPolicyUrlDe;

    /**
     * True at class load, after onLogOut and after onAppForegrounded; shouldFetchConfig reads it
     * and clears it.
     */
    private static boolean fetchPending;

    /**
     * These are public, unlike the other settings, which have typed getters. The field supplies
     * the name and default, and the stored value is reached by passing it to saveValue or, from
     * the same package, getBoolean.
     */
    public static ConfigValue<Boolean> gameListFeatureButtonVisible;
    public static ConfigValue<Boolean> gameListFeatureButtonDropdownItemGameCreateVisible;
    public static ConfigValue<Boolean> gameListFeatureButtonDropdownItemLeaderboardVisible;
    public static ConfigValue<Boolean> gameListFeatureButtonDropdownItemAchievementsVisible;
    public static ConfigValue<Boolean> gameListFeatureButtonDropdownItemProfileVisible;
    public static ConfigValue<Boolean> gameListFeatureButtonDropdownItemStoreVisible;
    public static ConfigValue<Boolean> gameListFeatureButtonDropdownItemUserAccountSettingsVisible;
    public static ConfigValue<Boolean> gameListFeatureButtonDropdownItemOptionsVisible;
    public static ConfigValue<Boolean> gameListFeatureButtonDropdownItemHelpVisible;

    /**
     * Bookkeeping that saveConfig writes after each save: the wall-clock time in milliseconds and
     * the config manager's software code. Neither is put in valuesByKey, so the server cannot
     * overwrite them by key.
     */
    private static ConfigValue<Long> lastCheckedTime;
    private static ConfigValue<Integer> lastCheckedVersion;
    private static ConfigValue<String> serverAddress;
    private static ConfigValue<Integer> maxActiveGamesForCreate;
    private static ConfigValue<Integer> maxRandomGameSearches;
    private static ConfigValue<String> withFriendsUrls;
    private static ConfigValue<Integer> ztrackQueueLength;
    private static ConfigValue<Integer> ztrackCacheLength;
    private static ConfigValue<Integer> ztrackQueueLengthOffline;
    private static ConfigValue<Integer> ztrackCacheLengthOffline;
    private static ConfigValue<Boolean> ztrackTimestampOverride;
    private static ConfigValue<Boolean> ztrackLogEvents;
    private static ConfigValue<Integer> ztrackSessionTimeoutSecs;
    private static ConfigValue<String> defaultFeatures;
    private static ConfigValue<String> addFeatures;
    private static ConfigValue<String> removeFeatures;
    private static ConfigValue<String> startupPingUrls;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/config/domain/Config;-><clinit>()V");
        // The config values are set up either way; timed while the Adjust SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/config/domain/Config;-><clinit>()V");
            initializeConfigValues();
            instance.stopMeasure("Lcom/meldelix/words2/config/domain/Config;-><clinit>()V");
        } else {
            initializeConfigValues();
        }
    }

    /**
     * Every ConfigValue field and valuesByKey stay null until this runs. The static block always
     * runs it, and every getter, saveConfig and getValue depend on it having run.
     */
    static void initializeConfigValues() {
        logTag = Config.class.getSimpleName();
        // Starting as true means the first shouldFetchConfig call after load asks for a fetch even
        // without forceFetch.
        fetchPending = true;

        // These two are created but never registered; saveConfig writes them directly with
        // storeLong and storeInt.
        lastCheckedTime = new ConfigValue<>("LastCheckedTime", 0L);
        lastCheckedVersion = new ConfigValue<>("LastCheckedVersion", 0);
        serverAddress = new ConfigValue<>("ServerAddress", "");
        // The local constants here are reused as defaults for unrelated settings: 50 also seeds
        // ConversationOldMessagesHydrationPageSize and ConversationMaxMsgsPerConv, 5 seeds
        // ImageCacheMaximumSizeTablets, and 7 seeds ImageLoadMaxConcurrentFacebookFriends.
        // Changing one of them changes all the settings that use it.
        int kDefaultMaxActiveGamesForCreate = 50;
        maxActiveGamesForCreate = new ConfigValue<>("MaxActiveGamesForCreate", kDefaultMaxActiveGamesForCreate);
        int kDefaultMaxRandomGameSearches = 5;
        maxRandomGameSearches = new ConfigValue<>("MaxRandomGameSearches", kDefaultMaxRandomGameSearches);
        withFriendsUrls = new ConfigValue<>("WithFriendsUrls", "");
        ztrackQueueLength = new ConfigValue<>("ZtrackQueueLength", 15);
        ztrackCacheLength = new ConfigValue<>("ZtrackCacheLength", 1000);
        ztrackQueueLengthOffline = new ConfigValue<>("ZtrackQueueLengthOffline", 75);
        ztrackCacheLengthOffline = new ConfigValue<>("ZtrackCacheLengthOffline", 2000);
        ztrackTimestampOverride = new ConfigValue<>("ZTrackTimestampOverride", false);
        ztrackLogEvents = new ConfigValue<>("ZtrackLogEvents", false);
        ztrackSessionTimeoutSecs = new ConfigValue<>("ZtrackSessionTimeoutSecs", 30);
        defaultFeatures = new ConfigValue<>("DefaultFeatures", "");
        addFeatures = new ConfigValue<>("AddFeatures", "");
        removeFeatures = new ConfigValue<>("RemoveFeatures", "");
        startupPingUrls = new ConfigValue<>("StartupPingUrls", "");

        facebookAppId = new ConfigValue<>("FacebookAppId", "");
        requireInternet = new ConfigValue<>("RequireInternet", true);
        localizationOverrides = new ConfigValue<>("LocalizationOverrides", "");
        facebookFriendRefreshTime = new ConfigValue<>("FacebookFriendRefreshTime", 21600);
        checkForFacebookReloginTime = new ConfigValue<>("CheckForFacebookReloginTime", 259200);
        int kDefaultGameListCellCacheSize = 7;
        gameListCellCacheSize = new ConfigValue<>("GameListCellCacheSize", kDefaultGameListCellCacheSize);
        imageLoadMaxConcurrentGameList = new ConfigValue<>("ImageLoadMaxConcurrentGameList", 2);
        imageLoadMaxConcurrentFacebookFriends = new ConfigValue<>("ImageLoadMaxConcurrentFacebookFriends", kDefaultGameListCellCacheSize);
        patchServer = new ConfigValue<>("PatchServer", "http://patch.example/patcher/android/patchable_2012_11_16-14_17");
        enableCoinStore = new ConfigValue<>("EnableCoinStore", true);
        pttl = new ConfigValue<>("PTTL", 604800000L); // 7 Days (In milliseconds)
        nudgeMinimumTime = new ConfigValue<>("NudgeMinimumTime", 480);
        nudgeEnableReminders = new ConfigValue<>("NudgeEnableReminders", true);
        tileSwapPlusVersion = new ConfigValue<>("TileSwapPlusVersion", 1);
        tileBoostStreaksVersion = new ConfigValue<>("TileBoostStreaksVersion", 1);
        tileBoostPowerupVersion = new ConfigValue<>("TileBoostPowerupVersion", 1);
        richNotifBaseUrl = new ConfigValue<>("RichNotifBaseURL", "");
        nudgeString = new ConfigValue<>("NudgeString", "(Nudge!)");
        firstNudgeTime = new ConfigValue<>("FirstNudgeTime", 24);
        secondNudgeTime = new ConfigValue<>("SecondNudgeTime", 48);
        gameListFeatureButtonVisible = new ConfigValue<>("GameListFeatureButtonVisible", true);

        gameListFeatureButtonDropdownItemGameCreateVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemGameCreateVisible", true);
        gameListFeatureButtonDropdownItemLeaderboardVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemLeaderboardVisible", false);
        gameListFeatureButtonDropdownItemAchievementsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemAchievementsVisible", false);
        gameListFeatureButtonDropdownItemProfileVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemProfileVisible", false);
        gameListFeatureButtonDropdownItemStoreVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemStoreVisible", true);
        gameListFeatureButtonDropdownItemUserAccountSettingsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemUserAccountSettingsVisible", true);
        gameListFeatureButtonDropdownItemOptionsVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemOptionsVisible", true);
        gameListFeatureButtonDropdownItemHelpVisible = new ConfigValue<>("GameListFeatureButtonDropdownItemHelpVisible", true);

        // The map is created here, after the ConfigValue objects above and before the first
        // putConfigValue call. Moving it below any putConfigValue call would throw a
        // NullPointerException during class initialization.
        valuesByKey = new HashMap<>();

        // Both conversation lifetimes default to 60 days in seconds: TimeUnit.SECONDS.convert(60,
        // DAYS) gives 60 × 86,400 = 5,184,000. That fits in an int, so the cast loses nothing.
        int conversationTTLDays = 60;
        conversationTimeToLive = new ConfigValue<>("ConversationTimeToLive", (int) TimeUnit.SECONDS.convert(conversationTTLDays, TimeUnit.DAYS));
        conversationMessageTimeToLive = new ConfigValue<>("ConversationMessageTimeToLive", (int) TimeUnit.SECONDS.convert(conversationTTLDays, TimeUnit.DAYS));
        int defaultConversationUnreadMessagesPollInterval = 60000;
        conversationUnreadMessagesPollInterval = new ConfigValue<>("ConversationUnreadMessagesPollInterval", defaultConversationUnreadMessagesPollInterval);
        conversationNewMessagesPollInterval = new ConfigValue<>("ConversationNewMessagesPollInterval", 15000);
        conversationOldMessagesHydrationPageSize = new ConfigValue<>("ConversationOldMessagesHydrationPageSize", kDefaultMaxActiveGamesForCreate);
        conversationMaxConvs = new ConfigValue<>("ConversationMaxConvs", 100);
        conversationMaxMsgsPerConv = new ConfigValue<>("ConversationMaxMsgsPerConv", kDefaultMaxActiveGamesForCreate);
        conversationDisableAccessType = new ConfigValue<>("ConversationDisableAccessType", Boolean.valueOf(false));

        brandedSoloPlayImageAssetHostPath = new ConfigValue<>("BrandedSoloPlayImageAssetHostPath", "");
        brandedSoloPlayIntroCopy = new ConfigValue<>("BrandedSoloPlayIntroCopy", "");
        brandedSoloPlayIntroTimingCopy = new ConfigValue<>("BrandedSoloPlayIntroTimingCopy", "");

        // 0.10f is shared by ImageCacheMemorySize and the normal Fresco and Glide sizes, and 0.08f
        // by both low-end sizes.
        float kDefaultImageCacheMemorySize = 0.10f;
        imageCacheMemorySize = new ConfigValue<>("ImageCacheMemorySize", kDefaultImageCacheMemorySize);
        imageCacheMaximumSizePhones = new ConfigValue<>("ImageCacheMaximumSizePhones", 20);
        imageCacheMaximumSizeTablets = new ConfigValue<>("ImageCacheMaximumSizeTablets", kDefaultMaxRandomGameSearches);
        frescoBitmapCacheMemorySize = new ConfigValue<>("FrescoBitmapCacheMemorySize", kDefaultImageCacheMemorySize);
        float kDefaultFrescoBitmapCacheLowEndMemorySize = 0.08f;
        frescoBitmapCacheLowEndMemorySize = new ConfigValue<>("FrescoBitmapCacheLowEndMemorySize", kDefaultFrescoBitmapCacheLowEndMemorySize);
        glideBitmapCacheMemorySize = new ConfigValue<>("GlideBitmapCacheMemorySize", kDefaultImageCacheMemorySize);
        glideBitmapCacheLowEndMemorySize = new ConfigValue<>("GlideBitmapCacheLowEndMemorySize", kDefaultFrescoBitmapCacheLowEndMemorySize);

        facebookSdkInitTimeout = new ConfigValue<>("FacebookSdkInitTimeout", 1000L);

        // Per-language legal links are keyed with an underscore suffix such as
        // TermsOfServiceURL_es. getTermsOfServiceURL and getPrivacyPolicyURL choose among them by
        // device language.
        termsOfServiceUrl = new ConfigValue<>("TermsOfServiceURL", "https://legal.example/legal/terms-of-service");
        termsOfServiceUrlEs = new ConfigValue<>("TermsOfServiceURL_es", "https://legal.example/es/legal/terms-of-service");
        termsOfServiceUrlIt = new ConfigValue<>("TermsOfServiceURL_it", "https://legal.example/it/legal/terms-of-service");
        termsOfServiceUrlPt = new ConfigValue<>("TermsOfServiceURL_pt", "https://legal.example/pt/legal/terms-of-service");
        termsOfServiceUrlFr = new ConfigValue<>("TermsOfServiceURL_fr", "https://legal.example/fr/legal/terms-of-service");
        termsOfServiceUrlDe = new ConfigValue<>("TermsOfServiceURL_de", "https://legal.example/de/legal/terms-of-service");

        privacyPolicyUrl = new ConfigValue<>("PrivacyPolicyURL", "https://legal.example/privacy/policy");
        privacyPolicyUrlEs = new ConfigValue<>("PrivacyPolicyURL_es", "https://legal.example/es/privacy/policy");
        privacyPolicyUrlIt = new ConfigValue<>("PrivacyPolicyURL_it", "https://legal.example/it/privacy/policy");
        privacyPolicyUrlPt = new ConfigValue<>("PrivacyPolicyURL_pt", "https://legal.example/pt/privacy/policy");
        privacyPolicyUrlFr = new ConfigValue<>("PrivacyPolicyURL_fr", "https://legal.example/fr/privacy/policy");
        privacyPolicyUrlDe = new ConfigValue<>("PrivacyPolicyURL_de", "https://legal.example/de/privacy/policy");

        // Registration order has no effect on lookup, because valuesByKey is a HashMap. What
        // matters is that every server-settable value appears here: saveConfig logs an
        // unregistered key as unrecognized and drops it.
        putConfigValue(serverAddress);
        putConfigValue(maxActiveGamesForCreate);
        putConfigValue(maxRandomGameSearches);
        putConfigValue(withFriendsUrls);
        putConfigValue(ztrackQueueLength);
        putConfigValue(ztrackCacheLength);
        putConfigValue(ztrackQueueLengthOffline);
        putConfigValue(ztrackCacheLengthOffline);
        putConfigValue(ztrackTimestampOverride);
        putConfigValue(ztrackLogEvents);
        putConfigValue(ztrackSessionTimeoutSecs);
        putConfigValue(defaultFeatures);
        putConfigValue(addFeatures);
        putConfigValue(removeFeatures);
        putConfigValue(startupPingUrls);
        putConfigValue(facebookAppId);
        putConfigValue(requireInternet);
        putConfigValue(localizationOverrides);
        putConfigValue(facebookFriendRefreshTime);
        putConfigValue(checkForFacebookReloginTime);
        putConfigValue(gameListCellCacheSize);
        putConfigValue(imageLoadMaxConcurrentGameList);
        putConfigValue(imageLoadMaxConcurrentFacebookFriends);
        putConfigValue(patchServer);
        putConfigValue(enableCoinStore);
        putConfigValue(pttl);
        putConfigValue(nudgeMinimumTime);
        putConfigValue(nudgeEnableReminders);
        putConfigValue(tileSwapPlusVersion);
        putConfigValue(tileBoostStreaksVersion);
        putConfigValue(tileBoostPowerupVersion);
        putConfigValue(richNotifBaseUrl);
        putConfigValue(nudgeString);
        putConfigValue(firstNudgeTime);
        putConfigValue(secondNudgeTime);
        putConfigValue(gameListFeatureButtonVisible);
        putConfigValue(gameListFeatureButtonDropdownItemGameCreateVisible);
        putConfigValue(gameListFeatureButtonDropdownItemLeaderboardVisible);
        putConfigValue(gameListFeatureButtonDropdownItemAchievementsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemProfileVisible);
        putConfigValue(gameListFeatureButtonDropdownItemStoreVisible);
        putConfigValue(gameListFeatureButtonDropdownItemUserAccountSettingsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemOptionsVisible);
        putConfigValue(gameListFeatureButtonDropdownItemHelpVisible);

        putConfigValue(brandedSoloPlayImageAssetHostPath);
        putConfigValue(brandedSoloPlayIntroCopy);
        putConfigValue(brandedSoloPlayIntroTimingCopy);

        putConfigValue(conversationTimeToLive);
        putConfigValue(conversationMessageTimeToLive);
        putConfigValue(conversationUnreadMessagesPollInterval);
        putConfigValue(conversationOldMessagesHydrationPageSize);
        putConfigValue(conversationNewMessagesPollInterval);
        putConfigValue(conversationMaxConvs);
        putConfigValue(conversationMaxMsgsPerConv);
        putConfigValue(conversationDisableAccessType);

        putConfigValue(imageCacheMemorySize);
        putConfigValue(imageCacheMaximumSizePhones);
        putConfigValue(imageCacheMaximumSizeTablets);
        putConfigValue(frescoBitmapCacheMemorySize);
        putConfigValue(frescoBitmapCacheLowEndMemorySize);
        putConfigValue(glideBitmapCacheMemorySize);
        putConfigValue(glideBitmapCacheLowEndMemorySize);

        putConfigValue(facebookSdkInitTimeout);

        putConfigValue(termsOfServiceUrl);
        putConfigValue(termsOfServiceUrlEs);
        putConfigValue(termsOfServiceUrlIt);
        putConfigValue(termsOfServiceUrlPt);
        putConfigValue(termsOfServiceUrlFr);
        putConfigValue(termsOfServiceUrlDe);

        putConfigValue(privacyPolicyUrl);
        putConfigValue(privacyPolicyUrlEs);
        putConfigValue(privacyPolicyUrlIt);
        putConfigValue(privacyPolicyUrlPt);
        putConfigValue(privacyPolicyUrlFr);
        putConfigValue(privacyPolicyUrlDe);
    }

    /**
     * Keys the map by the ConfigValue's field name, which is the same name the server sends. If
     * two values share a name, only the later one is kept.
     */
    protected static void putConfigValue(ConfigValue<?> value) {
        valuesByKey.put(value.getFieldName(), value);
    }

    /**
     * Unless forced, this returns true once per pending request and clears the flag whenever it
     * returns true. Example: after load, a call with false returns true and the next call with
     * false returns false; after onAppForegrounded the following call returns true again. With
     * forceFetch true it always returns true.
     */
    public static boolean shouldFetchConfig(boolean forceFetch) {
        if (!fetchPending && !forceFetch) {
            return false;
        }

        fetchPending = false;
        return true;
    }

    /**
     * Setting fetchPending makes the next shouldFetchConfig call return true.
     */
    public static void onLogOut() {
        fetchPending = true;
    }

    /**
     * Same effect as onLogOut: the next shouldFetchConfig call asks for a fetch.
     */
    public static void onAppForegrounded() {
        fetchPending = true;
    }

    /**
     * Each typed getter reads the stored value through the config manager on every call. Nothing
     * is cached in this class, so a value written by saveConfig is seen on the next call.
     */
    public static int getMaxGameCreates() {
        return Config.getInt(maxActiveGamesForCreate);
    }

    public static int getZTrackQueueLength() {
        return Config.getInt(ztrackQueueLength);
    }

    public static int getZTrackCacheLength() {
        return Config.getInt(ztrackCacheLength);
    }

    public static boolean getZTrackOverrideTimestamp() {
        return Config.getBoolean(Config.ztrackTimestampOverride);
    }

    public static int getZTrackQueueLengthOffline() {
        return Config.getInt(ztrackQueueLengthOffline);
    }

    public static int getZTrackCacheLengthOffline() {
        return Config.getInt(ztrackCacheLengthOffline);
    }

    public static int getZTrackSessionTimeoutSecs() {
        return Config.getInt(Config.ztrackSessionTimeoutSecs);
    }

    public static int getNudgeMinimumTime() {
        return Config.getInt(nudgeMinimumTime);
    }

    public static boolean getNudgeRemindersEnabled() {
        return Config.getBoolean(nudgeEnableReminders);
    }

    public static int getGameVersionTileSwapPlus() {
        return Config.getInt(tileSwapPlusVersion);
    }

    public static int getGameVersionTileBoostStreaks() {
        return Config.getInt(tileBoostStreaksVersion);
    }

    public static int getGameVersionTileBoostPowerup() {
        return Config.getInt(tileBoostPowerupVersion);
    }

    public static String getRichNotifBaseURL() {
        return Config.getString(richNotifBaseUrl);
    }

    /**
     * Returns 5,184,000 seconds (60 days) until the server stores a value for
     * ConversationTimeToLive.
     */
    public static int getConversationTTL() {
        return Config.getInt(conversationTimeToLive);
    }

    public static int getConversationMessageTTL() {
        return Config.getInt(conversationMessageTimeToLive);
    }

    public static int getMaxConversationsPerCall() {
        return Config.getInt(conversationMaxConvs);
    }

    public static int getConversationHydrationPageSize() {
        return Config.getInt(conversationOldMessagesHydrationPageSize);
    }

    /**
     * Reads the unread-messages interval; ConversationNewMessagesPollInterval has no getter in
     * this class.
     */
    public static int getConversationPollingInterval() {
        return Config.getInt(conversationUnreadMessagesPollInterval);
    }

    public static int getMaxConversationMessagesPerConversation() {
        return Config.getInt(conversationMaxMsgsPerConv);
    }

    public static boolean getConversationDisableAccessTypeEnabled() {
        return Config.getBoolean(conversationDisableAccessType);
    }

    public static float getImageCacheMemorySize() {
        return Config.getFloat(imageCacheMemorySize);
    }

    public static int getImageCacheMaximumSizePhones() {
        return Config.getInt(imageCacheMaximumSizePhones);
    }

    public static float getImageCacheMaximumSizeTablets() {
        return Config.getInt(imageCacheMaximumSizeTablets);
    }

    public static float getFrescoBitmapCacheMemorySize() {
        return Config.getFloat(frescoBitmapCacheMemorySize);
    }

    public static float getFrescoBitmapCacheLowEndMemorySize() {
        return Config.getFloat(frescoBitmapCacheLowEndMemorySize);
    }

    public static float getGlideBitmapCacheMemorySize() {
        return Config.getFloat(glideBitmapCacheMemorySize);
    }

    public static float getGlideBitmapCacheLowEndMemorySize() {
        return Config.getFloat(glideBitmapCacheLowEndMemorySize);
    }

    public static long getFacebookSdkInitTimeout() {
        return Config.getLong(facebookSdkInitTimeout);
    }

    /**
     * Locale.getLanguage gives only the lowercase language code, so a device set to pt_BR gets the
     * _pt link and one set to fr_CA the _fr link. Any language not listed, or an empty one, falls
     * to the default link. Each branch still returns the server's stored value for that key if one
     * exists.
     */
    public static String getTermsOfServiceURL() {
        final String deviceLanguage = Locale.getDefault().getLanguage();
        switch (deviceLanguage) {
            case "it":
                return getString(termsOfServiceUrlIt);
            case "fr":
                return getString(termsOfServiceUrlFr);
            case "pt":
                return getString(termsOfServiceUrlPt);
            case "de":
                return getString(termsOfServiceUrlDe);
            case "es":
                return getString(termsOfServiceUrlEs);
            default:
                return getString(termsOfServiceUrl);

        }
    }

    /**
     * Uses the same language selection as getTermsOfServiceURL, applied to the privacy policy
     * settings.
     */
    public static String getPrivacyPolicyURL() {
        final String deviceLanguage = Locale.getDefault().getLanguage();
        switch (deviceLanguage) {
            case "it":
                return getString(privacyPolicyUrlIt);
            case "fr":
                return getString(privacyPolicyUrlFr);
            case "pt":
                return getString(privacyPolicyUrlPt);
            case "de":
                return getString(privacyPolicyUrlDe);
            case "es":
                return getString(privacyPolicyUrlEs);
            default:
                return getString(privacyPolicyUrl);
        }
    }

    /**
     * Reads the encrypted value stored under storageKey, for example
     * "configMaxActiveGamesForCreate", and falls back to the ConfigValue's default when nothing is
     * stored there. The float, long, string and boolean readers below follow the same pattern.
     */
    protected static int getInt(ConfigValue<Integer> value) {
        return W2ComponentProvider.get().provideConfigManager()
                .getEncryptedInt(Config.storageKey(value), value.getDefaultValue());
    }

    protected static float getFloat(ConfigValue<Float> value) {
        return W2ComponentProvider.get().provideConfigManager()
                .getEncryptedFloat(Config.storageKey(value), value.getDefaultValue());
    }

    protected static long getLong(ConfigValue<Long> value) {
        return W2ComponentProvider.get().provideConfigManager()
                .getEncryptedLong(Config.storageKey(value), value.getDefaultValue());
    }

    protected static String getString(ConfigValue<String> value) {
        return W2ComponentProvider.get().provideConfigManager()
                .getEncryptedString(Config.storageKey(value), value.getDefaultValue());
    }

    /**
     * JSON values are stored as strings, so this reads the string with an empty fallback. An empty
     * or absent entry yields the default. A string that fails to parse is reported through
     * WFApplication.caughtException and also yields the default. getValue can reach this with a
     * null default, in which case the result can be null.
     */
    protected static JSONArray getJSONArray(ConfigValue<JSONArray> value) {
        try {
            String storedString = W2ComponentProvider.get().provideConfigManager()
                    .getEncryptedString(Config.storageKey(value), "");
            if (!TextUtils.isEmpty(storedString)) {
                return new JSONArray(storedString);
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return value.getDefaultValue();
    }

    /**
     * Follows the same rules as getJSONArray but parses into a JSONObject.
     */
    protected static JSONObject getJSONObject(ConfigValue<JSONObject> value) {
        try {
            String storedString = W2ComponentProvider.get().provideConfigManager()
                    .getEncryptedString(Config.storageKey(value), "");
            if (!TextUtils.isEmpty(storedString)) {
                return new JSONObject(storedString);
            }
        } catch (JSONException e) {
            WFApplication.getInstance().caughtException(e);
        }

        return value.getDefaultValue();
    }

    protected static boolean getBoolean(ConfigValue<Boolean> value) {
        return W2ComponentProvider.get().provideConfigManager()
                .getEncryptedBoolean(Config.storageKey(value), value.getDefaultValue());
    }

    /**
     * The store helpers mirror the readers: each writes through the config manager under the same
     * storageKey, so a value written here is read back by the matching getter.
     */
    private static void storeInt(ConfigValue<?> key, int value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedInt(storageKey(key), value);
    }

    private static void storeFloat(ConfigValue<?> key, float value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedFloat(storageKey(key), value);
    }

    private static void storeLong(ConfigValue<?> key, long value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedLong(storageKey(key), value);
    }

    private static void storeString(ConfigValue<?> key, String value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(key), value);
    }

    /**
     * Public, unlike the other store helpers, and named differently. It writes a boolean under the
     * key's storage key, and storeTypedValue also uses it for Boolean settings.
     */
    public static void saveValue(ConfigValue<?> key, boolean value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedBoolean(storageKey(key), value);
    }

    /**
     * JSON is stored as its toString text, which getJSONObject and getJSONArray parse back.
     */
    private static void storeJsonObject(ConfigValue<?> key, JSONObject value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(key), value.toString());
    }

    private static void storeJsonArray(ConfigValue<?> key, JSONArray value) {
        W2ComponentProvider.get().provideConfigManager().setEncryptedString(storageKey(key), value.toString());
    }

    /**
     * Prefixes the field name with "config" so all stored entries share one namespace; for
     * example, the field PTTL is stored as "configPTTL". Renaming a field name leaves any value
     * stored under the old key unread.
     */
    private static String storageKey(ConfigValue<?> key) {
        return "config" + key.getFieldName();
    }

    /**
     * Walks the server's map once and stores each recognised entry in its default's type. An entry
     * that can't be matched or converted is logged and skipped, and the rest of the save carries
     * on. Afterwards it always records the time and app version and dispatches CONFIG_UPDATED,
     * even for an empty map.
     */
    public static void saveConfig(Map<String, Object> postParams) {

        for (Map.Entry<String, Object> entry : postParams.entrySet()) {
            String key = entry.getKey();
            // Values arrive as plain Objects, so each one's type must be checked against the
            // registered default before it is stored.
            Object originalValue = entry.getValue();
            Class<?> expectedType = null;

            new StringBuilder("key = ").append(key);
            new StringBuilder("value = ").append(originalValue);

            // Unknown keys, including LastCheckedTime and LastCheckedVersion, fall to the final
            // else and are only logged.
            if (valuesByKey.containsKey(key)) {
                ConfigValue<?> configValue = valuesByKey.get(key);

                // The default's runtime class is the only type information available. A null
                // default leaves expectedType null, so the entry is logged and skipped.
                if (configValue.getDefaultValue() != null) {
                    expectedType = configValue.getDefaultValue().getClass();
                }

                if (expectedType != null) {
                    if (expectedType.isInstance(originalValue)) {
                        // Fast case - the type we received has the same type we're expecting.
                        saveValueForKey(key, originalValue);
                    } else {
                        boolean parsed = false;
                        Object convertedValue = null;

                        // Only strings are parsed. Example: for MaxActiveGamesForCreate, which has
                        // an Integer default, the string "40" becomes 40 and is stored. A Double
                        // 40.0 is neither an Integer nor a String, so the last else rejects it.
                        // Likewise, a Long setting such as PTTL accepts a Long or a numeric string
                        // but not an Integer.
                        if (originalValue instanceof String) {
                            String stringValue = (String) originalValue;
                            try {
                                // Set before parsing so a successful branch needs no extra
                                // assignment; the catch blocks and the unhandled-type branch reset
                                // it to false.
                                parsed = true;

                                if (expectedType.equals(Boolean.class)) {
                                    // Boolean.parseBoolean never throws: any text other than a
                                    // case-insensitive "true" stores false.
                                    convertedValue = Boolean.parseBoolean(stringValue);
                                } else if (expectedType.equals(Float.class)) {
                                    convertedValue = Float.parseFloat(stringValue);
                                } else if (expectedType.equals(Integer.class)) {
                                    convertedValue = Integer.parseInt(stringValue);
                                } else if (expectedType.equals(Long.class)) {
                                    convertedValue = Long.parseLong(stringValue);
                                } else if (expectedType.equals(JSONObject.class)) {
                                    convertedValue = new JSONObject(stringValue);
                                } else {
                                    // Reached when the default is some other class, such as a
                                    // JSONArray sent as text. A String default never gets here,
                                    // because a String value already matched the fast case.
                                    parsed = false;
                                    Log.w(logTag, "Received a value in the config from the server that has an unhandled type. Key = " + key + ", value = " + originalValue + ", expected = " + expectedType.getName());
                                }
                            } catch (NumberFormatException e) {
                                parsed = false;
                                Log.w(logTag, "NumberFormatException trying to parse originalValue " + e.toString());
                            } catch (JSONException e) {
                                parsed = false;
                                Log.w(logTag, "JSONObject parse failed or didnt yield a JSONObject. " + e.toString());
                            }
                        } else if (expectedType == JSONArray.class && originalValue instanceof ArrayList) {
                            parsed = true;
                            convertedValue = new JSONArray((ArrayList<?>) originalValue);
                        } else if (expectedType == JSONObject.class && originalValue instanceof Map) {
                            parsed = true;
                            convertedValue = new JSONObject((Map<?, ?>) originalValue);
                        } else {
                            parsed = false;
                            Log.w(logTag, "Received a value in the config from the server that has an unexpected type. Key = " + key + ", value = " + originalValue + ", expected = " + expectedType.getName());
                        }

                        // Only converted values reach storage; a failed parse leaves the
                        // previously stored value as it was.
                        if (parsed) {
                            saveValueForKey(key, convertedValue);
                        }
                    }
                } else {
                    Log.w(logTag, "Unable to determine default expected type. Key = " + key + ", value = " + originalValue);
                }
            } else {
                Log.w(logTag, "Received a key in the config from the server that we don't recognize. Key = " + key + ", value = " + originalValue);
            }
        }

        // Recorded after the loop, so both values reflect this save attempt whether or not any
        // entry was stored.
        Config.storeLong(Config.lastCheckedTime, Calendar.getInstance().getTimeInMillis());
        Config.storeInt(lastCheckedVersion, W2ComponentProvider.get().provideConfigManager().getSoftwareCode());

        // Dispatched only after every store call in the loop has returned.
        EventBus.getInstance().dispatchEvent(new Event(Type.CONFIG_UPDATED));
    }

    /**
     * Returns the registry map itself, not a copy, so changes made through it change what
     * saveConfig and getValue recognise.
     */
    public static Map<String, ConfigValue<?>> getValues() {
        return valuesByKey;
    }

    /**
     * The raw ConfigValue type lets the wildcard-typed entry pass to storeTypedValue. Callers must
     * first check that the key is registered, as saveConfig does.
     */
    private static void saveValueForKey(String key, Object value) {
        ConfigValue configValue = valuesByKey.get(key);
        storeTypedValue(configValue, value);
    }

    /**
     * Picks the store helper from the default's class, so value must already be of that type. The
     * casts unbox, so a mismatched or null value throws ClassCastException or
     * NullPointerException. A default of any other class throws IllegalArgumentException, and a
     * null default throws at the getClass call.
     */
    private static void storeTypedValue(ConfigValue<?> key, Object value) {
        Class<?> expectedType = key.getDefaultValue().getClass();
        if (expectedType.equals(Boolean.class)) {
            saveValue(key, (boolean) value);
        } else if (expectedType.equals(Float.class)) {
            storeFloat(key, (float) value);
        } else if (expectedType.equals(Integer.class)) {
            storeInt(key, (int) value);
        } else if (expectedType.equals(Long.class)) {
            storeLong(key, (long) value);
        } else if (expectedType.equals(String.class)) {
            storeString(key, (String) value);
        } else if (expectedType.equals(JSONObject.class)) {
            storeJsonObject(key, (JSONObject) value);
        } else if (expectedType.equals(JSONArray.class)) {
            storeJsonArray(key, (JSONArray) value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Reads a registered setting by its server field name and returns it boxed in its default's
     * type. For example, getValue("NudgeString") returns the stored string or "(Nudge!)". The key
     * must be registered.
     */
    public static Object getValue(String key) {
        ConfigValue configValue = valuesByKey.get(key);

        Class<?> expectedType;
        if (configValue.getDefaultValue() != null) {
            expectedType = configValue.getDefaultValue().getClass();
        } else {
            // With no default to inspect, the value is treated as a JSON array and read back from
            // its stored text by getJSONArray.
            expectedType = JSONArray.class;
        }

        if (expectedType.equals(Boolean.class)) {
            return Config.getBoolean(configValue);
        } else if (expectedType.equals(Float.class)) {
            return Config.getFloat(configValue);
        } else if (expectedType.equals(Integer.class)) {
            return Config.getInt(configValue);
        } else if (expectedType.equals(Long.class)) {
            return Config.getLong(configValue);
        } else if (expectedType.equals(String.class)) {
            return Config.getString(configValue);
        } else if (expectedType.equals(JSONObject.class)) {
            return Config.getJSONObject(configValue);
        } else if (expectedType.equals(JSONArray.class)) {
            return Config.getJSONArray(configValue);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
