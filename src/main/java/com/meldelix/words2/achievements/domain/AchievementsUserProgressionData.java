/*
 * Immutable AutoValue snapshot of one user's level progression (current and goal XP, level,
 * whether a next level exists, avatar details). It is built through a fluent builder whose build()
 * returns the finished value.
 */
package com.meldelix.words2.achievements.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AchievementsUserProgressionDataImpl;

@AutoValue
public abstract class AchievementsUserProgressionData {

  public abstract boolean hasNextLevel();

  public abstract String profileImageUrl();
  public abstract String userInitial();

  public abstract long userId();
  public abstract long currentXp();
  public abstract long goalXp();
  public abstract long level();

  /**
   * Returns a new builder from AchievementsUserProgressionDataImpl, so callers only ever see the
   * abstract types.
   */
  public static Builder builder() {
    return new AchievementsUserProgressionDataImpl.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder hasNextLevel(boolean hasNextLevel);
    public abstract Builder profileImageUrl(String profileImageUrl);
    public abstract Builder userInitial(String userInitial);
    public abstract Builder userId(long userId);
    public abstract Builder currentXp(long currentXp);
    public abstract Builder goalXp(long goalXp);
    public abstract Builder level(long level);
    public abstract AchievementsUserProgressionData build();
  }

}
