/*
 * Holds HUD settings read from the "wwf3_hud" optimization of the EOS manager, with defaults in
 * force until an optimization is present. The constructor registers for EOS_ASSIGN_SUCCEEDED and
 * loads once right away. The first such event loads again and deregisters, so later assignments
 * leave the values alone. Callers read the persistence time, the two override strings and
 * isOverrideOn, which combines the override flag, a country list and a time window.
 */
package com.meldelix.words2.ui.hud;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HUDEOSConfig implements EventBus.IEventHandler {
  private EventBus eventBus;
  /**
   * These defaults apply only when no optimization is available; a successful load overwrites
   * every field from here to overrideEndTime.
   */
  private boolean masterOn = true;
  private boolean hudOn = true;
  private boolean profileNavOn = false;
  /**
   * Milliseconds: 4 × 3600 × 1000 = 14,400,000, the same value as the 14400-second default in
   * loadOptimization.
   */
  private long featureStatePersistence = 4 * 3600 * 1000L;
  private boolean overrideOn = false;
  private String greetingsOverride;
  private String secondaryOverride;
  /**
   * Null until an optimization loads; isOverrideOn only walks it after that same load set
   * overrideOn.
   */
  private List<String> geoGateCountries;
  private String overrideStartTime;
  private String overrideEndTime;
  private static final Event.Type[] assignEventTypes = new Event.Type[]{Event.Type.EOS_ASSIGN_SUCCEEDED};


  public static final String EOS_VARIABLE_HUD_MASTER_ON = "master_on";
  public static final String EOS_VARIABLE_HUD_ON = "hud_on";
  public static final String EOS_VARIABLE_PROFILE_NAV_ON = "profile_nav_on";
  public static final String EOS_VARIABLE_FEATURE_STATE_PERSISTENCE = "feature_state_persistence";
  public static final String EOS_VARIABLE_OVERRIDE_ON = "override_on";
  public static final String EOS_VARIABLE_OVERRIDE_GREETINGS = "greetings_override";
  public static final String EOS_VARIABLE_OVERRIDE_SECONDARY = "secondary_string_override";
  public static final String EOS_VARIABLE_OVERRIDE_GEOGATE = "override_geo_gate";
  public static final String EOS_VARIABLE_OVERRIDE_START_TIME = "override_start_time";
  public static final String EOS_VARIABLE_OVERRIDE_END_TIME = "override_end_time";

  @Inject
  public HUDEOSConfig(EventBus eventBus) {
    this.eventBus = eventBus;
    // Registering before the first load means an assignment that finishes later still triggers a
    // reload.
    this.eventBus.registerEvent(assignEventTypes, this);
    loadOptimization();
  }

  private void loadOptimization() {
    Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_hud");
    if (optimization != null) {
      masterOn = optimization.getVariable(EOS_VARIABLE_HUD_MASTER_ON, true);
      hudOn = optimization.getVariable(EOS_VARIABLE_HUD_ON, true);
      profileNavOn = optimization.getVariable(EOS_VARIABLE_PROFILE_NAV_ON, false);
      // The variable is in seconds, so 3600 becomes 3,600,000 ms.
      featureStatePersistence = optimization.getVariable(EOS_VARIABLE_FEATURE_STATE_PERSISTENCE, 14400L) * 1000L;
      overrideOn = optimization.getVariable(EOS_VARIABLE_OVERRIDE_ON, false);
      greetingsOverride = optimization.getVariable(EOS_VARIABLE_OVERRIDE_GREETINGS);
      secondaryOverride = optimization.getVariable(EOS_VARIABLE_OVERRIDE_SECONDARY);
      String geoGate = optimization.getVariable(EOS_VARIABLE_OVERRIDE_GEOGATE);
      // Reset on every load, so a missing variable clears any countries from an earlier load.
      geoGateCountries = new ArrayList<>();
      if(geoGate != null){
        // Splits on commas with any surrounding whitespace, so "us , ca" gives ["us", "ca"].
        // Entries must be lowercase to match, because the device country is lowercased before the
        // comparison.
        geoGateCountries = Arrays.asList(geoGate.split("\\s*,\\s*"));
      }
      overrideStartTime = optimization.getVariable(EOS_VARIABLE_OVERRIDE_START_TIME);
      overrideEndTime = optimization.getVariable(EOS_VARIABLE_OVERRIDE_END_TIME);
    }
  }

  public long getFeatureStatePersistence() {
    return featureStatePersistence;
  }

  public boolean isOverrideOn(){
    if(overrideOn){
      // The device locale's country, so "US" becomes "us".
      String userCountry = Locale.getDefault().getCountry().toLowerCase();
      boolean geogate = false;
      for(String c : geoGateCountries){
        if(userCountry.equals(c)){
          geogate = true;
          break;
        }
      }
      if(geogate){
        try {
          // Both times must use the java.sql.Timestamp text form yyyy-mm-dd hh:mm:ss. A null or
          // malformed value throws IllegalArgumentException, which turns the override off.
          long startTimeMs = Timestamp.valueOf(overrideStartTime).getTime();
          long endTimeMs = Timestamp.valueOf(overrideEndTime).getTime();
          long now = System.currentTimeMillis();
          // The window includes both of its ends.
          return (now >= startTimeMs) && (now <= endTimeMs);
        } catch (IllegalArgumentException e) {
          return false;
        }
      }
    }
    return false;
  }

  public String getGreetingsOverride(){
    return greetingsOverride;
  }

  public String getSecondaryOverride(){
    return secondaryOverride;
  }

  @Override
  public void onEventDispatched(Event event) {
    // Only the first assignment is handled; deregistering stops later events from reloading.
    if (event.getEventType() == Event.Type.EOS_ASSIGN_SUCCEEDED) {
      loadOptimization();
      eventBus.deregisterEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }
  }
}
