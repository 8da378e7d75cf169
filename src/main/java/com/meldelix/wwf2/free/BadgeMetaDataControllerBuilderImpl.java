/*
 * Collects numBadges and userId through chained setters, starting either empty or copied from an
 * existing controller. build() then checks that both were set and wraps them in a private Value
 * subclass of $AutoValue_BadgeMetaDataController.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeMetaDataController;

/**
 * Builder of BadgeMetaDataController; build() fails when a required property was never set.
 */
public final class BadgeMetaDataControllerBuilderImpl extends BadgeMetaDataController.Builder {
  /**
   * Boxed so that null can mean never set; build() relies on this to report missing properties.
   */
  private Integer numBadges;
  private Long userId;

  public BadgeMetaDataControllerBuilderImpl() {
  }

  public BadgeMetaDataControllerBuilderImpl(BadgeMetaDataController source) {
    this.numBadges = source.numBadges();
    this.userId = source.userId();
  }

  @Override
  public BadgeMetaDataController.Builder numBadges(int numBadges) {
    this.numBadges = numBadges;
    return this;
  }

  @Override
  public BadgeMetaDataController.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public BadgeMetaDataController build() {
    // Each unset property's name is appended with a leading space, so with neither set the message
    // reads "Missing required properties: numBadges userId".
    String missing = "";
    if (this.numBadges == null) {
      missing += " numBadges";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new Value(this.numBadges, this.userId);
  }

  private static final class Value extends $AutoValue_BadgeMetaDataController {
    Value(int numBadges, long userId) {
      super(numBadges, userId);
    }
  }
}
