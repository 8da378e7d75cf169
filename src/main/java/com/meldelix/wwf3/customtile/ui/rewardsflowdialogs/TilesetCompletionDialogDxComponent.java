package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

/**
 * Injects a TilesetCompletionDialogView, with the view and the tileset's rarity from its module.
 */
@Subcomponent(modules = { TilesetCompletionDialogDxModule.class, SchedulersDxModule.class })
public interface TilesetCompletionDialogDxComponent {
    void inject(TilesetCompletionDialogView view);
}
