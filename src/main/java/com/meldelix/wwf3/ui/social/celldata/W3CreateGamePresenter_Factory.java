/*
 * Supplies W3CreateGamePresenter instances for dependency injection. Each get() pulls a track
 * helper and a navigator from the providers, calls the constructor, and then runs the members
 * injector on the result before returning it.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3CreateGamePresenter_Factory implements Factory<W3CreateGamePresenter> {
  private final MembersInjector<W3CreateGamePresenter> membersInjector;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<W3CreateGameNavigator> navigatorProvider;

  public W3CreateGamePresenter_Factory(MembersInjector<W3CreateGamePresenter> membersInjector, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<W3CreateGameNavigator> navigatorProvider) {  
    // These null checks are Java asserts, so they only run when assertions are enabled. Otherwise
    // a null argument is stored as is and surfaces later as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final W3CreateGamePresenter get() {  
    // The factory caches nothing: every call makes a new presenter and asks both providers again,
    // so any sharing of the helper or navigator depends on the providers themselves.
    return MembersInjectors.injectMembers(membersInjector, new W3CreateGamePresenter(trackHelperProvider.get(), navigatorProvider.get()));
  }

  public static Factory<W3CreateGamePresenter> create(MembersInjector<W3CreateGamePresenter> membersInjector, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<W3CreateGameNavigator> navigatorProvider) {    return new W3CreateGamePresenter_Factory(membersInjector, trackHelperProvider, navigatorProvider);
  }
}
