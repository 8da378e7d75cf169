/*
 * Value holder for an award date, a user id, an unseen flag and a BadgeController, compared,
 * hashed and printed over all four, with toBuilder leading back to a builder.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import java.util.Date;

/**
 * Holds the properties of BadgeUserDataController, compared and printed by value.
 */
public abstract class $AutoValue_BadgeUserDataController extends BadgeUserDataController {
  private final Date dateAwardedAt;
  private final long userId;
  private final boolean isUnseen;
  private final BadgeController badgeController;

  /**
   * Stores the Date reference as given; Date is mutable, so changing it afterwards changes this
   * object's equals and hashCode results.
   */
  public $AutoValue_BadgeUserDataController(Date dateAwardedAt, long userId, boolean isUnseen, BadgeController badgeController) {
    this.dateAwardedAt = dateAwardedAt;
    this.userId = userId;
    this.isUnseen = isUnseen;
    this.badgeController = badgeController;
  }

  @Override
  public Date dateAwardedAt() {
    return dateAwardedAt;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public boolean isUnseen() {
    return isUnseen;
  }

  @Override
  public BadgeController badgeController() {
    return badgeController;
  }

  @Override
  public BadgeUserDataController.Builder toBuilder() {
    // Hands this instance to a new BadgeUserDataControllerBuilderImpl; the fields here are final
    // and cannot be reassigned by it.
    return new BadgeUserDataControllerBuilderImpl(this);
  }

  @Override
  public String toString() {
    return "BadgeUserDataController{"
        + "dateAwardedAt=" + dateAwardedAt
        + ", userId=" + userId
        + ", isUnseen=" + isUnseen
        + ", badgeController=" + badgeController
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeUserDataController) {
      BadgeUserDataController that = (BadgeUserDataController) o;
      // Date equality compares the two instants; the id and flag compare as primitives, and the
      // two reference fields use the null-safe pattern.
      return (this.dateAwardedAt == null ? that.dateAwardedAt() == null : this.dateAwardedAt.equals(that.dateAwardedAt()))
          && this.userId == that.userId()
          && this.isUnseen == that.isUnseen()
          && (this.badgeController == null ? that.badgeController() == null : this.badgeController.equals(that.badgeController()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003 ^ (dateAwardedAt == null ? 0 : dateAwardedAt.hashCode());
    h = h * 1000003 ^ (int) ((userId >>> 32) ^ userId);
    // 1231 and 1237 are the hashes Boolean uses for true and false.
    h = h * 1000003 ^ (isUnseen ? 1231 : 1237);
    h = h * 1000003 ^ (badgeController == null ? 0 : badgeController.hashCode());
    return h;
  }
}
