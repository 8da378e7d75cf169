/*
 * Converts CoopTeamsGB to and from a JSON object whose only key is "participants", holding the
 * list of CoopTeam. The list is handed to a Gson list adapter. A read returns null for JSON null.
 * Otherwise it starts from the default list (null unless setDefaultTeams was called), replaces it
 * with a non-null "participants" array, and skips other keys.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopTeam;

import java.io.IOException;
import java.util.List;

public final class AutoValue_CoopTeamsGB$GsonTypeAdapter extends TypeAdapter<CoopTeamsGB> {

  private final TypeAdapter<List<CoopTeam>> teamsAdapter;
  
  private List<CoopTeam> defaultTeams = null;

  public AutoValue_CoopTeamsGB$GsonTypeAdapter(Gson gson) {
    // A TypeToken keeps the CoopTeam element type so list items are parsed as CoopTeam.
    this.teamsAdapter = gson.getAdapter(new TypeToken<List<CoopTeam>>() { });
  }

  public AutoValue_CoopTeamsGB$GsonTypeAdapter setDefaultTeams(List<CoopTeam> defaultTeams) {
    this.defaultTeams = defaultTeams;
    return this;
  }

  @Override @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopTeamsGB object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The JSON key is "participants" although the accessor is teams(), so both write and read must
    // use this name.
    jsonWriter.name("participants");
    teamsAdapter.write(jsonWriter, object.teams());
    jsonWriter.endObject();
  }

  @Override
  public CoopTeamsGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<CoopTeam> defaultTeams = this.defaultTeams;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // "participants": null keeps the default list.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "participants": {
          defaultTeams = teamsAdapter.read(jsonReader);
          continue;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopTeamsGB(
        defaultTeams
        );
  }

}
