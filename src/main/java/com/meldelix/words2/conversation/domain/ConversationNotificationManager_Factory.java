/*
 * Supplies ConversationNotificationManager instances to Dagger from fourteen providers that span
 * conversations, users, games, notifications, the app and its activities, zoom, the event bus, the
 * app name, logging and React Native settings. create stores the providers; get resolves every one
 * in the constructor's argument order and builds a new manager. The conversation center and
 * repository it takes are the types ConversationCenter_Factory and ConversationRepository_Factory
 * build, so this manager sits at the end of that chain.
 */
package com.meldelix.words2.conversation.domain;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationNotificationManager_Factory implements Factory<ConversationNotificationManager> {
  private final Provider<ConversationCenter> conversationCenterProvider;
  /**
   * Asks for the concrete Words2UserCenter, not the IUserCenter interface that
   * ConversationCenter_Factory and DailyDripManager_Factory take, so the graph needs a binding for
   * that exact class.
   */
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<INotificationManager> notificationManagerProvider;
  /**
   * The application itself, bound as Words2Application rather than the plain Context that
   * DailyDripManager_Factory asks for.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * The application name arrives as a bare String, the only String among these fourteen; which
   * text it carries is fixed where this factory is created.
   */
  private final Provider<String> applicationNameProvider;
  /**
   * The words2 exceptionlogger type, the same one ConversationCenter_Factory and
   * ConversationRepository_Factory use.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * Game notifications have their own manager, passed in next to the inline notification manager
   * and the conversation types.
   */
  private final Provider<GameNotificationManager> gameNotificationManagerProvider;
  /**
   * React Native config and settings come from different packages, wwf3 and words2, and both are
   * handed through unchanged.
   */
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get, so constructing this factory creates
   * no dependency.
   */
  public ConversationNotificationManager_Factory(Provider<ConversationCenter> conversationCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<INotificationManager> notificationManagerProvider, Provider<Words2Application> applicationProvider, Provider<ActivityManager> activityManagerProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<String> applicationNameProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameNotificationManager> gameNotificationManagerProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNSettingsManager> settingsManagerProvider) {
    this.conversationCenterProvider = conversationCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.applicationProvider = applicationProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.zoomControllerProvider = zoomControllerProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public ConversationNotificationManager get() {
    // Every call resolves all fourteen providers left to right and builds a new manager; the
    // factory keeps no instance of its own.
    return new ConversationNotificationManager(conversationCenterProvider.get(), userCenterProvider.get(), gameCenterProvider.get(), notificationManagerProvider.get(), applicationProvider.get(), activityManagerProvider.get(), zoomControllerProvider.get(), conversationRepositoryProvider.get(), eventBusProvider.get(), applicationNameProvider.get(), exceptionLoggerProvider.get(), gameNotificationManagerProvider.get(), reactNativeEOSConfigProvider.get(), settingsManagerProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface, so callers depend
   * only on get.
   */
  public static Factory<ConversationNotificationManager> create(Provider<ConversationCenter> conversationCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<INotificationManager> notificationManagerProvider, Provider<Words2Application> applicationProvider, Provider<ActivityManager> activityManagerProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<String> applicationNameProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<GameNotificationManager> gameNotificationManagerProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNSettingsManager> settingsManagerProvider) {
    return new ConversationNotificationManager_Factory(conversationCenterProvider, userCenterProvider, gameCenterProvider, notificationManagerProvider, applicationProvider, activityManagerProvider, zoomControllerProvider, conversationRepositoryProvider, eventBusProvider, applicationNameProvider, exceptionLoggerProvider, gameNotificationManagerProvider, reactNativeEOSConfigProvider, settingsManagerProvider);
  }
}
