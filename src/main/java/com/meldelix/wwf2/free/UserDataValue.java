/*
 * Abstract base holding ten UserData properties in final fields, with equals and hashCode computed
 * by value over all ten. toBuilder() hands out a nested Builder seeded from this value. That
 * Builder's build() requires the five numeric properties and then creates an AutoValue_UserData.
 * Because equals reads the other object through UserData accessors, it can match any UserData, not
 * only instances of this class.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.userdata.data.AutoValue_UserData;
import com.meldelix.wwf3.userdata.data.UserData;
import java.util.List;
import java.util.Map;

/**
 * Holds the properties of UserData, compared by value; UserData prints itself.
 */
public abstract class UserDataValue extends UserData {
  private final long totalXP;
  private final long level;
  private final long coins;
  private final String language;
  private final Map<String, String> recentOpponents;
  private final List<String> enabledLocales;
  private final long currentTime;
  private final int userShouldBeFacebookAuthenticated;
  private final Map<String, String> extendedData;
  private final Map<String, String> levelUpDates;

  /**
   * Public and unchecked: every argument, including null strings, lists and maps, is stored as
   * given.
   */
  public UserDataValue(long totalXP, long level, long coins, String language, Map<String, String> recentOpponents, List<String> enabledLocales, long currentTime, int userShouldBeFacebookAuthenticated, Map<String, String> extendedData, Map<String, String> levelUpDates) {
    this.totalXP = totalXP;
    this.level = level;
    this.coins = coins;
    this.language = language;
    this.recentOpponents = recentOpponents;
    this.enabledLocales = enabledLocales;
    this.currentTime = currentTime;
    this.userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
    this.extendedData = extendedData;
    this.levelUpDates = levelUpDates;
  }

  @Override
  public long totalXP() {
    return totalXP;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public long coins() {
    return coins;
  }

  @Override
  public String language() {
    return language;
  }

  @Override
  public Map<String, String> recentOpponents() {
    return recentOpponents;
  }

  @Override
  public List<String> enabledLocales() {
    return enabledLocales;
  }

  @Override
  public long currentTime() {
    return currentTime;
  }

  @Override
  public int userShouldBeFacebookAuthenticated() {
    return userShouldBeFacebookAuthenticated;
  }

  @Override
  public Map<String, String> extendedData() {
    return extendedData;
  }

  @Override
  public Map<String, String> levelUpDates() {
    return levelUpDates;
  }

  /**
   * Returns a new Builder copied from this value, so setters on it never change this object, and
   * its build() makes a separate value.
   */
  @Override
  protected UserData.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Anything that is not a UserData, including null, is unequal.
    if (o instanceof UserData) {
      UserData that = (UserData) o;
      // Numbers compare with ==. Nullable fields are equal when both are null or when equals
      // holds, and maps and lists compare with their own equals.
      return this.totalXP == that.totalXP()
          && this.level == that.level()
          && this.coins == that.coins()
          && (this.language == null ? that.language() == null : this.language.equals(that.language()))
          && (this.recentOpponents == null ? that.recentOpponents() == null : this.recentOpponents.equals(that.recentOpponents()))
          && (this.enabledLocales == null ? that.enabledLocales() == null : this.enabledLocales.equals(that.enabledLocales()))
          && this.currentTime == that.currentTime()
          && this.userShouldBeFacebookAuthenticated == that.userShouldBeFacebookAuthenticated()
          && (this.extendedData == null ? that.extendedData() == null : this.extendedData.equals(that.extendedData()))
          && (this.levelUpDates == null ? that.levelUpDates() == null : this.levelUpDates.equals(that.levelUpDates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each of the ten fields in declaration order multiplies by 1000003,
    // with int overflow wrapping, and XORs in that field's hash; null contributes 0. Hashing the
    // same fields that equals compares keeps equal values at equal hashes.
    int h = 1;
    // Each long is folded to an int by XORing its high 32 bits into its low 32, the same as
    // Long.hashCode. Example: totalXP = 5000000000 has high bits 1 and low bits 705032704, which
    // gives 705032705.
    h = h * 1000003 ^ ((int) ((totalXP >>> 32) ^ totalXP));
    h = h * 1000003 ^ ((int) ((level >>> 32) ^ level));
    h = h * 1000003 ^ ((int) ((coins >>> 32) ^ coins));
    h = h * 1000003 ^ (language == null ? 0 : language.hashCode());
    h = h * 1000003 ^ (recentOpponents == null ? 0 : recentOpponents.hashCode());
    h = h * 1000003 ^ (enabledLocales == null ? 0 : enabledLocales.hashCode());
    h = h * 1000003 ^ ((int) ((currentTime >>> 32) ^ currentTime));
    // The int field is used as its own hash.
    h = h * 1000003 ^ (userShouldBeFacebookAuthenticated);
    h = h * 1000003 ^ (extendedData == null ? 0 : extendedData.hashCode());
    h = h * 1000003 ^ (levelUpDates == null ? 0 : levelUpDates.hashCode());
    return h;
  }

  /**
   * Collects the values for AutoValue_UserData; build() fails naming each required value left unset.
   */
  public static final class Builder extends UserData.Builder {
    /**
     * Boxed so that null marks a required value that was never set.
     */
    private Long totalXP;
    private Long level;
    private Long coins;
    /**
     * language and the collection fields are optional, and build() accepts them as null.
     */
    private String language;
    private Map<String, String> recentOpponents;
    private List<String> enabledLocales;
    private Long currentTime;
    private Integer userShouldBeFacebookAuthenticated;
    private Map<String, String> extendedData;
    private Map<String, String> levelUpDates;

    public Builder() {
    }

    /**
     * Package-private copy constructor. It autoboxes the numeric accessors and shares the source's
     * list and map references instead of copying their contents.
     */
    Builder(UserData source) {
      this.totalXP = source.totalXP();
      this.level = source.level();
      this.coins = source.coins();
      this.language = source.language();
      this.recentOpponents = source.recentOpponents();
      this.enabledLocales = source.enabledLocales();
      this.currentTime = source.currentTime();
      this.userShouldBeFacebookAuthenticated = source.userShouldBeFacebookAuthenticated();
      this.extendedData = source.extendedData();
      this.levelUpDates = source.levelUpDates();
    }

    @Override
    public UserData.Builder totalXP(long totalXP) {
      this.totalXP = totalXP;
      return this;
    }

    @Override
    public UserData.Builder level(long level) {
      this.level = level;
      return this;
    }

    @Override
    public UserData.Builder coins(long coins) {
      this.coins = coins;
      return this;
    }

    @Override
    public UserData.Builder language(String language) {
      this.language = language;
      return this;
    }

    @Override
    public UserData.Builder recentOpponents(Map<String, String> recentOpponents) {
      this.recentOpponents = recentOpponents;
      return this;
    }

    @Override
    public UserData.Builder enabledLocales(List<String> enabledLocales) {
      this.enabledLocales = enabledLocales;
      return this;
    }

    @Override
    public UserData.Builder currentTime(long currentTime) {
      this.currentTime = currentTime;
      return this;
    }

    @Override
    public UserData.Builder userShouldBeFacebookAuthenticated(int userShouldBeFacebookAuthenticated) {
      this.userShouldBeFacebookAuthenticated = userShouldBeFacebookAuthenticated;
      return this;
    }

    @Override
    public UserData.Builder extendedData(Map<String, String> extendedData) {
      this.extendedData = extendedData;
      return this;
    }

    @Override
    public UserData.Builder levelUpDates(Map<String, String> levelUpDates) {
      this.levelUpDates = levelUpDates;
      return this;
    }

    @Override
    public UserData build() {
      // Checks the five required values in a fixed order and appends each missing name after a
      // space. Example: new Builder().totalXP(1).build() throws "Missing required properties:
      // level coins currentTime userShouldBeFacebookAuthenticated".
      String missing = "";
      if (this.totalXP == null) {
        missing += " totalXP";
      }
      if (this.level == null) {
        missing += " level";
      }
      if (this.coins == null) {
        missing += " coins";
      }
      if (this.currentTime == null) {
        missing += " currentTime";
      }
      if (this.userShouldBeFacebookAuthenticated == null) {
        missing += " userShouldBeFacebookAuthenticated";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all five required values are non-null. The builder keeps its state, so
      // build() may be called again.
      return new AutoValue_UserData(this.totalXP, this.level, this.coins, this.language, this.recentOpponents, this.enabledLocales, this.currentTime, this.userShouldBeFacebookAuthenticated, this.extendedData, this.levelUpDates);
    }
  }
}
