package com.meldelix.sdk.mobileads.model.thirdpartytargeting;

/**
 * Targeting data for one third-party network, read from the ad engine's JSON by that network's serializer.
 */
public abstract class ThirdPartyTargetingItem {
}
