/*
 * Dagger factory for W3CommsChannelPresenter. Each get() builds a new presenter from the current
 * values of the manager and navigator providers, then runs the stored members injector on it
 * before returning it.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3CommsChannelPresenter_Factory implements Factory<W3CommsChannelPresenter> {
  private final MembersInjector<W3CommsChannelPresenter> membersInjector;

  private final Provider<CommsChannelManager> commsChannelManagerProvider;

  private final Provider<CommsChannelNavigator> commsChannelNavigatorProvider;

  /**
   * The asserts fire only when assertions are enabled; with them disabled, null arguments are
   * stored as is.
   */
  public W3CommsChannelPresenter_Factory(
      MembersInjector<W3CommsChannelPresenter> membersInjector,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigator> commsChannelNavigatorProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commsChannelManagerProvider != null;
    this.commsChannelManagerProvider = commsChannelManagerProvider;
    assert commsChannelNavigatorProvider != null;
    this.commsChannelNavigatorProvider = commsChannelNavigatorProvider;
  }

  @Override
  public W3CommsChannelPresenter get() {
    // Construction comes first and member injection second, so the presenter's constructor can
    // rely only on its arguments, not on injected members; the same instance is returned after
    // injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3CommsChannelPresenter(
            commsChannelManagerProvider.get(),
            commsChannelNavigatorProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, but typed as a Factory for callers.
   */
  public static Factory<W3CommsChannelPresenter> create(
      MembersInjector<W3CommsChannelPresenter> membersInjector,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigator> commsChannelNavigatorProvider) {  
    return new W3CommsChannelPresenter_Factory(
        membersInjector,
        commsChannelManagerProvider,
        commsChannelNavigatorProvider);
  }
}
