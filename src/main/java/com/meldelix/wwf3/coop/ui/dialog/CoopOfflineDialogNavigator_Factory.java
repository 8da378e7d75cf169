/*
 * Supplies CoopOfflineDialogNavigator to Dagger from a members injector plus providers for the
 * shared offline navigator, the tracking helper, the cooperative-mode config and the activity.
 * Each get() resolves all four providers and calls the navigator's constructor with them in that
 * order. It then applies the members injector before returning. The static create() forwards to
 * the constructor unchanged. No instance is retained, so each get() yields a new navigator.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoopOfflineDialogNavigator_Factory
    implements Factory<CoopOfflineDialogNavigator> {
  private final MembersInjector<CoopOfflineDialogNavigator> coopOfflineDialogNavigatorMembersInjector;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  public CoopOfflineDialogNavigator_Factory(
      MembersInjector<CoopOfflineDialogNavigator> coopOfflineDialogNavigatorMembersInjector,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    // All five arguments are checked only when assertions are enabled. Otherwise a null one is
    // stored and fails only when get() dereferences it.
    assert coopOfflineDialogNavigatorMembersInjector != null;
    this.coopOfflineDialogNavigatorMembersInjector = coopOfflineDialogNavigatorMembersInjector;
    assert offlineDialogNavigatorProvider != null;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    assert coopTaxonomyHelperProvider != null;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    assert coopEOSConfigProvider != null;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    assert fromActivityProvider != null;
    this.fromActivityProvider = fromActivityProvider;
  }

  @Override
  public CoopOfflineDialogNavigator get() {
    // Provider values are taken afresh on every get(). The new navigator shares the offline
    // navigator, helper and config with others only if those providers return a single instance.
    return MembersInjectors.injectMembers(
        coopOfflineDialogNavigatorMembersInjector,
        new CoopOfflineDialogNavigator(
            offlineDialogNavigatorProvider.get(),
            coopTaxonomyHelperProvider.get(),
            coopEOSConfigProvider.get(),
            fromActivityProvider.get()));
  }

  public static Factory<CoopOfflineDialogNavigator> create(
      MembersInjector<CoopOfflineDialogNavigator> coopOfflineDialogNavigatorMembersInjector,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<Words2UXBaseActivity> fromActivityProvider) {
    return new CoopOfflineDialogNavigator_Factory(
        coopOfflineDialogNavigatorMembersInjector,
        offlineDialogNavigatorProvider,
        coopTaxonomyHelperProvider,
        coopEOSConfigProvider,
        fromActivityProvider);
  }
}
