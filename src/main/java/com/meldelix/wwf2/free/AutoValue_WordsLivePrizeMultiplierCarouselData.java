/*
 * Holds a carousel entry's title, timeLeft, multiplier, styled description, showProgressBar flag,
 * progress amount and progressBarText as an immutable value. The nested Builder collects them, and
 * build requires the flag and the progress amount to have been set; the text properties may stay
 * null. equals, hashCode and toString cover every property.
 */
package com.meldelix.wwf2.free;

import android.text.Spannable;
import com.meldelix.wwf3.wordslive.ui.WordsLivePrizeMultiplierCarouselData;

/**
 * Value and builder implementation of WordsLivePrizeMultiplierCarouselData, in the form AutoValue generates.
 */
public final class AutoValue_WordsLivePrizeMultiplierCarouselData extends WordsLivePrizeMultiplierCarouselData {
  private final String title;
  private final String timeLeft;
  private final String multiplier;
  private final Spannable description;
  private final boolean showProgressBar;
  /**
   * Any float is stored, including NaN, negative values and values above 1; nothing here limits
   * the range.
   */
  private final float progress;
  private final String progressBarText;

  /**
   * Package-private; code outside this package obtains instances from Builder.build.
   */
  AutoValue_WordsLivePrizeMultiplierCarouselData(String title, String timeLeft, String multiplier, Spannable description, boolean showProgressBar, float progress, String progressBarText) {
    this.title = title;
    this.timeLeft = timeLeft;
    this.multiplier = multiplier;
    this.description = description;
    this.showProgressBar = showProgressBar;
    this.progress = progress;
    this.progressBarText = progressBarText;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String timeLeft() {
    return timeLeft;
  }

  @Override
  public String multiplier() {
    return multiplier;
  }

  @Override
  public Spannable description() {
    return description;
  }

  @Override
  public boolean showProgressBar() {
    return showProgressBar;
  }

  @Override
  public float progress() {
    return progress;
  }

  @Override
  public String progressBarText() {
    return progressBarText;
  }

  @Override
  public String toString() {
    return "WordsLivePrizeMultiplierCarouselData{" + "title=" + title + ", " + "timeLeft=" + timeLeft + ", " + "multiplier=" + multiplier + ", " + "description=" + description + ", " + "showProgressBar=" + showProgressBar + ", " + "progress=" + progress + ", " + "progressBarText=" + progressBarText + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WordsLivePrizeMultiplierCarouselData)) {
      return false;
    }
    WordsLivePrizeMultiplierCarouselData that = (WordsLivePrizeMultiplierCarouselData) o;
    // progress is compared by its bit pattern rather than with ==, so NaN equals NaN and 0.0f
    // differs from -0.0f, which keeps equals consistent with the Float hash in hashCode. The other
    // properties compare null-safely or with ==.
    return 
(title == null ? that.title() == null : title.equals(that.title()))        && (timeLeft == null ? that.timeLeft() == null : timeLeft.equals(that.timeLeft()))        && (multiplier == null ? that.multiplier() == null : multiplier.equals(that.multiplier()))        && (description == null ? that.description() == null : description.equals(that.description()))        && showProgressBar == that.showProgressBar()        && Float.floatToIntBits(progress) == Float.floatToIntBits(that.progress())        && (progressBarText == null ? that.progressBarText() == null : progressBarText.equals(that.progressBarText()));
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (timeLeft == null) ? 0 : timeLeft.hashCode();
    h *= 1000003;
    h ^= (multiplier == null) ? 0 : multiplier.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    // Boolean.hashCode gives 1231 for true and 1237 for false.
    h ^= Boolean.valueOf(showProgressBar).hashCode();
    h *= 1000003;
    // Float.hashCode is floatToIntBits of the value, the same bit pattern equals compares, so 0.0f
    // and -0.0f give different hashes just as they compare unequal.
    h ^= Float.valueOf(progress).hashCode();
    h *= 1000003;
    h ^= (progressBarText == null) ? 0 : progressBarText.hashCode();
    return h;
  }

  public static final class Builder extends WordsLivePrizeMultiplierCarouselData.Builder {
    private String title;
    private String timeLeft;
    private String multiplier;
    private Spannable description;
    /**
     * These two are boxed so that null marks a property never set, and build rejects that state
     * for both.
     */
    private Boolean showProgressBar;
    private Float progress;
    private String progressBarText;

    public Builder() {
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData.Builder timeLeft(String timeLeft) {
      this.timeLeft = timeLeft;
      return this;
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData.Builder multiplier(String multiplier) {
      this.multiplier = multiplier;
      return this;
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData.Builder description(Spannable description) {
      this.description = description;
      return this;
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData.Builder showProgressBar(boolean showProgressBar) {
      this.showProgressBar = showProgressBar;
      return this;
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData.Builder progress(float progress) {
      this.progress = progress;
      return this;
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData.Builder progressBarText(String progressBarText) {
      this.progressBarText = progressBarText;
      return this;
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData build() {
      // Gathers the name of each unset required property before throwing, so one message lists all
      // gaps; with neither set, it reads "Missing required properties: showProgressBar progress".
      String missing = "";
      if (this.showProgressBar == null) {
        missing += " showProgressBar";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both boxed fields are non-null here, so unboxing them for the constructor cannot fail; the
      // Builder stays usable, and each build returns a new object.
      return new AutoValue_WordsLivePrizeMultiplierCarouselData(title, timeLeft, multiplier, description, showProgressBar, progress, progressBarText);
    }
  }
}
