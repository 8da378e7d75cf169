/*
 * Holds one synced badge as six immutable fields, set once by the package-private constructor and
 * returned unchanged by the accessors. equals and hashCode both cover all six fields, so two
 * instances that compare equal also hash alike, and instances can serve as map keys or set
 * members.
 */
package com.meldelix.wfframework.network.badge;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of BadgesSyncResult$BadgeSyncResult, and compares and prints them by value.
 */
final class AutoValue_BadgesSyncResult_BadgeSyncResult extends BadgesSyncResult$BadgeSyncResult {
  private final long id;
  private final String type;
  private final String name;
  private final String image_name;
  private final String custom_attributes;
  private final BadgesSyncResult$BadgeUserDataSyncResult user_data;

  /**
   * Stores each argument without null checks, so any of the five reference fields may be null;
   * equals and hashCode below handle that case.
   */
  AutoValue_BadgesSyncResult_BadgeSyncResult(long id, String type, String name, String image_name, String custom_attributes, BadgesSyncResult$BadgeUserDataSyncResult user_data) {
    this.id = id;
    this.type = type;
    this.name = name;
    this.image_name = image_name;
    this.custom_attributes = custom_attributes;
    this.user_data = user_data;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String image_name() {
    return image_name;
  }

  @Override
  public String custom_attributes() {
    return custom_attributes;
  }

  @Override
  public BadgesSyncResult$BadgeUserDataSyncResult user_data() {
    return user_data;
  }

  @Override
  public String toString() {
    return "BadgeSyncResult{"
        + "id=" + id
        + ", type=" + type
        + ", name=" + name
        + ", image_name=" + image_name
        + ", custom_attributes=" + custom_attributes
        + ", user_data=" + user_data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any BadgesSyncResult$BadgeSyncResult, reading it through its accessors, so an
    // instance of another subclass with the same values compares equal.
    if (o instanceof BadgesSyncResult$BadgeSyncResult) {
      BadgesSyncResult$BadgeSyncResult that = (BadgesSyncResult$BadgeSyncResult) o;
      // id is compared with ==. Each reference field counts two nulls as equal and otherwise
      // defers to that field's equals, so user_data is compared by its own value equality.
      return this.id == that.id()
          && (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.image_name == null ? that.image_name() == null : this.image_name.equals(that.image_name()))
          && (this.custom_attributes == null ? that.custom_attributes() == null : this.custom_attributes.equals(that.custom_attributes()))
          && (this.user_data == null ? that.user_data() == null : this.user_data.equals(that.user_data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves. Example: id 5 folds to
    // 5, and h goes from 1 times 1000003 to 1000003 XOR 5, which is 1000006.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (image_name == null) ? 0 : image_name.hashCode();
    h *= 1000003;
    h ^= (custom_attributes == null) ? 0 : custom_attributes.hashCode();
    h *= 1000003;
    h ^= (user_data == null) ? 0 : user_data.hashCode();
    return h;
  }
}
