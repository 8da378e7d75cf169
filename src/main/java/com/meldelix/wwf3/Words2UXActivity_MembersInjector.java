/*
 * Fills the dependency fields of a Words2UXActivity from twenty-two javax.inject Providers, under
 * Dagger's MembersInjector contract. The providers arrive in one fixed order through the
 * constructor or the static create method, and the injector holds them for its whole life. Each
 * injectMembers call asks every provider for a value once and hands it to a matching static inject
 * method, which assigns one field on the activity. The static methods are public, so a single
 * field can be set without the rest.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.syncservice.domain.SyncServiceManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no activity state of its own, so the same injector can fill any number of activities, and
 * each fill makes its own set of get() calls.
 */
public final class Words2UXActivity_MembersInjector implements MembersInjector<Words2UXActivity> {
  /**
   * Each field keeps the provider, not the value, so a value is fetched only when an activity is
   * injected. Whether repeated fetches share one object depends on how the binding is scoped, not
   * on this class.
   */
  private final Provider<W2ProtocolProvider> protocolProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;

  private final Provider<WFPerformanceMetricsManager> performanceMetricsManager;

  private final Provider<IUtilityCenter> utilityCenter;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<ConfigManager> configManager;

  private final Provider<EntryNotifManager> entryNotifManager;

  private final Provider<ZLMCManager> zlmcManager;

  private final Provider<SyncServiceManager> syncServiceManager;

  private final Provider<W2DeepLinkManager> deepLinkManager;

  private final Provider<PopupManager> popupManager;

  private final Provider<ZLogManager> zLogManager;

  private final Provider<GameCreateManager> gameCreateManager;

  private final Provider<GdprActivityHelper> gdprActivityHelper;

  /**
   * ActivityLifecycleListener needs no import because it is in this same package.
   */
  private final Provider<ActivityLifecycleListener> activityLifecycleListener;

  private final Provider<RNSettingsManager> settingsManager;

  private final Provider<EventBus> eventBus;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfig;

  private final Provider<RNHelper> rnHelper;

  private final Provider<AdsManager> adsManager;

  private final Provider<Words2ZTrackHelper> words2ZTrackHelper;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * only later, when injectMembers calls get() on it. All twenty-two Provider types differ, so
   * passing two arguments in swapped positions fails to compile instead of crossing fields.
   */
  public Words2UXActivity_MembersInjector(
      Provider<W2ProtocolProvider> protocolProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IUtilityCenter> utilityCenter,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<FacebookManager> facebookManager,
      Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager,
      Provider<W2DeepLinkManager> deepLinkManager,
      Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager,
      Provider<GameCreateManager> gameCreateManager,
      Provider<GdprActivityHelper> gdprActivityHelper,
      Provider<ActivityLifecycleListener> activityLifecycleListener,
      Provider<RNSettingsManager> settingsManager,
      Provider<EventBus> eventBus,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfig,
      Provider<RNHelper> rnHelper,
      Provider<AdsManager> adsManager,
      Provider<Words2ZTrackHelper> words2ZTrackHelper) {
    // Each assignment pairs a parameter with the field of the same name, and the order of these
    // assignments has no effect on behaviour.
    this.protocolProvider = protocolProvider;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.performanceMetricsManager = performanceMetricsManager;
    this.utilityCenter = utilityCenter;
    this.exceptionLogger = exceptionLogger;
    this.facebookManager = facebookManager;
    this.configManager = configManager;
    this.entryNotifManager = entryNotifManager;
    this.zlmcManager = zlmcManager;
    this.syncServiceManager = syncServiceManager;
    this.deepLinkManager = deepLinkManager;
    this.popupManager = popupManager;
    this.zLogManager = zLogManager;
    this.gameCreateManager = gameCreateManager;
    this.gdprActivityHelper = gdprActivityHelper;
    this.activityLifecycleListener = activityLifecycleListener;
    this.settingsManager = settingsManager;
    this.eventBus = eventBus;
    this.reactNativeEOSConfig = reactNativeEOSConfig;
    this.rnHelper = rnHelper;
    this.adsManager = adsManager;
    // The provider fields are final and set only here, so one injector keeps the same twenty-two
    // sources for its whole life.
    this.words2ZTrackHelper = words2ZTrackHelper;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor. It caches nothing,
   * so each call returns a new injector.
   */
  public static MembersInjector<Words2UXActivity> create(
      Provider<W2ProtocolProvider> protocolProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IUtilityCenter> utilityCenter,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<FacebookManager> facebookManager,
      Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager,
      Provider<W2DeepLinkManager> deepLinkManager,
      Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager,
      Provider<GameCreateManager> gameCreateManager,
      Provider<GdprActivityHelper> gdprActivityHelper,
      Provider<ActivityLifecycleListener> activityLifecycleListener,
      Provider<RNSettingsManager> settingsManager,
      Provider<EventBus> eventBus,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfig,
      Provider<RNHelper> rnHelper,
      Provider<AdsManager> adsManager,
      Provider<Words2ZTrackHelper> words2ZTrackHelper) {
    // Argument order mirrors the constructor's parameters one for one.
    return new Words2UXActivity_MembersInjector(protocolProvider, currencyTaxonomyHelper, performanceMetricsManager, utilityCenter, exceptionLogger, facebookManager, configManager, entryNotifManager, zlmcManager, syncServiceManager, deepLinkManager, popupManager, zLogManager, gameCreateManager, gdprActivityHelper, activityLifecycleListener, settingsManager, eventBus, reactNativeEOSConfig, rnHelper, adsManager, words2ZTrackHelper);
  }

  /**
   * Fetches and assigns strictly in this order, one provider at a time. If a get() throws, the
   * fields after it stay unset and the fields already set keep their values, since nothing is
   * undone. Calling this twice on one activity fetches everything again and overwrites every
   * field.
   */
  @Override
  public final void injectMembers(Words2UXActivity instance) {
    // Example: if a Provider returns the same W2ProtocolProvider object every time, two activities
    // injected in turn both end up holding that one object in protocolProvider.
    injectMW2ProtocolProvider(instance, protocolProvider.get());
    injectMCurrencyTaxonomyHelper(instance, currencyTaxonomyHelper.get());
    injectMPerformanceManager(instance, performanceMetricsManager.get());
    injectMUtilityCenter(instance, utilityCenter.get());
    injectMExceptionLogger(instance, exceptionLogger.get());
    injectMFacebookManager(instance, facebookManager.get());
    injectMConfigManager(instance, configManager.get());
    injectMEntryNotifManager(instance, entryNotifManager.get());
    injectMZLMCManager(instance, zlmcManager.get());
    injectMSyncServiceManager(instance, syncServiceManager.get());
    injectMDeepLinkManager(instance, deepLinkManager.get());
    injectMPopupManager(instance, popupManager.get());
    injectMZLogManager(instance, zLogManager.get());
    injectMGameCreateManager(instance, gameCreateManager.get());
    injectMGdprActivityHelper(instance, gdprActivityHelper.get());
    injectMActivityLifecycleListener(instance, activityLifecycleListener.get());
    injectMSettingsManager(instance, settingsManager.get());
    injectMEventBus(instance, eventBus.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfig.get());
    injectMRNHelper(instance, rnHelper.get());
    injectMAdsManager(instance, adsManager.get());
    // The field is zTrackHelper, while the provider is named words2ZTrackHelper.
    injectMTrackHelper(instance, words2ZTrackHelper.get());
  }

  public static void injectMW2ProtocolProvider(
      Words2UXActivity instance, W2ProtocolProvider mW2ProtocolProvider) {
    // Assigns the activity field directly, so that field in Words2UXActivity cannot be private.
    // Making it private or renaming it breaks this class at compile time.
    instance.protocolProvider = mW2ProtocolProvider;
  }

  public static void injectMCurrencyTaxonomyHelper(
      Words2UXActivity instance, CurrencyTaxonomyHelper mCurrencyTaxonomyHelper) {
    instance.currencyTaxonomyHelper = mCurrencyTaxonomyHelper;
  }

  public static void injectMPerformanceManager(
      Words2UXActivity instance, WFPerformanceMetricsManager mPerformanceManager) {
    // The target field is performanceMetricsManager, even though the method and parameter say
    // performance manager.
    instance.performanceMetricsManager = mPerformanceManager;
  }

  public static void injectMUtilityCenter(
      Words2UXActivity instance, IUtilityCenter mUtilityCenter) {
    // Stores the interface type as received; the binding, not this method, decides which
    // IUtilityCenter implementation arrives.
    instance.utilityCenter = mUtilityCenter;
  }

  public static void injectMExceptionLogger(
      Words2UXActivity instance, ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  public static void injectMFacebookManager(
      Words2UXActivity instance, FacebookManager mFacebookManager) {
    instance.facebookManager = mFacebookManager;
  }

  public static void injectMConfigManager(
      Words2UXActivity instance, ConfigManager mConfigManager) {
    instance.configManager = mConfigManager;
  }

  public static void injectMEntryNotifManager(
      Words2UXActivity instance, EntryNotifManager mEntryNotifManager) {
    instance.entryNotifManager = mEntryNotifManager;
  }

  public static void injectMZLMCManager(Words2UXActivity instance, ZLMCManager mZLMCManager) {
    // Like every inject method here, this stores the value as it is, null included, and overwrites
    // any earlier value.
    instance.zlmcManager = mZLMCManager;
  }

  public static void injectMSyncServiceManager(
      Words2UXActivity instance, SyncServiceManager mSyncServiceManager) {
    instance.syncServiceManager = mSyncServiceManager;
  }

  public static void injectMDeepLinkManager(
      Words2UXActivity instance, W2DeepLinkManager mDeepLinkManager) {
    instance.deepLinkManager = mDeepLinkManager;
  }

  /**
   * These setters are independent of one another, so the order in which outside code calls them
   * does not matter to this class.
   */
  public static void injectMPopupManager(Words2UXActivity instance, PopupManager mPopupManager) {
    instance.popupManager = mPopupManager;
  }

  public static void injectMZLogManager(Words2UXActivity instance, ZLogManager mZLogManager) {
    instance.zLogManager = mZLogManager;
  }

  public static void injectMGameCreateManager(
      Words2UXActivity instance, GameCreateManager mGameCreateManager) {
    instance.gameCreateManager = mGameCreateManager;
  }

  public static void injectMGdprActivityHelper(
      Words2UXActivity instance, GdprActivityHelper mGdprActivityHelper) {
    instance.gdprActivityHelper = mGdprActivityHelper;
  }

  public static void injectMActivityLifecycleListener(
      Words2UXActivity instance, ActivityLifecycleListener mActivityLifecycleListener) {
    // The activity field is lifecycleListener, which is shorter than the method name suggests.
    instance.lifecycleListener = mActivityLifecycleListener;
  }

  public static void injectMSettingsManager(
      Words2UXActivity instance, RNSettingsManager mSettingsManager) {
    // The activity field is rnSettingsManager, while the provider and the method say settings
    // manager.
    instance.rnSettingsManager = mSettingsManager;
  }

  public static void injectMEventBus(Words2UXActivity instance, EventBus mEventBus) {
    instance.eventBus = mEventBus;
  }

  public static void injectMReactNativeEOSConfig(
      Words2UXActivity instance, ReactNativeEOSConfig mReactNativeEOSConfig) {
    // Stores the ReactNativeEOSConfig instance the provider returned; this class never reads it
    // back.
    instance.reactNativeEOSConfig = mReactNativeEOSConfig;
  }

  public static void injectMRNHelper(Words2UXActivity instance, RNHelper mRNHelper) {
    instance.rnHelper = mRNHelper;
  }

  /**
   * adsManager is the last field before the tracker, so injectMembers reaches it only after the
   * twenty fetches before it succeed.
   */
  public static void injectMAdsManager(Words2UXActivity instance, AdsManager mAdsManager) {
    instance.adsManager = mAdsManager;
  }

  public static void injectMTrackHelper(
      Words2UXActivity instance, Words2ZTrackHelper mTrackHelper) {
    // This is the last assignment injectMembers makes, so this field is the first to stay unset
    // when any earlier provider throws.
    instance.zTrackHelper = mTrackHelper;
  }
}
