/*
 * Fills the dependency fields of a Words2UXActivity, following Dagger's MembersInjector contract.
 * A caller builds one injector, through create or the constructor, from 35 Provider objects, and
 * the injector keeps them for as long as it lives. Each injectMembers call asks every provider for
 * one value and passes it to the matching static injectM method, which writes it straight into a
 * field of the activity. The static methods can also be called on their own to set a single field
 * with any chosen object. The only state kept between calls is the set of held providers, so one
 * injector can fill any number of activities.
 */
package com.meldelix.words2;

import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.gdpr.ui.GdprActivityHelper;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.referrals.domain.W2ReferralsManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The class is final and writes the activity's fields directly from this package, so every target
 * field on Words2UXActivity must be visible here, which rules out private fields.
 */
public final class Words2UXActivity_MembersInjector implements MembersInjector<Words2UXActivity> {
  /**
   * Only providers are kept, never the objects they supply, so building the injector creates none
   * of the managers; each one is fetched only when injectMembers runs.
   */
  private final Provider<W2ProtocolProvider> protocolProvider;

  private final Provider<InventoryManager> inventoryManager;

  private final Provider<EconomyManager> economyManager;

  private final Provider<EconomyEOSConfig> economyEOSConfig;

  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;

  private final Provider<LapsedUserManager> lapsedUserManager;

  /**
   * This provider's value ends up in the activity field performanceMetrics by way of
   * injectMPerformanceManager, so the three names differ; follow that chain when renaming any of
   * them.
   */
  private final Provider<WFPerformanceMetricsManager> performanceMetricsManager;

  private final Provider<IUtilityCenter> utilityCenter;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<IFeatureManager> featureManager;

  private final Provider<AudioManager> audioManager;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<ConfigManager> configManager;

  private final Provider<EntryNotifManager> entryNotifManager;

  private final Provider<ZLMCManager> zlmcManager;

  private final Provider<SyncServiceManager> syncServiceManager;

  private final Provider<W2BadgeManager> badgeManager;

  private final Provider<W2ReferralsManager> referralsManager;

  private final Provider<HelpshiftManager> helpshiftManager;

  private final Provider<W2DeepLinkManager> deepLinkManager;

  private final Provider<PopupManager> popupManager;

  /**
   * The value fetched here is written to the activity field logManager, not to a field named like
   * this provider.
   */
  private final Provider<ZLogManager> zLogManager;

  private final Provider<GameCreateManager> gameCreateManager;

  private final Provider<GdprActivityHelper> gdprActivityHelper;

  private final Provider<ActivityLifecycleListener> activityLifecycleListener;

  private final Provider<Words2UserCenter> userCenter;

  private final Provider<GameRepository> gameRepository;

  /**
   * Holds the RNSettingsManager provider under a shorter name; its value is written to the
   * activity's rnSettingsManager field.
   */
  private final Provider<RNSettingsManager> settingsManager;

  private final Provider<EventBus> eventBus;

  private final Provider<DiscoverManager> discoverManager;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfig;

  private final Provider<RNHelper> rnHelper;

  private final Provider<AdsManager> adsManager;

  private final Provider<W2BranchManager> branchManager;

  /**
   * Every reference is stored as given, with no null check, so a null provider only shows up later
   * as a NullPointerException when injectMembers calls get on it. Each parameter has a different
   * Provider type, so swapping two arguments fails to compile rather than sending a dependency
   * into the wrong field.
   */
  public Words2UXActivity_MembersInjector(Provider<W2ProtocolProvider> protocolProvider,
      Provider<InventoryManager> inventoryManager, Provider<EconomyManager> economyManager,
      Provider<EconomyEOSConfig> economyEOSConfig,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<LapsedUserManager> lapsedUserManager,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IUtilityCenter> utilityCenter, Provider<ExceptionLogger> exceptionLogger,
      Provider<IFeatureManager> featureManager, Provider<AudioManager> audioManager,
      Provider<FacebookManager> facebookManager, Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager, Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager, Provider<W2BadgeManager> badgeManager,
      Provider<W2ReferralsManager> referralsManager, Provider<HelpshiftManager> helpshiftManager,
      Provider<W2DeepLinkManager> deepLinkManager, Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager, Provider<GameCreateManager> gameCreateManager,
      Provider<GdprActivityHelper> gdprActivityHelper,
      Provider<ActivityLifecycleListener> activityLifecycleListener,
      Provider<Words2UserCenter> userCenter, Provider<GameRepository> gameRepository,
      Provider<RNSettingsManager> settingsManager, Provider<EventBus> eventBus,
      Provider<DiscoverManager> discoverManager,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfig, Provider<RNHelper> rnHelper,
      Provider<AdsManager> adsManager, Provider<W2BranchManager> branchManager) {
    this.protocolProvider = protocolProvider;
    this.inventoryManager = inventoryManager;
    this.economyManager = economyManager;
    this.economyEOSConfig = economyEOSConfig;
    this.matchOfTheDayEOSConfig = matchOfTheDayEOSConfig;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    this.lapsedUserManager = lapsedUserManager;
    this.performanceMetricsManager = performanceMetricsManager;
    this.utilityCenter = utilityCenter;
    this.exceptionLogger = exceptionLogger;
    this.featureManager = featureManager;
    this.audioManager = audioManager;
    this.facebookManager = facebookManager;
    this.configManager = configManager;
    this.entryNotifManager = entryNotifManager;
    this.zlmcManager = zlmcManager;
    this.syncServiceManager = syncServiceManager;
    this.badgeManager = badgeManager;
    this.referralsManager = referralsManager;
    this.helpshiftManager = helpshiftManager;
    this.deepLinkManager = deepLinkManager;
    this.popupManager = popupManager;
    this.zLogManager = zLogManager;
    this.gameCreateManager = gameCreateManager;
    this.gdprActivityHelper = gdprActivityHelper;
    this.activityLifecycleListener = activityLifecycleListener;
    this.userCenter = userCenter;
    this.gameRepository = gameRepository;
    this.settingsManager = settingsManager;
    this.eventBus = eventBus;
    this.discoverManager = discoverManager;
    this.reactNativeEOSConfig = reactNativeEOSConfig;
    this.rnHelper = rnHelper;
    this.adsManager = adsManager;
    this.branchManager = branchManager;
  }

  /**
   * Static factory that does the same work as the constructor but returns the interface type, so
   * callers depend only on MembersInjector of Words2UXActivity and never on this concrete class.
   */
  public static MembersInjector<Words2UXActivity> create(
      Provider<W2ProtocolProvider> protocolProvider, Provider<InventoryManager> inventoryManager,
      Provider<EconomyManager> economyManager, Provider<EconomyEOSConfig> economyEOSConfig,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<LapsedUserManager> lapsedUserManager,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IUtilityCenter> utilityCenter, Provider<ExceptionLogger> exceptionLogger,
      Provider<IFeatureManager> featureManager, Provider<AudioManager> audioManager,
      Provider<FacebookManager> facebookManager, Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager, Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager, Provider<W2BadgeManager> badgeManager,
      Provider<W2ReferralsManager> referralsManager, Provider<HelpshiftManager> helpshiftManager,
      Provider<W2DeepLinkManager> deepLinkManager, Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager, Provider<GameCreateManager> gameCreateManager,
      Provider<GdprActivityHelper> gdprActivityHelper,
      Provider<ActivityLifecycleListener> activityLifecycleListener,
      Provider<Words2UserCenter> userCenter, Provider<GameRepository> gameRepository,
      Provider<RNSettingsManager> settingsManager, Provider<EventBus> eventBus,
      Provider<DiscoverManager> discoverManager,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfig, Provider<RNHelper> rnHelper,
      Provider<AdsManager> adsManager, Provider<W2BranchManager> branchManager) {
    // The arguments are positional and must keep the constructor's parameter order; since every
    // type is distinct, any mismatch is caught at compile time.
    return new Words2UXActivity_MembersInjector(protocolProvider, inventoryManager, economyManager, economyEOSConfig, matchOfTheDayEOSConfig, currencyTaxonomyHelper, lapsedUserManager, performanceMetricsManager, utilityCenter, exceptionLogger, featureManager, audioManager, facebookManager, configManager, entryNotifManager, zlmcManager, syncServiceManager, badgeManager, referralsManager, helpshiftManager, deepLinkManager, popupManager, zLogManager, gameCreateManager, gdprActivityHelper, activityLifecycleListener, userCenter, gameRepository, settingsManager, eventBus, discoverManager, reactNativeEOSConfig, rnHelper, adsManager, branchManager);
  }

  /**
   * Each call invokes get on every provider once, in field order, so filling one activity makes 35
   * get calls. Whether two activities receive the same object depends on how each provider is
   * bound, not on this class. Each get runs just before its own setter, so if the tenth provider,
   * exceptionLogger, throws, the first nine fields are already written and the other 26 keep
   * whatever they held before.
   */
  @Override
  public final void injectMembers(Words2UXActivity instance) {
    // A null instance is not rejected up front: protocolProvider.get still runs while the argument
    // is evaluated, and only the field write inside the setter then throws a NullPointerException.
    injectMW2ProtocolProvider(instance, protocolProvider.get());
    injectMInventoryManager(instance, inventoryManager.get());
    injectMEconomyManager(instance, economyManager.get());
    injectMEconomyEOSConfig(instance, economyEOSConfig.get());
    injectMMatchOfTheDayEOSConfig(instance, matchOfTheDayEOSConfig.get());
    injectMCurrencyTaxonomyHelper(instance, currencyTaxonomyHelper.get());
    injectMLapsedUserManager(instance, lapsedUserManager.get());
    // Pairs the performanceMetricsManager provider with the setter named for a performance
    // manager; keep this pairing if either side is renamed.
    injectMPerformanceManager(instance, performanceMetricsManager.get());
    injectMUtilityCenter(instance, utilityCenter.get());
    injectMExceptionLogger(instance, exceptionLogger.get());
    injectMFeatureManager(instance, featureManager.get());
    injectMAudioManager(instance, audioManager.get());
    injectMFacebookManager(instance, facebookManager.get());
    injectMConfigManager(instance, configManager.get());
    injectMEntryNotifManager(instance, entryNotifManager.get());
    injectMZLMCManager(instance, zlmcManager.get());
    injectMSyncServiceManager(instance, syncServiceManager.get());
    injectMBadgeManager(instance, badgeManager.get());
    injectMW2ReferralsManager(instance, referralsManager.get());
    injectMHelpshiftManager(instance, helpshiftManager.get());
    injectMDeepLinkManager(instance, deepLinkManager.get());
    injectMPopupManager(instance, popupManager.get());
    injectMZLogManager(instance, zLogManager.get());
    injectMGameCreateManager(instance, gameCreateManager.get());
    injectMGdprActivityHelper(instance, gdprActivityHelper.get());
    // ActivityLifecycleListener is used without an import, so it resolves from this same package.
    injectMActivityLifecycleListener(instance, activityLifecycleListener.get());
    injectMUserCenter(instance, userCenter.get());
    injectMGameRepository(instance, gameRepository.get());
    injectMSettingsManager(instance, settingsManager.get());
    injectMEventBus(instance, eventBus.get());
    injectMDiscoverManager(instance, discoverManager.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfig.get());
    injectMRNHelper(instance, rnHelper.get());
    injectMAdsManager(instance, adsManager.get());
    // This is the last write. Once it returns without an exception, all 35 fields hold values from
    // this call's providers.
    injectMBranchManager(instance, branchManager.get());
  }

  /**
   * Each static setter does one plain field assignment with no check, so a null argument is stored
   * as null and replaces any earlier value. Calling one after injectMembers swaps out only that
   * field and leaves the other 34 untouched.
   */
  public static void injectMW2ProtocolProvider(Words2UXActivity instance,
      W2ProtocolProvider m_W2ProtocolProvider) {
    instance.protocolProvider = m_W2ProtocolProvider;
  }

  public static void injectMInventoryManager(Words2UXActivity instance,
      InventoryManager m_InventoryManager) {
    instance.inventoryManager = m_InventoryManager;
  }

  public static void injectMEconomyManager(Words2UXActivity instance,
      EconomyManager m_EconomyManager) {
    instance.economyManager = m_EconomyManager;
  }

  public static void injectMEconomyEOSConfig(Words2UXActivity instance,
      EconomyEOSConfig m_EconomyEOSConfig) {
    // The activity field is spelled economyEosConfig, with a different case than the type and
    // provider names, so a rename on the activity must be mirrored here.
    instance.economyEosConfig = m_EconomyEOSConfig;
  }

  public static void injectMMatchOfTheDayEOSConfig(Words2UXActivity instance,
      MatchOfTheDayEOSConfig m_MatchOfTheDayEOSConfig) {
    // The MatchOfTheDayEOSConfig value goes into the activity field matchOfTheDayConfig, which
    // drops the EOS part of the name.
    instance.matchOfTheDayConfig = m_MatchOfTheDayEOSConfig;
  }

  public static void injectMCurrencyTaxonomyHelper(Words2UXActivity instance,
      CurrencyTaxonomyHelper m_CurrencyTaxonomyHelper) {
    instance.currencyTaxonomyHelper = m_CurrencyTaxonomyHelper;
  }

  public static void injectMLapsedUserManager(Words2UXActivity instance,
      LapsedUserManager m_LapsedUserManager) {
    instance.lapsedUserManager = m_LapsedUserManager;
  }

  public static void injectMPerformanceManager(Words2UXActivity instance,
      WFPerformanceMetricsManager m_PerformanceManager) {
    // Writes to performanceMetrics, although the method name refers to a performance manager and
    // the type to performance metrics.
    instance.performanceMetrics = m_PerformanceManager;
  }

  public static void injectMUtilityCenter(Words2UXActivity instance,
      IUtilityCenter m_UtilityCenter) {
    instance.utilityCenter = m_UtilityCenter;
  }

  public static void injectMExceptionLogger(Words2UXActivity instance,
      ExceptionLogger m_ExceptionLogger) {
    instance.exceptionLogger = m_ExceptionLogger;
  }

  public static void injectMFeatureManager(Words2UXActivity instance,
      IFeatureManager m_FeatureManager) {
    instance.featureManager = m_FeatureManager;
  }

  public static void injectMAudioManager(Words2UXActivity instance,
      AudioManager m_AudioManager) {
    instance.audioManager = m_AudioManager;
  }

  public static void injectMFacebookManager(Words2UXActivity instance,
      FacebookManager m_FacebookManager) {
    instance.facebookManager = m_FacebookManager;
  }

  public static void injectMConfigManager(Words2UXActivity instance,
      ConfigManager m_ConfigManager) {
    instance.configManager = m_ConfigManager;
  }

  public static void injectMEntryNotifManager(Words2UXActivity instance,
      EntryNotifManager m_EntryNotifManager) {
    instance.entryNotifManager = m_EntryNotifManager;
  }

  public static void injectMZLMCManager(Words2UXActivity instance, ZLMCManager m_ZLMCManager) {
    // A direct write like the others; nothing here starts or prepares the ZLMCManager, so any
    // setup it needs has to happen elsewhere before the activity uses it.
    instance.zlmcManager = m_ZLMCManager;
  }

  public static void injectMSyncServiceManager(Words2UXActivity instance,
      SyncServiceManager m_SyncServiceManager) {
    instance.syncServiceManager = m_SyncServiceManager;
  }

  public static void injectMBadgeManager(Words2UXActivity instance,
      W2BadgeManager m_BadgeManager) {
    instance.badgeManager = m_BadgeManager;
  }

  public static void injectMW2ReferralsManager(Words2UXActivity instance,
      W2ReferralsManager m_W2ReferralsManager) {
    instance.referralsManager = m_W2ReferralsManager;
  }

  public static void injectMHelpshiftManager(Words2UXActivity instance,
      HelpshiftManager m_HelpshiftManager) {
    instance.helpshiftManager = m_HelpshiftManager;
  }

  public static void injectMDeepLinkManager(Words2UXActivity instance,
      W2DeepLinkManager m_DeepLinkManager) {
    instance.deepLinkManager = m_DeepLinkManager;
  }

  public static void injectMPopupManager(Words2UXActivity instance,
      PopupManager m_PopupManager) {
    instance.popupManager = m_PopupManager;
  }

  public static void injectMZLogManager(Words2UXActivity instance, ZLogManager m_LogManager) {
    // The ZLogManager is stored under the activity's logManager field, not under a name starting
    // with zLog.
    instance.logManager = m_LogManager;
  }

  public static void injectMGameCreateManager(Words2UXActivity instance,
      GameCreateManager m_GameCreateManager) {
    instance.gameCreateManager = m_GameCreateManager;
  }

  public static void injectMGdprActivityHelper(Words2UXActivity instance,
      GdprActivityHelper m_GdprHelper) {
    // GdprActivityHelper lands in the shorter activity field gdprHelper.
    instance.gdprHelper = m_GdprHelper;
  }

  public static void injectMActivityLifecycleListener(Words2UXActivity instance,
      ActivityLifecycleListener m_LifecycleListener) {
    // Stores the listener object only; nothing in this method registers it for lifecycle
    // callbacks.
    instance.lifecycleListener = m_LifecycleListener;
  }

  public static void injectMUserCenter(Words2UXActivity instance, Words2UserCenter m_UserCenter) {
    // The Words2UserCenter value is written as is, so the activity sees exactly the object its
    // provider returned during injection.
    instance.userCenter = m_UserCenter;
  }

  public static void injectMGameRepository(Words2UXActivity instance,
      GameRepository m_GameRepository) {
    instance.gameRepository = m_GameRepository;
  }

  public static void injectMSettingsManager(Words2UXActivity instance,
      RNSettingsManager m_RNSettingsManager) {
    // The method name says settings manager, but the field is rnSettingsManager and the value is
    // an RNSettingsManager.
    instance.rnSettingsManager = m_RNSettingsManager;
  }

  public static void injectMEventBus(Words2UXActivity instance, EventBus m_EventBus) {
    // A single field write; any event registration the activity needs must happen in its own code
    // after this value is set.
    instance.eventBus = m_EventBus;
  }

  public static void injectMDiscoverManager(Words2UXActivity instance,
      DiscoverManager m_DiscoverManager) {
    instance.discoverManager = m_DiscoverManager;
  }

  public static void injectMReactNativeEOSConfig(Words2UXActivity instance,
      ReactNativeEOSConfig m_ReactNativeEOSConfig) {
    // ReactNativeEOSConfig is written to reactNativeConfig, again without the EOS part of the type
    // name.
    instance.reactNativeConfig = m_ReactNativeEOSConfig;
  }

  public static void injectMRNHelper(Words2UXActivity instance, RNHelper m_RNHelper) {
    // The RNHelper value goes into reactNativeHelper, which spells out the abbreviation used by
    // the type and the provider.
    instance.reactNativeHelper = m_RNHelper;
  }

  public static void injectMAdsManager(Words2UXActivity instance, AdsManager m_AdsManager) {
    // A plain assignment with no ordering rule of its own. Inside injectMembers it runs second to
    // last, after every other field except branchManager has been set.
    instance.adsManager = m_AdsManager;
  }

  public static void injectMBranchManager(Words2UXActivity instance,
      W2BranchManager m_BranchManager) {
    // Last setter called by injectMembers; the branchManager field keeps its earlier value if any
    // previous provider in that call throws.
    instance.branchManager = m_BranchManager;
  }
}
