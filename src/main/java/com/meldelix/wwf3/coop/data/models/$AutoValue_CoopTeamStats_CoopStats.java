/*
 * Holds one set of statistics, the type CoopTeamStats uses for its team entry and for each player
 * entry: an id, required points, optional word count and top word score, and the list of medal
 * types earned. equals, hashCode and toString cover all five properties, and equals accepts any
 * CoopTeamStats.CoopStats through its accessors. The builder requires id and points before build
 * passes the five values to AutoValue_CoopTeamStats_CoopStats.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Value base of AutoValue_CoopTeamStats_CoopStats, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopTeamStats_CoopStats extends CoopTeamStats.CoopStats {

  private final long id;
  /**
   * A primitive int, so a built instance always has a points value; build rejects an unset builder
   * slot, not a 0.
   */
  private final int points;
  /**
   * words and topScoringWord are nullable boxes, and equals treats null as different from 0.
   */
  private final Integer words;
  private final Integer topScoringWord;
  /**
   * A concrete ArrayList stored by reference. Medals compare in order, so the same medals listed
   * differently make two stats unequal, and a null list differs from an empty one.
   */
  private final ArrayList<CoopMedalType> medalsEarned;

  $AutoValue_CoopTeamStats_CoopStats(long id, int points, Integer words, Integer topScoringWord, ArrayList<CoopMedalType> medalsEarned) {
    this.id = id;
    this.points = points;
    this.words = words;
    this.topScoringWord = topScoringWord;
    this.medalsEarned = medalsEarned;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public int points() {
    return points;
  }

  @Override
  public Integer words() {
    return words;
  }

  @Override
  public Integer topScoringWord() {
    return topScoringWord;
  }

  @Override
  public ArrayList<CoopMedalType> medalsEarned() {
    return medalsEarned;
  }

  @Override
  public String toString() {
    return "CoopStats{" + "id=" + id + ", " + "points=" + points + ", " + "words=" + words + ", " + "topScoringWord=" + topScoringWord + ", " + "medalsEarned=" + medalsEarned + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamStats.CoopStats) {
      CoopTeamStats.CoopStats that = (CoopTeamStats.CoopStats) o;
      return (this.id == that.id())
          && (this.points == that.points())
          && ((this.words == null) ? (that.words() == null) : this.words.equals(that.words()))
          && ((this.topScoringWord == null) ? (that.topScoringWord() == null) : this.topScoringWord.equals(that.topScoringWord()))
          && ((this.medalsEarned == null) ? (that.medalsEarned() == null) : this.medalsEarned.equals(that.medalsEarned()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    // points is already an int and goes in unchanged, while the long id above is folded first.
    h$ ^= points;
    h$ *= 1000003;
    h$ ^= (words == null) ? 0 : words.hashCode();
    h$ *= 1000003;
    h$ ^= (topScoringWord == null) ? 0 : topScoringWord.hashCode();
    h$ *= 1000003;
    h$ ^= (medalsEarned == null) ? 0 : medalsEarned.hashCode();
    return h$;
  }

  static class Builder extends CoopTeamStats.CoopStats.Builder {

    /**
     * Boxed slots mark unset properties with null, so build can report id and points by name.
     */
    private Long id;
    private Integer points;
    private Integer words;
    private Integer topScoringWord;
    private ArrayList<CoopMedalType> medalsEarned;

    Builder() {
    }

    /**
     * Copies the source's values and shares its medalsEarned list. id and points come from
     * primitive accessors, so build on such a copy never throws.
     */
    Builder(CoopTeamStats.CoopStats source) {
      this.id = source.id();
      this.points = source.points();
      this.words = source.words();
      this.topScoringWord = source.topScoringWord();
      this.medalsEarned = source.medalsEarned();
    }

    @Override
    public CoopTeamStats.CoopStats.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats.Builder points(int game_points) {
      this.points = game_points;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats.Builder words(Integer words) {
      this.words = words;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats.Builder topScoringWord(Integer topScoringWord) {
      this.topScoringWord = topScoringWord;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats.Builder medalsEarned(ArrayList<CoopMedalType> medalsEarned) {
      this.medalsEarned = medalsEarned;
      return this;
    }

    @Override
    public CoopTeamStats.CoopStats build() {
      // Builds the error text by appending a space and name for each unset required property, in
      // the order id then points. With only id set, the message is "Missing required properties:
      // points".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.points == null) {
        missing += " points";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id and points cannot see null here, since the check above throws first.
      return new AutoValue_CoopTeamStats_CoopStats(id, points, words, topScoringWord, medalsEarned);
    }
  }
}
