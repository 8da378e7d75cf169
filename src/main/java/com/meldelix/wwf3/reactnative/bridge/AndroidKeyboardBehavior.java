/*
 * Lets JavaScript change how the current activity's window responds to the soft keyboard, applying
 * the given mode on the UI thread and doing nothing when no activity is attached.
 */
package com.meldelix.wwf3.reactnative.bridge;

import android.app.Activity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AndroidKeyboardBehavior extends ReactContextBaseJavaModule {
  public AndroidKeyboardBehavior(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void setSoftInputMode(final int softInputMode) {
    final Activity activity = getCurrentActivity();
    if (activity == null) {
      return;
    }

    // Window attributes are changed on the UI thread, because the bridge call does not necessarily
    // arrive on that thread.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        activity.getWindow().setSoftInputMode(softInputMode);
      }
    });
  }

  @Override
  public String getName() {
    return "AndroidKeyboardBehavior";
  }
}
