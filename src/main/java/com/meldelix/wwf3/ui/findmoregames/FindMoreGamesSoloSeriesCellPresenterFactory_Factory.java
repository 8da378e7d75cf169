/*
 * Dagger Factory that produces FindMoreGamesSoloSeriesCellPresenterFactory. It stores the three
 * providers and hands the providers themselves, not their values, to each new presenter factory,
 * so no dependency is resolved until create() is called there. There is no members-injection step,
 * and the static create only wraps the constructor.
 */
package com.meldelix.wwf3.ui.findmoregames;

import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesSoloSeriesCellPresenterFactory_Factory
    implements Factory<FindMoreGamesSoloSeriesCellPresenterFactory> {
  private final Provider<W3SoloProgressionNavigator> navigatorProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  public FindMoreGamesSoloSeriesCellPresenterFactory_Factory(
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider) {
    // Enforced only with assertions enabled; a null provider otherwise goes unnoticed until the
    // presenter factory's create() uses it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public FindMoreGamesSoloSeriesCellPresenterFactory get() {
    // Every get() creates a distinct presenter factory, all backed by the same provider objects.
    return new FindMoreGamesSoloSeriesCellPresenterFactory(
        navigatorProvider, stateManagerProvider, taxonomyHelperProvider);
  }

  /**
   * Static entry returning this factory as Factory<FindMoreGamesSoloSeriesCellPresenterFactory>,
   * with the providers in the same order as the constructor.
   */
  public static Factory<FindMoreGamesSoloSeriesCellPresenterFactory> create(
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider) {
    return new FindMoreGamesSoloSeriesCellPresenterFactory_Factory(
        navigatorProvider, stateManagerProvider, taxonomyHelperProvider);
  }
}
