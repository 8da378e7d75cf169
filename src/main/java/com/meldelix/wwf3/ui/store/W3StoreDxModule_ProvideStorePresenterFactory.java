/*
 * Dagger factory that builds the store presenter. It fetches a W3StorePresenterFactory from its
 * provider and passes it to the module's provideStorePresenter.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.store.presenter.StorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3StoreDxModule_ProvideStorePresenterFactory implements Factory<StorePresenter> {
  private final W3StoreDxModule module;

  /**
   * This factory calls its provider and the module on every get, so any per-fragment reuse depends
   * on how it is wrapped.
   */
  private final Provider<W3StorePresenterFactory> presenterProvider;

  public W3StoreDxModule_ProvideStorePresenterFactory(
      W3StoreDxModule module, Provider<W3StorePresenterFactory> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StorePresenter get() {  
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStorePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorePresenter> create(
      W3StoreDxModule module, Provider<W3StorePresenterFactory> presenterProvider) {
    return new W3StoreDxModule_ProvideStorePresenterFactory(module, presenterProvider);
  }
}
