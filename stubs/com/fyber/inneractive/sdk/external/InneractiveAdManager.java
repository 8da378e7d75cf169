// Stands in for the Fyber Marketplace SDK's InneractiveAdManager: whether the SDK was initialized.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {
    private static volatile String sAppId;

    public static void initialize(Context context, String appId) {
        sAppId = appId;
    }

    public static boolean wasInitialized() {
        return sAppId != null;
    }
}
