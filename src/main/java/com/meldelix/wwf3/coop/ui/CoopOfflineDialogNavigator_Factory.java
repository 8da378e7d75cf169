/*
 * Dagger factory that assembles CoopOfflineDialogNavigator from three providers. The providers are
 * stored as given and queried only inside get(), so each get() call pulls its dependencies at that
 * moment and constructs a new navigator. The static create method is a shorthand for the
 * constructor with the same three providers.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopOfflineDialogNavigator_Factory implements Factory<CoopOfflineDialogNavigator> {
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopOfflineDialogNavigator_Factory(
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public final CoopOfflineDialogNavigator get() {
    // Arguments follow the navigator constructor's order: offline navigator, taxonomy helper, then
    // activity.
    return new CoopOfflineDialogNavigator(
        offlineDialogNavigatorProvider.get(), coopTaxonomyHelperProvider.get(), fromActivityProvider.get());
  }

  public static Factory<CoopOfflineDialogNavigator> create(
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopOfflineDialogNavigator_Factory(
        offlineDialogNavigatorProvider, coopTaxonomyHelperProvider, fromActivityProvider);
  }
}
