/*
 * Converts BadgeUserDataSyncResult values to and from JSON, using Gson's String adapter for the
 * single unique_id key. A default set through setDefaultUnique_id is kept on the adapter and used
 * by every later read where the key is missing or null. Set it before reading.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Reads and writes BadgesSyncResult$BadgeUserDataSyncResult as a JSON object; absent or null keys take the defaults.
 */
public final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$GsonTypeAdapter extends TypeAdapter<BadgesSyncResult$BadgeUserDataSyncResult> {
  private final TypeAdapter<String> unique_idAdapter;
  private String defaultUnique_id = null;

  public AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$GsonTypeAdapter(Gson gson) {
    this.unique_idAdapter = gson.getAdapter(String.class);
  }

  /**
   * Returns this so calls can be chained. The new default applies to all reads that follow on this
   * instance.
   */
  public AutoValue_BadgesSyncResult_BadgeUserDataSyncResult$GsonTypeAdapter setDefaultUnique_id(String defaultUnique_id) {
    this.defaultUnique_id = defaultUnique_id;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, BadgesSyncResult$BadgeUserDataSyncResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("unique_id");
    unique_idAdapter.write(jsonWriter, object.unique_id());
    jsonWriter.endObject();
  }

  @Override
  public BadgesSyncResult$BadgeUserDataSyncResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    String unique_id = this.defaultUnique_id;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value is consumed and skipped, so {"unique_id":null} leaves unique_id at the
      // default instead of setting it to null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "unique_id": {
          unique_id = unique_idAdapter.read(jsonReader);
          break;
        }
        // Unknown keys are skipped whole, nested objects included, so extra fields in the reply do
        // not break reading.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(unique_id);
  }
}
