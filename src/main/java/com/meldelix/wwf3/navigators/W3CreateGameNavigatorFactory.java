/*
 * Makes W3CreateGameNavigator instances, pairing the given activity with a tracking helper
 * resolved anew from its provider on each create call.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3CreateGameNavigatorFactory {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  @Inject
  public W3CreateGameNavigatorFactory(Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.trackHelperProvider = trackHelperProvider;
  }

  /**
   * The activity is passed straight through and is not stored in the factory.
   */
  public W3CreateGameNavigator create(Words2UXBaseActivity activity) {
    return new W3CreateGameNavigator(activity, trackHelperProvider.get());
  }
}
