/*
 * Collects the ten WFRivalryStats properties one setter at a time, or all at once from an existing
 * object through the package-private copy constructor that toBuilder() uses. Each field is boxed,
 * so null means unset. build() names every unset property in one IllegalStateException, and
 * otherwise passes all ten in order to AutoValue_WFRivalryStats.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.stats.data.AutoValue_WFRivalryStats;
import com.meldelix.words2.stats.data.WFRivalryStats;

/**
 * Collects the properties of WFRivalryStats; build() makes the value.
 */
public class WFRivalryStatsBuilder extends WFRivalryStats.Builder {
  private Long userId;
  private Integer wins;
  private Integer ties;
  private Integer losses;
  private Double avgOpponentScore;
  private Double avgUserScore;
  private String name;
  private Long streak;
  private Long streakDeadline;
  private Long streakLastPlayerId;

  public WFRivalryStatsBuilder() {
  }

  /**
   * Copies every property, so build() on an unchanged copy succeeds unless source.name() returns
   * null, because name is required here.
   */
  WFRivalryStatsBuilder(WFRivalryStats source) {
    this.userId = source.userId();
    this.wins = source.wins();
    this.ties = source.ties();
    this.losses = source.losses();
    this.avgOpponentScore = source.avgOpponentScore();
    this.avgUserScore = source.avgUserScore();
    this.name = source.name();
    this.streak = source.streak();
    this.streakDeadline = source.streakDeadline();
    this.streakLastPlayerId = source.streakLastPlayerId();
  }

  /**
   * Setters overwrite any earlier value and return this builder. A numeric property cannot be
   * cleared once set because the parameters are primitive, while name(null) marks name unset
   * again.
   */
  @Override
  public WFRivalryStats.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public WFRivalryStats.Builder wins(int wins) {
    this.wins = wins;
    return this;
  }

  @Override
  public WFRivalryStats.Builder ties(int ties) {
    this.ties = ties;
    return this;
  }

  @Override
  public WFRivalryStats.Builder losses(int losses) {
    this.losses = losses;
    return this;
  }

  @Override
  public WFRivalryStats.Builder avgOpponentScore(double avgOpponentScore) {
    this.avgOpponentScore = avgOpponentScore;
    return this;
  }

  @Override
  public WFRivalryStats.Builder avgUserScore(double avgUserScore) {
    this.avgUserScore = avgUserScore;
    return this;
  }

  @Override
  public WFRivalryStats.Builder name(String name) {
    this.name = name;
    return this;
  }

  @Override
  public WFRivalryStats.Builder streak(long streak) {
    this.streak = streak;
    return this;
  }

  @Override
  public WFRivalryStats.Builder streakDeadline(long streakDeadline) {
    this.streakDeadline = streakDeadline;
    return this;
  }

  @Override
  public WFRivalryStats.Builder streakLastPlayerId(long streakLastPlayerId) {
    this.streakLastPlayerId = streakLastPlayerId;
    return this;
  }

  @Override
  public WFRivalryStats build() {
    // All ten properties are checked before throwing, so a new builder with only userId set fails
    // with "Missing required properties: wins ties losses avgOpponentScore avgUserScore name
    // streak streakDeadline streakLastPlayerId".
    String missing = "";
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.wins == null) {
      missing += " wins";
    }
    if (this.ties == null) {
      missing += " ties";
    }
    if (this.losses == null) {
      missing += " losses";
    }
    if (this.avgOpponentScore == null) {
      missing += " avgOpponentScore";
    }
    if (this.avgUserScore == null) {
      missing += " avgUserScore";
    }
    if (this.name == null) {
      missing += " name";
    }
    if (this.streak == null) {
      missing += " streak";
    }
    if (this.streakDeadline == null) {
      missing += " streakDeadline";
    }
    if (this.streakLastPlayerId == null) {
      missing += " streakLastPlayerId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_WFRivalryStats(this.userId, this.wins, this.ties, this.losses, this.avgOpponentScore, this.avgUserScore, this.name, this.streak, this.streakDeadline, this.streakLastPlayerId);
  }
}
