/*
 * Converts JoinPartyRequestBody to and from a JSON object with a single team_size key, handled by
 * Gson's Integer adapter. read skips unknown keys and null values, so {} and {"team_size":null}
 * both yield the default team size, which is 0 unless setDefaultTeamSize changed it.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_JoinPartyRequestBody$GsonTypeAdapter extends TypeAdapter<JoinPartyRequestBody> {
  private final TypeAdapter<Integer> teamSizeAdapter;
  private int defaultTeamSize = 0;

  public AutoValue_JoinPartyRequestBody$GsonTypeAdapter(Gson gson) {
    this.teamSizeAdapter = gson.getAdapter(Integer.class);
  }

  public void write(JsonWriter jsonWriter, JoinPartyRequestBody object) throws IOException {
    // A null body is written as JSON null rather than as an empty object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("team_size");
    this.teamSizeAdapter.write(jsonWriter, object.teamSize());
    jsonWriter.endObject();
  }

  public JoinPartyRequestBody read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    int teamSize = this.defaultTeamSize;
    while (jsonReader.hasNext()) {
      String _name_ = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name_) {
        case "team_size": {
          // The Integer adapter rejects a non-integral number such as 2.5 rather than truncating
          // it, so a fractional team_size makes read fail.
          teamSize = this.teamSizeAdapter.read(jsonReader).intValue();
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_JoinPartyRequestBody(teamSize);
  }

  public AutoValue_JoinPartyRequestBody$GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
    this.defaultTeamSize = defaultTeamSize;
    return this;
  }
}
