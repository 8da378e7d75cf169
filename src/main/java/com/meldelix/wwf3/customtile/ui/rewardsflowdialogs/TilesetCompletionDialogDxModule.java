package com.meldelix.wwf3.customtile.ui.rewardsflowdialogs;

import com.meldelix.wwf3.customtile.domain.TilesetRarity;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the dialog being injected and the rarity named in its presenter data.
 */
@Module
public class TilesetCompletionDialogDxModule {
    private final TilesetCompletionDialogView view;
    private final TilesetCompletionDialogPresenterData data;

    public TilesetCompletionDialogDxModule(TilesetCompletionDialogView view, TilesetCompletionDialogPresenterData data) {
        this.view = view;
        this.data = data;
    }

    @Provides
    TilesetCompletionDialogView provideView() {
        return view;
    }

    // The presenter data carries the rarity by its enum name.
    @Provides
    TilesetRarity provideRarity() {
        return TilesetRarity.valueOf(data.rarity());
    }
}
