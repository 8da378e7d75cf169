/*
 * Fills the dependency fields of a Words2UXActivity from 31 javax.inject Providers, acting as a
 * Dagger MembersInjector for that activity. The static create factory passes its arguments by
 * position into the constructor, which keeps each provider in a final field. injectMembers later
 * calls get on every stored provider and writes each result straight into the matching activity
 * field. The 31 static inject methods each do the same for a single field, using a provider the
 * caller passes in and none of the stored state. Because every value is assigned directly to a
 * field, each targeted activity field must be visible from this package, so making any of them
 * private breaks compilation here.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.toybox.sound.AudioManager;
import com.meldelix.wfframework.appmodel.chat.IChatCenter;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.wfframework.appmodel.utility.IUtilityCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wfframework.zlog.ZLogManager;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.usecase.GetUnseenBadgeCountForCurrentUserUseCase;
import com.meldelix.words2.deeplink.W2DeepLinkManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetUnseenPackageCountUseCase;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.managers.EntryNotifManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.wwf3.protocol.W2ProtocolProvider;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no mutable state, only the 31 final providers set once in the constructor. The same
 * injector can therefore be applied to many activity instances, and each injectMembers call pulls
 * values from the providers again rather than reusing earlier results.
 */
public final class Words2UXActivity_MembersInjector implements MembersInjector<Words2UXActivity> {
  /**
   * The field keeps the source, not the value, so nothing is resolved until injectMembers runs.
   * Provider field names and the activity field they feed do not always match: this one fills the
   * activity's mW2ProtocolProvider.
   */
  private final Provider<W2ProtocolProvider> w2ProtocolProvider;

  private final Provider<InventoryManager> inventoryManager;

  private final Provider<EconomyManager> economyManager;

  /**
   * Feeds the activity's mMatchOfTheDayEOSConfig, one of the activity fields that carry an m
   * prefix.
   */
  private final Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;

  /**
   * Feeds mGetUnseenBadgeCountForCurrentUserUseCase, which spells out the full use-case type name,
   * unlike this shortened provider name; the next field follows the same pattern with
   * mGetUnseenPackageCountUseCase.
   */
  private final Provider<GetUnseenBadgeCountForCurrentUserUseCase> unseenBadgeCountUseCase;

  private final Provider<GetUnseenPackageCountUseCase> unseenPackageCountUseCase;

  private final Provider<LapsedUserManager> lapsedUserManager;

  /**
   * Feeds mReactUXEOSConfig, whose name drops the W2 part kept in this provider's name.
   */
  private final Provider<W2ReactUXEOSConfig> w2ReactUXEOSConfig;

  /**
   * Feeds the activity's mPerformanceManager, not a field named after performance metrics.
   */
  private final Provider<WFPerformanceMetricsManager> performanceMetricsManager;

  private final Provider<IChatCenter> chatCenter;

  private final Provider<IUtilityCenter> utilityCenter;

  private final Provider<NoTurnUXManager> noTurnUXManager;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<IFeatureManager> featureManager;

  private final Provider<AudioManager> audioManager;

  private final Provider<FacebookManager> facebookManager;

  private final Provider<ConfigManager> configManager;

  private final Provider<EntryNotifManager> entryNotifManager;

  private final Provider<ZLMCManager> zlmcManager;

  private final Provider<SyncServiceManager> syncServiceManager;

  private final Provider<StickersManager> stickersManager;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManager;

  private final Provider<W2BadgeManager> badgeManager;

  /**
   * The wildcard leaves the type argument open, so this class neither knows nor checks which
   * EventChallengeManager parameterization the provider yields.
   */
  private final Provider<EventChallengeManager<?>> eventChallengeManager;

  private final Provider<W2ReferralsManager> w2ReferralsManager;

  private final Provider<HelpshiftManager> helpshiftManager;

  private final Provider<W2DeepLinkManager> deepLinkManager;

  private final Provider<MigrationManager> migrationManager;

  private final Provider<PopupManager> popupManager;

  private final Provider<ZLogManager> zLogManager;

  /**
   * All 31 parameter types are distinct, so any reordering that is not mirrored in create fails to
   * compile rather than silently swapping two providers. The parameter order here is what create
   * relies on when it forwards by position.
   */
  public Words2UXActivity_MembersInjector(
      Provider<W2ProtocolProvider> w2ProtocolProvider,
      Provider<InventoryManager> inventoryManager,
      Provider<EconomyManager> economyManager,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<GetUnseenBadgeCountForCurrentUserUseCase> unseenBadgeCountUseCase,
      Provider<GetUnseenPackageCountUseCase> unseenPackageCountUseCase,
      Provider<LapsedUserManager> lapsedUserManager,
      Provider<W2ReactUXEOSConfig> w2ReactUXEOSConfig,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IChatCenter> chatCenter,
      Provider<IUtilityCenter> utilityCenter,
      Provider<NoTurnUXManager> noTurnUXManager,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<IFeatureManager> featureManager,
      Provider<AudioManager> audioManager,
      Provider<FacebookManager> facebookManager,
      Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager,
      Provider<StickersManager> stickersManager,
      Provider<WeeklyChallengeManager> weeklyChallengeManager,
      Provider<W2BadgeManager> badgeManager,
      Provider<EventChallengeManager<?>> eventChallengeManager,
      Provider<W2ReferralsManager> w2ReferralsManager,
      Provider<HelpshiftManager> helpshiftManager,
      Provider<W2DeepLinkManager> deepLinkManager,
      Provider<MigrationManager> migrationManager,
      Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager) {
    // Each of these null checks runs only when the JVM has assertions enabled. With them disabled,
    // a null provider is stored as is and only surfaces as a NullPointerException when
    // injectMembers calls get on it.
    assert w2ProtocolProvider != null;
    this.w2ProtocolProvider = w2ProtocolProvider;
    assert inventoryManager != null;
    this.inventoryManager = inventoryManager;
    assert economyManager != null;
    this.economyManager = economyManager;
    assert matchOfTheDayEOSConfig != null;
    this.matchOfTheDayEOSConfig = matchOfTheDayEOSConfig;
    assert currencyTaxonomyHelper != null;
    this.currencyTaxonomyHelper = currencyTaxonomyHelper;
    assert unseenBadgeCountUseCase != null;
    this.unseenBadgeCountUseCase = unseenBadgeCountUseCase;
    assert unseenPackageCountUseCase != null;
    this.unseenPackageCountUseCase = unseenPackageCountUseCase;
    assert lapsedUserManager != null;
    this.lapsedUserManager = lapsedUserManager;
    assert w2ReactUXEOSConfig != null;
    this.w2ReactUXEOSConfig = w2ReactUXEOSConfig;
    assert performanceMetricsManager != null;
    this.performanceMetricsManager = performanceMetricsManager;
    assert chatCenter != null;
    this.chatCenter = chatCenter;
    assert utilityCenter != null;
    this.utilityCenter = utilityCenter;
    assert noTurnUXManager != null;
    this.noTurnUXManager = noTurnUXManager;
    assert exceptionLogger != null;
    this.exceptionLogger = exceptionLogger;
    assert featureManager != null;
    this.featureManager = featureManager;
    assert audioManager != null;
    this.audioManager = audioManager;
    assert facebookManager != null;
    this.facebookManager = facebookManager;
    assert configManager != null;
    this.configManager = configManager;
    assert entryNotifManager != null;
    this.entryNotifManager = entryNotifManager;
    assert zlmcManager != null;
    this.zlmcManager = zlmcManager;
    assert syncServiceManager != null;
    this.syncServiceManager = syncServiceManager;
    assert stickersManager != null;
    this.stickersManager = stickersManager;
    assert weeklyChallengeManager != null;
    this.weeklyChallengeManager = weeklyChallengeManager;
    assert badgeManager != null;
    this.badgeManager = badgeManager;
    assert eventChallengeManager != null;
    this.eventChallengeManager = eventChallengeManager;
    assert w2ReferralsManager != null;
    this.w2ReferralsManager = w2ReferralsManager;
    assert helpshiftManager != null;
    this.helpshiftManager = helpshiftManager;
    assert deepLinkManager != null;
    this.deepLinkManager = deepLinkManager;
    assert migrationManager != null;
    this.migrationManager = migrationManager;
    assert popupManager != null;
    this.popupManager = popupManager;
    assert zLogManager != null;
    this.zLogManager = zLogManager;
  }

  /**
   * Static factory taking the same 31 parameters in the same order as the constructor. It adds no
   * checks of its own, and it returns the injector typed as the Dagger interface, so callers
   * depend only on injectMembers.
   */
  public static MembersInjector<Words2UXActivity> create(
      Provider<W2ProtocolProvider> w2ProtocolProvider,
      Provider<InventoryManager> inventoryManager,
      Provider<EconomyManager> economyManager,
      Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper,
      Provider<GetUnseenBadgeCountForCurrentUserUseCase> unseenBadgeCountUseCase,
      Provider<GetUnseenPackageCountUseCase> unseenPackageCountUseCase,
      Provider<LapsedUserManager> lapsedUserManager,
      Provider<W2ReactUXEOSConfig> w2ReactUXEOSConfig,
      Provider<WFPerformanceMetricsManager> performanceMetricsManager,
      Provider<IChatCenter> chatCenter,
      Provider<IUtilityCenter> utilityCenter,
      Provider<NoTurnUXManager> noTurnUXManager,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<IFeatureManager> featureManager,
      Provider<AudioManager> audioManager,
      Provider<FacebookManager> facebookManager,
      Provider<ConfigManager> configManager,
      Provider<EntryNotifManager> entryNotifManager,
      Provider<ZLMCManager> zlmcManager,
      Provider<SyncServiceManager> syncServiceManager,
      Provider<StickersManager> stickersManager,
      Provider<WeeklyChallengeManager> weeklyChallengeManager,
      Provider<W2BadgeManager> badgeManager,
      Provider<EventChallengeManager<?>> eventChallengeManager,
      Provider<W2ReferralsManager> w2ReferralsManager,
      Provider<HelpshiftManager> helpshiftManager,
      Provider<W2DeepLinkManager> deepLinkManager,
      Provider<MigrationManager> migrationManager,
      Provider<PopupManager> popupManager,
      Provider<ZLogManager> zLogManager) {
    return new Words2UXActivity_MembersInjector(
        w2ProtocolProvider, 
        inventoryManager, 
        economyManager, 
        matchOfTheDayEOSConfig, 
        currencyTaxonomyHelper, 
        unseenBadgeCountUseCase, 
        unseenPackageCountUseCase, 
        lapsedUserManager, 
        w2ReactUXEOSConfig, 
        performanceMetricsManager, 
        chatCenter, 
        utilityCenter, 
        noTurnUXManager, 
        exceptionLogger, 
        featureManager, 
        audioManager, 
        facebookManager, 
        configManager, 
        entryNotifManager, 
        zlmcManager, 
        syncServiceManager, 
        stickersManager, 
        weeklyChallengeManager, 
        badgeManager, 
        eventChallengeManager, 
        w2ReferralsManager, 
        helpshiftManager, 
        deepLinkManager, 
        migrationManager, 
        popupManager, 
        zLogManager);
  }

  /**
   * Fields are written in the order the providers are declared. If a get call throws, fields
   * assigned before it keep their new values and later ones keep whatever the activity held. For
   * example, a failure in featureManager.get, the 15th provider, leaves the first 14 fields set
   * and the last 16 untouched.
   */
  @Override
  public final void injectMembers(Words2UXActivity instance) {
    // Uses an explicit check rather than an assert, so it fires whether or not assertions are
    // enabled. Without it a null instance would still fail, but only at the first field write and
    // with a less descriptive exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection. Whether two injected activities share one
    // object depends on how the provider was bound, which this class does not decide.
    instance.mW2ProtocolProvider = w2ProtocolProvider.get();
    instance.inventoryManager = inventoryManager.get();
    instance.economyManager = economyManager.get();
    instance.mMatchOfTheDayEOSConfig = matchOfTheDayEOSConfig.get();
    instance.currencyTaxonomyHelper = currencyTaxonomyHelper.get();
    instance.mGetUnseenBadgeCountForCurrentUserUseCase = unseenBadgeCountUseCase.get();
    instance.mGetUnseenPackageCountUseCase = unseenPackageCountUseCase.get();
    instance.lapsedUserManager = lapsedUserManager.get();
    instance.mReactUXEOSConfig = w2ReactUXEOSConfig.get();
    instance.mPerformanceManager = performanceMetricsManager.get();
    instance.chatCenter = chatCenter.get();
    instance.utilityCenter = utilityCenter.get();
    // Feeds mNoTurnUXManager; the activity fields between here and mZLMCManager below use names
    // without the m prefix.
    instance.mNoTurnUXManager = noTurnUXManager.get();
    instance.exceptionLogger = exceptionLogger.get();
    instance.featureManager = featureManager.get();
    instance.audioManager = audioManager.get();
    instance.facebookManager = facebookManager.get();
    instance.configManager = configManager.get();
    instance.entryNotifManager = entryNotifManager.get();
    instance.mZLMCManager = zlmcManager.get();
    instance.syncServiceManager = syncServiceManager.get();
    instance.stickersManager = stickersManager.get();
    instance.weeklyChallengeManager = weeklyChallengeManager.get();
    instance.badgeManager = badgeManager.get();
    // Assigned from a wildcard-typed provider, so the activity field must be declared as
    // EventChallengeManager<?>, the raw EventChallengeManager type, or a supertype of it.
    instance.eventChallengeManager = eventChallengeManager.get();
    // Feeds mW2ReferralsManager, which keeps the W2 part of the provider name, unlike
    // mReactUXEOSConfig above.
    instance.mW2ReferralsManager = w2ReferralsManager.get();
    instance.helpshiftManager = helpshiftManager.get();
    instance.deepLinkManager = deepLinkManager.get();
    instance.migrationManager = migrationManager.get();
    instance.popupManager = popupManager.get();
    // Last assignment; once it returns, all 31 activity fields hold values from the current
    // providers.
    instance.zLogManager = zLogManager.get();
  }

  /**
   * Sets one field from a provider the caller supplies, ignoring the stored providers. There is no
   * null check on instance, so a null instance throws NullPointerException at the field write.
   * Calling it after injectMembers overwrites the value that method set.
   */
  public static void injectMW2ProtocolProvider(Words2UXActivity instance, Provider<W2ProtocolProvider> w2ProtocolProvider) {
    instance.mW2ProtocolProvider = w2ProtocolProvider.get();
  }

  /**
   * Writes inventoryManager. The M in the method name has no matching prefix on the activity
   * field, a pattern repeated by most of the setters below, so search by the assigned field rather
   * than the method name.
   */
  public static void injectMInventoryManager(Words2UXActivity instance, Provider<InventoryManager> inventoryManager) {
    instance.inventoryManager = inventoryManager.get();
  }

  public static void injectMEconomyManager(Words2UXActivity instance, Provider<EconomyManager> economyManager) {
    instance.economyManager = economyManager.get();
  }

  public static void injectMMatchOfTheDayEOSConfig(Words2UXActivity instance, Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig) {
    instance.mMatchOfTheDayEOSConfig = matchOfTheDayEOSConfig.get();
  }

  public static void injectMCurrencyTaxonomyHelper(Words2UXActivity instance, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper) {
    instance.currencyTaxonomyHelper = currencyTaxonomyHelper.get();
  }

  /**
   * Writes mGetUnseenBadgeCountForCurrentUserUseCase, one of the setters where the method name
   * does match the activity field.
   */
  public static void injectMGetUnseenBadgeCountForCurrentUserUseCase(Words2UXActivity instance, Provider<GetUnseenBadgeCountForCurrentUserUseCase> unseenBadgeCountUseCase) {
    instance.mGetUnseenBadgeCountForCurrentUserUseCase = unseenBadgeCountUseCase.get();
  }

  public static void injectMGetUnseenPackageCountUseCase(Words2UXActivity instance, Provider<GetUnseenPackageCountUseCase> unseenPackageCountUseCase) {
    instance.mGetUnseenPackageCountUseCase = unseenPackageCountUseCase.get();
  }

  public static void injectMLapsedUserManager(Words2UXActivity instance, Provider<LapsedUserManager> lapsedUserManager) {
    instance.lapsedUserManager = lapsedUserManager.get();
  }

  /**
   * Writes mReactUXEOSConfig, so the method name follows the activity field, not the
   * W2ReactUXEOSConfig type or parameter name.
   */
  public static void injectMReactUXEOSConfig(Words2UXActivity instance, Provider<W2ReactUXEOSConfig> w2ReactUXEOSConfig) {
    instance.mReactUXEOSConfig = w2ReactUXEOSConfig.get();
  }

  /**
   * Writes mPerformanceManager; the WFPerformanceMetricsManager value is stored under this shorter
   * name.
   */
  public static void injectMPerformanceManager(Words2UXActivity instance, Provider<WFPerformanceMetricsManager> performanceMetricsManager) {
    instance.mPerformanceManager = performanceMetricsManager.get();
  }

  public static void injectMChatCenter(Words2UXActivity instance, Provider<IChatCenter> chatCenter) {
    instance.chatCenter = chatCenter.get();
  }

  public static void injectMUtilityCenter(Words2UXActivity instance, Provider<IUtilityCenter> utilityCenter) {
    instance.utilityCenter = utilityCenter.get();
  }

  public static void injectMNoTurnUXManager(Words2UXActivity instance, Provider<NoTurnUXManager> noTurnUXManager) {
    instance.mNoTurnUXManager = noTurnUXManager.get();
  }

  public static void injectMExceptionLogger(Words2UXActivity instance, Provider<ExceptionLogger> exceptionLogger) {
    instance.exceptionLogger = exceptionLogger.get();
  }

  public static void injectMFeatureManager(Words2UXActivity instance, Provider<IFeatureManager> featureManager) {
    instance.featureManager = featureManager.get();
  }

  public static void injectMAudioManager(Words2UXActivity instance, Provider<AudioManager> audioManager) {
    instance.audioManager = audioManager.get();
  }

  public static void injectMFacebookManager(Words2UXActivity instance, Provider<FacebookManager> facebookManager) {
    instance.facebookManager = facebookManager.get();
  }

  public static void injectMConfigManager(Words2UXActivity instance, Provider<ConfigManager> configManager) {
    instance.configManager = configManager.get();
  }

  public static void injectMEntryNotifManager(Words2UXActivity instance, Provider<EntryNotifManager> entryNotifManager) {
    instance.entryNotifManager = entryNotifManager.get();
  }

  /**
   * Writes mZLMCManager, whose prefix matches the method name.
   */
  public static void injectMZLMCManager(Words2UXActivity instance, Provider<ZLMCManager> zlmcManager) {
    instance.mZLMCManager = zlmcManager.get();
  }

  public static void injectMSyncServiceManager(Words2UXActivity instance, Provider<SyncServiceManager> syncServiceManager) {
    instance.syncServiceManager = syncServiceManager.get();
  }

  public static void injectMStickersManager(Words2UXActivity instance, Provider<StickersManager> stickersManager) {
    instance.stickersManager = stickersManager.get();
  }

  public static void injectMWeeklyChallengeManager(Words2UXActivity instance, Provider<WeeklyChallengeManager> weeklyChallengeManager) {
    instance.weeklyChallengeManager = weeklyChallengeManager.get();
  }

  public static void injectMBadgeManager(Words2UXActivity instance, Provider<W2BadgeManager> badgeManager) {
    instance.badgeManager = badgeManager.get();
  }

  /**
   * The parameter keeps the wildcard, so a caller must pass a Provider typed exactly as
   * Provider<EventChallengeManager<?>>. A Provider of a concrete parameterization does not match,
   * because Java generics are invariant.
   */
  public static void injectMEventChallengeManager(Words2UXActivity instance, Provider<EventChallengeManager<?>> eventChallengeManager) {
    instance.eventChallengeManager = eventChallengeManager.get();
  }

  /**
   * Writes mW2ReferralsManager; like the other m-prefixed fields, the method name and the field
   * agree here.
   */
  public static void injectMW2ReferralsManager(Words2UXActivity instance, Provider<W2ReferralsManager> w2ReferralsManager) {
    instance.mW2ReferralsManager = w2ReferralsManager.get();
  }

  public static void injectMHelpshiftManager(Words2UXActivity instance, Provider<HelpshiftManager> helpshiftManager) {
    instance.helpshiftManager = helpshiftManager.get();
  }

  public static void injectMDeepLinkManager(Words2UXActivity instance, Provider<W2DeepLinkManager> deepLinkManager) {
    instance.deepLinkManager = deepLinkManager.get();
  }

  public static void injectMMigrationManager(Words2UXActivity instance, Provider<MigrationManager> migrationManager) {
    instance.migrationManager = migrationManager.get();
  }

  public static void injectMPopupManager(Words2UXActivity instance, Provider<PopupManager> popupManager) {
    instance.popupManager = popupManager.get();
  }

  /**
   * Last of the single-field setters. Adding a dependency takes a new provider field, a
   * constructor and create parameter in matching position, a line in injectMembers and a setter
   * like this one.
   */
  public static void injectMZLogManager(Words2UXActivity instance, Provider<ZLogManager> zLogManager) {
    instance.zLogManager = zLogManager.get();
  }
}
