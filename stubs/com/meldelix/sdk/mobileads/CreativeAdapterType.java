// Stands in for the ad engine's CreativeAdapterType: which kind of adapter a third-party adapter factory is asked for.
package com.meldelix.sdk.mobileads;

public enum CreativeAdapterType {
    CreativeBannerAdapter,
    CreativeInterstitialAdapter,
    CreativeRewardedAdapter
}
