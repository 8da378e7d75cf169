/*
 * Abstract holder for the completion dialog's tileset id, name and rarity strings, with a builder
 * backed by a generated implementation.
 */
package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.TilesetCompletionDialogPresenterDataBuilderImpl;
import com.meldelix.wwf3.customtile.domain.TilesetRarity;

public abstract class TilesetCompletionDialogPresenterData extends BaseDialogPresenterData {

  public static Builder builder() {
    // All three fields start as TilesetRarity.d.name(), so any field the caller does not set keeps
    // that value.
    return new TilesetCompletionDialogPresenterDataBuilderImpl()
            .tilesetId(TilesetRarity.d.name())
            .name(TilesetRarity.d.name())
            .rarity(TilesetRarity.d.name());
  }

  public abstract String tilesetId();
  public abstract String name();
  public abstract String rarity();
}
