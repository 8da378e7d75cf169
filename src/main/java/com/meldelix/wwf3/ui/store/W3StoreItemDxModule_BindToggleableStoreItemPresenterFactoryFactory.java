/*
 * Dagger factory that produces the shared ToggleableStoreItemPresenterFactory. It takes a
 * W3ToggleableStoreItemPresenterFactory from its provider and passes it through the module's
 * static provider method.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.store.presenter.ToggleableStoreItemPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory implements Factory<ToggleableStoreItemPresenterFactory> {
  private final W3StoreItemDxModule module;

  private final Provider<W3ToggleableStoreItemPresenterFactory> factoryProvider;

  public W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(
      W3StoreItemDxModule module, Provider<W3ToggleableStoreItemPresenterFactory> factoryProvider) {
    assert module != null;
    this.module = module;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each get fetches a value from factoryProvider. The stored module instance is not needed for
   * the call, because the provider method is static. A null result throws NullPointerException.
   */
  @Override
  public ToggleableStoreItemPresenterFactory get() {  
    return Preconditions.checkNotNull(
        W3StoreItemDxModule.provideToggleableStoreItemPresenterFactory(factoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds a factory around the given module and provider. The
   * constructor's null checks are asserts, active only when assertions are enabled.
   */
  public static Factory<ToggleableStoreItemPresenterFactory> create(
      W3StoreItemDxModule module, Provider<W3ToggleableStoreItemPresenterFactory> factoryProvider) {
    return new W3StoreItemDxModule_BindToggleableStoreItemPresenterFactoryFactory(module, factoryProvider);
  }
}
