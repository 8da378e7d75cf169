/*
 * Groups one CoopStats for a whole team with a list of CoopStats for its players, compared and
 * hashed on both. The builder accepts either value or neither. build checks no property, so it
 * always constructs, and either field may be null.
 */
package com.meldelix.wwf3.coop.data.models;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.domain.models.CoopMedalType;
import java.util.ArrayList;
import java.util.List;

/**
 * Value base of AutoValue_CoopTeamStats, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopTeamStats extends CoopTeamStats {

  private final CoopTeamStats.CoopStats teamStats;
  /**
   * An ordered list that equals compares element by element, so the same player stats in another
   * order count as different.
   */
  private final List<CoopTeamStats.CoopStats> playerStats;

  $AutoValue_CoopTeamStats(CoopTeamStats.CoopStats teamStats, List<CoopTeamStats.CoopStats> playerStats) {
    this.teamStats = teamStats;
    this.playerStats = playerStats;
  }

  @Override
  public CoopStats teamStats() {
    return teamStats;
  }

  @Override
  public List<CoopStats> playerStats() {
    return playerStats;
  }

  @Override
  public String toString() {
    return "CoopTeamStats{" + "teamStats=" + teamStats + ", " + "playerStats=" + playerStats + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamStats) {
      CoopTeamStats that = (CoopTeamStats) o;
      return ((this.teamStats == null) ? (that.teamStats() == null) : this.teamStats.equals(that.teamStats()))
          && ((this.playerStats == null) ? (that.playerStats() == null) : this.playerStats.equals(that.playerStats()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null teamStats or playerStats contributes 0. With both null the hash is 1000003 * 1000003
    // = 1000006000009 wrapped to int, which is -721379959.
    h$ ^= (teamStats == null) ? 0 : teamStats.hashCode();
    h$ *= 1000003;
    h$ ^= (playerStats == null) ? 0 : playerStats.hashCode();
    return h$;
  }

  static class Builder extends CoopTeamStats.Builder {

    private CoopTeamStats.CoopStats teamStats;
    private List<CoopTeamStats.CoopStats> playerStats;

    Builder() {
    }

    /**
     * Takes references from the source, so the copy shares the source's playerStats list.
     */
    Builder(CoopTeamStats source) {
      this.teamStats = source.teamStats();
      this.playerStats = source.playerStats();
    }

    @Override
    public CoopTeamStats.Builder teamStats(CoopStats teamStats) {
      this.teamStats = teamStats;
      return this;
    }

    /**
     * Replaces the list reference as given, null included.
     */
    @Override
    public CoopTeamStats.Builder playerStats(List<CoopStats> playerStats) {
      this.playerStats = playerStats;
      return this;
    }

    @Override
    public CoopTeamStats build() {
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopTeamStats(teamStats, playerStats);
    }
  }
}
