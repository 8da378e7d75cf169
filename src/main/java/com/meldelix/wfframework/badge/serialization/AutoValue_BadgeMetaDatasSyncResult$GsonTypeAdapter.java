/*
 * Converts a BadgeMetaDatasSyncResult to and from a JSON object whose only key is "data". The
 * nested value goes through whatever adapter Gson returns for
 * BadgeMetaDatasSyncResult$BadgeMetaData. A default can be set before reading, and it is used
 * whenever "data" is absent or null.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes BadgeMetaDatasSyncResult as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_BadgeMetaDatasSyncResult$GsonTypeAdapter extends TypeAdapter<BadgeMetaDatasSyncResult> {
  private final TypeAdapter<BadgeMetaDatasSyncResult$BadgeMetaData> badgeMetaDataAdapter;
  /**
   * Used by read when "data" is missing or JSON null, and stays null unless
   * setDefaultBadgeMetaData is called.
   */
  private BadgeMetaDatasSyncResult$BadgeMetaData defaultBadgeMetaData = null;

  public AutoValue_BadgeMetaDatasSyncResult$GsonTypeAdapter(Gson gson) {
    this.badgeMetaDataAdapter = gson.getAdapter(BadgeMetaDatasSyncResult$BadgeMetaData.class);
  }

  /**
   * Returns this so it can be chained after the constructor, and it affects only reads made after
   * the call.
   */
  public AutoValue_BadgeMetaDatasSyncResult$GsonTypeAdapter setDefaultBadgeMetaData(BadgeMetaDatasSyncResult$BadgeMetaData defaultBadgeMetaData) {
    this.defaultBadgeMetaData = defaultBadgeMetaData;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgeMetaDatasSyncResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // The "data" key is always written, with the nested adapter deciding how a null value appears.
    jsonWriter.beginObject();
    jsonWriter.name("data");
    badgeMetaDataAdapter.write(jsonWriter, object.badgeMetaData());
    jsonWriter.endObject();
  }

  @Override
  public BadgeMetaDatasSyncResult read(JsonReader jsonReader) throws IOException {
    // A JSON null in place of the object reads as a null result rather than a value object.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData = this.defaultBadgeMetaData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null member value is consumed and skipped, so the field keeps its default. For example,
      // {"data":null} gives a result whose badgeMetaData is the default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "data": {
          badgeMetaData = badgeMetaDataAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped whole, nested objects included, so extra server fields do not
          // break the read.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // If "data" appears twice, the last value read wins.
    return new AutoValue_BadgeMetaDatasSyncResult(badgeMetaData);
  }
}
