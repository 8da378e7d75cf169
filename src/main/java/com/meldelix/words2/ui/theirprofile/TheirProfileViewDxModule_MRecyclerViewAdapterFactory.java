/*
 * Yields the named list adapter: each get() asks the wrapped provider for an adapter, passes it
 * through TheirProfileViewDxModule.mRecyclerViewAdapter, and throws a NullPointerException with a
 * message if the result is null.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TheirProfileViewDxModule_MRecyclerViewAdapterFactory
        implements Factory<RecyclerViewAdapter> {
  private final TheirProfileViewDxModule module;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public TheirProfileViewDxModule_MRecyclerViewAdapterFactory(
      TheirProfileViewDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored as given.
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    return Preconditions.checkNotNull(
        module.mRecyclerViewAdapter(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(
      TheirProfileViewDxModule module,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new TheirProfileViewDxModule_MRecyclerViewAdapterFactory(module, adapterProvider);
  }
}
