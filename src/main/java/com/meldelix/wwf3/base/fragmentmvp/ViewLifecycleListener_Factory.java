/*
 * Builds ViewLifecycleListener instances for Dagger from a relay provider. get delegates to
 * provideInstance, which takes a relay from the provider each time and wraps it in a new listener.
 * newViewLifecycleListener does the same with a relay the caller already has.
 */
package com.meldelix.wwf3.base.fragmentmvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewLifecycleListener_Factory implements Factory<ViewLifecycleListener> {
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  public ViewLifecycleListener_Factory(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {  
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
  }

  @Override
  public final ViewLifecycleListener get() {  
      // Makes a new listener on each call. Listeners see the same states only when the provider
      // returns the same relay.
      return provideInstance(viewLifecycleRelayProvider);
  }

  public static ViewLifecycleListener provideInstance(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {  
    return new ViewLifecycleListener(viewLifecycleRelayProvider.get());
  }

  public static ViewLifecycleListener_Factory create(Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {  
      return new ViewLifecycleListener_Factory(viewLifecycleRelayProvider);
  }

  public static ViewLifecycleListener newViewLifecycleListener(ViewLifecycleRelay viewLifecycleRelay) {  
    return new ViewLifecycleListener(viewLifecycleRelay);
  }
}
