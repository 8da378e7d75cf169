// Stands in for the ad engine's InterstitialContainerLayout: the full-screen layout an interstitial container holds its views in.
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.widget.RelativeLayout;

class InterstitialContainerLayout extends RelativeLayout {
    InterstitialContainerLayout(Context context) {
        super(context);
    }
}
