// Stands in for the ad engine's BannerControllerParameters: what a banner slot controller is built from.
package com.meldelix.sdk.mobileads;

public class BannerControllerParameters extends BaseAdSlotControllerParameters {
    public AdContainer mAdContainer;
}
