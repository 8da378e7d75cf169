/*
 * Builds an immutable banner view model from five String properties set through chained setters.
 * None of the properties is required, so build() always succeeds and copies whatever was set,
 * nulls included, into a new Value. Value returns the five strings and bases toString, equals and
 * hashCode on all of them. Calling build() again on the same builder yields another Value with the
 * builder's current contents.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesBannerCellViewModel;

/**
 * Value and builder implementation of W3SoloSeriesBannerCellViewModel, in the form AutoValue generates.
 */
public final class W3SoloSeriesBannerCellViewModelBuilderImpl extends W3SoloSeriesBannerCellViewModel.Builder {
  /**
   * Plain String fields; null simply means the setter was not called, and build() accepts that.
   */
  private String eventName;
  private String comingSoon;
  private String date;
  private String characterUrl;
  private String backgroundUrl;

  public W3SoloSeriesBannerCellViewModelBuilderImpl() {
  }

  @Override
  public W3SoloSeriesBannerCellViewModel.Builder eventName(String eventName) {
    // Each setter stores its argument as given, overwriting any earlier call, and returns this for
    // chaining.
    this.eventName = eventName;
    return this;
  }

  @Override
  public W3SoloSeriesBannerCellViewModel.Builder comingSoon(String comingSoon) {
    this.comingSoon = comingSoon;
    return this;
  }

  @Override
  public W3SoloSeriesBannerCellViewModel.Builder date(String date) {
    this.date = date;
    return this;
  }

  @Override
  public W3SoloSeriesBannerCellViewModel.Builder characterUrl(String characterUrl) {
    this.characterUrl = characterUrl;
    return this;
  }

  @Override
  public W3SoloSeriesBannerCellViewModel.Builder backgroundUrl(String backgroundUrl) {
    this.backgroundUrl = backgroundUrl;
    return this;
  }

  @Override
  public W3SoloSeriesBannerCellViewModel build() {
    // No required-property check is made here, unlike the other builders: an empty builder
    // produces a Value whose five fields are all null.
    return new Value(eventName, comingSoon, date, characterUrl, backgroundUrl);
  }

  /**
   * Immutable snapshot of the five strings, set once through the constructor in eventName,
   * comingSoon, date, characterUrl, backgroundUrl order.
   */
  static final class Value extends W3SoloSeriesBannerCellViewModel {
    private final String eventName;
    private final String comingSoon;
    private final String date;
    private final String characterUrl;
    private final String backgroundUrl;

    Value(String eventName, String comingSoon, String date, String characterUrl, String backgroundUrl) {
      this.eventName = eventName;
      this.comingSoon = comingSoon;
      this.date = date;
      this.characterUrl = characterUrl;
      this.backgroundUrl = backgroundUrl;
    }

    @Override
    public String eventName() {
      return eventName;
    }

    @Override
    public String comingSoon() {
      return comingSoon;
    }

    @Override
    public String date() {
      return date;
    }

    @Override
    public String characterUrl() {
      return characterUrl;
    }

    @Override
    public String backgroundUrl() {
      return backgroundUrl;
    }

    @Override
    public String toString() {
      // A null field prints as "null" through String concatenation.
      return "W3SoloSeriesBannerCellViewModel{" + "eventName=" + eventName + ", " + "comingSoon=" + comingSoon + ", " + "date=" + date + ", " + "characterUrl=" + characterUrl + ", " + "backgroundUrl=" + backgroundUrl + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof W3SoloSeriesBannerCellViewModel)) {
        return false;
      }
      W3SoloSeriesBannerCellViewModel that = (W3SoloSeriesBannerCellViewModel) o;
      // Works with any W3SoloSeriesBannerCellViewModel through its accessors. Each field matches
      // when both sides are null or when String.equals holds.
      return 
  (eventName == null ? that.eventName() == null : eventName.equals(that.eventName()))        && (comingSoon == null ? that.comingSoon() == null : comingSoon.equals(that.comingSoon()))        && (date == null ? that.date() == null : date.equals(that.date()))        && (characterUrl == null ? that.characterUrl() == null : characterUrl.equals(that.characterUrl()))        && (backgroundUrl == null ? that.backgroundUrl() == null : backgroundUrl.equals(that.backgroundUrl()));
    }

    @Override
    public int hashCode() {
      // Starts at 1, then multiplies by 1000003 and XORs in each field's String hash, or 0 for
      // null, in declaration order. A Value with all fields null therefore hashes from 1
      // multiplied by 1000003 five times, wrapping as int.
      int h = 1;
      h *= 1000003;
      h ^= (eventName == null) ? 0 : eventName.hashCode();
      h *= 1000003;
      h ^= (comingSoon == null) ? 0 : comingSoon.hashCode();
      h *= 1000003;
      h ^= (date == null) ? 0 : date.hashCode();
      h *= 1000003;
      h ^= (characterUrl == null) ? 0 : characterUrl.hashCode();
      h *= 1000003;
      h ^= (backgroundUrl == null) ? 0 : backgroundUrl.hashCode();
      return h;
    }
  }
}
