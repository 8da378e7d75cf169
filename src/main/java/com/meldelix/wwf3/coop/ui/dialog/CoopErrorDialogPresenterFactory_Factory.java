/*
 * Produces a CoopErrorDialogPresenterFactory and passes along the CoopTaxonomyHelper provider
 * rather than a resolved helper.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopErrorDialogPresenterFactory_Factory
    implements Factory<CoopErrorDialogPresenterFactory> {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  public CoopErrorDialogPresenterFactory_Factory(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    // Checked only when Java assertions are enabled.
    assert coopTaxonomyHelperProvider != null;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
  }

  @Override
  public final CoopErrorDialogPresenterFactory get() {
    // Returns a new presenter factory each time; the helper is resolved later, once for each
    // presenter created.
    return new CoopErrorDialogPresenterFactory(coopTaxonomyHelperProvider);
  }

  public static Factory<CoopErrorDialogPresenterFactory> create(
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider) {
    return new CoopErrorDialogPresenterFactory_Factory(coopTaxonomyHelperProvider);
  }
}
