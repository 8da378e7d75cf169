/*
 * Builds a DailyGoalsDrawerHeaderCellPresenter for Dagger from six Providers, one for each
 * constructor argument. create() wraps the providers in a new factory, and get() pulls one value
 * from each provider and passes them to the presenter. Whether a dependency is shared or created
 * fresh depends on the provider supplied, not on this class.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsDrawerHeaderCellPresenter_Factory implements Factory<DailyGoalsDrawerHeaderCellPresenter> {
  /**
   * The providers are stored without being resolved, so none of the six dependencies is created
   * before get() runs.
   */
  private final Provider<DailyGoalsManager> goalsManagerProvider;

  private final Provider<DailyGoalsInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  private final Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  /**
   * Each provider is stored in the field that get() reads for the matching presenter argument, so
   * the parameter order here has to match the presenter constructor's order.
   */
  public DailyGoalsDrawerHeaderCellPresenter_Factory(Provider<DailyGoalsManager> goalsManagerProvider, Provider<DailyGoalsInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider, Provider<Words2Application> words2ApplicationProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider, Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider, Provider<ServerTimeProvider> serverTimeProvider) {
    this.goalsManagerProvider = goalsManagerProvider;
    this.infoDialogNavigatorFactoryProvider = infoDialogNavigatorFactoryProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public DailyGoalsDrawerHeaderCellPresenter get() {
    // Every call builds a new presenter. Providers are asked in argument order, from
    // goalsManagerProvider to serverTimeProvider, so if one throws, the providers after it are
    // never called.
    return new DailyGoalsDrawerHeaderCellPresenter(goalsManagerProvider.get(), infoDialogNavigatorFactoryProvider.get(), words2ApplicationProvider.get(), rewardDrawerManagerProvider.get(), taxonomyHelperProvider.get(), serverTimeProvider.get());
  }

  /**
   * Returns the instance under the Factory interface, and each call makes a new wrapper around the
   * given providers.
   */
  public static Factory<DailyGoalsDrawerHeaderCellPresenter> create(Provider<DailyGoalsManager> goalsManagerProvider, Provider<DailyGoalsInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider, Provider<Words2Application> words2ApplicationProvider, Provider<RewardDrawerManager> rewardDrawerManagerProvider, Provider<DailyGoalsTaxonomyHelper> taxonomyHelperProvider, Provider<ServerTimeProvider> serverTimeProvider) {  
      return new DailyGoalsDrawerHeaderCellPresenter_Factory(goalsManagerProvider, infoDialogNavigatorFactoryProvider, words2ApplicationProvider, rewardDrawerManagerProvider, taxonomyHelperProvider, serverTimeProvider);
  }
}
