/*
 * Ranked team stats value: a team id plus a map from member id (Long) to that member's
 * CoopTeamStats.CoopStats. Equality is by id and by map contents.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopTeamStats;
import java.util.HashMap;

/**
 * Value base of AutoValue_CoopRankedStatsGB_CoopRankedTeamStats, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopRankedStatsGB_CoopRankedTeamStats extends CoopRankedStatsGB$CoopRankedTeamStats {

  private final long id;
  private final HashMap<Long, CoopTeamStats.CoopStats> members;

  $AutoValue_CoopRankedStatsGB_CoopRankedTeamStats(long id, HashMap<Long, CoopTeamStats.CoopStats> members) {
    this.id = id;
    // The map is kept by reference and members() returns it as is, so equals, hashCode and
    // toString follow its current entries.
    this.members = members;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public HashMap<Long,CoopTeamStats.CoopStats> members() {
    return members;
  }

  @Override
  public String toString() {
    return "CoopRankedStatsGB$CoopRankedTeamStats{" + "id=" + id + ", " + "members=" + members + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopRankedStatsGB$CoopRankedTeamStats) {
      CoopRankedStatsGB$CoopRankedTeamStats that = (CoopRankedStatsGB$CoopRankedTeamStats) o;
      // HashMap equality compares key-value pairs, not the map instance or its insertion order, so
      // two distinct maps with the same entries match.
      return (this.id == that.id())
          && ((this.members == null) ? (that.members() == null) : this.members.equals(that.members()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The 64-bit id is folded the same way, so 0x100000002 becomes 3; a null map adds 0 below.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (members == null) ? 0 : members.hashCode();
    return h$;
  }
}
