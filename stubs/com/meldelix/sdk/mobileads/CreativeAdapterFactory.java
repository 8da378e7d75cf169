// Stands in for the ad engine's CreativeAdapterFactory: the base of the network adapter factories, which the slot
// controllers look up by class name and call through their static instantiate(CreativeAdapterType, Map).
package com.meldelix.sdk.mobileads;

public abstract class CreativeAdapterFactory {
}
