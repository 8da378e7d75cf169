/*
 * Dagger Factory that builds a CoopFABMenuAction from four providers, passed in the constructor's
 * argument order.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopFABMenuAction_Factory implements Factory<CoopFABMenuAction> {
  private final Provider<CoopEOSConfig> eosConfigProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<CoopJoinGameDialogNavigator> joinGameNavigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  public CoopFABMenuAction_Factory(Provider<CoopEOSConfig> eosConfigProvider, Provider<CoopManager> coopManagerProvider, Provider<CoopJoinGameDialogNavigator> joinGameNavigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.coopManagerProvider = coopManagerProvider;
    this.joinGameNavigatorProvider = joinGameNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Calls each provider's get afresh and constructs a new action every time, so the coop flags and
   * config title reflect the moment of this call. Whether the dependencies themselves are shared
   * depends on how those providers are scoped.
   */
  @Override
  public CoopFABMenuAction get() {
    return new CoopFABMenuAction(eosConfigProvider.get(), coopManagerProvider.get(), joinGameNavigatorProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<CoopFABMenuAction> create(Provider<CoopEOSConfig> eosConfigProvider, Provider<CoopManager> coopManagerProvider, Provider<CoopJoinGameDialogNavigator> joinGameNavigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    return new CoopFABMenuAction_Factory(eosConfigProvider, coopManagerProvider, joinGameNavigatorProvider, taxonomyHelperProvider);
  }
}
