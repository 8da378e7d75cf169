/*
 * Creates CoopErrorDialogNavigator instances for a given activity. It pairs that runtime argument
 * with the presenter factory and the EOS config taken from injected providers.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopErrorDialogNavigatorFactory {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<CoopEOSConfig> mCoopEOSConfigProvider;

  @Inject
  public CoopErrorDialogNavigatorFactory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider) {
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    this.mCoopEOSConfigProvider = mCoopEOSConfigProvider;
  }

  /**
   * Each call pulls values from both providers and builds a new navigator; fromActivity is passed
   * straight through.
   */
  public final CoopErrorDialogNavigator create(Words2UXBaseActivity fromActivity) {
    return new CoopErrorDialogNavigator(
        coopErrorDialogFactoryProvider.get(),
        mCoopEOSConfigProvider.get(),
        fromActivity);
  }
}
