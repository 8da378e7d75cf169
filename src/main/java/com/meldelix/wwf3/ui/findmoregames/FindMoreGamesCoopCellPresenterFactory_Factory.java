/*
 * Dagger Factory for FindMoreGamesCoopCellPresenterFactory. Unlike the menu-action factories, it
 * passes the providers themselves into the new object rather than values taken from them. Nothing
 * is resolved until the presenter factory's create() runs. There is no members injector here, and
 * create is a static shortcut for the constructor.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesCoopCellPresenterFactory_Factory
    implements Factory<FindMoreGamesCoopCellPresenterFactory> {
  private final Provider<CoopJoinGameDialogNavigator> navigatorProvider;

  private final Provider<CoopEOSConfig> eosConfigProvider;

  private final Provider<CoopTaxonomyHelper> taxonomyHelperProvider;

  public FindMoreGamesCoopCellPresenterFactory_Factory(
      Provider<CoopJoinGameDialogNavigator> navigatorProvider,
      Provider<CoopEOSConfig> eosConfigProvider,
      Provider<CoopTaxonomyHelper> taxonomyHelperProvider) {
    // These null checks apply only with assertions enabled; otherwise a null provider surfaces
    // later, in the presenter factory's create().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public FindMoreGamesCoopCellPresenterFactory get() {
    // A new presenter factory is built on every get(), but all of them share the same three
    // providers.
    return new FindMoreGamesCoopCellPresenterFactory(
        navigatorProvider, eosConfigProvider, taxonomyHelperProvider);
  }

  public static Factory<FindMoreGamesCoopCellPresenterFactory> create(
      Provider<CoopJoinGameDialogNavigator> navigatorProvider,
      Provider<CoopEOSConfig> eosConfigProvider,
      Provider<CoopTaxonomyHelper> taxonomyHelperProvider) {
    return new FindMoreGamesCoopCellPresenterFactory_Factory(
        navigatorProvider, eosConfigProvider, taxonomyHelperProvider);
  }
}
