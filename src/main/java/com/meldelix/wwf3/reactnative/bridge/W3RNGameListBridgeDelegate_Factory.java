/*
 * Builds W3RNGameListBridgeDelegate for Dagger from one Provider per dependency. Each get() call
 * makes a new instance through provideInstance. provideInstance first calls the no-argument
 * constructor, which itself runs component injection and registers for
 * GAMES_DB_UPDATED_AFTER_SYNC. It then passes each provider's value to a static method of
 * W3RNGameListBridgeDelegate_MembersInjector. create only wraps the providers, and
 * newW3RNGameListBridgeDelegate builds an instance with no calls after the constructor.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger's Factory contract. get() returns a distinct instance on every call, so any
 * caching comes from the component that uses this factory.
 */
public final class W3RNGameListBridgeDelegate_Factory implements Factory<W3RNGameListBridgeDelegate> {
  /**
   * All fifteen providers are final, set once in the constructor, and asked for a value only
   * inside provideInstance.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider;

  /**
   * Unqualified here, while the delegate's gson field is marked Named("w3_autovalue_gson"), so the
   * caller of create decides which Gson this provider yields.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<GameSyncManager> gameSyncManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. All fifteen parameter types differ, so passing them in the wrong order fails to
   * compile.
   */
  public W3RNGameListBridgeDelegate_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ISerializer> serializerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.wordRivalsNavigatorFactoryProvider = wordRivalsNavigatorFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.serializerProvider = serializerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final W3RNGameListBridgeDelegate get() {
    // Passes the stored providers in the same order as the constructor's parameter list.
    return provideInstance(
        applicationProvider,
        gameNavigatorFactoryProvider,
        deepLinkManagerProvider,
        userCenterProvider,
        rnUtilityHelperProvider,
        gameCreateManagerProvider,
        exceptionLoggerProvider,
        wordRivalsNavigatorFactoryProvider,
        gsonProvider,
        serializerProvider,
        gameSyncManagerProvider,
        moveManagerProvider,
        gameCenterProvider,
        gameRepositoryProvider,
        eventBusProvider);
  }

  /**
   * Static so that callers holding their own providers can build an instance without a factory
   * object. Every call produces one new delegate.
   */
  public static W3RNGameListBridgeDelegate provideInstance(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ISerializer> serializerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    // The constructor runs first, so W3ComponentProvider.get() must already be usable when this
    // executes. Its component injection and event registration happen before any of the calls
    // below.
    W3RNGameListBridgeDelegate instance = new W3RNGameListBridgeDelegate();
    // Each provider is queried exactly once per instance, in the order listed. A provider that
    // throws aborts the build after the constructor has already registered the new instance with
    // the event bus.
    W3RNGameListBridgeDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMWordRivalsNavigatorFactory(instance, wordRivalsNavigatorFactoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectGson(instance, gsonProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMSerializer(instance, serializerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMGameRepository(instance, gameRepositoryProvider.get());
    W3RNGameListBridgeDelegate_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
    // The returned instance has gone through both the constructor's injection and every injector
    // call above.
    return instance;
  }

  /**
   * Creates no delegate; instances appear only when get() is called on the returned factory.
   */
  public static W3RNGameListBridgeDelegate_Factory create(
      Provider<Words2Application> applicationProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W3DeepLinkManager> deepLinkManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<RNUtilityHelper> rnUtilityHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ISerializer> serializerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    // Arguments keep the constructor's parameter order.
    return new W3RNGameListBridgeDelegate_Factory(
        applicationProvider,
        gameNavigatorFactoryProvider,
        deepLinkManagerProvider,
        userCenterProvider,
        rnUtilityHelperProvider,
        gameCreateManagerProvider,
        exceptionLoggerProvider,
        wordRivalsNavigatorFactoryProvider,
        gsonProvider,
        serializerProvider,
        gameSyncManagerProvider,
        moveManagerProvider,
        gameCenterProvider,
        gameRepositoryProvider,
        eventBusProvider);
  }

  /**
   * Builds an instance with only the constructor's own component injection and event registration;
   * none of this factory's providers are used.
   */
  public static W3RNGameListBridgeDelegate newW3RNGameListBridgeDelegate() {
    return new W3RNGameListBridgeDelegate();
  }
}
