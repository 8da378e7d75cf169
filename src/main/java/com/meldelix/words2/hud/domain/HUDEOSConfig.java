/*
 * Holds the HUD feature settings read from the "wwf3_hud" optimization, and keeps the field
 * defaults whenever that optimization is absent. The constructor registers for
 * EOS_CONFIG_REFRESHED and loads the settings once; the first refresh event reloads them and
 * deregisters, so later refreshes are ignored. isOverrideOn combines the override flag, a
 * lowercase country gate taken from the default locale, and an inclusive time window from start to
 * end.
 */
package com.meldelix.words2.hud.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HUDEOSConfig implements EventBus.IEventHandler {
  private EventBus eventBus;

  /**
   * Read by the constructor's registerEvent call; the static block below fills it before any
   * instance can exist.
   */
  private static Event.Type[] eventTypes;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/hud/domain/HUDEOSConfig;-><clinit>()V");
    // eventTypes is assigned whether or not this check reports the SDK enabled; only the timing
    // depends on it.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/hud/domain/HUDEOSConfig;-><clinit>()V");
      initEventTypes();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/hud/domain/HUDEOSConfig;-><clinit>()V");
    } else {
      initEventTypes();
    }
  }

  static void initEventTypes() {
    eventTypes = new Event.Type[]{Event.Type.EOS_CONFIG_REFRESHED};
  }

  private boolean masterOn = true;
  private boolean hudOn = true;
  private boolean profileNavOn = false;
  /**
   * Four hours in milliseconds: 1000 * 60 * 60 * 4 = 14,400,000.
   */
  private long featureStatePersistenceMillis = 1000L * 60 * 60 * 4;
  private boolean overrideOn = false;
  private List<String> geoGateCountries;
  private String overrideStartTime;
  private String overrideEndTime;
  private String greetingsOverride;
  private String secondaryOverride;

  @Inject
  public HUDEOSConfig(EventBus eventBus){
    this.eventBus = eventBus;
    this.eventBus.registerEvent(eventTypes, this);
    loadConfig();
  }

  /**
   * Fields are assigned only when the optimization exists; otherwise each keeps its current value,
   * including a country list that is still null.
   */
  private void loadConfig(){
    Optimization hudOptimization = EOSManager.getInstance().getOptimization("wwf3_hud");
    if(hudOptimization != null) {
      masterOn = hudOptimization.getVariable("master_on", true);
      hudOn = hudOptimization.getVariable("hud_on", true);
      profileNavOn = hudOptimization.getVariable("profile_nav_on", false);
      // The variable is in seconds; its default of 14,400 seconds times 1000 gives the same four
      // hours as the field default.
      featureStatePersistenceMillis = 1000L * hudOptimization.getVariable("feature_state_persistence", 60L * 60 * 4);

      overrideOn = hudOptimization.getVariable("override_on", false);
      greetingsOverride = hudOptimization.getVariable("greetings_override");
      secondaryOverride = hudOptimization.getVariable("secondary_string_override");

      String geoGateString = hudOptimization.getVariable("override_geo_gate");
      geoGateCountries = new ArrayList<>();
      if(geoGateString != null){
        // Splits on commas and any spaces around them, so "us , ca" becomes [us, ca]; when the
        // variable is absent the list stays empty.
        geoGateCountries = Arrays.asList(geoGateString.split("\\s*,\\s*"));
      }

      overrideStartTime = hudOptimization.getVariable("override_start_time");
      overrideEndTime =  hudOptimization.getVariable("override_end_time");

    }
  }

  public long getFeatureStatePersistence(){
    return featureStatePersistenceMillis;
  }

  public boolean isOverrideOn() {
    boolean countryAllowed = false;
    if(overrideOn){
      // The locale country is lowercased, so gate entries must be lowercase to match; an entry of
      // "US" never equals "us".
      String currentCountry = Locale.getDefault().getCountry().toLowerCase();
      for (String country : geoGateCountries) {
          if (currentCountry.equals(country)) {
            countryAllowed = true;
            break;
          }
      }
    }

    if(countryAllowed){
      try {
        // allow overriding based on date
        long startTimeInMillis = Timestamp.valueOf(overrideStartTime).getTime();
        long endTimeInMillis = Timestamp.valueOf(overrideEndTime).getTime();
        long currentTimeInMillis = System.currentTimeMillis();

        // Both ends of the window are inclusive.
        if(currentTimeInMillis >= startTimeInMillis && currentTimeInMillis <= endTimeInMillis) {
          return true;
        }
      } catch (IllegalArgumentException e) {
        // A missing or malformed start or end time leaves the override off.
      }
    }

    return false;
  }

  public String getGreetingsOverride(){
    return greetingsOverride;
  }

  public  String getSecondaryOverride(){
    return secondaryOverride;
  }

  @Override
  public void onEventDispatched(Event event) {
    // reload the config from EOS

    if (event.getEventType() == Event.Type.EOS_CONFIG_REFRESHED) {
      loadConfig();
      // Because of this deregistration, only the first refresh after construction reloads the
      // config.
      eventBus.deregisterEvent(Event.Type.EOS_CONFIG_REFRESHED, this);
    }
  }
}
