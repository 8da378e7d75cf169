/*
 * Produces a CoopFeatureDisabledDialogNavigatorFactory by handing over the two providers
 * unresolved. The presenter factory and the config are resolved only when that factory's create()
 * builds a navigator.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopFeatureDisabledDialogNavigatorFactory_Factory
    implements Factory<CoopFeatureDisabledDialogNavigatorFactory> {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  public CoopFeatureDisabledDialogNavigatorFactory_Factory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    // These checks run only with assertions enabled; otherwise a null provider would surface later
    // as a NullPointerException in create().
    assert coopErrorDialogFactoryProvider != null;
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    assert qualityOfServiceEOSConfigProvider != null;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  @Override
  public final CoopFeatureDisabledDialogNavigatorFactory get() {
    // Builds a fresh navigator factory on each get(); all of them share the same two providers.
    return new CoopFeatureDisabledDialogNavigatorFactory(
        coopErrorDialogFactoryProvider, qualityOfServiceEOSConfigProvider);
  }

  public static Factory<CoopFeatureDisabledDialogNavigatorFactory> create(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    // Static entry point for wiring this factory in; no provider is touched here.
    return new CoopFeatureDisabledDialogNavigatorFactory_Factory(
        coopErrorDialogFactoryProvider, qualityOfServiceEOSConfigProvider);
  }
}
