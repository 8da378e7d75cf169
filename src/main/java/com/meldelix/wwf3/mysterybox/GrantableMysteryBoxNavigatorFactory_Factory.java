/*
 * Dagger factory that builds GrantableMysteryBoxNavigatorFactory from four providers. The
 * constructor stores each provider after an assert that it is non-null. get() passes the providers
 * on unresolved, so the navigator factory resolves them only when it creates a navigator. create()
 * is the static entry point.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowFinishedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call returns a new GrantableMysteryBoxNavigatorFactory; no instance is kept between
 * calls.
 */
public final class GrantableMysteryBoxNavigatorFactory_Factory implements Factory<GrantableMysteryBoxNavigatorFactory> {
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  /**
   * Parameter order (daily drip use case, mystery box manager, economy manager, connectivity
   * manager) matches the GrantableMysteryBoxNavigatorFactory constructor and must stay in step
   * with it.
   */
  public GrantableMysteryBoxNavigatorFactory_Factory(
          Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
          Provider<MysteryBoxManager> mysteryBoxManagerProvider,
          Provider<EconomyManager> economyManagerProvider,
          Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // The asserts do anything only with assertions enabled; otherwise a null provider is stored
    // and fails later, when the navigator factory calls get() on it.
    assert dailyDripFlowFinishedUseCaseProvider != null;
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;

    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;

    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;

    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Passing the Provider objects rather than their values keeps dependency creation lazy until a
   * navigator is built.
   */
  @Override
  public GrantableMysteryBoxNavigatorFactory get() {    return new GrantableMysteryBoxNavigatorFactory(
            dailyDripFlowFinishedUseCaseProvider, mysteryBoxManagerProvider, economyManagerProvider, connectivityManagerProvider);
  }

  /**
   * Only wraps the arguments in a new instance; nothing is resolved here.
   */
  public static Factory<GrantableMysteryBoxNavigatorFactory> create(
          Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider,
          Provider<MysteryBoxManager> mysteryBoxManagerProvider,
          Provider<EconomyManager> economyManagerProvider,
          Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new GrantableMysteryBoxNavigatorFactory_Factory(
            dailyDripFlowFinishedUseCaseProvider, mysteryBoxManagerProvider, economyManagerProvider, connectivityManagerProvider);
  }
}
