/*
 * Converts CoopRankedStatsGB to and from a JSON object whose only key is "team". The nested value
 * is handed to the Gson adapter for CoopRankedStatsGB$CoopRankedTeamStats in both directions. A
 * read returns null for JSON null. Otherwise it starts from the default set through
 * setDefaultRankedTeamStats, replaces it when "team" holds a non-null value, and skips every other
 * key.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopRankedStatsGB$GsonTypeAdapter extends TypeAdapter<CoopRankedStatsGB> {

  private final TypeAdapter<CoopRankedStatsGB$CoopRankedTeamStats> rankedTeamStatsAdapter;
  
  /**
   * Stays null unless set, so JSON without a usable "team" builds a model holding this value as
   * is.
   */
  private CoopRankedStatsGB$CoopRankedTeamStats defaultRankedTeamStats = null;

  public AutoValue_CoopRankedStatsGB$GsonTypeAdapter(Gson gson) {
    this.rankedTeamStatsAdapter = gson.getAdapter(CoopRankedStatsGB$CoopRankedTeamStats.class);
  }

  public AutoValue_CoopRankedStatsGB$GsonTypeAdapter setDefaultRankedTeamStats(CoopRankedStatsGB$CoopRankedTeamStats defaultRankedTeamStats) {
    this.defaultRankedTeamStats = defaultRankedTeamStats;
    return this;
  }

  @Override @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopRankedStatsGB object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("team");
    // A null rankedTeamStats is passed to the nested adapter, which decides how to write it.
    rankedTeamStatsAdapter.write(jsonWriter, object.rankedTeamStats());
    jsonWriter.endObject();
  }

  @Override
  public CoopRankedStatsGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopRankedStatsGB$CoopRankedTeamStats defaultRankedTeamStats = this.defaultRankedTeamStats;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // "team": null keeps the default instead of reaching the nested adapter.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "team": {
          defaultRankedTeamStats = rankedTeamStatsAdapter.read(jsonReader);
          continue;
        }
        default: {
          // Unrecognised keys are skipped, so extra server fields don't break parsing.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopRankedStatsGB(
        defaultRankedTeamStats
        );
  }

}
