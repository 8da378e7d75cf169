// Stand-in for the cocos2d-x engine's Java helper (no registry serves it): keeps the application and the activity
// the game board runs in; the native engine's sound effects are not there, so there is nothing to stop.
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.Application;

public class Cocos2dxHelper {
    private static Application sApplication;
    private static Activity sActivity;

    public static void initWithApplication(Application application) {
        sApplication = application;
    }

    public static void setActivity(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void stopAllEffects() {
    }
}
