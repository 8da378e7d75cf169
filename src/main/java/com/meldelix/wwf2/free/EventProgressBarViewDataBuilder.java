/*
 * Gathers fifteen progress bar display properties, either through chained setters or copied from
 * an existing value. build checks that the nine primitive properties were given and then freezes
 * everything into Value. Value reads the builder's fields directly, unboxing the checked ones.
 * toBuilder hands a Value back to a fresh builder so one property can be changed and the rest
 * kept. Equality and hashing cover all fifteen accessors and accept any
 * W3EventProgressBarViewData.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;

import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$Builder;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$ProgressCounter;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData$W3EventProgressBarViewLevel;

import java.util.List;

/**
 * Value and builder implementation of W3EventProgressBarViewData, in the form AutoValue generates.
 * Primitive properties must be set; the object ones may stay null.
 */
public final class EventProgressBarViewDataBuilder extends W3EventProgressBarViewData$Builder {
  /**
   * Each field is boxed so that null means unset. progressBarRightMarginDp stays boxed in Value as
   * well, which makes it the only numeric property that may be null in a built value.
   */
  private Float progress;
  private Integer backgroundColor;
  private Integer fillColor;
  private List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels;
  private Integer numLevels;
  private Boolean showSegments;
  private Integer progressBarHeightDp;
  private String title;
  private String subtext;
  private W3EventProgressBarViewData$ProgressCounter progressCounterPosition;
  private Bitmap progressCounterIcon;
  private Integer progressCounterMax;
  private Boolean showMysteryBoxes;
  private Integer levelsYOffsetDp;
  private Integer progressBarRightMarginDp;

  public EventProgressBarViewDataBuilder() {
  }

  /**
   * Copy constructor used by toBuilder. It fills every field from the source, and every required
   * one comes from a primitive accessor. So build on an unchanged copy always passes its checks
   * and returns a value equal to the source. levels ends up as the same list object the source
   * holds.
   */
  EventProgressBarViewDataBuilder(W3EventProgressBarViewData source) {
    this.progress = source.progress();
    this.backgroundColor = source.backgroundColor();
    this.fillColor = source.fillColor();
    this.levels = source.levels();
    this.numLevels = source.numLevels();
    this.showSegments = source.showSegments();
    this.progressBarHeightDp = source.progressBarHeightDp();
    this.title = source.title();
    this.subtext = source.subtext();
    this.progressCounterPosition = source.progressCounterPosition();
    this.progressCounterIcon = source.progressCounterIcon();
    this.progressCounterMax = source.progressCounterMax();
    this.showMysteryBoxes = source.showMysteryBoxes();
    this.levelsYOffsetDp = source.levelsYOffsetDp();
    this.progressBarRightMarginDp = source.progressBarRightMarginDp();
  }

  /**
   * Takes a primitive float, so once this is called the field can no longer be null. The same
   * holds for every int and boolean setter here.
   */
  @Override
  public W3EventProgressBarViewData$Builder progress(float progress) {
    this.progress = progress;
    return this;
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

  /**
   * Stores the list reference itself, and Value keeps that same reference. Later changes the
   * caller makes to the list show through the built value.
   */
  @Override
  public W3EventProgressBarViewData$Builder levels(List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels) {
    this.levels = levels;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder numLevels(int numLevels) {
    this.numLevels = numLevels;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder showSegments(boolean showSegments) {
    this.showSegments = showSegments;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progressBarHeightDp(int progressBarHeightDp) {
    this.progressBarHeightDp = progressBarHeightDp;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder subtext(String subtext) {
    this.subtext = subtext;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progressCounterPosition(W3EventProgressBarViewData$ProgressCounter progressCounterPosition) {
    this.progressCounterPosition = progressCounterPosition;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progressCounterIcon(Bitmap progressCounterIcon) {
    this.progressCounterIcon = progressCounterIcon;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder progressCounterMax(int progressCounterMax) {
    this.progressCounterMax = progressCounterMax;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder showMysteryBoxes(boolean showMysteryBoxes) {
    this.showMysteryBoxes = showMysteryBoxes;
    return this;
  }

  @Override
  public W3EventProgressBarViewData$Builder levelsYOffsetDp(int levelsYOffsetDp) {
    this.levelsYOffsetDp = levelsYOffsetDp;
    return this;
  }

  /**
   * The only numeric setter that takes a boxed Integer. Passing null clears a margin set earlier,
   * and build does not check this property.
   */
  @Override
  public W3EventProgressBarViewData$Builder progressBarRightMarginDp(Integer progressBarRightMarginDp) {
    this.progressBarRightMarginDp = progressBarRightMarginDp;
    return this;
  }

  @Override
  public W3EventProgressBarViewData build() {
    // The listed names follow the order of these checks, not the order in which setters were
    // called. For example, with only progress and levelsYOffsetDp unset, the exception reads
    // "Missing required properties: progress levelsYOffsetDp".
    String missing = "";
    if (this.progress == null) {
      missing += " progress";
    }
    if (this.backgroundColor == null) {
      missing += " backgroundColor";
    }
    if (this.fillColor == null) {
      missing += " fillColor";
    }
    if (this.numLevels == null) {
      missing += " numLevels";
    }
    if (this.showSegments == null) {
      missing += " showSegments";
    }
    if (this.progressBarHeightDp == null) {
      missing += " progressBarHeightDp";
    }
    if (this.progressCounterMax == null) {
      missing += " progressCounterMax";
    }
    if (this.showMysteryBoxes == null) {
      missing += " showMysteryBoxes";
    }
    if (this.levelsYOffsetDp == null) {
      missing += " levelsYOffsetDp";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Passes the builder itself. Value copies the fields out immediately, so later setter calls on
    // this builder leave the returned value unchanged.
    return new Value(this);
  }

  static final class Value extends W3EventProgressBarViewData {
    private final float progress;
    private final int backgroundColor;
    private final int fillColor;
    private final List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels;
    private final int numLevels;
    private final boolean showSegments;
    private final int progressBarHeightDp;
    private final String title;
    private final String subtext;
    private final W3EventProgressBarViewData$ProgressCounter progressCounterPosition;
    private final Bitmap progressCounterIcon;
    private final int progressCounterMax;
    private final boolean showMysteryBoxes;
    private final int levelsYOffsetDp;
    private final Integer progressBarRightMarginDp;

    /**
     * Unboxes the nine required fields, so it depends on build having rejected nulls first. A null
     * in any of them would throw NullPointerException here.
     */
    Value(EventProgressBarViewDataBuilder builder) {
      this.progress = builder.progress;
      this.backgroundColor = builder.backgroundColor;
      this.fillColor = builder.fillColor;
      this.levels = builder.levels;
      this.numLevels = builder.numLevels;
      this.showSegments = builder.showSegments;
      this.progressBarHeightDp = builder.progressBarHeightDp;
      this.title = builder.title;
      this.subtext = builder.subtext;
      this.progressCounterPosition = builder.progressCounterPosition;
      this.progressCounterIcon = builder.progressCounterIcon;
      this.progressCounterMax = builder.progressCounterMax;
      this.showMysteryBoxes = builder.showMysteryBoxes;
      this.levelsYOffsetDp = builder.levelsYOffsetDp;
      this.progressBarRightMarginDp = builder.progressBarRightMarginDp;
    }

    @Override
    public float progress() {
      return progress;
    }

    @Override
    public int backgroundColor() {
      return backgroundColor;
    }

    @Override
    public int fillColor() {
      return fillColor;
    }

    @Override
    public List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels() {
      return levels;
    }

    @Override
    public int numLevels() {
      return numLevels;
    }

    @Override
    public boolean showSegments() {
      return showSegments;
    }

    @Override
    public int progressBarHeightDp() {
      return progressBarHeightDp;
    }

    @Override
    public String title() {
      return title;
    }

    @Override
    public String subtext() {
      return subtext;
    }

    @Override
    public W3EventProgressBarViewData$ProgressCounter progressCounterPosition() {
      return progressCounterPosition;
    }

    @Override
    public Bitmap progressCounterIcon() {
      return progressCounterIcon;
    }

    @Override
    public int progressCounterMax() {
      return progressCounterMax;
    }

    @Override
    public boolean showMysteryBoxes() {
      return showMysteryBoxes;
    }

    @Override
    public int levelsYOffsetDp() {
      return levelsYOffsetDp;
    }

    @Override
    public Integer progressBarRightMarginDp() {
      return progressBarRightMarginDp;
    }

    @Override
    public W3EventProgressBarViewData$Builder toBuilder() {
      // Starts a new builder from this value's properties. Edits to that builder never reach this
      // value, because its fields are final.
      return new EventProgressBarViewDataBuilder(this);
    }

    @Override
    public String toString() {
      return "W3EventProgressBarViewData{"
          + "progress=" + progress
          + ", backgroundColor=" + backgroundColor
          + ", fillColor=" + fillColor
          + ", levels=" + levels
          + ", numLevels=" + numLevels
          + ", showSegments=" + showSegments
          + ", progressBarHeightDp=" + progressBarHeightDp
          + ", title=" + title
          + ", subtext=" + subtext
          + ", progressCounterPosition=" + progressCounterPosition
          + ", progressCounterIcon=" + progressCounterIcon
          + ", progressCounterMax=" + progressCounterMax
          + ", showMysteryBoxes=" + showMysteryBoxes
          + ", levelsYOffsetDp=" + levelsYOffsetDp
          + ", progressBarRightMarginDp=" + progressBarRightMarginDp
          + "}";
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
      // Floats compare by bit pattern, so NaN equals NaN and 0.0f differs from -0.0f, which
      // matches Float.equals and the Float hash used below. The other side is read through its
      // accessors, so any implementation with the same fifteen values counts as equal.
      return Float.floatToIntBits(progress) == Float.floatToIntBits(that.progress())
          && backgroundColor == that.backgroundColor()
          && fillColor == that.fillColor()
          && java.util.Objects.equals(levels, that.levels())
          && numLevels == that.numLevels()
          && showSegments == that.showSegments()
          && progressBarHeightDp == that.progressBarHeightDp()
          && java.util.Objects.equals(title, that.title())
          && java.util.Objects.equals(subtext, that.subtext())
          && java.util.Objects.equals(progressCounterPosition, that.progressCounterPosition())
          && java.util.Objects.equals(progressCounterIcon, that.progressCounterIcon())
          && progressCounterMax == that.progressCounterMax()
          && showMysteryBoxes == that.showMysteryBoxes()
          && levelsYOffsetDp == that.levelsYOffsetDp()
          && java.util.Objects.equals(progressBarRightMarginDp, that.progressBarRightMarginDp());
    }

    @Override
    public int hashCode() {
      // Objects.hash boxes the fifteen fields into an array and folds them as 31 times the running
      // value plus each element's hash, starting from 1 and using 0 for null. A boxed Float hashes
      // as its floatToIntBits, which keeps hashing consistent with equals.
      return java.util.Objects.hash(progress, backgroundColor, fillColor, levels, numLevels, showSegments, progressBarHeightDp, title, subtext, progressCounterPosition, progressCounterIcon, progressCounterMax, showMysteryBoxes, levelsYOffsetDp, progressBarRightMarginDp);
    }
  }
}
