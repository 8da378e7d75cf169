/*
 * Declares a per-fragment Dagger subcomponent that combines the store-item, create-game and
 * schedulers modules. W3CreateFragment gets it from W3ComponentProvider and calls inject on itself
 * during onCreateView.
 */
package com.meldelix.wwf3.ui.main.creategame;

import com.meldelix.words2.SchedulersDxModule;
import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.creategame.ui.CreateGameFragmentDxComponent;
import com.meldelix.wwf3.ui.store.W3StoreItemDxModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W3StoreItemDxModule.class, W3CreateGameFragmentDxModule.class, SchedulersDxModule.class})
public interface W3CreateGameFragmentDxComponent extends CreateGameFragmentDxComponent {
    void inject(W3CreateFragment w3CreateFragment);
}
