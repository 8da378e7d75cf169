/*
 * Creates CoopRejoinGameDialogPresenter instances from two injected providers. It keeps the
 * providers rather than their values, so each presenter gets whatever the providers return at the
 * moment create() runs.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopRejoinGameDialogPresenterFactory {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  @Inject
  public CoopRejoinGameDialogPresenterFactory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
  }

  /**
   * Each call builds a new presenter and calls get() once on each of the two providers.
   */
  public final CoopRejoinGameDialogPresenter create() {
    return new CoopRejoinGameDialogPresenter(
        coopTaxonomyHelperProvider.get(),
        coopEOSConfigProvider.get()
      );
  }
}
