/*
 * Creates CoopFeatureDisabledDialogNavigator instances for a caller-supplied activity. The
 * presenter factory and the quality-of-service config come from injected providers.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopFeatureDisabledDialogNavigatorFactory {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  @Inject
  public CoopFeatureDisabledDialogNavigatorFactory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider) {
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
  }

  /**
   * Both providers are queried on every call, so each navigator gets whatever instances the
   * providers return at that moment; fromActivity is passed through unchanged.
   */
  public final CoopFeatureDisabledDialogNavigator create(Words2UXBaseActivity fromActivity) {
    return new CoopFeatureDisabledDialogNavigator(
        coopErrorDialogFactoryProvider.get(),
        qualityOfServiceEOSConfigProvider.get(),
        fromActivity);
  }
}
