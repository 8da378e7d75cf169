/*
 * Gathers the four BadgeUserDataController properties through chained setters, starting either
 * empty or copied from an existing instance. build() packs them into a private Value subclass of
 * $AutoValue_BadgeUserDataController. Only userId and isUnseen are required; dateAwardedAt and
 * badgeController may stay null and pass through as null.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import java.util.Date;

/**
 * Builder of BadgeUserDataController; build() fails when a required property was never set.
 */
public final class BadgeUserDataControllerBuilderImpl extends BadgeUserDataController.Builder {
  private Date dateAwardedAt;
  /**
   * userId and isUnseen are boxed so that null marks a property never set; their primitive setters
   * can never put null back.
   */
  private Long userId;
  private Boolean isUnseen;
  private BadgeController badgeController;

  public BadgeUserDataControllerBuilderImpl() {
  }

  public BadgeUserDataControllerBuilderImpl(BadgeUserDataController source) {
    this.dateAwardedAt = source.dateAwardedAt();
    this.userId = source.userId();
    this.isUnseen = source.isUnseen();
    this.badgeController = source.badgeController();
  }

  @Override
  public BadgeUserDataController.Builder dateAwardedAt(Date dateAwardedAt) {
    this.dateAwardedAt = dateAwardedAt;
    return this;
  }

  @Override
  public BadgeUserDataController.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public BadgeUserDataController.Builder isUnseen(boolean isUnseen) {
    this.isUnseen = isUnseen;
    return this;
  }

  @Override
  public BadgeUserDataController.Builder badgeController(BadgeController badgeController) {
    this.badgeController = badgeController;
    return this;
  }

  @Override
  public BadgeUserDataController build() {
    // Only the two required fields are checked; if both are unset the exception reads "Missing
    // required properties: userId isUnseen".
    String missing = "";
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.isUnseen == null) {
      missing += " isUnseen";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing userId and isUnseen here cannot meet null, because the check above has already
    // thrown in that case.
    return new Value(this.dateAwardedAt, this.userId, this.isUnseen, this.badgeController);
  }

  private static final class Value extends $AutoValue_BadgeUserDataController {
    Value(Date dateAwardedAt, long userId, boolean isUnseen, BadgeController badgeController) {
      super(dateAwardedAt, userId, isUnseen, badgeController);
    }
  }
}
