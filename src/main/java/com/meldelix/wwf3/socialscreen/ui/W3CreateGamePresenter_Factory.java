/*
 * Dagger factory for W3CreateGamePresenter. It holds Providers for the track helper and the
 * navigator, and each get() resolves both and builds a new presenter, so the presenter's
 * constructor setup and resource lookups run again on every call.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CreateGamePresenter_Factory implements Factory<W3CreateGamePresenter> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W3CreateGameNavigator> navigatorProvider;

  public W3CreateGamePresenter_Factory(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3CreateGameNavigator> navigatorProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public W3CreateGamePresenter get() {
    // The track helper is resolved before the navigator, matching the presenter constructor's
    // parameter order.
    return new W3CreateGamePresenter(trackHelperProvider.get(), navigatorProvider.get());
  }

  public static Factory<W3CreateGamePresenter> create(
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3CreateGameNavigator> navigatorProvider) {
    return new W3CreateGamePresenter_Factory(trackHelperProvider, navigatorProvider);
  }
}
