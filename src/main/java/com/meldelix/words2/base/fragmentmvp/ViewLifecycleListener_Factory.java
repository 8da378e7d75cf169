/*
 * Builds ViewLifecycleListener objects for Dagger from a provider of ViewLifecycleRelay.
 * RecyclerViewAdapter_Factory in turn needs a ViewLifecycleListener, so this factory sits one step
 * earlier in that chain.
 */
package com.meldelix.words2.base.fragmentmvp;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewLifecycleListener_Factory implements Factory<ViewLifecycleListener> {
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public ViewLifecycleListener_Factory(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
  }

  @Override
  public ViewLifecycleListener get() {
    // Each call asks the provider again for a relay and returns a new listener.
    return new ViewLifecycleListener(viewLifecycleRelayProvider.get());
  }

  public static Factory<ViewLifecycleListener> create(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {
    return new ViewLifecycleListener_Factory(viewLifecycleRelayProvider);
  }
}
