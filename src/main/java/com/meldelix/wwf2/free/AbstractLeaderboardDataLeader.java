/*
 * Holds one leaderboard entry: a long member id, a double score and a boxed rank that may be null.
 * The score is compared through its raw bit pattern, so equality and hashing agree even for NaN
 * and signed zeros.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData$Leader;
import com.meldelix.wfframework.network.leaderboard.*;

/**
 * Holds the properties of LeaderboardData$Leader, compared and printed by value.
 */
public abstract class AbstractLeaderboardDataLeader extends LeaderboardData$Leader {
  private final long member;
  private final double score;
  private final Long rank;

  public AbstractLeaderboardDataLeader(long member, double score, Long rank) {
    this.member = member;
    this.score = score;
    this.rank = rank;
  }

  @Override
  public long member() {
    return member;
  }

  @Override
  public double score() {
    return score;
  }

  @Override
  public Long rank() {
    return rank;
  }

  @Override
  public String toString() {
    return "Leader{"
        + "member=" + member
        + ", score=" + score
        + ", rank=" + rank
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LeaderboardData$Leader) {
      LeaderboardData$Leader that = (LeaderboardData$Leader) o;
      // doubleToLongBits makes NaN equal to NaN and keeps 0.0 apart from -0.0, unlike ==. This
      // matches what hashCode computes.
      return this.member == that.member()
          && Double.doubleToLongBits(this.score) == Double.doubleToLongBits(that.score())
          && (this.rank == null ? that.rank() == null : this.rank.equals(that.rank()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((member >>> 32) ^ member);
    h *= 1000003;
    // Hashes the score the way Double.hashCode does, folding the 64 bits of the double into 32 by
    // XORing the two halves.
    h ^= (int) ((Double.doubleToLongBits(score) >>> 32) ^ Double.doubleToLongBits(score));
    h *= 1000003;
    h ^= (rank == null) ? 0 : rank.hashCode();
    return h;
  }
}
