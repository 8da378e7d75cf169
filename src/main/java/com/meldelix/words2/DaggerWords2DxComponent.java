package com.meldelix.words2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialEOSConfig;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.ads.domain.ZADEAdEOSConfig;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.analytics.data.WFTrackProvider;
import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.ui.apptracking.AppTrackingEOSConfig;
import com.meldelix.words2.ui.apptracking.AppTrackingManager;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.auth.data.WFAuthProvider;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.eosconfigs.BrandedSoloPlayEOSConfig;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.wfframework.network.chat.WFChatProvider;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.toybox.utils.IDatabaseStats;
import com.meldelix.words2.common.utils.SocialUtil$SNID;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.wfframework.zlmc.network.ZConversationProvider;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.words2.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.debuggingtools.NetworkLogManager;
import com.meldelix.words2.dependency.DependencyRepository;
import com.meldelix.words2.dependency.data.DependencyStorageService;
import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.preconditions.DependencyPreconditionFactory;
import com.meldelix.words2.dependency.preconditions.MovesSinceTaskPreconditionFactory;
import com.meldelix.words2.dependency.preconditions.TotalMovesPreconditionFactory;
import com.meldelix.words2.dictionary.data.DictionaryRepository;
import com.meldelix.words2.dictionary.data.W2DictionaryProvider;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.data.EconomyStorage;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayProvider;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseProvider;
import com.meldelix.words2.economy.data.WFEconomyProvider;
import com.meldelix.wfframework.economy.PackageMapper;
import com.meldelix.words2.eosconfigs.EntryNotifEOSConfig;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wfframework.network.game.WFGameProvider;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.game.domain.GameListEOSConfig;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.GameSimulator;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig;
import com.meldelix.words2.gameslist.ui.W2GameListCache;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.group.data.WFGroupProvider;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.helpshift.domain.RegisterHelpshiftUseCase;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.picasso.PicassoImageLoader;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.PendingInventoryStorage;
import com.meldelix.words2.inventory.data.WFInventoryProvider;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserEOSConfig;
import com.meldelix.words2.ui.lapserinvite.W2AfterTurnLapserManager;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository;
import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardCellDataUseCase;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.log.domain.ZLogManager;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;
import com.meldelix.words2.move.data.WFMoveProvider;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.permissions.data.PermissionsRepository;
import com.meldelix.wwf3.permissions.domain.PermissionsManager;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.playersafety.domain.ChatEOSConfig;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.GcmManager;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig;
import com.meldelix.words2.rateme.domain.RateMeManager;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingListener;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingTaxonomyHelper;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wwf3.serialization.Words2Serializer;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.session.data.SessionRepository;
import com.meldelix.words2.session.data.WFSessionProvider;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.ui.tos.TosEOSConfig;
import com.meldelix.words2.ui.tos.TosManager;
import com.meldelix.words2.termsofservice.domain.TosTaxonomyHelper;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.data.WFUserProvider;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider;
import com.meldelix.wwf3.userdata.data.UserDataRepository;
import com.meldelix.words2.userdata.data.WFUserDataProvider;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rx.Scheduler;

/**
 * Holds one javax.inject Provider per dependency of Words2DxComponent. Each field is a handle
 * rather than an instance: an object only exists once get() is called on it. Whether two get()
 * calls return the same object depends on the Provider stored in the field, not on the field
 * itself.
 */
public final class DaggerWords2DxComponent implements Words2DxComponent {
  /**
   * None of these fields are final, so each one is null until it is assigned. Calling get()
   * through a field that was never set throws a NullPointerException instead of resolving a
   * dependency.
   */
  private Provider<WeeklyChallengeGoalPresenterFactory> weeklyChallengeGoalPresenterFactoryProvider;
  private Provider<WeeklyChallengeDialogPresenterFactory> weeklyChallengeDialogPresenterFactoryProvider;
  private Provider<WFLeaderboardProvider> wfLeaderboardProviderProvider;
  private Provider<LeaderboardRepository> leaderboardRepositoryProvider;
  private Provider<GetLeaderboardCellDataUseCase> getLeaderboardCellDataUseCaseProvider;
  private Provider<LeaderboardManager> leaderboardManagerProvider;
  private Provider<W2ReferralsSenderManager> w2ReferralsSenderManagerProvider;
  private Provider<W2AfterTurnLapserEOSConfig> w2AfterTurnLapserEOSConfigProvider;
  private Provider<W2AfterTurnLapserManager> w2AfterTurnLapserManagerProvider;
  private Provider<W2BadgeManager> w2BadgeManagerProvider;
  private Provider<RateMeEOSConfig> rateMeEOSConfigProvider;
  /**
   * This is one of many Provider<String> fields in this class. The compiler cannot tell them
   * apart, so passing one where another belongs still builds and only shows up as a wrong value at
   * runtime. Keep each field tied to the string its name refers to.
   */
  private Provider<String> rateMeStringProvider;
  private Provider<RateMeManager> rateMeManagerProvider;
  /**
   * Application, Context, WFApplication, BaseApplication and Words2Application each have their own
   * field. The types do not link them, so a consumer receives whatever is bound to the exact type
   * it requests.
   */
  private Provider<Application> applicationProvider;
  private Provider<PermissionsManager> permissionsManagerProvider;
  private Provider<W2DictionaryProvider> w2DictionaryProviderProvider;
  private Provider<DictionaryRepository> dictionaryRepositoryProvider;
  private Provider<SocialUtil$SNID> snidProvider;
  private Provider<WFLogProvider> wfLogProviderProvider;
  private Provider<WFPerformanceMetricsManager> wfPerformanceMetricsManagerProvider;
  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelperProvider;
  private Provider<Words2ZLMCManager> words2ZLMCManagerProvider;
  private Provider<W2GameListCache> w2GameListCacheProvider;
  private Provider<W2SpacerPresenterFactory> w2SpacerPresenterFactoryProvider;
  private Provider<ProfilesController> profilesControllerProvider;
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
  private Provider<ZADEAdEOSConfig> zadeAdEOSConfigProvider;
  private Provider<ZADEAdManager> zadeAdManagerProvider;
  private Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  private Provider<DailyDripManager> dailyDripManagerProvider;
  private Provider<GameListEOSConfig> gameListEOSConfigProvider;
  private Provider<GameSimulator> gameSimulatorProvider;
  private Provider<NetworkLogManager> networkLogManagerProvider;
  private Provider<LoggingInterceptor> loggingInterceptorProvider;
  private Provider<TaskManager> taskManagerProvider;
  private Provider<ConversationNotificationManager> conversationNotificationManagerProvider;
  /**
   * Several fields share the type Provider<Integer>, including the app, app detail, gdpr and
   * conversation ones. Swapping two of them is not a type error, so check the name whenever wiring
   * one in.
   */
  private Provider<Integer> socialIntegerProvider;
  private Provider<Context> contextProvider;
  private Provider<String> configStringProvider;
  private Provider<DefaultConfigManager> defaultConfigManagerProvider;
  private Provider<String> appStringProvider;
  private Provider<String> appDetailStringProvider;
  private Provider<Integer> appIntegerProvider;
  private Provider<Integer> appDetailIntegerProvider;
  /**
   * This Boolean flag has the same type as serviceFlagProvider. Mixing the two up compiles without
   * complaint.
   */
  private Provider<Boolean> appFlagProvider;
  private Provider<IDatabaseStats> databaseStatsProvider;
  private Provider<ExceptionLogger> exceptionLoggerProvider;
  private Provider<WFApplication> wfApplicationProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<BaseApplication> baseApplicationProvider;
  private Provider<DefaultFacebookManager> defaultFacebookManagerProvider;
  private Provider<WFUserAgentProvider> wfUserAgentProviderProvider;
  private Provider<String> userAgentStringProvider;
  private Provider<Boolean> serviceFlagProvider;
  private Provider<String> serviceAuthStringProvider;
  private Provider<WFServiceAuthInterceptor> wfServiceAuthInterceptorProvider;
  private Provider<OptimizationEnvironment> optimizationEnvironmentProvider;
  private Provider<String> optimizationStringProvider;
  private Provider<FeatureManager> featureManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Words2Serializer> words2SerializerProvider;
  private Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider;
  private Provider<ZOptimizationProvider> zOptimizationProviderProvider;
  private Provider<EOSManager> eosManagerProvider;
  private Provider<GdprEosConfig> gdprEosConfigProvider;
  /**
   * This is a raw Provider, so get() returns Object and every caller must cast the result. A wrong
   * cast compiles and only fails at runtime with a ClassCastException.
   */
  private Provider gdprUntypedProvider;
  /**
   * A Relay both accepts values through call() and can be subscribed to as an Observable. Unlike a
   * Subject it has no onError or onCompleted, so subscribers stay attached after a failure
   * upstream.
   */
  private Provider<Relay<GdprUserState, GdprUserState>> gdprUserStateRelayProvider;
  /**
   * This is a Long relay with the same no-terminal-event behaviour as the GDPR state relay.
   * Anything pushed into it reaches every current subscriber.
   */
  private Provider<Relay<Long, Long>> longRelayProvider;
  private Provider<Words2Application> words2ApplicationProvider;
  private Provider<Integer> gdprIntegerProvider;
  private Provider<GdprRepository> gdprRepositoryProvider;
  private Provider<AccountStateInterceptor> accountStateInterceptorProvider;
  /**
   * The interceptor fields declared above are separate Providers. Holding them here does not by
   * itself attach any of them to the client this field supplies.
   */
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<String> serviceStringProvider;
  private Provider<String> trackStringProvider;
  private Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider;
  private Provider<WFTrackProvider> wfTrackProviderProvider;
  private Provider<ZTrackRepository> zTrackRepositoryProvider;
  private Provider<LegacyZTrackEOSConfig> legacyZTrackEOSConfigProvider;
  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;
  /**
   * The concrete LocalStorage and its ILocalStorage interface have separate fields. Nothing in the
   * types forces both to hand out the same object, so code asking for one is not guaranteed to
   * share state with code asking for the other.
   */
  private Provider<LocalStorage> localStorageProvider;
  private Provider<ILocalStorage> iLocalStorageProvider;
  private Provider<UserDatabaseStorage> userDatabaseStorageProvider;
  private Provider<WFUserProvider> wfUserProviderProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ServerTimeProvider> serverTimeProviderProvider;
  private Provider<WFUserDataProvider> wfUserDataProviderProvider;
  private Provider<UserDataRepository> userDataRepositoryProvider;
  private Provider<UserDataManager> userDataManagerProvider;
  private Provider<WFGroupProvider> wfGroupProviderProvider;
  private Provider<GroupRepository> groupRepositoryProvider;
  private Provider<WFAuthProvider> wfAuthProviderProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<WFSessionProvider> wfSessionProviderProvider;
  private Provider<SessionRepository> sessionRepositoryProvider;
  private Provider<SessionManager> sessionManagerProvider;
  private Provider<String> networkAccountStringProvider;
  private Provider<ZNetworkAccountProvider> zNetworkAccountProviderProvider;
  private Provider<NetworkAccountRepository> networkAccountRepositoryProvider;
  private Provider<NetworkAccountManager> networkAccountManagerProvider;
  private Provider<BlockUsersManager> blockUsersManagerProvider;
  private Provider<WFGameProvider> wfGameProviderProvider;
  private Provider<GameDatabaseStorage> gameDatabaseStorageProvider;
  private Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider;
  private Provider<MoveDatabaseStorage> moveDatabaseStorageProvider;
  private Provider<GameRepository> gameRepositoryProvider;
  private Provider<LapsedUserManager> lapsedUserManagerProvider;
  private Provider<AuthSessionManager> authSessionManagerProvider;
  private Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;
  private Provider<ZLiveSSO> zLiveSSOProvider;
  private Provider<ZLiveSSOManager> zLiveSSOManagerProvider;
  private Provider<VibrationManager> vibrationManagerProvider;
  private Provider<DefaultAudioManager> defaultAudioManagerProvider;
  private Provider<Words2UserPreferencesFactory> words2UserPreferencesFactoryProvider;
  private Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider;
  private Provider<Words2UserCenter> words2UserCenterProvider;
  private Provider<PushNotifManager> pushNotifManagerProvider;
  private Provider<SyncServiceManager> syncServiceManagerProvider;
  private Provider<WFChatProvider> wfChatProviderProvider;
  private Provider<ChatRepository> chatRepositoryProvider;
  private Provider<ChatCenter> chatCenterProvider;
  private Provider<GameVersionManager> gameVersionManagerProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;
  private Provider<W2BuzzStatsProvider> w2BuzzStatsProviderProvider;
  /**
   * This is one of several Provider<SharedPreferences> fields, alongside the inventory,
   * permissions, economy and dependency ones. The type alone does not say which preferences file
   * is behind each one, so reusing one field for another feature's storage would not be caught.
   */
  private Provider<SharedPreferences> buzzStatsSharedPreferencesProvider;
  /**
   * This is a raw Provider like gdprUntypedProvider. Its get() result must be cast, and a mismatch
   * only surfaces at runtime.
   */
  private Provider buzzStatsUntypedProvider;
  private Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;
  private Provider<WFMoveProvider> wfMoveProviderProvider;
  private Provider<MoveRepository> moveRepositoryProvider;
  private Provider<GameCenter> gameCenterProvider;
  private Provider<WFInventoryProvider> wfInventoryProviderProvider;
  private Provider<InventoryDatabaseStorage> inventoryDatabaseStorageProvider;
  private Provider<SharedPreferences> inventorySharedPreferencesProvider;
  private Provider<PendingInventoryStorage> pendingInventoryStorageProvider;
  /**
   * This is a String relay. Its type says nothing about what the strings mean, so only the field
   * name distinguishes it from any other Relay<String, String>.
   */
  private Provider<Relay<String, String>> stringRelayProvider;
  private Provider<InventoryRepository> inventoryRepositoryProvider;
  private Provider<ClaimableRepository> claimableRepositoryProvider;
  private Provider<Serializer> serializerProvider;
  private Provider<InventoryManager> inventoryManagerProvider;
  /**
   * ClaimableManager is declared after InventoryManager, ClaimableRepository and Serializer. Those
   * fields must hold their Providers before a claimable manager can be resolved through them.
   */
  private Provider<ClaimableManager> claimableManagerProvider;
  private Provider<String> activityManagerStringProvider;
  private Provider<ActivityManager> activityManagerProvider;
  private Provider<RichNotificationConfig> richNotificationConfigProvider;
  private Provider<PicassoImageLoader> picassoImageLoaderProvider;
  private Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider;
  private Provider<PopupManager> popupManagerProvider;
  private Provider<FastModeManager> fastModeManagerProvider;
  private Provider<AppIconBadgeManager> appIconBadgeManagerProvider;
  private Provider<BrandedSoloPlayEOSConfig> brandedSoloPlayEOSConfigProvider;
  private Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
  private Provider<Words2Application$WordsSku> wordsSkuProvider;
  private Provider<ChatEOSConfig> chatEOSConfigProvider;
  private Provider<BlockChatManager> blockChatManagerProvider;
  private Provider<GameNotificationManager> gameNotificationManagerProvider;
  private Provider<GameObservers> gameObserversProvider;
  private Provider<MoveManager> moveManagerProvider;
  private Provider<NudgeManager> nudgeManagerProvider;
  private Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider;
  private Provider<W2ShortcutManager> w2ShortcutManagerProvider;
  private Provider<GameSyncManager> gameSyncManagerProvider;
  private Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * This field and observeSchedulerProvider have the same type. Exchanging them compiles, but the
   * work would then run on, or deliver to, the other Scheduler.
   */
  private Provider<Scheduler> subscribeSchedulerProvider;
  private Provider<Scheduler> observeSchedulerProvider;
  private Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider;
  private Provider<HelpshiftManager> helpshiftManagerProvider;
  private Provider<FragmentManager> fragmentManagerProvider;
  private Provider<Integer> conversationIntegerProvider;
  private Provider<ZConversationProvider> zConversationProviderProvider;
  private Provider<ConversationRepository> conversationRepositoryProvider;
  private Provider<ConversationCenter> conversationCenterProvider;
  private Provider<Screenshot2DebugMailListener> screenshot2DebugMailListenerProvider;
  private Provider<Words2HouseAdsManager> words2HouseAdsManagerProvider;
  private Provider<ScreenshotSharingEOSConfig> screenshotSharingEOSConfigProvider;
  private Provider<TaxonomyUseCase> taxonomyUseCaseProvider;
  private Provider<ScreenshotSharingTaxonomyHelper> screenshotSharingTaxonomyHelperProvider;
  private Provider<DialogMvpManager> dialogMvpManagerProvider;
  private Provider<ScreenshotSharingListener> screenshotSharingListenerProvider;
  private Provider<SharedPreferences> permissionsSharedPreferencesProvider;
  /**
   * This is a raw Provider as well. Its result must be cast by the caller, and a wrong type
   * surfaces only as a ClassCastException when used.
   */
  private Provider permissionsUntypedProvider;
  private Provider<PermissionsRepository> permissionsRepositoryProvider;
  private Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCaseProvider;
  private Provider<RequestPermissionNavigatorFactory> requestPermissionNavigatorFactoryProvider;
  private Provider<ScreenshotManager> screenshotManagerProvider;
  private Provider<WFEconomyProvider> wfEconomyProviderProvider;
  private Provider<SharedPreferences> economySharedPreferencesProvider;
  private Provider<EconomyStorage> economyStorageProvider;
  private Provider<PackageMapper> packageMapperProvider;
  private Provider<EconomyRepository> economyRepositoryProvider;
  private Provider<SharedPreferences> dependencySharedPreferencesProvider;
  private Provider<DependencyStorageService> dependencyStorageServiceProvider;
  private Provider<UserStatsManager> userStatsManagerProvider;
  private Provider<DependencyRepository> dependencyRepositoryProvider;
  private Provider<DependencyManager> dependencyManagerProvider;
  private Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider;
  private Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider;
  private Provider<DependencyPreconditionFactory> dependencyPreconditionFactoryProvider;
  private Provider<DependencyEOSConfig> dependencyEOSConfigProvider;
  /**
   * The store, Google Play provider and Google Play purchase provider are three distinct
   * Providers. Treat them as separate dependencies even though they share a prefix.
   */
  private Provider<WFEconomyGooglePlayProvider> wfEconomyGooglePlayProviderProvider;
  private Provider<WFEconomyGooglePlayPurchaseProvider> wfEconomyGooglePlayPurchaseProviderProvider;
}
