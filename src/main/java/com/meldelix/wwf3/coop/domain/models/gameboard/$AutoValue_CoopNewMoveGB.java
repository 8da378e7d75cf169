/*
 * Immutable move record of user id, team id and points, with value equality over all three
 * primitives.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Value base of AutoValue_CoopNewMoveGB, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopNewMoveGB extends CoopNewMoveGB {

  private final long userId;
  private final long teamId;
  private final int points;

  /**
   * All three are primitives, so no property can be null and equals needs no null checks.
   */
  $AutoValue_CoopNewMoveGB(long userId, long teamId, int points) {
    this.userId = userId;
    this.teamId = teamId;
    this.points = points;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public long teamId() {
    return teamId;
  }

  @Override
  public int points() {
    return points;
  }

  @Override
  public String toString() {
    return "CoopNewMoveGB{" + "userId=" + userId + ", " + "teamId=" + teamId + ", " + "points=" + points + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopNewMoveGB) {
      CoopNewMoveGB that = (CoopNewMoveGB) o;
      // Compares through the other object's accessors, so any CoopNewMoveGB with the same three
      // numbers is equal.
      return (this.userId == that.userId())
          && (this.teamId == that.teamId())
          && (this.points == that.points());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next property. Because the order is
    // userId, teamId, points, swapping the two ids usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id to 32 bits: 0x100000002 gives 1 ^ 2 = 3.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    h$ ^= (int) ((teamId >>> 32) ^ teamId);
    h$ *= 1000003;
    h$ ^= points;
    return h$;
  }
}
