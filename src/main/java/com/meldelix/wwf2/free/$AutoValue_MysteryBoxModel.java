/*
 * Value holder for a mystery box record: a server id, a package id, two taxonomy strings, a
 * collected flag and title and subtitle override strings, compared, hashed and printed over all
 * seven fields. toBuilder hands the instance to a MysteryBoxModelBuilderImpl.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.mysterybox.data.MysteryBoxModel;

/**
 * Holds the properties of MysteryBoxModel, compared and printed by value.
 */
public abstract class $AutoValue_MysteryBoxModel extends MysteryBoxModel {
  private final long serverId;
  private final String packageId;
  private final String taxonomyClazz;
  private final String taxonomyGenus;
  /**
   * A primitive boolean, so unlike the String fields it is never null, and equals compares it with
   * ==.
   */
  private final boolean isCollected;
  private final String titleOverride;
  private final String subtitleOverride;

  /**
   * Stores each argument as given; nothing is checked, so every String field may be null or empty.
   */
  public $AutoValue_MysteryBoxModel(long serverId, String packageId, String taxonomyClazz, String taxonomyGenus, boolean isCollected, String titleOverride, String subtitleOverride) {
    this.serverId = serverId;
    this.packageId = packageId;
    this.taxonomyClazz = taxonomyClazz;
    this.taxonomyGenus = taxonomyGenus;
    this.isCollected = isCollected;
    this.titleOverride = titleOverride;
    this.subtitleOverride = subtitleOverride;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public String packageId() {
    return packageId;
  }

  @Override
  public String taxonomyClazz() {
    return taxonomyClazz;
  }

  @Override
  public String taxonomyGenus() {
    return taxonomyGenus;
  }

  @Override
  public boolean isCollected() {
    return isCollected;
  }

  @Override
  public String titleOverride() {
    return titleOverride;
  }

  @Override
  public String subtitleOverride() {
    return subtitleOverride;
  }

  @Override
  public MysteryBoxModel.Builder toBuilder() {
    // Passes this instance to a new MysteryBoxModelBuilderImpl; the final fields here cannot be
    // reassigned by it.
    return new MysteryBoxModelBuilderImpl(this);
  }

  @Override
  public String toString() {
    return "MysteryBoxModel{"
        + "serverId=" + serverId
        + ", packageId=" + packageId
        + ", taxonomyClazz=" + taxonomyClazz
        + ", taxonomyGenus=" + taxonomyGenus
        + ", isCollected=" + isCollected
        + ", titleOverride=" + titleOverride
        + ", subtitleOverride=" + subtitleOverride
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxModel) {
      MysteryBoxModel that = (MysteryBoxModel) o;
      // serverId and isCollected compare directly and the five Strings null-safely, so two models
      // that both have a null packageId match, while null against an empty string does not.
      return this.serverId == that.serverId()
          && (this.packageId == null ? that.packageId() == null : this.packageId.equals(that.packageId()))
          && (this.taxonomyClazz == null ? that.taxonomyClazz() == null : this.taxonomyClazz.equals(that.taxonomyClazz()))
          && (this.taxonomyGenus == null ? that.taxonomyGenus() == null : this.taxonomyGenus.equals(that.taxonomyGenus()))
          && this.isCollected == that.isCollected()
          && (this.titleOverride == null ? that.titleOverride() == null : this.titleOverride.equals(that.titleOverride()))
          && (this.subtitleOverride == null ? that.subtitleOverride() == null : this.subtitleOverride.equals(that.subtitleOverride()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // serverId folds to 32 bits like Long.hashCode: for serverId 5, (5 >>> 32) is 0 and 0 XOR 5
    // leaves 5, so h becomes 1000003 XOR 5 = 1000006.
    h = h * 1000003 ^ (int) ((serverId >>> 32) ^ serverId);
    h = h * 1000003 ^ (packageId == null ? 0 : packageId.hashCode());
    h = h * 1000003 ^ (taxonomyClazz == null ? 0 : taxonomyClazz.hashCode());
    h = h * 1000003 ^ (taxonomyGenus == null ? 0 : taxonomyGenus.hashCode());
    // isCollected adds 1231 when true and 1237 when false, as Boolean.hashCode would.
    h = h * 1000003 ^ (isCollected ? 1231 : 1237);
    h = h * 1000003 ^ (titleOverride == null ? 0 : titleOverride.hashCode());
    h = h * 1000003 ^ (subtitleOverride == null ? 0 : subtitleOverride.hashCode());
    return h;
  }
}
