/*
 * Lets the injection graph build W3CommsChannelNavigator directly, with the activity also taken
 * from a provider. This differs from W3CommsChannelNavigatorFactory, where the caller passes the
 * activity in.
 */
package com.meldelix.wwf3.commschannel.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CommsChannelNavigator_Factory implements Factory<W3CommsChannelNavigator> {
  /**
   * Each provider is called once for every get call, never in advance.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  public W3CommsChannelNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider) {
    this.activityProvider = activityProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
  }

  @Override
  public W3CommsChannelNavigator get() {
    return new W3CommsChannelNavigator(
        activityProvider.get(), trackHelperProvider.get(), deepLinkManagerProvider.get());
  }

  /**
   * Only stores the providers; no navigator is built until get is called.
   */
  public static Factory<W3CommsChannelNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider) {
    return new W3CommsChannelNavigator_Factory(
        activityProvider, trackHelperProvider, deepLinkManagerProvider);
  }
}
