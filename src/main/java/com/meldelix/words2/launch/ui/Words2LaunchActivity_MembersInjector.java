/*
 * Dagger members injector that fills thirteen fields of an already created Words2LaunchActivity:
 * injectMembers resolves each provider in turn and hands the result to a public static setter that
 * assigns the field directly, so those fields must stay visible from this package. The activity's
 * fields stay null until injection, and Words2LaunchActivity$1 reads connectivityManager on every
 * gate check, so injection has to come before that check is posted.
 */
package com.meldelix.words2.launch.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector, so it sets fields on an instance created elsewhere instead of
 * constructing the activity.
 */
public final class Words2LaunchActivity_MembersInjector implements MembersInjector<Words2LaunchActivity> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<W2DeepLinkManager> deepLinkManagerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;
  private final Provider<RNHelper> rnHelperProvider;
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2ZLMCManager> zlmcManagerProvider;

  /**
   * Keeps the providers in fields of the same names; nothing is resolved here, only in
   * injectMembers.
   */
  public Words2LaunchActivity_MembersInjector(Provider<Words2Application> applicationProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<EventBus> eventBusProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<RNHelper> rnHelperProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ZLMCManager> zlmcManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.configManagerProvider = configManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.performanceMetricsManagerProvider = performanceMetricsManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
  }

  /**
   * Static entry point taking the providers in the same order as the constructor; all thirteen
   * types differ, so a swapped argument fails to compile.
   */
  public static MembersInjector<Words2LaunchActivity> create(Provider<Words2Application> applicationProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<EventBus> eventBusProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider, Provider<RNHelper> rnHelperProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2ZLMCManager> zlmcManagerProvider) {
    return new Words2LaunchActivity_MembersInjector(applicationProvider, zTrackHelperProvider, eventBusProvider, configManagerProvider, connectivityManagerProvider, deepLinkManagerProvider, facebookManagerProvider, gameCenterProvider, performanceMetricsManagerProvider, rnHelperProvider, lapsedUserManagerProvider, userCenterProvider, zlmcManagerProvider);
  }

  @Override
  public void injectMembers(Words2LaunchActivity instance) {
    // Providers are asked in this order, one at a time; each call assigns a fresh result, so
    // injecting the same activity twice replaces every field with what the providers return then.
    injectApplication(instance, applicationProvider.get());
    injectZTrackHelper(instance, zTrackHelperProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    // connectivityManager is the field the launch gate runnable checks for a network before
    // anything else.
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectFacebookManager(instance, facebookManagerProvider.get());
    injectGameCenter(instance, gameCenterProvider.get());
    injectPerformanceMetricsManager(instance, performanceMetricsManagerProvider.get());
    injectRnHelper(instance, rnHelperProvider.get());
    injectLapsedUserManager(instance, lapsedUserManagerProvider.get());
    injectUserCenter(instance, userCenterProvider.get());
    // The setters only assign, so any effect of the order of these calls can come only from the
    // providers' get() calls.
    injectZlmcManager(instance, zlmcManagerProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no null check: a null argument is stored
   * as given, and a caller may use one setter alone to set a single field.
   */
  public static void injectApplication(Words2LaunchActivity instance, Words2Application application) {
    instance.application = application;
  }

  /**
   * Each setter names its activity field directly, so renaming a field on the activity means
   * changing the matching setter here too.
   */
  public static void injectZTrackHelper(Words2LaunchActivity instance, Words2ZTrackHelper zTrackHelper) {
    instance.zTrackHelper = zTrackHelper;
  }

  public static void injectEventBus(Words2LaunchActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectConfigManager(Words2LaunchActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  /**
   * Words2LaunchActivity$1 calls isConnected() on this field each time it runs, so a null here
   * fails on the first gate check.
   */
  public static void injectConnectivityManager(Words2LaunchActivity instance, Words2ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectDeepLinkManager(Words2LaunchActivity instance, W2DeepLinkManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectFacebookManager(Words2LaunchActivity instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  public static void injectGameCenter(Words2LaunchActivity instance, GameCenter gameCenter) {
    instance.gameCenter = gameCenter;
  }

  public static void injectPerformanceMetricsManager(Words2LaunchActivity instance, WFPerformanceMetricsManager performanceMetricsManager) {
    instance.performanceMetricsManager = performanceMetricsManager;
  }

  public static void injectRnHelper(Words2LaunchActivity instance, RNHelper rnHelper) {
    instance.rnHelper = rnHelper;
  }

  public static void injectLapsedUserManager(Words2LaunchActivity instance, LapsedUserManager lapsedUserManager) {
    instance.lapsedUserManager = lapsedUserManager;
  }

  public static void injectUserCenter(Words2LaunchActivity instance, Words2UserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  public static void injectZlmcManager(Words2LaunchActivity instance, Words2ZLMCManager zlmcManager) {
    instance.zlmcManager = zlmcManager;
  }
}
