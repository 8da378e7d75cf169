/*
 * Concrete user-data model that adds no members; its constructor passes user id, tileset id, the
 * completed-at value, collection progress and server id to the base class, in that order.
 */
package com.meldelix.words2.customtile.data;

import com.meldelix.wwf2.free.BaseCustomTilesetUserDataDatabaseModel;

public final class AutoValue_CustomTilesetUserDataDatabaseModel extends BaseCustomTilesetUserDataDatabaseModel {

  public AutoValue_CustomTilesetUserDataDatabaseModel(
      long userId,
      String tilesetId,
      long completedAt,
      int collectionProgress,
      long serverId) {
    super(userId, tilesetId, completedAt, collectionProgress, serverId);
  }

}
