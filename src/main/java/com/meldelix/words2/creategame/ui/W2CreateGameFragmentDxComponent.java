package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the create-game screen.
 */
@Subcomponent(modules = {W2CreateGameFragmentDxModule.class})
@PerFragment
public interface W2CreateGameFragmentDxComponent {
    void inject(NewCreateFragment fragment);
}
