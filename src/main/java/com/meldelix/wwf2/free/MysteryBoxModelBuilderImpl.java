/*
 * Collects a mystery box's server id, package id, two taxonomy strings, collected flag, and title
 * and subtitle overrides, either from scratch or copied from an existing model. Server id and the
 * collected flag are held boxed so that a property never set shows as null, which build() checks
 * before it makes the value.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.mysterybox.data.MysteryBoxModel;

/**
 * Builder of MysteryBoxModel; build() fails when a required property was never set.
 */
public final class MysteryBoxModelBuilderImpl extends MysteryBoxModel.Builder {
  /**
   * Boxed so that null means never set; the setter takes a primitive long, so once set this cannot
   * go back to null.
   */
  private Long serverId;
  private String packageId;
  private String taxonomyClazz;
  private String taxonomyGenus;
  /**
   * Boxed for the same reason as serverId; the setter takes a primitive boolean.
   */
  private Boolean isCollected;
  private String titleOverride;
  private String subtitleOverride;

  public MysteryBoxModelBuilderImpl() {
  }

  /**
   * Copies every property of source, so the copy can be changed and rebuilt.
   */
  public MysteryBoxModelBuilderImpl(MysteryBoxModel source) {
    this.serverId = source.serverId();
    this.packageId = source.packageId();
    this.taxonomyClazz = source.taxonomyClazz();
    this.taxonomyGenus = source.taxonomyGenus();
    this.isCollected = source.isCollected();
    this.titleOverride = source.titleOverride();
    this.subtitleOverride = source.subtitleOverride();
  }

  @Override
  public MysteryBoxModel.Builder serverId(long serverId) {
    this.serverId = serverId;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder packageId(String packageId) {
    this.packageId = packageId;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder taxonomyClazz(String taxonomyClazz) {
    this.taxonomyClazz = taxonomyClazz;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder taxonomyGenus(String taxonomyGenus) {
    this.taxonomyGenus = taxonomyGenus;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder isCollected(boolean isCollected) {
    this.isCollected = isCollected;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder titleOverride(String titleOverride) {
    this.titleOverride = titleOverride;
    return this;
  }

  @Override
  public MysteryBoxModel.Builder subtitleOverride(String subtitleOverride) {
    this.subtitleOverride = subtitleOverride;
    return this;
  }

  @Override
  public MysteryBoxModel build() {
    // Appends the name of each missing required property in turn; with neither set, the message is
    // "Missing required properties: serverId isCollected".
    String missing = "";
    if (this.serverId == null) {
      missing += " serverId";
    }
    if (this.isCollected == null) {
      missing += " isCollected";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The four string properties are optional and may go through as null; the Long and Boolean are
    // unboxed here, after the checks above have ruled out null.
    return new Value(this.serverId, this.packageId, this.taxonomyClazz, this.taxonomyGenus, this.isCollected, this.titleOverride, this.subtitleOverride);
  }

  /**
   * Adds only a constructor that hands every property to the base class.
   */
  private static final class Value extends $AutoValue_MysteryBoxModel {
    Value(long serverId, String packageId, String taxonomyClazz, String taxonomyGenus, boolean isCollected, String titleOverride, String subtitleOverride) {
      super(serverId, packageId, taxonomyClazz, taxonomyGenus, isCollected, titleOverride, subtitleOverride);
    }
  }
}
