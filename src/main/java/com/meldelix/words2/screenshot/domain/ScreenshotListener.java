package com.meldelix.words2.screenshot.domain;

import android.net.Uri;

/**
 * What ScreenshotManager does with a screenshot it observed: the listener decides whether to react,
 * tracks it, handles it, and takes part in asking for the storage read permission.
 */
public interface ScreenshotListener {
  void trackScreenshotAction();

  void onScreenShotAction(Uri screenShotUri);

  boolean shouldListenToScreenshotAction();

  boolean requestPermissionImmediately();

  void handlePermissionRequest();

  void onPermissionDenied();
}
