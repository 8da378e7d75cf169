package com.meldelix.wwf2.free;

import android.app.Application;

/**
 * Watches the application's activities on behalf of InlineNotificationManager.
 */
public interface LifecycleTracker {
  void register(Application application);
}
