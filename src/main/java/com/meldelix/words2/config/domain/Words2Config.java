/*
 * Holds the game's server-set values as static ConfigValue fields, each pairing a server key with
 * a typed default. init must run first: it creates every field and registers it through
 * putConfigValue, so Config can store matching keys from the server. The getters then pass their
 * field to Config's reader of the same type. A few helpers go further, parsing comma lists into
 * arrays or integer sets, building a language-tagged help URL, or comparing user ids with the two
 * words coach ids.
 */
package com.meldelix.words2.config.domain;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf2.free.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The game's server-set config values, kept like Config's own: each is registered by init, stored
 * by Config.saveConfig when the server sends it, and read back with its default until then.
 */
public class Words2Config extends Config
{
  /**
   * Every field stays null until init assigns it; a getter called before init hands null to
   * Config's reader.
   */
  private static ConfigValue<Long> achievementDefinitionsStalenessIntervalSeconds;
  private static ConfigValue<Long> achievementLevelsStalenessIntervalSeconds;
  private static ConfigValue<Integer> achievementsCompletedPopupLimit;
  private static ConfigValue<Integer> achievementsSurfacingWindowSeconds;
  private static ConfigValue<Long> adTrackingTimeOut;
  private static ConfigValue<String> appPresencePackageNameForPrestitial;
  private static ConfigValue<Long> authTokenExpirationRenewalThresholdSeconds;
  private static ConfigValue<String> badgesBaseImageUrl;
  private static ConfigValue<String> brandedSoloPlayCreateGameDescription;
  private static ConfigValue<String> brandedSoloPlayCreateGameTitle;
  private static ConfigValue<Long> brandedSoloPlayId;
  /**
   * JSON-typed values default to empty JSON containers created in init and are read with
   * getJSONObject or getJSONArray.
   */
  private static ConfigValue<JSONObject> cacheTrimExpression;
  private static ConfigValue<Float> challengeClaimableRewardDelay;
  private static ConfigValue<String> commChannelCellBehavior;
  private static ConfigValue<String> commChannelCellScheduling;
  private static ConfigValue<String> commChannelId;
  private static ConfigValue<JSONObject> commChannelImageURL;
  private static ConfigValue<Integer> commChannelMinAppVersion;
  private static ConfigValue<Integer> commChannelMinOS;
  private static ConfigValue<String> commChannelRedirectDisplay;
  private static ConfigValue<JSONObject> commChannelRedirectURL;
  private static ConfigValue<Boolean> commChannelShowForPayer;
  private static ConfigValue<JSONArray> commsChannelList;
  private static ConfigValue<Long> conversationMessagePollingInterval;
  private static ConfigValue<String> customTileBaseImageUrl;
  private static ConfigValue<String> dictionaryLogoAssetName;
  private static ConfigValue<Long> economyStalenessInterval;
  private static ConfigValue<Integer> entryNotifMaxPerSession;
  private static ConfigValue<Integer> entryNotifMaxPerTimeframe;
  private static ConfigValue<Long> entryNotifSuppressionSeconds;
  private static ConfigValue<Long> entryNotifTimeframeSeconds;
  private static ConfigValue<Long> fastModeExpirationTime;
  private static ConfigValue<Long> fastModeGameCreateToolTipCoolDownPeriodInSeconds;
  private static ConfigValue<Integer> fastModeGameCreateToolTipMaxGames;
  private static ConfigValue<Integer> fastModeGameCreateToolTipMinMoves;
  private static ConfigValue<Integer> fastModeGameCreateToolTipViewCap;
  private static ConfigValue<Integer> fastModeGameModeToolTipMinGameOvers;
  private static ConfigValue<String> fastModeNativeAdSlot;
  private static ConfigValue<Long> fastModeNativeBannerAdRefresh;
  private static ConfigValue<Long> fastModePrestitialCoolDownPeriodInSeconds;
  private static ConfigValue<Integer> fastModePrestitialMaxGames;
  private static ConfigValue<Integer> fastModePrestitialMinGameOvers;
  private static ConfigValue<Integer> fastModePrestitialMinMoves;
  private static ConfigValue<Integer> fastModePrestitialViewCap;
  private static ConfigValue<JSONArray> forceLogoutPBRErrors;
  private static ConfigValue<JSONObject> houseAdsConfig;
  private static ConfigValue<Integer> inlineNotifShowDuration;
  private static ConfigValue<Long> inlineNotifSupressionDuration;
  private static ConfigValue<Integer> languageOptOutResignCount;
  private static ConfigValue<Long> languageOptOutResignTimeInterval;
  private static ConfigValue<String> lapserInviteFbMessengerUrl;
  private static ConfigValue<String> lapserInviteSmsUrl;
  private static ConfigValue<String> lapserInviteWhatsAppUrl;
  /**
   * A Float rather than a version string: read with getFloat, default 0.0f.
   */
  private static ConfigValue<Float> lastLanguageUpdateVersion;
  private static ConfigValue<Long> longPollTimer;
  private static ConfigValue<Long> longPollTimerWords1;
  private static ConfigValue<Long> longPollTimerWords2;
  private static ConfigValue<String> movesListNativeAdSlot;
  private static ConfigValue<Long> multiLanguageFTUECoolDownPeriodInSecondsForFastMode;
  private static ConfigValue<Integer> offlineFastModeMaxAutoPass;
  private static ConfigValue<Integer> offlineSoloPlayMaxGames;
  private static ConfigValue<Long> offlineSoloPlayResponseTime;
  private static ConfigValue<Long> offlineWordsCoachId;
  private static ConfigValue<Long> onlineWordsCoachId;
  private static ConfigValue<String> profileFrameBaseImageUrl;
  private static ConfigValue<String> storeBannerBaseImageUrl;
  /**
   * A String field even though its default reads as a number; any numeric use needs parsing by the
   * caller.
   */
  private static ConfigValue<String> rateMeStarRating;
  private static ConfigValue<Integer> referralMaxDays;
  private static ConfigValue<Long> resultGamesExpiry;
  private static ConfigValue<Long> shortPollTimer;
  private static ConfigValue<Long> shortPollTimerWords1;
  private static ConfigValue<Long> shortPollTimerWords2;
  private static ConfigValue<Boolean> shouldPruneOfflineGames;
  private static ConfigValue<String> socialShareUrl;
  private static ConfigValue<Float> soloPlayBotFudgeFactorMedium;
  private static ConfigValue<Integer> soloPlayBotMaxAllowedScore;
  private static ConfigValue<Integer> soloPlayBotScoreDifferenceBound;
  private static ConfigValue<Float> soloPlayBotScoreDifferentialMultiplierBound;
  private static ConfigValue<Float> soloPlayBotSensitivityMax;
  private static ConfigValue<Integer> storeConfirmationCoinLimit;
  private static ConfigValue<JSONObject> supportedGameVersions;
  private static ConfigValue<String> thirdPartyAppsToTrack;
  private static ConfigValue<Boolean> tosAcceptForce;
  private static ConfigValue<Long> typingIndicatorInactivityTimeout;
  private static ConfigValue<Long> weeklyChallengeZoomDelay;
  private static ConfigValue<Long> weeklyChallengeZoomTimeout;
  private static ConfigValue<String> whiteListedWords;
  private static ConfigValue<String> blackListedWords;
  private static ConfigValue<String> wordAllowedList;
  private static ConfigValue<String> wordDeniedList;
  private static ConfigValue<Integer> zoomCommandMaxQueueSize;
  private static ConfigValue<Long> zoomCommandRetryInerval;
  private static ConfigValue<Integer> zoomMaxSocketReconnectRetryAttempts;
  private static ConfigValue<Long> zoomSocketCheckInterval;
  private static ConfigValue<Float> zoomSocketReconnectAttemptDelayMultiplier;
  private static ConfigValue<Long> zoomSocketReconnectAttemptStartDelayInMillis;
  /**
   * Feature flags; their getters use an is or should prefix but still read through getBoolean.
   */
  private static ConfigValue<Boolean> chatContextEnabled;
  private static ConfigValue<Boolean> deleteAllMessagesEnabled;
  private static ConfigValue<Boolean> fastModeLocalized;
  private static ConfigValue<Boolean> newDialogSystemEnabled;
  private static ConfigValue<Boolean> rNSoloChallengeNotifsEnabled;
  private static ConfigValue<Boolean> stickersEnabled;
  private static ConfigValue<Boolean> typingIndicatorEnabled;
  private static ConfigValue<Boolean> welcomeFTUEEnabled;
  private static ConfigValue<Boolean> wordOfTheDayEnabled;
  private static ConfigValue<Boolean> showExtendedWelcomeFTUE;
  /**
   * The next five values are comma lists that their getters split on every read; badgeFAQUrl after
   * them is a URL base.
   */
  private static ConfigValue<String> offersValidPackages;
  private static ConfigValue<String> overrideDevicesPhone;
  private static ConfigValue<String> overrideDevicesTablet;
  private static ConfigValue<String> smsApprovedManufactorerCountryCodes;
  private static ConfigValue<String> smsApprovedAreaCodes;
  private static ConfigValue<String> badgeFAQUrl;

  /**
   * Registers the values with Config so saveConfig takes them from the server.
   */
  public static void init()
  {
    // Each value is built, stored in its field, then registered, so the object Config stores
    // server data for is the same one the getter reads. 86400 seconds is 24 hours; the L suffix is
    // required, since an int literal would not compile against a ConfigValue<Long> field.
    achievementDefinitionsStalenessIntervalSeconds = new ConfigValue<>("AchievementDefinitionsStalenessIntervalSeconds", 86400L);
    putConfigValue(achievementDefinitionsStalenessIntervalSeconds);
    achievementLevelsStalenessIntervalSeconds = new ConfigValue<>("AchievementLevelsStalenessIntervalSeconds", 86400L);
    putConfigValue(achievementLevelsStalenessIntervalSeconds);
    // Integer fields take plain int literals; 3 boxes to Integer.
    achievementsCompletedPopupLimit = new ConfigValue<>("AchievementsCompletedPopupLimit", 3);
    putConfigValue(achievementsCompletedPopupLimit);
    // 259200 seconds is three days.
    achievementsSurfacingWindowSeconds = new ConfigValue<>("AchievementsSurfacingWindowSeconds", 259200);
    putConfigValue(achievementsSurfacingWindowSeconds);
    adTrackingTimeOut = new ConfigValue<>("AdTrackingTimeOut", 5000L);
    putConfigValue(adTrackingTimeOut);
    appPresencePackageNameForPrestitial = new ConfigValue<>("AppPresencePackageNameForPrestitial", "");
    putConfigValue(appPresencePackageNameForPrestitial);
    // 3600 seconds is one hour.
    authTokenExpirationRenewalThresholdSeconds = new ConfigValue<>("AuthTokenExpirationRenewalThresholdSeconds", 3600L);
    putConfigValue(authTokenExpirationRenewalThresholdSeconds);
    badgesBaseImageUrl = new ConfigValue<>("BadgesBaseImageUrl", "");
    putConfigValue(badgesBaseImageUrl);
    brandedSoloPlayCreateGameDescription = new ConfigValue<>("BrandedSoloPlayCreateGameDescription", "");
    putConfigValue(brandedSoloPlayCreateGameDescription);
    brandedSoloPlayCreateGameTitle = new ConfigValue<>("BrandedSoloPlayCreateGameTitle", "");
    putConfigValue(brandedSoloPlayCreateGameTitle);
    // The -1 default differs from both words coach id defaults, -2 and -3.
    brandedSoloPlayId = new ConfigValue<>("BrandedSoloPlayId", -1L);
    putConfigValue(brandedSoloPlayId);
    // A new empty JSONObject is made on each run of init and serves as the default.
    cacheTrimExpression = new ConfigValue<>("CacheTrimExpression", new JSONObject());
    putConfigValue(cacheTrimExpression);
    // The f suffix keeps this a Float; 1.5 alone is a Double and would not fit ConfigValue<Float>.
    challengeClaimableRewardDelay = new ConfigValue<>("ChallengeClaimableRewardDelay", 1.5f);
    putConfigValue(challengeClaimableRewardDelay);
    commChannelCellBehavior = new ConfigValue<>("CommChannelCellBehavior", "");
    putConfigValue(commChannelCellBehavior);
    commChannelCellScheduling = new ConfigValue<>("CommChannelCellScheduling", "");
    putConfigValue(commChannelCellScheduling);
    commChannelId = new ConfigValue<>("CommChannelId", "");
    putConfigValue(commChannelId);
    commChannelImageURL = new ConfigValue<>("CommChannelImageURL", new JSONObject());
    putConfigValue(commChannelImageURL);
    commChannelMinAppVersion = new ConfigValue<>("CommChannelMinAppVersion", 0);
    putConfigValue(commChannelMinAppVersion);
    commChannelMinOS = new ConfigValue<>("CommChannelMinOS", 0);
    putConfigValue(commChannelMinOS);
    commChannelRedirectDisplay = new ConfigValue<>("CommChannelRedirectDisplay", "");
    putConfigValue(commChannelRedirectDisplay);
    commChannelRedirectURL = new ConfigValue<>("CommChannelRedirectURL", new JSONObject());
    putConfigValue(commChannelRedirectURL);
    // true boxes to Boolean, so this value is read through getBoolean.
    commChannelShowForPayer = new ConfigValue<>("CommChannelShowForPayer", true);
    putConfigValue(commChannelShowForPayer);
    // An empty JSONArray is the list default.
    commsChannelList = new ConfigValue<>("CommsChannelList", new JSONArray());
    putConfigValue(commsChannelList);
    conversationMessagePollingInterval = new ConfigValue<>("ConversationMessagePollingInterval", 15000L);
    putConfigValue(conversationMessagePollingInterval);
    customTileBaseImageUrl = new ConfigValue<>("CustomTileBaseImageUrl", "");
    putConfigValue(customTileBaseImageUrl);
    // A non-empty default: "logo_dictionary_old" is returned until the server sends another name.
    dictionaryLogoAssetName = new ConfigValue<>("DictionaryLogoAssetName", "logo_dictionary_old");
    putConfigValue(dictionaryLogoAssetName);
    economyStalenessInterval = new ConfigValue<>("EconomyStalenessInterval", 3600000L);
    putConfigValue(economyStalenessInterval);
    entryNotifMaxPerSession = new ConfigValue<>("EntryNotifMaxPerSession", 3);
    putConfigValue(entryNotifMaxPerSession);
    entryNotifMaxPerTimeframe = new ConfigValue<>("EntryNotifMaxPerTimeframe", 5);
    putConfigValue(entryNotifMaxPerTimeframe);
    // 60 seconds, one minute.
    entryNotifSuppressionSeconds = new ConfigValue<>("EntryNotifSuppressionSeconds", 60L);
    putConfigValue(entryNotifSuppressionSeconds);
    // 3600 seconds, one hour.
    entryNotifTimeframeSeconds = new ConfigValue<>("EntryNotifTimeframeSeconds", 3600L);
    putConfigValue(entryNotifTimeframeSeconds);
    fastModeExpirationTime = new ConfigValue<>("FastModeExpirationTime", 3600000L);
    putConfigValue(fastModeExpirationTime);
    // 86400 seconds, one day.
    fastModeGameCreateToolTipCoolDownPeriodInSeconds = new ConfigValue<>("FastModeGameCreateToolTipCoolDownPeriodInSeconds", 86400L);
    putConfigValue(fastModeGameCreateToolTipCoolDownPeriodInSeconds);
    fastModeGameCreateToolTipMaxGames = new ConfigValue<>("FastModeGameCreateToolTipMaxGames", 5);
    putConfigValue(fastModeGameCreateToolTipMaxGames);
    fastModeGameCreateToolTipMinMoves = new ConfigValue<>("FastModeGameCreateToolTipMinMoves", 5);
    putConfigValue(fastModeGameCreateToolTipMinMoves);
    fastModeGameCreateToolTipViewCap = new ConfigValue<>("FastModeGameCreateToolTipViewCap", 3);
    putConfigValue(fastModeGameCreateToolTipViewCap);
    fastModeGameModeToolTipMinGameOvers = new ConfigValue<>("FastModeGameModeToolTipMinGameOvers", 1);
    putConfigValue(fastModeGameModeToolTipMinGameOvers);
    fastModeNativeAdSlot = new ConfigValue<>("FastModeNativeAdSlot", "");
    putConfigValue(fastModeNativeAdSlot);
    fastModeNativeBannerAdRefresh = new ConfigValue<>("FastModeNativeBannerAdRefresh", 30000L);
    putConfigValue(fastModeNativeBannerAdRefresh);
    // Same one-day default as the tool tip cooldown above.
    fastModePrestitialCoolDownPeriodInSeconds = new ConfigValue<>("FastModePrestitialCoolDownPeriodInSeconds", 86400L);
    putConfigValue(fastModePrestitialCoolDownPeriodInSeconds);
    fastModePrestitialMaxGames = new ConfigValue<>("FastModePrestitialMaxGames", 5);
    putConfigValue(fastModePrestitialMaxGames);
    fastModePrestitialMinGameOvers = new ConfigValue<>("FastModePrestitialMinGameOvers", 1);
    putConfigValue(fastModePrestitialMinGameOvers);
    fastModePrestitialMinMoves = new ConfigValue<>("FastModePrestitialMinMoves", 5);
    putConfigValue(fastModePrestitialMinMoves);
    fastModePrestitialViewCap = new ConfigValue<>("FastModePrestitialViewCap", 3);
    putConfigValue(fastModePrestitialViewCap);
    forceLogoutPBRErrors = new ConfigValue<>("ForceLogoutPBRErrors", new JSONArray());
    putConfigValue(forceLogoutPBRErrors);
    houseAdsConfig = new ConfigValue<>("HouseAdsConfig", new JSONObject());
    putConfigValue(houseAdsConfig);
    inlineNotifShowDuration = new ConfigValue<>("InlineNotifShowDuration", 5000);
    putConfigValue(inlineNotifShowDuration);
    inlineNotifSupressionDuration = new ConfigValue<>("InlineNotifSupressionDuration", 10000L);
    putConfigValue(inlineNotifSupressionDuration);
    languageOptOutResignCount = new ConfigValue<>("LanguageOptOutResignCount", 3);
    putConfigValue(languageOptOutResignCount);
    languageOptOutResignTimeInterval = new ConfigValue<>("LanguageOptOutResignTimeInterval", 604800000L);
    putConfigValue(languageOptOutResignTimeInterval);
    lapserInviteFbMessengerUrl = new ConfigValue<>("LapserInviteFbMessengerUrl", "");
    putConfigValue(lapserInviteFbMessengerUrl);
    lapserInviteSmsUrl = new ConfigValue<>("LapserInviteSmsUrl", "");
    putConfigValue(lapserInviteSmsUrl);
    lapserInviteWhatsAppUrl = new ConfigValue<>("LapserInviteWhatsAppUrl", "");
    putConfigValue(lapserInviteWhatsAppUrl);
    lastLanguageUpdateVersion = new ConfigValue<>("LastLanguageUpdateVersion", 0.0f);
    putConfigValue(lastLanguageUpdateVersion);
    longPollTimer = new ConfigValue<>("LongPollTimer", 900000L);
    putConfigValue(longPollTimer);
    longPollTimerWords1 = new ConfigValue<>("LongPollTimerWords1", 900000L);
    putConfigValue(longPollTimerWords1);
    longPollTimerWords2 = new ConfigValue<>("LongPollTimerWords2", 900000L);
    putConfigValue(longPollTimerWords2);
    movesListNativeAdSlot = new ConfigValue<>("MovesListNativeAdSlot", "");
    putConfigValue(movesListNativeAdSlot);
    // 86400 seconds, one day.
    multiLanguageFTUECoolDownPeriodInSecondsForFastMode = new ConfigValue<>("MultiLanguageFTUECoolDownPeriodInSecondsForFastMode", 86400L);
    putConfigValue(multiLanguageFTUECoolDownPeriodInSecondsForFastMode);
    offlineFastModeMaxAutoPass = new ConfigValue<>("OfflineFastModeMaxAutoPass", 3);
    putConfigValue(offlineFastModeMaxAutoPass);
    offlineSoloPlayMaxGames = new ConfigValue<>("OfflineSoloPlayMaxGames", 5);
    putConfigValue(offlineSoloPlayMaxGames);
    offlineSoloPlayResponseTime = new ConfigValue<>("OfflineSoloPlayResponseTime", 3000L);
    putConfigValue(offlineSoloPlayResponseTime);
    // The two coach id defaults, -2 and -3, are what isWordsCoachId compares against until the
    // server sends other ids.
    offlineWordsCoachId = new ConfigValue<>("OfflineWordsCoachId", -2L);
    putConfigValue(offlineWordsCoachId);
    onlineWordsCoachId = new ConfigValue<>("OnlineWordsCoachId", -3L);
    putConfigValue(onlineWordsCoachId);
    profileFrameBaseImageUrl = new ConfigValue<>("ProfileFrameBaseImageUrl", "");
    putConfigValue(profileFrameBaseImageUrl);
    storeBannerBaseImageUrl = new ConfigValue<>("StoreBannerBaseImageUrl", "");
    putConfigValue(storeBannerBaseImageUrl);
    // The default is the String "4", not the number 4.
    rateMeStarRating = new ConfigValue<>("RateMeStarRating", "4");
    putConfigValue(rateMeStarRating);
    referralMaxDays = new ConfigValue<>("ReferralMaxDays", 30);
    putConfigValue(referralMaxDays);
    resultGamesExpiry = new ConfigValue<>("ResultGamesExpiry", 604800000L);
    putConfigValue(resultGamesExpiry);
    shortPollTimer = new ConfigValue<>("ShortPollTimer", 60000L);
    putConfigValue(shortPollTimer);
    shortPollTimerWords1 = new ConfigValue<>("ShortPollTimerWords1", 60000L);
    putConfigValue(shortPollTimerWords1);
    shortPollTimerWords2 = new ConfigValue<>("ShortPollTimerWords2", 60000L);
    putConfigValue(shortPollTimerWords2);
    shouldPruneOfflineGames = new ConfigValue<>("ShouldPruneOfflineGames", true);
    putConfigValue(shouldPruneOfflineGames);
    socialShareUrl = new ConfigValue<>("SocialShareUrl", "");
    putConfigValue(socialShareUrl);
    soloPlayBotFudgeFactorMedium = new ConfigValue<>("SoloPlayBotFudgeFactorMedium", 0.5f);
    putConfigValue(soloPlayBotFudgeFactorMedium);
    soloPlayBotMaxAllowedScore = new ConfigValue<>("SoloPlayBotMaxAllowedScore", 100);
    putConfigValue(soloPlayBotMaxAllowedScore);
    soloPlayBotScoreDifferenceBound = new ConfigValue<>("SoloPlayBotScoreDifferenceBound", 50);
    putConfigValue(soloPlayBotScoreDifferenceBound);
    soloPlayBotScoreDifferentialMultiplierBound = new ConfigValue<>("SoloPlayBotScoreDifferentialMultiplierBound", 0.5f);
    putConfigValue(soloPlayBotScoreDifferentialMultiplierBound);
    soloPlayBotSensitivityMax = new ConfigValue<>("SoloPlayBotSensitivityMax", 1.0f);
    putConfigValue(soloPlayBotSensitivityMax);
    // 0 is the Integer default.
    storeConfirmationCoinLimit = new ConfigValue<>("StoreConfirmationCoinLimit", 0);
    putConfigValue(storeConfirmationCoinLimit);
    supportedGameVersions = new ConfigValue<>("SupportedGameVersions", new JSONObject());
    putConfigValue(supportedGameVersions);
    thirdPartyAppsToTrack = new ConfigValue<>("ThirdPartyAppsToTrack", "");
    putConfigValue(thirdPartyAppsToTrack);
    tosAcceptForce = new ConfigValue<>("TosAcceptForce", false);
    putConfigValue(tosAcceptForce);
    typingIndicatorInactivityTimeout = new ConfigValue<>("TypingIndicatorInactivityTimeout", 10L);
    putConfigValue(typingIndicatorInactivityTimeout);
    weeklyChallengeZoomDelay = new ConfigValue<>("WeeklyChallengeZoomDelay", 2000L);
    putConfigValue(weeklyChallengeZoomDelay);
    weeklyChallengeZoomTimeout = new ConfigValue<>("WeeklyChallengeZoomTimeout", 10000L);
    putConfigValue(weeklyChallengeZoomTimeout);
    // Two pairs of word-list keys are registered side by side; each keeps its own value, and
    // nothing here merges them.
    whiteListedWords = new ConfigValue<>("WhiteListedWords", "");
    putConfigValue(whiteListedWords);
    blackListedWords = new ConfigValue<>("BlackListedWords", "");
    putConfigValue(blackListedWords);
    wordAllowedList = new ConfigValue<>("WordAllowedList", "");
    putConfigValue(wordAllowedList);
    wordDeniedList = new ConfigValue<>("WordDeniedList", "");
    putConfigValue(wordDeniedList);
    zoomCommandMaxQueueSize = new ConfigValue<>("ZoomCommandMaxQueueSize", 50);
    putConfigValue(zoomCommandMaxQueueSize);
    // The key string, spelling included, must equal the field name the server sends; a mismatch
    // leaves the default in place.
    zoomCommandRetryInerval = new ConfigValue<>("ZoomCommandRetryInerval", 5000L);
    putConfigValue(zoomCommandRetryInerval);
    zoomMaxSocketReconnectRetryAttempts = new ConfigValue<>("ZoomMaxSocketReconnectRetryAttempts", 5);
    putConfigValue(zoomMaxSocketReconnectRetryAttempts);
    zoomSocketCheckInterval = new ConfigValue<>("ZoomSocketCheckInterval", 30000L);
    putConfigValue(zoomSocketCheckInterval);
    // 2.0f keeps the type Float.
    zoomSocketReconnectAttemptDelayMultiplier = new ConfigValue<>("ZoomSocketReconnectAttemptDelayMultiplier", 2.0f);
    putConfigValue(zoomSocketReconnectAttemptDelayMultiplier);
    // 1000 milliseconds, one second.
    zoomSocketReconnectAttemptStartDelayInMillis = new ConfigValue<>("ZoomSocketReconnectAttemptStartDelayInMillis", 1000L);
    putConfigValue(zoomSocketReconnectAttemptStartDelayInMillis);
    chatContextEnabled = new ConfigValue<>("ChatContextEnabled", true);
    putConfigValue(chatContextEnabled);
    deleteAllMessagesEnabled = new ConfigValue<>("DeleteAllMessagesEnabled", true);
    putConfigValue(deleteAllMessagesEnabled);
    fastModeLocalized = new ConfigValue<>("FastModeLocalized", true);
    putConfigValue(fastModeLocalized);
    newDialogSystemEnabled = new ConfigValue<>("NewDialogSystemEnabled", true);
    putConfigValue(newDialogSystemEnabled);
    // The field name begins with a lower-case r, while its key starts with RN.
    rNSoloChallengeNotifsEnabled = new ConfigValue<>("RNSoloChallengeNotifsEnabled", false);
    putConfigValue(rNSoloChallengeNotifsEnabled);
    stickersEnabled = new ConfigValue<>("StickersEnabled", true);
    putConfigValue(stickersEnabled);
    typingIndicatorEnabled = new ConfigValue<>("TypingIndicatorEnabled", true);
    putConfigValue(typingIndicatorEnabled);
    welcomeFTUEEnabled = new ConfigValue<>("WelcomeFTUEEnabled", true);
    putConfigValue(welcomeFTUEEnabled);
    wordOfTheDayEnabled = new ConfigValue<>("WordOfTheDayEnabled", true);
    putConfigValue(wordOfTheDayEnabled);
    showExtendedWelcomeFTUE = new ConfigValue<>("ShowExtendedWelcomeFTUE", false);
    putConfigValue(showExtendedWelcomeFTUE);
    // Stored as raw comma-separated strings; splitting happens in the getters.
    offersValidPackages = new ConfigValue<>("OffersValidPackages", "");
    putConfigValue(offersValidPackages);
    overrideDevicesPhone = new ConfigValue<>("OverrideDevicesPhone", "");
    putConfigValue(overrideDevicesPhone);
    overrideDevicesTablet = new ConfigValue<>("OverrideDevicesTablet", "");
    putConfigValue(overrideDevicesTablet);
    smsApprovedManufactorerCountryCodes = new ConfigValue<>("SmsApprovedManufactorerCountryCodes", "");
    putConfigValue(smsApprovedManufactorerCountryCodes);
    smsApprovedAreaCodes = new ConfigValue<>("SmsApprovedAreaCodes", "");
    putConfigValue(smsApprovedAreaCodes);
    // Registered last; getBadgeFAQUrl appends the language to this base.
    badgeFAQUrl = new ConfigValue<>("BadgeFAQUrl", "");
    putConfigValue(badgeFAQUrl);
  }

  public static long getAchievementDefinitionsStalenessIntervalSeconds()
  {
    // The reader must match the field's type argument: getLong for Long, getInt for Integer, and
    // getFloat, getBoolean, getString, getJSONObject or getJSONArray for the rest.
    return getLong(achievementDefinitionsStalenessIntervalSeconds);
  }

  public static long getAchievementLevelsStalenessIntervalSeconds()
  {
    return getLong(achievementLevelsStalenessIntervalSeconds);
  }

  public static int getAchievementsCompletedPopupLimit()
  {
    // Returns 3 until the server sends another count.
    return getInt(achievementsCompletedPopupLimit);
  }

  public static int getAchievementsSurfacingWindowSeconds()
  {
    // An int of seconds; the default 259200 is three days.
    return getInt(achievementsSurfacingWindowSeconds);
  }

  public static long getAdTrackingTimeOut()
  {
    // A long, 5000 until the server sends another value.
    return getLong(adTrackingTimeOut);
  }

  public static String getAppPresencePackageNameForPrestitial()
  {
    return getString(appPresencePackageNameForPrestitial);
  }

  public static long getAuthTokenExpirationRenewalThresholdSeconds()
  {
    // Long seconds; the default 3600 is one hour.
    return getLong(authTokenExpirationRenewalThresholdSeconds);
  }

  public static String getBadgesBaseImageUrl()
  {
    return getString(badgesBaseImageUrl);
  }

  public static String getBrandedSoloPlayCreateGameDescription()
  {
    return getString(brandedSoloPlayCreateGameDescription);
  }

  public static String getBrandedSoloPlayCreateGameTitle()
  {
    return getString(brandedSoloPlayCreateGameTitle);
  }

  public static long getBrandedSoloPlayId()
  {
    // Returns -1 until the server sets an id.
    return getLong(brandedSoloPlayId);
  }

  public static JSONObject getCacheTrimExpression()
  {
    // Until the server sends one, this is the empty JSONObject made in init.
    return getJSONObject(cacheTrimExpression);
  }

  public static float getChallengeClaimableRewardDelay()
  {
    // A float read; default 1.5.
    return getFloat(challengeClaimableRewardDelay);
  }

  public static String getCommChannelCellBehavior()
  {
    return getString(commChannelCellBehavior);
  }

  public static String getCommChannelCellScheduling()
  {
    return getString(commChannelCellScheduling);
  }

  public static String getCommChannelId()
  {
    return getString(commChannelId);
  }

  public static JSONObject getCommChannelImageURL()
  {
    return getJSONObject(commChannelImageURL);
  }

  public static int getCommChannelMinAppVersion()
  {
    return getInt(commChannelMinAppVersion);
  }

  public static int getCommChannelMinOS()
  {
    return getInt(commChannelMinOS);
  }

  public static String getCommChannelRedirectDisplay()
  {
    return getString(commChannelRedirectDisplay);
  }

  public static JSONObject getCommChannelRedirectURL()
  {
    return getJSONObject(commChannelRedirectURL);
  }

  /**
   * Defaults to true.
   */
  public static boolean getCommChannelShowForPayer()
  {
    return getBoolean(commChannelShowForPayer);
  }

  public static JSONArray getCommsChannelList()
  {
    // Until the server sends one, this is the empty JSONArray made in init.
    return getJSONArray(commsChannelList);
  }

  public static long getConversationMessagePollingInterval()
  {
    // Long, default 15000.
    return getLong(conversationMessagePollingInterval);
  }

  public static String getCustomTileBaseImageUrl()
  {
    return getString(customTileBaseImageUrl);
  }

  public static String getDictionaryLogoAssetName()
  {
    return getString(dictionaryLogoAssetName);
  }

  public static long getEconomyStalenessInterval()
  {
    return getLong(economyStalenessInterval);
  }

  public static int getEntryNotifMaxPerSession()
  {
    return getInt(entryNotifMaxPerSession);
  }

  public static int getEntryNotifMaxPerTimeframe()
  {
    return getInt(entryNotifMaxPerTimeframe);
  }

  public static long getEntryNotifSuppressionSeconds()
  {
    // Long seconds; default 60.
    return getLong(entryNotifSuppressionSeconds);
  }

  public static long getEntryNotifTimeframeSeconds()
  {
    // Long seconds; default 3600, one hour.
    return getLong(entryNotifTimeframeSeconds);
  }

  public static long getFastModeExpirationTime()
  {
    return getLong(fastModeExpirationTime);
  }

  public static long getFastModeGameCreateToolTipCoolDownPeriodInSeconds()
  {
    // Long seconds; default 86400, one day.
    return getLong(fastModeGameCreateToolTipCoolDownPeriodInSeconds);
  }

  public static int getFastModeGameCreateToolTipMaxGames()
  {
    return getInt(fastModeGameCreateToolTipMaxGames);
  }

  public static int getFastModeGameCreateToolTipMinMoves()
  {
    return getInt(fastModeGameCreateToolTipMinMoves);
  }

  public static int getFastModeGameCreateToolTipViewCap()
  {
    return getInt(fastModeGameCreateToolTipViewCap);
  }

  public static int getFastModeGameModeToolTipMinGameOvers()
  {
    return getInt(fastModeGameModeToolTipMinGameOvers);
  }

  public static String getFastModeNativeAdSlot()
  {
    return getString(fastModeNativeAdSlot);
  }

  public static long getFastModeNativeBannerAdRefresh()
  {
    return getLong(fastModeNativeBannerAdRefresh);
  }

  public static long getFastModePrestitialCoolDownPeriodInSeconds()
  {
    // Long seconds; default 86400, one day.
    return getLong(fastModePrestitialCoolDownPeriodInSeconds);
  }

  public static int getFastModePrestitialMaxGames()
  {
    return getInt(fastModePrestitialMaxGames);
  }

  public static int getFastModePrestitialMinGameOvers()
  {
    return getInt(fastModePrestitialMinGameOvers);
  }

  public static int getFastModePrestitialMinMoves()
  {
    return getInt(fastModePrestitialMinMoves);
  }

  public static int getFastModePrestitialViewCap()
  {
    return getInt(fastModePrestitialViewCap);
  }

  public static JSONArray getForceLogoutPBRErrors()
  {
    // A JSONArray, empty until the server sends entries.
    return getJSONArray(forceLogoutPBRErrors);
  }

  public static JSONObject getHouseAdsConfig()
  {
    return getJSONObject(houseAdsConfig);
  }

  public static int getInlineNotifShowDuration()
  {
    return getInt(inlineNotifShowDuration);
  }

  public static long getInlineNotifSupressionDuration()
  {
    return getLong(inlineNotifSupressionDuration);
  }

  public static int getLanguageOptOutResignCount()
  {
    return getInt(languageOptOutResignCount);
  }

  public static long getLanguageOptOutResignTimeInterval()
  {
    return getLong(languageOptOutResignTimeInterval);
  }

  public static String getLapserInviteFbMessengerUrl()
  {
    return getString(lapserInviteFbMessengerUrl);
  }

  public static String getLapserInviteSmsUrl()
  {
    return getString(lapserInviteSmsUrl);
  }

  public static String getLapserInviteWhatsAppUrl()
  {
    return getString(lapserInviteWhatsAppUrl);
  }

  public static float getLastLanguageUpdateVersion()
  {
    return getFloat(lastLanguageUpdateVersion);
  }

  public static long getLongPollTimer()
  {
    return getLong(longPollTimer);
  }

  public static long getLongPollTimerWords1()
  {
    return getLong(longPollTimerWords1);
  }

  public static long getLongPollTimerWords2()
  {
    return getLong(longPollTimerWords2);
  }

  public static String getMovesListNativeAdSlot()
  {
    return getString(movesListNativeAdSlot);
  }

  public static long getMultiLanguageFTUECoolDownPeriodInSecondsForFastMode()
  {
    // Long seconds; default 86400, one day.
    return getLong(multiLanguageFTUECoolDownPeriodInSecondsForFastMode);
  }

  public static int getOfflineFastModeMaxAutoPass()
  {
    return getInt(offlineFastModeMaxAutoPass);
  }

  public static int getOfflineSoloPlayMaxGames()
  {
    return getInt(offlineSoloPlayMaxGames);
  }

  public static long getOfflineSoloPlayResponseTime()
  {
    return getLong(offlineSoloPlayResponseTime);
  }

  public static long getOfflineWordsCoachId()
  {
    // Default -2; isWordsCoachId also reads this value.
    return getLong(offlineWordsCoachId);
  }

  public static long getOnlineWordsCoachId()
  {
    // Default -3; isWordsCoachId also reads this value.
    return getLong(onlineWordsCoachId);
  }

  public static String getProfileFrameBaseImageUrl()
  {
    return getString(profileFrameBaseImageUrl);
  }

  public static String getStoreBannerBaseImageUrl()
  {
    return getString(storeBannerBaseImageUrl);
  }

  public static String getRateMeStarRating()
  {
    // Returns a String; parse it before comparing it with a number.
    return getString(rateMeStarRating);
  }

  public static int getReferralMaxDays()
  {
    return getInt(referralMaxDays);
  }

  public static long getResultGamesExpiry()
  {
    return getLong(resultGamesExpiry);
  }

  public static long getShortPollTimer()
  {
    return getLong(shortPollTimer);
  }

  public static long getShortPollTimerWords1()
  {
    return getLong(shortPollTimerWords1);
  }

  public static long getShortPollTimerWords2()
  {
    return getLong(shortPollTimerWords2);
  }

  public static boolean getShouldPruneOfflineGames()
  {
    // Defaults to true.
    return getBoolean(shouldPruneOfflineGames);
  }

  public static String getSocialShareUrl()
  {
    return getString(socialShareUrl);
  }

  public static float getSoloPlayBotFudgeFactorMedium()
  {
    return getFloat(soloPlayBotFudgeFactorMedium);
  }

  public static int getSoloPlayBotMaxAllowedScore()
  {
    return getInt(soloPlayBotMaxAllowedScore);
  }

  public static int getSoloPlayBotScoreDifferenceBound()
  {
    return getInt(soloPlayBotScoreDifferenceBound);
  }

  public static float getSoloPlayBotScoreDifferentialMultiplierBound()
  {
    return getFloat(soloPlayBotScoreDifferentialMultiplierBound);
  }

  public static float getSoloPlayBotSensitivityMax()
  {
    return getFloat(soloPlayBotSensitivityMax);
  }

  public static int getStoreConfirmationCoinLimit()
  {
    return getInt(storeConfirmationCoinLimit);
  }

  public static JSONObject getSupportedGameVersions()
  {
    // Until the server sends one, this is the empty JSONObject made in init.
    return getJSONObject(supportedGameVersions);
  }

  public static String getThirdPartyAppsToTrack()
  {
    return getString(thirdPartyAppsToTrack);
  }

  public static boolean getTosAcceptForce()
  {
    // Defaults to false.
    return getBoolean(tosAcceptForce);
  }

  public static long getTypingIndicatorInactivityTimeout()
  {
    return getLong(typingIndicatorInactivityTimeout);
  }

  public static long getWeeklyChallengeZoomDelay()
  {
    return getLong(weeklyChallengeZoomDelay);
  }

  public static long getWeeklyChallengeZoomTimeout()
  {
    return getLong(weeklyChallengeZoomTimeout);
  }

  public static String getWhiteListedWords()
  {
    return getString(whiteListedWords);
  }

  public static String getBlackListedWords()
  {
    return getString(blackListedWords);
  }

  public static String getWordAllowedList()
  {
    return getString(wordAllowedList);
  }

  public static String getWordDeniedList()
  {
    return getString(wordDeniedList);
  }

  public static int getZoomCommandMaxQueueSize()
  {
    // Int; default 50.
    return getInt(zoomCommandMaxQueueSize);
  }

  public static long getZoomCommandRetryInerval()
  {
    return getLong(zoomCommandRetryInerval);
  }

  public static int getZoomMaxSocketReconnectRetryAttempts()
  {
    return getInt(zoomMaxSocketReconnectRetryAttempts);
  }

  public static long getZoomSocketCheckInterval()
  {
    return getLong(zoomSocketCheckInterval);
  }

  public static float getZoomSocketReconnectAttemptDelayMultiplier()
  {
    // Float; default 2.0.
    return getFloat(zoomSocketReconnectAttemptDelayMultiplier);
  }

  public static long getZoomSocketReconnectAttemptStartDelayInMillis()
  {
    // Long milliseconds; default 1000, one second.
    return getLong(zoomSocketReconnectAttemptStartDelayInMillis);
  }

  public static boolean isChatContextEnabled()
  {
    // The is getters differ from the get getters only in name; each reads a Boolean through
    // getBoolean.
    return getBoolean(chatContextEnabled);
  }

  public static boolean isDeleteAllMessagesEnabled()
  {
    return getBoolean(deleteAllMessagesEnabled);
  }

  public static boolean isFastModeLocalized()
  {
    return getBoolean(fastModeLocalized);
  }

  public static boolean isNewDialogSystemEnabled()
  {
    return getBoolean(newDialogSystemEnabled);
  }

  public static boolean isRNSoloChallengeNotifsEnabled()
  {
    // Default false, one of the two flags that start off.
    return getBoolean(rNSoloChallengeNotifsEnabled);
  }

  public static boolean isStickersEnabled()
  {
    return getBoolean(stickersEnabled);
  }

  public static boolean isTypingIndicatorEnabled()
  {
    return getBoolean(typingIndicatorEnabled);
  }

  public static boolean isWelcomeFTUEEnabled()
  {
    return getBoolean(welcomeFTUEEnabled);
  }

  public static boolean isWordOfTheDayEnabled()
  {
    return getBoolean(wordOfTheDayEnabled);
  }

  public static boolean shouldShowExtendedWelcomeFTUE()
  {
    // Default false, unlike most flags above, which default to true.
    return getBoolean(showExtendedWelcomeFTUE);
  }

  /**
   * Comma separated in the config; blanks are dropped.
   */
  public static String[] getOffersValidPackages()
  {
    // Each read parses the stored string again; with the empty default the result is an empty
    // array, never null.
    return splitList(getString(offersValidPackages));
  }

  public static String[] getOverrideDevicesPhone()
  {
    // Same parsing as getOffersValidPackages: " a, ,b" gives ["a", "b"].
    return splitList(getString(overrideDevicesPhone));
  }

  public static String[] getOverrideDevicesTablet()
  {
    // Same parsing; an all-blank value such as " , " gives an empty array.
    return splitList(getString(overrideDevicesTablet));
  }

  /**
   * Comma separated numbers in the config; entries that are not numbers are dropped.
   */
  public static Set<Integer> getSmsApprovedManufactorerCountryCodes()
  {
    // Parsed again on each call: "44, 7x,44,+1" gives the set {44, 1}, since duplicates collapse
    // and Integer.valueOf accepts a leading plus sign.
    return splitNumbers(getString(smsApprovedManufactorerCountryCodes));
  }

  public static Set<Integer> getSmsApprovedAreaCodes()
  {
    // Same parsing; numbers beyond int range also fail to parse and are left out.
    return splitNumbers(getString(smsApprovedAreaCodes));
  }

  /**
   * The help page about badges in the given language, with the language code as a "lang" query
   * parameter.
   */
  public static String getBadgeFAQUrl(GameLanguage language)
  {
    // Read fresh on each call, so a server update applies to the next URL built.
    String url = getString(badgeFAQUrl);
    // An empty base or a null language returns the stored string as it is, with no lang parameter.
    if (url.length() == 0 || language == null)
    {
      return url;
    }
    // Picks the separator by whether a query already exists: "help" becomes "help?lang=" plus the
    // code, while "help?x=1" becomes "help?x=1&lang=" plus the code.
    return url + (url.indexOf('?') >= 0 ? "&" : "?") + "lang=" + language.toLanguageCode();
  }

  public static boolean isWordsCoachId(long userId)
  {
    // Compares against both current coach ids; with the defaults, -2 and -3 match and -1 does not.
    return userId == getOfflineWordsCoachId() || userId == getOnlineWordsCoachId();
  }

  /**
   * Users other than the words coach have a profile to show.
   */
  public static boolean canShowProfile(long userId)
  {
    // With the defaults, canShowProfile(-3) is false and canShowProfile(42) is true.
    return !isWordsCoachId(userId);
  }

  public static boolean isSoloModeGame(GameCreateType createType)
  {
    // The null check keeps a null type from reaching Game.isSoloModeCreateType and makes the
    // answer false.
    return createType != null && Game.isSoloModeCreateType(createType);
  }

  public static int getWordsCoachUserName(boolean offline)
  {
    // Returns a string resource id, not text; resolve it with a Context.
    return R.string.words_coach_user_name;
  }

  public static int getNoWordsCoachError()
  {
    // Also a resource id, resolved the same way.
    return R.string.words_coach_retired_message;
  }

  /**
   * The tracking kingdom of a solo play create dialog option: 14 is a words coach rematch.
   */
  public static String mapCreateGameTypeToKingdom(int gameType)
  {
    // Every other value, known or not, maps to "solo_play"; 3 gives "solo_play".
    return gameType == 14 ? "words_coach_rematch" : "solo_play";
  }

  /**
   * Splits on commas, trims each part and drops blank ones, keeping their order; null or blank
   * input gives an empty array.
   */
  private static String[] splitList(String value)
  {
    // Catches null and all-whitespace input before split is called.
    if (value == null || value.trim().length() == 0)
    {
      return new String[0];
    }
    // String.split drops trailing empty parts, so "a,b," gives ["a", "b"] even before the blank
    // filter.
    String[] parts = value.split(",");
    // count is both the number of kept parts and the next slot to write.
    int count = 0;
    for (String part : parts)
    {
      if (part.trim().length() > 0)
      {
        // Compacts in place: count never passes the index being read, so only parts already
        // examined are overwritten. For "a, ,b", parts ends as ["a", "b", "b"] with count 2.
        parts[count++] = part.trim();
      }
    }
    // Copies just the first count slots, leaving out the stale tail.
    String[] result = new String[count];
    System.arraycopy(parts, 0, result, 0, count);
    return result;
  }

  private static Set<Integer> splitNumbers(String value)
  {
    // A HashSet, so duplicates collapse and iteration order is unspecified.
    Set<Integer> numbers = new HashSet<>();
    // Reuses splitList, so parts arrive trimmed and never blank.
    for (String part : splitList(value))
    {
      try
      {
        // Integer.valueOf accepts an optional sign; "1.5", "7x" and values beyond int range throw
        // and are skipped.
        numbers.add(Integer.valueOf(part));
      }
      catch (NumberFormatException e)
      {
        // not a number: left out
      }
    }
    // May be empty but is never null.
    return numbers;
  }
}
