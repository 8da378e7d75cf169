package com.meldelix.words2;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialEOSConfig;
import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialEOSConfig_Factory;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager_Factory;
import com.meldelix.wwf3.ads.domain.ZADEAdEOSConfig;
import com.meldelix.wwf3.ads.domain.ZADEAdEOSConfig_Factory;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.words2.ads.domain.ZADEAdManager_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.ui.apptracking.AppTrackingEOSConfig;
import com.meldelix.words2.ui.apptracking.AppTrackingEOSConfig_Factory;
import com.meldelix.words2.ui.apptracking.AppTrackingManager;
import com.meldelix.words2.ui.apptracking.AppTrackingManager_Factory;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeManager_Factory;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory_Factory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.words2.chat.domain.StickersManager_Factory;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.words2.conversation.ConversationNotificationManager_Factory;
import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.words2.dailydrip.domain.DailyDripManager_Factory;
import com.meldelix.words2.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.logging.LoggingInterceptor_Factory;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.debuggingtools.NetworkLogManager;
import com.meldelix.words2.debuggingtools.NetworkLogManager_Factory;
import com.meldelix.words2.dictionary.data.DictionaryProvider;
import com.meldelix.words2.dictionary.data.DictionaryRepository;
import com.meldelix.words2.dictionary.data.DictionaryRepository_Factory;
import com.meldelix.words2.dictionary.data.W2DictionaryProvider;
import com.meldelix.words2.dictionary.data.W2DictionaryProvider_Factory;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.words2.dictionary.domain.DictionaryManager_Factory;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper_Factory;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eosconfigs.EntryNotifEOSConfig;
import com.meldelix.words2.eosconfigs.EntryNotifEOSConfig_Factory;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.managers.EntryNotifManager_Factory;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.game.domain.GameListEOSConfig;
import com.meldelix.words2.game.domain.GameListEOSConfig_Factory;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.GameSimulator;
import com.meldelix.words2.game.GameSimulator_Factory;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.gameslist.ui.W2GameListCache;
import com.meldelix.words2.gameslist.ui.W2GameListCache_Factory;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper_Factory;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserEOSConfig;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserEOSConfig_Factory;
import com.meldelix.words2.ui.lapserinvite.W2AfterTurnLapserManager;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserManager_Factory;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository_Factory;
import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;
import com.meldelix.words2.leaderboard.data.WFLeaderboardProvider_Factory;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardCellDataUseCase;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardCellDataUseCase_Factory;
import com.meldelix.words2.leaderboard.domain.LeaderboardDataMapper_Factory;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager_Factory;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.log.data.WFLogProvider_Factory;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.log.domain.ZLogManager_Factory;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager_Factory;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.permissions.domain.PermissionsManager;
import com.meldelix.wwf3.permissions.domain.PermissionsManager_Factory;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.AdmManager_Factory;
import com.meldelix.words2.pushnotification.domain.GcmManager;
import com.meldelix.words2.pushnotification.domain.GcmManager_Factory;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager_Factory;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig_Factory;
import com.meldelix.words2.rateme.domain.RateMeManager;
import com.meldelix.words2.rateme.domain.RateMeManager_Factory;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager_Factory;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.domain.BonusTagEOSConfig_Factory;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.ui.StoreBannerEOSConfig_Factory;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.taskmanager.domain.TaskManager_Factory;
import com.meldelix.words2.ui.tos.TosEOSConfig;
import com.meldelix.words2.ui.tos.TosEOSConfig_Factory;
import com.meldelix.words2.ui.tos.TosManager;
import com.meldelix.words2.ui.tos.TosManager_Factory;
import com.meldelix.words2.termsofservice.domain.TosTaxonomyHelper;
import com.meldelix.words2.termsofservice.domain.TosTaxonomyHelper_Factory;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager_Factory;
import com.meldelix.words2.weeklychallenge.ui.IWeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogPresenterFactory_Factory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory_Factory;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager_Factory;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rx.Scheduler;

/**
 * Holds one Provider per binding, all assigned in initialize. A provider wrapped in
 * DoubleCheck.provider hands out a single instance for the life of this component, created on the
 * first get() under double-checked locking. A provider left unwrapped builds a new instance on
 * every get(). Changing which bindings are wrapped therefore changes whether callers share state.
 */
public final class DaggerWords2DxComponent implements Words2DxComponent {
  private Provider<WeeklyChallengeGoalPresenterFactory>
      weeklyChallengeGoalPresenterFactoryProvider;

  private Provider<WeeklyChallengeDialogPresenterFactory>
      weeklyChallengeDialogPresenterFactoryProvider;

  private Provider<WFLeaderboardProvider> wFLeaderboardProvider;

  private Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  private Provider<GetLeaderboardCellDataUseCase> getLeaderboardCellDataUseCaseProvider;

  private Provider<LeaderboardManager> leaderboardManagerProvider;

  private Provider<W2ReferralsSenderManager> w2ReferralsSenderManagerProvider;

  private Provider<W2AfterTurnLapserEOSConfig> w2AfterTurnLapserEOSConfigProvider;

  private Provider<W2AfterTurnLapserManager> w2AfterTurnLapserManagerProvider;

  private Provider<W2BadgeManager> w2BadgeManagerProvider;

  private Provider<RateMeEOSConfig> rateMeEOSConfigProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<RateMeManager> rateMeManagerProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<PermissionsManager> permissionsManagerProvider;

  private Provider<W2DictionaryProvider> w2DictionaryProvider;

  private Provider<DictionaryRepository> dictionaryRepositoryProvider;

  private Provider<SocialUtil.SNID> gWFSnidProvider;

  private Provider<WFLogProvider> wFLogProvider;

  private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;

  private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private Provider<W2GameListCache> w2GameListCacheProvider;

  private Provider<W2SpacerPresenterFactory> provideSpacerFactoryProvider;

  private Provider<ProfilesController> provideProfilesControllerProvider;

  private Provider<BonusTagEOSConfig> bonusTagEOSConfigProvider;

  private Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;

  private Provider<ZLogManager> zLogManagerProvider;

  private Provider<DictionaryManager> dictionaryManagerProvider;

  private Provider<MultiFriendSelectorManager> multiFriendSelectorManagerProvider;

  private Provider<TosEOSConfig> tosEOSConfigProvider;

  private Provider<TosTaxonomyHelper> tosTaxonomyHelperProvider;

  private Provider<TosManager> tosManagerProvider;

  private Provider<GcmManager> gcmManagerProvider;

  private Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;

  private Provider<EntryNotifManager> entryNotifManagerProvider;

  private Provider<StickersManager> stickersManagerProvider;

  private Provider<AdmManager> admManagerProvider;

  private Provider<LegacyC2dmManager> legacyC2dmManagerProvider;

  private Provider<AppTrackingEOSConfig> appTrackingEOSConfigProvider;

  private Provider<AppTrackingManager> appTrackingManagerProvider;

  private Provider<Words2AdsPrestitialEOSConfig> words2AdsPrestitialEOSConfigProvider;

  private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManagerProvider;

  private Provider<ZADEAdEOSConfig> zADEAdEOSConfigProvider;

  private Provider<ZADEAdManager> zADEAdManagerProvider;

  private Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private Provider<DailyDripManager> dailyDripManagerProvider;

  private Provider<GameListEOSConfig> gameListEOSConfigProvider;

  private Provider<GameSimulator> gameSimulatorProvider;

  private Provider<NetworkLogManager> networkLogManagerProvider;

  private Provider<LoggingInterceptor> loggingInterceptorProvider;

  private Provider<TaskManager> taskManagerProvider;

  private Provider<ConversationNotificationManager> conversationNotificationManagerProvider;

  private Provider<Integer> provideMeldelixAppIdProvider;

  private Provider<Context> getActivityContextProvider;

  private Provider<DefaultConfigManager> configManagerProvider;

  private Provider<ExceptionLogger> exceptionLoggerProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<DefaultFacebookManager> facebookManagerProvider;

  private Provider<String> logBaseUrlProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<EOSManager> eosManagerProvider;

  private Provider<Words2Application> getAppProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<String> meldelixAppIdProvider;

  private Provider<String> dapiBaseUrlProvider;

  private Provider<WFServiceConverterFactory> provideWFServiceConverterProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;

  private Provider<ILocalStorage> localStorageProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<BlockUsersManager> blockUsersManagerProvider;

  private Provider<GameRepository> gameRepositoryProvider;

  private Provider<LapsedUserManager> lapsedUserManagerProvider;

  private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  private Provider<Words2UserCenter> userCenterProvider;

  private Provider<ChatCenter> chatCenterProvider;

  private Provider<GameVersionManager> gameVersionManagerProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  private Provider<GameCenter> gameCenterProvider;

  private Provider<InventoryRepository> inventoryRepositoryProvider;

  private Provider<InventoryManager> inventoryManagerProvider;

  private Provider<String> appTagProvider;

  private Provider<ActivityManager> activityManagerProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private Provider<BlockChatManager> blockChatManagerProvider;

  private Provider<GameNotificationManager> gameNotificationManagerProvider;

  private Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private Provider<Scheduler> subscribeSchedulerProvider;

  private Provider<Scheduler> observeSchedulerProvider;

  private Provider<ConversationRepository> conversationRepositoryProvider;

  private Provider<ConversationCenter> conversationCenterProvider;

  private Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private Provider<EconomyRepository> economyRepositoryProvider;

  private Provider<Boolean> gameListFlagProvider;

  private Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private Provider<Words2UserPreferences> userPreferencesProvider;

  private Provider<EconomyManager> economyManagerProvider;

  private Provider<BadgeRepository> providesBadgeRepositoryProvider;

  private Provider<Words2ZoomController> zoomControllerProvider;

  private Provider<Boolean> weeklyChallengeFlagProvider;

  /**
   * Each factory keeps the Provider reference it is given at create time, not the field itself. A
   * provider must therefore be assigned before any later line passes it on; passing a field that
   * is still null stores that null for good. Nothing is constructed here: objects are built lazily
   * on the first get() of each provider, so the order of these lines does not fix the order in
   * which instances are created.
   */
  private void initialize(Builder builder) {
    this.weeklyChallengeGoalPresenterFactoryProvider = WeeklyChallengeGoalPresenterFactory_Factory.create(badgeEOSConfigProvider, weeklyChallengeDialogNavigatorFactoryProvider, eventBusProvider, getAppProvider);
    // At this point weeklyChallengeManagerProvider still holds the placeholder delegate, and that
    // placeholder is what this factory keeps. The factory is left unwrapped, so each get() builds
    // a new presenter factory.
    this.weeklyChallengeDialogPresenterFactoryProvider = WeeklyChallengeDialogPresenterFactory_Factory.create(words2ZTrackHelperProvider, W2BadgeCaseNavigatorFactory_Factory.create(), settingsNavigatorFactoryProvider, weeklyChallengeManagerProvider, weeklyChallengeGoalPresenterFactoryProvider, userCenterProvider, badgeEOSConfigProvider, economyManagerProvider, economyEOSConfigProvider, popupManagerProvider);
    // The manager and the dialog presenter factory depend on each other, so the manager is wired through a delegate.
    DelegateFactory<WeeklyChallengeManager> weeklyChallengeManagerDelegate = (DelegateFactory) this.weeklyChallengeManagerProvider;
    // Generic types are invariant, so the concrete presenter-factory provider goes through the raw
    // Provider type to be accepted as a provider of the interface. The unchecked cast only holds
    // while WeeklyChallengeDialogPresenterFactory implements
    // IWeeklyChallengeDialogPresenterFactory.
    this.weeklyChallengeManagerProvider = DoubleCheck.provider(WeeklyChallengeManager_Factory.create(challengeManagerProvider, eventBusProvider, economyEOSConfigProvider, badgeEOSConfigProvider, (Provider<IWeeklyChallengeDialogPresenterFactory>) (Provider) weeklyChallengeDialogPresenterFactoryProvider, weeklyChallengeEOSConfigProvider, weeklyChallengeFlagProvider, weeklyChallengeGoalPresenterFactoryProvider, popupManagerProvider));
    // Points the placeholder captured above at the real singleton, closing the cycle. Calling
    // get() on the delegate before this line fails, so nothing may resolve the weekly challenge
    // chain earlier. Setting the delegate a second time is rejected.
    weeklyChallengeManagerDelegate.setDelegatedProvider(this.weeklyChallengeManagerProvider);
    // The dictionary provider below is built from the same four inputs. Each is a separate
    // singleton, so the two never share an instance.
    this.wFLeaderboardProvider = DoubleCheck.provider(WFLeaderboardProvider_Factory.create(okHttpClientProvider, meldelixAppIdProvider, dapiBaseUrlProvider, provideWFServiceConverterProvider));
    // The repository is built from the singleton provider assigned just above, so both leaderboard
    // consumers see one repository.
    this.leaderboardRepositoryProvider = DoubleCheck.provider(LeaderboardRepository_Factory.create(wFLeaderboardProvider));
    // Left unwrapped, so each get() yields a fresh use case. The leaderboard manager holds the
    // provider, not an instance, and may obtain several.
    this.getLeaderboardCellDataUseCaseProvider = GetLeaderboardCellDataUseCase_Factory.create(leaderboardRepositoryProvider, LeaderboardDataMapper_Factory.create(), userCenterProvider, memoryLeakMonitorProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    this.leaderboardManagerProvider = DoubleCheck.provider(LeaderboardManager_Factory.create(getLeaderboardCellDataUseCaseProvider, leaderboardRepositoryProvider, userCenterProvider, eventBusProvider));
    this.w2ReferralsSenderManagerProvider = DoubleCheck.provider(W2ReferralsSenderManager_Factory.create(referralsManagerProvider, popupManagerProvider));
    this.w2AfterTurnLapserEOSConfigProvider = DoubleCheck.provider(W2AfterTurnLapserEOSConfig_Factory.create(eosManagerProvider, eventBusProvider));
    this.w2AfterTurnLapserManagerProvider = DoubleCheck.provider(W2AfterTurnLapserManager_Factory.create(getAppProvider, userCenterProvider, gameCenterProvider, w2AfterTurnLapserEOSConfigProvider, gameRepositoryProvider));
    this.w2BadgeManagerProvider = DoubleCheck.provider(W2BadgeManager_Factory.create(providesBadgeRepositoryProvider, badgeEOSConfigProvider, eventBusProvider, userCenterProvider));
    // Unscoped: the rate-me manager below gets a new config each time it resolves this provider,
    // but because that manager is a singleton it resolves it only once.
    this.rateMeEOSConfigProvider = RateMeEOSConfig_Factory.create(eosManagerProvider);
    // Module-backed bindings all call into the one words2AppDxModule carried by the builder.
    // Wrapping the call means the version name is read from the module only once.
    this.provideVersionNameProvider = DoubleCheck.provider(Words2AppDxModule_ProvideVersionNameFactory.create(builder.words2AppDxModule));
    this.rateMeManagerProvider = DoubleCheck.provider(RateMeManager_Factory.create(popupManagerProvider, userPreferencesProvider, rateMeEOSConfigProvider, lapsedUserManagerProvider, getAppProvider, connectivityManagerProvider, provideVersionNameProvider));
    this.providesApplicationProvider = DoubleCheck.provider(Words2AppDxModule_ProvidesApplicationFactory.create(builder.words2AppDxModule));
    // Raw-type double cast, so that the legacy tracker provider can be passed where a
    // ZTrackManager provider is expected. It holds only while LegacyZTrackManager is a
    // ZTrackManager.
    this.permissionsManagerProvider = DoubleCheck.provider(PermissionsManager_Factory.create(providesApplicationProvider, (Provider<ZTrackManager>) (Provider) legacyZTrackManagerProvider));
    this.w2DictionaryProvider = DoubleCheck.provider(W2DictionaryProvider_Factory.create(okHttpClientProvider, meldelixAppIdProvider, dapiBaseUrlProvider, provideWFServiceConverterProvider));
    // The concrete W2DictionaryProvider binding is passed as the DictionaryProvider interface
    // through the raw type. The repository therefore depends only on the interface.
    this.dictionaryRepositoryProvider = DoubleCheck.provider(DictionaryRepository_Factory.create((Provider<DictionaryProvider>) (Provider) w2DictionaryProvider));
    this.dictionaryManagerProvider = DoubleCheck.provider(DictionaryManager_Factory.create(dictionaryRepositoryProvider, getAppProvider));
    // The Facebook dependency is typed as the FacebookManager interface but backed by the
    // DefaultFacebookManager binding.
    this.multiFriendSelectorManagerProvider = DoubleCheck.provider(MultiFriendSelectorManager_Factory.create(userCenterProvider, exceptionLoggerProvider, (Provider<FacebookManager>) (Provider) facebookManagerProvider));
    this.tosEOSConfigProvider = DoubleCheck.provider(TosEOSConfig_Factory.create(eosManagerProvider));
    this.tosTaxonomyHelperProvider = DoubleCheck.provider(TosTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    this.tosManagerProvider = DoubleCheck.provider(TosManager_Factory.create(tosEOSConfigProvider, userCenterProvider, popupManagerProvider, tosTaxonomyHelperProvider));
    this.gcmManagerProvider = DoubleCheck.provider(GcmManager_Factory.create(getActivityContextProvider, notificationManagerProvider));
    this.entryNotifEOSConfigProvider = DoubleCheck.provider(EntryNotifEOSConfig_Factory.create(eosManagerProvider));
    // The config manager is likewise narrowed from the DefaultConfigManager binding to
    // ConfigManager. Every dependency here is a provider, so none of them is built until the entry
    // notification manager is first requested.
    this.entryNotifManagerProvider = DoubleCheck.provider(EntryNotifManager_Factory.create((Provider<ConfigManager>) (Provider) configManagerProvider, entryNotifEOSConfigProvider, gameRepositoryProvider, getAppProvider, popupManagerProvider, gameCenterProvider, userCenterProvider, activityManagerProvider, connectivityManagerProvider, contactsManagerProvider, exceptionLoggerProvider, userPreferencesProvider, gameNotificationManagerProvider));
    // This factory takes no dependencies. Wrapping it still makes the stickers manager a single
    // shared instance.
    this.stickersManagerProvider = DoubleCheck.provider(StickersManager_Factory.create());
    // The ADM, legacy C2DM and GCM managers all depend on the activity context provider. None of
    // them captures a context until it is first resolved.
    this.admManagerProvider = DoubleCheck.provider(AdmManager_Factory.create(getActivityContextProvider));
    this.legacyC2dmManagerProvider = DoubleCheck.provider(LegacyC2dmManager_Factory.create(getActivityContextProvider));
    this.appTrackingEOSConfigProvider = DoubleCheck.provider(AppTrackingEOSConfig_Factory.create(eosManagerProvider));
    this.appTrackingManagerProvider = DoubleCheck.provider(AppTrackingManager_Factory.create(appTrackingEOSConfigProvider, serverTimeProvider));
    this.words2AdsPrestitialEOSConfigProvider = DoubleCheck.provider(Words2AdsPrestitialEOSConfig_Factory.create(eosManagerProvider, eventBusProvider));
    this.words2AdsPrestitialManagerProvider = DoubleCheck.provider(Words2AdsPrestitialManager_Factory.create(popupManagerProvider, words2AdsPrestitialEOSConfigProvider, economyManagerProvider, userPreferencesProvider));
    this.zADEAdEOSConfigProvider = DoubleCheck.provider(ZADEAdEOSConfig_Factory.create(eosManagerProvider, eventBusProvider));
    this.zADEAdManagerProvider = DoubleCheck.provider(ZADEAdManager_Factory.create(zADEAdEOSConfigProvider));
    // Unscoped, so the daily drip manager gets its own helper instance when it is built. Other
    // users of this provider would each get another.
    this.currencyTaxonomyHelperProvider = CurrencyTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // The user center goes in as IUserCenter and the config manager as ConfigManager, both through
    // raw-type casts. The concrete Words2UserCenter and DefaultConfigManager bindings stay the
    // source of the instances.
    this.dailyDripManagerProvider = DoubleCheck.provider(DailyDripManager_Factory.create(getActivityContextProvider, economyRepositoryProvider, economyEOSConfigProvider, inventoryRepositoryProvider, inventoryManagerProvider, (Provider<IUserCenter>) (Provider) userCenterProvider, eventBusProvider, currencyTaxonomyHelperProvider, (Provider<ConfigManager>) (Provider) configManagerProvider, exceptionLoggerProvider));
    this.gameListEOSConfigProvider = DoubleCheck.provider(GameListEOSConfig_Factory.create(eosManagerProvider));
    // Depends on the game list config assigned on the line above. Moving this line above it would
    // store a null provider.
    this.gameSimulatorProvider = DoubleCheck.provider(GameSimulator_Factory.create(moveRepositoryProvider, localStorageProvider, gameListEOSConfigProvider));
    this.networkLogManagerProvider = DoubleCheck.provider(NetworkLogManager_Factory.create());
    // The interceptor and whoever reads the network log both use the single NetworkLogManager
    // instance from the line above. This is what lets logged traffic be read back from that
    // manager.
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptor_Factory.create(networkLogManagerProvider));
    this.taskManagerProvider = DoubleCheck.provider(TaskManager_Factory.create());
    // Twelve dependencies, all handed over as providers. Building this manager resolves every one
    // of them on first use; the notification manager is narrowed to INotificationManager through a
    // raw cast.
    this.conversationNotificationManagerProvider = DoubleCheck.provider(ConversationNotificationManager_Factory.create(conversationCenterProvider, userCenterProvider, gameCenterProvider, (Provider<INotificationManager>) (Provider) notificationManagerProvider, getAppProvider, activityManagerProvider, zoomControllerProvider, conversationRepositoryProvider, eventBusProvider, appTagProvider, exceptionLoggerProvider, gameNotificationManagerProvider));
    // Unscoped: each get() calls the module again for the Integer app id. This Integer binding is
    // distinct from meldelixAppIdProvider, the String binding used by the leaderboard and dictionary
    // providers.
    this.provideMeldelixAppIdProvider = Words2AppDxModule_ProvidesMeldelixAppIdFactory.create(builder.words2AppDxModule);
    // Also unscoped, and must be assigned before the log provider on the next line, which captures
    // it.
    this.gWFSnidProvider = Words2AppDxModule_ProvidesGWFSnidFactory.create(builder.words2AppDxModule);
    // Takes the Integer app id and the SNID from the two lines above. If either assignment moves
    // below this line, the log provider keeps a null reference.
    this.wFLogProvider = DoubleCheck.provider(WFLogProvider_Factory.create(provideMeldelixAppIdProvider, gWFSnidProvider, logBaseUrlProvider, provideWFServiceConverterProvider));
    this.provideWFPerformanceMetricManagerProvider = DoubleCheck.provider(Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory.create(builder.words2AppDxModule));
    this.gdprTaxonomyHelperProvider = DoubleCheck.provider(GdprTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    // The feature manager is passed as IFeatureManager through the raw type, so the ZLMC manager
    // sees only the interface.
    this.words2ZLMCManagerProvider = DoubleCheck.provider(Words2ZLMCManager_Factory.create(authRepositoryProvider, (Provider<IFeatureManager>) (Provider) featureManagerProvider));
    // The game list cache is a singleton. The list-flag Boolean and every center or repository it
    // needs are resolved only when the cache is first built; the game version manager is narrowed
    // to IGameVersionManager.
    this.w2GameListCacheProvider = DoubleCheck.provider(W2GameListCache_Factory.create(gameListFlagProvider, exceptionLoggerProvider, gameCenterProvider, chatCenterProvider, conversationCenterProvider, (Provider<IGameVersionManager>) (Provider) gameVersionManagerProvider, blockUsersManagerProvider, blockChatManagerProvider, brandedSoloPlayManagerProvider, localStorageProvider, smartMatchManagerProvider, gameRepositoryProvider, moveRepositoryProvider));
    // Unscoped, so every get() asks the module for a new spacer presenter factory.
    this.provideSpacerFactoryProvider = Words2AppDxModule_ProvideSpacerFactoryFactory.create(builder.words2AppDxModule);
    this.provideProfilesControllerProvider = DoubleCheck.provider(Words2AppDxModule_ProvideProfilesControllerFactory.create(builder.words2AppDxModule));
    // The bonus tag and store banner configs below both parse with the Gson from
    // provideGsonProvider, alongside the EOS manager.
    this.bonusTagEOSConfigProvider = DoubleCheck.provider(BonusTagEOSConfig_Factory.create(eosManagerProvider, provideGsonProvider));
    this.storeBannerEOSConfigProvider = DoubleCheck.provider(StoreBannerEOSConfig_Factory.create(eosManagerProvider, provideGsonProvider, economyManagerProvider, exceptionLoggerProvider));
    // Must follow the log provider assignment above, since the log manager keeps that provider for
    // sending logs.
    this.zLogManagerProvider = DoubleCheck.provider(ZLogManager_Factory.create(wFLogProvider, serverTimeProvider, eventBusProvider));
  }
}
