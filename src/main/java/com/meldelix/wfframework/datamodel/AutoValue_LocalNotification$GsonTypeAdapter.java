/*
 * Gson adapter that turns LocalNotification values into a JSON object with five keys and back. The
 * constructor fetches one delegate adapter per property from the given Gson, and the chained
 * setDefault methods set the values read() starts from, so they must be called before reading to
 * take effect. write() passes every property, null or not, to its delegate, and whether nulls
 * appear in the output is up to the writer's null setting. read() tolerates unknown keys and
 * explicit nulls.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes LocalNotification as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_LocalNotification$GsonTypeAdapter extends TypeAdapter<LocalNotification> {
  private final TypeAdapter<String> baseUriAdapter;
  private final TypeAdapter<Map<String, String>> uriParamsAdapter;
  private final TypeAdapter<String> launchUriAdapter;
  private final TypeAdapter<String> notificationTextAdapter;
  private final TypeAdapter<String> zTrackNotificationCategoryAdapter;
  /**
   * Defaults start as null, so a key missing from the JSON yields null unless one of the setters
   * below replaced the default.
   */
  private String defaultBaseUri = null;
  private Map<String, String> defaultUriParams = null;
  private String defaultLaunchUri = null;
  private String defaultNotificationText = null;
  private String defaultZTrackNotificationCategory = null;

  public AutoValue_LocalNotification$GsonTypeAdapter(Gson gson) {
    this.baseUriAdapter = gson.getAdapter(String.class);
    // The parameterized token asks Gson for a Map<String, String> adapter; getParameterized
    // returns a wildcard TypeToken, so the raw cast is what lets the result go into the typed
    // field.
    this.uriParamsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
    this.launchUriAdapter = gson.getAdapter(String.class);
    this.notificationTextAdapter = gson.getAdapter(String.class);
    this.zTrackNotificationCategoryAdapter = gson.getAdapter(String.class);
  }

  public AutoValue_LocalNotification$GsonTypeAdapter setDefaultBaseUri(String defaultBaseUri) {
    this.defaultBaseUri = defaultBaseUri;
    return this;
  }

  public AutoValue_LocalNotification$GsonTypeAdapter setDefaultUriParams(Map<String, String> defaultUriParams) {
    this.defaultUriParams = defaultUriParams;
    return this;
  }

  public AutoValue_LocalNotification$GsonTypeAdapter setDefaultLaunchUri(String defaultLaunchUri) {
    this.defaultLaunchUri = defaultLaunchUri;
    return this;
  }

  public AutoValue_LocalNotification$GsonTypeAdapter setDefaultNotificationText(String defaultNotificationText) {
    this.defaultNotificationText = defaultNotificationText;
    return this;
  }

  public AutoValue_LocalNotification$GsonTypeAdapter setDefaultZTrackNotificationCategory(String defaultZTrackNotificationCategory) {
    this.defaultZTrackNotificationCategory = defaultZTrackNotificationCategory;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, LocalNotification object) throws IOException {
    // A null notification is written as JSON null rather than an empty object, which read() turns
    // back into null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("baseUri");
    baseUriAdapter.write(jsonWriter, object.baseUri());
    jsonWriter.name("uriParams");
    uriParamsAdapter.write(jsonWriter, object.uriParams());
    jsonWriter.name("launchUri");
    launchUriAdapter.write(jsonWriter, object.launchUri());
    jsonWriter.name("notificationText");
    notificationTextAdapter.write(jsonWriter, object.notificationText());
    jsonWriter.name("zTrackNotificationCategory");
    zTrackNotificationCategoryAdapter.write(jsonWriter, object.zTrackNotificationCategory());
    jsonWriter.endObject();
  }

  @Override
  public LocalNotification read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Each property starts from its default and is overwritten only when its key appears with a
    // non-null value.
    String baseUri = this.defaultBaseUri;
    Map<String, String> uriParams = this.defaultUriParams;
    String launchUri = this.defaultLaunchUri;
    String notificationText = this.defaultNotificationText;
    String zTrackNotificationCategory = this.defaultZTrackNotificationCategory;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A key with an explicit null is consumed and ignored, so the property keeps its default
      // instead of becoming null; with a default launch URI set, {"launchUri":null} leaves that
      // default in place.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // If a key appears twice, the later value wins.
      switch (_name) {
        case "baseUri": {
          baseUri = baseUriAdapter.read(jsonReader);
          break;
        }
        case "uriParams": {
          uriParams = uriParamsAdapter.read(jsonReader);
          break;
        }
        case "launchUri": {
          launchUri = launchUriAdapter.read(jsonReader);
          break;
        }
        case "notificationText": {
          notificationText = notificationTextAdapter.read(jsonReader);
          break;
        }
        case "zTrackNotificationCategory": {
          zTrackNotificationCategory = zTrackNotificationCategoryAdapter.read(jsonReader);
          break;
        }
        default: {
          // An unknown key has its whole value skipped, nested objects included, so extra fields
          // in the JSON do not stop the read.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // No property is checked for presence, so an empty object {} produces a notification made only
    // of the defaults.
    return new AutoValue_LocalNotification(baseUri, uriParams, launchUri, notificationText, zTrackNotificationCategory);
  }
}
