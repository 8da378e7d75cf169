/*
 * Supplies CommsChannelPresenter instances for Dagger. Each get call resolves the channel manager
 * provider and the navigator provider and builds a new presenter. The navigator it receives
 * therefore depends on whatever binding backs the navigator provider.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.words2.commschannel.domain.CommsChannelManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsChannelPresenter_Factory implements Factory<CommsChannelPresenter> {
  private final Provider<CommsChannelManager> commsChannelManagerProvider;

  private final Provider<CommsChannelNavigator> navigatorProvider;

  public CommsChannelPresenter_Factory(
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigator> navigatorProvider) {
    this.commsChannelManagerProvider = commsChannelManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final CommsChannelPresenter get() {
    // Arguments follow the presenter constructor's order: channel manager first, then navigator.
    return new CommsChannelPresenter(
        commsChannelManagerProvider.get(),
        navigatorProvider.get());
  }

  public static Factory<CommsChannelPresenter> create(
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigator> navigatorProvider) {
    // Wraps both providers unresolved; they are first asked for values when get is called.
    return new CommsChannelPresenter_Factory(commsChannelManagerProvider, navigatorProvider);
  }
}
