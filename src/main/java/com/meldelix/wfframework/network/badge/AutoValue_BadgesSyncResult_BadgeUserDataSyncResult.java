/*
 * Holds one user badge id as an immutable field, with equals and hashCode both based on that
 * single nullable value.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of BadgesSyncResult$BadgeUserDataSyncResult, and compares and prints them by value.
 */
final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult extends BadgesSyncResult$BadgeUserDataSyncResult {
  private final String unique_id;

  AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(String unique_id) {
    this.unique_id = unique_id;
  }

  @Override
  public String unique_id() {
    return unique_id;
  }

  @Override
  public String toString() {
    return "BadgeUserDataSyncResult{"
        + "unique_id=" + unique_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BadgesSyncResult$BadgeUserDataSyncResult) {
      BadgesSyncResult$BadgeUserDataSyncResult that = (BadgesSyncResult$BadgeUserDataSyncResult) o;
      // Two nulls count as equal, and any BadgesSyncResult$BadgeUserDataSyncResult subclass with
      // the same unique_id matches.
      return (this.unique_id == null ? that.unique_id() == null : this.unique_id.equals(that.unique_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null id hashes to 0, so h stays at 1 times 1000003, which is 1000003. Otherwise that
    // product is XORed with the string's hash.
    h ^= (unique_id == null) ? 0 : unique_id.hashCode();
    return h;
  }
}
