package com.meldelix.sdk.mobileads.config;

/**
 * MoPub pre-initialization set-up of the ads SDK.
 */
public class MoPubPreinitContext {
}
