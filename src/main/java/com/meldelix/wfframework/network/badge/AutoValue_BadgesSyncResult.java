/*
 * Holds the badge list and gives BadgesSyncResult its value semantics: equality, hash and text are
 * all built from that one field.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Value implementation of BadgesSyncResult, and compares and prints them by value.
 */
final class AutoValue_BadgesSyncResult extends BadgesSyncResult {
  private final List<BadgesSyncResult$BadgeSyncResult> badges;

  AutoValue_BadgesSyncResult(List<BadgesSyncResult$BadgeSyncResult> badges) {
    this.badges = badges;
  }

  @Override
  public List<BadgesSyncResult$BadgeSyncResult> badges() {
    return badges;
  }

  @Override
  public String toString() {
    return "BadgesSyncResult{"
        + "badges=" + badges
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BadgesSyncResult compares equal when badges() gives an equal list, or when both lists
    // are null.
    if (o instanceof BadgesSyncResult) {
      BadgesSyncResult that = (BadgesSyncResult) o;
      return (this.badges == null ? that.badges() == null : this.badges.equals(that.badges()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list hashes as 1 × 1000003 = 1000003; otherwise that number is XORed with the list's
    // hash.
    h ^= (badges == null) ? 0 : badges.hashCode();
    return h;
  }
}
