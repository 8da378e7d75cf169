// Stand-in for SafeDK's camera bridge of the Adjust-tagged code (not served by any registry): starts the activity.
package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

public class AdjustCameraBridge {
    public static void activityStartActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
