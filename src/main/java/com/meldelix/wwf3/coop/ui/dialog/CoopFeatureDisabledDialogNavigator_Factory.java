/*
 * Builds CoopFeatureDisabledDialogNavigator instances for Dagger. The constructor stores one
 * members injector and three providers. Each get() call pulls a fresh value from every provider
 * and passes them to the navigator's constructor in a fixed order. It then runs the members
 * injector on the new object before returning it. The static create() forwards to the constructor,
 * and nothing is cached, so whether repeated get() calls share dependencies depends only on the
 * providers handed in.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoopFeatureDisabledDialogNavigator_Factory
    implements Factory<CoopFeatureDisabledDialogNavigator> {
  private final MembersInjector<CoopFeatureDisabledDialogNavigator>
      coopFeatureDisabledDialogNavigatorMembersInjector;

  private final Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider;

  private final Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider;

  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopFeatureDisabledDialogNavigator_Factory(
      MembersInjector<CoopFeatureDisabledDialogNavigator>
          coopFeatureDisabledDialogNavigatorMembersInjector,
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    // These asserts run only when the JVM enables assertions. With them off, a null argument is
    // stored and fails later inside get().
    assert coopFeatureDisabledDialogNavigatorMembersInjector != null;
    this.coopFeatureDisabledDialogNavigatorMembersInjector =
        coopFeatureDisabledDialogNavigatorMembersInjector;
    assert coopErrorDialogFactoryProvider != null;
    this.coopErrorDialogFactoryProvider = coopErrorDialogFactoryProvider;
    assert qualityOfServiceEOSConfigProvider != null;
    this.qualityOfServiceEOSConfigProvider = qualityOfServiceEOSConfigProvider;
    assert fromActivityProvider != null;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopFeatureDisabledDialogNavigator get() {
    // Constructor injection happens first and member injection second, so anything the injector
    // sets is not yet available inside the navigator's constructor.
    return MembersInjectors.injectMembers(
        coopFeatureDisabledDialogNavigatorMembersInjector,
        new CoopFeatureDisabledDialogNavigator(
            coopErrorDialogFactoryProvider.get(),
            qualityOfServiceEOSConfigProvider.get(),
            fromActivityProvider.get()));
  }

  public static Factory<CoopFeatureDisabledDialogNavigator> create(
      MembersInjector<CoopFeatureDisabledDialogNavigator>
          coopFeatureDisabledDialogNavigatorMembersInjector,
      Provider<CoopErrorDialogPresenterFactory> coopErrorDialogFactoryProvider,
      Provider<QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopFeatureDisabledDialogNavigator_Factory(
        coopFeatureDisabledDialogNavigatorMembersInjector,
        coopErrorDialogFactoryProvider,
        qualityOfServiceEOSConfigProvider,
        fromActivityProvider);
  }
}
