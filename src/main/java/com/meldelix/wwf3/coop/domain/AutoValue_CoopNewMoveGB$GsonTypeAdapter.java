/*
 * Converts CoopNewMoveGB values to and from JSON objects keyed user_id, team_id and points. write
 * emits the three numbers in that order. read seeds its locals from per-adapter defaults,
 * overwrites those whose keys carry non-null values, skips unknown keys and constructs an
 * AutoValue_CoopNewMoveGB.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopNewMoveGB$GsonTypeAdapter extends TypeAdapter<CoopNewMoveGB> {
  private final TypeAdapter<Long> userIdAdapter;
  private final TypeAdapter<Long> teamIdAdapter;
  private final TypeAdapter<Integer> pointsAdapter;
  private long defaultUserId = 0L;
  private long defaultTeamId = 0L;
  private int defaultPoints = 0;

  public AutoValue_CoopNewMoveGB$GsonTypeAdapter(Gson gson) {
    this.userIdAdapter = gson.getAdapter(Long.class);
    this.teamIdAdapter = gson.getAdapter(Long.class);
    this.pointsAdapter = gson.getAdapter(Integer.class);
  }

  public void write(JsonWriter jsonWriter, CoopNewMoveGB object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("user_id");
    // The primitive long and int accessors are boxed on the way into the Long and Integer
    // adapters, so a zero is written as 0 and never as null.
    this.userIdAdapter.write(jsonWriter, object.userId());
    jsonWriter.name("team_id");
    this.teamIdAdapter.write(jsonWriter, object.teamId());
    jsonWriter.name("points");
    this.pointsAdapter.write(jsonWriter, object.points());
    jsonWriter.endObject();
  }

  public CoopNewMoveGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long userId = this.defaultUserId;
    long teamId = this.defaultTeamId;
    int points = this.defaultPoints;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // With the initial defaults, {"user_id":12,"points":null,"bonus":5} reads as userId 12,
      // teamId 0 and points 0, and bonus is skipped.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "user_id": {
          userId = userIdAdapter.read(jsonReader);
          break;
        }
        case "team_id": {
          teamId = teamIdAdapter.read(jsonReader);
          break;
        }
        case "points": {
          // The Integer result is unboxed into the int local. It is not null here, because the
          // null token was already consumed above.
          points = pointsAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopNewMoveGB(userId, teamId, points);
  }

  /**
   * Replaces the value used when user_id is absent or null, and returns this so the setters can be
   * chained.
   */
  public AutoValue_CoopNewMoveGB$GsonTypeAdapter setDefaultUserId(long defaultUserId) {
    this.defaultUserId = defaultUserId;
    return this;
  }

  public AutoValue_CoopNewMoveGB$GsonTypeAdapter setDefaultTeamId(long defaultTeamId) {
    this.defaultTeamId = defaultTeamId;
    return this;
  }

  public AutoValue_CoopNewMoveGB$GsonTypeAdapter setDefaultPoints(int defaultPoints) {
    this.defaultPoints = defaultPoints;
    return this;
  }
}
