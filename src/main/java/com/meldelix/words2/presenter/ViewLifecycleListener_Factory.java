/*
 * Dagger factory that constructs a new ViewLifecycleListener on each get(), taking the relay from
 * its provider. Keeping one instance per @PerFragment component is not done in this class.
 */
package com.meldelix.words2.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewLifecycleListener_Factory implements Factory<ViewLifecycleListener> {
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public ViewLifecycleListener_Factory(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {
    // Checked only when Java assertions are enabled.
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
  }

  @Override
  public final ViewLifecycleListener get() {
    return new ViewLifecycleListener(viewLifecycleRelayProvider.get());
  }

  public static Factory<ViewLifecycleListener> create(
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {
    return new ViewLifecycleListener_Factory(viewLifecycleRelayProvider);
  }
}
