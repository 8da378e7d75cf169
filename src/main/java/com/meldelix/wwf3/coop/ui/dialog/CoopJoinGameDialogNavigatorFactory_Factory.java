/*
 * Supplies CoopJoinGameDialogNavigatorFactory to Dagger. It stores three providers, and each get()
 * constructs a new factory that receives the providers themselves rather than values taken from
 * them. Because nothing is resolved in get(), the dependencies are fetched only later, when the
 * returned factory's create() runs, and again on every such call. The static create() just wraps
 * the constructor.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopJoinGameDialogNavigatorFactory_Factory
    implements Factory<CoopJoinGameDialogNavigatorFactory> {
  private final Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory>
      coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  public CoopJoinGameDialogNavigatorFactory_Factory(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    // These checks fire only with assertions enabled. Otherwise a null provider is kept and
    // surfaces as a NullPointerException when the built factory's create() calls it.
    assert searchGameDialogPresenterFactoryProvider != null;
    this.searchGameDialogPresenterFactoryProvider = searchGameDialogPresenterFactoryProvider;
    assert coopFeatureDisabledDialogNavigatorFactoryProvider != null;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider =
        coopFeatureDisabledDialogNavigatorFactoryProvider;
    assert qualityOfServiceEOSConfigProvider != null;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  @Override
  public CoopJoinGameDialogNavigatorFactory get() {
    // No members injector is applied here, unlike in the navigator factories, so the returned
    // object receives only its constructor arguments.
    return new CoopJoinGameDialogNavigatorFactory(
        searchGameDialogPresenterFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        qualityOfServiceEOSConfigProvider);
  }

  public static Factory<CoopJoinGameDialogNavigatorFactory> create(
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    return new CoopJoinGameDialogNavigatorFactory_Factory(
        searchGameDialogPresenterFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        qualityOfServiceEOSConfigProvider);
  }
}
