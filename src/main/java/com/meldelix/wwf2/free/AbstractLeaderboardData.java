/*
 * Holds one leaderboard snapshot: the leaders list, a divisions list of untyped objects, a size,
 * and the reset time both as a string and as an int timestamp. Nothing is validated, so any
 * reference field may be null. Equality and hashing treat null as a value of its own and compare
 * lists in order.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import java.util.List;
import com.meldelix.wfframework.network.leaderboard.*;

/**
 * Holds the properties of LeaderboardData, compared and printed by value.
 */
public abstract class AbstractLeaderboardData extends LeaderboardData {
  private final List<LeaderboardData$Leader> leaders;
  /**
   * Elements are plain Object, so equality of two divisions lists depends on whatever equals those
   * elements define.
   */
  private final List<Object> divisions;
  private final int size;
  private final String resetAt;
  private final int resetAtTimestamp;

  /**
   * size is stored as given and is not tied to leaders.size() anywhere in this class.
   */
  public AbstractLeaderboardData(List<LeaderboardData$Leader> leaders, List<Object> divisions, int size, String resetAt, int resetAtTimestamp) {
    this.leaders = leaders;
    this.divisions = divisions;
    this.size = size;
    this.resetAt = resetAt;
    this.resetAtTimestamp = resetAtTimestamp;
  }

  @Override
  public List<LeaderboardData$Leader> leaders() {
    return leaders;
  }

  @Override
  public List<Object> divisions() {
    return divisions;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public String resetAt() {
    return resetAt;
  }

  @Override
  public int resetAtTimestamp() {
    return resetAtTimestamp;
  }

  @Override
  public String toString() {
    return "LeaderboardData{"
        + "leaders=" + leaders
        + ", divisions=" + divisions
        + ", size=" + size
        + ", resetAt=" + resetAt
        + ", resetAtTimestamp=" + resetAtTimestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LeaderboardData) {
      LeaderboardData that = (LeaderboardData) o;
      // resetAt and resetAtTimestamp are compared separately. Two snapshots with the same reset
      // string but different timestamps are therefore not equal.
      return (this.leaders == null ? that.leaders() == null : this.leaders.equals(that.leaders()))
          && (this.divisions == null ? that.divisions() == null : this.divisions.equals(that.divisions()))
          && this.size == that.size()
          && (this.resetAt == null ? that.resetAt() == null : this.resetAt.equals(that.resetAt()))
          && this.resetAtTimestamp == that.resetAtTimestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (leaders == null) ? 0 : leaders.hashCode();
    h *= 1000003;
    h ^= (divisions == null) ? 0 : divisions.hashCode();
    h *= 1000003;
    // Int fields are XORed in unchanged; only reference fields need the null-to-0 mapping.
    h ^= size;
    h *= 1000003;
    h ^= (resetAt == null) ? 0 : resetAt.hashCode();
    h *= 1000003;
    h ^= resetAtTimestamp;
    return h;
  }
}
