/*
 * Concrete metadata model that adds no members; its constructor passes server id, user id,
 * equipped tileset id and display toggle straight to the base class.
 */
package com.meldelix.words2.customtile.data;

import com.meldelix.wwf2.free.BaseCustomTilesetMetaDataDatabaseModel;

public final class AutoValue_CustomTilesetMetaDataDatabaseModel extends BaseCustomTilesetMetaDataDatabaseModel {

  public AutoValue_CustomTilesetMetaDataDatabaseModel(
      long serverId,
      long userId,
      String equippedTilesetId,
      boolean displayToggle) {
    super(serverId, userId, equippedTilesetId, displayToggle);
  }

}
