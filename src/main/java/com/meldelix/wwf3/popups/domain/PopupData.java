package com.meldelix.wwf3.popups.domain;

import org.json.JSONObject;

/**
 * A class that holds the display rules of a popup, read from its JSON config
 */
class PopupData {
  private static final String TAG = PopupData.class.getSimpleName();

  public enum PopupFrequency { None, Session, Day, Week, Lifetime }

  private final String name;
  private final int viewCap;
  private final boolean canShowNextPopUp;
  private final PopupFrequency frequency;
  private final int cooldown;
  private boolean midnightReset;

  /**
   * get name of popup
   *
   * @return name
   */
  public String getName() {
    return name;
  }

  /**
   * get the frequency at which the popup appears
   *
   * @return frequency
   */
  public PopupFrequency getFrequency() {
    return frequency;
  }

  /**
   * get the maximum number of times the popup may be shown
   *
   * @return view cap
   */
  public int getViewCap() {
    return viewCap;
  }

  /**
   * get the cooldown between two showings of the popup
   *
   * @return cooldown
   */
  public int getCooldown() {
    return cooldown;
  }

  public boolean getCanShowNextPopUp() {
    return canShowNextPopUp;
  }

  public boolean resetAtMidnight() {
    return midnightReset;
  }

  /**
   * The name is passed in by the caller and is not read from the JSON.
   */
  PopupData(String name, JSONObject data) {
    this.name = name;

    // Matching is case-sensitive, and only "LifeTime" (capital T) maps to Lifetime. Any other
    // value, or a missing key, gives None.
    String freq = data.optString("Frequency", "None");
    if ("Session".equals(freq)) {
      frequency = PopupFrequency.Session;
    } else if ("Day".equals(freq)) {
      frequency = PopupFrequency.Day;
    } else if ("Week".equals(freq)) {
      frequency = PopupFrequency.Week;
    } else if ("LifeTime".equals(freq)) {
      frequency = PopupFrequency.Lifetime;
    } else {
      frequency = PopupFrequency.None;
    }
    // Missing keys default to a view cap and cooldown of 0 and to false for both flags.
    viewCap = data.optInt("ViewCap", 0);
    canShowNextPopUp = data.optBoolean("CanShowNextPopUp", false);
    cooldown = data.optInt("Cooldown", 0);
    midnightReset = data.optBoolean("MidnightReset", false);
  }
}
