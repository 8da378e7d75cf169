/*
 * Factory for the named list adapter. Each get takes a ViewLifecycleListener from its provider and
 * passes it to the module, which wraps it in a new RecyclerViewAdapter. A null result would make
 * checkNotNull throw.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3SoloProgressionFragmentDxModule_ProvideMysteryBoxPreviewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final W3SoloProgressionFragmentDxModule module;
  private final Provider<ViewLifecycleListener> listenerProvider;

  public W3SoloProgressionFragmentDxModule_ProvideMysteryBoxPreviewAdapterFactory(W3SoloProgressionFragmentDxModule module, Provider<ViewLifecycleListener> listenerProvider) {  
    assert module != null;
    this.module = module;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final RecyclerViewAdapter get() {  
    // The listener is resolved at get time, not at construction, so its own provider decides
    // whether it is shared or fresh.
    return Preconditions.checkNotNull(
        module.provideMysteryBoxPreviewAdapter(listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewAdapter> create(W3SoloProgressionFragmentDxModule module, Provider<ViewLifecycleListener> listenerProvider) {  
    return new W3SoloProgressionFragmentDxModule_ProvideMysteryBoxPreviewAdapterFactory(module, listenerProvider);
  }
}
