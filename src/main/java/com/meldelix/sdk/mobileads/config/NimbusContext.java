package com.meldelix.sdk.mobileads.config;

/**
 * Nimbus prebid set-up of the ads SDK.
 */
public class NimbusContext {
}
