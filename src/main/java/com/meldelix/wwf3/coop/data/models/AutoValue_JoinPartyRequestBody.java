/*
 * Converts the join-party request body, a single int team size, to and from a JSON object whose
 * only key is "team_size". write always emits that key. read accepts missing, null or extra keys
 * and falls back to the configured default.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_JoinPartyRequestBody extends $AutoValue_JoinPartyRequestBody {

  AutoValue_JoinPartyRequestBody(
      final int teamSize) {
    super(teamSize);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JoinPartyRequestBody> {
    private final TypeAdapter<Integer> teamSizeAdapter;
    /**
     * Fallback for a missing or null "team_size"; it is 0 until setDefaultTeamSize is called, so a
     * body of {} reads back with team size 0.
     */
    private int defaultTeamSize = 0;

    public GsonTypeAdapter(Gson gson) {
      this.teamSizeAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, JoinPartyRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("team_size");
      this.teamSizeAdapter.write(jsonWriter, object.teamSize());
      jsonWriter.endObject();
    }

    @Override
    public final JoinPartyRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int teamSize = this.defaultTeamSize;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "team_size": {
            // The Integer returned by the delegate is unboxed here; null cannot reach this line
            // because null tokens are consumed just above.
            teamSize = this.teamSizeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_JoinPartyRequestBody(teamSize);
    }

    public final GsonTypeAdapter setDefaultTeamSize(int teamSize) {
      this.defaultTeamSize = teamSize;
      return this;
    }
  }
}
