/*
 * Converts CoopRankedStatsGB values to and from a JSON object whose only key, team, holds the
 * nested team statistics. The nested value goes to Gson's adapter for
 * CoopRankedStatsGB$CoopRankedTeamStats. read keeps the configurable default when team is absent
 * or null, and skips all other keys.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopRankedStatsGB$GsonTypeAdapter extends TypeAdapter<CoopRankedStatsGB> {
  private final TypeAdapter<CoopRankedStatsGB$CoopRankedTeamStats> rankedTeamStatsAdapter;
  private CoopRankedStatsGB$CoopRankedTeamStats defaultRankedTeamStats = null;

  public AutoValue_CoopRankedStatsGB$GsonTypeAdapter(Gson gson) {
    this.rankedTeamStatsAdapter = gson.getAdapter(CoopRankedStatsGB$CoopRankedTeamStats.class);
  }

  public void write(JsonWriter jsonWriter, CoopRankedStatsGB object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The JSON key team maps to the accessor rankedTeamStats, and read matches the same key.
    jsonWriter.name("team");
    this.rankedTeamStatsAdapter.write(jsonWriter, object.rankedTeamStats());
    jsonWriter.endObject();
  }

  public CoopRankedStatsGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopRankedStatsGB$CoopRankedTeamStats rankedTeamStats = this.defaultRankedTeamStats;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // With the initial default, {"team":null,"season":2} yields a result with null team stats,
      // and season is skipped.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "team": {
          rankedTeamStats = rankedTeamStatsAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopRankedStatsGB(rankedTeamStats);
  }

  public AutoValue_CoopRankedStatsGB$GsonTypeAdapter setDefaultRankedTeamStats(CoopRankedStatsGB$CoopRankedTeamStats defaultRankedTeamStats) {
    this.defaultRankedTeamStats = defaultRankedTeamStats;
    return this;
  }
}
