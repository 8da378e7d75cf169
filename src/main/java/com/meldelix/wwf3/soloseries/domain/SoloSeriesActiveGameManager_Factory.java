/*
 * Dagger factory for SoloSeriesActiveGameManager. It holds one provider per dependency, and on
 * each get() it asks every provider for an instance and passes them to
 * newSoloSeriesActiveGameManager, which invokes the manager's constructor. create returns a
 * factory over the same providers, and the static builder lets callers build a manager from ready
 * instances. Parameter order must stay aligned across the constructor, create, get and
 * newSoloSeriesActiveGameManager, because each passes its values positionally to the next.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.protocol.W3SoloSeriesProtocol;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesActiveGameManager_Factory
    implements Factory<SoloSeriesActiveGameManager> {
  /**
   * Providers are stored, not resolved, so building the factory creates no dependency; each
   * provider is first queried inside get().
   */
  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<W3SoloSeriesProtocol> protocolProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesRepository> seriesRepositoryProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Each argument goes into the field of the same name; the parameter list mirrors create so the
   * two stay in step.
   */
  public SoloSeriesActiveGameManager_Factory(Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesRepository> seriesRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider) {  
    this.gameCenterProvider = gameCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.protocolProvider = protocolProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public final SoloSeriesActiveGameManager get() {    
    // Every call resolves each provider once and builds a new manager. Whether the dependencies
    // are shared instances is up to each provider, and reuse of the manager itself is up to the
    // component's scoping.
    return newSoloSeriesActiveGameManager(gameCenterProvider.get(),
        userCenterProvider.get(),
        protocolProvider.get(),
        stateManagerProvider.get(),
        eosConfigProvider.get(),
        taxonomyHelperProvider.get(),
        seriesRepositoryProvider.get(),
        gameRepositoryProvider.get(),
        moveRepositoryProvider.get(),
        exceptionLoggerProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Static entry point returning a new factory over the given providers, taken in the same order
   * as the constructor.
   */
  public static Factory<SoloSeriesActiveGameManager> create(
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesRepository> seriesRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RNHelper> rnHelperProvider) {
    return new SoloSeriesActiveGameManager_Factory(gameCenterProvider, userCenterProvider, protocolProvider, stateManagerProvider, eosConfigProvider, taxonomyHelperProvider, seriesRepositoryProvider, gameRepositoryProvider, moveRepositoryProvider, exceptionLoggerProvider, rnHelperProvider);
  }

  public static SoloSeriesActiveGameManager newSoloSeriesActiveGameManager(GameCenter gameCenter,
      Words2UserCenter userCenter, W3SoloSeriesProtocol protocol, SoloSeriesStateManager stateManager,
      W3SoloSeriesEOSConfig eosConfig, W3SoloSeriesTaxonomyHelper taxonomyHelper,
      W3SoloSeriesRepository seriesRepository, GameRepository gameRepository, MoveRepository moveRepository,
      ExceptionLogger exceptionLogger, RNHelper rnHelper) {
    // Arguments follow the manager constructor's own order: gameCenter, userCenter, protocol,
    // stateManager, eosConfig, taxonomyHelper, gameRepository, moveRepository, exceptionLogger,
    // then rnHelper.
    return new SoloSeriesActiveGameManager(gameCenter, userCenter, protocol, stateManager, eosConfig, taxonomyHelper, gameRepository, moveRepository, exceptionLogger, rnHelper);
  }
}
