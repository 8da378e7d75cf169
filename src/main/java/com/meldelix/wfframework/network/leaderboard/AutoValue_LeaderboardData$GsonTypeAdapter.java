/*
 * Converts LeaderboardData to and from a JSON object with keys leaders, divisions, size, reset_at
 * and reset_at_timestamp, handing each value to an adapter Gson supplies for its type. The five
 * mutable fields hold per-instance defaults, and read starts from them. A key that is absent or
 * JSON null therefore keeps its default, and each setDefault call changes every later read on this
 * instance. write always emits all five keys and ignores the defaults.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_LeaderboardData$GsonTypeAdapter extends TypeAdapter<LeaderboardData> {
  private final TypeAdapter<List<LeaderboardData$Leader>> leadersAdapter;
  private final TypeAdapter<List<Object>> divisionsAdapter;
  private final TypeAdapter<Integer> sizeAdapter;
  private final TypeAdapter<String> resetAtAdapter;
  private final TypeAdapter<Integer> resetAtTimestampAdapter;

  /**
   * These defaults start at Java's zero values until a setDefault method replaces them.
   */
  private List<LeaderboardData$Leader> leaders = null;
  private List<Object> divisions = null;
  private int size = 0;
  private String resetAt = null;
  private int resetAtTimestamp = 0;

  public AutoValue_LeaderboardData$GsonTypeAdapter(Gson gson) {
    // The raw cast is needed because getAdapter with a parameterized TypeToken returns a
    // wildcard-typed adapter, which cannot be assigned to the List-typed field directly.
    this.leadersAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, LeaderboardData$Leader.class));
    this.divisionsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Object.class));
    this.sizeAdapter = gson.getAdapter(Integer.class);
    this.resetAtAdapter = gson.getAdapter(String.class);
    this.resetAtTimestampAdapter = gson.getAdapter(Integer.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, LeaderboardData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("leaders");
    leadersAdapter.write(jsonWriter, object.leaders());
    jsonWriter.name("divisions");
    divisionsAdapter.write(jsonWriter, object.divisions());
    jsonWriter.name("size");
    sizeAdapter.write(jsonWriter, object.size());
    jsonWriter.name("reset_at");
    resetAtAdapter.write(jsonWriter, object.resetAt());
    jsonWriter.name("reset_at_timestamp");
    resetAtTimestampAdapter.write(jsonWriter, object.resetAtTimestamp());
    jsonWriter.endObject();
  }

  @Override
  public final LeaderboardData read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    List<LeaderboardData$Leader> leaders = null;
    List<Object> divisions = null;
    int size = 0;
    String resetAt = null;
    int resetAtTimestamp = 0;
    // Copying the defaults into locals keeps each read independent of values parsed by earlier
    // reads.
    leaders = this.leaders;
    divisions = this.divisions;
    size = this.size;
    resetAt = this.resetAt;
    resetAtTimestamp = this.resetAtTimestamp;
    while (jsonReader.hasNext()) {
      final String _name = jsonReader.nextName();
      // Explicit nulls are consumed and ignored, so {"size": null} keeps the default size instead
      // of unboxing null into the int.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // A repeated key is parsed again and the later value wins, so {"size": 3, "size": 5} gives
      // 5.
      switch (_name) {
        case "leaders": {
          leaders = leadersAdapter.read(jsonReader);
          break;
        }
        case "divisions": {
          divisions = divisionsAdapter.read(jsonReader);
          break;
        }
        case "size": {
          size = sizeAdapter.read(jsonReader);
          break;
        }
        case "reset_at": {
          resetAt = resetAtAdapter.read(jsonReader);
          break;
        }
        case "reset_at_timestamp": {
          resetAtTimestamp = resetAtTimestampAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are skipped whole, including nested arrays and objects, so extra server
          // fields do not break parsing.
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Example: {"leaders": [], "extra": {}} with no defaults set yields an empty leaders list,
    // null divisions, size 0, null resetAt and timestamp 0.
    return new AutoValue_LeaderboardData(leaders, divisions, size, resetAt, resetAtTimestamp);
  }

  public final AutoValue_LeaderboardData$GsonTypeAdapter setDefaultLeaders(
      final List<LeaderboardData$Leader> leaders) {
    this.leaders = leaders;
    return this;
  }

  public final AutoValue_LeaderboardData$GsonTypeAdapter setDefaultDivisions(
      final List<Object> divisions) {
    this.divisions = divisions;
    return this;
  }

  public final AutoValue_LeaderboardData$GsonTypeAdapter setDefaultSize(final int size) {
    this.size = size;
    return this;
  }

  public final AutoValue_LeaderboardData$GsonTypeAdapter setDefaultResetAt(final String resetAt) {
    this.resetAt = resetAt;
    return this;
  }

  public final AutoValue_LeaderboardData$GsonTypeAdapter setDefaultResetAtTimestamp(
      final int resetAtTimestamp) {
    this.resetAtTimestamp = resetAtTimestamp;
    return this;
  }
}
