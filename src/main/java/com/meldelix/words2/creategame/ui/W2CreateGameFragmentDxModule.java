package com.meldelix.words2.creategame.ui;

import dagger.Module;
import dagger.Provides;

/**
 * The bindings of the create-game screen's child graph: the screen itself.
 */
@Module
public class W2CreateGameFragmentDxModule {
    private final NewCreateFragment fragment;

    public W2CreateGameFragmentDxModule(NewCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public NewCreateGameView provideCreateGameView() {
        return fragment;
    }
}
