package com.meldelix.sdk.mobileads.config;

/**
 * Radx prebid set-up of the ads SDK.
 */
public class RadxContext {
}
