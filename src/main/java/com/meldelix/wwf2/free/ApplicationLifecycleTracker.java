/*
 * Listens to the application's activity lifecycle, and when an activity is destroyed, removes that
 * activity's inline notification manager. Every other callback is empty. register is synchronized
 * and sets the registered flag, so only the first call registers with the application and any
 * later or concurrent call does nothing.
 */
package com.meldelix.wwf2.free;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meldelix.words2.inlinenotifications.domain.InlineNotificationManager;

/**
 * Registers with the application once, however often register is called, and drops an activity's
 * inline notification manager when that activity is destroyed.
 */
public final class ApplicationLifecycleTracker implements LifecycleTracker, Application.ActivityLifecycleCallbacks {
  private boolean registered;

  @Override
  public synchronized void register(Application application) {
    // Without this check, each call would add this object to the application's callbacks again.
    if (!registered) {
      application.registerActivityLifecycleCallbacks(this);
      registered = true;
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Runs for every activity in the application, not only those that used inline notifications.
    InlineNotificationManager.removeForActivity(activity);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityStarted(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityStopped(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
