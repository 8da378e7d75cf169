/*
 * Value holder for a custom tileset as stored locally: fifteen properties are set once in the
 * constructor, read through accessors, and fed in the same order into toString, equals and
 * hashCode. toBuilder hands the instance to a CustomTilesetDatabaseModelBuilder. The two primitive
 * fields cannot be null, while every reference field, including the Boolean isSeen, may be.
 */
package com.meldelix.wwf2.free;

import com.google.gson.JsonObject;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import java.util.List;

/**
 * Holds the properties of CustomTilesetDatabaseModel, compared and printed by value.
 */
public abstract class $AutoValue_CustomTilesetDatabaseModel extends CustomTilesetDatabaseModel {
  private final long serverId;
  private final String tilesetId;
  private final String rarity;
  private final String tileRollGroup;
  private final int collectionTarget;
  private final String name;
  private final JsonObject nameLocalizations;
  private final JsonObject dooberNameLocalizations;
  private final String themeColor;
  private final String textColor;
  /**
   * Kept as the list reference passed in; equality uses List.equals, so both order and element
   * values count, and later changes to that list show up in equals and hashCode.
   */
  private final List<String> tileColors;
  private final List<String> tileColorIntervals;
  private final String meldTexture;
  private final String particleTexture;
  /**
   * A Boolean rather than a boolean, so null is a third state distinct from false: equals treats
   * null as equal only to null, and hashCode gives it 0 instead of 1237.
   */
  private final Boolean isSeen;

  /**
   * Assigns each argument directly, with no checks or copies; nulls and empty strings are kept as
   * given.
   */
  public $AutoValue_CustomTilesetDatabaseModel(long serverId, String tilesetId, String rarity, String tileRollGroup, int collectionTarget, String name, JsonObject nameLocalizations, JsonObject dooberNameLocalizations, String themeColor, String textColor, List<String> tileColors, List<String> tileColorIntervals, String meldTexture, String particleTexture, Boolean isSeen) {
    this.serverId = serverId;
    this.tilesetId = tilesetId;
    this.rarity = rarity;
    this.tileRollGroup = tileRollGroup;
    this.collectionTarget = collectionTarget;
    this.name = name;
    this.nameLocalizations = nameLocalizations;
    this.dooberNameLocalizations = dooberNameLocalizations;
    this.themeColor = themeColor;
    this.textColor = textColor;
    this.tileColors = tileColors;
    this.tileColorIntervals = tileColorIntervals;
    this.meldTexture = meldTexture;
    this.particleTexture = particleTexture;
    this.isSeen = isSeen;
  }

  @Override
  public long serverId() {
    return serverId;
  }

  @Override
  public String tilesetId() {
    return tilesetId;
  }

  @Override
  public String rarity() {
    return rarity;
  }

  @Override
  public String tileRollGroup() {
    return tileRollGroup;
  }

  @Override
  public int collectionTarget() {
    return collectionTarget;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public JsonObject nameLocalizations() {
    return nameLocalizations;
  }

  @Override
  public JsonObject dooberNameLocalizations() {
    return dooberNameLocalizations;
  }

  @Override
  public String themeColor() {
    return themeColor;
  }

  @Override
  public String textColor() {
    return textColor;
  }

  @Override
  public List<String> tileColors() {
    return tileColors;
  }

  @Override
  public List<String> tileColorIntervals() {
    return tileColorIntervals;
  }

  @Override
  public String meldTexture() {
    return meldTexture;
  }

  @Override
  public String particleTexture() {
    return particleTexture;
  }

  @Override
  public Boolean isSeen() {
    return isSeen;
  }

  /**
   * Protected, so only this type, its package and its subclasses can turn an instance into a
   * builder; it hands this object to the new builder.
   */
  @Override
  protected CustomTilesetDatabaseModel.Builder toBuilder() {
    return new CustomTilesetDatabaseModelBuilder(this);
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, using the raw toString of the lists and JSON
    // objects; null fields print as the word null.
    return "CustomTilesetDatabaseModel{"
        + "serverId=" + serverId
        + ", tilesetId=" + tilesetId
        + ", rarity=" + rarity
        + ", tileRollGroup=" + tileRollGroup
        + ", collectionTarget=" + collectionTarget
        + ", name=" + name
        + ", nameLocalizations=" + nameLocalizations
        + ", dooberNameLocalizations=" + dooberNameLocalizations
        + ", themeColor=" + themeColor
        + ", textColor=" + textColor
        + ", tileColors=" + tileColors
        + ", tileColorIntervals=" + tileColorIntervals
        + ", meldTexture=" + meldTexture
        + ", particleTexture=" + particleTexture
        + ", isSeen=" + isSeen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomTilesetDatabaseModel) {
      CustomTilesetDatabaseModel that = (CustomTilesetDatabaseModel) o;
      // Short-circuits at the first mismatch in declaration order; primitives compare with ==, and
      // every reference field compares null-safely with its own equals, so the two JsonObject
      // localizations are compared by their members.
      return this.serverId == that.serverId()
          && (this.tilesetId == null ? that.tilesetId() == null : this.tilesetId.equals(that.tilesetId()))
          && (this.rarity == null ? that.rarity() == null : this.rarity.equals(that.rarity()))
          && (this.tileRollGroup == null ? that.tileRollGroup() == null : this.tileRollGroup.equals(that.tileRollGroup()))
          && this.collectionTarget == that.collectionTarget()
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.nameLocalizations == null ? that.nameLocalizations() == null : this.nameLocalizations.equals(that.nameLocalizations()))
          && (this.dooberNameLocalizations == null ? that.dooberNameLocalizations() == null : this.dooberNameLocalizations.equals(that.dooberNameLocalizations()))
          && (this.themeColor == null ? that.themeColor() == null : this.themeColor.equals(that.themeColor()))
          && (this.textColor == null ? that.textColor() == null : this.textColor.equals(that.textColor()))
          && (this.tileColors == null ? that.tileColors() == null : this.tileColors.equals(that.tileColors()))
          && (this.tileColorIntervals == null ? that.tileColorIntervals() == null : this.tileColorIntervals.equals(that.tileColorIntervals()))
          && (this.meldTexture == null ? that.meldTexture() == null : this.meldTexture.equals(that.meldTexture()))
          && (this.particleTexture == null ? that.particleTexture() == null : this.particleTexture.equals(that.particleTexture()))
          && (this.isSeen == null ? that.isSeen() == null : this.isSeen.equals(that.isSeen()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // serverId is folded to 32 bits like Long.hashCode: serverId 5 gives 0 XOR 5 = 5, so after
    // this step h is 1000003 XOR 5 = 1000006.
    h = h * 1000003 ^ (int) ((serverId >>> 32) ^ serverId);
    h = h * 1000003 ^ (tilesetId == null ? 0 : tilesetId.hashCode());
    h = h * 1000003 ^ (rarity == null ? 0 : rarity.hashCode());
    h = h * 1000003 ^ (tileRollGroup == null ? 0 : tileRollGroup.hashCode());
    // collectionTarget enters unchanged as an int; each step multiplies the running value by
    // 1000003 first, so overflow simply wraps and reordering these lines would change every hash.
    h = h * 1000003 ^ collectionTarget;
    h = h * 1000003 ^ (name == null ? 0 : name.hashCode());
    h = h * 1000003 ^ (nameLocalizations == null ? 0 : nameLocalizations.hashCode());
    h = h * 1000003 ^ (dooberNameLocalizations == null ? 0 : dooberNameLocalizations.hashCode());
    h = h * 1000003 ^ (themeColor == null ? 0 : themeColor.hashCode());
    h = h * 1000003 ^ (textColor == null ? 0 : textColor.hashCode());
    h = h * 1000003 ^ (tileColors == null ? 0 : tileColors.hashCode());
    h = h * 1000003 ^ (tileColorIntervals == null ? 0 : tileColorIntervals.hashCode());
    h = h * 1000003 ^ (meldTexture == null ? 0 : meldTexture.hashCode());
    h = h * 1000003 ^ (particleTexture == null ? 0 : particleTexture.hashCode());
    // A null isSeen adds 0 while false adds Boolean's 1237, so when all other fields match, the
    // null and false states always hash differently.
    h = h * 1000003 ^ (isSeen == null ? 0 : isSeen.hashCode());
    return h;
  }
}
