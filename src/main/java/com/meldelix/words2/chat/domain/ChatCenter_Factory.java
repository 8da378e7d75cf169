/*
 * Creates a ChatCenter from eight providers, one per constructor argument; the Context provider
 * fills the constructor's application context parameter. No provider is read when the factory is
 * made. get() reads each provider once per call, in constructor order, and returns a new
 * ChatCenter every time, so sharing one instance rests with whatever holds the factory.
 */
package com.meldelix.words2.chat.domain;

import android.content.Context;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatCenter_Factory implements Factory<ChatCenter> {
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<ChatRepository> chatRepositoryProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<Context> contextProvider;

  /**
   * Only keeps the providers; get() passes their values on in this same order.
   */
  public ChatCenter_Factory(Provider<ILocalStorage> localStorageProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<IFeatureManager> featureManagerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<Context> contextProvider) {
    this.localStorageProvider = localStorageProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatCenter get() {
    // A provider that throws stops the call before any ChatCenter is built, and the providers
    // listed before it have already run.
    return new ChatCenter(localStorageProvider.get(), chatRepositoryProvider.get(), exceptionLoggerProvider.get(), userCenterProvider.get(), eventBusProvider.get(), featureManagerProvider.get(), gameRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static form of the constructor; it adds no caching.
   */
  public static Factory<ChatCenter> create(Provider<ILocalStorage> localStorageProvider, Provider<ChatRepository> chatRepositoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider, Provider<EventBus> eventBusProvider, Provider<IFeatureManager> featureManagerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<Context> contextProvider) {
    return new ChatCenter_Factory(localStorageProvider, chatRepositoryProvider, exceptionLoggerProvider, userCenterProvider, eventBusProvider, featureManagerProvider, gameRepositoryProvider, contextProvider);
  }
}
