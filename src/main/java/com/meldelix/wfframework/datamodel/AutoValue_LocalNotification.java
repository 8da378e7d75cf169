/*
 * Immutable value for a local notification: a base URI with its parameter map, a launch URI, the
 * text and a tracking category. The package-private constructor is used by the Gson adapter's
 * read(), and toBuilder() opens a $AutoValue_LocalNotification$Builder seeded from this value so a
 * changed copy can be made. equals, hashCode and toString all cover the same five fields, and
 * equals accepts any LocalNotification by reading its accessors.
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
 * Value implementation of LocalNotification, and compares and prints them by value.
 */
final class AutoValue_LocalNotification extends LocalNotification {
  private final String baseUri;
  private final Map<String, String> uriParams;
  private final String launchUri;
  private final String notificationText;
  private final String zTrackNotificationCategory;

  /**
   * Nothing is null-checked; the adapter passes null for any property whose key was absent or null
   * and had no default.
   */
  AutoValue_LocalNotification(String baseUri, Map<String, String> uriParams, String launchUri, String notificationText, String zTrackNotificationCategory) {
    this.baseUri = baseUri;
    this.uriParams = uriParams;
    this.launchUri = launchUri;
    this.notificationText = notificationText;
    this.zTrackNotificationCategory = zTrackNotificationCategory;
  }


  public String baseUri() {
    return baseUri;
  }


  public Map<String, String> uriParams() {
    return uriParams;
  }

  @Override
  public String launchUri() {
    return launchUri;
  }

  @Override
  public String notificationText() {
    return notificationText;
  }

  @Override
  public String zTrackNotificationCategory() {
    return zTrackNotificationCategory;
  }

  @Override
  public String toString() {
    return "LocalNotification{"
        + "baseUri=" + baseUri
        + ", uriParams=" + uriParams
        + ", launchUri=" + launchUri
        + ", notificationText=" + notificationText
        + ", zTrackNotificationCategory=" + zTrackNotificationCategory
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocalNotification) {
      LocalNotification that = (LocalNotification) o;
      // Each pair is equal when both are null or when equals holds; the parameter maps compare
      // entry by entry under Map.equals.
      return (this.baseUri == null ? that.baseUri() == null : this.baseUri.equals(that.baseUri()))
          && (this.uriParams == null ? that.uriParams() == null : this.uriParams.equals(that.uriParams()))
          && (this.launchUri == null ? that.launchUri() == null : this.launchUri.equals(that.launchUri()))
          && (this.notificationText == null ? that.notificationText() == null : this.notificationText.equals(that.notificationText()))
          && (this.zTrackNotificationCategory == null ? that.zTrackNotificationCategory() == null : this.zTrackNotificationCategory.equals(that.zTrackNotificationCategory()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Same mixing as the other value types: multiply by 1000003, then XOR in the field's hash,
    // with a null field counting as 0.
    h *= 1000003;
    h ^= (baseUri == null) ? 0 : baseUri.hashCode();
    h *= 1000003;
    h ^= (uriParams == null) ? 0 : uriParams.hashCode();
    h *= 1000003;
    h ^= (launchUri == null) ? 0 : launchUri.hashCode();
    h *= 1000003;
    h ^= (notificationText == null) ? 0 : notificationText.hashCode();
    h *= 1000003;
    h ^= (zTrackNotificationCategory == null) ? 0 : zTrackNotificationCategory.hashCode();
    return h;
  }

  @Override
  public LocalNotification$Builder toBuilder() {
    // The builder receives this object only to copy its fields; the final fields here are never
    // changed.
    return new $AutoValue_LocalNotification$Builder(this);
  }
}
