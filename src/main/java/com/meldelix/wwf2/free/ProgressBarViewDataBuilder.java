/*
 * Builds immutable W3EventProgressBarViewData values. The setters record each property in a boxed
 * field and return the builder for chaining. build checks the three required properties and copies
 * the values into a nested Value. Value implements the accessors plus equals, hashCode and
 * toString from those values.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData$Builder;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData$W3EventProgressBarViewLevel;
import java.util.List;

/**
 * Value and builder implementation of W3EventProgressBarViewData, in the form AutoValue generates.
 */
public final class ProgressBarViewDataBuilder extends W3EventProgressBarViewData$Builder {
  /**
   * Optional: build never checks it, so a Value may hold null levels, which equals and hashCode
   * handle as a value. The list reference is stored as given, so later changes to it show through.
   */
  private List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels;
  /**
   * Boxed so that null can mean not yet set; the primitive setters autobox into these fields.
   */
  private Float progress;
  private Integer fillColor;
  private Integer backgroundColor;

  public ProgressBarViewDataBuilder() {
  }

  @Override
  public W3EventProgressBarViewData$Builder backgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder fillColor(int fillColor) {
    this.fillColor = fillColor;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder levels(List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels) {
    this.levels = levels;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progress(float progress) {
    this.progress = progress;
    return this;
  }

  @Override
  public W3EventProgressBarViewData build() {
    // Names of unset required properties are collected so one exception lists them all. With
    // progress and backgroundColor unset, the message reads "Missing required properties: progress
    // backgroundColor".
    String missing = "";
    if (this.progress == null) {
      missing += " progress";
    }
    if (this.fillColor == null) {
      missing += " fillColor";
    }
    if (this.backgroundColor == null) {
      missing += " backgroundColor";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxes the checked fields. The builder stays usable, and each build call returns a new
    // Value that shares the same levels list.
    return new Value(levels, progress, fillColor, backgroundColor);
  }

  static final class Value extends W3EventProgressBarViewData {
    private final List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels;
    private final float progress;
    private final int fillColor;
    private final int backgroundColor;

    Value(List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels, float progress, int fillColor, int backgroundColor) {
      this.levels = levels;
      this.progress = progress;
      this.fillColor = fillColor;
      this.backgroundColor = backgroundColor;
    }

    @Override
    public List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels() {
      return levels;
    }

    @Override
    public float progress() {
      return progress;
    }

    @Override
    public int fillColor() {
      return fillColor;
    }

    @Override
    public int backgroundColor() {
      return backgroundColor;
    }

    @Override
    public String toString() {
      return "W3EventProgressBarViewData{" + "levels=" + levels + ", " + "progress=" + progress + ", " + "fillColor=" + fillColor + ", " + "backgroundColor=" + backgroundColor + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3EventProgressBarViewData)) {
        return false;
      }
      W3EventProgressBarViewData that = (W3EventProgressBarViewData) o;
      // progress compares by Float.floatToIntBits, so NaN equals NaN while 0.0f and -0.0f differ.
      // This matches the Float hash used below.
      return 
  (levels == null ? that.levels() == null : levels.equals(that.levels()))        && Float.floatToIntBits(progress) == Float.floatToIntBits(that.progress())        && fillColor == that.fillColor()        && backgroundColor == that.backgroundColor();
    }

    @Override
    public int hashCode() {
      // Multiply by 1000003 and XOR each field in order, with null levels adding 0. Integer's hash
      // of a colour is the colour itself.
      int h = 1;
      h *= 1000003;
      h ^= (levels == null) ? 0 : levels.hashCode();
      h *= 1000003;
      h ^= Float.valueOf(progress).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(fillColor).hashCode();
      h *= 1000003;
      h ^= Integer.valueOf(backgroundColor).hashCode();
      return h;
    }
  }
}
