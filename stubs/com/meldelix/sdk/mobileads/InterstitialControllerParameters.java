// Stands in for the ad engine's InterstitialControllerParameters: what an interstitial slot controller is built from.
package com.meldelix.sdk.mobileads;

public class InterstitialControllerParameters extends BaseAdSlotControllerParameters {
    public IncentivizedCreditQueue mIncentivizedCreditQueue;
}
