/*
 * Holds a user's progression (level, XP toward a goal, id, initial and profile image URL) as an
 * immutable value with value equality, plus a Builder that collects the same seven properties and
 * checks them before building. The builder keeps each property in a nullable wrapper so build()
 * can tell an unset property from a zero or false one. The two strings may stay null; the five
 * primitives must all be set. The builder's copy constructor seeds it from any existing instance,
 * so a caller can change a few properties and build a new value.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.domain.AchievementsUserProgressionData;

/**
 * Holds the properties of AchievementsUserProgressionData, compared and printed by value.
 */
public final class AchievementsUserProgressionDataImpl extends AchievementsUserProgressionData {
  private final boolean hasNextLevel;
  private final String profileImageUrl;
  private final String userInitial;
  private final long userId;
  private final long currentXp;
  private final long goalXp;
  private final long level;

  public AchievementsUserProgressionDataImpl(boolean hasNextLevel, String profileImageUrl, String userInitial, long userId, long currentXp, long goalXp, long level) {
    this.hasNextLevel = hasNextLevel;
    this.profileImageUrl = profileImageUrl;
    this.userInitial = userInitial;
    this.userId = userId;
    this.currentXp = currentXp;
    this.goalXp = goalXp;
    this.level = level;
  }

  @Override
  public boolean hasNextLevel() {
    return hasNextLevel;
  }

  @Override
  public String profileImageUrl() {
    return profileImageUrl;
  }

  @Override
  public String userInitial() {
    return userInitial;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public long currentXp() {
    return currentXp;
  }

  @Override
  public long goalXp() {
    return goalXp;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public String toString() {
    return "AchievementsUserProgressionData{"
        + "hasNextLevel=" + hasNextLevel
        + ", profileImageUrl=" + profileImageUrl
        + ", userInitial=" + userInitial
        + ", userId=" + userId
        + ", currentXp=" + currentXp
        + ", goalXp=" + goalXp
        + ", level=" + level
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AchievementsUserProgressionData, not only this class, and reads the other object
    // through its accessors. Strings are compared null-safely and primitives with ==.
    if (o instanceof AchievementsUserProgressionData) {
      AchievementsUserProgressionData that = (AchievementsUserProgressionData) o;
      return this.hasNextLevel == that.hasNextLevel()
          && (this.profileImageUrl == null ? that.profileImageUrl() == null : this.profileImageUrl.equals(that.profileImageUrl()))
          && (this.userInitial == null ? that.userInitial() == null : this.userInitial.equals(that.userInitial()))
          && this.userId == that.userId()
          && this.currentXp == that.currentXp()
          && this.goalXp == that.goalXp()
          && this.level == that.level();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies the running hash by 1000003 and XORs in one property, in declaration
    // order, so the same values in a different order hash differently. 1231 and 1237 are what
    // Boolean.hashCode returns for true and false.
    h = h * 1000003 ^ (hasNextLevel ? 1231 : 1237);
    h = h * 1000003 ^ (profileImageUrl == null ? 0 : profileImageUrl.hashCode());
    h = h * 1000003 ^ (userInitial == null ? 0 : userInitial.hashCode());
    // Folds the 64-bit long into 32 bits the way Long.hashCode does, XORing the high half into the
    // low half. For example, userId 0x1_0000_0005 folds to 1 ^ 5 = 4.
    h = h * 1000003 ^ (int) ((userId >>> 32) ^ userId);
    h = h * 1000003 ^ (int) ((currentXp >>> 32) ^ currentXp);
    h = h * 1000003 ^ (int) ((goalXp >>> 32) ^ goalXp);
    h = h * 1000003 ^ (int) ((level >>> 32) ^ level);
    return h;
  }

  /**
   * Builder of AchievementsUserProgressionData; build() fails when a required property was never set.
   */
  public static final class Builder extends AchievementsUserProgressionData.Builder {
    /**
     * Each wrapper stays null until its setter runs, which is how build() finds required
     * properties that were never set.
     */
    private Boolean hasNextLevel;
    private String profileImageUrl;
    private String userInitial;
    private Long userId;
    private Long currentXp;
    private Long goalXp;
    private Long level;

    public Builder() {
    }

    /**
     * Copies every property, so a builder made this way already passes build() unchanged. The
     * primitive getters are boxed into the wrapper fields.
     */
    public Builder(AchievementsUserProgressionData source) {
      this.hasNextLevel = source.hasNextLevel();
      this.profileImageUrl = source.profileImageUrl();
      this.userInitial = source.userInitial();
      this.userId = source.userId();
      this.currentXp = source.currentXp();
      this.goalXp = source.goalXp();
      this.level = source.level();
    }

    @Override
    public AchievementsUserProgressionData.Builder hasNextLevel(boolean hasNextLevel) {
      this.hasNextLevel = hasNextLevel;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder profileImageUrl(String profileImageUrl) {
      this.profileImageUrl = profileImageUrl;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder userInitial(String userInitial) {
      this.userInitial = userInitial;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder currentXp(long currentXp) {
      this.currentXp = currentXp;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder goalXp(long goalXp) {
      this.goalXp = goalXp;
      return this;
    }

    @Override
    public AchievementsUserProgressionData.Builder level(long level) {
      this.level = level;
      return this;
    }

    @Override
    public AchievementsUserProgressionData build() {
      // Every unset required property is named before throwing, so one exception reports all of
      // them. For example, setting only userId and level gives "Missing required properties:
      // hasNextLevel currentXp goalXp".
      String missing = "";
      if (this.hasNextLevel == null) {
        missing += " hasNextLevel";
      }
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.currentXp == null) {
        missing += " currentXp";
      }
      if (this.goalXp == null) {
        missing += " goalXp";
      }
      if (this.level == null) {
        missing += " level";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // profileImageUrl and userInitial are never checked and pass through as null when unset.
      // Unboxing the other five here cannot meet a null, because the checks above throw first.
      return new AchievementsUserProgressionDataImpl(this.hasNextLevel, this.profileImageUrl, this.userInitial, this.userId, this.currentXp, this.goalXp, this.level);
    }
  }
}
