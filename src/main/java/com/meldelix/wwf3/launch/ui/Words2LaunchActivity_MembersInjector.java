/*
 * Sets the thirteen injected dependencies of a Words2LaunchActivity from Dagger providers. The
 * providers are fixed at construction, either directly or through create. injectMembers pulls one
 * value from each provider and writes it through one public static setter per field. The setters
 * stand on their own so that a subclass injector, such as the one for Words3LaunchActivity, can
 * fill these inherited fields without holding this class. This class sits in a different package
 * from Words2LaunchActivity, so every field it writes has to be public there.
 */
package com.meldelix.wwf3.launch.ui;

import com.meldelix.words2.launch.ui.Words2LaunchActivity;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2LaunchActivity_MembersInjector implements MembersInjector<Words2LaunchActivity> {
  /**
   * Each provider is final and set once in the constructor, and get() is called on it again on
   * every injectMembers call, so each injection asks the provider for a value anew.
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
   * Stores the providers without calling them, so no dependency is created until injectMembers
   * runs. None is checked for null here, so a null provider only fails at injection.
   */
  public Words2LaunchActivity_MembersInjector(Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<WFPerformanceMetricsManager> performanceManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<RNHelper> rnHelperProvider) {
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
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface, with the
   * arguments passed through in the same order.
   */
  public static MembersInjector<Words2LaunchActivity> create(Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<Words2ZLMCManager> zlmcManagerProvider, Provider<WFPerformanceMetricsManager> performanceManagerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<W2DeepLinkManager> deepLinkManagerProvider, Provider<RNHelper> rnHelperProvider) {
    return new Words2LaunchActivity_MembersInjector(lapsedUserManagerProvider, eventBusProvider, connectivityManagerProvider, userCenterProvider, applicationProvider, gameCenterProvider, zTrackHelperProvider, zlmcManagerProvider, performanceManagerProvider, facebookManagerProvider, configManagerProvider, deepLinkManagerProvider, rnHelperProvider);
  }

  @Override
  public final void injectMembers(Words2LaunchActivity instance) {
    // Fields are written one after another in this order. If a provider's get() throws, the fields
    // set before it keep their new values and the ones after it are left untouched, so the
    // activity can end up partly injected.
    injectMLapsedUserManager(instance, lapsedUserManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMWords2UserCenter(instance, userCenterProvider.get());
    // The application set here is what Words3LaunchActivity reads in launchApp and showSplash for
    // the splash flag and the SKU.
    injectMWords2Application(instance, applicationProvider.get());
    injectMWords2GameCenter(instance, gameCenterProvider.get());
    injectMWords2ZTrackHelper(instance, zTrackHelperProvider.get());
    injectMWords2ZLMCManager(instance, zlmcManagerProvider.get());
    injectMPerformanceManager(instance, performanceManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  /**
   * Writes straight into the activity field with no null check, so a null value simply clears it.
   * Words3LaunchActivity_MembersInjector calls this setter and the ones below directly.
   */
  public static void injectMLapsedUserManager(Words2LaunchActivity instance, LapsedUserManager mLapsedUserManager) {
    instance.lapsedUserManager = mLapsedUserManager;
  }

  public static void injectMEventBus(Words2LaunchActivity instance, EventBus mEventBus) {
    instance.eventBus = mEventBus;
  }

  public static void injectMConnectivityManager(Words2LaunchActivity instance, Words2ConnectivityManager mConnectivityManager) {
    instance.connectivityManager = mConnectivityManager;
  }

  public static void injectMWords2UserCenter(Words2LaunchActivity instance, Words2UserCenter mWords2UserCenter) {
    instance.userCenter = mWords2UserCenter;
  }

  public static void injectMWords2Application(Words2LaunchActivity instance, Words2Application mWords2Application) {
    instance.application = mWords2Application;
  }

  /**
   * The method name and the field it writes differ. Here the field is gameCenter, so searching by
   * field name won't find this setter.
   */
  public static void injectMWords2GameCenter(Words2LaunchActivity instance, GameCenter mWords2GameCenter) {
    instance.gameCenter = mWords2GameCenter;
  }

  public static void injectMWords2ZTrackHelper(Words2LaunchActivity instance, Words2ZTrackHelper mWords2ZTrackHelper) {
    instance.zTrackHelper = mWords2ZTrackHelper;
  }

  public static void injectMWords2ZLMCManager(Words2LaunchActivity instance, Words2ZLMCManager mWords2ZLMCManager) {
    instance.zlmcManager = mWords2ZLMCManager;
  }

  /**
   * Stores into performanceMetricsManager. Setter and field names don't match, which matters when
   * tracing where the field is set.
   */
  public static void injectMPerformanceManager(Words2LaunchActivity instance, WFPerformanceMetricsManager mPerformanceManager) {
    instance.performanceMetricsManager = mPerformanceManager;
  }

  public static void injectMFacebookManager(Words2LaunchActivity instance, FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(Words2LaunchActivity instance, ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMDeepLinkManager(Words2LaunchActivity instance, W2DeepLinkManager mDeepLinkManager) {
    instance.deepLinkManager = mDeepLinkManager;
  }

  public static void injectMRNHelper(Words2LaunchActivity instance, RNHelper mRNHelper) {
    instance.rnHelper = mRNHelper;
  }
}
