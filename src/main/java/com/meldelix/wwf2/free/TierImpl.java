/*
 * Value type for a Tier: index and target score are plain ints, the other six properties may be
 * null. equals and hashCode cover every property and treat two nulls as equal. The nested Builder
 * gathers properties before building a TierImpl and requires only index and target score.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.achievements.domain.Tier;

/**
 * Holds the properties of Tier, compared and printed by value.
 */
public final class TierImpl extends Tier {
  private final int index;
  private final String title;
  /**
   * Boxed, so hidden can be true, false or null; toString prints null for an absent value.
   */
  private final Boolean hidden;
  private final int targetScore;
  private final Integer cumulativeTargetScore;
  private final Integer currentScore;
  private final String completedAt;
  private final Integer xpGranted;

  public TierImpl(int index, String title, Boolean hidden, int targetScore, Integer cumulativeTargetScore, Integer currentScore, String completedAt, Integer xpGranted) {
    this.index = index;
    this.title = title;
    this.hidden = hidden;
    this.targetScore = targetScore;
    this.cumulativeTargetScore = cumulativeTargetScore;
    this.currentScore = currentScore;
    this.completedAt = completedAt;
    this.xpGranted = xpGranted;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public Boolean hidden() {
    return hidden;
  }

  @Override
  public int targetScore() {
    return targetScore;
  }

  @Override
  public Integer cumulativeTargetScore() {
    return cumulativeTargetScore;
  }

  @Override
  public Integer currentScore() {
    return currentScore;
  }

  @Override
  public String completedAt() {
    return completedAt;
  }

  @Override
  public Integer xpGranted() {
    return xpGranted;
  }

  @Override
  public String toString() {
    return "Tier{"
        + "index=" + index
        + ", title=" + title
        + ", hidden=" + hidden
        + ", targetScore=" + targetScore
        + ", cumulativeTargetScore=" + cumulativeTargetScore
        + ", currentScore=" + currentScore
        + ", completedAt=" + completedAt
        + ", xpGranted=" + xpGranted
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Tier, not only a TierImpl, can compare equal when all eight accessors match.
    if (o instanceof Tier) {
      Tier that = (Tier) o;
      // Primitive fields compare with ==; each object field is compared null-safely, so a null
      // here matches only a null from the other tier.
      return this.index == that.index()
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.hidden == null ? that.hidden() == null : this.hidden.equals(that.hidden()))
          && this.targetScore == that.targetScore()
          && (this.cumulativeTargetScore == null ? that.cumulativeTargetScore() == null : this.cumulativeTargetScore.equals(that.cumulativeTargetScore()))
          && (this.currentScore == null ? that.currentScore() == null : this.currentScore.equals(that.currentScore()))
          && (this.completedAt == null ? that.completedAt() == null : this.completedAt.equals(that.completedAt()))
          && (this.xpGranted == null ? that.xpGranted() == null : this.xpGranted.equals(that.xpGranted()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 then XORs in the
    // field's hash, with null counting as 0; index 2 alone gives 1 * 1000003 ^ 2 = 1000001 before
    // title is mixed in.
    h = h * 1000003 ^ index;
    h = h * 1000003 ^ (title == null ? 0 : title.hashCode());
    h = h * 1000003 ^ (hidden == null ? 0 : hidden.hashCode());
    h = h * 1000003 ^ targetScore;
    h = h * 1000003 ^ (cumulativeTargetScore == null ? 0 : cumulativeTargetScore.hashCode());
    h = h * 1000003 ^ (currentScore == null ? 0 : currentScore.hashCode());
    h = h * 1000003 ^ (completedAt == null ? 0 : completedAt.hashCode());
    h = h * 1000003 ^ (xpGranted == null ? 0 : xpGranted.hashCode());
    return h;
  }

  /**
   * Builder of Tier; build() fails when a required property was never set.
   */
  public static final class Builder extends Tier.Builder {
    private Integer index;
    private String title;
    private Boolean hidden;
    /**
     * index and targetScore are boxed here, unlike in TierImpl, so null marks a required property
     * that was never set.
     */
    private Integer targetScore;
    private Integer cumulativeTargetScore;
    private Integer currentScore;
    private String completedAt;
    private Integer xpGranted;

    public Builder() {
    }

    /**
     * Copying an existing Tier boxes its int index and target score, so a builder made this way
     * always passes the required check.
     */
    public Builder(Tier source) {
      this.index = source.index();
      this.title = source.title();
      this.hidden = source.hidden();
      this.targetScore = source.targetScore();
      this.cumulativeTargetScore = source.cumulativeTargetScore();
      this.currentScore = source.currentScore();
      this.completedAt = source.completedAt();
      this.xpGranted = source.xpGranted();
    }

    @Override
    public Tier.Builder index(int index) {
      this.index = index;
      return this;
    }

    @Override
    public Tier.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public Tier.Builder hidden(Boolean hidden) {
      this.hidden = hidden;
      return this;
    }

    @Override
    public Tier.Builder targetScore(int targetScore) {
      this.targetScore = targetScore;
      return this;
    }

    @Override
    public Tier.Builder cumulativeTargetScore(Integer cumulativeTargetScore) {
      this.cumulativeTargetScore = cumulativeTargetScore;
      return this;
    }

    @Override
    public Tier.Builder currentScore(Integer currentScore) {
      this.currentScore = currentScore;
      return this;
    }

    @Override
    public Tier.Builder completedAt(String completedAt) {
      this.completedAt = completedAt;
      return this;
    }

    @Override
    public Tier.Builder xpGranted(Integer xpGranted) {
      this.xpGranted = xpGranted;
      return this;
    }

    @Override
    public Tier build() {
      // new Builder().index(3).build() throws with "Missing required properties: targetScore";
      // setting both builds even if all six optional properties stay null.
      String missing = "";
      if (this.index == null) {
        missing += " index";
      }
      if (this.targetScore == null) {
        missing += " targetScore";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes index and targetScore, which the check above guarantees are non-null.
      return new TierImpl(this.index, this.title, this.hidden, this.targetScore, this.cumulativeTargetScore, this.currentScore, this.completedAt, this.xpGranted);
    }
  }
}
