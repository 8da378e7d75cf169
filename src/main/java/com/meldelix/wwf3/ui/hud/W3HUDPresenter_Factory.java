/*
 * Builds W3HUDPresenter objects for Dagger from one MembersInjector and eleven Providers. Each
 * get() call asks every provider for a value, passes the values to the presenter's constructor in
 * a fixed order, and then runs the members injector on the new presenter before returning it. The
 * static create() method only forwards its arguments to the constructor. Whether two presenters
 * share a dependency depends on how the supplied providers are scoped, not on this class.
 */
package com.meldelix.wwf3.ui.hud;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.store.navigator.StoreNavigator;
import com.meldelix.words2.ui.hud.HUDEOSConfig;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;
import com.meldelix.wwf3.ui.hud.usecase.NotifyNavigateViaHUDUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() call builds a new W3HUDPresenter and keeps no reference to it, so any sharing between
 * presenters comes from the providers.
 */
public final class W3HUDPresenter_Factory implements Factory<W3HUDPresenter> {
  /**
   * Runs after the constructor to fill any field or method injection points on the new presenter.
   */
  private final MembersInjector<W3HUDPresenter> membersInjector;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<W3ProfileNavigator> profileNavigatorProvider;

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<HUDEOSConfig> eosConfigProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  private final Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * Every provider is stored unchanged and read only inside get(), so the dependencies are
   * resolved when a presenter is built, not when the factory is built.
   */
  private final Provider<NotifyNavigateViaHUDUseCase> notifyNavigateViaHUDUseCaseProvider;

  /**
   * The asserts take effect only when the JVM runs with assertions enabled. Otherwise a null
   * provider is stored and fails with a NullPointerException at the first get().
   */
  public W3HUDPresenter_Factory(
      MembersInjector<W3HUDPresenter> membersInjector,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3ProfileNavigator> profileNavigatorProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<HUDEOSConfig> eosConfigProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<NotifyNavigateViaHUDUseCase> notifyNavigateViaHUDUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert profileNavigatorProvider != null;
    this.profileNavigatorProvider = profileNavigatorProvider;
    assert storeNavigatorProvider != null;
    this.storeNavigatorProvider = storeNavigatorProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert userStatsManagerProvider != null;
    this.userStatsManagerProvider = userStatsManagerProvider;
    assert coinBalanceUseCaseProvider != null;
    this.coinBalanceUseCaseProvider = coinBalanceUseCaseProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert notifyNavigateViaHUDUseCaseProvider != null;
    this.notifyNavigateViaHUDUseCaseProvider = notifyNavigateViaHUDUseCaseProvider;
  }

  @Override
  public W3HUDPresenter get() {
    // The arguments follow the presenter constructor's parameter order. Because several parameters
    // differ only by type, reordering the constructor also means reordering this list. Members are
    // injected after construction, so injected fields are already set when the caller receives the
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3HUDPresenter(
            lapsedUserManagerProvider.get(),
            userCenterProvider.get(),
            profileNavigatorProvider.get(),
            storeNavigatorProvider.get(),
            eosConfigProvider.get(),
            economyManagerProvider.get(),
            exceptionLoggerProvider.get(),
            userStatsManagerProvider.get(),
            coinBalanceUseCaseProvider.get(),
            trackHelperProvider.get(),
            notifyNavigateViaHUDUseCaseProvider.get()));
  }

  /**
   * Forwards its arguments unchanged to the constructor, so it has the same ordering and non-null
   * rules.
   */
  public static Factory<W3HUDPresenter> create(
      MembersInjector<W3HUDPresenter> membersInjector,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3ProfileNavigator> profileNavigatorProvider,
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<HUDEOSConfig> eosConfigProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UserStatsManager> userStatsManagerProvider,
      Provider<GetCoinBalanceUseCase> coinBalanceUseCaseProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<NotifyNavigateViaHUDUseCase> notifyNavigateViaHUDUseCaseProvider) {
    return new W3HUDPresenter_Factory(
        membersInjector,
        lapsedUserManagerProvider,
        userCenterProvider,
        profileNavigatorProvider,
        storeNavigatorProvider,
        eosConfigProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        userStatsManagerProvider,
        coinBalanceUseCaseProvider,
        trackHelperProvider,
        notifyNavigateViaHUDUseCaseProvider);
  }
}
