/*
 * Converts CoopMatchModelGB to and from JSON with keys match_id, full_team_size, goal and
 * create_type. Writing emits all four keys in that order. Reading starts from defaults, replaces
 * them for each recognised non-null key, skips the rest and builds an AutoValue_CoopMatchModelGB.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.CoopGoal;

import java.io.IOException;

public final class AutoValue_CoopMatchModelGB$GsonTypeAdapter extends TypeAdapter<CoopMatchModelGB> {

  private final TypeAdapter<Long> matchIdAdapter;
  private final TypeAdapter<Integer> teamSizeAdapter;
  private final TypeAdapter<CoopGoal> goalAdapter;
  private final TypeAdapter<String> createTypeAdapter;
  private long defaultMatchId = 0L;
  private int defaultTeamSize = 0;
  /**
   * Only matchId, teamSize and goal have configurable read defaults; createType always starts as
   * null in read.
   */
  private CoopGoal defaultGoal = null;

  public AutoValue_CoopMatchModelGB$GsonTypeAdapter(Gson gson) {
    this.matchIdAdapter = gson.getAdapter(Long.class);
    this.teamSizeAdapter = gson.getAdapter(Integer.class);
    // goal is read and written by whatever adapter Gson holds for CoopGoal.
    this.goalAdapter = gson.getAdapter(CoopGoal.class);
    this.createTypeAdapter = gson.getAdapter(String.class);
  }

  public AutoValue_CoopMatchModelGB$GsonTypeAdapter setDefaultMatchId(long defaultMatchId) {
    this.defaultMatchId = defaultMatchId;
    return this;
  }

  public AutoValue_CoopMatchModelGB$GsonTypeAdapter setDefaultTeamSize(int defaultTeamSize) {
    this.defaultTeamSize = defaultTeamSize;
    return this;
  }

  public AutoValue_CoopMatchModelGB$GsonTypeAdapter setDefaultGoal(CoopGoal defaultGoal) {
    this.defaultGoal = defaultGoal;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, CoopMatchModelGB object) throws IOException {
    // Null models are written as JSON null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("match_id");
    matchIdAdapter.write(jsonWriter, object.matchId());
    jsonWriter.name("full_team_size");
    teamSizeAdapter.write(jsonWriter, object.teamSize());
    jsonWriter.name("goal");
    goalAdapter.write(jsonWriter, object.goal());
    jsonWriter.name("create_type");
    createTypeAdapter.write(jsonWriter, object.createType());
    jsonWriter.endObject();
  }

  @Override
  public CoopMatchModelGB read(JsonReader jsonReader) throws IOException {
    // A JSON null yields a null model.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long matchId = defaultMatchId;
    int teamSize = defaultTeamSize;
    CoopGoal goal = defaultGoal;
    String createType = null;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Null values are skipped and the default survives, e.g.
      // {"match_id":5,"full_team_size":null} reads as matchId 5 and teamSize 0 with the initial
      // defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "match_id": {
          matchId = matchIdAdapter.read(jsonReader);
          break;
        }
        // The JSON key full_team_size fills teamSize; a key named team_size would fall to default
        // and be skipped.
        case "full_team_size": {
          teamSize = teamSizeAdapter.read(jsonReader);
          break;
        }
        case "goal": {
          goal = goalAdapter.read(jsonReader);
          break;
        }
        case "create_type": {
          createType = createTypeAdapter.read(jsonReader);
          break;
        }
        // Unrecognised keys, nested values included, are skipped whole.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopMatchModelGB(matchId, teamSize, goal, createType);
  }
}
