/*
 * Keeps a flag saying the app is blocked for a forced update and holds the latest Intent until
 * processing may resume. resumeProcessingIntent posts delivery to the UI thread, handing the
 * intent to the single UX activity from the lifecycle listener; onLogout clears both the flag and
 * the held intent.
 */
package com.meldelix.words2.forceupdate;

import android.content.Intent;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.utils.UIUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForceUpdateManager {
  private final ActivityLifecycleListener lifecycleListener;

  private boolean blockedForForcedUpdate;
  private Intent latestIntent;

  @Inject
  public ForceUpdateManager(ActivityLifecycleListener lifeCycleListener) {
    lifecycleListener = lifeCycleListener;
  }

  public boolean isBlockedForForcedUpdate() {
    return blockedForForcedUpdate;
  }

  public void setIsBlockedForForcedUpdate(boolean isBlockedForForcedUpdate) {
    blockedForForcedUpdate = isBlockedForForcedUpdate;
  }

  public void setLatestIntent(Intent intent) {
    latestIntent = intent;
  }

  public void onLogout() {
    setIsBlockedForForcedUpdate(false);
    latestIntent = null;
  }

  public void resumeProcessingIntent() {
    if (latestIntent != null) {
      UIUtils.runOnUIThread(() -> dispatchLatestIntent());
    }
  }

  private void dispatchLatestIntent() {
    Words2UXActivity uxActivity = lifecycleListener.getSingleUXActivity();

    if (uxActivity != null) {
      uxActivity.resumeProcessingIntent(latestIntent);
    }

    // The intent is cleared even when no UX activity exists, so a held intent is delivered at most
    // once and is dropped if no activity is available.
    latestIntent = null;
  }
}
