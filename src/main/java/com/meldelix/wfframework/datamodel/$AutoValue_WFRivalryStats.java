/*
 * Stores tie, win and loss counts, two average scores and a name in final fields, with value
 * semantics. Accessors return the fields and toString prints them all. equals and hashCode use the
 * same six fields, so equal instances share a hash. Subclasses supply the constructor arguments.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the properties of WFRivalryStats, compared and printed by value.
 */
public abstract class $AutoValue_WFRivalryStats extends WFRivalryStats {
  private final int ties;
  private final int wins;
  private final int losses;
  private final double avgOpponentScore;
  private final double avgUserScore;
  private final String name;

  protected $AutoValue_WFRivalryStats(int ties, int wins, int losses, double avgOpponentScore, double avgUserScore, String name) {
    this.ties = ties;
    this.wins = wins;
    this.losses = losses;
    this.avgOpponentScore = avgOpponentScore;
    this.avgUserScore = avgUserScore;
    this.name = name;
  }

  @Override
  public int ties() {
    return ties;
  }

  @Override
  public int wins() {
    return wins;
  }

  @Override
  public int losses() {
    return losses;
  }

  @Override
  public double avgOpponentScore() {
    return avgOpponentScore;
  }

  @Override
  public double avgUserScore() {
    return avgUserScore;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "WFRivalryStats{"
        + "ties=" + ties
        + ", wins=" + wins
        + ", losses=" + losses
        + ", avgOpponentScore=" + avgOpponentScore
        + ", avgUserScore=" + avgUserScore
        + ", name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WFRivalryStats) {
      WFRivalryStats that = (WFRivalryStats) o;
      // The doubles compare by their bit patterns through Double.doubleToLongBits. Two NaN
      // averages therefore count as equal while 0.0 and -0.0 do not, which keeps equals consistent
      // with hashCode.
      return this.ties == that.ties()
          && this.wins == that.wins()
          && this.losses == that.losses()
          && Double.doubleToLongBits(this.avgOpponentScore) == Double.doubleToLongBits(that.avgOpponentScore())
          && Double.doubleToLongBits(this.avgUserScore) == Double.doubleToLongBits(that.avgUserScore())
          && (this.name == null ? that.name() == null : this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Int fields are XORed in directly after each multiply by 1000003. Because the order is ties,
    // wins, losses, swapping two different counts changes the hash.
    h ^= ties;
    h *= 1000003;
    h ^= wins;
    h *= 1000003;
    h ^= losses;
    h *= 1000003;
    // A double is hashed by taking its 64 bits and folding the high half into the low half, as
    // Double.hashCode does.
    h ^= (int) ((Double.doubleToLongBits(avgOpponentScore) >>> 32) ^ Double.doubleToLongBits(avgOpponentScore));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(avgUserScore) >>> 32) ^ Double.doubleToLongBits(avgUserScore));
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    return h;
  }
}
