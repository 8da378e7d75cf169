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

  protected abstract String getBackgroundUrl();

  protected abstract int getLayoutType();

  /**
   * Sets what a rich notification shows: its text, the background image's URL, the layout type
   * from the rich notification config, the small icon and the move's extra properties.
   */
  public static abstract class Builder {
    public abstract Builder setContentText(String contentText);

    public abstract Builder setBackgroundUrl(String backgroundUrl);

    public abstract Builder setLayoutType(int layoutType);

    public abstract Builder setSmallIcon(Bitmap smallIcon);

    public abstract Builder setExtendedProperties(HashMap<String, Object> extendedProperties);

    public abstract RichNotificationData build();
  }
}
