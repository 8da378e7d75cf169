/*
 * Builds ConversationNotificationManager instances for the Dagger object graph. Each of the eleven
 * dependencies is held as a Provider. get() asks every provider for a value at call time and
 * passes the values to the constructor in its parameter order, so the application name provider
 * supplies the named String. create() is the static entry point that wraps the providers in a new
 * factory.
 */
package com.meldelix.words2.conversation;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface. It holds no manager instance of its own, and every get()
 * call constructs a new one.
 */
public final class ConversationNotificationManager_Factory implements Factory<ConversationNotificationManager> {
  /**
   * One provider per constructor parameter. Values are pulled in get(), not when the factory is
   * constructed, so a provider's own scoping decides whether repeated calls share a dependency.
   */
  private final Provider<ConversationCenter> conversationCenterProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<INotificationManager> notificationManagerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<String> applicationNameProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled. Otherwise a null provider is
   * stored and surfaces as a NullPointerException at the first get().
   */
  public ConversationNotificationManager_Factory(
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> applicationNameProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    assert conversationCenterProvider != null;
    this.conversationCenterProvider = conversationCenterProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert zoomControllerProvider != null;
    this.zoomControllerProvider = zoomControllerProvider;
    assert conversationRepositoryProvider != null;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert applicationNameProvider != null;
    this.applicationNameProvider = applicationNameProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ConversationNotificationManager get() {
    return new ConversationNotificationManager(
        conversationCenterProvider.get(), 
        userCenterProvider.get(), 
        gameCenterProvider.get(), 
        notificationManagerProvider.get(), 
        applicationProvider.get(), 
        activityManagerProvider.get(), 
        zoomControllerProvider.get(), 
        conversationRepositoryProvider.get(), 
        eventBusProvider.get(), 
        applicationNameProvider.get(), 
        exceptionLoggerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the factory typed as the Factory interface;
   * the arguments pass through unchanged and in the same order.
   */
  public static Factory<ConversationNotificationManager> create(
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<INotificationManager> notificationManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> applicationNameProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ConversationNotificationManager_Factory(
        conversationCenterProvider, 
        userCenterProvider, 
        gameCenterProvider, 
        notificationManagerProvider, 
        applicationProvider, 
        activityManagerProvider, 
        zoomControllerProvider, 
        conversationRepositoryProvider, 
        eventBusProvider, 
        applicationNameProvider, 
        exceptionLoggerProvider);
  }
}
