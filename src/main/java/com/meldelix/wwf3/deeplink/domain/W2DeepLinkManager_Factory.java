/*
 * Builds W2DeepLinkManager instances from ten providers, one for each constructor argument,
 * through Dagger's Factory interface. The constructor or the static create stores the providers.
 * get() hands them to provideInstance, which resolves each provider once and passes the results by
 * position to the W2DeepLinkManager constructor. newW2DeepLinkManager takes dependencies that are
 * already resolved and skips providers entirely. Nothing is cached here, so every get() builds a
 * new manager and asks every provider again; sharing one instance depends on whatever wraps this
 * factory.
 */
package com.meldelix.wwf3.deeplink.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2DeepLinkManager_Factory implements Factory<W2DeepLinkManager> {
  /**
   * Providers are held instead of resolved objects, so each dependency is looked up when get()
   * runs, not when the factory is built.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public W2DeepLinkManager_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    // The providers are stored without being called or checked for null, so a null provider only
    // fails later, when provideInstance calls get() on it.
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.uxActivityNavigatorFactoryProvider = uxActivityNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W2DeepLinkManager get() {
    // Delegates to the static provideInstance, so callers that hold the factory and callers that
    // hold only the providers share one construction path.
    return provideInstance(
        exceptionLoggerProvider,
        applicationProvider,
        userCenterProvider,
        eosManagerProvider,
        eventBusProvider,
        trackHelperProvider,
        uxActivityNavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        gameCenterProvider,
        rnHelperProvider);
  }

  /**
   * Calls get() on each provider in argument order, from exceptionLogger to rnHelper. A provider
   * that throws stops construction, and the providers after it are never asked.
   */
  public static W2DeepLinkManager provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    // Arguments are positional and follow the W2DeepLinkManager constructor's parameter order. Any
    // change to that constructor must be mirrored here and in newW2DeepLinkManager.
    return new W2DeepLinkManager(
        exceptionLoggerProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        trackHelperProvider.get(),
        uxActivityNavigatorFactoryProvider.get(),
        gameNavigatorFactoryProvider.get(),
        gameCenterProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it wraps the same providers in a new factory on each
   * call and resolves none of them.
   */
  public static W2DeepLinkManager_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new W2DeepLinkManager_Factory(
        exceptionLoggerProvider,
        applicationProvider,
        userCenterProvider,
        eosManagerProvider,
        eventBusProvider,
        trackHelperProvider,
        uxActivityNavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        gameCenterProvider,
        rnHelperProvider);
  }

  /**
   * Builds a manager directly from instances the caller already holds. No provider is involved and
   * no argument is checked for null.
   */
  public static W2DeepLinkManager newW2DeepLinkManager(
      ExceptionLogger exceptionLogger,
      Words2Application application,
      Words2UserCenter userCenter,
      EOSManager eosManager,
      EventBus eventBus,
      Words2ZTrackHelper trackHelper,
      Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
      GameNavigatorFactory gameNavigatorFactory,
      GameCenter gameCenter,
      RNHelper rnHelper) {
    return new W2DeepLinkManager(
        exceptionLogger,
        application,
        userCenter,
        eosManager,
        eventBus,
        trackHelper,
        uxActivityNavigatorFactory,
        gameNavigatorFactory,
        gameCenter,
        rnHelper);
  }
}
