package com.meldelix.words2.store.ministore;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

/**
 * The child graph of the mini store.
 */
@Subcomponent(modules = {MiniStoreDxModule.class})
@PerFragment
public interface MiniStoreDxComponent {
}
