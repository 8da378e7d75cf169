/*
 * Exposes W3CreateGameViewPresenter as a CreateGameViewPresenter. Each get pulls one instance from
 * presenterProvider and passes it through the module's providePresenter, which returns it
 * unchanged.
 */
package com.meldelix.wwf3.ui.main.creategame;

import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3CreateGameFragmentDxModule_ProvidePresenterFactory implements Factory<CreateGameViewPresenter> {
  private final W3CreateGameFragmentDxModule module;

  private final Provider<W3CreateGameViewPresenter> presenterProvider;

  public W3CreateGameFragmentDxModule_ProvidePresenterFactory(W3CreateGameFragmentDxModule module, Provider<W3CreateGameViewPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final CreateGameViewPresenter get() {  
    // A new presenterProvider.get() runs on each call, so repeated calls return the same object
    // only if that provider is scoped. A null from it fails the check with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateGameViewPresenter> create(W3CreateGameFragmentDxModule module, Provider<W3CreateGameViewPresenter> presenterProvider) {
    return new W3CreateGameFragmentDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
