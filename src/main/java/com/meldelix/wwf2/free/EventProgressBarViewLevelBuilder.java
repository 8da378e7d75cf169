/*
 * Builds one level of the event progress bar from five properties: progressRequired,
 * mysteryBoxDrawable, imageScale and mysteryBoxDrawableHighRes, all required, plus an optional
 * mysteryBoxBitmap. Setters store boxed values so that build can report the unset ones. Value
 * keeps them as primitives, and toBuilder copies a Value back into a new builder for editing.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;

import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder;

/**
 * Value and builder implementation of W3EventProgressBarViewLevel, in the form AutoValue generates.
 */
public final class EventProgressBarViewLevelBuilder extends W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder {
  /**
   * Each field is null until set. Only mysteryBoxBitmap may still be null when build runs.
   */
  private Float progressRequired;
  private Integer mysteryBoxDrawable;
  private Bitmap mysteryBoxBitmap;
  private Float imageScale;
  private Integer mysteryBoxDrawableHighRes;

  public EventProgressBarViewLevelBuilder() {
  }

  /**
   * Used by toBuilder. Every required field comes from a primitive accessor, so a copy always
   * passes build's checks.
   */
  EventProgressBarViewLevelBuilder(W3EventProgressBarViewData$W3EventProgressBarViewLevel source) {
    this.progressRequired = source.progressRequired();
    this.mysteryBoxDrawable = source.mysteryBoxDrawable();
    this.mysteryBoxBitmap = source.mysteryBoxBitmap();
    this.imageScale = source.imageScale();
    this.mysteryBoxDrawableHighRes = source.mysteryBoxDrawableHighRes();
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder progressRequired(float progressRequired) {
    this.progressRequired = progressRequired;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawable(int mysteryBoxDrawable) {
    this.mysteryBoxDrawable = mysteryBoxDrawable;
    return this;
  }

  /**
   * The only object property; null is accepted both here and by build.
   */
  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxBitmap(Bitmap mysteryBoxBitmap) {
    this.mysteryBoxBitmap = mysteryBoxBitmap;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder imageScale(float imageScale) {
    this.imageScale = imageScale;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawableHighRes(int mysteryBoxDrawableHighRes) {
    this.mysteryBoxDrawableHighRes = mysteryBoxDrawableHighRes;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$W3EventProgressBarViewLevel build() {
    // For example, a builder where only progressRequired and imageScale were set fails with
    // "Missing required properties: mysteryBoxDrawable mysteryBoxDrawableHighRes".
    String missing = "";
    if (this.progressRequired == null) {
      missing += " progressRequired";
    }
    if (this.mysteryBoxDrawable == null) {
      missing += " mysteryBoxDrawable";
    }
    if (this.imageScale == null) {
      missing += " imageScale";
    }
    if (this.mysteryBoxDrawableHighRes == null) {
      missing += " mysteryBoxDrawableHighRes";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(this);
  }

  static final class Value extends W3EventProgressBarViewData$W3EventProgressBarViewLevel {
    private final float progressRequired;
    private final int mysteryBoxDrawable;
    private final Bitmap mysteryBoxBitmap;
    private final float imageScale;
    private final int mysteryBoxDrawableHighRes;

    /**
     * Unboxes four fields and relies on build's null checks. If reached with one of them unset, it
     * would throw NullPointerException.
     */
    Value(EventProgressBarViewLevelBuilder builder) {
      this.progressRequired = builder.progressRequired;
      this.mysteryBoxDrawable = builder.mysteryBoxDrawable;
      this.mysteryBoxBitmap = builder.mysteryBoxBitmap;
      this.imageScale = builder.imageScale;
      this.mysteryBoxDrawableHighRes = builder.mysteryBoxDrawableHighRes;
    }

    @Override
    public float progressRequired() {
      return progressRequired;
    }

    @Override
    public int mysteryBoxDrawable() {
      return mysteryBoxDrawable;
    }

    @Override
    public Bitmap mysteryBoxBitmap() {
      return mysteryBoxBitmap;
    }

    @Override
    public float imageScale() {
      return imageScale;
    }

    @Override
    public int mysteryBoxDrawableHighRes() {
      return mysteryBoxDrawableHighRes;
    }

    @Override
    public W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder toBuilder() {
      return new EventProgressBarViewLevelBuilder(this);
    }

    @Override
    public String toString() {
      return "W3EventProgressBarViewLevel{"
          + "progressRequired=" + progressRequired
          + ", mysteryBoxDrawable=" + mysteryBoxDrawable
          + ", mysteryBoxBitmap=" + mysteryBoxBitmap
          + ", imageScale=" + imageScale
          + ", mysteryBoxDrawableHighRes=" + mysteryBoxDrawableHighRes
          + "}";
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
      // Both float properties compare by floatToIntBits, so NaN equals NaN and 0.0f differs from
      // -0.0f. This matches the Float hashes that Objects.hash uses below.
      return Float.floatToIntBits(progressRequired) == Float.floatToIntBits(that.progressRequired())
          && mysteryBoxDrawable == that.mysteryBoxDrawable()
          && java.util.Objects.equals(mysteryBoxBitmap, that.mysteryBoxBitmap())
          && Float.floatToIntBits(imageScale) == Float.floatToIntBits(that.imageScale())
          && mysteryBoxDrawableHighRes == that.mysteryBoxDrawableHighRes();
    }

    @Override
    public int hashCode() {
      // Folds the five values as 31 times the running value plus each element's hash, starting
      // from 1 and using 0 for a null bitmap. Values that are equal under the rule above therefore
      // always hash the same.
      return java.util.Objects.hash(progressRequired, mysteryBoxDrawable, mysteryBoxBitmap, imageScale, mysteryBoxDrawableHighRes);
    }
  }
}
