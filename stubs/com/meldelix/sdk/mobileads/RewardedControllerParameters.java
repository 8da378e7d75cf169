// Stands in for the ad engine's RewardedControllerParameters: what a rewarded slot controller is built from.
package com.meldelix.sdk.mobileads;

public class RewardedControllerParameters extends InterstitialControllerParameters {
}
