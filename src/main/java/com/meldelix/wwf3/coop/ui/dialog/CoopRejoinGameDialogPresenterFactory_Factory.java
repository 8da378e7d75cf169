/*
 * Implements Dagger's Factory for CoopRejoinGameDialogPresenterFactory by holding the two
 * providers and passing them on unchanged.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopRejoinGameDialogPresenterFactory_Factory implements Factory<CoopRejoinGameDialogPresenterFactory> {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  public CoopRejoinGameDialogPresenterFactory_Factory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider) {
    // These asserts check for null providers only when Java assertions are enabled; otherwise a
    // null is stored as it is.
    assert coopTaxonomyHelperProvider != null;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    assert coopEOSConfigProvider != null;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
  }

  @Override
  public final CoopRejoinGameDialogPresenterFactory get() {
    // Each call returns a new factory object, and every such object shares the same provider
    // instances rather than values taken from them.
    return new CoopRejoinGameDialogPresenterFactory(
        coopTaxonomyHelperProvider, 
        coopEOSConfigProvider);
  }

  /**
   * Static shortcut that wraps the constructor and returns the result typed as the Dagger Factory
   * interface.
   */
  public static Factory<CoopRejoinGameDialogPresenterFactory> create(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopEOSConfig> coopEOSConfigProvider) {
    return new CoopRejoinGameDialogPresenterFactory_Factory(coopTaxonomyHelperProvider, coopEOSConfigProvider);
  }
}
