/*
 * Converts CoopRankedStatsGB$CoopRankedTeamStats to and from a JSON object with an "id" number and
 * a "members" map. Both fields go through adapters fetched from Gson when the adapter is built. A
 * read returns null for JSON null. Otherwise it begins from the configurable defaults (0 and
 * null), overwrites them with non-null values found, and ignores other keys.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.models.CoopTeamStats;

import java.io.IOException;
import java.util.HashMap;

public final class AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter extends TypeAdapter<CoopRankedStatsGB$CoopRankedTeamStats> {

  private final TypeAdapter<Long> idAdapter;
  
  /**
   * The map adapter turns JSON object member names into Long keys and member objects into
   * CoopTeamStats.CoopStats values.
   */
  private final TypeAdapter<HashMap<Long, CoopTeamStats.CoopStats>> membersAdapter;
  
  private long defaultId = 0L;

  /**
   * Null by default, so JSON without a "members" value yields a model whose members are null
   * rather than an empty map.
   */
  private HashMap<Long, CoopTeamStats.CoopStats> defaultMembers = null;

  public AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter(Gson gson) {
    this.idAdapter = gson.getAdapter(Long.class);
    // The anonymous TypeToken subclass keeps the Long and CoopStats type arguments, which
    // HashMap.class alone would lose.
    this.membersAdapter = gson.getAdapter(new TypeToken<HashMap<Long, CoopTeamStats.CoopStats>>() { });
  }

  public AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter setDefaultId(long defaultId) {
    this.defaultId = defaultId;
    return this;
  }

  public AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter setDefaultMembers(HashMap<Long, CoopTeamStats.CoopStats> defaultMembers) {
    this.defaultMembers = defaultMembers;
    return this;
  }

  @Override @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopRankedStatsGB$CoopRankedTeamStats object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("members");
    // Gson's map adapter writes the Long keys as JSON member names, for example key 42 becomes
    // "42".
    membersAdapter.write(jsonWriter, object.members());
    jsonWriter.endObject();
  }

  @Override
  public CoopRankedStatsGB$CoopRankedTeamStats read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long defaultId = this.defaultId;
    // Copying to locals keeps each read from altering the shared defaults.
    HashMap<Long, CoopTeamStats.CoopStats> defaultMembers = this.defaultMembers;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value leaves the default in place; for {"id":null} the result has id 0 unless
      // setDefaultId changed it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          defaultId = idAdapter.read(jsonReader);
          continue;
        }
        case "members": {
          defaultMembers = membersAdapter.read(jsonReader);
          continue;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopRankedStatsGB_CoopRankedTeamStats(
        defaultId,
        defaultMembers
        );
  }

}
