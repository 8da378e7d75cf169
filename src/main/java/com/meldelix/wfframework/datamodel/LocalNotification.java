/*
 * Holds a notification's text, tracking category, base URI and URI parameters, mapped to JSON keys
 * through the SerializedName constants. addUriParams derives the launch URI from the base URI and
 * the parameters and returns a copy carrying it. typeAdapter sets up the Gson adapter with
 * fallback values: empty strings and an empty parameter map.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public abstract class LocalNotification {
  public static final String ALERT = "alert";
  public static final String URL = "url";
  public static final String ACTION_PARAMS = "action_params";
  public static final String ZTRACK_CATEGORY = "ztrack_notification_category";

  public static final String ELEMENT_USER_LOCAL_NOTIFICATION_JSON = "local_notification_json";

  // Base URI required to load within the app.
  @SerializedName(URL)
  protected abstract String baseUri();

  // Parameters required to open a screen.
  @SerializedName(ACTION_PARAMS)
  protected abstract Map<String, String> uriParams();

  // Full uri used to take the user to correct screen within the app.
  @SerializedName("launchUri")
  @Nullable
  public abstract String launchUri();

  @SerializedName(ALERT)
  public abstract String notificationText();

  @SerializedName(ZTRACK_CATEGORY)
  public abstract String zTrackNotificationCategory();

  public abstract LocalNotification$Builder toBuilder();

  public LocalNotification addUriParams() {
    LocalNotification$Builder builder;
    if (null == uriParams()) {
      builder = toBuilder().launchUri(baseUri());
    } else {
      StringBuilder sb = new StringBuilder();
      for (Map.Entry<String, String> entry : uriParams().entrySet()) {
        sb.append(TextUtils.equals(entry.getKey(), "launch_action") ? "launchAction" : entry.getKey()).append('=')
            .append(entry.getValue()).append('&');
      }

      // Drops the trailing '&'; an empty map leaves the base URI followed by the separator alone.
      if (sb.length() > 0) {
        sb.setLength(sb.length() - 1);
      }

      String baseUri = baseUri();
      sb.insert(0, baseUri + ((null != baseUri && baseUri.contains("?")) ? "&" : "?"));
      builder = toBuilder().launchUri(sb.toString());
    }

    return builder.build();
  }

  public static LocalNotification$Builder builder() {
    return new $AutoValue_LocalNotification$Builder();
  }

  public static TypeAdapter<LocalNotification> typeAdapter(Gson gson) {
    return new AutoValue_LocalNotification$GsonTypeAdapter(gson).setDefaultBaseUri("").setDefaultNotificationText("")
        .setDefaultZTrackNotificationCategory("").setDefaultUriParams(new HashMap<String, String>());
  }

}
