package com.meldelix.words2.richnotifications.ui;

import android.graphics.Bitmap;

import com.meldelix.wwf2.free.RichNotificationDataBuilder;

import java.util.HashMap;

/**
 * builder() returns a new RichNotificationDataBuilder on every call. The getters are protected, so
 * only subclasses and this package can read them.
 */
public abstract class RichNotificationData {
  public static RichNotificationData.Builder builder() {
    return new RichNotificationDataBuilder();
  }

  protected abstract Integer getNotificationId();

  protected abstract String getTitle();

  protected abstract String getMessage();

  protected abstract String getActionUrl();

  protected abstract Bitmap getIcon();

  protected abstract HashMap<String, Object> getExtras();
}
