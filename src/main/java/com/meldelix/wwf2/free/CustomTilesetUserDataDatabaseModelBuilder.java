/*
 * Builds an immutable record of one user's progress on a custom tileset, either from scratch or by
 * copying an existing model and overriding some properties. Null in a boxed field means the
 * property was never set; userId, completedAt, collectionProgress and serverId are required, and
 * only tilesetId may stay null when build() creates the generated
 * AutoValue_CustomTilesetUserDataDatabaseModel.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.customtile.data.AutoValue_CustomTilesetUserDataDatabaseModel;
import com.meldelix.words2.customtile.data.CustomTilesetUserDataDatabaseModel;

/**
 * Builder of CustomTilesetUserDataDatabaseModel; build() fails when a required property was never set.
 */
public final class CustomTilesetUserDataDatabaseModelBuilder extends CustomTilesetUserDataDatabaseModel.Builder {
  private Long userId;
  private String tilesetId;
  /**
   * Null means unset rather than a zero value, so completedAt(0) counts as set and passes build().
   */
  private Long completedAt;
  private Integer collectionProgress;
  private Long serverId;

  public CustomTilesetUserDataDatabaseModelBuilder() {
  }

  public CustomTilesetUserDataDatabaseModelBuilder(CustomTilesetUserDataDatabaseModel source) {
    this.userId = source.userId();
    this.tilesetId = source.tilesetId();
    this.completedAt = source.completedAt();
    this.collectionProgress = source.collectionProgress();
    this.serverId = source.serverId();
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder userId(long userId) {
    this.userId = userId;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder tilesetId(String tilesetId) {
    this.tilesetId = tilesetId;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder completedAt(long completedAt) {
    this.completedAt = completedAt;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder collectionProgress(int collectionProgress) {
    this.collectionProgress = collectionProgress;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel.Builder serverId(long serverId) {
    this.serverId = serverId;
    return this;
  }

  @Override
  public CustomTilesetUserDataDatabaseModel build() {
    // All four checks run before throwing, so the message lists every missing name in field order;
    // for example, a builder with only tilesetId set reports "Missing required properties: userId
    // completedAt collectionProgress serverId".
    String missing = "";
    if (this.userId == null) {
      missing += " userId";
    }
    if (this.completedAt == null) {
      missing += " completedAt";
    }
    if (this.collectionProgress == null) {
      missing += " collectionProgress";
    }
    if (this.serverId == null) {
      missing += " serverId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CustomTilesetUserDataDatabaseModel(this.userId, this.tilesetId, this.completedAt, this.collectionProgress, this.serverId);
  }
}
