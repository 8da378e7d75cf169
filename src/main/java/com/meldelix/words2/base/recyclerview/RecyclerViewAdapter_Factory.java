/*
 * Builds RecyclerViewAdapter objects for Dagger, each around a ViewLifecycleListener, the type
 * that ViewLifecycleListener_Factory produces from a ViewLifecycleRelay.
 */
package com.meldelix.words2.base.recyclerview;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public RecyclerViewAdapter_Factory(Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    // A new adapter is made on every call. Whether adapters share one listener depends on how the
    // listener provider is bound, since its get() is called again each time.
    return new RecyclerViewAdapter(viewLifecycleListenerProvider.get());
  }

  public static Factory<RecyclerViewAdapter> create(Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new RecyclerViewAdapter_Factory(viewLifecycleListenerProvider);
  }
}
