/*
 * Collects the properties of a custom tileset record through chained setters and turns them into
 * an immutable model in build(). Each property sits in a nullable field, so null stands for never
 * set. Only serverId and collectionTarget, the two set through primitive parameters, are required,
 * and all other properties may stay null. A builder can start empty or from an existing model
 * through the copy constructor, and build() hands the values to the private Value subclass of the
 * generated $AutoValue_CustomTilesetDatabaseModel.
 */
package com.meldelix.wwf2.free;

import com.google.gson.JsonObject;
import com.meldelix.words2.customtile.data.CustomTilesetDatabaseModel;
import java.util.List;

/**
 * Builder of CustomTilesetDatabaseModel; build() fails when a required property was never set.
 */
public final class CustomTilesetDatabaseModelBuilder extends CustomTilesetDatabaseModel.Builder {
  /**
   * Boxed rather than long so that null can mark a serverId that was never set; serverId(long)
   * boxes its argument, so after any call this field is non-null.
   */
  private Long serverId;
  private String tilesetId;
  private String rarity;
  private String tileRollGroup;
  /**
   * Boxed for the same reason as serverId; build() rejects the builder while this is still null.
   */
  private Integer collectionTarget;
  private String name;
  private JsonObject nameLocalizations;
  private JsonObject dooberNameLocalizations;
  private String themeColor;
  private String textColor;
  private List<String> tileColors;
  private List<String> tileColorIntervals;
  private String meldTexture;
  private String particleTexture;
  private Boolean isSeen;

  public CustomTilesetDatabaseModelBuilder() {
  }

  /**
   * Starts from every property of an existing model, so a modified copy needs only the setters of
   * the changed properties; whatever the source returns is taken as is, including nulls in the
   * optional properties.
   */
  public CustomTilesetDatabaseModelBuilder(CustomTilesetDatabaseModel source) {
    this.serverId = source.serverId();
    this.tilesetId = source.tilesetId();
    this.rarity = source.rarity();
    this.tileRollGroup = source.tileRollGroup();
    this.collectionTarget = source.collectionTarget();
    this.name = source.name();
    this.nameLocalizations = source.nameLocalizations();
    this.dooberNameLocalizations = source.dooberNameLocalizations();
    this.themeColor = source.themeColor();
    this.textColor = source.textColor();
    this.tileColors = source.tileColors();
    this.tileColorIntervals = source.tileColorIntervals();
    this.meldTexture = source.meldTexture();
    this.particleTexture = source.particleTexture();
    this.isSeen = source.isSeen();
  }

  /**
   * Every setter stores its argument and returns this builder so calls can be chained; a later
   * call to the same setter replaces the earlier value.
   */
  @Override
  public CustomTilesetDatabaseModel.Builder serverId(long serverId) {
    this.serverId = serverId;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder tilesetId(String tilesetId) {
    this.tilesetId = tilesetId;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder rarity(String rarity) {
    this.rarity = rarity;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder tileRollGroup(String tileRollGroup) {
    this.tileRollGroup = tileRollGroup;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder collectionTarget(int collectionTarget) {
    this.collectionTarget = collectionTarget;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder name(String name) {
    this.name = name;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder nameLocalizations(JsonObject nameLocalizations) {
    this.nameLocalizations = nameLocalizations;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder dooberNameLocalizations(JsonObject dooberNameLocalizations) {
    this.dooberNameLocalizations = dooberNameLocalizations;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder themeColor(String themeColor) {
    this.themeColor = themeColor;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder textColor(String textColor) {
    this.textColor = textColor;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder tileColors(List<String> tileColors) {
    this.tileColors = tileColors;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder tileColorIntervals(List<String> tileColorIntervals) {
    this.tileColorIntervals = tileColorIntervals;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder meldTexture(String meldTexture) {
    this.meldTexture = meldTexture;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel.Builder particleTexture(String particleTexture) {
    this.particleTexture = particleTexture;
    return this;
  }

  /**
   * Takes a Boolean, so passing null is accepted and simply leaves isSeen unset without making
   * build() fail.
   */
  @Override
  public CustomTilesetDatabaseModel.Builder isSeen(Boolean isSeen) {
    this.isSeen = isSeen;
    return this;
  }

  @Override
  public CustomTilesetDatabaseModel build() {
    // Gathers the names of all missing required properties before throwing, so one exception lists
    // every gap: with neither set the message reads "Missing required properties: serverId
    // collectionTarget", and with only serverId set it reads "Missing required properties:
    // collectionTarget".
    String missing = "";
    if (this.serverId == null) {
      missing += " serverId";
    }
    if (this.collectionTarget == null) {
      missing += " collectionTarget";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The Long and Integer fields are unboxed into the long and int parameters of Value, so the
    // check above must come first; without it an unset property would surface as a
    // NullPointerException instead of the named message.
    return new Value(this.serverId, this.tilesetId, this.rarity, this.tileRollGroup, this.collectionTarget, this.name, this.nameLocalizations, this.dooberNameLocalizations, this.themeColor, this.textColor, this.tileColors, this.tileColorIntervals, this.meldTexture, this.particleTexture, this.isSeen);
  }

  /**
   * Private subclass whose constructor forwards all fifteen values unchanged to the generated base
   * class's constructor; it is reachable only through build().
   */
  private static final class Value extends $AutoValue_CustomTilesetDatabaseModel {
    Value(long serverId, String tilesetId, String rarity, String tileRollGroup, int collectionTarget, String name, JsonObject nameLocalizations, JsonObject dooberNameLocalizations, String themeColor, String textColor, List<String> tileColors, List<String> tileColorIntervals, String meldTexture, String particleTexture, Boolean isSeen) {
      super(serverId, tilesetId, rarity, tileRollGroup, collectionTarget, name, nameLocalizations, dooberNameLocalizations, themeColor, textColor, tileColors, tileColorIntervals, meldTexture, particleTexture, isSeen);
    }
  }
}
