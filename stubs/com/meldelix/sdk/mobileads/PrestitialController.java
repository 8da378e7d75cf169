// Stands in for the ad engine's PrestitialController: an interstitial slot controller for the prestitial slot.
package com.meldelix.sdk.mobileads;

import android.content.Context;

public class PrestitialController extends InterstitialController implements PrestitialAd {
    public PrestitialController(Context context, PrestitialControllerParameters parameters) {
        super(context, parameters);
    }
}
