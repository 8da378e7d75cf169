/*
 * Value holder for a badge count and a user id, with equality and hashing over both fields.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeMetaDataController;

/**
 * Holds the properties of BadgeMetaDataController, compared and printed by value.
 */
public abstract class $AutoValue_BadgeMetaDataController extends BadgeMetaDataController {
  private final int numBadges;
  private final long userId;

  public $AutoValue_BadgeMetaDataController(int numBadges, long userId) {
    this.numBadges = numBadges;
    this.userId = userId;
  }

  @Override
  public int numBadges() {
    return numBadges;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String toString() {
    return "BadgeMetaDataController{"
        + "numBadges=" + numBadges
        + ", userId=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgeMetaDataController) {
      BadgeMetaDataController that = (BadgeMetaDataController) o;
      // Compares the primitives directly against any BadgeMetaDataController's accessors, so no
      // null handling is needed.
      return this.numBadges == that.numBadges()
          && this.userId == that.userId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003 ^ numBadges;
    // Folds the 64-bit id into 32 bits the way Long.hashCode does: for userId 4294967296 (1 <<
    // 32), the high half 1 XOR the value gives 4294967297, which casts to 1.
    h = h * 1000003 ^ (int) ((userId >>> 32) ^ userId);
    return h;
  }
}
