/*
 * Converts CoopTeamZoom values to and from a JSON object holding a single id key, which is read
 * and written through Gson's Long adapter. read returns null for a JSON null and skips any other
 * key or null value. When id is missing, it falls back to the default id, which is 0 unless
 * setDefaultId changed it.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopTeamZoom$GsonTypeAdapter extends TypeAdapter<CoopTeamZoom> {
  private final TypeAdapter<Long> idAdapter;
  private long defaultId = 0L;

  public AutoValue_CoopTeamZoom$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
  }

  public void write(JsonWriter jsonWriter, CoopTeamZoom object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    this.idAdapter.write(jsonWriter, object.id());
    jsonWriter.endObject();
  }

  public CoopTeamZoom read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long id = this.defaultId;
    while (jsonReader.hasNext()) {
      String _name_ = jsonReader.nextName();
      // Skipping nulls here keeps longValue below from unboxing null, so {"id":null} yields the
      // default id.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name_) {
        case "id": {
          id = this.idAdapter.read(jsonReader).longValue();
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopTeamZoom(id);
  }

  public AutoValue_CoopTeamZoom$GsonTypeAdapter setDefaultId(long defaultId) {
    this.defaultId = defaultId;
    return this;
  }
}
