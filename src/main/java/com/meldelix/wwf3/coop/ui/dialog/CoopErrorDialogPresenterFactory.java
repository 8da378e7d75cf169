/*
 * Creates CoopErrorDialogPresenter instances by combining caller-supplied dialog data with a
 * CoopTaxonomyHelper taken from an injected provider.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopErrorDialogPresenterFactory {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  @Inject
  public CoopErrorDialogPresenterFactory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
  }

  /**
   * Each call returns a new presenter bound to the given data; the data is not checked here.
   */
  public final CoopErrorDialogPresenter create(CoopErrorDialogData errorDialogData) {
    return new CoopErrorDialogPresenter(errorDialogData, coopTaxonomyHelperProvider.get());
  }
}
