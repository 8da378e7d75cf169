/*
 * Reads the wwf3_screenshot_sharing optimization from EOSManager into three cached settings
 * (master mode, surfacing mode and cooldown) and exposes them through boolean and int getters. The
 * constructor calls initialize right after the EOSConfig super constructor, so the values are
 * loaded at construction, and any later call to initialize reloads them. Remote strings that match
 * no enum constant fall back to OFF and IN_LINE.
 */
package com.meldelix.words2.screenshot.domain;

import com.google.common.base.Enums;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenshotSharingEOSConfig extends EOSConfig {
    /**
     * Parsed master mode; isMasterOn treats both ON and FORCED as on, while isMasterForced accepts
     * only FORCED.
     */
    private ScreenshotSharingEOSConfig$MASTER_VALUE masterValue;
    private ScreenshotSharingEOSConfig$SURFACING_VALUE surfacingValue;
    private int cooldownSeconds;

    @Inject
    public ScreenshotSharingEOSConfig(EventBus eventBus) {
        super(eventBus);
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        Optimization optimization = EOSManager.getInstance().getOptimization("wwf3_screenshot_sharing");
        String masterVal = EOSManager.getOptimizationVariable(optimization, "master", "off");
        String surfacingVal = EOSManager.getOptimizationVariable(optimization, "surfacing", "in_line");
        // The remote string is upper-cased to match the enum constant names, so "forced" becomes
        // FORCED; a value with no matching constant, such as "maybe", gives OFF.
        masterValue = Enums.getIfPresent(ScreenshotSharingEOSConfig$MASTER_VALUE.class, masterVal.toUpperCase()).or(ScreenshotSharingEOSConfig$MASTER_VALUE.OFF);
        surfacingValue = Enums.getIfPresent(ScreenshotSharingEOSConfig$SURFACING_VALUE.class, surfacingVal.toUpperCase()).or(ScreenshotSharingEOSConfig$SURFACING_VALUE.IN_LINE);
        // The int default selects the numeric overload, so cooldownSeconds is read as a number
        // rather than parsed from a string here.
        cooldownSeconds = EOSManager.getOptimizationVariable(optimization, "cooldown_seconds", 0);
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // True once EOSManager returns a non-null optimization for the same key that initialize
        // reads.
        return EOSManager.getInstance().getOptimization("wwf3_screenshot_sharing") != null;
    }

    public int getCooldownSeconds() {
        return cooldownSeconds;
    }

    public boolean isMasterOn() {
        return masterValue == ScreenshotSharingEOSConfig$MASTER_VALUE.ON || masterValue == ScreenshotSharingEOSConfig$MASTER_VALUE.FORCED;
    }

    public boolean isMasterForced() {
        return masterValue == ScreenshotSharingEOSConfig$MASTER_VALUE.FORCED;
    }

    public boolean isSurfacingInline() {
        return surfacingValue == ScreenshotSharingEOSConfig$SURFACING_VALUE.IN_LINE;
    }

    public boolean isSurfacingPopup() {
        return surfacingValue == ScreenshotSharingEOSConfig$SURFACING_VALUE.POPUP;
    }
}
