/*
 * Converts a leaderboard leader entry to and from a JSON object with keys member, score and rank.
 * read starts from per-instance defaults set through the setDefault methods. It keeps those
 * defaults for keys that are absent or JSON null and skips unknown keys. write always emits all
 * three keys and ignores the defaults.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_LeaderboardData_Leader$GsonTypeAdapter extends TypeAdapter<LeaderboardData$Leader> {
  private final TypeAdapter<Long> memberAdapter;
  private final TypeAdapter<Double> scoreAdapter;
  private final TypeAdapter<Long> rankAdapter;

  /**
   * member and score are primitives with zero defaults, while rank is a boxed Long whose default
   * is null, so only rank can come back absent.
   */
  private long member = 0L;
  private double score = 0.0d;
  private Long rank = null;

  public AutoValue_LeaderboardData_Leader$GsonTypeAdapter(Gson gson) {
    this.memberAdapter = gson.getAdapter(Long.class);
    this.scoreAdapter = gson.getAdapter(Double.class);
    this.rankAdapter = gson.getAdapter(Long.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, LeaderboardData$Leader object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("member");
    memberAdapter.write(jsonWriter, object.member());
    jsonWriter.name("score");
    scoreAdapter.write(jsonWriter, object.score());
    jsonWriter.name("rank");
    rankAdapter.write(jsonWriter, object.rank());
    jsonWriter.endObject();
  }

  @Override
  public final LeaderboardData$Leader read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long member = 0L;
    double score = 0.0d;
    Long rank = null;
    member = this.member;
    score = this.score;
    rank = this.rank;
    while (jsonReader.hasNext()) {
      final String _name = jsonReader.nextName();
      // Skipping nulls matters most for member and score, because unboxing a null Long or Double
      // into the primitive locals would throw a NullPointerException.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "member": {
          member = memberAdapter.read(jsonReader);
          break;
        }
        case "score": {
          score = scoreAdapter.read(jsonReader);
          break;
        }
        case "rank": {
          rank = rankAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    // Example: {"member": 42, "score": null, "rank": 7} with no defaults set gives member 42,
    // score 0.0 and rank 7.
    return new AutoValue_LeaderboardData_Leader(member, score, rank);
  }

  public final AutoValue_LeaderboardData_Leader$GsonTypeAdapter setDefaultMember(
      final long member) {
    this.member = member;
    return this;
  }

  public final AutoValue_LeaderboardData_Leader$GsonTypeAdapter setDefaultScore(
      final double score) {
    this.score = score;
    return this;
  }

  public final AutoValue_LeaderboardData_Leader$GsonTypeAdapter setDefaultRank(
      final Long rank) {
    this.rank = rank;
    return this;
  }
}
