/*
 * Holds a user's badge list and badge count, and gives BadgeMetaDatasSyncResult$BadgeMetaData
 * value semantics. Equality compares the list by equals, with null matching only null, and the
 * count exactly. The hash code is built from the same two fields, so equal objects always hash
 * alike.
 */
package com.meldelix.wfframework.badge.serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.badge.BadgesSyncResult$BadgeSyncResult;
import java.util.List;

/**
 * Value implementation of BadgeMetaDatasSyncResult$BadgeMetaData, and compares and prints them by value.
 */
final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData extends BadgeMetaDatasSyncResult$BadgeMetaData {
  /**
   * Kept as given, so changes made to the list elsewhere show here and alter equals and hashCode.
   */
  private final List<BadgesSyncResult$BadgeSyncResult> badges;
  private final int num_badges;

  AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(List<BadgesSyncResult$BadgeSyncResult> badges, int num_badges) {
    this.badges = badges;
    this.num_badges = num_badges;
  }

  @Override
  public List<BadgesSyncResult$BadgeSyncResult> badges() {
    return badges;
  }

  @Override
  public int num_badges() {
    return num_badges;
  }

  @Override
  public String toString() {
    return "BadgeMetaData{"
        + "badges=" + badges
        + ", num_badges=" + num_badges
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any BadgeMetaDatasSyncResult$BadgeMetaData through its accessors, not only
    // instances of this class.
    if (o instanceof BadgeMetaDatasSyncResult$BadgeMetaData) {
      BadgeMetaDatasSyncResult$BadgeMetaData that = (BadgeMetaDatasSyncResult$BadgeMetaData) o;
      return (this.badges == null ? that.badges() == null : this.badges.equals(that.badges()))
          && this.num_badges == that.num_badges();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field folds in as h = (h * 1000003) ^ fieldHash, using wrapping int arithmetic, with a
    // null list counting as 0 and the count used as its own hash.
    int h = 1;
    h *= 1000003;
    h ^= (badges == null) ? 0 : badges.hashCode();
    h *= 1000003;
    h ^= num_badges;
    return h;
  }
}
