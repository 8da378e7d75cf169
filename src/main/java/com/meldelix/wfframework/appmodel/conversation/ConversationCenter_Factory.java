/*
 * Builds ConversationCenter instances from seven injected dependencies. The constructor and the
 * static create method only store the providers. Each call to get fetches one value from each of
 * six providers, passes them to the ConversationCenter constructor, and then runs the members
 * injector on the new object before returning it.
 */
package com.meldelix.wfframework.appmodel.conversation;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationCenter_Factory implements Factory<ConversationCenter> {
   /**
    * Applied after construction, so any members it fills are not yet set while the
    * ConversationCenter constructor runs.
    */
   private final MembersInjector<ConversationCenter> conversationCenterMembersInjector;
   private final Provider<ExceptionLogger> exceptionLoggerProvider;
   private final Provider<IFeatureManager> featureManagerProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<IUserCenter> userCenterProvider;
   private final Provider<IGameCenter> gameCenterProvider;
   private final Provider<ConversationRepository> conversationRepositoryProvider;

   public ConversationCenter_Factory(MembersInjector<ConversationCenter> conversationCenterMembersInjector, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<EventBus> eventBusProvider, Provider<IUserCenter> userCenterProvider, Provider<IGameCenter> gameCenterProvider, Provider<ConversationRepository> conversationRepositoryProvider) {
      // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
      // stored silently and causes a NullPointerException on its first use in get.
      assert conversationCenterMembersInjector != null;

      this.conversationCenterMembersInjector = conversationCenterMembersInjector;
      assert exceptionLoggerProvider != null;

      this.exceptionLoggerProvider = exceptionLoggerProvider;
      assert featureManagerProvider != null;

      this.featureManagerProvider = featureManagerProvider;
      assert eventBusProvider != null;

      this.eventBusProvider = eventBusProvider;
      assert userCenterProvider != null;

      this.userCenterProvider = userCenterProvider;
      assert gameCenterProvider != null;

      this.gameCenterProvider = gameCenterProvider;
      assert conversationRepositoryProvider != null;

      this.conversationRepositoryProvider = conversationRepositoryProvider;
   }

   @Override
   public final ConversationCenter get() {
      // Each call creates a new ConversationCenter, so no instance is cached here; any sharing
      // depends on the providers themselves. Argument order must match the ConversationCenter
      // constructor's parameter order: logger, features, bus, user, game, repository.
      return MembersInjectors.injectMembers(this.conversationCenterMembersInjector, new ConversationCenter(this.exceptionLoggerProvider.get(), this.featureManagerProvider.get(), this.eventBusProvider.get(), this.userCenterProvider.get(), this.gameCenterProvider.get(), this.conversationRepositoryProvider.get()));
   }

   /**
    * Passes the arguments to the constructor in the same order, so the same null checks apply.
    */
   public static Factory<ConversationCenter> create(MembersInjector<ConversationCenter> conversationCenterMembersInjector, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IFeatureManager> featureManagerProvider, Provider<EventBus> eventBusProvider, Provider<IUserCenter> userCenterProvider, Provider<IGameCenter> gameCenterProvider, Provider<ConversationRepository> conversationRepositoryProvider) {
      return new ConversationCenter_Factory(conversationCenterMembersInjector, exceptionLoggerProvider, featureManagerProvider, eventBusProvider, userCenterProvider, gameCenterProvider, conversationRepositoryProvider);
   }
}
