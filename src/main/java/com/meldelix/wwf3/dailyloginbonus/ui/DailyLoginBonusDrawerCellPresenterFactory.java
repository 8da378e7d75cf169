/*
 * Builds the presenter for the daily login bonus drawer cell. It stores only providers, so none of
 * the presenter's collaborators is created or looked up until create() runs. Each create() call
 * resolves every provider once and passes the results straight to the presenter's constructor, so
 * repeated calls resolve them again and can yield separate objects for unscoped bindings.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.OnDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnVideoWatchedUseCase;
import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyLoginBonusDrawerCellPresenterFactory {
  /**
   * Supplies a factory, not a presenter, so the cell presenter can build its own reward item
   * presenters later.
   */
  private final Provider<DailyLoginBonusRewardItemPresenterFactory> rewardItemPresenterFactoryProvider;
  private final Provider<DailyLoginBonusInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider;
  private final Provider<OnDailyLoginBonusFlowFinishedUseCase> onFlowFinishedUseCaseProvider;
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;
  private final Provider<Words2Application> words2ApplicationProvider;
  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;
  /**
   * Supplies the ServerTimeProvider service; the doubled word comes from wrapping a type already
   * named a provider.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;
  private final Provider<WatchToEarnVideoWatchedUseCase> watchVideoWatchedUseCaseProvider;

  /**
   * Takes providers so that constructing this factory does not force the nine dependencies into
   * existence.
   */
  @Inject
  public DailyLoginBonusDrawerCellPresenterFactory(Provider<DailyLoginBonusRewardItemPresenterFactory> rewardItemPresenterFactoryProvider, Provider<DailyLoginBonusInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider, Provider<OnDailyLoginBonusFlowFinishedUseCase> onFlowFinishedUseCaseProvider, Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<WatchToEarnVideoWatchedUseCase> watchVideoWatchedUseCaseProvider) {
    this.rewardItemPresenterFactoryProvider = rewardItemPresenterFactoryProvider;
    this.infoDialogNavigatorFactoryProvider = infoDialogNavigatorFactoryProvider;
    this.onFlowFinishedUseCaseProvider = onFlowFinishedUseCaseProvider;
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.watchVideoWatchedUseCaseProvider = watchVideoWatchedUseCaseProvider;
  }

  /**
   * Takes no arguments from the caller; everything the presenter receives comes from the injected
   * providers.
   */
  public DailyLoginBonusDrawerCellPresenter create() {
    // Arguments are passed positionally, so their order must follow the presenter's constructor;
    // adding or removing a dependency means changing the field, the constructor and this call
    // together.
    return new DailyLoginBonusDrawerCellPresenter(rewardItemPresenterFactoryProvider.get(), infoDialogNavigatorFactoryProvider.get(), onFlowFinishedUseCaseProvider.get(), dailyLoginBonusManagerProvider.get(), words2ApplicationProvider.get(), taxonomyHelperProvider.get(), serverTimeProviderProvider.get(), watchToEarnManagerProvider.get(), watchVideoWatchedUseCaseProvider.get());
  }
}
