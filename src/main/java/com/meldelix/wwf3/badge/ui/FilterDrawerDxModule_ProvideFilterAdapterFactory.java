/*
 * Dagger factory for the drawer_adapter binding. Each get() first takes an adapter from
 * adapterProvider, passes it through the module's provideFilterAdapter, which returns it
 * unchanged, and rejects a null result with NullPointerException. Whether callers see the same
 * adapter each time depends on adapterProvider, not on this class.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterDrawerDxModule_ProvideFilterAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final FilterDrawerDxModule module;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public FilterDrawerDxModule_ProvideFilterAdapterFactory(
      FilterDrawerDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    return Preconditions.checkNotNull(
        module.provideFilterAdapter(adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      FilterDrawerDxModule module, Provider<RecyclerViewAdapter> adapterProvider) {
    return new FilterDrawerDxModule_ProvideFilterAdapterFactory(module, adapterProvider);
  }
}
