/*
 * Lets the injection graph build W3CommsChannelNavigatorFactory from its two providers.
 */
package com.meldelix.wwf3.commschannel.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CommsChannelNavigatorFactory_Factory implements Factory<W3CommsChannelNavigatorFactory> {
  /**
   * These are kept as providers rather than resolved values, so nothing is resolved when this
   * factory is created.
   */
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  public W3CommsChannelNavigatorFactory_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public W3CommsChannelNavigatorFactory get() {
    return new W3CommsChannelNavigatorFactory(
        trackHelperProvider, deepLinkManagerProvider);
  }

  /**
   * Static entry point that wraps the two providers without calling either of them.
   */
  public static Factory<W3CommsChannelNavigatorFactory> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider) {
    return new W3CommsChannelNavigatorFactory_Factory(trackHelperProvider, deepLinkManagerProvider);
  }
}
