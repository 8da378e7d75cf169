/*
 * Holds the content of one comms channel cell. It includes ids, header and body texts, image names
 * with a base image URL, call-to-action text, link and type, a start and end date, and flags for
 * payer and non-payer audiences. featureId, templateId and baseImageUrl are checked for null at
 * construction, while every other reference field may be null. equals, hashCode and toString cover
 * all seventeen fields in the same order, so two cells built from the same values are equal and
 * hash alike.
 */
package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;

import com.meldelix.wwf3.commschannel.ui.W3CommsChannelCellData;

/**
 * Holds the properties of W3CommsChannelCellData, compared and printed by value. The type adapter
 * hands null dates through, so both dates may be null here.
 */
public abstract class $AutoValue_W3CommsChannelCellData extends W3CommsChannelCellData {
  private final String featureId;
  private final String templateId;
  private final String headerLeft;
  private final String headerRight;
  private final String titleText;
  private final String subtitleText;
  private final String baseImageUrl;
  private final String leftImage;
  private final String rightImage;
  private final String backgroundImage;
  private final String ctaText;
  private final String ctaLink;
  private final String ctaType;
  /**
   * Boxed Long, so the date may be null. Unboxing a null value into a long throws
   * NullPointerException.
   */
  private final Long startDate;
  private final Long endDate;
  /**
   * The two audience flags are independent of each other: both, one or neither may be true.
   */
  private final boolean shouldShowForPayers;
  private final boolean shouldShowForFree;

  public $AutoValue_W3CommsChannelCellData(
      String featureId,
      String templateId,
      String headerLeft,
      String headerRight,
      String titleText,
      String subtitleText,
      String baseImageUrl,
      String leftImage,
      String rightImage,
      String backgroundImage,
      String ctaText,
      String ctaLink,
      String ctaType,
      Long startDate,
      Long endDate,
      boolean shouldShowForPayers,
      boolean shouldShowForFree) {
    // Checks run in parameter order, and each assignment follows its check. A null featureId
    // therefore fails before templateId is looked at, and the exception message names that first
    // missing field.
    if (featureId == null) {
      throw new NullPointerException("Null featureId");
    }
    this.featureId = featureId;
    if (templateId == null) {
      throw new NullPointerException("Null templateId");
    }
    this.templateId = templateId;
    // Header, title and subtitle texts are optional and stored as given, null included.
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    // A null baseImageUrl throws even when the left, right and background image names are all
    // present.
    if (baseImageUrl == null) {
      throw new NullPointerException("Null baseImageUrl");
    }
    this.baseImageUrl = baseImageUrl;
    // Image names, background and call-to-action fields are stored without checks and may be null.
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.backgroundImage = backgroundImage;
    this.ctaText = ctaText;
    this.ctaLink = ctaLink;
    this.ctaType = ctaType;
    this.startDate = startDate;
    this.endDate = endDate;
    this.shouldShowForPayers = shouldShowForPayers;
    this.shouldShowForFree = shouldShowForFree;
  }

  @Override
  public String featureId() {
    return featureId;
  }

  @Override
  public String templateId() {
    return templateId;
  }

  /**
   * May return null, so callers must handle a missing left header.
   */
  @Override
  public @Nullable String headerLeft() {
    return headerLeft;
  }

  @Override
  public @Nullable String headerRight() {
    return headerRight;
  }

  @Override
  public @Nullable String titleText() {
    return titleText;
  }

  @Override
  public @Nullable String subtitleText() {
    return subtitleText;
  }

  @Override
  public String baseImageUrl() {
    return baseImageUrl;
  }

  @Override
  public @Nullable String leftImage() {
    return leftImage;
  }

  @Override
  public @Nullable String rightImage() {
    return rightImage;
  }

  @Override
  public @Nullable String backgroundImage() {
    return backgroundImage;
  }

  @Override
  public @Nullable String ctaText() {
    return ctaText;
  }

  @Override
  public @Nullable String ctaLink() {
    return ctaLink;
  }

  @Override
  public @Nullable String ctaType() {
    return ctaType;
  }

  /**
   * Returns null when no start date was given, since the constructor accepts null here.
   */
  @Override
  public Long startDate() {
    return startDate;
  }

  /**
   * Returns null when no end date was given. Nothing in this class orders it relative to
   * startDate.
   */
  @Override
  public Long endDate() {
    return endDate;
  }

  @Override
  public boolean shouldShowForPayers() {
    return shouldShowForPayers;
  }

  @Override
  public boolean shouldShowForFree() {
    return shouldShowForFree;
  }

  @Override
  public String toString() {
    return "W3CommsChannelCellData{"
        + "featureId=" + featureId
        + ", templateId=" + templateId
        + ", headerLeft=" + headerLeft
        + ", headerRight=" + headerRight
        + ", titleText=" + titleText
        + ", subtitleText=" + subtitleText
        + ", baseImageUrl=" + baseImageUrl
        + ", leftImage=" + leftImage
        + ", rightImage=" + rightImage
        + ", backgroundImage=" + backgroundImage
        + ", ctaText=" + ctaText
        + ", ctaLink=" + ctaLink
        + ", ctaType=" + ctaType
        + ", startDate=" + startDate
        + ", endDate=" + endDate
        + ", shouldShowForPayers=" + shouldShowForPayers
        + ", shouldShowForFree=" + shouldShowForFree
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof W3CommsChannelCellData) {
      W3CommsChannelCellData that = (W3CommsChannelCellData) o;
      // The three required strings are compared with equals directly, because the constructor
      // rejected null for them. Optional strings and both dates use the null-aware form, and the
      // dates compare by numeric value through Long.equals.
      return this.featureId.equals(that.featureId())
          && this.templateId.equals(that.templateId())
          && (this.headerLeft == null ? that.headerLeft() == null : this.headerLeft.equals(that.headerLeft()))
          && (this.headerRight == null ? that.headerRight() == null : this.headerRight.equals(that.headerRight()))
          && (this.titleText == null ? that.titleText() == null : this.titleText.equals(that.titleText()))
          && (this.subtitleText == null ? that.subtitleText() == null : this.subtitleText.equals(that.subtitleText()))
          && this.baseImageUrl.equals(that.baseImageUrl())
          && (this.leftImage == null ? that.leftImage() == null : this.leftImage.equals(that.leftImage()))
          && (this.rightImage == null ? that.rightImage() == null : this.rightImage.equals(that.rightImage()))
          && (this.backgroundImage == null ? that.backgroundImage() == null : this.backgroundImage.equals(that.backgroundImage()))
          && (this.ctaText == null ? that.ctaText() == null : this.ctaText.equals(that.ctaText()))
          && (this.ctaLink == null ? that.ctaLink() == null : this.ctaLink.equals(that.ctaLink()))
          && (this.ctaType == null ? that.ctaType() == null : this.ctaType.equals(that.ctaType()))
          && (this.startDate == null ? that.startDate() == null : this.startDate.equals(that.startDate()))
          && (this.endDate == null ? that.endDate() == null : this.endDate.equals(that.endDate()))
          && this.shouldShowForPayers == that.shouldShowForPayers()
          && this.shouldShowForFree == that.shouldShowForFree();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field multiplies the running value by 1000003 and XORs in its hash. Null optional
    // fields add 0, so a cell with only the required fields set hashes from those three strings
    // and the two flags.
    int h = 1;
    h *= 1000003;
    h ^= featureId.hashCode();
    h *= 1000003;
    h ^= templateId.hashCode();
    h *= 1000003;
    h ^= (headerLeft == null) ? 0 : headerLeft.hashCode();
    h *= 1000003;
    h ^= (headerRight == null) ? 0 : headerRight.hashCode();
    h *= 1000003;
    h ^= (titleText == null) ? 0 : titleText.hashCode();
    h *= 1000003;
    h ^= (subtitleText == null) ? 0 : subtitleText.hashCode();
    h *= 1000003;
    h ^= baseImageUrl.hashCode();
    h *= 1000003;
    h ^= (leftImage == null) ? 0 : leftImage.hashCode();
    h *= 1000003;
    h ^= (rightImage == null) ? 0 : rightImage.hashCode();
    h *= 1000003;
    h ^= (backgroundImage == null) ? 0 : backgroundImage.hashCode();
    h *= 1000003;
    h ^= (ctaText == null) ? 0 : ctaText.hashCode();
    h *= 1000003;
    h ^= (ctaLink == null) ? 0 : ctaLink.hashCode();
    h *= 1000003;
    h ^= (ctaType == null) ? 0 : ctaType.hashCode();
    h *= 1000003;
    // Long.hashCode folds the high and low halves of the date, and a null date contributes 0.
    h ^= (startDate == null) ? 0 : startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : endDate.hashCode();
    h *= 1000003;
    // true adds 1231 and false adds 1237, the same values Boolean.hashCode uses.
    h ^= shouldShowForPayers ? 1231 : 1237;
    h *= 1000003;
    h ^= shouldShowForFree ? 1231 : 1237;
    return h;
  }
}
