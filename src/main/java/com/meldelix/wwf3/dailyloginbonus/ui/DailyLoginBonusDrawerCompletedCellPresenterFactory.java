/*
 * Builds the presenter for the completed-state daily login bonus drawer cell from six providers,
 * resolving each only when create() is called and again on each later call.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnVideoWatchedUseCase;
import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyLoginBonusDrawerCompletedCellPresenterFactory {
  /**
   * Supplies the same info dialog navigator factory type that the other daily login bonus cell
   * factory also takes.
   */
  private final Provider<DailyLoginBonusInfoDialogNavigatorFactory> navigatorFactoryProvider;
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;
  private final Provider<Words2Application> words2ApplicationProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<WatchToEarnVideoWatchedUseCase> watchToEarnVideoWatchedUseCaseProvider;

  /**
   * Only providers are kept, so building this factory creates none of the six dependencies.
   */
  @Inject
  public DailyLoginBonusDrawerCompletedCellPresenterFactory(Provider<DailyLoginBonusInfoDialogNavigatorFactory> navigatorFactoryProvider, Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<WatchToEarnVideoWatchedUseCase> watchToEarnVideoWatchedUseCaseProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.watchToEarnVideoWatchedUseCaseProvider = watchToEarnVideoWatchedUseCaseProvider;
  }

  /**
   * No caller arguments; each call returns a new presenter with freshly resolved dependencies.
   */
  public DailyLoginBonusDrawerCompletedCellPresenter create() {
    // Order follows the presenter's constructor, starting with the navigator factory and ending
    // with the video-watched use case.
    return new DailyLoginBonusDrawerCompletedCellPresenter(navigatorFactoryProvider.get(), dailyLoginBonusManagerProvider.get(), watchToEarnManagerProvider.get(), words2ApplicationProvider.get(), serverTimeProviderProvider.get(), watchToEarnVideoWatchedUseCaseProvider.get());
  }
}
