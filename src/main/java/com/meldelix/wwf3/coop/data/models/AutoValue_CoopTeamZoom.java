/*
 * Converts the team zoom value, which holds only a long id, to and from a one-key JSON object
 * {"id": ...} with Gson.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CoopTeamZoom extends $AutoValue_CoopTeamZoom {

  AutoValue_CoopTeamZoom(
      final long id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CoopTeamZoom> {
    private final TypeAdapter<Long> idAdapter;
    /**
     * Used when "id" is missing or null; it stays 0 unless setDefaultId changes it, and that
     * change applies to every later read.
     */
    private long defaultId = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, CoopTeamZoom object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.endObject();
    }

    @Override
    public final CoopTeamZoom read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      // Any key other than "id" is skipped, and a repeated "id" keeps the last value, so {"name":
      // "x"} gives a zoom with the default id.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CoopTeamZoom(id);
    }

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    public final GsonTypeAdapter setDefaultId(long id) {
      this.defaultId = id;
      return this;
    }
  }
}
