/*
 * Builds a new DiscoverProfileSingleCardNavigatorFactory on each get.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.navigators.DiscoverProfileSingleCardNavigatorFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiscoverProfileSingleCardNavigatorFactory_Factory implements Factory<DiscoverProfileSingleCardNavigatorFactory> {
  private final Provider<DiscoverManager> discoverManagerProvider;

  public DiscoverProfileSingleCardNavigatorFactory_Factory(Provider<DiscoverManager> discoverManagerProvider) {
    this.discoverManagerProvider = discoverManagerProvider;
  }

  @Override
  public DiscoverProfileSingleCardNavigatorFactory get() {
    // The provider itself is passed on, not a manager taken from it, so no manager is obtained
    // here; any lookup happens inside the built factory.
    return new DiscoverProfileSingleCardNavigatorFactory(discoverManagerProvider);
  }

  public static Factory<DiscoverProfileSingleCardNavigatorFactory> create(Provider<DiscoverManager> discoverManagerProvider) {
    return new DiscoverProfileSingleCardNavigatorFactory_Factory(discoverManagerProvider);
  }
}
