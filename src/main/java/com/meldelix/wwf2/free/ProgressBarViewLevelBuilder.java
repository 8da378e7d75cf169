/*
 * Builds immutable W3EventProgressBarViewData$W3EventProgressBarViewLevel values. The two setters
 * store into boxed fields and return the builder. build rejects any unset property and copies both
 * values into a nested Value. Value compares, hashes and prints by those two values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder;

/**
 * Value and builder implementation of W3EventProgressBarViewData$W3EventProgressBarViewLevel, in the form AutoValue generates.
 */
public final class ProgressBarViewLevelBuilder extends W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder {
  /**
   * Boxed so that null means unset; build requires both this and progressRequired.
   */
  private Integer mysteryBoxDrawable;
  private Float progressRequired;

  public ProgressBarViewLevelBuilder() {
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawable(int mysteryBoxDrawable) {
    this.mysteryBoxDrawable = mysteryBoxDrawable;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder progressRequired(float progressRequired) {
    this.progressRequired = progressRequired;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel build() {
    // Every missing name is collected before throwing. With neither property set, the message is
    // "Missing required properties: mysteryBoxDrawable progressRequired".
    String missing = "";
    if (this.mysteryBoxDrawable == null) {
      missing += " mysteryBoxDrawable";
    }
    if (this.progressRequired == null) {
      missing += " progressRequired";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Both fields are non-null at this point, so unboxing them cannot throw.
    return new Value(mysteryBoxDrawable, progressRequired);
  }

  static final class Value extends W3EventProgressBarViewData$W3EventProgressBarViewLevel {
    private final int mysteryBoxDrawable;
    private final float progressRequired;

    Value(int mysteryBoxDrawable, float progressRequired) {
      this.mysteryBoxDrawable = mysteryBoxDrawable;
      this.progressRequired = progressRequired;
    }

    @Override
    public int mysteryBoxDrawable() {
      return mysteryBoxDrawable;
    }

    @Override
    public float progressRequired() {
      return progressRequired;
    }

    @Override
    public String toString() {
      return "W3EventProgressBarViewData$W3EventProgressBarViewLevel{" + "mysteryBoxDrawable=" + mysteryBoxDrawable + ", " + "progressRequired=" + progressRequired + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3EventProgressBarViewData$W3EventProgressBarViewLevel)) {
        return false;
      }
      W3EventProgressBarViewData$W3EventProgressBarViewLevel that = (W3EventProgressBarViewData$W3EventProgressBarViewLevel) o;
      // The float is compared by bit pattern, so 0.5f equals 0.5f and NaN equals NaN, but 0.0f and
      // -0.0f make different levels.
      return 
  mysteryBoxDrawable == that.mysteryBoxDrawable()        && Float.floatToIntBits(progressRequired) == Float.floatToIntBits(that.progressRequired());
    }

    @Override
    public int hashCode() {
      // Integer.valueOf(x).hashCode() is x itself, and Float's hash is its bit pattern, so the
      // hash agrees with equals.
      int h = 1;
      h *= 1000003;
      h ^= Integer.valueOf(mysteryBoxDrawable).hashCode();
      h *= 1000003;
      h ^= Float.valueOf(progressRequired).hashCode();
      return h;
    }
  }
}
