// Stands in for the ad engine's PrestitialAd: a full-screen ad shown before the app's first screen.
package com.meldelix.sdk.mobileads;

public interface PrestitialAd extends InterstitialAd {
}
