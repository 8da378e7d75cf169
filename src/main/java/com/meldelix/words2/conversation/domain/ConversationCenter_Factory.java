/*
 * Supplies ConversationCenter instances to Dagger from six providers covering logging, features,
 * the event bus, users, games and stored conversations. create stores them, and each get resolves
 * all six, left to right, and passes them to the center's constructor. Its repository is the type
 * ConversationRepository_Factory builds, which itself needs a ZConversationProvider, and the
 * center in turn is what ConversationNotificationManager_Factory asks for.
 */
package com.meldelix.words2.conversation.domain;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.domain.GameCenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationCenter_Factory implements Factory<ConversationCenter> {
  /**
   * This logger is the words2 exceptionlogger type, not the framework debugging-tools
   * ExceptionLogger that DailyDripManager_Factory imports; the two are separate bindings.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * The user center is taken as the IUserCenter interface here, while
   * ConversationNotificationManager_Factory asks for the concrete Words2UserCenter.
   */
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationCenter_Factory(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<EventBus> eventBusProvider, Provider<IUserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<ConversationRepository> conversationRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationCenter get() {
    // Nothing is cached: every call builds a new center from whatever the six providers return at
    // that moment.
    return new ConversationCenter(exceptionLoggerProvider.get(), featureManagerProvider.get(), eventBusProvider.get(), userCenterProvider.get(), gameCenterProvider.get(), conversationRepositoryProvider.get());
  }

  public static Factory<ConversationCenter> create(Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<EventBus> eventBusProvider, Provider<IUserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationCenter_Factory(exceptionLoggerProvider, featureManagerProvider, eventBusProvider, userCenterProvider, gameCenterProvider, conversationRepositoryProvider);
  }
}
