/*
 * Immutable value for a coop match holding match id, team size, goal and creation type, stored as
 * passed. equals and hashCode apply to any CoopMatchModelGB, not only this subclass.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.CoopGoal;

/**
 * Value base of AutoValue_CoopMatchModelGB, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopMatchModelGB extends CoopMatchModelGB {

  private final long matchId;
  private final int teamSize;
  private final CoopGoal goal;
  private final String createType;

  /**
   * There are no null checks, so goal and createType may be null; equals and hashCode treat null
   * as a value of its own.
   */
  $AutoValue_CoopMatchModelGB(long matchId, int teamSize, CoopGoal goal, String createType) {
    this.createType = createType;
    this.matchId = matchId;
    this.teamSize = teamSize;
    this.goal = goal;
  }

  @Override
  public long matchId() {
    return matchId;
  }

  @Override
  public int teamSize() {
    return teamSize;
  }

  @Override
  public CoopGoal goal() {
    return goal;
  }

  @Override
  public String createType() {
    return createType;
  }

  @Override
  public String toString() {
    return "CoopMatchModelGB{" + "matchId=" + matchId + ", " + "teamSize=" + teamSize + ", " + "goal=" + goal + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMatchModelGB) {
      CoopMatchModelGB that = (CoopMatchModelGB) o;
      // Reads the other side through its accessors, so any CoopMatchModelGB with the same four
      // values counts as equal.
      return (this.matchId == that.matchId())
          && (this.teamSize == that.teamSize())
          && ((this.goal == null) ? (that.goal() == null) : this.goal.equals(that.goal()))
          && ((this.createType == null) ? (that.createType() == null) : this.createType.equals(that.createType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes matchId, teamSize and goal but not createType. Values that are equal under equals
    // still share a hash, since they agree on these three.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XOR of its halves: 0x100000002 becomes 1 ^ 2 = 3.
    h$ ^= (int) ((matchId >>> 32) ^ matchId);
    h$ *= 1000003;
    h$ ^= teamSize;
    h$ *= 1000003;
    h$ ^= (goal == null) ? 0 : goal.hashCode();
    return h$;
  }
}
