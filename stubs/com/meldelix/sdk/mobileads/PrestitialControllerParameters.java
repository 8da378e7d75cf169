// Stands in for the ad engine's PrestitialControllerParameters: what a prestitial slot controller is built from.
package com.meldelix.sdk.mobileads;

public class PrestitialControllerParameters extends InterstitialControllerParameters {
}
