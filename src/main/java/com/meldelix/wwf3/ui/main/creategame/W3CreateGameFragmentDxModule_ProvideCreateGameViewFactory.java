/*
 * Wraps W3CreateGameFragmentDxModule.provideCreateGameView as a Dagger Factory that returns the
 * view the module was built with.
 */
package com.meldelix.wwf3.ui.main.creategame;

import com.meldelix.words2.creategame.ui.NewCreateGameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory implements Factory<NewCreateGameView> {
  private final W3CreateGameFragmentDxModule module;

  public W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory(W3CreateGameFragmentDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final NewCreateGameView get() {  
    // The check fails only if the module was constructed with a null view; otherwise every get
    // returns that same instance.
    return Preconditions.checkNotNull(
        module.provideCreateGameView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewCreateGameView> create(W3CreateGameFragmentDxModule module) {
    return new W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory(module);
  }
}
