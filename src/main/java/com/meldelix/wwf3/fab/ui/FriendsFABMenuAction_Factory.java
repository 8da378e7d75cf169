/*
 * Dagger factory that builds a new FriendsFABMenuAction on each get(). Each call pulls a navigator
 * and a taxonomy helper from the two providers.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsFABMenuAction_Factory implements Factory<FriendsFABMenuAction> {
  private final Provider<W3FriendsListNavigator> navigatorProvider;
  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  public FriendsFABMenuAction_Factory(Provider<W3FriendsListNavigator> navigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public FriendsFABMenuAction get() {
    // Both providers are queried on every call, in constructor order. Any sharing of the navigator
    // or the helper between actions therefore comes from the providers' own scoping.
    return new FriendsFABMenuAction(navigatorProvider.get(), taxonomyHelperProvider.get());
  }

  public static Factory<FriendsFABMenuAction> create(Provider<W3FriendsListNavigator> navigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    return new FriendsFABMenuAction_Factory(navigatorProvider, taxonomyHelperProvider);
  }
}
