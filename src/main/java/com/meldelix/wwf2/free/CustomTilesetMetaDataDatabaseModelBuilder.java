/*
 * Builds an immutable custom tileset metadata model from chained setters, starting empty or from
 * an existing model. Nullable boxed fields track which properties were set; serverId, userId and
 * displayToggle are required, while equippedTilesetId may stay null, and build() passes the values
 * straight to the generated AutoValue_CustomTilesetMetaDataDatabaseModel constructor.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.customtile.data.AutoValue_CustomTilesetMetaDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;

/**
 * Builder of CustomTilesetMetaDataDatabaseModel; build() fails when a required property was never set.
 */
public final class CustomTilesetMetaDataDatabaseModelBuilder extends CustomTilesetMetaDataDatabaseModel.Builder {
  private Long serverId;
  private Long userId;
  private String equippedTilesetId;
  /**
   * Boolean rather than boolean so that null means displayToggle(boolean) was never called; false
   * is a valid, set value.
   */
  private Boolean displayToggle;

  public CustomTilesetMetaDataDatabaseModelBuilder() {
  }

  public CustomTilesetMetaDataDatabaseModelBuilder(CustomTilesetMetaDataDatabaseModel source) {
    this.serverId = source.serverId();
    this.userId = source.userId();
    this.equippedTilesetId = source.equippedTilesetId();
    this.displayToggle = source.displayToggle();
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder serverId(long serverId) {
    this.serverId = serverId;
    return this;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder equippedTilesetId(String equippedTilesetId) {
    this.equippedTilesetId = equippedTilesetId;
    return this;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel.Builder displayToggle(boolean displayToggle) {
    this.displayToggle = displayToggle;
    return this;
  }

  @Override
  public CustomTilesetMetaDataDatabaseModel build() {
    // Names are appended in the order serverId, userId, displayToggle before any throw, so a
    // builder with only userId set fails with "Missing required properties: serverId
    // displayToggle".
    String missing = "";
    if (this.serverId == null) {
      missing += " serverId";
    }
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.displayToggle == null) {
      missing += " displayToggle";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CustomTilesetMetaDataDatabaseModel(this.serverId, this.userId, this.equippedTilesetId, this.displayToggle);
  }
}
