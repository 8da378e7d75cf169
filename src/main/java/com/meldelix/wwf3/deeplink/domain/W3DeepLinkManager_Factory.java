/*
 * Builds W3DeepLinkManager instances from twelve providers through Dagger's Factory interface.
 * There is one provider for each constructor argument, including the Words3 UX navigator factory
 * and the profile navigator factory that the subclass adds. get() passes the stored providers to
 * provideInstance, which resolves each one once and calls the W3DeepLinkManager constructor with
 * the results in parameter order. newW3DeepLinkManager does the same from instances that are
 * already resolved. The factory keeps no built instance, so each get() constructs a new manager
 * even though the class is annotated @Singleton; keeping one shared instance is left to whatever
 * wraps this factory.
 */
package com.meldelix.wwf3.deeplink.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.Words3UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DeepLinkManager_Factory implements Factory<W3DeepLinkManager> {
  /**
   * Each provider is asked for its dependency only inside provideInstance, at every get(), never
   * when the factory is created.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider;

  /**
   * Feeds the subclass-only words3UXActivityNavigatorFactory field. It comes directly after the
   * base UX navigator factory, matching the W3DeepLinkManager constructor.
   */
  private final Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  /**
   * Feeds the subclass-only profileNavigatorFactory field. It comes after the game navigator
   * factory, matching the W3DeepLinkManager constructor.
   */
  private final Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<RNHelper> rnHelperProvider;

  public W3DeepLinkManager_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    // The providers are stored unchecked, so a null provider only surfaces when provideInstance
    // calls get() on it.
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.uxActivityNavigatorFactoryProvider = uxActivityNavigatorFactoryProvider;
    this.words3UXActivityNavigatorFactoryProvider = words3UXActivityNavigatorFactoryProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.profileNavigatorFactoryProvider = profileNavigatorFactoryProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W3DeepLinkManager get() {
    // Delegates to the static provideInstance so both ways of building a manager share one code
    // path.
    return provideInstance(
        exceptionLoggerProvider,
        applicationProvider,
        userCenterProvider,
        eosManagerProvider,
        eventBusProvider,
        trackHelperProvider,
        uxActivityNavigatorFactoryProvider,
        words3UXActivityNavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        profileNavigatorFactoryProvider,
        gameCenterProvider,
        rnHelperProvider);
  }

  /**
   * Resolves the providers one after another from exceptionLogger to rnHelper. If one throws,
   * construction stops and the later providers are never called.
   */
  public static W3DeepLinkManager provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    // The order must follow the W3DeepLinkManager constructor, which places the two extra
    // factories between the base arguments. It is not the base class's order with the extras added
    // at the end.
    return new W3DeepLinkManager(
        exceptionLoggerProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        trackHelperProvider.get(),
        uxActivityNavigatorFactoryProvider.get(),
        words3UXActivityNavigatorFactoryProvider.get(),
        gameNavigatorFactoryProvider.get(),
        profileNavigatorFactoryProvider.get(),
        gameCenterProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Wraps the given providers in a new factory on each call, without resolving any of them.
   */
  public static W3DeepLinkManager_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3ProfileNavigatorFactory> profileNavigatorFactoryProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new W3DeepLinkManager_Factory(
        exceptionLoggerProvider,
        applicationProvider,
        userCenterProvider,
        eosManagerProvider,
        eventBusProvider,
        trackHelperProvider,
        uxActivityNavigatorFactoryProvider,
        words3UXActivityNavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        profileNavigatorFactoryProvider,
        gameCenterProvider,
        rnHelperProvider);
  }

  /**
   * Builds a manager from dependencies the caller already holds, with no providers and no null
   * checks.
   */
  public static W3DeepLinkManager newW3DeepLinkManager(
      ExceptionLogger exceptionLogger,
      Words2Application application,
      Words2UserCenter userCenter,
      EOSManager eosManager,
      EventBus eventBus,
      Words2ZTrackHelper trackHelper,
      Words2UXActivityNavigatorFactory uxActivityNavigatorFactory,
      Words3UXActivityNavigatorFactory words3UXActivityNavigatorFactory,
      GameNavigatorFactory gameNavigatorFactory,
      W3ProfileNavigatorFactory profileNavigatorFactory,
      GameCenter gameCenter,
      RNHelper rnHelper) {
    // Uses the same argument order as provideInstance, so a change to the constructor's parameters
    // must be made in both places.
    return new W3DeepLinkManager(
        exceptionLogger,
        application,
        userCenter,
        eosManager,
        eventBus,
        trackHelper,
        uxActivityNavigatorFactory,
        words3UXActivityNavigatorFactory,
        gameNavigatorFactory,
        profileNavigatorFactory,
        gameCenter,
        rnHelper);
  }
}
