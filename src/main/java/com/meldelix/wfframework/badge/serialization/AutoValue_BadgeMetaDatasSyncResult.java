/*
 * Holds one BadgeMetaDatasSyncResult$BadgeMetaData and gives BadgeMetaDatasSyncResult value
 * semantics. Two results are equal when their meta data are equal, with null matching only null.
 * The hash code follows the same field, so equal objects always hash alike.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of BadgeMetaDatasSyncResult, and compares and prints them by value.
 */
final class AutoValue_BadgeMetaDatasSyncResult extends BadgeMetaDatasSyncResult {
  private final BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData;

  AutoValue_BadgeMetaDatasSyncResult(BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData) {
    this.badgeMetaData = badgeMetaData;
  }

  @Override
  public BadgeMetaDatasSyncResult$BadgeMetaData badgeMetaData() {
    return badgeMetaData;
  }

  @Override
  public String toString() {
    return "BadgeMetaDatasSyncResult{"
        + "badgeMetaData=" + badgeMetaData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BadgeMetaDatasSyncResult is compared through its accessor, not only this class.
    if (o instanceof BadgeMetaDatasSyncResult) {
      BadgeMetaDatasSyncResult that = (BadgeMetaDatasSyncResult) o;
      return (this.badgeMetaData == null ? that.badgeMetaData() == null : this.badgeMetaData.equals(that.badgeMetaData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and is multiplied by 1000003 before the field hash is xored in, so a
    // null field gives 1000003, and a field hashing to 5 gives 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= (badgeMetaData == null) ? 0 : badgeMetaData.hashCode();
    return h;
  }
}
