// Stand-in for the Braze SDK's activity life-cycle listener (Central serves only Braze 25+, whose API differs):
// session and in-app-message handling of the marketing SDK, which has no service to talk to here.
package com.braze;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BrazeActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
    private final boolean sessionHandlingEnabled;
    private final boolean registerInAppMessageManager;

    public BrazeActivityLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager) {
        this.sessionHandlingEnabled = sessionHandlingEnabled;
        this.registerInAppMessageManager = registerInAppMessageManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
