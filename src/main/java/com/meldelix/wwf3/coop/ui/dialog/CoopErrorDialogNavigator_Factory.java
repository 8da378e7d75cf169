/*
 * Builds a CoopErrorDialogNavigator in which every constructor argument, including the activity,
 * comes from a provider, then runs a members injector on the result. This path serves callers that
 * take the navigator straight from the graph. CoopErrorDialogNavigatorFactory is the path when the
 * caller supplies the activity.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoopErrorDialogNavigator_Factory implements Factory<CoopErrorDialogNavigator> {
  /**
   * Applied after construction to fill any injectable members that the constructor does not cover.
   */
  private final MembersInjector<CoopErrorDialogNavigator> coopErrorDialogNavigatorMembersInjector;

  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<CoopEOSConfig> mCoopEOSConfigProvider;

  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopErrorDialogNavigator_Factory(
      MembersInjector<CoopErrorDialogNavigator> coopErrorDialogNavigatorMembersInjector,
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    // Like the other checks in this constructor, this one runs only when Java assertions are
    // enabled.
    assert coopErrorDialogNavigatorMembersInjector != null;
    this.coopErrorDialogNavigatorMembersInjector = coopErrorDialogNavigatorMembersInjector;
    assert coopErrorDialogFactoryProvider != null;
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    assert mCoopEOSConfigProvider != null;
    this.mCoopEOSConfigProvider = mCoopEOSConfigProvider;
    assert fromActivityProvider != null;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public final CoopErrorDialogNavigator get() {
    // The constructor runs first with three fresh provider values, and member injection is applied
    // only afterwards, so injected members are not yet set while the constructor body runs.
    // injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        coopErrorDialogNavigatorMembersInjector,
        new CoopErrorDialogNavigator(
            coopErrorDialogFactoryProvider.get(),
            mCoopEOSConfigProvider.get(),
            fromActivityProvider.get()));
  }

  /**
   * Static entry point; the arguments are stored as they are, and nothing is resolved until get().
   */
  public static Factory<CoopErrorDialogNavigator> create(
      MembersInjector<CoopErrorDialogNavigator> coopErrorDialogNavigatorMembersInjector,
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<CoopEOSConfig> mCoopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopErrorDialogNavigator_Factory(
        coopErrorDialogNavigatorMembersInjector,
        coopErrorDialogFactoryProvider,
        mCoopEOSConfigProvider,
        fromActivityProvider);
  }
}
