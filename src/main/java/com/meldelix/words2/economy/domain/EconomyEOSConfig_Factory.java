/*
 * Dagger factory for EconomyEOSConfig: it holds eight providers, and every get() pulls one value
 * from each and builds a new config, so nothing is cached between calls. create wraps the same
 * eight providers in a factory without calling any of them.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.Words2Application.WordsSku;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EconomyEOSConfig_Factory implements Factory<EconomyEOSConfig> {
  /**
   * The field name keeps its capitalised form as it stands; it supplies the EOSManager passed
   * first to the constructor.
   */
  private final Provider<EOSManager> EOSManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<EconomyGooglePlayManager> googlePlayManagerProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<WordsSku> wordsSkuProvider;
  /**
   * The tablet flag comes through a Provider<Boolean> and is read afresh on each get(), so a
   * config built later sees whatever that binding gives at that time.
   */
  private final Provider<Boolean> isTabletProvider;

  public EconomyEOSConfig_Factory(Provider<EOSManager> EOSManagerProvider, Provider<EventBus> eventBusProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<EconomyGooglePlayManager> googlePlayManagerProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<WordsSku> wordsSkuProvider, Provider<Boolean> isTabletProvider) {
    this.EOSManagerProvider = EOSManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.googlePlayManagerProvider = googlePlayManagerProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.wordsSkuProvider = wordsSkuProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public EconomyEOSConfig get() {
    // Arguments follow the constructor's parameter order exactly; all eight dependencies are
    // resolved before the constructor runs, so a failing provider aborts the build with nothing
    // constructed.
    return new EconomyEOSConfig(EOSManagerProvider.get(), eventBusProvider.get(), economyRepositoryProvider.get(), googlePlayManagerProvider.get(), gameVersionManagerProvider.get(), exceptionLoggerProvider.get(), wordsSkuProvider.get(), isTabletProvider.get());
  }

  /**
   * Plain static wrapper around the constructor, holding no state of its own.
   */
  public static Factory<EconomyEOSConfig> create(Provider<EOSManager> EOSManagerProvider, Provider<EventBus> eventBusProvider, Provider<EconomyRepository> economyRepositoryProvider, Provider<EconomyGooglePlayManager> googlePlayManagerProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<WordsSku> wordsSkuProvider, Provider<Boolean> isTabletProvider) {
    return new EconomyEOSConfig_Factory(EOSManagerProvider, eventBusProvider, economyRepositoryProvider, googlePlayManagerProvider, gameVersionManagerProvider, exceptionLoggerProvider, wordsSkuProvider, isTabletProvider);
  }
}
