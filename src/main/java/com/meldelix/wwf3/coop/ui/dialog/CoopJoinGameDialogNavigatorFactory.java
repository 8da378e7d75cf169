/*
 * Creates CoopJoinGameDialogNavigator instances for an activity the caller supplies, combining it
 * with three injected dependencies. The factory holds providers rather than values. Each create()
 * call therefore asks every provider again and builds a new navigator, and any sharing between
 * navigators depends only on how the providers are scoped.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopJoinGameDialogNavigatorFactory {
  private final Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  @Inject
  public CoopJoinGameDialogNavigatorFactory(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    this.searchGameDialogPresenterFactoryProvider = searchGameDialogPresenterFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider =
        coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  /**
   * The activity is passed through as given, and the new navigator also uses it at once to create
   * its feature-disabled navigator.
   */
  public final CoopJoinGameDialogNavigator create(Words2UXBaseActivity activity) {
    return new CoopJoinGameDialogNavigator(
        searchGameDialogPresenterFactoryProvider.get(),
        coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
        qualityOfServiceEOSConfigProvider.get(),
        activity);
  }
}
