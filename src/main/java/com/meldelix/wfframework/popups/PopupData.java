package com.meldelix.wfframework.popups;

import org.json.JSONObject;

/**
 * The display rules of one popup, read from its JSON entry in the popup config.
 */
class PopupData {
  private final String name;
  private final int viewCap;
  private final boolean canShowNextPopUp;
  private final PopupData$PopupFrequency frequency;
  private final int cooldown;
  private final boolean midnightReset;

  /**
   * Frequency is one of Session, Day, Week or LifeTime (anything else is None); missing numbers
   * read as 0 and missing flags as false.
   */
  PopupData(String name, JSONObject data) {
    this.name = name;
    String freq = data.optString("Frequency", "None");
    if ("Session".equals(freq)) {
      frequency = PopupData$PopupFrequency.Session;
    } else if ("Day".equals(freq)) {
      frequency = PopupData$PopupFrequency.Day;
    } else if ("Week".equals(freq)) {
      frequency = PopupData$PopupFrequency.Week;
    } else if ("LifeTime".equals(freq)) {
      frequency = PopupData$PopupFrequency.Lifetime;
    } else {
      frequency = PopupData$PopupFrequency.None;
    }
    viewCap = data.optInt("ViewCap", 0);
    canShowNextPopUp = data.optBoolean("CanShowNextPopUp", false);
    cooldown = data.optInt("Cooldown", 0);
    midnightReset = data.optBoolean("MidnightReset", false);
  }

  public String getName() {
    return name;
  }

  public PopupData$PopupFrequency getFrequency() {
    return frequency;
  }

  public int getViewCap() {
    return viewCap;
  }

  public int getCooldown() {
    return cooldown;
  }

  public boolean getCanShowNextPopUp() {
    return canShowNextPopUp;
  }

  public boolean resetAtMidnight() {
    return midnightReset;
  }
}
