/*
 * Picks the one comms channel to show and caches it in activeCommChannel. The choice is made in
 * the constructor and again whenever the event bus reports a config refresh, an EOS assignment or
 * a locale change. findActiveCommChannel starts from the base channel in Words2Config if it exists
 * and is eligible. When the localized variant is above 1, it then walks the config's channel list,
 * parsing each entry and keeping whichever eligible one wins the ranking. isEligible checks payer
 * status, app version, OS level, time window and experiment variant, plus language and geo for
 * some localized variants.
 */
package com.meldelix.words2.commschannel.domain;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.JSONUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class CommsChannelManager implements EventBus.IEventHandler {
  private ExceptionLogger exceptionLogger;
  private Words2Application application;
  private EventBus eventBus;
  private ServerTimeProvider serverTimeProvider;
  private boolean isTablet;
  private ConfigManager configManager;
  private CommsChannelEOSConfig eosConfig;
  private final Words2UserCenter userCenter;
  /**
   * Null when no channel qualifies; each refresh replaces it whole.
   */
  private CommsChannelData activeCommChannel;

  @Inject
  public CommsChannelManager(Words2UserCenter userCenter, EventBus eventBus, ExceptionLogger exceptionLogger, Words2Application application, ServerTimeProvider serverTimeProvider, @Named("is_tablet") boolean isTablet, ConfigManager configManager, CommsChannelEOSConfig eosConfig) {
    this.userCenter = userCenter;
    this.eventBus = eventBus;
    this.exceptionLogger = exceptionLogger;
    this.application = application;
    this.serverTimeProvider = serverTimeProvider;
    this.isTablet = isTablet;
    this.configManager = configManager;
    this.eosConfig = eosConfig;
    // Computed before registering for events, so callers have a value straight after construction.
    this.refreshActiveCommChannel();
    this.eventBus.registerEvent(new Event.Type[] { Event.Type.CONFIG_REFRESHED, Event.Type.EOS_ASSIGN_SUCCEEDED, Event.Type.LOCALE_CHANGED }, this);
  }

  public boolean hasActiveCommChannel() {
    // Both builders below skip channels with an empty image URL, so in practice this check matches
    // a non-null channel.
    return this.activeCommChannel != null && !TextUtils.isEmpty(this.activeCommChannel.imageUrl);
  }

  public CommsChannelData getActiveCommChannel() {
    return this.activeCommChannel;
  }

  @Override
  public void onEventDispatched(Event event) {
    switch(event.getEventType()) {
      case CONFIG_REFRESHED:
      case EOS_ASSIGN_SUCCEEDED:
      case LOCALE_CHANGED:
        this.refreshActiveCommChannel();
        break;
      default:
        break;
    }
  }

  private void refreshActiveCommChannel() {
    this.activeCommChannel = this.findActiveCommChannel();
  }

  private synchronized CommsChannelData findActiveCommChannel() {
    CommsChannelData bestCommsChannel = null;
    // Nothing is shown unless a user is logged in and the base variant is above 1; variants 0 and
    // 1 give null.
    if (userCenter.hasLoggedInUser() && this.eosConfig.getOptimizationVariant() > 1) {
      if (LocalizationManager.isBaseCommsChannelEnabledForLocalUser()) {
        String channelId = Words2Config.getCommChannelId();
        String imageUrl = getImageUrlForDensity(Words2Config.getCommChannelImageURL());
        if (!TextUtils.isEmpty(imageUrl)) {
          String redirectDisplay = Words2Config.getCommChannelRedirectDisplay();
          // The redirect URL object is keyed by the redirect display text; a missing key gives
          // null.
          String redirectUrl = optStringOrNull(Words2Config.getCommChannelRedirectURL(), redirectDisplay);
          boolean showForPayer = Words2Config.getCommChannelShowForPayer();
          int minAppVersion = Words2Config.getCommChannelMinAppVersion();
          String cellBehavior = Words2Config.getCommChannelCellBehavior();
          String cellScheduling = Words2Config.getCommChannelCellScheduling();
          int minOS = Words2Config.getCommChannelMinOS();
          bestCommsChannel = new CommsChannelData(channelId, imageUrl, redirectDisplay, redirectUrl, showForPayer, minAppVersion, cellBehavior, cellScheduling, minOS);
        }
      }

      // The base channel must pass the same eligibility test as list entries before it can compete
      // with them.
      if (bestCommsChannel != null && !this.isEligible(bestCommsChannel)) {
        bestCommsChannel = null;
      }

      if (this.eosConfig.getLocalizedOptimizationVariant() > 1) {
        JSONArray channelList = Words2Config.getCommsChannelList();
        if (channelList != null) {
          int size = channelList.length();

          for(int i = 0; i < size; ++i) {
            try {
              JSONObject json = channelList.getJSONObject(i);
              if (json != null) {
                CommsChannelData channelData = this.parseCommChannel(json);
                if (channelData != null && this.isEligible(channelData)) {
                  // Ranking result: -1 keeps the current best, 1 takes the new entry, and 0 is a
                  // tie, which also keeps the current best, so earlier entries win ties.
                  int bestSoFar = 0;
                  if (bestCommsChannel != null) {
                    // A channel with an end date beats one without, and the earlier end date wins.
                    // Example: best ends day 10 and new ends day 5, so this branch fails and the
                    // next sets 1. If best ends day 10 and new has no end, best is kept.
                    if (bestCommsChannel.endTimeMillis > 0L && (channelData.endTimeMillis == -1L || bestCommsChannel.endTimeMillis < channelData.endTimeMillis)) {
                      bestSoFar = -1;
                    } else if (channelData.endTimeMillis > 0L && (bestCommsChannel.endTimeMillis == -1L || channelData.endTimeMillis < bestCommsChannel.endTimeMillis)) {
                      bestSoFar = 1;
                    } else {
                      // Reached only when end dates are equal or both absent; a channel whose
                      // device-language list admits the device language beats one that does not.
                      boolean oldLanguageEnabled = isDeviceLanguageAllowed(bestCommsChannel);
                      boolean newLanguageEnabled = isDeviceLanguageAllowed(channelData);
                      if (oldLanguageEnabled != newLanguageEnabled) {
                        bestSoFar = oldLanguageEnabled ? -1 : 1;
                      }
                    }

                    // With no current best, the ranking is skipped and the first eligible entry is
                    // taken.
                    if (bestSoFar <= 0) {
                      continue;
                    }
                  }

                  bestCommsChannel = channelData;
                }
              }
            } catch (JSONException e) {
              // A malformed entry is logged and skipped, and the loop goes on to the next one.
              this.exceptionLogger.caughtException(e);
            }
          }
        }
      }
    }

    return bestCommsChannel;
  }

  @Nullable
  private CommsChannelData parseCommChannel(JSONObject json) {
    CommsChannelData data = null;

    try {
      // Every field read with get* is required, and one missing field drops the whole entry to
      // null; only the date fields are optional.
      String channelId = json.getString("COMM_CHANNEL_ID");
      String imageUrl = this.getImageUrlForDensity(json.getJSONObject("COMM_CHANNEL_IMAGE_URL"));
      // No image URL for this device's form factor and density means no channel, returned as null
      // without an error.
      if (!TextUtils.isEmpty(imageUrl)) {
        String redirectDisplay = json.getString("COMM_CHANNEL_REDIRECT_DISPLAY");
        String redirectUrl = optStringOrNull(json.getJSONObject("COMM_CHANNEL_REDIRECT_URL"), redirectDisplay);
        boolean showForPayer = json.getBoolean("COMM_CHANNEL_SHOW_FOR_PAYER");
        int minAppVersion = json.getInt("COMM_CHANNEL_MIN_APP_VERSION");
        String cellBehavior = json.getString("COMM_CHANNEL_CELL_BEHAVIOR");
        String cellScheduling = json.getString("COMM_CHANNEL_CELL_SCHEDULING");
        int minOs = json.getInt("COMM_CHANNEL_CELL_MIN_OS");
        List<String> allowedGeos = JSONUtils.jsonArrayToListOfStrings(json.getJSONArray("COMM_CHANNEL_ALLOWED_GEOS"));
        List<String> deviceLanguages = JSONUtils.jsonArrayToListOfStrings(json.getJSONArray("COMM_CHANNEL_DEVICE_LANG"));
        List<String> enabledLanguages = JSONUtils.jsonArrayToListOfStrings(json.getJSONArray("COMM_CHANNEL_ENABLED_LANG"));
        int startDay = json.optInt("COMM_CHANNEL_START_DAY", -1);
        int startMonth = json.optInt("COMM_CHANNEL_START_MONTH", -1);
        int startYear = json.optInt("COMM_CHANNEL_START_YEAR", -1);
        // A date counts only when day, month and year are all positive, and otherwise becomes -1.
        // Example: a start day of 0 gives -1, so the channel counts as already started.
        long startTimeMillis = startDay > 0 && startMonth > 0 && startYear > 0 ? DateUtils.millisFromYearMonthDay(startYear, startMonth, startDay) : -1L;
        int endDay = json.optInt("COMM_CHANNEL_END_DAY", -1);
        int endMonth = json.optInt("COMM_CHANNEL_END_MONTH", -1);
        int endYear = json.optInt("COMM_CHANNEL_END_YEAR", -1);
        long endTimeMillis = endDay > 0 && endMonth > 0 && endYear > 0 ? DateUtils.millisFromYearMonthDay(endYear, endMonth, endDay) : -1L;
        data = new CommsChannelData(channelId, imageUrl, redirectDisplay, redirectUrl, showForPayer, minAppVersion, cellBehavior, cellScheduling, minOs, allowedGeos, deviceLanguages, enabledLanguages, startTimeMillis, endTimeMillis);
      }

      return data;
    } catch (JSONException e) {
      this.exceptionLogger.caughtException(e);
      return null;
    }
  }

  private boolean isAllowedInGeo(CommsChannelData channelData) {
    if (ListUtils.isEmpty(channelData.allowedGeos)) {
      return true;
    } else {
      String currentGeo = this.userCenter.getUserPreferences().getGeoRegion();
      if (currentGeo == null) {
        // A user with no stored region is matched as "US".
        currentGeo = "US";
      }

      return ListUtils.constainsStringIgnoreCase(channelData.allowedGeos, currentGeo);
    }
  }

  private static boolean isDeviceLanguageAllowed(CommsChannelData channelData) {
    // An empty device-language list admits every language; otherwise the device UI language code
    // must appear in it, ignoring case.
    return ListUtils.isEmpty(channelData.deviceLanguages) ? true : ListUtils.constainsStringIgnoreCase(channelData.deviceLanguages, LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
  }

  private boolean isEligible(@NonNull CommsChannelData channelData) {
    // A user who is not shown ads counts as a payer; payers pass only if showForPayer is set, and
    // non-payers always pass.
    boolean isPayer = !this.application.shouldShowAds();
    boolean showForPayer = channelData.showForPayer;
    boolean payerEligible = isPayer && showForPayer || !isPayer;
    boolean softwareCodeEligible = this.configManager.getSoftwareCode() >= channelData.minAppVersion;
    boolean osCodeEligible = Build.VERSION.SDK_INT >= channelData.minOs;
    boolean languageAndGeoEligible = true;
    int localizedOptimizationVariant = this.eosConfig.getLocalizedOptimizationVariant();
    // Variant 2 requires both device language and geo to pass. Variant 3 requires geo, and
    // language passes if the device language is allowed or, failing that, if enabledLanguages is
    // empty or lists one of the user's enabled game languages. Other variants skip language and
    // geo.
    if (localizedOptimizationVariant == 2) {
      languageAndGeoEligible = isDeviceLanguageAllowed(channelData) && this.isAllowedInGeo(channelData);
    } else if (localizedOptimizationVariant == 3) {
      boolean languageEligible = true;
      if (!isDeviceLanguageAllowed(channelData)) {
        // otherwise one of the user's enabled game languages has to be listed
        if (!ListUtils.isEmpty(channelData.enabledLanguages)) {
          languageEligible = false;
          Iterator<GameLanguage> iterator = LocalizationManager.getEnabledLanguagesForLocalUser().iterator();

          while(iterator.hasNext()) {
            GameLanguage gameLanguage = iterator.next();
            if (ListUtils.constainsStringIgnoreCase(channelData.enabledLanguages, gameLanguage.toLanguageCode())) {
              languageEligible = true;
              break;
            }
          }
        }
      }

      languageAndGeoEligible = languageEligible && this.isAllowedInGeo(channelData);
    }

    long currentTime = this.serverTimeProvider.getClientServerAdjustedTime();
    // Both bounds are compared with server-adjusted time and are exclusive. Example: a start equal
    // to now still counts as not started, and an end equal to now counts as ended.
    boolean hasntStarted = channelData.startTimeMillis != -1L && channelData.startTimeMillis >= currentTime;
    boolean hasEnded = channelData.endTimeMillis != -1L && channelData.endTimeMillis <= currentTime;
    boolean eligibleTime = !hasntStarted && !hasEnded;
    // Re-checks the base variant, so every list entry also needs it above 1.
    return payerEligible && osCodeEligible && softwareCodeEligible && eligibleTime && this.eosConfig.getOptimizationVariant() > 1 && languageAndGeoEligible;
  }

  private static String optStringOrNull(JSONObject json, String key) {
    // Gives null both for a null object and for a missing key.
    return json != null ? json.optString(key, null) : null;
  }

  private String getImageUrlForDensity(JSONObject urlJson) {
    // Density buckets: up to 1.0 is mdpi, up to 1.5 hdpi, up to 2.0 xhdpi, and above that xxhdpi.
    // Example: density 3.0 on a phone reads phone.xxhdpi, and a missing density key gives "".
    float density = this.application.getResources().getDisplayMetrics().density;
    String imageUrl = "";

    try {
      JSONObject densityJson = urlJson.getJSONObject(this.isTablet ? "tablet" : "phone");
      if (density <= 1.0F) {
        imageUrl = densityJson.optString("mdpi");
      } else if (density <= 1.5D) {
        imageUrl = densityJson.optString("hdpi");
      } else if (density <= 2.0F) {
        imageUrl = densityJson.optString("xhdpi");
      } else {
        imageUrl = densityJson.optString("xxhdpi");
      }
    } catch (JSONException e) {
      // A missing "tablet" or "phone" object is logged and gives "", which the callers treat as no
      // channel.
      this.exceptionLogger.caughtException(e);
    }

    return imageUrl;
  }
}
