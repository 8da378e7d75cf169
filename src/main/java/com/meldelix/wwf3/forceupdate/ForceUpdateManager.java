/*
 * Holds a flag that the app is blocked for a forced update, along with the latest intent held back
 * while blocked. resumeProcessingIntent posts delivery to the UI thread. There, the intent goes to
 * the single UX activity if one exists and is then dropped either way. onLogout resets both the
 * flag and the held intent.
 */
package com.meldelix.wwf3.forceupdate;

import android.content.Intent;

import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.utils.UIUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ForceUpdateManager {
  private final ActivityLifecycleListener activityLifecycleListener;
  private boolean blockedForForcedUpdate;
  private Intent latestIntent;

  @Inject
  public ForceUpdateManager(final ActivityLifecycleListener activityLifecycleListener) {
    this.activityLifecycleListener = activityLifecycleListener;
  }

  public boolean isBlockedForForcedUpdate() {
    return blockedForForcedUpdate;
  }
  public void setIsBlockedForForcedUpdate(boolean isBlocked) {
    blockedForForcedUpdate = isBlocked;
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
      // latestIntent is read again on the UI thread when delivery runs, not captured here.
      UIUtils.runOnUIThread(this::deliverLatestIntent);
    }
  }

  private void deliverLatestIntent() {
    Words2UXActivity activity = activityLifecycleListener.getSingleUXActivity();
    if (activity != null) {
      activity.resumeProcessingIntent(latestIntent);
    }

    // The intent is cleared even when no activity was found, so it is delivered at most once or
    // lost.
    latestIntent = null;
  }
}
