/*
 * Collects nine W3EventCarouselData properties through chained setters and copies them into an
 * immutable nested Value in build. Only countdown and showProgressBar are required; they are kept
 * as boxed Booleans so that null marks an unset flag. The six strings and the progress bar data
 * may stay null. Value compares field by field and hashes in its own field order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.W3EventCarouselData$Builder;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

/**
 * Value and builder implementation of W3EventCarouselData, in the form AutoValue generates.
 */
public final class W3EventCarouselDataBuilderImpl extends W3EventCarouselData$Builder {
  /**
   * Optional properties: an unset one stays null and is passed to Value unchanged.
   */
  private String eventName;
  private String backgroundUrl;
  private String characterImageUrl;
  private String title;
  private String tagline;
  private String nextDate;
  /**
   * Boxed so build can tell a flag that was never set (null) from one set to false.
   */
  private Boolean countdown;
  private Boolean showProgressBar;
  private W3EventProgressBarViewData progressBarData;

  public W3EventCarouselDataBuilderImpl() {
  }

  /**
   * Each setter overwrites any earlier value and returns this for chaining, so calling one twice
   * keeps the last value.
   */
  @Override
  public W3EventCarouselData$Builder eventName(String eventName) {
    this.eventName = eventName;
    return this;
  }

  @Override
  public W3EventCarouselData$Builder backgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
    return this;
  }

  @Override
  public W3EventCarouselData$Builder characterImageUrl(String characterImageUrl) {
    this.characterImageUrl = characterImageUrl;
    return this;
  }

  @Override
  public W3EventCarouselData$Builder title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public W3EventCarouselData$Builder tagline(String tagline) {
    this.tagline = tagline;
    return this;
  }

  @Override
  public W3EventCarouselData$Builder nextDate(String nextDate) {
    this.nextDate = nextDate;
    return this;
  }

  @Override
  public W3EventCarouselData$Builder countdown(boolean countdown) {
    this.countdown = countdown;
    return this;
  }

  @Override
  public W3EventCarouselData$Builder showProgressBar(boolean showProgressBar) {
    this.showProgressBar = showProgressBar;
    return this;
  }

  @Override
  public W3EventCarouselData$Builder progressBarData(W3EventProgressBarViewData progressBarData) {
    this.progressBarData = progressBarData;
    return this;
  }

  @Override
  public W3EventCarouselData build() {
    // Checks countdown before showProgressBar, so with neither set the message reads "Missing
    // required properties: countdown showProgressBar", each name carrying a leading space.
    String missing = "";
    if (this.countdown == null) {
      missing += " countdown";
    }
    if (this.showProgressBar == null) {
      missing += " showProgressBar";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Arguments must stay in the Value constructor's order, starting with eventName; the two flags
    // are unboxed here, which cannot throw after the checks above.
    return new Value(eventName, backgroundUrl, characterImageUrl, title, tagline, nextDate, countdown, showProgressBar, progressBarData);
  }

  /**
   * Final fields with accessors only, so a Value cannot change after build, and the builder can go
   * on being used and built again.
   */
  static final class Value extends W3EventCarouselData {
    private final String eventName;
    private final String backgroundUrl;
    private final String characterImageUrl;
    private final String title;
    private final String tagline;
    private final String nextDate;
    private final boolean countdown;
    private final boolean showProgressBar;
    private final W3EventProgressBarViewData progressBarData;

    Value(String eventName, String backgroundUrl, String characterImageUrl, String title, String tagline, String nextDate, boolean countdown, boolean showProgressBar, W3EventProgressBarViewData progressBarData) {
      this.eventName = eventName;
      this.backgroundUrl = backgroundUrl;
      this.characterImageUrl = characterImageUrl;
      this.title = title;
      this.tagline = tagline;
      this.nextDate = nextDate;
      this.countdown = countdown;
      this.showProgressBar = showProgressBar;
      this.progressBarData = progressBarData;
    }

    @Override
    public String eventName() {
      return eventName;
    }

    @Override
    public String backgroundUrl() {
      return backgroundUrl;
    }

    @Override
    public String characterImageUrl() {
      return characterImageUrl;
    }

    @Override
    public String title() {
      return title;
    }

    @Override
    public String tagline() {
      return tagline;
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
    public boolean showProgressBar() {
      return showProgressBar;
    }

    @Override
    public W3EventProgressBarViewData progressBarData() {
      return progressBarData;
    }

    @Override
    public String toString() {
      // Prints each property as name=value in field order, with null shown as null.
      return "W3EventCarouselData{" + "eventName=" + eventName + ", " + "backgroundUrl=" + backgroundUrl + ", " + "characterImageUrl=" + characterImageUrl + ", " + "title=" + title + ", " + "tagline=" + tagline + ", " + "nextDate=" + nextDate + ", " + "countdown=" + countdown + ", " + "showProgressBar=" + showProgressBar + ", " + "progressBarData=" + progressBarData + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3EventCarouselData)) {
        return false;
      }
      W3EventCarouselData that = (W3EventCarouselData) o;
      // Accepts any W3EventCarouselData and reads the other side through its accessors; the six
      // strings and the progress bar data are compared null-safely and the two flags with ==.
      return 
  (eventName == null ? that.eventName() == null : eventName.equals(that.eventName()))        && (backgroundUrl == null ? that.backgroundUrl() == null : backgroundUrl.equals(that.backgroundUrl()))        && (characterImageUrl == null ? that.characterImageUrl() == null : characterImageUrl.equals(that.characterImageUrl()))        && (title == null ? that.title() == null : title.equals(that.title()))        && (tagline == null ? that.tagline() == null : tagline.equals(that.tagline()))        && (nextDate == null ? that.nextDate() == null : nextDate.equals(that.nextDate()))        && countdown == that.countdown()        && showProgressBar == that.showProgressBar()        && (progressBarData == null ? that.progressBarData() == null : progressBarData.equals(that.progressBarData()));
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and then XORs in the next field's hash, with null as 0 and the
      // booleans as 1231 for true or 1237 for false; for example, eventName null gives h = 1000003
      // after the first step, and countdown true later XORs in 1231.
      int h = 1;
      h *= 1000003;
      h ^= (eventName == null) ? 0 : eventName.hashCode();
      h *= 1000003;
      h ^= (backgroundUrl == null) ? 0 : backgroundUrl.hashCode();
      h *= 1000003;
      h ^= (characterImageUrl == null) ? 0 : characterImageUrl.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (tagline == null) ? 0 : tagline.hashCode();
      h *= 1000003;
      h ^= (nextDate == null) ? 0 : nextDate.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(countdown).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(showProgressBar).hashCode();
      h *= 1000003;
      h ^= (progressBarData == null) ? 0 : progressBarData.hashCode();
      return h;
    }
  }
}
