/*
 * Converts CoopMatchModelGB values to and from JSON objects keyed match_id, full_team_size, goal
 * and create_type. write emits those four keys in that order, using adapters looked up once in the
 * constructor. read fills each local from its default and replaces it when the matching key holds
 * a non-null value. It skips every other key and builds an AutoValue_CoopMatchModelGB. The
 * defaults are per-adapter state set by chainable setters, and read takes them only at the start
 * of each call.
 */
package com.meldelix.wwf3.coop.domain;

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
  private CoopGoal defaultGoal = null;
  private String defaultCreateType = null;

  public AutoValue_CoopMatchModelGB$GsonTypeAdapter(Gson gson) {
    this.matchIdAdapter = gson.getAdapter(Long.class);
    this.teamSizeAdapter = gson.getAdapter(Integer.class);
    // The goal value is read and written by whatever adapter Gson supplies for CoopGoal, so that
    // adapter, not this class, decides its nested JSON shape.
    this.goalAdapter = gson.getAdapter(CoopGoal.class);
    this.createTypeAdapter = gson.getAdapter(String.class);
  }

  public void write(JsonWriter jsonWriter, CoopMatchModelGB object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("match_id");
    this.matchIdAdapter.write(jsonWriter, object.matchId());
    // The JSON key differs from the accessor name: teamSize travels as full_team_size. read must
    // match the same spelling, or the value falls back to the default.
    jsonWriter.name("full_team_size");
    this.teamSizeAdapter.write(jsonWriter, object.teamSize());
    jsonWriter.name("goal");
    this.goalAdapter.write(jsonWriter, object.goal());
    jsonWriter.name("create_type");
    this.createTypeAdapter.write(jsonWriter, object.createType());
    jsonWriter.endObject();
  }

  public CoopMatchModelGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long matchId = this.defaultMatchId;
    int teamSize = this.defaultTeamSize;
    CoopGoal goal = this.defaultGoal;
    String createType = this.defaultCreateType;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value leaves the default in place. With the initial defaults,
      // {"match_id":3,"create_type":null} gives matchId 3, teamSize 0, a null goal and a null
      // createType.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "match_id": {
          matchId = matchIdAdapter.read(jsonReader);
          break;
        }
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
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    // A missing key is not an error; the result simply carries that field's default.
    return new AutoValue_CoopMatchModelGB(matchId, teamSize, goal, createType);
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

  public AutoValue_CoopMatchModelGB$GsonTypeAdapter setDefaultCreateType(String defaultCreateType) {
    this.defaultCreateType = defaultCreateType;
    return this;
  }
}
