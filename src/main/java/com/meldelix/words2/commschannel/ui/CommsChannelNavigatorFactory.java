/*
 * Creates CommsChannelNavigator objects for a given activity. It combines the activity passed by
 * the caller with three dependencies held as providers. The providers are resolved on each create
 * call, not when the factory is built, so every navigator receives the values current at that
 * moment.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CommsChannelNavigatorFactory {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider;

  @Inject
  public CommsChannelNavigatorFactory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W2DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UXActivityNavigatorFactory> activityNavigatorFactoryProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.activityNavigatorFactoryProvider = activityNavigatorFactoryProvider;
  }

  /**
   * Each call returns a new navigator bound to the given activity; the method does not check
   * whether the activity is null.
   */
  public final CommsChannelNavigator create(Words2UXBaseActivity activity) {
    return new CommsChannelNavigator(activity, trackHelperProvider.get(), deepLinkManagerProvider.get(), activityNavigatorFactoryProvider.get());
  }
}
