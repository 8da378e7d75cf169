/*
 * Converts CoopNewMoveGB values to and from a JSON object with the keys user_id, team_id and
 * points, handing each field to an adapter obtained from the supplied Gson. Reading starts from
 * per-adapter defaults that the chained setters change, replaces a default with any value that is
 * present and non-null, and skips any other key. A read copies the defaults when it begins, so
 * setters called afterwards affect only later reads.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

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
  
  /**
   * These defaults are used when a key is absent or holds JSON null; all three start at zero.
   */
  private long defaultUserId = 0;

  private long defaultTeamId = 0;

  private int defaultPoints = 0;

  public AutoValue_CoopNewMoveGB$GsonTypeAdapter(Gson gson) {
    // The Long adapter is looked up twice, so user and team ids are stored in separate fields even
    // though the same type is fetched.
    this.userIdAdapter = gson.getAdapter(Long.class);
    this.teamIdAdapter = gson.getAdapter(Long.class);
    this.pointsAdapter = gson.getAdapter(Integer.class);
  }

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

  @Override @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopNewMoveGB object) throws IOException {
    // A null model is written as a JSON null rather than an empty object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("user_id");
    userIdAdapter.write(jsonWriter, object.userId());
    jsonWriter.name("team_id");
    teamIdAdapter.write(jsonWriter, object.teamId());
    jsonWriter.name("points");
    pointsAdapter.write(jsonWriter, object.points());
    jsonWriter.endObject();
  }

  @Override
  public CoopNewMoveGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Locals shadow the fields, so one read never changes the adapter's defaults; if a key appears
    // twice, the later value wins.
    long defaultUserId = this.defaultUserId;
    long defaultTeamId = this.defaultTeamId;
    int defaultPoints = this.defaultPoints;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // For example, {"user_id":null,"points":5} with no defaults set yields userId 0, teamId 0
      // and points 5.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "user_id": {
          defaultUserId = userIdAdapter.read(jsonReader);
          continue;
        }
        case "team_id": {
          defaultTeamId = teamIdAdapter.read(jsonReader);
          continue;
        }
        case "points": {
          defaultPoints = pointsAdapter.read(jsonReader);
          continue;
        }
        default: {
          // An unknown key's value is consumed whole, including any nested object, so the loop
          // stays aligned on the next name.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopNewMoveGB(
        defaultUserId,
        defaultTeamId,
        defaultPoints
        );
  }

}
