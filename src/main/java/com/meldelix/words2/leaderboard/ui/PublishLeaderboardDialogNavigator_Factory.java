/*
 * Creates PublishLeaderboardDialogNavigator for dependency injection from three providers: the
 * activity, the taxonomy helper and the Facebook manager.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishLeaderboardDialogNavigator_Factory implements Factory<PublishLeaderboardDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public PublishLeaderboardDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.activityProvider = activityProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public PublishLeaderboardDialogNavigator get() {
    // Each get builds a new navigator and asks every provider once, so whether the activity or
    // helpers are shared depends on those providers.
    return new PublishLeaderboardDialogNavigator(activityProvider.get(), taxonomyHelperProvider.get(), facebookManagerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a factory without calling them; nothing
   * is resolved until get.
   */
  public static Factory<PublishLeaderboardDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<LeaderboardTaxonomyHelper> taxonomyHelperProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new PublishLeaderboardDialogNavigator_Factory(activityProvider, taxonomyHelperProvider, facebookManagerProvider);
  }

}
