/*
 * Reads and writes CoopTeamStats as a JSON object holding one stats object and a list of them,
 * both decoded by the adapter Gson provides for CoopTeamStats.CoopStats. write() always emits both
 * keys. read() takes them in any order, skips unknown keys, and falls back to the instance
 * defaults, changed by the two setters, for a key that is missing or null.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Team totals sit under "team" and per-player entries under "members", and both use
 * CoopTeamStats.CoopStats. "members" here is unrelated to the same key in the team adapter.
 */
public final class AutoValue_CoopTeamStats$GsonTypeAdapter extends TypeAdapter<CoopTeamStats> {

  private final TypeAdapter<CoopTeamStats.CoopStats> teamStatsAdapter;
  private final TypeAdapter<List<CoopTeamStats.CoopStats>> playerStatsAdapter;
  /**
   * Both defaults start as null, so without a setter a response lacking "team" or "members" yields
   * null for that field, not an empty object or list.
   */
  private CoopTeamStats.CoopStats defaultTeamStats = null;
  private List<CoopTeamStats.CoopStats> defaultPlayerStats = null;

  @SuppressWarnings("unchecked")
  public AutoValue_CoopTeamStats$GsonTypeAdapter(Gson gson) {
    this.teamStatsAdapter = gson.getAdapter(CoopTeamStats.CoopStats.class);
    // Elements of "members" are read with the adapter Gson resolves for CoopTeamStats.CoopStats.
    // The unchecked cast is why the constructor suppresses warnings.
    this.playerStatsAdapter = (TypeAdapter<List<CoopTeamStats.CoopStats>>) gson.getAdapter(TypeToken.getParameterized(List.class, CoopTeamStats.CoopStats.class));
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopTeamStats object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("team");
    teamStatsAdapter.write(jsonWriter, object.teamStats());
    jsonWriter.name("members");
    playerStatsAdapter.write(jsonWriter, object.playerStats());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public CoopTeamStats read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopTeamStats.CoopStats teamStats = this.defaultTeamStats;
    List<CoopTeamStats.CoopStats> playerStats = this.defaultPlayerStats;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping the null here keeps the default. For example, {"team":null,"members":[]} gives
      // the default team stats and an empty list.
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
    return new AutoValue_CoopTeamStats(teamStats, playerStats);
  }

  /**
   * The defaults are instance state, so setting them affects every later read() through this
   * adapter.
   */
  public AutoValue_CoopTeamStats$GsonTypeAdapter setDefaultTeamStats(
      CoopTeamStats.CoopStats defaultTeamStats) {
    this.defaultTeamStats = defaultTeamStats;
    return this;
  }

  public AutoValue_CoopTeamStats$GsonTypeAdapter setDefaultPlayerStats(
      List<CoopTeamStats.CoopStats> defaultPlayerStats) {
    this.defaultPlayerStats = defaultPlayerStats;
    return this;
  }
}
