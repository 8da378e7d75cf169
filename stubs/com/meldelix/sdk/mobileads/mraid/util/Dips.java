// Stands in for the ad engine's Dips: converts between density-independent pixels and pixels.
package com.meldelix.sdk.mobileads.mraid.util;

import android.content.Context;

public final class Dips {
    private Dips() {
    }

    public static int dipsToIntPixels(float dips, Context context) {
        return Math.round(dips * context.getResources().getDisplayMetrics().density);
    }

    public static float pixelsToFloatDips(float pixels, Context context) {
        return pixels / context.getResources().getDisplayMetrics().density;
    }
}
