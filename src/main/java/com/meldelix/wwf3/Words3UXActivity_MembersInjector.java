/*
 * Fills the injectable fields of the activity from 25 providers. It sets the base activity's
 * fields through the base injector's static setters, then assigns this class's five fields
 * directly. Each injectMembers call asks every provider for a value at that moment, so the
 * providers' scoping decides whether instances are shared between activities. The tracking helper
 * and React Native helper providers are each asked twice: once for the base field and once for
 * this class's own field.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.coop.protocol.W3ProtocolProvider;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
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

public final class Words3UXActivity_MembersInjector implements MembersInjector<Words3UXActivity> {
  /**
   * One provider per injected dependency. The last three serve only this class's own fields; the
   * rest feed the base setters, and two of them feed both.
   */
  private final Provider<W2ProtocolProvider> w2ProtocolProvider;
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
  private final Provider<ActivityLifecycleListener> activityLifecycleListener;
  private final Provider<RNSettingsManager> settingsManager;
  private final Provider<EventBus> eventBus;
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfig;
  private final Provider<RNHelper> rnHelperProvider;
  private final Provider<AdsManager> adsManager;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<W3ProtocolProvider> w3ProtocolProvider;
  private final Provider<DebugMenuNavigator> debugMenuNavigatorProvider;
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Only stores the providers; no get() is called until injectMembers, so building the injector
   * does not create any dependency.
   */
  public Words3UXActivity_MembersInjector(Provider<W2ProtocolProvider> w2ProtocolProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper, Provider<WFPerformanceMetricsManager> performanceMetricsManager, Provider<IUtilityCenter> utilityCenter, Provider<ExceptionLogger> exceptionLogger, Provider<FacebookManager> facebookManager, Provider<ConfigManager> configManager, Provider<EntryNotifManager> entryNotifManager, Provider<ZLMCManager> zlmcManager, Provider<SyncServiceManager> syncServiceManager, Provider<W2DeepLinkManager> deepLinkManager, Provider<PopupManager> popupManager, Provider<ZLogManager> zLogManager, Provider<GameCreateManager> gameCreateManager, Provider<GdprActivityHelper> gdprActivityHelper, Provider<ActivityLifecycleListener> activityLifecycleListener, Provider<RNSettingsManager> settingsManager, Provider<EventBus> eventBus, Provider<ReactNativeEOSConfig> reactNativeEOSConfig, Provider<RNHelper> rnHelperProvider, Provider<AdsManager> adsManager, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<W3ProtocolProvider> w3ProtocolProvider, Provider<DebugMenuNavigator> debugMenuNavigatorProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    this.w2ProtocolProvider = w2ProtocolProvider;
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
    this.rnHelperProvider = rnHelperProvider;
    this.adsManager = adsManager;
    this.trackHelperProvider = trackHelperProvider;
    this.w3ProtocolProvider = w3ProtocolProvider;
    this.debugMenuNavigatorProvider = debugMenuNavigatorProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  /**
   * Static entry point that passes the 25 providers to the constructor in the same order. Swapping
   * two providers of the same type would silently put the wrong instance into a field.
   */
  public static MembersInjector<Words3UXActivity> create(Provider<W2ProtocolProvider> w2ProtocolProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper, Provider<WFPerformanceMetricsManager> performanceMetricsManager, Provider<IUtilityCenter> utilityCenter, Provider<ExceptionLogger> exceptionLogger, Provider<FacebookManager> facebookManager, Provider<ConfigManager> configManager, Provider<EntryNotifManager> entryNotifManager, Provider<ZLMCManager> zlmcManager, Provider<SyncServiceManager> syncServiceManager, Provider<W2DeepLinkManager> deepLinkManager, Provider<PopupManager> popupManager, Provider<ZLogManager> zLogManager, Provider<GameCreateManager> gameCreateManager, Provider<GdprActivityHelper> gdprActivityHelper, Provider<ActivityLifecycleListener> activityLifecycleListener, Provider<RNSettingsManager> settingsManager, Provider<EventBus> eventBus, Provider<ReactNativeEOSConfig> reactNativeEOSConfig, Provider<RNHelper> rnHelperProvider, Provider<AdsManager> adsManager, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<W3ProtocolProvider> w3ProtocolProvider, Provider<DebugMenuNavigator> debugMenuNavigatorProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new Words3UXActivity_MembersInjector(w2ProtocolProvider, currencyTaxonomyHelper, performanceMetricsManager, utilityCenter, exceptionLogger, facebookManager, configManager, entryNotifManager, zlmcManager, syncServiceManager, deepLinkManager, popupManager, zLogManager, gameCreateManager, gdprActivityHelper, activityLifecycleListener, settingsManager, eventBus, reactNativeEOSConfig, rnHelperProvider, adsManager, trackHelperProvider, w3ProtocolProvider, debugMenuNavigatorProvider, forceUpdateManagerProvider);
  }

  /**
   * Base fields are filled first, then this class's own fields. Each setter receives a fresh get()
   * result, so the activity must already exist but need not have a layout yet.
   */
  public void injectMembers(Words3UXActivity instance) {
    Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(instance, this.w2ProtocolProvider.get());
    Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(instance, this.currencyTaxonomyHelper.get());
    Words2UXActivity_MembersInjector.injectMPerformanceManager(instance, this.performanceMetricsManager.get());
    Words2UXActivity_MembersInjector.injectMUtilityCenter(instance, this.utilityCenter.get());
    Words2UXActivity_MembersInjector.injectMExceptionLogger(instance, this.exceptionLogger.get());
    Words2UXActivity_MembersInjector.injectMFacebookManager(instance, this.facebookManager.get());
    Words2UXActivity_MembersInjector.injectMConfigManager(instance, this.configManager.get());
    Words2UXActivity_MembersInjector.injectMEntryNotifManager(instance, this.entryNotifManager.get());
    Words2UXActivity_MembersInjector.injectMZLMCManager(instance, this.zlmcManager.get());
    Words2UXActivity_MembersInjector.injectMSyncServiceManager(instance, this.syncServiceManager.get());
    Words2UXActivity_MembersInjector.injectMDeepLinkManager(instance, this.deepLinkManager.get());
    Words2UXActivity_MembersInjector.injectMPopupManager(instance, this.popupManager.get());
    Words2UXActivity_MembersInjector.injectMZLogManager(instance, this.zLogManager.get());
    Words2UXActivity_MembersInjector.injectMGameCreateManager(instance, this.gameCreateManager.get());
    Words2UXActivity_MembersInjector.injectMGdprActivityHelper(instance, this.gdprActivityHelper.get());
    Words2UXActivity_MembersInjector.injectMActivityLifecycleListener(instance, this.activityLifecycleListener.get());
    Words2UXActivity_MembersInjector.injectMSettingsManager(instance, this.settingsManager.get());
    // Supplies the event bus the activity reads as eventBus, for example when it dispatches
    // MAIN_ACTIVITY_SPLASH_DISMISSED from hideSplash.
    Words2UXActivity_MembersInjector.injectMEventBus(instance, this.eventBus.get());
    Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(instance, this.reactNativeEOSConfig.get());
    Words2UXActivity_MembersInjector.injectMRNHelper(instance, this.rnHelperProvider.get());
    Words2UXActivity_MembersInjector.injectMAdsManager(instance, this.adsManager.get());
    // The first of two get() calls on the tracking helper provider. This one fills the base
    // class's field.
    Words2UXActivity_MembersInjector.injectMTrackHelper(instance, this.trackHelperProvider.get());
    // From here on, only the fields declared by this activity are set. It reads them in
    // processIntent, onActivityResult, onLogoutActionsFinished and showDebugMenu.
    injectMW3ProtocolProvider(instance, this.w3ProtocolProvider.get());
    // The second get() on the tracking helper provider fills trackHelper, which processIntent uses
    // for bot-unlocked notification clicks. Whether it is the same object as the base field
    // depends on the provider's scoping.
    injectMWords2ZTrackHelper(instance, this.trackHelperProvider.get());
    // The second get() on the React Native helper provider fills rnHelper2, which forwards
    // activity results and logout to React Native.
    injectMRNHelper(instance, this.rnHelperProvider.get());
    injectMDebugMenuNavigator(instance, this.debugMenuNavigatorProvider.get());
    // forceUpdateManager must be set before processIntent runs, because processIntent calls it
    // without a null check.
    injectMForceUpdateManager(instance, this.forceUpdateManagerProvider.get());
  }

  /**
   * Direct field assignment works only because protocolProvider2 is package-private and this class
   * is in the same package. Making the field private would break this setter.
   */
  public static void injectMW3ProtocolProvider(Words3UXActivity instance, W3ProtocolProvider protocolProvider2) {
    instance.protocolProvider2 = protocolProvider2;
  }

  /**
   * Targets this class's own trackHelper field, not the base class's field set through
   * Words2UXActivity_MembersInjector.injectMTrackHelper.
   */
  public static void injectMWords2ZTrackHelper(Words3UXActivity instance, Words2ZTrackHelper trackHelper) {
    instance.trackHelper = trackHelper;
  }

  /**
   * Sets the subclass field rnHelper2, which is separate from the base field set through
   * Words2UXActivity_MembersInjector.injectMRNHelper.
   */
  public static void injectMRNHelper(Words3UXActivity instance, RNHelper rnHelper2) {
    instance.rnHelper2 = rnHelper2;
  }

  /**
   * Supplies the navigator that showDebugMenu uses to open the table of contents.
   */
  public static void injectMDebugMenuNavigator(Words3UXActivity instance, DebugMenuNavigator debugMenuNavigator) {
    instance.debugMenuNavigator = debugMenuNavigator;
  }

  /**
   * Supplies the manager that processIntent checks first and that onLogoutActionsFinished resets
   * on logout.
   */
  public static void injectMForceUpdateManager(Words3UXActivity instance, ForceUpdateManager forceUpdateManager) {
    instance.forceUpdateManager = forceUpdateManager;
  }
}
