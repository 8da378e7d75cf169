/*
 * Fills every injected field of a Words3LaunchActivity: the thirteen it inherits from
 * Words2LaunchActivity plus its own ExceptionLogger and ActivityManager. Providers are fixed when
 * the injector is constructed, and injectMembers asks each one for a value and writes it through a
 * static setter. The inherited fields go through Words2LaunchActivity_MembersInjector's public
 * setters, so their assignment lives in one place. The two own fields go through the setters at
 * the end of this class.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Relies on Words2LaunchActivity_MembersInjector only through its static setters and never builds
 * that injector.
 */
public final class Words3LaunchActivity_MembersInjector implements MembersInjector<Words3LaunchActivity> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injectMembers call.
   */
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<Words2ZLMCManager> zlmcManagerProvider;

  private final Provider<WFPerformanceMetricsManager> performanceManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Providers for the two fields declared in Words3LaunchActivity itself. All the providers above
   * feed inherited fields.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * The first thirteen parameters keep the order used by Words2LaunchActivity_MembersInjector, and
   * the two own providers come last. create passes them through in the same order.
   */
  public Words3LaunchActivity_MembersInjector(Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<WFPerformanceMetricsManager> performanceManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<RNHelper> rnHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ActivityManager> activityManagerProvider) {
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.activityManagerProvider = activityManagerProvider;
  }

  /**
   * Static form of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<Words3LaunchActivity> create(Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<WFPerformanceMetricsManager> performanceManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<RNHelper> rnHelperProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ActivityManager> activityManagerProvider) {
    return new Words3LaunchActivity_MembersInjector(lapsedUserManagerProvider, eventBusProvider, connectivityManagerProvider, userCenterProvider, applicationProvider, gameCenterProvider, zTrackHelperProvider, zlmcManagerProvider, performanceManagerProvider, facebookManagerProvider, configManagerProvider, deepLinkManagerProvider, rnHelperProvider, exceptionLoggerProvider, activityManagerProvider);
  }

  @Override
  public final void injectMembers(Words3LaunchActivity instance) {
    // Inherited fields are set first, in the superclass injector's order, then the own fields. If
    // a provider throws part way, the later fields stay unset, including mActivityManager, which
    // launchApp dereferences.
    Words2LaunchActivity_MembersInjector.injectMLapsedUserManager(instance, lapsedUserManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
    Words2LaunchActivity_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2UserCenter(instance, userCenterProvider.get());
    // Feeds the application field that launchApp checks for hasShownSplash and that showSplash
    // uses for the SKU and to record the splash.
    Words2LaunchActivity_MembersInjector.injectMWords2Application(instance, applicationProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2GameCenter(instance, gameCenterProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2ZTrackHelper(instance, zTrackHelperProvider.get());
    Words2LaunchActivity_MembersInjector.injectMWords2ZLMCManager(instance, zlmcManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMPerformanceManager(instance, performanceManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMConfigManager(instance, configManagerProvider.get());
    // The deepLinkManager set here decides in launchApp whether URI query parameters are forwarded
    // to the game list.
    Words2LaunchActivity_MembersInjector.injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    Words2LaunchActivity_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    // These two fields are package-private in Words3LaunchActivity, which is why this injector, in
    // the same package, can write them directly.
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMActivityManager(instance, activityManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null logger is stored as is.
   */
  public static void injectMExceptionLogger(Words3LaunchActivity instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  /**
   * Sets the field launchApp uses to look up the game list activity class. If it is null there,
   * launchApp throws a NullPointerException.
   */
  public static void injectMActivityManager(Words3LaunchActivity instance,
      ActivityManager mActivityManager) {
    instance.mActivityManager = mActivityManager;
  }
}
