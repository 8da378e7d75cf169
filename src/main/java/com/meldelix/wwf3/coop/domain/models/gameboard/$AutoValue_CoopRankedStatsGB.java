/*
 * Wrapper value holding one CoopRankedStatsGB$CoopRankedTeamStats. Two wrappers are equal when the
 * held stats are equal or both null.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Value base of AutoValue_CoopRankedStatsGB, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopRankedStatsGB extends CoopRankedStatsGB {

  private final CoopRankedStatsGB$CoopRankedTeamStats rankedTeamStats;

  $AutoValue_CoopRankedStatsGB(CoopRankedStatsGB$CoopRankedTeamStats rankedTeamStats) {
    // Stored without a null check; a null stats value is allowed and handled in equals and
    // hashCode.
    this.rankedTeamStats = rankedTeamStats;
  }

  @Override
  public CoopRankedStatsGB$CoopRankedTeamStats rankedTeamStats() {
    return rankedTeamStats;
  }

  @Override
  public String toString() {
    return "CoopRankedStatsGB{" + "rankedTeamStats=" + rankedTeamStats + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopRankedStatsGB) {
      CoopRankedStatsGB that = (CoopRankedStatsGB) o;
      return ((this.rankedTeamStats == null) ? (that.rankedTeamStats() == null) : this.rankedTeamStats.equals(that.rankedTeamStats()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null stats value contributes 0, so a wrapper around null hashes to 1 * 1000003 = 1000003.
    h$ ^= (rankedTeamStats == null) ? 0 : rankedTeamStats.hashCode();
    return h$;
  }
}
