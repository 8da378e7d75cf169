/*
 * Builds a W3MatchOfTheDayRewardNavigator on every get() call and keeps no instance between calls.
 * Each call takes one value from each of the four stored providers, passes them to the navigator's
 * constructor, and then hands the new object to the members injector. The constructor only stores
 * the providers, so nothing is resolved until get() runs. create is a static shortcut to the
 * constructor.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3MatchOfTheDayRewardNavigator_Factory implements Factory<W3MatchOfTheDayRewardNavigator> {
  /**
   * Applied to each navigator after its constructor returns, so injected fields or methods are not
   * yet set while the constructor body runs.
   */
  private final MembersInjector<W3MatchOfTheDayRewardNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public W3MatchOfTheDayRewardNavigator_Factory(
      MembersInjector<W3MatchOfTheDayRewardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<EconomyManager> economyManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. With them off, a null provider
    // is stored silently and fails with a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public W3MatchOfTheDayRewardNavigator get() {
    // The providers are called in the navigator's constructor parameter order, once per get().
    // injectMembers returns the same navigator once its members are filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3MatchOfTheDayRewardNavigator(
            activityProvider.get(),
            eosConfigProvider.get(),
            taxonomyHelperProvider.get(),
            economyManagerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the new factory typed as Factory, so
   * callers depend only on get().
   */
  public static Factory<W3MatchOfTheDayRewardNavigator> create(
      MembersInjector<W3MatchOfTheDayRewardNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<EconomyManager> economyManagerProvider) {
    return new W3MatchOfTheDayRewardNavigator_Factory(
        membersInjector,
        activityProvider,
        eosConfigProvider,
        taxonomyHelperProvider,
        economyManagerProvider);
  }
}
