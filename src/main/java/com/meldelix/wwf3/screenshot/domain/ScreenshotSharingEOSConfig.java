/*
 * Reads the wwf3_screenshot_sharing optimization from EOSManager and exposes its master switch,
 * surfacing mode and cooldown through typed getters. The constructor calls initialize, so values
 * are parsed once at construction; unknown strings fall back to OFF and IN_LINE.
 */
package com.meldelix.wwf3.screenshot.domain;

import com.google.common.base.Enums;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenshotSharingEOSConfig extends EOSConfig {

  public static final String OPTIMIZATION = "wwf3_screenshot_sharing";

  enum MASTER_VALUE {
    ON,
    OFF,
    FORCED
  }

  enum SURFACING_VALUE {
    IN_LINE,
    POPUP
  }

  private MASTER_VALUE masterValue;
  private SURFACING_VALUE surfacingValue;
  private int cooldownSeconds;


  @Inject
  public ScreenshotSharingEOSConfig(EventBus eventBus) {
    super(eventBus);
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization optimization = EOSManager.getInstance().getOptimization(OPTIMIZATION);

    String masterStr = EOSManager.getOptimizationVariable(optimization, "master", "off");
    String surfacingValueStr = EOSManager.getOptimizationVariable(optimization, "surfacing", "in_line");

    // Matching ignores case: "Forced" becomes FORCED, while an unlisted value such as "yes" falls
    // back to OFF.
    masterValue = Enums.getIfPresent(MASTER_VALUE.class, masterStr.toUpperCase()).or(MASTER_VALUE.OFF);
    surfacingValue = Enums.getIfPresent(SURFACING_VALUE.class, surfacingValueStr.toUpperCase()).or(SURFACING_VALUE.IN_LINE);
    // Defaults to 0 when the optimization does not supply cooldown_seconds.
    cooldownSeconds = EOSManager.getOptimizationVariable(optimization, "cooldown_seconds", 0);
  }

  @Override
  public boolean canDeregisterEOSAssignEvent() {
    Optimization optimization = EOSManager.getInstance().getOptimization(OPTIMIZATION);
    // True only once EOSManager has this optimization.
    return optimization != null;
  }

  public int getCooldownSeconds() {
    return cooldownSeconds;
  }

  public boolean isMasterOn() {
    // FORCED counts as on, so isMasterOn and isMasterForced can both be true.
    return masterValue == MASTER_VALUE.ON || masterValue == MASTER_VALUE.FORCED;
  }

  public boolean isMasterForced() {
    return masterValue == MASTER_VALUE.FORCED;
  }

  public boolean isSurfacingInline() {
    return surfacingValue == SURFACING_VALUE.IN_LINE;
  }

  public boolean isSurfacingPopup() {
    return surfacingValue == SURFACING_VALUE.POPUP;
  }
}
