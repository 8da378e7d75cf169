// Stand-in for SafeDK's brand-safety click detection (not served by any registry): records nothing.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdk) {
    }
}
