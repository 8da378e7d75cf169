/*
 * Builds CoopJoinGameDialogNavigator directly from Dagger providers, including a provider for the
 * activity. This is an alternative to going through CoopJoinGameDialogNavigatorFactory with an
 * explicit activity. Each get() fetches the search presenter factory, the feature-disabled
 * navigator factory, the quality-of-service config and the activity, then constructs the navigator
 * and passes it through the members injector. The navigator's constructor calls create() on the
 * feature-disabled factory with that activity, so the activity must be usable at construction
 * time. Nothing is cached between get() calls.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoopJoinGameDialogNavigator_Factory
    implements Factory<CoopJoinGameDialogNavigator> {
  private final MembersInjector<CoopJoinGameDialogNavigator>
      coopJoinGameDialogNavigatorMembersInjector;

  private final Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory>
      coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopJoinGameDialogNavigator_Factory(
      MembersInjector<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorMembersInjector,
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    // Null collaborators are caught here only when the JVM runs with assertions on. With them off,
    // a null provider fails at its first get().
    assert coopJoinGameDialogNavigatorMembersInjector != null;
    this.coopJoinGameDialogNavigatorMembersInjector = coopJoinGameDialogNavigatorMembersInjector;
    assert searchGameDialogPresenterFactoryProvider != null;
    this.searchGameDialogPresenterFactoryProvider = searchGameDialogPresenterFactoryProvider;
    assert coopFeatureDisabledDialogNavigatorFactoryProvider != null;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider =
        coopFeatureDisabledDialogNavigatorFactoryProvider;
    assert qualityOfServiceEOSConfigProvider != null;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
    assert fromActivityProvider != null;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopJoinGameDialogNavigator get() {
    // The injector runs after construction, so the constructor cannot see injected members, and
    // the same navigator instance is returned from this call.
    return MembersInjectors.injectMembers(
        coopJoinGameDialogNavigatorMembersInjector,
        new CoopJoinGameDialogNavigator(
            searchGameDialogPresenterFactoryProvider.get(),
            coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
            qualityOfServiceEOSConfigProvider.get(),
            fromActivityProvider.get()));
  }

  /**
   * Static entry point with the same argument order as the constructor, doing no extra work.
   */
  public static Factory<CoopJoinGameDialogNavigator> create(
      MembersInjector<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorMembersInjector,
      Provider<SearchGameDialogPresenterFactory> searchGameDialogPresenterFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory>
          coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopJoinGameDialogNavigator_Factory(
        coopJoinGameDialogNavigatorMembersInjector,
        searchGameDialogPresenterFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        qualityOfServiceEOSConfigProvider,
        fromActivityProvider);
  }
}
