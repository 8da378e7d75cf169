/*
 * Converts CoopRankedStatsGB$CoopRankedTeamStats values to and from JSON objects holding an id
 * number and a members map from Long keys to CoopTeamStats.CoopStats. write emits id and then
 * members. read starts from per-adapter defaults, replaces them for keys that carry non-null
 * values, ignores other keys and builds an AutoValue_CoopRankedStatsGB_CoopRankedTeamStats.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopTeamStats;

import java.io.IOException;
import java.util.HashMap;

public final class AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter extends TypeAdapter<CoopRankedStatsGB$CoopRankedTeamStats> {
  private final TypeAdapter<Long> idAdapter;
  private final TypeAdapter<HashMap<Long, CoopTeamStats.CoopStats>> membersAdapter;
  private long defaultId = 0L;
  private HashMap<Long, CoopTeamStats.CoopStats> defaultMembers = null;

  public AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
    // The TypeToken keeps the Long key type and the CoopStats value type at runtime. Gson's map
    // handling writes the Long keys as JSON object names and parses them back into Long on read.
    this.membersAdapter = gson.getAdapter(new TypeToken<HashMap<Long, CoopTeamStats.CoopStats>>(){});
  }

  public void write(JsonWriter jsonWriter, CoopRankedStatsGB$CoopRankedTeamStats object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    this.idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("members");
    this.membersAdapter.write(jsonWriter, object.members());
    jsonWriter.endObject();
  }

  public CoopRankedStatsGB$CoopRankedTeamStats read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long id = this.defaultId;
    HashMap<Long, CoopTeamStats.CoopStats> members = this.defaultMembers;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // For example, {"id":4,"members":null} gives id 4, and members comes from the default, which
      // is null unless setDefaultMembers was called.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          id = idAdapter.read(jsonReader);
          break;
        }
        case "members": {
          members = membersAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopRankedStatsGB_CoopRankedTeamStats(id, members);
  }

  public AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter setDefaultId(long defaultId) {
    this.defaultId = defaultId;
    return this;
  }

  /**
   * The map is kept by reference, so every result read without members holds this same HashMap
   * instance.
   */
  public AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter setDefaultMembers(HashMap<Long, CoopTeamStats.CoopStats> defaultMembers) {
    this.defaultMembers = defaultMembers;
    return this;
  }
}
