/*
 * Collects the ten W3EventCarouselData properties through chained setters that each return this,
 * and build copies them into an immutable nested Value. The setters store the two flags and the
 * resource id in boxed fields, so build can tell an unset property (null) from false or 0. Only
 * those three are required, while the strings and the progress bar data may stay null. Value
 * compares field by field and builds its hash in field order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData;

/**
 * Value and builder implementation of W3EventCarouselData, in the form AutoValue generates.
 */
public final class W3EventCarouselDataBuilder extends W3EventCarouselData.Builder {
  /**
   * Reference properties are optional: left unset, they stay null and reach Value as null.
   */
  private String title;
  private String eventName;
  private String tagline;
  private String characterImageUrl;
  private String backgroundUrl;
  /**
   * Boxed so that null means never set; the setter autoboxes its boolean argument.
   */
  private Boolean showProgressBar;
  private String nextDate;
  private Boolean countdown;
  private W3EventProgressBarViewData progressBarData;
  /**
   * Boxed like the two flags, so a resource id of 0 still counts as set.
   */
  private Integer mysteryBoxResourceId;

  public W3EventCarouselDataBuilder() {
  }

  /**
   * Each setter overwrites any earlier value, so calling one twice keeps the last value.
   */
  @Override
  public W3EventCarouselData.Builder title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder eventName(String eventName) {
    this.eventName = eventName;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder tagline(String tagline) {
    this.tagline = tagline;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder characterImageUrl(String characterImageUrl) {
    this.characterImageUrl = characterImageUrl;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder backgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder showProgressBar(boolean showProgressBar) {
    this.showProgressBar = showProgressBar;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder nextDate(String nextDate) {
    this.nextDate = nextDate;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder countdown(boolean countdown) {
    this.countdown = countdown;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder progressBarData(W3EventProgressBarViewData progressBarData) {
    this.progressBarData = progressBarData;
    return this;
  }

  @Override
  public W3EventCarouselData.Builder mysteryBoxResourceId(int mysteryBoxResourceId) {
    this.mysteryBoxResourceId = mysteryBoxResourceId;
    return this;
  }

  @Override
  public W3EventCarouselData build() {
    // Collects the name of each unset required property, each with a leading space, so the message
    // lists all of them at once; for example, if countdown and mysteryBoxResourceId were never
    // set, the exception reads "Missing required properties: countdown mysteryBoxResourceId".
    String missing = "";
    if (this.showProgressBar == null) {
      missing += " showProgressBar";
    }
    if (this.countdown == null) {
      missing += " countdown";
    }
    if (this.mysteryBoxResourceId == null) {
      missing += " mysteryBoxResourceId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The three required values are unboxed here, which cannot throw because the checks above
    // rejected null; the builder keeps its state, so a second build returns another Value equal to
    // the first if no setter ran in between.
    return new Value(title, eventName, tagline, characterImageUrl, backgroundUrl, showProgressBar, nextDate, countdown, progressBarData, mysteryBoxResourceId);
  }

  /**
   * Fields are final and there are no setters, so a Value never changes after build; it holds the
   * same references the builder held.
   */
  static final class Value extends W3EventCarouselData {
    private final String title;
    private final String eventName;
    private final String tagline;
    private final String characterImageUrl;
    private final String backgroundUrl;
    private final boolean showProgressBar;
    private final String nextDate;
    private final boolean countdown;
    private final W3EventProgressBarViewData progressBarData;
    private final int mysteryBoxResourceId;

    Value(String title, String eventName, String tagline, String characterImageUrl, String backgroundUrl, boolean showProgressBar, String nextDate, boolean countdown, W3EventProgressBarViewData progressBarData, int mysteryBoxResourceId) {
      this.title = title;
      this.eventName = eventName;
      this.tagline = tagline;
      this.characterImageUrl = characterImageUrl;
      this.backgroundUrl = backgroundUrl;
      this.showProgressBar = showProgressBar;
      this.nextDate = nextDate;
      this.countdown = countdown;
      this.progressBarData = progressBarData;
      this.mysteryBoxResourceId = mysteryBoxResourceId;
    }

    @Override
    public String title() {
      return title;
    }

    @Override
    public String eventName() {
      return eventName;
    }

    @Override
    public String tagline() {
      return tagline;
    }

    @Override
    public String characterImageUrl() {
      return characterImageUrl;
    }

    @Override
    public String backgroundUrl() {
      return backgroundUrl;
    }

    @Override
    public boolean showProgressBar() {
      return showProgressBar;
    }

    @Override
    public String nextDate() {
      return nextDate;
    }

    @Override
    public boolean countdown() {
      return countdown;
    }

    @Override
    public W3EventProgressBarViewData progressBarData() {
      return progressBarData;
    }

    @Override
    public int mysteryBoxResourceId() {
      return mysteryBoxResourceId;
    }

    @Override
    public String toString() {
      // Lists every property in field order as name=value, with null shown as null.
      return "W3EventCarouselData{" + "title=" + title + ", " + "eventName=" + eventName + ", " + "tagline=" + tagline + ", " + "characterImageUrl=" + characterImageUrl + ", " + "backgroundUrl=" + backgroundUrl + ", " + "showProgressBar=" + showProgressBar + ", " + "nextDate=" + nextDate + ", " + "countdown=" + countdown + ", " + "progressBarData=" + progressBarData + ", " + "mysteryBoxResourceId=" + mysteryBoxResourceId + "}";
    }

    /**
     * Compares against any W3EventCarouselData through its accessors, not only another Value; the
     * strings and the progress bar data use null-safe equals, and the flags and the resource id
     * use ==.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3EventCarouselData)) {
        return false;
      }
      W3EventCarouselData that = (W3EventCarouselData) o;
      return 
  (title == null ? that.title() == null : title.equals(that.title()))        && (eventName == null ? that.eventName() == null : eventName.equals(that.eventName()))        && (tagline == null ? that.tagline() == null : tagline.equals(that.tagline()))        && (characterImageUrl == null ? that.characterImageUrl() == null : characterImageUrl.equals(that.characterImageUrl()))        && (backgroundUrl == null ? that.backgroundUrl() == null : backgroundUrl.equals(that.backgroundUrl()))        && showProgressBar == that.showProgressBar()        && (nextDate == null ? that.nextDate() == null : nextDate.equals(that.nextDate()))        && countdown == that.countdown()        && (progressBarData == null ? that.progressBarData() == null : progressBarData.equals(that.progressBarData()))        && mysteryBoxResourceId == that.mysteryBoxResourceId();
    }

    @Override
    public int hashCode() {
      // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
      // in the field's hash, with null counting as 0 and int overflow wrapping; for example, with
      // title null, h is 1 * 1000003 ^ 0 = 1000003 after the first field.
      int h = 1;
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (eventName == null) ? 0 : eventName.hashCode();
      h *= 1000003;
      h ^= (tagline == null) ? 0 : tagline.hashCode();
      h *= 1000003;
      h ^= (characterImageUrl == null) ? 0 : characterImageUrl.hashCode();
      h *= 1000003;
      h ^= (backgroundUrl == null) ? 0 : backgroundUrl.hashCode();
      h *= 1000003;
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      h ^= Boolean.valueOf(showProgressBar).hashCode();
      h *= 1000003;
      h ^= (nextDate == null) ? 0 : nextDate.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(countdown).hashCode();
      h *= 1000003;
      h ^= (progressBarData == null) ? 0 : progressBarData.hashCode();
      h *= 1000003;
      // Integer.hashCode is the value itself, so the resource id is XORed in directly.
      h ^= Integer.valueOf(mysteryBoxResourceId).hashCode();
      return h;
    }
  }
}
