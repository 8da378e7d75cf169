/*
 * Injectable factory that builds FindMoreGamesCoopCellPresenter objects. It holds providers rather
 * than instances, so each create() call fetches fresh values from the navigator, config and
 * taxonomy helper providers and passes them in the presenter constructor's order.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesCoopCellPresenterFactory {
  private final Provider<CoopJoinGameDialogNavigator> navigatorProvider;

  private final Provider<CoopEOSConfig> eosConfigProvider;

  private final Provider<CoopTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public FindMoreGamesCoopCellPresenterFactory(
      Provider<CoopJoinGameDialogNavigator> navigatorProvider,
      Provider<CoopEOSConfig> eosConfigProvider,
      Provider<CoopTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call builds a new presenter, which runs setValues inside its own constructor.
   */
  public FindMoreGamesCoopCellPresenter create() {
    return new FindMoreGamesCoopCellPresenter(
        navigatorProvider.get(), eosConfigProvider.get(), taxonomyHelperProvider.get());
  }
}
