/*
 * Maps team statistics to and from a JSON object. Its team key holds one CoopStats value, and its
 * members key holds an array of them. Both are decoded by adapters Gson resolves for
 * CoopTeamStats.CoopStats. Absent or null keys keep the instance defaults, and any other key is
 * skipped.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_CoopTeamStats$GsonTypeAdapter extends TypeAdapter<CoopTeamStats> {

  private final TypeAdapter<CoopTeamStats.CoopStats> teamStatsAdapter;

  private final TypeAdapter<List<CoopTeamStats.CoopStats>> playerStatsAdapter;

  private CoopTeamStats.CoopStats defaultTeamStats = null;
  /**
   * Both defaults start null, so stats missing team or members are built with null there unless a
   * setter ran first.
   */
  private List<CoopTeamStats.CoopStats> defaultPlayerStats = null;

  /**
   * The unchecked cast turns the wildcard adapter returned for the parameterized List type into
   * the typed list adapter.
   */
  @SuppressWarnings("unchecked")
  public AutoValue_CoopTeamStats$GsonTypeAdapter(Gson gson) {
    this.teamStatsAdapter = gson.getAdapter(CoopTeamStats.CoopStats.class);
    this.playerStatsAdapter = (TypeAdapter<List<CoopTeamStats.CoopStats>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopTeamStats.CoopStats.class));
  }

  public AutoValue_CoopTeamStats$GsonTypeAdapter setDefaultTeamStats(CoopTeamStats.CoopStats defaultTeamStats) {
    this.defaultTeamStats = defaultTeamStats;
    return this;
  }

  public AutoValue_CoopTeamStats$GsonTypeAdapter setDefaultPlayerStats(List<CoopTeamStats.CoopStats> defaultPlayerStats) {
    this.defaultPlayerStats = defaultPlayerStats;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, CoopTeamStats object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("team");
    this.teamStatsAdapter.write(jsonWriter, object.teamStats());
    jsonWriter.name("members");
    this.playerStatsAdapter.write(jsonWriter, object.playerStats());
    jsonWriter.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public CoopTeamStats read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopTeamStats.CoopStats teamStats = defaultTeamStats;
    List<CoopTeamStats.CoopStats> playerStats = defaultPlayerStats;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Consuming nulls here means "team": null keeps defaultTeamStats, and the CoopStats adapter
      // never receives a null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "team": {
          teamStats = teamStatsAdapter.read(jsonReader);
          break;
        }
        case "members": {
          playerStats = playerStatsAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // The single team value comes first, then the member list, matching the constructor's order.
    return new AutoValue_CoopTeamStats(
        teamStats,
        playerStats);
  }

}
