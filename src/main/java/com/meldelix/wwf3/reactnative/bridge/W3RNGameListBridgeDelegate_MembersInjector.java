/*
 * Dagger calls injectMembers on a W3RNGameListBridgeDelegate that already exists. Each of the
 * fifteen values reaches its field through a public static setter, which can also be called on its
 * own without any provider. The providers come in through create() or the constructor and are held
 * for the injector's lifetime, so one injector can fill any number of delegates. Every target
 * field is written directly from this class, so none of them may be private.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.google.gson.Gson;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of W3RNGameListBridgeDelegate, one provider read per field, in the
 * order the fields are declared.
 */
public final class W3RNGameListBridgeDelegate_MembersInjector implements MembersInjector<W3RNGameListBridgeDelegate> {
  /**
   * The provider is kept rather than its value, so every injectMembers call runs a fresh get().
   * Whether that yields one shared object or a new one each time is decided by the binding's
   * scope, not here.
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<GameCreateManager> gameCreateManagerProvider;
  private final Provider<GameSyncManager> gameSyncManagerProvider;
  private final Provider<MoveManager> moveManagerProvider;
  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;
  private final Provider<ISerializer> serializerProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider;

  /**
   * Stores the providers and reads none of them, so no dependency is built until injectMembers
   * runs. Every parameter has its own type, so passing the providers in a wrong order does not
   * compile.
   */
  public W3RNGameListBridgeDelegate_MembersInjector(Provider<Gson> gsonProvider, Provider<Words2Application> applicationProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<GameCenter> gameCenterProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider, Provider<MoveManager> moveManagerProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<ISerializer> serializerProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.serializerProvider = serializerProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.wordRivalsNavigatorFactoryProvider = wordRivalsNavigatorFactoryProvider;
  }

  /**
   * Forwards to the constructor in the same parameter order and adds no checks, so a null provider
   * only fails later, at its get() inside injectMembers.
   */
  public static MembersInjector<W3RNGameListBridgeDelegate> create(Provider<Gson> gsonProvider, Provider<Words2Application> applicationProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<GameCenter> gameCenterProvider, Provider<GameCreateManager> gameCreateManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider, Provider<MoveManager> moveManagerProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<ISerializer> serializerProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<WordRivalsGameNavigatorFactory> wordRivalsNavigatorFactoryProvider) {
    return new W3RNGameListBridgeDelegate_MembersInjector(gsonProvider, applicationProvider, deepLinkManagerProvider, eventBusProvider, exceptionLoggerProvider, gameRepositoryProvider, gameCenterProvider, gameCreateManagerProvider, gameSyncManagerProvider, moveManagerProvider, rnUtilityHelperProvider, serializerProvider, gameNavigatorFactoryProvider, userCenterProvider, wordRivalsNavigatorFactoryProvider);
  }

  /**
   * The only instance method; every value it sets goes through the static setters below, so a
   * change to how a field is written belongs there.
   */
  @Override
  public void injectMembers(W3RNGameListBridgeDelegate instance) {
    // Each provider's get() runs before its setter. A null instance therefore fails at the first
    // field write, after gsonProvider.get() has already run. A get() that throws leaves the
    // earlier fields set and the later ones untouched. Values set on the instance before this call
    // are overwritten.
    injectGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMGameRepository(instance, gameRepositoryProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMGameCreateManager(instance, gameCreateManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    injectMMoveManager(instance, moveManagerProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMSerializer(instance, serializerProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMWordRivalsNavigatorFactory(instance, wordRivalsNavigatorFactoryProvider.get());
  }

  /**
   * Stores the value as given, null included, as do all the setters below; the field is gson, with
   * no m prefix.
   */
  public static void injectGson(W3RNGameListBridgeDelegate instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Writes mApplication, one of the four fields whose name keeps the method's m prefix.
   */
  public static void injectMApplication(W3RNGameListBridgeDelegate instance, Words2Application application) {
    instance.mApplication = application;
  }

  public static void injectMDeepLinkManager(W3RNGameListBridgeDelegate instance, W3DeepLinkManager deepLinkManager) {
    instance.mDeepLinkManager = deepLinkManager;
  }

  /**
   * From here through injectMSerializer, the method name carries an M that the field lacks: this
   * one writes eventBus, not an mEventBus field.
   */
  public static void injectMEventBus(W3RNGameListBridgeDelegate instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectMExceptionLogger(W3RNGameListBridgeDelegate instance, ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  public static void injectMGameRepository(W3RNGameListBridgeDelegate instance, GameRepository gameRepository) {
    instance.gameRepository = gameRepository;
  }

  public static void injectMGameCenter(W3RNGameListBridgeDelegate instance, GameCenter gameCenter) {
    instance.gameCenter = gameCenter;
  }

  public static void injectMGameCreateManager(W3RNGameListBridgeDelegate instance, GameCreateManager gameCreateManager) {
    instance.gameCreateManager = gameCreateManager;
  }

  public static void injectMGameSyncManager(W3RNGameListBridgeDelegate instance, GameSyncManager gameSyncManager) {
    instance.gameSyncManager = gameSyncManager;
  }

  public static void injectMMoveManager(W3RNGameListBridgeDelegate instance, MoveManager moveManager) {
    instance.moveManager = moveManager;
  }

  /**
   * The field is rnUtilityHelper, so searching for an mRNUtilityHelper field finds nothing.
   */
  public static void injectMRNUtilityHelper(W3RNGameListBridgeDelegate instance, RNUtilityHelper rnUtilityHelper) {
    instance.rnUtilityHelper = rnUtilityHelper;
  }

  /**
   * Last of the unprefixed fields: the method says MSerializer, while the field is serializer,
   * typed as the framework ISerializer.
   */
  public static void injectMSerializer(W3RNGameListBridgeDelegate instance, ISerializer serializer) {
    instance.serializer = serializer;
  }

  /**
   * The m prefix returns for this field, mGameNavigatorFactory, and for the next, mUserCenter.
   */
  public static void injectMGameNavigatorFactory(W3RNGameListBridgeDelegate instance, GameNavigatorFactory gameNavigatorFactory) {
    instance.mGameNavigatorFactory = gameNavigatorFactory;
  }

  public static void injectMUserCenter(W3RNGameListBridgeDelegate instance, Words2UserCenter userCenter) {
    instance.mUserCenter = userCenter;
  }

  /**
   * Writes wordRivalsGameNavigatorFactory, a name that matches neither this method nor its
   * provider, wordRivalsNavigatorFactoryProvider.
   */
  public static void injectMWordRivalsNavigatorFactory(W3RNGameListBridgeDelegate instance, WordRivalsGameNavigatorFactory wordRivalsGameNavigatorFactory) {
    instance.wordRivalsGameNavigatorFactory = wordRivalsGameNavigatorFactory;
  }
}
