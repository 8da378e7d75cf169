/*
 * Wraps Context.startActivity and Activity.startActivityForResult so that the launch goes through
 * only when CameraBridge.isCameraEnabled returns true for the "com.bugsnag" key or
 * CameraBridge.isIntentCameraAction returns false for the intent. Otherwise the launch is dropped
 * silently, with no exception and no result delivered.
 */
package com.safedk.android.internal.partials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class BugSnagCameraBridge {
    public static void activityStartActivity(Context targetInstance, Intent intent) {
        Logger.d("BugSnagCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/BugSnagCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        // Short-circuit order means the intent is inspected only when the key check fails; the
        // same condition guards the for-result variant below.
        if(CameraBridge.isCameraEnabled("com.bugsnag") || !CameraBridge.isIntentCameraAction(intent))
            targetInstance.startActivity(intent);
    }

    public static void activityStartActivityForResult(Activity targetInstance, Intent intent, int requestCode) {
        Logger.d("BugSnagCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/BugSnagCameraBridge;->activityStartActivityForResult(Landroid/app/Activity;Landroid/content/Intent;I)V");
        if(CameraBridge.isCameraEnabled("com.bugsnag") || !CameraBridge.isIntentCameraAction(intent))
            targetInstance.startActivityForResult(intent, requestCode);
    }
}
