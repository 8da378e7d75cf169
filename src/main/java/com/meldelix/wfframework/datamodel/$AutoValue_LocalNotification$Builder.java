/*
 * Accumulates the five LocalNotification properties through chained setters that each return this
 * same builder, then hands them to the AutoValue_LocalNotification constructor in build(). It can
 * start empty or from an existing notification, which lets a caller change a few properties and
 * build a modified value.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects the properties of a LocalNotification; build() makes the value.
 */
final class $AutoValue_LocalNotification$Builder extends LocalNotification$Builder {
  private String baseUri;
  private Map<String, String> uriParams;
  private String launchUri;
  private String notificationText;
  private String zTrackNotificationCategory;

  $AutoValue_LocalNotification$Builder() {
  }

  /**
   * Copies the source's current values one by one. uriParams keeps the map reference the accessor
   * returns and is not copied here.
   */
  $AutoValue_LocalNotification$Builder(LocalNotification source) {
    this.baseUri = source.baseUri();
    this.uriParams = source.uriParams();
    this.launchUri = source.launchUri();
    this.notificationText = source.notificationText();
    this.zTrackNotificationCategory = source.zTrackNotificationCategory();
  }

  @Override
  public LocalNotification$Builder baseUri(String baseUri) {
    this.baseUri = baseUri;
    return this;
  }

  @Override
  public LocalNotification$Builder uriParams(Map<String, String> uriParams) {
    this.uriParams = uriParams;
    return this;
  }

  @Override
  public LocalNotification$Builder launchUri(String launchUri) {
    this.launchUri = launchUri;
    return this;
  }

  @Override
  public LocalNotification$Builder notificationText(String notificationText) {
    this.notificationText = notificationText;
    return this;
  }

  @Override
  public LocalNotification$Builder zTrackNotificationCategory(String zTrackNotificationCategory) {
    this.zTrackNotificationCategory = zTrackNotificationCategory;
    return this;
  }

  @Override
  public LocalNotification build() {
    // No property is checked, so any property left unset reaches the constructor as null.
    return new AutoValue_LocalNotification(baseUri, uriParams, launchUri, notificationText, zTrackNotificationCategory);
  }
}
