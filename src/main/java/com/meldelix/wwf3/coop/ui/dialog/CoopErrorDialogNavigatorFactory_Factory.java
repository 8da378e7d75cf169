/*
 * Yields a CoopErrorDialogNavigatorFactory and hands it the two providers themselves rather than
 * resolved values. The presenter factory and config are therefore resolved only when a navigator
 * is created.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopErrorDialogNavigatorFactory_Factory
    implements Factory<CoopErrorDialogNavigatorFactory> {
  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<CoopEOSConfig> mCoopEOSConfigProvider;

  public CoopErrorDialogNavigatorFactory_Factory(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider) {
    // Assertions only run when they are enabled; without that, a null provider is accepted here.
    assert coopErrorDialogFactoryProvider != null;
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    assert mCoopEOSConfigProvider != null;
    this.mCoopEOSConfigProvider = mCoopEOSConfigProvider;
  }

  @Override
  public final CoopErrorDialogNavigatorFactory get() {
    // Builds a new navigator factory on each get(); all of them share the same two providers.
    return new CoopErrorDialogNavigatorFactory(
        coopErrorDialogFactoryProvider, mCoopEOSConfigProvider);
  }

  public static Factory<CoopErrorDialogNavigatorFactory> create(
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider) {
    return new CoopErrorDialogNavigatorFactory_Factory(
        coopErrorDialogFactoryProvider, mCoopEOSConfigProvider);
  }
}
