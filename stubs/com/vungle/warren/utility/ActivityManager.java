// Stands in for the Vungle SDK's activity tracker (Vungle is not served): remembers the application context it is
// started with (called members only).
package com.vungle.warren.utility;

import android.content.Context;

public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private Context context;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
