/*
 * Supplies CommsChannelNavigator instances for Dagger and resolves every constructor argument,
 * including the activity, from providers. This differs from CommsChannelNavigatorFactory, where
 * the caller passes the activity and only the other three dependencies come from providers. Each
 * get call resolves all four providers and builds a new navigator.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsChannelNavigator_Factory implements Factory<CommsChannelNavigator> {
  /**
   * The activity comes from a provider here, so the navigator is bound to whichever
   * Words2UXBaseActivity that provider returns when get is called.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  public CommsChannelNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    this.activityProvider = activityProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
  }

  @Override
  public final CommsChannelNavigator get() {
    // Arguments are resolved in constructor order: activity, track helper, deep-link manager,
    // activity navigator factory.
    return new CommsChannelNavigator(
        activityProvider.get(),
        trackHelperProvider.get(),
        deepLinkManagerProvider.get(),
        activityNavigatorFactoryProvider.get());
  }

  /**
   * Returns a factory that holds the four providers unresolved until get is called.
   */
  public static Factory<CommsChannelNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    return new CommsChannelNavigator_Factory(
        activityProvider,
        trackHelperProvider,
        deepLinkManagerProvider,
        activityNavigatorFactoryProvider);
  }
}
