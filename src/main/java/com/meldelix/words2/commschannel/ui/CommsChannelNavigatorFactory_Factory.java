/*
 * Supplies CommsChannelNavigatorFactory instances for Dagger. It holds the tracking, deep-link and
 * activity-navigator providers and passes them on to each new factory. It does not resolve them
 * itself, so resolution is deferred until that factory's create method builds a navigator.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsChannelNavigatorFactory_Factory implements Factory<CommsChannelNavigatorFactory> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  public CommsChannelNavigatorFactory_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
  }

  @Override
  public final CommsChannelNavigatorFactory get() {
    // The providers themselves are passed, not their values. Each CommsChannelNavigatorFactory
    // therefore resolves them again on every create call, not once here.
    return new CommsChannelNavigatorFactory(
        trackHelperProvider,
        deepLinkManagerProvider,
        activityNavigatorFactoryProvider);
  }

  /**
   * Keeps the three providers unresolved and returns them wrapped as a Factory.
   */
  public static Factory<CommsChannelNavigatorFactory> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new CommsChannelNavigatorFactory_Factory(
        trackHelperProvider,
        deepLinkManagerProvider,
        activityNavigatorFactoryProvider);
  }
}
