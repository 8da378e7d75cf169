/*
 * Builds FindMoreGamesSoloSeriesCellPresenter objects from three providers injected at
 * construction. Each create() fetches a navigator, a state manager and a taxonomy helper and
 * passes them in that order, which is the presenter constructor's parameter order. Because the
 * stateManager and taxonomyHelper types differ, swapping those arguments would not compile.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesSoloSeriesCellPresenterFactory {
  private final Provider<W3SoloProgressionNavigator> navigatorProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public FindMoreGamesSoloSeriesCellPresenterFactory(
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Returns a new presenter every time; whether dependencies are shared depends only on each
   * provider's scope.
   */
  public FindMoreGamesSoloSeriesCellPresenter create() {
    return new FindMoreGamesSoloSeriesCellPresenter(
        navigatorProvider.get(), stateManagerProvider.get(), taxonomyHelperProvider.get());
  }
}
