/*
 * Wires the app's object graph as a set of javax.inject Provider fields. Field initializers run
 * first. The private constructor and initialize() then assign the remaining providers in
 * dependency order, and the provide and inject methods near the end read from them. Most bindings
 * are wrapped in DoubleCheck.provider, so the first get() builds the object and every later get()
 * on this component returns that same instance; bare factory bindings build a new object on every
 * get(). Dependency cycles are closed with DelegateFactory placeholders, or with lambdas that read
 * a field only when called, so a provider can be passed on before the field it reads is assigned.
 */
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
import com.meldelix.words2.common.utils.SocialUtil;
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
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameListEOSConfig;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSimulator;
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
import com.meldelix.wfframework.network.log.WFLogProvider;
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
import com.meldelix.words2.richnotifications.RichNotificationConfig;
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
import com.meldelix.words2.userdata.data.UserDataRepository;
import com.meldelix.words2.userdata.data.WFUserDataProvider;
import com.meldelix.words2.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.zlive.ZLiveSSO;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import rx.Scheduler;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.wwf3.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.badge.data.WFBadgeProvider;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeMetaDataMapper;
import com.meldelix.words2.badge.domain.BadgeUserDataMapper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeSerializer;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.data.WFChallengeProvider;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.chat.data.ChatV2EOSConfig;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigatorFactory;
import com.meldelix.words2.config.data.ConfigRepository;
import com.meldelix.wfframework.network.config.WFConfigProvider;
import com.meldelix.words2.contacts.data.W2ContactsRepository;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.navigators.DiscoverProfileSingleCardNavigatorFactory;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.navigators.EditProfileNavigatorFactory;
import com.meldelix.words2.eventchallenge.BasicEventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.navigators.MatchOfTheDayCardNavigatorFactory;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.domain.ReactFriendsEOSConfig;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.ui.react.FindMoreGamesDialogFactory;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.dialog.genericreward.EventRewardDialogFactory;
import com.meldelix.words2.navigators.SettingsNavigatorFactory;
import com.meldelix.words2.smsinvite.domain.SmsInviteEOSConfig;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.WFRivalryStatsCache;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage;
import com.meldelix.words2.stats.data.WFStatsProvider;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.store.domain.BundleEOSConfig;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory;
import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository;
import com.meldelix.wfframework.network.suggestedwords.WFSuggestedWordsProvider;
import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.wfframework.network.xpromo.WFXPromoProvider;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.words2.xpromo.data.XPromoStorageService;
import com.meldelix.words2.xpromo.domain.XPromoEOSConfig;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.zlmc.data.ZProfileProvider;
import com.meldelix.wwf3.zoom.data.ZoomClientSessionFactory;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import io.branch.referral.Branch;
import java.util.List;
import com.meldelix.words2.navigators.CreateGameErrorDialogNavigatorFactory_Factory;
import com.meldelix.words2.leaderboard.domain.LeaderboardDataMapper;
import dagger.internal.Preconditions;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager_Factory;
import com.meldelix.wwf3.analytics.data.WFTrackProvider_Factory;
import com.meldelix.wwf3.analytics.data.ZTrackRepository_Factory;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager_Factory;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase_Factory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper_Factory;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager_Factory;
import com.meldelix.wwf3.auth.data.AuthProvider;
import com.meldelix.wwf3.auth.data.AuthRepository_Factory;
import com.meldelix.wwf3.auth.data.CaptchaConfig_Factory;
import com.meldelix.words2.auth.data.WFAuthProvider_Factory;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper_Factory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory;
import com.meldelix.words2.badge.BadgeDxModule_ProvideGsonFactory;
import com.meldelix.words2.badge.data.BadgeCache_Factory;
import com.meldelix.words2.badge.data.BadgeMetaDataCache_Factory;
import com.meldelix.words2.badge.data.BadgeRepository_Factory;
import com.meldelix.words2.badge.data.BadgeUserDataCache_Factory;
import com.meldelix.words2.badge.data.WFBadgeProvider_Factory;
import com.meldelix.words2.badge.domain.BadgeMapper_Factory;
import com.meldelix.words2.badge.domain.BadgeMetaDataMapper_Factory;
import com.meldelix.words2.badge.domain.BadgeUserDataMapper_Factory;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig_Factory;
import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorFactory_Factory;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.audio.DefaultAudioManager_Factory;
import com.meldelix.wwf3.base.localstorage.LocalStorage_Factory;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager_Factory;
import com.meldelix.words2.base.uistring.UIStringFactory_Factory;
import com.meldelix.wwf3.block.domain.BlockUsersManager_Factory;
import com.meldelix.words2.branch.domain.W2BranchManager_Factory;
import com.meldelix.words2.eosconfigs.BrandedSoloPlayEOSConfig_Factory;
import com.meldelix.words2.managers.BrandedSoloPlayManager_Factory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeDatabaseStorageFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeSharedPreferencesFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideGsonFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideSupportedChallengeTypesFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory;
import com.meldelix.wfframework.challenge.network.ChallengeProvider;
import com.meldelix.words2.challenge.data.ChallengeRepository_Factory;
import com.meldelix.words2.challenge.data.ChallengeSerializer_Factory;
import com.meldelix.words2.challenge.data.ChallengeStorageService_Factory;
import com.meldelix.words2.challenge.data.WFChallengeProvider_Factory;
import com.meldelix.words2.challenge.domain.ChallengeManager_Factory;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.words2.chat.data.ChatRepository_Factory;
import com.meldelix.words2.chat.data.ChatV2EOSConfig_Factory;
import com.meldelix.wfframework.network.chat.WFChatProvider_Factory;
import com.meldelix.words2.chat.domain.ChatCenter_Factory;
import com.meldelix.wfframework.claimable.ClaimableItemMapper_Factory;
import com.meldelix.words2.claimable.data.ClaimableRepository_Factory;
import com.meldelix.wfframework.claimable.ClaimableManager_Factory;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory_Factory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory_Factory;
import com.meldelix.words2.common.network.AccountStateInterceptor_Factory;
import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider_Factory;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor_Factory;
import com.meldelix.words2.common.network.WFServiceConverterFactory_Factory;
import com.meldelix.words2.common.network.WFServiceEncryptionInterceptor_Factory;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig_Factory;
import com.meldelix.words2.commschannel.domain.CommsChannelManager_Factory;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigatorFactory_Factory;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.words2.config.data.ConfigRepository_Factory;
import com.meldelix.wfframework.network.config.WFConfigProvider_Factory;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager_Factory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager_Factory;
import com.meldelix.words2.contacts.data.W2ContactsRepository_Factory;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig_Factory;
import com.meldelix.words2.contacts.domain.W2ContactsManager_Factory;
import com.meldelix.words2.conversation.data.ConversationRepository_Factory;
import com.meldelix.words2.conversation.data.ZConversationProvider_Factory;
import com.meldelix.words2.conversation.domain.ConversationCenter_Factory;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager_Factory;
import com.meldelix.words2.dependency.DependencyDxModule_ProvideDependencySharedPreferencesFactory;
import com.meldelix.words2.dependency.DependencyRepository_Factory;
import com.meldelix.words2.dependency.storage.DependencyStorageService_Factory;
import com.meldelix.words2.dependency.DependencyEOSConfig_Factory;
import com.meldelix.words2.dependency.DependencyManager_Factory;
import com.meldelix.words2.dependency.preconditions.DependencyPreconditionFactory_Factory;
import com.meldelix.words2.dependency.preconditions.MovesSinceTaskPreconditionFactory_Factory;
import com.meldelix.words2.dependency.preconditions.TotalMovesPreconditionFactory_Factory;
import com.meldelix.words2.dependency.protocol.W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory;
import com.meldelix.words2.dependency.ui.W2DependencyProtocol_Factory;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig_Factory;
import com.meldelix.words2.discover.domain.DiscoverManager_Factory;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigatorFactory_Factory;
import com.meldelix.words2.economy.EconomyDxModule_ProvideSharedPreferencsFactory;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository_Factory;
import com.meldelix.words2.economy.data.EconomyRepository_Factory;
import com.meldelix.words2.economy.data.EconomyStorage_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyProvider_Factory;
import com.meldelix.words2.economy.domain.AdsManager_Factory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig_Factory;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager_Factory;
import com.meldelix.words2.economy.domain.EconomyManager_Factory;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase_Factory;
import com.meldelix.wfframework.economy.PackageMapper_Factory;
import com.meldelix.wfframework.economy.ProductMapper_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileNavigatorFactory_Factory;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider_Factory;
import com.meldelix.words2.eos.domain.EOSManager_Factory;
import com.meldelix.words2.eventchallenge.BasicEventChallengeManager_Factory;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig_Factory;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper_Factory;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory_Factory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory_Factory;
import com.meldelix.words2.fab.domain.FABEOSConfig_Factory;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager_Factory;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager_Factory;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager_Factory;
import com.meldelix.words2.features.domain.FeatureManager_Factory;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig_Factory;
import com.meldelix.wwf3.game.GameModule_ProvideGameDatabaseStorageFactory;
import com.meldelix.wwf3.game.GameModule_ProvideMoveDatabaseStorageFactory;
import com.meldelix.wwf3.game.GameModule_ProvidePartialMoveDatabaseStorageFactory;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.words2.game.data.GameRepository_Factory;
import com.meldelix.words2.game.data.WFGameProvider_Factory;
import com.meldelix.words2.game.domain.GameAlarmManager_Factory;
import com.meldelix.words2.game.domain.GameCenter_Factory;
import com.meldelix.words2.game.domain.GameCreateManager_Factory;
import com.meldelix.words2.game.domain.GameNotificationManager_Factory;
import com.meldelix.words2.game.domain.GameObservers_Factory;
import com.meldelix.words2.game.domain.GameSyncManager_Factory;
import com.meldelix.wwf3.game.domain.GameVersionManager_Factory;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.game.domain.NudgeManager_Factory;
import com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig_Factory;
import com.meldelix.words2.game.domain.SmartMatchManager_Factory;
import com.meldelix.words2.game.domain.SoloModeManager_Factory;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory_Factory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory_Factory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory_Factory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory_Factory;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager_Factory;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprUserStateRelayFactory;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory;
import com.meldelix.words2.gdpr.data.GdprProvider_Factory;
import com.meldelix.words2.gdpr.data.GdprRepository_Factory;
import com.meldelix.words2.gdpr.domain.GdprEosConfig_Factory;
import com.meldelix.words2.group.data.GroupProvider;
import com.meldelix.words2.group.data.GroupRepository_Factory;
import com.meldelix.words2.group.data.WFGroupProvider_Factory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager_Factory;
import com.meldelix.words2.helpshift.domain.RegisterHelpshiftUseCase_Factory;
import com.meldelix.words2.imageloader.ImageLoaderManager_Factory;
import com.meldelix.words2.imageloader.picasso.PicassoImageLoader_Factory;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager_Factory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideInventoryDatabaseStorageFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvidePersistenceRelayFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideSharedPrefFactory;
import com.meldelix.words2.inventory.data.InventoryItemMapper_Factory;
import com.meldelix.words2.inventory.data.InventoryRepository_Factory;
import com.meldelix.words2.inventory.data.PendingInventoryStorage_Factory;
import com.meldelix.words2.inventory.data.WFInventoryProvider_Factory;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase_Factory;
import com.meldelix.wfframework.inventory.InventoryManager_Factory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig_Factory;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager_Factory;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository_Factory;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage_Factory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig_Factory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager_Factory;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper_Factory;
import com.meldelix.words2.navigators.MatchOfTheDayCardNavigatorFactory_Factory;
import com.meldelix.words2.migration.domain.MigrationEOSConfig_Factory;
import com.meldelix.words2.managers.MigrationManager_Factory;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorFactory_Factory;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory_Factory;
import com.meldelix.words2.move.data.MoveProvider;
import com.meldelix.words2.move.data.MoveRepository_Factory;
import com.meldelix.words2.move.data.WFMoveProvider_Factory;
import com.meldelix.words2.move.domain.MoveManager_Factory;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository_Factory;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider_Factory;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory_Factory;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager_Factory;
import com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig_Factory;
import com.meldelix.words2.managers.NoTurnUXManager_Factory;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory_Factory;
import com.meldelix.words2.permissions.data.PermissionsRepository_Factory;
import com.meldelix.words2.permissions.data.PermissionsStorage_Factory;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase_Factory;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory_Factory;
import com.meldelix.words2.playersafety.domain.BlockChatManager_Factory;
import com.meldelix.words2.playersafety.domain.ChatEOSConfig_Factory;
import com.meldelix.words2.popups.domain.PopupManager_Factory;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper_Factory;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper_Factory;
import com.meldelix.words2.reactdialog.domain.ReactFriendsEOSConfig_Factory;
import com.meldelix.words2.ui.react.ReactFriendsManager_Factory;
import com.meldelix.words2.ui.react.W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig_Factory;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper_Factory;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig_Factory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager_Factory;
import com.meldelix.words2.rewarddialog.ui.EventRewardDialogFactory_Factory;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig_Factory;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotManager_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingListener_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingTaxonomyHelper_Factory;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wwf3.serialization.IWords2Serializer;
import com.meldelix.wfframework.serialization.Serializer_Factory;
import com.meldelix.wwf3.serialization.Words2Serializer_Factory;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider_Factory;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wwf3.session.data.SessionRepository_Factory;
import com.meldelix.words2.session.data.WFSessionProvider_Factory;
import com.meldelix.wwf3.session.domain.SessionManager_Factory;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory_Factory;
import com.meldelix.words2.shortcut.W2ShortcutManager_Factory;
import com.meldelix.words2.smsinvite.domain.SmsInviteEOSConfig_Factory;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager_Factory;
import com.meldelix.words2.stats.data.RivalryStatsDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.stats.data.StatsProvider;
import com.meldelix.words2.stats.data.StatsRepository_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsCache_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage_Factory;
import com.meldelix.words2.stats.data.WFStatsProvider_Factory;
import com.meldelix.words2.stats.domain.StatsManager_Factory;
import com.meldelix.words2.store.domain.BundleEOSConfig_Factory;
import com.meldelix.words2.store.domain.BundleManager_Factory;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory_Factory;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository_Factory;
import com.meldelix.words2.suggestedwords.data.WFSuggestedWordsProvider_Factory;
import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager_Factory;
import com.meldelix.words2.syncservice.domain.SyncServiceManager_Factory;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory_Factory;
import com.meldelix.words2.user.data.UserProvider;
import com.meldelix.words2.user.data.UserRepository_Factory;
import com.meldelix.words2.user.data.WFUserProvider_Factory;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.user.domain.LapsedUserManager_Factory;
import com.meldelix.words2.user.domain.Words2UserCenter_Factory;
import com.meldelix.wfframework.network.useragent.UserAgentProvider;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider_Factory;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.words2.userdata.data.UserDataRepository_Factory;
import com.meldelix.words2.userdata.data.WFUserDataProvider_Factory;
import com.meldelix.words2.userdata.domain.UserDataManager_Factory;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory_Factory;
import com.meldelix.words2.userstats.BuzzStatsDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.userstats.data.BuzzStatsProvider;
import com.meldelix.words2.userstats.data.BuzzStatsRepository_Factory;
import com.meldelix.words2.userstats.data.BuzzStatsStorageService_Factory;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider_Factory;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService_Factory;
import com.meldelix.words2.userstats.domain.UserStatsManager_Factory;
import com.meldelix.wwf3.utility.domain.UtilityCenter_Factory;
import com.meldelix.words2.vibration.domain.VibrationManager_Factory;
import com.meldelix.words2.videostream.ui.VideoStreamNavigatorFactory_Factory;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig_Factory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory_Factory;
import com.meldelix.words2.xpromo.data.WFXPromoProvider_Factory;
import com.meldelix.words2.xpromo.data.XPromoRepository_Factory;
import com.meldelix.words2.xpromo.data.XPromoStorageService_Factory;
import com.meldelix.words2.xpromo.domain.XPromoEOSConfig_Factory;
import com.meldelix.words2.xpromo.domain.XPromoManager_Factory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager_Factory;
import com.meldelix.words2.zlmc.data.ZProfileProvider_Factory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomHostNameFactory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomPortNumberFactory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomRelayFactory;
import com.meldelix.wwf3.zoom.data.ZoomClientSessionFactory_Factory;
import com.meldelix.words2.zoom.domain.Words2ZoomController_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialEOSConfig_Factory;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager_Factory;
import com.meldelix.wwf3.ads.domain.ZADEAdEOSConfig_Factory;
import com.meldelix.words2.ui.ads.ZADEAdManager_Factory;
import com.meldelix.words2.ui.apptracking.AppTrackingEOSConfig_Factory;
import com.meldelix.words2.ui.apptracking.AppTrackingManager_Factory;
import com.meldelix.words2.badge.domain.W2BadgeManager_Factory;
import com.meldelix.words2.chat.domain.StickersManager_Factory;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager_Factory;
import com.meldelix.words2.dailydrip.domain.DailyDripManager_Factory;
import com.meldelix.words2.debuggingtools.LoggingInterceptor_Factory;
import com.meldelix.words2.debuggingtools.NetworkLogManager_Factory;
import com.meldelix.words2.dictionary.data.DictionaryProvider;
import com.meldelix.words2.dictionary.data.DictionaryRepository_Factory;
import com.meldelix.words2.dictionary.data.W2DictionaryProvider_Factory;
import com.meldelix.words2.dictionary.domain.DictionaryManager_Factory;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper_Factory;
import com.meldelix.words2.eosconfigs.EntryNotifEOSConfig_Factory;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager_Factory;
import com.meldelix.words2.game.domain.GameListEOSConfig_Factory;
import com.meldelix.wwf3.game.domain.GameSimulator_Factory;
import com.meldelix.words2.gameslist.ui.W2GameListCache_Factory;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper_Factory;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserEOSConfig_Factory;
import com.meldelix.words2.lapserinvite.domain.W2AfterTurnLapserManager_Factory;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository_Factory;
import com.meldelix.words2.leaderboard.data.WFLeaderboardProvider_Factory;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardCellDataUseCase_Factory;
import com.meldelix.words2.leaderboard.domain.LeaderboardDataMapper_Factory;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager_Factory;
import com.meldelix.wfframework.network.log.WFLogProvider_Factory;
import com.meldelix.wfframework.zlog.ZLogManager_Factory;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager_Factory;
import com.meldelix.wwf3.permissions.domain.PermissionsManager_Factory;
import com.meldelix.words2.pushnotification.domain.AdmManager_Factory;
import com.meldelix.words2.pushnotification.domain.GcmManager_Factory;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager_Factory;
import com.meldelix.words2.rateme.domain.RateMeEOSConfig_Factory;
import com.meldelix.words2.rateme.domain.RateMeManager_Factory;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager_Factory;
import com.meldelix.words2.store.domain.BonusTagEOSConfig_Factory;
import com.meldelix.words2.store.ui.StoreBannerEOSConfig_Factory;
import com.meldelix.words2.taskmanager.domain.TaskManager_Factory;
import com.meldelix.words2.ui.tos.TosEOSConfig_Factory;
import com.meldelix.words2.ui.tos.TosManager_Factory;
import com.meldelix.words2.termsofservice.domain.TosTaxonomyHelper_Factory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager_Factory;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogPresenterFactory_Factory;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory_Factory;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager_Factory;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton_MembersInjector;
import com.meldelix.wwf3.auth.ui.CaptchaWebViewNavigatorFactory;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.avatar.ui.AvatarViewLoader_MembersInjector;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader_MembersInjector;
import com.meldelix.words2.badge.domain.GetAvatarBadgeImageForUserUseCase;
import com.meldelix.words2.ui.chat.Words2UXChatActivity;
import com.meldelix.words2.ui.chat.Words2UXChatActivity_MembersInjector;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.creategame.ui.CreateActivity_MembersInjector;
import com.meldelix.words2.ui.dictionary.DictionaryFragment;
import com.meldelix.words2.dictionary.ui.DictionaryFragment_MembersInjector;
import com.meldelix.words2.ui.dictionary.Words2UXDictionaryActivity;
import com.meldelix.words2.ui.dictionary.Words2UXDictionaryActivity_MembersInjector;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog_MembersInjector;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity;
import com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity_MembersInjector;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity_MembersInjector;
import com.meldelix.words2.ui.main.gamelist.viewholders.EventViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.EventViewHolder_MembersInjector;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity_MembersInjector;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity_MembersInjector;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment_MembersInjector;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.gameslist.ui.GameViewHolder;
import com.meldelix.words2.gameslist.ui.GameViewHolder_MembersInjector;
import com.meldelix.words2.leaderboard.ui.LeaderboardActivity;
import com.meldelix.words2.leaderboard.ui.LeaderboardActivity_MembersInjector;
import com.meldelix.words2.ui.main.myprofile.ProfileActivity;
import com.meldelix.words2.ui.main.myprofile.ProfileActivity_MembersInjector;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionViewHolder;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionViewHolder_MembersInjector;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity_MembersInjector;
import com.meldelix.words2.store.view.StoreActivity;
import com.meldelix.words2.store.view.StoreActivity_MembersInjector;
import com.meldelix.words2.store.view.StoreBannerViewHolder;
import com.meldelix.words2.store.view.StoreBannerViewHolder_MembersInjector;
import com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity;
import com.meldelix.words2.suggestedwords.ui.Words2UXAddWordsActivity_MembersInjector;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncService_MembersInjector;
import com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity;
import com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity_MembersInjector;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity_MembersInjector;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment_MembersInjector;
import com.meldelix.words2.badge.ui.W2BadgeCaseActivity;
import com.meldelix.words2.badge.ui.W2BadgeCaseActivity_MembersInjector;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule;
import com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.economy.domain.EndOfGameZoomListener;
import com.meldelix.words2.ui.friendslist.FriendsListDxComponent;
import com.meldelix.words2.ui.friendslist.FriendsListDxModule;
import com.meldelix.words2.gameslist.ui.GameListViewDxComponent;
import com.meldelix.words2.gameslist.ui.GameListViewDxModule;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager;
import com.meldelix.words2.leaderboard.W2LeaderboardDxModule;
import com.meldelix.words2.leaderboard.ui.LeaderboardFragmentDxComponent;
import com.meldelix.wfframework.network.log.LogProvider;
import com.meldelix.words2.ui.settings.SettingsDxModule;
import com.meldelix.words2.ui.settings.SettingsFragmentDxComponent;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.wwf2.free.FriendsListDxComponentImpl;
import com.meldelix.wwf2.free.GameListViewDxComponentImpl;
import com.meldelix.wwf2.free.GdprRequestDataDxComponentImpl;
import com.meldelix.wwf2.free.LeaderboardFragmentDxComponentImpl;
import com.meldelix.wwf2.free.SettingsFragmentDxComponentImpl;
import com.meldelix.wwf2.free.SingleButtonImageDialogDxComponentImpl;
import com.meldelix.wwf2.free.W2CreateGameFragmentDxComponentImpl;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.words2.badge.ui.BadgeCaseDxComponent;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule;
import com.meldelix.words2.chat.ChatDxComponentV2;
import com.meldelix.words2.chat.ChatDxModuleV2;
import com.meldelix.words2.ui.chat.ChatDxComponent;
import com.meldelix.words2.ui.chat.ChatDxModule;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;
import com.meldelix.words2.editprofile.ui.EditProfileDxComponent;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule;
import com.meldelix.words2.inventory.ui.CoinBalanceDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.words2.myprofile.ui.ProfileViewDxComponent;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2UXActivityDxComponent;
import com.meldelix.words2.ui.react.FindMoreGamesDxComponent;
import com.meldelix.words2.ui.react.FindMoreGamesDxModule;
import com.meldelix.words2.ui.referrals.W2ReferralsViewDxComponent;
import com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule;
import com.meldelix.words2.store.ministore.MiniStoreDxComponent;
import com.meldelix.words2.store.ministore.MiniStoreDxModule;
import com.meldelix.words2.store.PurchaseFlowDxComponent;
import com.meldelix.words2.store.PurchaseFlowDxModule;
import com.meldelix.words2.store.StoreDxComponent;
import com.meldelix.words2.store.W2StoreDxModule;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxModule;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule;
import com.meldelix.wwf2.free.BadgeCaseComponentImpl;
import com.meldelix.wwf2.free.ChatComponentImpl;
import com.meldelix.wwf2.free.ChatV2ComponentImpl;
import com.meldelix.wwf2.free.CoinBalanceComponentImpl;
import com.meldelix.wwf2.free.EditProfileComponentImpl;
import com.meldelix.wwf2.free.FindMoreGamesComponentImpl;
import com.meldelix.wwf2.free.LoadingDialogComponentImpl;
import com.meldelix.wwf2.free.MiniStoreComponentImpl;
import com.meldelix.wwf2.free.ProfileViewComponentImpl;
import com.meldelix.wwf2.free.PurchaseFlowComponentImpl;
import com.meldelix.wwf2.free.SectionEntryYourProfileComponentImpl;
import com.meldelix.wwf2.free.SettingsLanguageComponentImpl;
import com.meldelix.wwf2.free.StoreComponentImpl;
import com.meldelix.wwf2.free.TheirProfileViewComponentImpl;
import com.meldelix.wwf2.free.UserNameSearchComponentImpl;
import com.meldelix.wwf2.free.W2AuthActivityComponentImpl;
import com.meldelix.wwf2.free.W2LaunchActivityComponentImpl;
import com.meldelix.wwf2.free.ReferralsViewComponentImpl;
import com.meldelix.wwf2.free.W2UXActivityComponentImpl;

/**
 * Object graph for the Words2 app: implements Words2DxComponent by copying dependencies out of
 * providers into the target's fields, and by handing single dependencies out through the provide
 * methods. Each inject call writes only the fields listed for that target type and returns
 * nothing.
 */
// Generated Words2 dependency component: the provider fields it holds and the
// accessor methods that return objects from those providers.
public final class DaggerWords2DxComponent implements Words2DxComponent {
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
  /**
   * A second badge manager binding, of a different class with the same simple name as the
   * W2BadgeManager fields. initialize() fills it with a scoped provider that builds the
   * badge-package manager over the weekly challenge manager, the badge repository and the tablet
   * flag.
   */
  private Provider<com.meldelix.words2.badge.W2BadgeManager> badgePackageBadgeManagerProvider;
  /**
   * Filled in initialize() with a scoped ScoreEventChallengeManager that is given the
   * badge-package manager provider above along with the event challenge dependencies; in the shown
   * code it is read only through its static accessor.
   */
  private Provider<com.meldelix.words2.eventchallenge.ScoreEventChallengeManager> scoreEventChallengeManagerProvider;
  private Provider<RateMeEOSConfig> rateMeEOSConfigProvider;
  private Provider<String> rateMeStringProvider;
  private Provider<RateMeManager> rateMeManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<PermissionsManager> permissionsManagerProvider;
  private Provider<W2DictionaryProvider> w2DictionaryProviderProvider;
  private Provider<DictionaryRepository> dictionaryRepositoryProvider;
  private Provider<SocialUtil.SNID> snidProvider;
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
  private Provider<Integer> socialIntegerProvider;
  private Provider<Context> contextProvider;
  private Provider<String> configStringProvider;
  private Provider<DefaultConfigManager> defaultConfigManagerProvider;
  private Provider<String> appStringProvider;
  private Provider<String> appDetailStringProvider;
  private Provider<Integer> appIntegerProvider;
  private Provider<Integer> appDetailIntegerProvider;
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
   * Raw Provider with no type argument, so get() returns Object and any reader must cast the
   * result to the GDPR type it expects.
   */
  private Provider gdprUntypedProvider;
  private Provider<Relay<GdprUserState, GdprUserState>> gdprUserStateRelayProvider;
  private Provider<Relay<Long, Long>> longRelayProvider;
  private Provider<Words2Application> words2ApplicationProvider;
  private Provider<Integer> gdprIntegerProvider;
  private Provider<GdprRepository> gdprRepositoryProvider;
  private Provider<AccountStateInterceptor> accountStateInterceptorProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<String> serviceStringProvider;
  private Provider<String> trackStringProvider;
  private Provider<WFServiceConverterFactory> wfServiceConverterFactoryProvider;
  private Provider<WFTrackProvider> wfTrackProviderProvider;
  private Provider<ZTrackRepository> zTrackRepositoryProvider;
  private Provider<LegacyZTrackEOSConfig> legacyZTrackEOSConfigProvider;
  private Provider<LegacyZTrackManager> legacyZTrackManagerProvider;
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
  private Provider<SharedPreferences> buzzStatsSharedPreferencesProvider;
  private Provider buzzStatsUntypedProvider;
  private Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;
  private Provider<WFMoveProvider> wfMoveProviderProvider;
  private Provider<MoveRepository> moveRepositoryProvider;
  private Provider<GameCenter> gameCenterProvider;
  private Provider<WFInventoryProvider> wfInventoryProviderProvider;
  private Provider<InventoryDatabaseStorage> inventoryDatabaseStorageProvider;
  private Provider<SharedPreferences> inventorySharedPreferencesProvider;
  private Provider<PendingInventoryStorage> pendingInventoryStorageProvider;
  private Provider<Relay<String, String>> stringRelayProvider;
  private Provider<InventoryRepository> inventoryRepositoryProvider;
  private Provider<ClaimableRepository> claimableRepositoryProvider;
  private Provider<Serializer> serializerProvider;
  private Provider<InventoryManager> inventoryManagerProvider;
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
  private Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSkuProvider;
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
  private Provider<WFEconomyGooglePlayProvider> wfEconomyGooglePlayProviderProvider;
  private Provider<WFEconomyGooglePlayPurchaseProvider> wfEconomyGooglePlayPurchaseProviderProvider;
  private Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelper;

  private Provider<W2GameListCache> gameListCacheProvider;

  private Provider<AppTrackingManager> appTrackingManager;

  private Provider<Context> context;

  private Provider<FeatureManager> featureManager;

  private Provider<EOSManager> eosManager;

  private Provider gdprProvider;

  private Provider<Words2Application> words2Application;

  private Provider<Integer> integerProvider;

  private Provider<GdprRepository> gdprRepository;

  private Provider<String> clientStringProvider;

  private Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  private Provider<WFTrackProvider> trackProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManager;

  private Provider<ILocalStorage> localStorageInterfaceProvider;

  private Provider<WFUserProvider> userProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<WFUserDataProvider> userDataProvider;

  private Provider<BlockUsersManager> blockUsersManager;

  private Provider<LapsedUserManager> lapsedUserManager;

  private Provider<SyncServiceManager> syncServiceManager;

  private Provider<NotificationManager> notificationManager;

  private Provider<PopupManager> popupManager;

  private Provider<ConversationCenter> conversationCenter;

  private Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider;

  private Provider<Words2InstallTracker> installTrackerProvider;

  private Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider;

  private Provider<Boolean> booleanFlag;
  private Provider profileDependency;
  private Provider noTurnUXDependency;
  private Provider leaderboardDependency;
  private Provider gameCreateHelper;
  private Provider gameCreateDependency;
  private Provider booleanValue;
  /**
   * Set in the constructor to a lambda that reads appDxModule.rnHelper on each get(). It is not
   * cached here, so it returns whatever helper the module holds at that moment, and it needs
   * appDxModule to be assigned first.
   */
  private Provider<com.meldelix.words2.reactnative.RNHelper> rnHelperProvider;
  /**
   * Set in the constructor to a lambda that casts the words2Application instance to the wwf3
   * application class on every get(). The cast throws ClassCastException unless the module
   * supplies that subclass.
   */
  private Provider<com.meldelix.wwf3.Words2Application> wwf3ApplicationProvider;

  /**
   * These five scoped bindings are assigned at the top of the constructor. Their lambdas name the
   * fields they depend on, so those fields are read only at the first get(), after the rest of the
   * constructor has assigned them.
   */
  private Provider<com.meldelix.words2.game.ui.AfterMoveEventDispatcher> afterMoveEventDispatcherProvider;
  private Provider<com.meldelix.words2.game.gameboard.GameboardChatDelegate> gameboardChatDelegateProvider;
  private Provider<com.meldelix.wwf3.reactnative.ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  private Provider<com.meldelix.words2.reactnative.RNSettingsManager> rNSettingsManagerProvider;
  private Provider<com.meldelix.words2.pushnotification.domain.FcmManager> fcmManagerProvider;

  private Provider<EconomyEOSConfig> economyEOSConfig;

  private Provider<BundleEOSConfig> bundleEosConfigProvider;

  private Provider<AdsManager> adsManagerProvider;

  private Provider<BundleManager> bundleManager;

  private Provider<Words2UserPreferences> userPreferencesProvider;

  private Provider<DependencyProtocol> dependencyProtocol;

  private Provider<EconomyManager> economyManager;

  private Provider<W2ReactUXEOSConfig> reactUXEOSConfig;

  private Provider<FindMoreGamesDialogFactory> findMoreGamesDialogFactoryProvider;

  private Provider<ReactFriendsEOSConfig> reactFriendsEosConfigProvider;

  private Provider<FindMoreGamesTaxonomyHelper> findMoreGamesTaxonomyHelperProvider;

  private Provider<ReactFriendsManager> reactFriendsManager;

  private Provider<WFConfigProvider> configProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<UtilityCenter> utilityCenter;

  private Provider<WFChallengeProvider> challengeProvider;

  private Provider<Gson> challengeGsonProvider;

  private Provider<WFBadgeProvider> badgeProvider;

  private Provider<Gson> badgeGsonProvider;

  private Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider;

  private Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider;

  private Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider;

  private Provider<BadgeMapper> badgeMapperProvider;

  private Provider<BadgeMetaDataMapper> badgeMetaDataMapperProvider;

  private Provider<BadgeUserDataMapper> badgeUserDataMapperProvider;

  private Provider badgeDataSourceProvider;

  private Provider badgeMetaDataSourceProvider;

  private Provider badgeUserDataSourceProvider;

  private Provider<BadgeRepository> badgeRepository;

  private Provider<ChallengeSerializer> challengeSerializerProvider;

  private Provider<ChallengeDatabaseStorage> challengeDatabaseStorageProvider;

  private Provider<ChallengeGoalDatabaseStorage> challengeGoalDatabaseStorageProvider;

  private Provider<ChallengeRewardDatabaseStorage> challengeRewardDatabaseStorageProvider;

  private Provider<ChallengeIntervalRewardDatabaseStorage>
      challengeIntervalRewardDatabaseStorageProvider;

  private Provider<ChallengeStorageService> challengeStorageServiceProvider;

  private Provider<com.meldelix.wwf3.WFApplication.AppSku> appSkuProvider;

  private Provider<String> skuStringProvider;

  private Provider<Integer> skuIntegerProvider;

  private Provider<List<String>> challengeStringListProvider;

  private Provider<List<String>> challengeExtraStringListProvider;

  private Provider<ChallengeRepository> challengeRepository;

  private Provider<String> zoomStringProvider;

  private Provider<Integer> zoomIntegerProvider;

  private Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider;

  private Provider<PublishRelay<ZoomMessage>> zoomMessageRelayProvider;

  private Provider<ActivityLifecycleListener> activityLifecycleListener;

  private Provider<Words2ZoomController> words2ZoomController;

  private Provider<ChallengeManager> challengeManager;

  private Provider<WFStatsProvider> statsProvider;

  private Provider<WFRivalryStatsCache> rivalryStatsCacheProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<WFRivalryStatsStorage> rivalryStatsStorageProvider;

  private Provider<StatsRepository> statsRepositoryProvider;

  private Provider<StatsManager> statsManagerProvider;

  private Provider<WFXPromoProvider> xPromoProvider;

  private Provider<XPromoStorageService> xPromoStorageServiceProvider;

  private Provider<XPromoRepository> xPromoRepository;

  private Provider<XPromoEOSConfig> xPromoEosConfigProvider;

  private Provider<Boolean> xPromoFlagProvider;

  private Provider<XPromoManager> xPromoManager;

  private Provider<NoTurnUXEOSConfig> noTurnUxEosConfig;

  private Provider<NoTurnUXManager> noTurnUXManager;

  private Provider<DiscoverEOSConfig> discoverEOSConfig;

  private Provider<MigrationEOSConfig> migrationEOSConfig;

  private Provider<MigrationManager> migrationManager;

  private Provider<UIStringFactory> uiStringFactory;

  private Provider<InstallNewSkuDialogNavigatorFactory>
      installNewSkuDialogNavigatorFactoryProvider;

  /**
   * Holds the same module object as words2AppDxModule; both are assigned together in the
   * constructor. The rnHelper lambda, provideIsTablet() and provideWordsSku() read this module's
   * fields directly instead of going through providers.
   */
  private Words2AppDxModule appDxModule;

  private Provider<ChatV2EOSConfig> chatEosConfigProvider;

  private Provider<WFSuggestedWordsProvider> suggestedWordsProvider;

  private Provider<SuggestedWordsRepository> suggestedWordsRepositoryProvider;

  private Provider<SuggestedWordsManager> suggestedWordsManager;

  private Provider<CaptchaConfig> captchaConfig;

  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelper;

  /**
   * Kept so that buildTaxonomyUseCase() and the static create helpers can call its scheduler
   * methods on every call; each result is null-checked at the point of use.
   */
  private SchedulersDxModule schedulersDxModule;

  private Provider<Branch> branchProvider;

  private Provider<SmsInviteEOSConfig> smsInviteEosConfigProvider;

  private Provider<W2ContactsRepository> contactsRepositoryProvider;

  private Provider<W2ContactsEOSConfig> contactsEosConfigProvider;

  private Provider<W2ContactsManager> contactsManager;

  private Provider<SmsInviteManager> smsInviteManager;

  private Provider<GetCurrencySourceUseCase> getCurrencySourceUseCase;

  private Provider<ReferralsEOSConfig> referralsEOSConfig;

  private Provider<GetInventoryChangedNotificationUseCase>
      getInventoryChangedNotificationUseCase;

  private Provider<W2ReferralsManager> referralsManager;

  private Provider<W2BranchManager> branchManager;

  private Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider;

  private Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactory;

  private Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  private Provider<CommsChannelEOSConfig> commsChannelEOSConfig;

  private Provider<CommsChannelManager> commsChannelManager;

  private Provider<W2DeepLinkManager> deepLinkManager;

  private Provider<CommsChannelNavigatorFactory> commsChannelNavigatorFactoryProvider;

  private Provider<MatchOfTheDayEOSConfig> matchOfTheDayEosConfigProvider;

  private Provider<FABEOSConfig> fabEosConfigProvider;

  private Provider<ZProfileProvider> zProfileProvider;

  private Provider<Words2ZLMCHttpRemoteService> words2ZlmcHttpRemoteService;

  private Provider<FeaturedUserManager> featuredUserManagerProvider;

  private Provider<DiscoverManager> discoverManager;

  private Provider<DiscoverProfileSingleCardNavigatorFactory>
      discoverProfileNavigatorFactoryProvider;

  private Provider<GameNavigatorFactory> gameNavigatorFactory;

  private Provider<W2LapserInviteEOSConfig> lapserInviteEosConfigProvider;

  private Provider<W2LapserInviteManager> lapserInviteManager;

  private Provider<W2ReactUXTaxonomyHelper> reactUxTaxonomyHelperProvider;

  private Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelper;

  private Provider<SoloModeManager> soloModeManager;

  private Provider<GameAlarmManager> gameAlarmManager;

  private Provider<SmartMatchManager> smartMatchManager;

  private Provider<GameCreateManager> gameCreateManager;

  private Provider<CreateGameAgainstUserNavigatorFactory>
      createGameAgainstUserNavigatorFactoryProvider;

  private Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  private Provider<MatchOfTheDayStorage> matchOfTheDayStorageProvider;

  private Provider<MatchOfTheDayRepository> matchOfTheDayRepositoryProvider;

  private Provider<MatchOfTheDayManager> matchOfTheDayManager;

  private Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactory;

  private Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider;

  private Provider<CreateGameAgainstUserDialogNavigatorFactory>
      createGameAgainstUserDialogNavigatorFactoryProvider;

  private Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private Provider<EventChallengeWebViewNavigatorFactory>
      eventChallengeWebViewNavigatorFactoryProvider;

  private Provider<EventChallengeConfig> eventChallengeConfig;

  private Provider<EventRewardDialogFactory> eventRewardDialogFactoryProvider;

  private Provider<EventRewardDialogNavigatorFactory> eventRewardDialogNavigatorFactoryProvider;

  private Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelperProvider;

  private Provider<BasicEventChallengeManager> basicEventChallengeManager;

  private Provider<WeeklyChallengeEOSConfig> weeklyChallengeEosConfigProvider;

  private Provider<W2BadgeEOSConfig> badgeEOSConfig;

  private Provider<GameListSectionPositionManager> gameListSectionPositionManager;

  private Provider<WeeklyChallengeManager> weeklyChallengeManager;

  private Provider<WeeklyChallengeDialogNavigatorFactory>
      weeklyChallengeDialogNavigatorFactoryProvider;

  /**
   * The three badge caches are scoped and handed only to the badge repository, which is scoped
   * too, so the one repository holds the one cache of each kind that this component makes.
   */
  private Provider<com.meldelix.wwf2.free.BadgeCache> badgeCache;
  private Provider badgeDatabaseStorage;
  private Provider badgeGson;
  private Provider<BadgeMapper> badgeMapper;
  private Provider<com.meldelix.wwf2.free.BadgeMetaDataCache> badgeMetaDataCache;
  private Provider badgeMetaDataDatabaseStorage;
  private Provider<BadgeMetaDataMapper> badgeMetaDataMapper;
  private Provider<com.meldelix.wwf2.free.BadgeUserDataCache> badgeUserDataCache;
  private Provider badgeUserDataDatabaseStorage;
  private Provider<BadgeUserDataMapper> badgeUserDataMapper;
  private Provider<Branch> branch;
  private Provider<W2BranchManager> branchManagerProvider;
  private Provider<BrandedSoloPlayEOSConfig> brandedSoloPlayEOSConfig;
  private Provider<BundleEOSConfig> bundleEOSConfig;
  private Provider<ChallengeDatabaseStorage> challengeDatabaseStorage;
  private Provider<ChallengeGoalDatabaseStorage> challengeGoalDatabaseStorage;
  private Provider<Gson> challengeGson;
  private Provider<ChallengeIntervalRewardDatabaseStorage> challengeIntervalRewardDatabaseStorage;
  private Provider<ChallengeRewardDatabaseStorage> challengeRewardDatabaseStorage;
  private Provider<ChallengeSerializer> challengeSerializer;
  private Provider<ChallengeStorageService> challengeStorageService;
  private Provider<ChatEOSConfig> chatEOSConfig;
  private Provider chatV2EOSConfig;
  private Provider<String> clientString;
  private Provider<ConfigRepository> configRepository;
  private Provider contactsEOSConfig;
  private Provider contactsRepository;
  private Provider<ZConversationProvider> conversationProvider;
  private Provider<ConversationRepository> conversationRepository;
  private Provider<DependencyEOSConfig> dependencyEOSConfig;
  private Provider<DependencyPreconditionFactory> dependencyPreconditionFactory;
  private Provider dependencySharedPreferences;
  /**
   * Typed with the storage package's DependencyStorageService, matching the factory that builds
   * it, not the data-package class imported at the top.
   */
  private Provider<com.meldelix.words2.dependency.storage.DependencyStorageService> dependencyStorageService;
  private Provider<EconomyGooglePlayManager> economyGooglePlayManager;
  private Provider<WFEconomyGooglePlayProvider> economyGooglePlayProvider;
  private Provider<WFEconomyGooglePlayPurchaseProvider> economyGooglePlayPurchaseProvider;
  private Provider<EconomyGooglePlayRepository> economyGooglePlayRepository;
  private Provider<WFEconomyProvider> economyProvider;
  private Provider economySharedPreferences;
  private Provider<EconomyStorage> economyStorage;
  private Provider<BasicEventChallengeManager> eventChallengeManager;
  private Provider<EventChallengeTaxonomyHelper> eventChallengeTaxonomyHelper;
  private Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactory;
  private Provider<EventRewardDialogFactory> eventRewardDialogFactory;
  private Provider<EventRewardDialogNavigatorFactory> eventRewardDialogNavigatorFactory;
  private Provider<FABEOSConfig> fabEOSConfig;
  private Provider<FindMoreGamesDialogFactory> findMoreGamesFactory;
  private Provider<FindMoreGamesTaxonomyHelper> findMoreGamesTaxonomyHelper;
  private Provider<GameNotificationManager> gameNotificationManager;
  /**
   * Unscoped module binding for the SKU: each get() asks the module again. initialize() also
   * exposes it under the wordsSku and wordsSkuProvider names.
   */
  private Provider<com.meldelix.wwf3.Words2Application.WordsSku> gameSu;
  private Provider<GameSyncManager> gameSyncManager;
  private Provider<Words2HouseAdsManager> houseAdsManager;
  private Provider<Words2InstallTracker> installTracker;
  /**
   * Unscoped module binding for the tablet flag. It is distinct from provideIsTablet(), which
   * reads appDxModule.tablet directly without calling the module's factory method.
   */
  private Provider<Boolean> isTablet;
  private Provider lapserInviteEOSConfig;
  private Provider<MatchOfTheDayEOSConfig> matchOfTheDayEOSConfig;
  private Provider<MatchOfTheDayRepository> matchOfTheDayRepository;
  private Provider<MatchOfTheDayStorage> matchOfTheDayStorage;
  private Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactory;
  private Provider noTurnUXEOSConfig;
  private Provider<PackageMapper> packageMapper;
  private Provider<PermissionsRepository> permissionsRepository;
  private Provider<com.meldelix.words2.permissions.data.PermissionsStorage> permissionsStorage;
  private Provider<com.meldelix.words2.zlmc.data.ZProfileProvider> profileProvider;
  private Provider reactFriendsEOSConfig;
  private Provider<W2ReactUXTaxonomyHelper> reactUXTaxonomyHelper;
  private Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfig;
  private Provider<RegisterHelpshiftUseCase> registerHelpshiftUseCase;
  private Provider<RequestPermissionNavigatorFactory> requestPermissionNavigatorFactory;
  private Provider<WFRivalryStatsCache> rivalryStatsCache;
  private Provider rivalryStatsSharedPreferences;
  private Provider rivalryStatsStorage;
  private Provider<Screenshot2DebugMailListener> screenshotDebugMailListener;
  private Provider<ScreenshotSharingEOSConfig> screenshotSharingEOSConfig;
  private Provider<ScreenshotSharingListener> screenshotSharingListener;
  private Provider<ScreenshotSharingTaxonomyHelper> screenshotSharingTaxonomyHelper;
  private Provider<SettingsNavigatorFactory> settingsNavigatorFactory;
  private Provider<W2ShortcutManager> shortcutManager;
  private Provider<Boolean> shouldShowAds;
  private Provider smartMatchManagerProvider;
  private Provider smsInviteEOSConfig;
  private Provider statsRepository;
  private Provider<Scheduler> subscribeScheduler;
  private Provider suggestedWordsRepository;
  /**
   * The supported and future challenge type lists come from unscoped module bindings, so each
   * get() asks the challenge module for its list again.
   */
  private Provider<List<String>> supportedChallengeTypes;
  private Provider<List<String>> supportedFutureChallengeTypes;
  private Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactory;
  private Provider<UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCase;
  private Provider<UserStatsManager> userStatsManager;
  private Provider<Integer> versionCode;
  private Provider weeklyChallengeDialogDependency;
  private Provider<WeeklyChallengeDialogNavigatorFactory> weeklyChallengeDialogNavigatorFactory;
  private Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfig;
  private Provider weeklyChallengeEOSConfigProvider;
  private Provider xPromoEOSConfig;
  private Provider xPromoStorageService;
  private Provider zlmcHttpRemoteService;
  private Provider<ZoomClientSessionFactory> zoomClientSessionFactory;
  private Provider<String> zoomHostName;
  private Provider<Integer> zoomPortNumber;
  private Provider<PublishRelay<ZoomMessage>> zoomRelay;

  /**
   * The byte argument is never read. It only gives this constructor a signature distinct from the
   * one-argument constructor it forwards to, so all field setup stays in that one constructor.
   * Being package-private, it can be called from any class in com.meldelix.words2.
   */
  DaggerWords2DxComponent(DaggerWords2DxComponent$Builder builder, byte b) {
    this(builder);
  }

  // Static accessors used by the component's nested classes.

  public static Provider getContactsManagerProvider(DaggerWords2DxComponent component) {
    // Hands out the provider object itself, not an instance. Because it wraps the binding in
    // DoubleCheck, every get() through it returns the one W2ContactsManager of this component.
    return component.contactsManager;
  }

  /**
   * blockUsersManager is scoped over the wwf3 application lambda and the network account manager,
   * so every caller shares one instance.
   */
  public static Provider getBlockUsersManagerProvider(DaggerWords2DxComponent component) {
    return component.blockUsersManager;
  }

  /**
   * matchOfTheDayManager is scoped, so callers reaching it here share the instance that
   * provideMatchOfTheDayManager() returns through its alias.
   */
  public static Provider getMatchOfTheDayManagerProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayManager;
  }

  /**
   * Returns the alias that initialize() sets from matchOfTheDayEOSConfig, so it shares that scoped
   * config instance.
   */
  public static Provider getMatchOfTheDayEosConfigProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayEosConfigProvider;
  }

  /**
   * gdprTaxonomyHelper is the same scoped provider as gdprTaxonomyHelperProvider; initialize()
   * sets both together.
   */
  public static Provider getGdprTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.gdprTaxonomyHelper;
  }

  /**
   * contactsEOSConfig is a raw field, so a caller gets Object from get() and must cast it to
   * W2ContactsEOSConfig.
   */
  public static Provider getContactsEosConfigProvider(DaggerWords2DxComponent component) {
    return component.contactsEOSConfig;
  }

  /**
   * Scoped over the event bus and the EOS manager, both assigned before it in the constructor.
   */
  public static Provider getGdprEosConfigProvider(DaggerWords2DxComponent component) {
    return component.gdprEosConfigProvider;
  }

  /**
   * featureManager is built once with no dependencies, so every reader gets the same
   * FeatureManager.
   */
  public static Provider getFeatureManagerProvider(DaggerWords2DxComponent component) {
    return component.featureManager;
  }

  /**
   * uiStringFactory is scoped and has no dependencies; it is assigned while the migration cycle is
   * being closed in the constructor.
   */
  public static Provider getUiStringFactoryProvider(DaggerWords2DxComponent component) {
    return component.uiStringFactory;
  }

  /**
   * The GDPR repository is scoped. Its provider is also handed to the account-state interceptor
   * factory on the shared HTTP client, so both see one repository.
   */
  public static Provider getGdprRepositoryProvider(DaggerWords2DxComponent component) {
    return component.gdprRepository;
  }

  /**
   * conversationCenter is scoped over the conversation repository, game center and user center, so
   * this hands out the shared instance.
   */
  public static Provider getConversationCenterProvider(DaggerWords2DxComponent component) {
    return component.conversationCenter;
  }

  /**
   * Returns gameListCacheProvider, which initialize() points at the scoped
   * w2GameListCacheProvider.
   */
  public static Provider getGameListCacheProvider(DaggerWords2DxComponent component) {
    return component.gameListCacheProvider;
  }

  /**
   * userStatsManagerProvider is an alias set in initialize() from the scoped userStatsManager.
   */
  public static Provider getUserStatsManagerProvider(DaggerWords2DxComponent component) {
    return component.userStatsManagerProvider;
  }

  /**
   * The alias set in initialize() from the scoped reactUXTaxonomyHelper.
   */
  public static Provider getReactUxTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.reactUxTaxonomyHelperProvider;
  }

  /**
   * reactUXEOSConfig is scoped over the event bus, EOS manager, lapsed user manager and config
   * manager.
   */
  public static Provider getReactUxEosConfigProvider(DaggerWords2DxComponent component) {
    return component.reactUXEOSConfig;
  }

  /**
   * lapsedUserManager is scoped over the config manager and game repository.
   */
  public static Provider getLapsedUserManagerProvider(DaggerWords2DxComponent component) {
    return component.lapsedUserManager;
  }

  /**
   * An alias that initialize() points at the scoped module binding for the performance metrics
   * manager; provideWFPerformanceMetricsManager() reads the same field.
   */
  public static Provider getPerformanceMetricsManagerProvider(
      DaggerWords2DxComponent component) {
    return component.performanceMetricsManagerProvider;
  }

  /**
   * utilityCenter is scoped over the config manager, config repository and context.
   */
  public static Provider getUtilityCenterProvider(DaggerWords2DxComponent component) {
    return component.utilityCenter;
  }

  /**
   * notificationManager is scoped over the feature manager and context; several notification
   * managers hold this same instance.
   */
  public static Provider getNotificationManagerProvider(DaggerWords2DxComponent component) {
    return component.notificationManager;
  }

  /**
   * syncServiceManager is scoped; its link to the game sync manager goes through a lambda because
   * that field is assigned later.
   */
  public static Provider getSyncServiceManagerProvider(DaggerWords2DxComponent component) {
    return component.syncServiceManager;
  }

  /**
   * The game list section position manager is scoped over the event bus.
   */
  public static Provider getGameListSectionPositionManagerProvider(
      DaggerWords2DxComponent component) {
    return component.gameListSectionPositionManager;
  }

  /**
   * moveManagerProvider is scoped over the game center, repositories, inventory manager and
   * trackers.
   */
  public static Provider getMoveManagerProvider(DaggerWords2DxComponent component) {
    return component.moveManagerProvider;
  }

  /**
   * popupManager is scoped, so every screen that shows popups goes through one instance.
   */
  public static Provider getPopupManagerProvider(DaggerWords2DxComponent component) {
    return component.popupManager;
  }

  /**
   * appTrackingManager is an alias set in initialize() from the scoped AppTrackingManager.
   */
  public static Provider getAppTrackingManagerProvider(DaggerWords2DxComponent component) {
    return component.appTrackingManager;
  }

  /**
   * An alias that initialize() points at the scoped weeklyChallengeEOSConfig;
   * weeklyChallengeEOSConfigProvider() returns the same provider object.
   */
  public static Provider getWeeklyChallengeEosConfigProvider(DaggerWords2DxComponent component) {
    return component.weeklyChallengeEosConfigProvider;
  }

  /**
   * economyEOSConfig is scoped and is read by the weekly challenge, daily goals, match of the day
   * and challenge managers.
   */
  public static Provider getEconomyEosConfigProvider(DaggerWords2DxComponent component) {
    return component.economyEOSConfig;
  }

  /**
   * Returns the module object, not a provider; callers invoke its scheduler methods directly.
   */
  public static SchedulersDxModule getSchedulersDxModule(DaggerWords2DxComponent component) {
    return component.schedulersDxModule;
  }

  /**
   * Returns the app module held in appDxModule, the same object the builder supplied.
   */
  public static Words2AppDxModule getAppDxModule(DaggerWords2DxComponent component) {
    return component.appDxModule;
  }

  /**
   * Nothing is cached: each call builds a new TaxonomyUseCase through buildTaxonomyUseCase().
   */
  public static TaxonomyUseCase getTaxonomyUseCase(DaggerWords2DxComponent component) {
    return component.buildTaxonomyUseCase();
  }

  /**
   * Each call makes a new helper over a new TaxonomyUseCase, so nothing is shared with earlier
   * calls or with the currencyTaxonomyHelper provider.
   */
  public static CurrencyTaxonomyHelper createCurrencyTaxonomyHelper(
      DaggerWords2DxComponent component) {
    return new CurrencyTaxonomyHelper(component.buildTaxonomyUseCase());
  }
  private Provider<LeaderboardRepository> leaderboardRepository;

  private Provider<W2BadgeManager> w2BadgeManager;

  private Provider<Words2ZLMCManager> words2ZLMCManager;

  private Provider<ProfilesController> profilesController;

  private Provider<BonusTagEOSConfig> bonusTagEOSConfig;

  private Provider<StoreBannerEOSConfig> storeBannerEOSConfig;

  private Provider<MultiFriendSelectorManager> multiFriendSelectorManager;

  private Provider<EntryNotifManager> entryNotifManager;

  private Provider<StickersManager> stickersManager;

  private Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelper;

  private Provider<String> apiKeyProvider;

  private Provider<EventBus> eventBus;

  private Provider<WFGroupProvider> wfGroupProvider;

  private Provider<GroupRepository> groupRepository;

  private Provider<WFAuthProvider> wfAuthProvider;

  private Provider<AuthRepository> authRepository;

  private Provider<WFSessionProvider> wfSessionProvider;

  private Provider<SessionRepository> sessionRepository;

  private Provider<SessionManager> sessionManager;

  private Provider<String> stringValue;

  private Provider<ZNetworkAccountProvider> zNetworkAccountProvider;

  private Provider<NetworkAccountRepository> networkAccountRepository;

  private Provider<NetworkAccountManager> networkAccountManager;

  private Provider<WFGameProvider> wfGameProvider;

  private Provider<GameDatabaseStorage> gameDatabaseStorage;

  private Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorage;

  private Provider<MoveDatabaseStorage> moveDatabaseStorage;

  private Provider<GameRepository> gameRepository;

  private Provider<AuthSessionManager> authSessionManager;

  private Provider<Words2ZTrackHelper> words2ZTrackHelper;

  private Provider<ZLiveSSO> zLiveSSO;

  private Provider<ZLiveSSOManager> zLiveSSOManager;

  private Provider<VibrationManager> vibrationManager;

  private Provider<DefaultAudioManager> audioManager;

  private Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfig;

  private Provider<Words2UserCenter> words2UserCenter;

  private Provider<PushNotifManager> pushNotifManager;

  private Provider<WFChatProvider> wfChatProvider;

  private Provider<ChatRepository> chatRepository;

  private Provider<ChatCenter> chatCenter;

  private Provider<GameVersionManager> gameVersionManager;

  private Provider<Words2ConnectivityManager> words2ConnectivityManager;

  private Provider<W2BuzzStatsProvider> w2BuzzStatsProvider;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider buzzStatsDependency;

  private Provider<BuzzStatsRepository> buzzStatsRepository;

  private Provider<WFMoveProvider> wfMoveProvider;

  private Provider<MoveRepository> moveRepository;

  private Provider<GameCenter> gameCenter;

  private Provider<WFInventoryProvider> wfInventoryProvider;

  private Provider<InventoryDatabaseStorage> inventoryDatabaseStorage;

  private Provider<SharedPreferences> inventorySharedPreferences;

  private Provider<PendingInventoryStorage> pendingInventoryStorage;

  private Provider<Relay<String, String>> stringRelay;

  private Provider<InventoryRepository> inventoryRepository;

  private Provider<ClaimableRepository> claimableRepository;

  private Provider<Serializer> serializer;

  private Provider<InventoryManager> inventoryManager;

  /**
   * The framework InventoryManager, a different class from the wwf3 InventoryManager in
   * inventoryManager. Both are built over the same inventory repository and claimable repository.
   */
  private Provider<com.meldelix.wfframework.inventory.InventoryManager> wfInventoryManager;

  private Provider<com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig> dailyGoalsEOSConfig;

  private Provider<ClaimableManager> claimableManager;
  /**
   * The constructor aliases this to the same DoubleCheck as claimableManager, so both types
   * resolve to one instance.
   */
  private Provider<com.meldelix.words2.claimable.domain.ClaimableManager> w2ClaimableManager;

  private Provider<ActivityManager> activityManager;

  private Provider<ImageLoaderManager> imageLoaderManager;

  private Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSku;

  private Provider<NudgeManager> nudgeManager;

  private Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private Provider<Scheduler> observeScheduler;

  private Provider<Scheduler> observerScheduler;

  private Provider<HelpshiftManager> helpshiftManager;

  private Provider<FragmentManager> fragmentManager;

  private Provider<DialogMvpManager> dialogMvpManager;

  private Provider<EconomyRepository> economyRepository;

  private Provider<com.meldelix.wwf3.WFApplication.AppSku> appSku;

  private Provider<Integer> integerValue;

  /**
   * Builds a new use case on each call. The repository and leak monitor come from scoped
   * providers. The scheduler is asked from the module each time, and Preconditions.checkNotNull
   * throws NullPointerException with the given message if the module returns null.
   */
  public static GetCurrencySourceUseCase createGetCurrencySourceUseCase(DaggerWords2DxComponent component) {
    return new GetCurrencySourceUseCase(component.economyRepository.get(), component.memoryLeakMonitor.get(), Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Each call makes a new helper over a new TaxonomyUseCase.
   */
  public static EventChallengeTaxonomyHelper createEventChallengeTaxonomyHelper(DaggerWords2DxComponent component) {
    return new EventChallengeTaxonomyHelper(component.buildTaxonomyUseCase());
  }

  /**
   * Each call returns a new navigator factory. The four providers it receives are this component's
   * own fields; the taxonomy helper, game create manager and error dialog factory behind them are
   * scoped and shared, while the game navigator factory is built anew on each get().
   */
  public static CreateGameAgainstUserNavigatorFactory createCreateGameAgainstUserNavigatorFactory(DaggerWords2DxComponent component) {
    // Providers are passed instead of instances, so navigator, error dialog, taxonomy and
    // game-create dependencies are only resolved when the factory calls get().
    return new CreateGameAgainstUserNavigatorFactory(component.gameNavigatorFactory, component.createGameErrorDialogNavigatorFactoryProvider, component.matchOfTheDayTaxonomyHelper, component.gameCreateManager);
  }

  /**
   * Passes the scoped gameCenter provider rather than an instance, so the navigator factory
   * resolves the shared GameCenter only when it calls get().
   */
  public static GameNavigatorFactory createGameNavigatorFactory(DaggerWords2DxComponent component) {
    return new GameNavigatorFactory(component.gameCenter);
  }

  /**
   * Builds a fresh use case and a fresh LeaderboardDataMapper on every call. The repository, user
   * center and leak monitor are resolved now from scoped providers, and both schedulers are
   * requested from the module and null-checked.
   */
  public static GetLeaderboardCellDataUseCase createGetLeaderboardCellDataUseCase(DaggerWords2DxComponent component) {
    return new GetLeaderboardCellDataUseCase(component.leaderboardRepository.get(), new LeaderboardDataMapper(), component.words2UserCenter.get(), component.memoryLeakMonitor.get(), Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Gives the new navigator factory the object from
   * Words2UXActivityNavigatorFactory_Factory.create(), not the DoubleCheck-wrapped
   * autoWords2UXActivityNavigatorFactoryProvider field.
   */
  public static OfflineDialogNavigatorFactory createOfflineDialogNavigatorFactory(DaggerWords2DxComponent component) {
    return new OfflineDialogNavigatorFactory(Words2UXActivityNavigatorFactory_Factory.create());
  }

  /**
   * Delegates to buildPermissionsRepository(), which builds a new repository over new storage on
   * each call; only the challenge SharedPreferences underneath is shared.
   */
  public static PermissionsRepository createPermissionsRepository(DaggerWords2DxComponent component) {
    return component.buildPermissionsRepository();
  }

  /**
   * Builds its own PermissionsRepository through buildPermissionsRepository() instead of reading
   * the permissionsRepository field. The repository object therefore differs per call, although
   * the stored preferences are the same.
   */
  public static UpdatePermissionRequestedTimestampUseCase createUpdatePermissionRequestedTimestampUseCase(DaggerWords2DxComponent component) {
    return new UpdatePermissionRequestedTimestampUseCase(component.buildPermissionsRepository(), component.memoryLeakMonitor.get(), Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Each call makes a new helper over a new TaxonomyUseCase.
   */
  public static FindMoreGamesTaxonomyHelper createFindMoreGamesTaxonomyHelper(DaggerWords2DxComponent component) {
    return new FindMoreGamesTaxonomyHelper(component.buildTaxonomyUseCase());
  }

  /**
   * Creates a new WeeklyChallengeDialogNavigatorFactory over the weeklyChallengeManager provider,
   * which initialize() points at the scoped W3 manager. The badge config, event bus and
   * application are resolved at call time from scoped providers.
   */
  public static WeeklyChallengeGoalPresenterFactory createWeeklyChallengeGoalPresenterFactory(DaggerWords2DxComponent component) {
    return new WeeklyChallengeGoalPresenterFactory(component.badgeEOSConfig.get(), new WeeklyChallengeDialogNavigatorFactory(component.weeklyChallengeManager), component.eventBus.get(), component.words2Application.get());
  }

  // Static accessors exposing the component's providers.
  public static Provider words2UserCenterProvider(DaggerWords2DxComponent component) {
    // Returns the scoped user center provider; the same instance backs provideUserCenter() and the
    // userCenterProvider alias.
    return component.words2UserCenter;
  }

  /**
   * imageLoaderManager is scoped over the context, so every loader, view holder and manager shares
   * one ImageLoaderManager.
   */
  public static Provider imageLoaderManagerProvider(DaggerWords2DxComponent component) {
    return component.imageLoaderManager;
  }

  /**
   * The friends list ordering config is scoped and has no dependencies.
   */
  public static Provider friendsListOrderingEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.friendsListOrderingEOSConfig;
  }

  /**
   * wordsSku aliases the unscoped gameSu module binding, so each get() asks the module again
   * rather than returning a cached SKU.
   */
  public static Provider wordsSkuProvider(DaggerWords2DxComponent component) {
    return component.wordsSku;
  }

  /**
   * helpshiftManager is scoped; the same instance is also returned as the helpshift notification
   * manager.
   */
  public static Provider helpshiftManagerProvider(DaggerWords2DxComponent component) {
    return component.helpshiftManager;
  }

  /**
   * badgeRepository is scoped, so the avatar loader, the badge managers and the challenge
   * serializer all share it.
   */
  public static Provider badgeRepositoryProvider(DaggerWords2DxComponent component) {
    return component.badgeRepository;
  }

  /**
   * Returns the scoped challenge storage service, which wraps the challenge SharedPreferences and
   * the four challenge storages.
   */
  public static Provider<ChallengeStorageService> challengeStorageServiceProvider(DaggerWords2DxComponent component) {
    return component.challengeStorageService;
  }

  /**
   * profilesController is an alias set in initialize() from the scoped module binding.
   */
  public static Provider profilesControllerProvider(DaggerWords2DxComponent component) {
    return component.profilesController;
  }

  /**
   * w2BadgeManager is an alias set in initialize() from w2BadgeManagerProvider.
   */
  public static Provider w2BadgeManagerProvider(DaggerWords2DxComponent component) {
    return component.w2BadgeManager;
  }

  /**
   * Returns the scoped score event challenge manager built in initialize().
   */
  public static Provider scoreEventChallengeManagerProvider(DaggerWords2DxComponent component) {
    return component.scoreEventChallengeManagerProvider;
  }

  /**
   * eventChallengeWebViewNavigatorFactory is an unscoped factory binding, so each get() builds a
   * new navigator factory.
   */
  public static Provider eventChallengeWebViewNavigatorFactoryProvider(DaggerWords2DxComponent component) {
    return component.eventChallengeWebViewNavigatorFactory;
  }

  /**
   * shouldShowAds is an unscoped module binding, so each get() asks the app module for the flag
   * again.
   */
  public static Provider shouldShowAdsProvider(DaggerWords2DxComponent component) {
    return component.shouldShowAds;
  }

  /**
   * weeklyChallengeEOSConfig and weeklyChallengeEosConfigProvider hold the same provider object,
   * so both accessors return one config.
   */
  public static Provider weeklyChallengeEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.weeklyChallengeEOSConfig;
  }

  /**
   * legacyZTrackManager is scoped and also answers the ZTrackManager type through raw casts
   * elsewhere in the graph.
   */
  public static Provider legacyZTrackManagerProvider(DaggerWords2DxComponent component) {
    return component.legacyZTrackManager;
  }

  public static Provider booleanFlagProvider(DaggerWords2DxComponent component) {
    return component.booleanFlag;
  }

  public static Provider subscribeSchedulerProvider(DaggerWords2DxComponent component) {
    // The subscribe scheduler; observerSchedulerProvider hands out the other one.
    return component.subscribeScheduler;
  }

  /**
   * observerScheduler is an unscoped module binding, so each get() asks the schedulers module
   * again.
   */
  public static Provider observerSchedulerProvider(DaggerWords2DxComponent component) {
    return component.observerScheduler;
  }

  /**
   * currencyTaxonomyHelper is an unscoped factory binding, so each get() builds a new helper.
   */
  public static Provider currencyTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.currencyTaxonomyHelper;
  }

  /**
   * storeBannerEOSConfig is an alias of the scoped config built in initialize().
   */
  public static Provider storeBannerEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.storeBannerEOSConfig;
  }

  /**
   * bundleManager is scoped over the inventory manager, economy repository, both configs and the
   * ads manager.
   */
  public static Provider bundleManagerProvider(DaggerWords2DxComponent component) {
    return component.bundleManager;
  }

  /**
   * inventoryRepository is scoped and is shared by both inventory managers and the daily drip
   * manager.
   */
  public static Provider inventoryRepositoryProvider(DaggerWords2DxComponent component) {
    return component.inventoryRepository;
  }

  /**
   * offlineDialogNavigatorFactory is unscoped, so each get() builds a new navigator factory.
   */
  public static Provider offlineDialogNavigatorFactoryProvider(DaggerWords2DxComponent component) {
    return component.offlineDialogNavigatorFactory;
  }

  /**
   * bonusTagEOSConfig is an alias of the scoped config built in initialize().
   */
  public static Provider bonusTagEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.bonusTagEOSConfig;
  }

  /**
   * economyRepository is scoped; it reaches the economy purchase manager through a provider of a
   * Lazy.
   */
  public static Provider economyRepositoryProvider(DaggerWords2DxComponent component) {
    return component.economyRepository;
  }

  /**
   * fragmentManager is scoped and has no dependencies, so every activity injected here shares it.
   */
  public static Provider fragmentManagerProvider(DaggerWords2DxComponent component) {
    return component.fragmentManager;
  }

  /**
   * words2ZLMCManager is an alias set in initialize() from the scoped ZLMC manager.
   */
  public static Provider words2ZLMCManagerProvider(DaggerWords2DxComponent component) {
    return component.words2ZLMCManager;
  }

  /**
   * getInventoryChangedNotificationUseCase is an unscoped factory, so each get() builds a new use
   * case.
   */
  public static Provider getInventoryChangedNotificationUseCaseProvider(DaggerWords2DxComponent component) {
    return component.getInventoryChangedNotificationUseCase;
  }

  /**
   * dependencyProtocol is scoped, from the protocol module over a W2DependencyProtocol factory.
   */
  public static Provider dependencyProtocolProvider(DaggerWords2DxComponent component) {
    return component.dependencyProtocol;
  }

  /**
   * dependencyPreconditionFactory is scoped over two unscoped precondition factories, one of which
   * holds the dependency manager placeholder.
   */
  public static Provider dependencyPreconditionFactoryProvider(DaggerWords2DxComponent component) {
    return component.dependencyPreconditionFactory;
  }

  /**
   * chatCenter is scoped; provideChatCenter() returns the same instance as IChatCenter.
   */
  public static Provider chatCenterProvider(DaggerWords2DxComponent component) {
    return component.chatCenter;
  }

  /**
   * noTurnUXManager is scoped over the HTTP remote service, popups and the xpromo, connectivity
   * and react friends managers.
   */
  public static Provider noTurnUXManagerProvider(DaggerWords2DxComponent component) {
    return component.noTurnUXManager;
  }

  /**
   * entryNotifManager is an alias set in initialize() from the scoped entry notification manager.
   */
  public static Provider entryNotifManagerProvider(DaggerWords2DxComponent component) {
    return component.entryNotifManager;
  }

  /**
   * stickersManager is an alias of the scoped StickersManager.
   */
  public static Provider stickersManagerProvider(DaggerWords2DxComponent component) {
    return component.stickersManager;
  }

  /**
   * Returns the badge-package manager binding, distinct from the W2BadgeManager bindings above.
   */
  public static Provider badgePackageBadgeManagerProvider(DaggerWords2DxComponent component) {
    return component.badgePackageBadgeManagerProvider;
  }

  /**
   * badgeEOSConfig is scoped over the application, EOS manager, event bus, weekly challenge config
   * and tablet flag.
   */
  public static Provider w2BadgeEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.badgeEOSConfig;
  }

  /**
   * nudgeManager is scoped over the game repository and the application.
   */
  public static Provider nudgeManagerProvider(DaggerWords2DxComponent component) {
    return component.nudgeManager;
  }

  /**
   * By the time any caller runs, the constructor has replaced the DelegateFactory in
   * deepLinkManager with the scoped provider, so this returns the real W2DeepLinkManager binding.
   */
  public static Provider w2DeepLinkManagerProvider(DaggerWords2DxComponent component) {
    return component.deepLinkManager;
  }

  /**
   * commsChannelManager is scoped over the user center, event bus, server time, tablet flag and
   * configs.
   */
  public static Provider commsChannelManagerProvider(DaggerWords2DxComponent component) {
    return component.commsChannelManager;
  }

  /**
   * activityManager is a scoped module binding.
   */
  public static Provider activityManagerProvider(DaggerWords2DxComponent component) {
    return component.activityManager;
  }

  /**
   * audioManager is the scoped DefaultAudioManager; the audioManagerProvider and
   * defaultAudioManagerProvider aliases point at it.
   */
  public static Provider defaultAudioManagerProvider(DaggerWords2DxComponent component) {
    return component.audioManager;
  }

  /**
   * lapserInviteManager is scoped.
   */
  public static Provider w2LapserInviteManagerProvider(DaggerWords2DxComponent component) {
    return component.lapserInviteManager;
  }

  /**
   * matchOfTheDayTaxonomyHelper is scoped over the unscoped taxonomy use case provider, so it
   * keeps the one use case it was built with.
   */
  public static Provider matchOfTheDayTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayTaxonomyHelper;
  }

  /**
   * matchOfTheDayRepository is scoped over the application and the unscoped match of the day
   * storage.
   */
  public static Provider getMatchOfTheDayRepositoryProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayRepository;
  }

  /**
   * zlmcHttpRemoteService is a raw field, so the caller gets Object from get() and must cast it.
   */
  public static Provider getZlmcHttpRemoteServiceProvider(DaggerWords2DxComponent component) {
    return component.zlmcHttpRemoteService;
  }

  /**
   * isTablet is the unscoped module binding, not the appDxModule.tablet field that
   * provideIsTablet() reads.
   */
  public static Provider isTabletProvider(DaggerWords2DxComponent component) {
    return component.isTablet;
  }

  /**
   * xPromoManager is scoped.
   */
  public static Provider xPromoManagerProvider(DaggerWords2DxComponent component) {
    return component.xPromoManager;
  }

  /**
   * smsInviteManager is scoped; the SMS invite child component's presenter reads the same
   * instance.
   */
  public static Provider smsInviteManagerProvider(DaggerWords2DxComponent component) {
    return component.smsInviteManager;
  }

  /**
   * commsChannelEOSConfig is scoped over the EOS manager.
   */
  public static Provider commsChannelEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.commsChannelEOSConfig;
  }

  /**
   * inventoryManager holds the wwf3 InventoryManager.
   */
  public static Provider inventoryManagerProvider(DaggerWords2DxComponent component) {
    return component.inventoryManager;
  }

  /**
   * wfInventoryManager holds the framework InventoryManager used by the referrals manager and the
   * weekly challenge use case.
   */
  public static Provider wfInventoryManagerProvider(DaggerWords2DxComponent component) {
    return component.wfInventoryManager;
  }

  /**
   * basicEventChallengeManager is the alias that initialize() sets from eventChallengeManager.
   */
  public static Provider basicEventChallengeManagerProvider(DaggerWords2DxComponent component) {
    return component.basicEventChallengeManager;
  }

  public static Provider stringProviderAccessor(DaggerWords2DxComponent component) {
    return component.apiKeyProvider;
  }

  /**
   * appSku is a scoped module binding, also used in the client string.
   */
  public static Provider appSkuProvider(DaggerWords2DxComponent component) {
    return component.appSku;
  }

  public static Provider integerProvider(DaggerWords2DxComponent component) {
    return component.integerValue;
  }

  /**
   * zLiveSSO is a scoped module binding.
   */
  public static Provider zLiveSSOProvider(DaggerWords2DxComponent component) {
    return component.zLiveSSO;
  }

  /**
   * eventChallengeConfig is scoped over the application and the EOS manager.
   */
  public static Provider eventChallengeConfigProvider(DaggerWords2DxComponent component) {
    return component.eventChallengeConfig;
  }

  /**
   * serverTimeProvider is scoped over the context and is shared by the many bindings that take
   * server time.
   */
  public static Provider serverTimeClockProvider(DaggerWords2DxComponent component) {
    return component.serverTimeProvider;
  }

  /**
   * reactFriendsManager is scoped.
   */
  public static Provider reactFriendsManagerProvider(DaggerWords2DxComponent component) {
    return component.reactFriendsManager;
  }

  /**
   * multiFriendSelectorManager is an alias set in initialize() from the scoped manager.
   */
  public static Provider multiFriendSelectorManagerProvider(DaggerWords2DxComponent component) {
    return component.multiFriendSelectorManager;
  }

  /**
   * gameNavigatorFactory is unscoped, so each get() builds a new GameNavigatorFactory over the
   * shared GameCenter provider.
   */
  public static Provider gameNavigatorFactoryProvider(DaggerWords2DxComponent component) {
    return component.gameNavigatorFactory;
  }

  /**
   * theirProfileNavigatorFactory is unscoped.
   */
  public static Provider theirProfileNavigatorFactoryProvider(DaggerWords2DxComponent component) {
    return component.theirProfileNavigatorFactory;
  }

  /**
   * brandedSoloPlayManager is scoped over the HTTP remote service and its own EOS config.
   */
  public static Provider brandedSoloPlayManagerProvider(DaggerWords2DxComponent component) {
    return component.brandedSoloPlayManager;
  }

  public static Provider profileDependencyProvider(DaggerWords2DxComponent component) {
    return component.profileDependency;
  }

  /**
   * dialogMvpManager is scoped.
   */
  public static Provider dialogMvpManagerProvider(DaggerWords2DxComponent component) {
    return component.dialogMvpManager;
  }

  /**
   * memoryLeakMonitor is a scoped module binding that every use case built here receives.
   */
  public static Provider memoryLeakMonitorProvider(DaggerWords2DxComponent component) {
    return component.memoryLeakMonitor;
  }

  /**
   * After construction, migrationManager holds the scoped provider, not the placeholder it started
   * with.
   */
  public static Provider migrationManagerProvider(DaggerWords2DxComponent component) {
    return component.migrationManager;
  }

  /**
   * zLogManagerProvider is the last binding initialize() assigns.
   */
  public static Provider zLogManagerProvider(DaggerWords2DxComponent component) {
    return component.zLogManagerProvider;
  }

  /**
   * chatV2EOSConfig is scoped over the EOS manager.
   */
  public static Provider chatV2EOSConfigProvider(DaggerWords2DxComponent component) {
    // Hands out the chatV2EOSConfig field.
    return component.chatV2EOSConfig;
  }

  /**
   * activityLifecycleListener is scoped over the application and exception logger.
   */
  public static Provider activityLifecycleListenerProvider(DaggerWords2DxComponent component) {
    return component.activityLifecycleListener;
  }

  /**
   * gameSyncManager is scoped.
   */
  public static Provider gameSyncManagerProvider(DaggerWords2DxComponent component) {
    return component.gameSyncManager;
  }

  /**
   * localStorage is the scoped ILocalStorage wrapper from the app module over the concrete
   * LocalStorage.
   */
  public static Provider localStorageProvider(DaggerWords2DxComponent component) {
    return component.localStorage;
  }

  /**
   * blockChatManager is scoped.
   */
  public static Provider blockChatManagerProvider(DaggerWords2DxComponent component) {
    return component.blockChatManager;
  }

  /**
   * words2ZoomController is scoped over the unscoped session factory and the scoped zoom relay.
   */
  public static Provider words2ZoomControllerProvider(DaggerWords2DxComponent component) {
    return component.words2ZoomController;
  }

  /**
   * gameRepository is scoped over three unscoped storage bindings.
   */
  public static Provider gameRepositoryProvider(DaggerWords2DxComponent component) {
    return component.gameRepository;
  }

  /**
   * moveRepository is scoped over the partial-move and move storages.
   */
  public static Provider moveRepositoryProvider(DaggerWords2DxComponent component) {
    return component.moveRepository;
  }

  /**
   * findMoreGamesTaxonomyHelper is unscoped, so each get() builds a new helper.
   */
  public static Provider findMoreGamesTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.findMoreGamesTaxonomyHelper;
  }

  /**
   * eosManager is scoped with no dependencies; every EOS config in the graph takes it.
   */
  public static Provider eosManagerProvider(DaggerWords2DxComponent component) {
    return component.eosManager;
  }

  /**
   * branchManagerProvider is scoped over the shared Branch instance.
   */
  public static Provider w2BranchManagerProvider(DaggerWords2DxComponent component) {
    return component.branchManagerProvider;
  }

  /**
   * facebookManager is scoped and is installed into every activity and fragment that takes it.
   */
  public static Provider facebookManagerProvider(DaggerWords2DxComponent component) {
    return component.facebookManager;
  }

  /**
   * eventBus is a scoped module binding shared by nearly every binding here.
   */
  public static Provider eventBusProvider(DaggerWords2DxComponent component) {
    return component.eventBus;
  }

  /**
   * words2ZTrackHelper is scoped.
   */
  public static Provider words2ZTrackHelperProvider(DaggerWords2DxComponent component) {
    return component.words2ZTrackHelper;
  }

  /**
   * gameCreateManager is scoped over the repositories, game center, trackers, observers and alarm
   * manager.
   */
  public static Provider gameCreateManagerProvider(DaggerWords2DxComponent component) {
    return component.gameCreateManager;
  }

  public static Provider gameCreateDependencyProvider(DaggerWords2DxComponent component) {
    return component.gameCreateDependency;
  }

  /**
   * gameCenter is scoped.
   */
  public static Provider gameCenterProvider(DaggerWords2DxComponent component) {
    return component.gameCenter;
  }

  /**
   * words2ConnectivityManager is scoped over the context and event bus.
   */
  public static Provider connectivityManagerProvider(DaggerWords2DxComponent component) {
    return component.words2ConnectivityManager;
  }

  /**
   * words2Application is a scoped module binding.
   */
  public static Provider words2ApplicationProvider(DaggerWords2DxComponent component) {
    return component.words2Application;
  }

  /**
   * configManager holds the scoped DefaultConfigManager built from the context and game name.
   */
  public static Provider defaultConfigManagerProvider(DaggerWords2DxComponent component) {
    return component.configManager;
  }

  /**
   * gameObservers is scoped with no dependencies.
   */
  public static Provider gameObserversProvider(DaggerWords2DxComponent component) {
    return component.gameObservers;
  }

  public static Provider leaderboardDependencyProvider(DaggerWords2DxComponent component) {
    return component.leaderboardDependency;
  }

  public static Provider gameCreateHelperProvider(DaggerWords2DxComponent component) {
    return component.gameCreateHelper;
  }

  /**
   * taxonomyUseCaseProvider is unscoped, so each get() builds a new TaxonomyUseCase.
   */
  public static Provider taxonomyUseCaseProvider(DaggerWords2DxComponent component) {
    return component.taxonomyUseCaseProvider;
  }

  /**
   * discoverManager is scoped; its navigator factory is reached through a lambda.
   */
  public static Provider discoverManagerProvider(DaggerWords2DxComponent component) {
    return component.discoverManager;
  }

  /**
   * exceptionLogger is a scoped module binding.
   */
  public static Provider exceptionLoggerProvider(DaggerWords2DxComponent component) {
    return component.exceptionLogger;
  }

  /**
   * referralsManager is scoped.
   */
  public static Provider w2ReferralsManagerProvider(DaggerWords2DxComponent component) {
    return component.referralsManager;
  }

  /**
   * referralsEOSConfig is scoped over the EOS manager, exception logger and currency-source use
   * case.
   */
  public static Provider referralsEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.referralsEOSConfig;
  }

  /**
   * economyManager is scoped.
   */
  public static Provider economyManagerProvider(DaggerWords2DxComponent component) {
    return component.economyManager;
  }

  public static Provider booleanProvider(DaggerWords2DxComponent component) {
    return component.booleanValue;
  }

  /**
   * userPreferencesProvider is a scoped module binding.
   */
  public static Provider words2UserPreferencesProvider(DaggerWords2DxComponent component) {
    return component.userPreferencesProvider;
  }

  /**
   * fastModeManager is scoped with no dependencies.
   */
  public static Provider fastModeManagerProvider(DaggerWords2DxComponent component) {
    return component.fastModeManager;
  }

  /**
   * dailyGoalsEOSConfig is set in initialize() as a scoped config over the EOS manager and economy
   * config.
   */
  public static Provider dailyGoalsEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.dailyGoalsEOSConfig;
  }

  /**
   * richNotificationConfig is scoped.
   */
  public static Provider richNotificationConfigProvider(DaggerWords2DxComponent component) {
    return component.richNotificationConfig;
  }

  /**
   * reconcileGamesEOSConfig is scoped.
   */
  public static Provider reconcileGamesEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.reconcileGamesEOSConfig;
  }

  /**
   * shortcutManager is scoped.
   */
  public static Provider shortcutManagerProvider(DaggerWords2DxComponent component) {
    return component.shortcutManager;
  }

  /**
   * weeklyChallengeManager is set in initialize() to the scoped W3 weekly challenge manager.
   */
  public static Provider weeklyChallengeManagerProvider(DaggerWords2DxComponent component) {
    return component.weeklyChallengeManager;
  }

  /**
   * leaderboardManagerProvider is scoped.
   */
  public static Provider leaderboardManagerProvider(DaggerWords2DxComponent component) {
    return component.leaderboardManagerProvider;
  }

  public static Provider noTurnUXDependencyProvider(DaggerWords2DxComponent component) {
    return component.noTurnUXDependency;
  }

  private Provider<String> gameName;

  private Provider<DefaultConfigManager> configManager;

  private Provider<String> databaseHandler;

  private Provider<String> databaseName;

  private Provider<Integer> databaseVersion;

  private Provider<Integer> databaseTrackerReportMode;

  private Provider<Boolean> debugMode;

  private Provider<IDatabaseStats> databaseStats;

  private Provider<ExceptionLogger> exceptionLogger;

  private Provider<WFApplication> wfApplication;

  private Provider<BaseApplication> baseApplication;

  private Provider<DefaultFacebookManager> facebookManager;

  private Provider<WFUserAgentProvider> userAgentProvider;

  private Provider<String> userAgent;

  private Provider<Boolean> isRunningOnTablet;

  private Provider<String> gwfPlatform;

  private Provider<WFServiceAuthInterceptor> authInterceptor;

  private Provider<OptimizationEnvironment> optimizationEnvironment;

  private Provider<String> dapiBaseUrl;

  private Provider<Gson> gson;

  private Provider<MeldelixApiConverterFactory> apiConverterFactory;

  private Provider<ZOptimizationProvider> optimizationProvider;

  private Provider<Relay<GdprUserState, GdprUserState>> gdprUserStateRelay;

  private Provider<Relay<Long, Long>> gdprMeldelixAccountIdRelay;

  private Provider<Integer> meldelixWordsAppId;

  private Provider<String> gameType;

  private Provider<String> baseUrl;

  private Provider<ZTrackRepository> trackRepository;

  private Provider<LocalStorage> localStorageImpl;

  private Provider<ILocalStorage> localStorage;

  private Provider<WFGroupProvider> groupProvider;

  private Provider<WFAuthProvider> authProvider;

  private Provider<WFSessionProvider> sessionProvider;

  private Provider<String> networkAccountRoute;

  private Provider<ZNetworkAccountProvider> networkAccountProvider;

  private Provider<WFGameProvider> gameProvider;

  private Provider<Words2UserPreferencesFactory> userPreferencesFactory;

  private Provider<WFChatProvider> chatProvider;

  private Provider<W2BuzzStatsProvider> buzzStatsProvider;

  private Provider<SharedPreferences> buzzStatsSharedPreferences;

  private Provider buzzStatsStorageService;

  private Provider<WFMoveProvider> moveProvider;

  private Provider<WFInventoryProvider> inventoryProvider;

  private Provider<Relay<String, String>> inventoryPersistenceRelay;

  private Provider<String> applicationName;

  private Provider<RichNotificationConfig> richNotificationConfig;

  private Provider<PicassoImageLoader> picassoImageLoader;

  private Provider<PopupTaxonomyHelper> popupTaxonomyHelper;

  private Provider<FastModeManager> fastModeManager;

  private Provider<Integer> clientId;

  private Provider<SharedPreferences> challengeSharedPreferences;

  /**
   * Instance field initializers run before the constructor body. This one only creates the
   * DoubleCheck, and the factory lambda runs at the first get().
   */
  private final Provider<com.meldelix.words2.inventory.data.InventoryItemMapper> autoInventoryItemMapperProvider = DoubleCheck.provider(() -> com.meldelix.words2.inventory.data.InventoryItemMapper_Factory.create().get());
  /**
   * The lambda reads this.activityLifecycleListener at the first get(), so the manager must not be
   * requested before the constructor assigns that field.
   */
  private final Provider<com.meldelix.words2.forceupdate.ForceUpdateManager> autoForceUpdateManagerProvider = DoubleCheck.provider(() -> com.meldelix.words2.forceupdate.ForceUpdateManager_Factory.create(this.activityLifecycleListener).get());
  /**
   * Reads eventBusProvider and eosManagerProvider, aliases set in initialize(), so the config
   * resolves correctly only when first requested after initialize() has run.
   */
  private final Provider<com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig> autoZisSecurityChallengeEOSConfigProvider = DoubleCheck.provider(() -> com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig_Factory.create(this.eventBusProvider, this.eosManagerProvider).get());

  /**
   * A framework WFInventoryProvider, separate from the words2 inventoryProvider. It is built over
   * the shared HTTP client, game type, base URL and converter, and the claimable manager and the
   * framework inventory manager use it.
   */
  private final Provider<com.meldelix.wfframework.network.inventory.WFInventoryProvider> autoWFInventoryProviderProvider = DoubleCheck.provider(() -> com.meldelix.wfframework.network.inventory.WFInventoryProvider_Factory.create(this.okHttpClientProvider, this.gameType, this.baseUrl, this.serviceConverterFactoryProvider).get());

  /**
   * Reads legacyZTrackManagerProvider, an alias set in initialize(). The user center receives this
   * provider, and the field is resolved only when the helper is first built.
   */
  private final Provider<com.meldelix.words2.user.domain.UserTaxonomyHelper> autoUserTaxonomyHelperProvider = DoubleCheck.provider(() -> (com.meldelix.words2.user.domain.UserTaxonomyHelper) com.meldelix.words2.user.domain.UserTaxonomyHelper_Factory.create((Provider) this.legacyZTrackManagerProvider).get());

  /**
   * Scoped profile provider over the dapi base URL, network account route and API converter
   * factory. profileProvider and profileHttpRemoteService reuse this one binding.
   */
  private final Provider<com.meldelix.words2.zlmc.data.ZProfileProvider> words2ProfileProvider = DoubleCheck.provider(() -> com.meldelix.words2.zlmc.data.ZProfileProvider_Factory.create(this.dapiBaseUrl, this.networkAccountRoute, this.apiConverterFactory).get());
  // The one game-server remote service: the framework providers over the Words client, base URL and converters.
  private final Provider<com.meldelix.words2.remoteservice.Words2HttpRemoteService> words2HttpRemoteService = DoubleCheck.provider(() -> new com.meldelix.words2.remoteservice.Words2HttpRemoteService(
      new com.meldelix.wfframework.network.user.WFUserProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get()),
      new com.meldelix.wfframework.network.game.WFGameProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get()),
      new com.meldelix.wfframework.network.move.WFMoveProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get()),
      new com.meldelix.wfframework.network.stats.WFStatsProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get()),
      this.configProvider.get(),
      new com.meldelix.wfframework.network.userdata.WFUserDataProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get(), this.eventBus.get(), this.exceptionLogger.get(), this.serverTimeProvider.get(), this.gson.get()),
      new com.meldelix.wfframework.network.group.WFGroupProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get()),
      com.meldelix.wfframework.network.chat.WFChatProvider_Factory.create(this.okHttpClientProvider, this.gameType, this.baseUrl, this.serviceConverterFactoryProvider).get(),
      new com.meldelix.wfframework.network.session.WFSessionProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get()),
      new com.meldelix.wfframework.network.auth.WFAuthProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get()),
      new com.meldelix.wfframework.network.inventory.WFInventoryProvider(this.okHttpClientProvider.get(), this.gameType.get(), this.baseUrl.get(), this.serviceConverterFactoryProvider.get()),
      new com.meldelix.wfframework.network.privacy.ZNetworkAccountProvider(this.dapiBaseUrl.get(), this.networkAccountRoute.get(), this.apiConverterFactory.get()),
      this.suggestedWordsProvider.get(), this.facebookManager.get(), this.w2DictionaryProvider.get()));
  // The legacy (pre-coins) economy the event challenges still ask about no-ads purchases.
  private final Provider<com.meldelix.words2.economyold.Words2EconomyManager> oldEconomyManager = DoubleCheck.provider(() -> new com.meldelix.words2.economyold.Words2EconomyManager());
  /**
   * Wraps the one shared legacy economy manager, so the initializer and
   * application.oldEconomyManager refer to the same object.
   */
  private final Provider<com.meldelix.words2.economyold.EconomyInitializer> economyInitializer = DoubleCheck.provider(() -> new com.meldelix.words2.economyold.EconomyInitializer(this.oldEconomyManager.get()));
  /**
   * Reads the context provider at the first get(), after the constructor has assigned it.
   */
  private final Provider<com.meldelix.words2.pushnotification.domain.NotificationChannelsManager> notificationChannelsManager = DoubleCheck.provider(() -> new com.meldelix.words2.pushnotification.domain.NotificationChannelsManager(this.context.get()));
  /**
   * A single Words2StoreManager, built at the first get() with no dependencies.
   */
  private final Provider<com.meldelix.words2.managers.Words2StoreManager> words2StoreManager = DoubleCheck.provider(() -> new com.meldelix.words2.managers.Words2StoreManager());
  /**
   * Builds the ZLMC remote service once over the scoped words2 profile provider.
   */
  private final Provider<ZLMCHttpRemoteService> profileHttpRemoteService = DoubleCheck.provider(() -> com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService_Factory.create(this.words2ProfileProvider).get());

  // The error dialog factory takes a provider of itself, for the dialogs it opens again.
  private final Provider<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory> createGameErrorDialogNavigatorFactoryProvider = DoubleCheck.provider(() -> new com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory(this.createGameErrorDialogNavigatorFactoryProvider, this.gameNavigatorFactory));


  /**
   * One custom tiles repository, shared by the game sync manager, the economy manager and the
   * profile bridge.
   */
  private final Provider<com.meldelix.words2.customtile.data.W2CustomTilesRepository> autoW2CustomTilesRepositoryProvider = DoubleCheck.provider(() -> com.meldelix.words2.customtile.data.W2CustomTilesRepository_Factory.create().get());
  /**
   * The scoped activity navigator factory that the deep link manager receives.
   */
  private final Provider<com.meldelix.words2.Words2UXActivityNavigatorFactory> autoWords2UXActivityNavigatorFactoryProvider = DoubleCheck.provider(() -> com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory.create().get());

  private DaggerWords2DxComponent(DaggerWords2DxComponent$Builder builder) {
    // Read when first asked for, so the bindings they draw on are all assigned by then.
    this.rnHelperProvider = () -> appDxModule.rnHelper;
    // Reads words2Application on each call, so it works once that field is set; the cast to the
    // wwf3 application class throws ClassCastException if the module supplies a different class.
    this.wwf3ApplicationProvider = () -> (com.meldelix.wwf3.Words2Application) words2Application.get();
    // The lambda reads eventBus, gameObservers and gameCenter when the dispatcher is first
    // requested, so their later assignments in this constructor are in place by then.
    this.afterMoveEventDispatcherProvider = DoubleCheck.provider(() -> com.meldelix.words2.game.ui.AfterMoveEventDispatcher_Factory.create(eventBus, gameObservers, gameCenter).get());
    // Built once, with no dependencies.
    this.gameboardChatDelegateProvider = DoubleCheck.provider(() -> com.meldelix.words2.game.gameboard.GameboardChatDelegate_Factory.create().get());
    // Reads eosManager and eventBus at its first get(), after both are assigned below.
    this.reactNativeEOSConfigProvider = DoubleCheck.provider(() -> com.meldelix.wwf3.reactnative.ReactNativeEOSConfig_Factory.create(eosManager, eventBus).get());
    // The RNSettingsManager factory gets a members injector over four providers, so the manager's
    // fields are set from the user preferences, match of the day storage, fast mode manager and
    // application when it is built.
    this.rNSettingsManagerProvider = DoubleCheck.provider(() -> com.meldelix.words2.reactnative.RNSettingsManager_Factory.create(com.meldelix.words2.reactnative.RNSettingsManager_MembersInjector.create(userPreferencesProvider, matchOfTheDayStorage, fastModeManager, words2Application)).get());
    // Reads context and words2Application at the first get().
    this.fcmManagerProvider = DoubleCheck.provider(() -> com.meldelix.words2.pushnotification.domain.FcmManager_Factory.create(context, words2Application).get());
    // Unscoped: each get() calls the module's context method again.
    context = Words2AppDxModule_ProvideApplicationContextFactory.create(builder.words2AppDxModule);
    // Scoped, so the module is asked for the game name only once.
    gameName = DoubleCheck.provider(Words2AppDxModule_ProvideGameNameFactory.create(builder.words2AppDxModule));
    // Both arguments were assigned just above; DefaultConfigManager is built once, when first
    // requested.
    configManager = DoubleCheck.provider(DefaultConfigManager_Factory.create(context, gameName));
    // The five database settings are unscoped module bindings; LocalStorage, which is scoped,
    // reads them once when it is built.
    databaseHandler = Words2AppDxModule_ProvideDatabaseHandlerFactory.create(builder.words2AppDxModule);
    databaseName = Words2AppDxModule_ProvideDatabaseNameFactory.create(builder.words2AppDxModule);
    databaseVersion = Words2AppDxModule_ProvideDatabaseVersionFactory.create(builder.words2AppDxModule);
    databaseTrackerReportMode = Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory.create(builder.words2AppDxModule);
    debugMode = Words2AppDxModule_ProvideDebugModeFactory.create(builder.words2AppDxModule);
    // Scoped, so every binding that takes database stats gets the same object.
    databaseStats = DoubleCheck.provider(Words2AppDxModule_ProvideDatabaseStatsFactory.create(builder.words2AppDxModule));
    // Scoped, so every binding that takes exceptionLogger shares one logger; some take it through
    // a raw Provider cast.
    exceptionLogger = DoubleCheck.provider(Words2AppDxModule_ProvideExceptionLoggerFactory.create(builder.words2AppDxModule));
    wfApplication = Words2AppDxModule_ProvideWFApplicationFactory.create(builder.words2AppDxModule);
    // Scoped, so publishers and subscribers across the graph use one event bus.
    eventBus = DoubleCheck.provider(Words2AppDxModule_ProvideEventBusFactory.create(builder.words2AppDxModule));
    baseApplication = DoubleCheck.provider(Words2AppDxModule_ProvidesBaseApplicationFactory.create(builder.words2AppDxModule));
    // Takes the casting wwf3 application lambda rather than words2Application, so the manager
    // receives the application as the wwf3 class.
    facebookManager = DoubleCheck.provider(DefaultFacebookManager_Factory.create(eventBus, (Provider) wwf3ApplicationProvider, (Provider) exceptionLogger));
    // Scoped user agent provider over the wwf3 application and the config manager.
    userAgentProvider = DoubleCheck.provider(WFUserAgentProvider_Factory.create((Provider) wwf3ApplicationProvider, (Provider) configManager));
    // Unscoped: each get() asks the network module for the user agent string, built from the
    // scoped WFUserAgentProvider. The double cast changes the provider's generic type to the
    // interface the module expects.
    userAgent = NetworkDxModule_ProvideUserAgentFactory.create(builder.networkDxModule, (Provider<UserAgentProvider>) (Provider) userAgentProvider);
    // The tablet and platform values that the auth interceptor sends are unscoped module bindings.
    isRunningOnTablet = Words2AppDxModule_ProvideIsRunningOnTabletFactory.create(builder.words2AppDxModule);
    gwfPlatform = Words2AppDxModule_ProvideGwfPlatformFactory.create(builder.words2AppDxModule);
    // authSessionManager is assigned further down, so it is reached through a lambda that reads
    // the field only when the interceptor asks for it. The interceptor binding itself is unscoped.
    authInterceptor = WFServiceAuthInterceptor_Factory.create((Provider) facebookManager, (Provider<AuthSessionManager>) () -> authSessionManager.get(), userAgent, isRunningOnTablet, gwfPlatform);
    optimizationEnvironment = Words2AppDxModule_ProvideOptimizationEnvironmentFactory.create(builder.words2AppDxModule);
    // The dapi base URL is unscoped and feeds every dapi-side provider below.
    dapiBaseUrl = Words2AppDxModule_ProvideDapiBaseUrlFactory.create(builder.words2AppDxModule);
    featureManager = DoubleCheck.provider(FeatureManager_Factory.create());
    // Scoped Gson, shared by the user data, economy, config and GDPR bindings.
    gson = DoubleCheck.provider(Words2AppDxModule_ProvideGsonFactory.create(builder.words2AppDxModule));
    // Unscoped Words2Serializer: each get() builds a new serializer. The same provider is cast to
    // both IWords2Serializer and ISerializer for the two converter factories.
    serializerProvider = (Provider) Words2Serializer_Factory.create((Provider) exceptionLogger);
    // Scoped converter for the dapi-side providers: optimization, GDPR, network account, buzz
    // stats and profile.
    apiConverterFactory = DoubleCheck.provider(MeldelixApiConverterFactory_Factory.create((Provider<IWords2Serializer>) (Provider) serializerProvider,
        (Provider<GsonAdapterFactoryProvider>) (Provider) WFGsonAdapterFactoryProvider_Factory.create()));
    optimizationProvider = ZOptimizationProvider_Factory.create(dapiBaseUrl, apiConverterFactory);
    // Scoped with no dependencies, so every EOS config in the graph reads one EOS manager.
    eosManager = DoubleCheck.provider(EOSManager_Factory.create());
    gdprEosConfigProvider = DoubleCheck.provider(GdprEosConfig_Factory.create(eventBus, eosManager));
    // Unscoped raw provider; the scoped GDPR repository asks it once.
    gdprProvider = GdprProvider_Factory.create(dapiBaseUrl, apiConverterFactory);
    // Each relay is scoped, so one user state relay and one account id relay exist per component.
    gdprUserStateRelay = DoubleCheck.provider(GdprDxModule_ProvideGdprUserStateRelayFactory.create(builder.gdprDxModule));
    gdprMeldelixAccountIdRelay = DoubleCheck.provider(GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory.create(builder.gdprDxModule));
    words2Application = DoubleCheck.provider(Words2AppDxModule_ProvidesWords2ApplicationFactory.create(builder.words2AppDxModule));
    // Unscoped: each get() asks the module for the app id derived from the application.
    meldelixWordsAppId = Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory.create(builder.words2AppDxModule, words2Application);
    // Scoped GDPR repository over its provider, both relays, the context, app id, Gson and logger.
    gdprRepository = DoubleCheck.provider(GdprRepository_Factory.create(gdprProvider, gdprUserStateRelay, gdprMeldelixAccountIdRelay, context, meldelixWordsAppId, gson, exceptionLogger));
    // Unscoped: each get() builds a new account-state interceptor over the GDPR config and
    // repository.
    accountStateInterceptorProvider = AccountStateInterceptor_Factory.create(gdprEosConfigProvider, gdprRepository, eventBus, context, exceptionLogger);
    // The single HTTP client for all game-server providers. It is scoped, and the auth,
    // account-state and encryption interceptor providers are passed in; every factory below that
    // needs a client receives this same provider.
    okHttpClientProvider = DoubleCheck.provider(NetworkDxModule_ProvideOkHttpClientFactory.create(builder.networkDxModule, wfApplication, authInterceptor, accountStateInterceptorProvider,
        WFServiceEncryptionInterceptor_Factory.create()));
    // gameType and baseUrl are unscoped module strings that accompany the HTTP client into every
    // game-server provider.
    gameType = Words2AppDxModule_ProvideGameTypeFactory.create(builder.words2AppDxModule);
    baseUrl = Words2AppDxModule_ProvideBaseUrlFactory.create(builder.words2AppDxModule);
    // Scoped converter for the game-server providers; it uses the unscoped serializer provider
    // cast to ISerializer.
    serviceConverterFactoryProvider = DoubleCheck.provider(WFServiceConverterFactory_Factory.create((Provider<ISerializer>) (Provider) serializerProvider,
        (Provider<GsonAdapterFactoryProvider>) (Provider) WFGsonAdapterFactoryProvider_Factory.create()));
    // The track provider and track repository are scoped, so tracking goes through one repository.
    trackProvider = DoubleCheck.provider(WFTrackProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    trackRepository = DoubleCheck.provider(ZTrackRepository_Factory.create(trackProvider));
    legacyZTrackEOSConfigProvider = DoubleCheck.provider(LegacyZTrackEOSConfig_Factory.create(eosManager, eventBus));
    // Takes rnHelperProvider, whose lambda reads appDxModule; that field is set later in this
    // constructor, so the helper can be requested only after construction.
    legacyZTrackManager = DoubleCheck.provider(LegacyZTrackManager_Factory.create(trackRepository, featureManager, eventBus, exceptionLogger, legacyZTrackEOSConfigProvider, rnHelperProvider));
    // Scoped: the database settings, stats, logger and config manager are read once, when local
    // storage is first requested.
    localStorageImpl = DoubleCheck.provider(LocalStorage_Factory.create(context, databaseHandler, databaseName, databaseVersion, databaseTrackerReportMode, debugMode, databaseStats, (Provider) exceptionLogger, (Provider) configManager));
    // The ILocalStorage binding is the module's wrapper over the scoped LocalStorage; most
    // storages below draw from this wrapper.
    localStorage = DoubleCheck.provider(Words2AppDxModule_ProvideLocalStorageFactory.create(builder.words2AppDxModule, localStorageImpl));
    // Unscoped: each get() asks the module for the user storage from the shared local storage.
    userDatabaseStorageProvider = Words2AppDxModule_ProvideUserDatabaseStorageFactory.create(builder.words2AppDxModule, localStorage);
    userProvider = DoubleCheck.provider(WFUserProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    // The scoped user repository receives the config manager and user provider through raw double
    // casts to their interface types.
    userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userDatabaseStorageProvider, (Provider<ConfigManager>) (Provider) configManager,
        (Provider<UserProvider>) (Provider) userProvider, exceptionLogger));
    // Scoped over the context; one server clock is shared across the graph.
    serverTimeProvider = DoubleCheck.provider(ServerTimeProvider_Factory.create(context));
    // Unlike the other game-server providers, the user data provider also receives the event bus,
    // logger, server time and Gson.
    userDataProvider = DoubleCheck.provider(WFUserDataProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider, eventBus, exceptionLogger, serverTimeProvider, gson));
    userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create((Provider) userDataProvider));
    userDataManagerProvider = DoubleCheck.provider(UserDataManager_Factory.create(userDataRepositoryProvider));
    groupProvider = DoubleCheck.provider(WFGroupProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    groupRepository = DoubleCheck.provider(GroupRepository_Factory.create((Provider<GroupProvider>) (Provider) groupProvider));
    authProvider = DoubleCheck.provider(WFAuthProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    authRepository = DoubleCheck.provider(AuthRepository_Factory.create((Provider<AuthProvider>) (Provider) authProvider));
    // Of the game-server providers, only the session provider also takes the config manager.
    sessionProvider = DoubleCheck.provider(WFSessionProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider, (Provider<ConfigManager>) (Provider) configManager));
    sessionRepository = DoubleCheck.provider(SessionRepository_Factory.create((Provider) sessionProvider));
    sessionManager = DoubleCheck.provider(SessionManager_Factory.create(sessionRepository));
    networkAccountRoute = Words2AppDxModule_ProvideNetworkAccountRouteFactory.create(builder.words2AppDxModule);
    // Unscoped network account provider on the dapi side; the contacts repository receives it as
    // well.
    networkAccountProvider = ZNetworkAccountProvider_Factory.create(dapiBaseUrl, networkAccountRoute, apiConverterFactory);
    networkAccountRepository = DoubleCheck.provider(NetworkAccountRepository_Factory.create((Provider) networkAccountProvider));
    networkAccountManager = DoubleCheck.provider(NetworkAccountManager_Factory.create(networkAccountRepository));
    // Takes the casting wwf3 application lambda and the scoped network account manager.
    blockUsersManager = DoubleCheck.provider(BlockUsersManager_Factory.create((Provider) wwf3ApplicationProvider, networkAccountManager));
    gameProvider = DoubleCheck.provider(WFGameProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    // Three unscoped storage bindings drawn from the shared local storage wrapper; the scoped game
    // and move repositories read them once.
    gameDatabaseStorage = GameModule_ProvideGameDatabaseStorageFactory.create(builder.gameModule, localStorage);
    partialMoveDatabaseStorage = GameModule_ProvidePartialMoveDatabaseStorageFactory.create(builder.gameModule, localStorage);
    moveDatabaseStorage = GameModule_ProvideMoveDatabaseStorageFactory.create(builder.gameModule, localStorage);
    gameRepository = DoubleCheck.provider(GameRepository_Factory.create(gameDatabaseStorage, partialMoveDatabaseStorage, moveDatabaseStorage));
    // The lapsed user manager is scoped over the config manager and the game repository.
    lapsedUserManager = DoubleCheck.provider(LapsedUserManager_Factory.create((Provider<ConfigManager>) (Provider) configManager, gameRepository));
    // Assigned here, after authInterceptor was created; that interceptor's lambda reads this field
    // at call time.
    authSessionManager = DoubleCheck.provider(AuthSessionManager_Factory.create());
    words2ZTrackHelper = DoubleCheck.provider(Words2ZTrackHelper_Factory.create(wwf3ApplicationProvider, (Provider) configManager, (Provider) legacyZTrackManager, authSessionManager, (Provider) exceptionLogger));
    zLiveSSO = DoubleCheck.provider(Words2AppDxModule_ProvideZLiveSSOFactory.create(builder.words2AppDxModule));
    // words2ZLMCManagerProvider is set in initialize(), so it is wrapped in a lambda that reads
    // the field only when the SSO manager asks for it.
    zLiveSSOManager = DoubleCheck.provider(ZLiveSSOManager_Factory.create(context, authRepository, (Provider) (Provider<Words2ZLMCManager>) () -> words2ZLMCManagerProvider.get(), zLiveSSO, (Provider) exceptionLogger));
    // Vibration takes the RN settings manager built at the top of the constructor.
    vibrationManager = DoubleCheck.provider(VibrationManager_Factory.create(baseApplication, (Provider) configManager, rNSettingsManagerProvider));
    audioManager = DoubleCheck.provider(DefaultAudioManager_Factory.create(baseApplication));
    // Unscoped: each get() builds a new user preferences factory over the context.
    userPreferencesFactory = Words2UserPreferencesFactory_Factory.create(context);
    friendsListOrderingEOSConfig = DoubleCheck.provider(FriendsListOrderingEOSConfig_Factory.create());
    // The user center draws together storage, repositories, session, configs and trackers. The
    // ZLMC manager is read through a lambda and the user taxonomy helper comes from a field
    // initializer, so both are in place when the center is first built.
    words2UserCenter = DoubleCheck.provider(Words2UserCenter_Factory.create(localStorage, userRepositoryProvider, userDataManagerProvider, groupRepository, authRepository, sessionManager, eventBus, (Provider) facebookManager, (Provider) featureManager, (Provider) configManager, exceptionLogger, blockUsersManager, eosManager, serverTimeProvider, words2Application, words2ZTrackHelper, zLiveSSOManager, (Provider) (Provider<Words2ZLMCManager>) () -> words2ZLMCManagerProvider.get(), userPreferencesFactory, (Provider) legacyZTrackManager, friendsListOrderingEOSConfig, gdprRepository, autoUserTaxonomyHelperProvider));
    pushNotifManager = DoubleCheck.provider(Words2AppDxModule_ProvidePushNotifManagerFactory.create(builder.words2AppDxModule));
    // gameSyncManager is assigned further down, so it is reached through a lambda read when the
    // sync service manager first asks for it.
    syncServiceManager = DoubleCheck.provider(SyncServiceManager_Factory.create((Provider) configManager, words2Application, () -> gameSyncManager.get()));
    chatProvider = DoubleCheck.provider(WFChatProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    // Uses localStorageImpl, the concrete LocalStorage, instead of the ILocalStorage wrapper.
    chatRepository = DoubleCheck.provider(ChatRepository_Factory.create((Provider<ChatProvider>) (Provider) chatProvider, localStorageImpl));
    // Receives the user center and feature manager through raw casts to their interface types.
    chatCenter = DoubleCheck.provider(ChatCenter_Factory.create(localStorage, chatRepository, exceptionLogger, (Provider<IUserCenter>) (Provider) words2UserCenter, eventBus,
        (Provider<IFeatureManager>) (Provider) featureManager, gameRepository, context));
    gameVersionManager = DoubleCheck.provider(GameVersionManager_Factory.create((Provider) wwf3ApplicationProvider, eventBus, (Provider) exceptionLogger));
    notificationManager = DoubleCheck.provider(NotificationManager_Factory.create((Provider<IFeatureManager>) (Provider) featureManager, context));
    words2ConnectivityManager = DoubleCheck.provider(Words2ConnectivityManager_Factory.create(context, eventBus));
    // Unscoped dapi buzz stats provider; the scoped repository asks it once, and the ZLMC remote
    // service receives it too.
    buzzStatsProvider = W2BuzzStatsProvider_Factory.create(dapiBaseUrl, apiConverterFactory);
    // Scoped SharedPreferences from the buzz stats module over the context; the unscoped storage
    // service below reads it.
    buzzStatsSharedPreferences = DoubleCheck.provider(BuzzStatsDxModule_ProvideSharedPreferencesFactory.create(builder.buzzStatsDxModule, context));
    buzzStatsStorageService = BuzzStatsStorageService_Factory.create(buzzStatsSharedPreferences);
    buzzStatsRepository = DoubleCheck.provider(BuzzStatsRepository_Factory.create((Provider<BuzzStatsProvider>) (Provider) buzzStatsProvider, buzzStatsStorageService));
    moveProvider = DoubleCheck.provider(WFMoveProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    // The move repository is built over the partial-move and move storages.
    moveRepository = DoubleCheck.provider(MoveRepository_Factory.create(partialMoveDatabaseStorage, moveDatabaseStorage));
    // GameCenter is scoped and takes thirteen providers, several through raw casts to their
    // interface types.
    gameCenter = DoubleCheck.provider(GameCenter_Factory.create(words2UserCenter, (Provider<IGameVersionManager>) (Provider) gameVersionManager, localStorage, exceptionLogger,
        (Provider<INotificationManager>) (Provider) notificationManager, (Provider<ConfigManager>) (Provider) configManager, words2Application,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, words2ConnectivityManager, words2ZTrackHelper, buzzStatsRepository, gameRepository, moveRepository));
    inventoryProvider = DoubleCheck.provider(WFInventoryProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    inventoryDatabaseStorage = DoubleCheck.provider(InventoryDxModule_ProvideInventoryDatabaseStorageFactory.create(builder.inventoryDxModule, localStorage));
    // Unscoped: each get() asks the inventory module for its SharedPreferences.
    // PendingInventoryStorage is unscoped as well, so the scoped repository reads both once.
    inventorySharedPreferences = InventoryDxModule_ProvideSharedPrefFactory.create(builder.inventoryDxModule);
    pendingInventoryStorage = PendingInventoryStorage_Factory.create(inventorySharedPreferences);
    // Scoped, so the inventory repository and anything else given this provider share one
    // persistence relay.
    inventoryPersistenceRelay = DoubleCheck.provider(InventoryDxModule_ProvidePersistenceRelayFactory.create(builder.inventoryDxModule));
    // Uses the scoped InventoryItemMapper from the field initializer.
    inventoryRepository = DoubleCheck.provider(InventoryRepository_Factory.create(inventoryProvider, inventoryDatabaseStorage, pendingInventoryStorage, (Provider) inventoryPersistenceRelay, autoInventoryItemMapperProvider, exceptionLogger));
    // Built once, with a new claimable item mapper factory.
    claimableRepository = DoubleCheck.provider(ClaimableRepository_Factory.create(ClaimableItemMapper_Factory.create()));
    // Unscoped framework Serializer: each get() builds a new one from the event bus, logger,
    // server time, feature manager and Gson.
    serializer = Serializer_Factory.create((Provider) eventBus, (Provider) exceptionLogger, serverTimeProvider, (Provider) featureManager, gson);
    // The graph's InventoryManager type is the wwf3 manager (the one AdsManager and the screens use); its logger is the app's wwf3 one.
    inventoryManager = DoubleCheck.provider(() -> new InventoryManager(inventoryRepository.get(), words2UserCenter.get(), serverTimeProvider.get(), (com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger) exceptionLogger.get(), claimableRepository.get(), currencyTaxonomyHelper.get(), serializer.get(), eventBus.get(), rnHelperProvider.get(), words2Application.get()));
    // The app's claimable manager is the words2 subclass; both types read this one instance.
    claimableManager = (Provider) DoubleCheck.provider(com.meldelix.words2.claimable.domain.ClaimableManager_Factory.create(autoWFInventoryProviderProvider, claimableRepository));
    // Aliases the same DoubleCheck, so reading either field returns the one claimable manager; the
    // raw cast lets the field of a different declared class hold it.
    w2ClaimableManager = (Provider) claimableManager;
    applicationName = DoubleCheck.provider(Words2AppDxModule_ProvideApplicationNameFactory.create(builder.words2AppDxModule));
    // Scoped module binding for the activity manager; the game and conversation notification
    // managers read it.
    activityManager = DoubleCheck.provider(Words2AppDxModule_ProvideActivityManagerFactory.create(builder.words2AppDxModule));
    richNotificationConfig = DoubleCheck.provider(RichNotificationConfig_Factory.create());
    // Unscoped image loader over the facebook manager, user agent and base URL.
    picassoImageLoader = PicassoImageLoader_Factory.create((Provider<FacebookManager>) (Provider) facebookManager, userAgent, baseUrl);
    imageLoaderManager = DoubleCheck.provider(ImageLoaderManager_Factory.create(context));
    // Unscoped taxonomy helper; the popup manager below receives it.
    popupTaxonomyHelper = PopupTaxonomyHelper_Factory.create((Provider<ZTrackManager>) (Provider) legacyZTrackManager, lapsedUserManager);
    // adsManagerProvider and activityLifecycleListener are assigned further down, so both are
    // reached through lambdas that read the fields at call time; autoForceUpdateManagerProvider is
    // the field-initializer binding.
    popupManager = DoubleCheck.provider(PopupManager_Factory.create(eventBus, eosManager, exceptionLogger, (Provider) configManager, words2Application, (Provider) words2UserCenter, popupTaxonomyHelper, (Provider<AdsManager>) () -> adsManagerProvider.get(), (Provider<ActivityLifecycleListener>) () -> activityLifecycleListener.get(), rnHelperProvider, autoForceUpdateManagerProvider));
    fastModeManager = DoubleCheck.provider(FastModeManager_Factory.create());
    appIconBadgeManager = DoubleCheck.provider(AppIconBadgeManager_Factory.create(context));
    brandedSoloPlayEOSConfig = DoubleCheck.provider(BrandedSoloPlayEOSConfig_Factory.create(eosManager));
    // Uses the one HTTP remote service from the field initializer.
    brandedSoloPlayManager = DoubleCheck.provider(BrandedSoloPlayManager_Factory.create(words2HttpRemoteService, brandedSoloPlayEOSConfig));
    // Unscoped: each get() asks the module for the SKU.
    gameSu = Words2AppDxModule_ProvideGameSuFactory.create(builder.words2AppDxModule);
    chatEOSConfig = DoubleCheck.provider(ChatEOSConfig_Factory.create(eosManager, gameSu));
    // Also takes the React Native EOS config built at the top of the constructor.
    blockChatManager = DoubleCheck.provider(BlockChatManager_Factory.create(words2UserCenter, gameCenter, localStorage, chatEOSConfig, gameRepository, moveRepository, reactNativeEOSConfigProvider));
    // activityLifecycleListener is read through a lambda because it is assigned later; every other
    // provider passed here is already set.
    gameNotificationManager = DoubleCheck.provider(GameNotificationManager_Factory.create(activityManager, words2Application, localStorageImpl, words2ZTrackHelper, words2UserCenter, exceptionLogger, richNotificationConfig, imageLoaderManager, appIconBadgeManager, (Provider) legacyZTrackManager, notificationManager, gameCenter, gameRepository, moveRepository, (Provider<ActivityLifecycleListener>) () -> activityLifecycleListener.get(), reactNativeEOSConfigProvider, rNSettingsManagerProvider));
    gameObservers = DoubleCheck.provider(GameObservers_Factory.create());
    // Also gets a new RNUtilityHelper factory built with a no-op members injector, which sets none
    // of the helper's fields.
    moveManagerProvider = DoubleCheck.provider(MoveManager_Factory.create(exceptionLogger, gameCenter, localStorage, gameRepository, inventoryManager, gameVersionManager, eventBus,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, words2Application, applicationName, moveRepository, gameObservers, rnHelperProvider,
        com.meldelix.words2.reactnative.RNUtilityHelper_Factory.create(MembersInjectors.noOp())));
    nudgeManager = DoubleCheck.provider(NudgeManager_Factory.create(gameRepository, words2Application));
    reconcileGamesEOSConfig = DoubleCheck.provider(ReconcileGamesEOSConfig_Factory.create(eosManager, eventBus));
    shortcutManager = DoubleCheck.provider(W2ShortcutManager_Factory.create());
    // w2GameListCacheProvider is set in initialize(), so it is reached through a lambda; every
    // other provider passed here is already assigned.
    gameSyncManager = DoubleCheck.provider(GameSyncManager_Factory.create(words2UserCenter, gameCenter, localStorage, words2Application, (Provider) legacyZTrackManager, inventoryManager, gameRepository, eventBus, featureManager, w2ClaimableManager, exceptionLogger, applicationName, (Provider) configManager, gameNotificationManager, moveManagerProvider, gameObservers, moveRepository, reconcileGamesEOSConfig, shortcutManager, autoW2CustomTilesRepositoryProvider, (Provider) () -> w2GameListCacheProvider.get(), rnHelperProvider));
    memoryLeakMonitor = DoubleCheck.provider(Words2AppDxModule_ProvideMemoryLeakWatcherFactory.create(builder.words2AppDxModule));
    // Both schedulers are unscoped: each get() asks the schedulers module again.
    subscribeScheduler = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(builder.schedulersDxModule);
    observerScheduler = SchedulersDxModule_ProvideObserverSchedulerFactory.create(builder.schedulersDxModule);
    // Unscoped use case; the scoped HelpshiftManager asks for it once.
    registerHelpshiftUseCase = RegisterHelpshiftUseCase_Factory.create(words2Application, (Provider) exceptionLogger, memoryLeakMonitor, pushNotifManager, subscribeScheduler, observerScheduler);
    helpshiftManager = DoubleCheck.provider(HelpshiftManager_Factory.create(words2Application, words2UserCenter, registerHelpshiftUseCase, exceptionLogger));
    fragmentManager = DoubleCheck.provider(FragmentManager_Factory.create());
    // Scoped client id; the conversation provider below takes it.
    clientId = DoubleCheck.provider(Words2AppDxModule_ProvideClientIdFactory.create(builder.words2AppDxModule));
    // Unscoped dapi conversation provider over the client id and the unscoped serializer.
    conversationProvider = ZConversationProvider_Factory.create(dapiBaseUrl, clientId, (Provider) serializerProvider);
    conversationRepository = DoubleCheck.provider(ConversationRepository_Factory.create(localStorage, conversationProvider, exceptionLogger));
    conversationCenter = DoubleCheck.provider(ConversationCenter_Factory.create(exceptionLogger, (Provider) featureManager, eventBus, (Provider) words2UserCenter, gameCenter, conversationRepository));
    // Unscoped debug mail listener over the context, base URL, config manager and user center.
    screenshotDebugMailListener = Screenshot2DebugMailListener_Factory.create(context, baseUrl, (Provider<ConfigManager>) (Provider) configManager, words2UserCenter);
    houseAdsManager = DoubleCheck.provider(Words2HouseAdsManager_Factory.create());
    screenshotSharingEOSConfig = DoubleCheck.provider(ScreenshotSharingEOSConfig_Factory.create(eventBus));
    // Unscoped: every get() builds a new TaxonomyUseCase, as buildTaxonomyUseCase() does. The many
    // taxonomy helpers share this provider, not an instance.
    taxonomyUseCaseProvider = TaxonomyUseCase_Factory.create(words2ZTrackHelper, (Provider) memoryLeakMonitor, subscribeScheduler, observerScheduler);
    screenshotSharingTaxonomyHelper = ScreenshotSharingTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, words2Application, gameCenter);
    dialogMvpManager = DoubleCheck.provider(DialogMvpManager_Factory.create());
    // Unscoped listener. It receives fresh two-button and confirmation dialog navigator factories
    // plus the shared popup and dialog managers.
    screenshotSharingListener = ScreenshotSharingListener_Factory.create(words2Application, words2UserCenter, houseAdsManager, screenshotSharingEOSConfig, TwoButtonDialogNavigatorFactory_Factory.create(),
        ConfirmationDialogNavigatorFactory_Factory.create(), screenshotSharingTaxonomyHelper, eventBus, dialogMvpManager, popupManager);
    // One SharedPreferences from the challenge module, shared by the permissions storage, the
    // badge repository and the challenge storage service.
    challengeSharedPreferences = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeSharedPreferencesFactory.create(builder.challengeDxModule));
    // Permissions storage, repository and timestamp use case are all unscoped, so each get() on
    // them builds new objects over the same preferences.
    permissionsStorage = PermissionsStorage_Factory.create(challengeSharedPreferences);
    permissionsRepository = PermissionsRepository_Factory.create(permissionsStorage);
    updatePermissionRequestedTimestampUseCase = UpdatePermissionRequestedTimestampUseCase_Factory.create(permissionsRepository, (Provider) memoryLeakMonitor, subscribeScheduler, observerScheduler);
    // Unscoped navigator factory over the taxonomy and timestamp use cases and the event bus.
    requestPermissionNavigatorFactory = RequestPermissionNavigatorFactory_Factory.create(taxonomyUseCaseProvider, updatePermissionRequestedTimestampUseCase, eventBus);
    // Scoped screenshot manager; it reads its two listeners and the permission navigator factory
    // once.
    screenshotManager = DoubleCheck.provider(ScreenshotManager_Factory.create(context, (Provider) featureManager, screenshotDebugMailListener, screenshotSharingListener, screenshotSharingEOSConfig, requestPermissionNavigatorFactory, words2Application, exceptionLogger));
    // Scoped economy provider; unlike most game-server providers it also takes Gson.
    economyProvider = DoubleCheck.provider(WFEconomyProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, gson, serviceConverterFactoryProvider));
    economySharedPreferences = DoubleCheck.provider(EconomyDxModule_ProvideSharedPreferencsFactory.create(builder.economyDxModule));
    economyStorage = EconomyStorage_Factory.create(economySharedPreferences);
    // Unscoped package mapper over a product mapper factory.
    packageMapper = PackageMapper_Factory.create(ProductMapper_Factory.create());
    // economyGooglePlayManager depends on this repository and is assigned further down, so the
    // repository receives a provider of a Lazy. The lambda reads the field when called, and
    // DoubleCheck.lazy defers building the manager until the Lazy's get(); calling the lambda
    // before the field is assigned would pass null to DoubleCheck.lazy.
    economyRepository = DoubleCheck.provider(EconomyRepository_Factory.create(economyProvider, economyStorage, packageMapper,
        () -> DoubleCheck.lazy(economyGooglePlayManager), gson));
    dependencySharedPreferences = DoubleCheck.provider(DependencyDxModule_ProvideDependencySharedPreferencesFactory.create(builder.dependencyDxModule));
    dependencyStorageService = DoubleCheck.provider(DependencyStorageService_Factory.create(dependencySharedPreferences));
    // Reaches the HTTP remote service through a raw cast of the field-initializer provider.
    userStatsManager = DoubleCheck.provider(UserStatsManager_Factory.create(context, words2UserCenter, (Provider) exceptionLogger, (Provider) words2HttpRemoteService));
    dependencyRepository = DoubleCheck.provider(DependencyRepository_Factory.create(dependencyStorageService, (Provider) eventBus, userStatsManager));
    // A DelegateFactory stands in for a provider that is part of a dependency cycle until the real one is built.
    this.dependencyManager = new DelegateFactory<>();
    // Receives the DelegateFactory placeholder, since the real dependency manager is built from
    // the config that this factory feeds.
    movesSinceTaskPreconditionFactory = MovesSinceTaskPreconditionFactory_Factory.create(this.dependencyManager, dependencyRepository);
    totalMovesPreconditionFactory = TotalMovesPreconditionFactory_Factory.create(dependencyRepository);
    // Scoped over two unscoped precondition factories.
    dependencyPreconditionFactory = DoubleCheck.provider(DependencyPreconditionFactory_Factory.create(movesSinceTaskPreconditionFactory, totalMovesPreconditionFactory));
    // The graph's DependencyEOSConfig and DependencyManager types are the domain classes (the ones the app's callers use).
    dependencyEOSConfig = DoubleCheck.provider(() -> new DependencyEOSConfig(eosManager.get(), dependencyPreconditionFactory.get()));
    // The local variable keeps the placeholder while the next statement overwrites the field. It
    // shadows the field for the rest of the constructor, so later unqualified uses of
    // dependencyManager refer to this placeholder.
    DelegateFactory<DependencyManager> dependencyManager = (DelegateFactory) this.dependencyManager;
    // The real manager is built over the repository, the config and the event bus. The config
    // leads through the precondition factory to the moves-since-task factory and back to the
    // placeholder, which is the cycle.
    this.dependencyManager = DoubleCheck.provider(() -> new DependencyManager(dependencyRepository.get(), dependencyEOSConfig.get(), eventBus.get()));
    // Closes the cycle: the placeholder held by the moves-since-task factory now forwards to the
    // scoped manager. A get() on the placeholder before this would throw IllegalStateException.
    dependencyManager.setDelegatedProvider(this.dependencyManager);
    economyGooglePlayProvider = DoubleCheck.provider(WFEconomyGooglePlayProvider_Factory.create(words2Application));
    economyGooglePlayPurchaseProvider = DoubleCheck.provider(WFEconomyGooglePlayPurchaseProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, gson, serviceConverterFactoryProvider));
    // Scoped purchase repository over the purchase and store providers.
    economyGooglePlayRepository = DoubleCheck.provider(EconomyGooglePlayRepository_Factory.create(economyGooglePlayProvider, economyGooglePlayPurchaseProvider));
    // The application's own tracker (the Words3 graph injects it), so both graphs share one instance.
    installTracker = () -> wwf3ApplicationProvider.get().getInstallTracker();
    // Built over the purchase repository, the economy repository and the install tracker lambda;
    // the economy repository's lazy link back resolves to this binding.
    economyGooglePlayManager = DoubleCheck.provider(EconomyGooglePlayManager_Factory.create(economyGooglePlayRepository, economyRepository, words2UserCenter,
        (Provider<FacebookManager>) (Provider) facebookManager, eventBus, exceptionLogger, installTracker, inventoryManager));
    // Unscoped tablet flag from the module, read by several configs and managers.
    isTablet = Words2AppDxModule_IsTabletFactory.create(builder.words2AppDxModule);
    economyEOSConfig = DoubleCheck.provider(EconomyEOSConfig_Factory.create(eosManager, eventBus, economyRepository, economyGooglePlayManager, (Provider) gameVersionManager, exceptionLogger, gameSu, isTablet));
    bundleEOSConfig = DoubleCheck.provider(BundleEOSConfig_Factory.create(eosManager, exceptionLogger, eventBus));
    // zADEAdManagerProvider is set in initialize(), so it is reached through a lambda read at
    // first use.
    adsManagerProvider = DoubleCheck.provider(AdsManager_Factory.create(inventoryManager, eventBus, words2Application, words2UserCenter, (Provider<ZADEAdManager>) () -> zADEAdManagerProvider.get(), words2ZTrackHelper));
    bundleManager = DoubleCheck.provider(BundleManager_Factory.create(inventoryManager, eventBus, economyRepository, bundleEOSConfig, economyEOSConfig, adsManagerProvider));
    userPreferencesProvider = DoubleCheck.provider(Words2AppDxModule_ProvideWords2UserPreferencesFactory.create(builder.words2AppDxModule));
    // Scoped protocol from its module over a W2DependencyProtocol factory.
    dependencyProtocol = DoubleCheck.provider(W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory.create(builder.w2DependencyProtocolDxModule,
        W2DependencyProtocol_Factory.create()));
    // The unqualified dependencyManager here is the local placeholder, which forwards to the
    // scoped manager now that its delegate is set.
    economyManager = DoubleCheck.provider(EconomyManager_Factory.create(economyRepository, economyEOSConfig, inventoryManager, bundleManager, userPreferencesProvider, economyGooglePlayManager, words2UserCenter, eventBus, exceptionLogger, dependencyManager, dependencyProtocol, w2ClaimableManager, autoW2CustomTilesRepositoryProvider));
    reactUXEOSConfig = DoubleCheck.provider(W2ReactUXEOSConfig_Factory.create(eventBus, eosManager, lapsedUserManager, (Provider<ConfigManager>) (Provider) configManager));
    // Scoped find-more-games dialog factory from its module.
    findMoreGamesFactory = DoubleCheck.provider(W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory.create(builder.w2FindMoreGamesDialogFactoryDxModule));
    reactFriendsEOSConfig = DoubleCheck.provider(ReactFriendsEOSConfig_Factory.create(eosManager, eventBus));
    // Unscoped helper; the react friends manager receives it.
    findMoreGamesTaxonomyHelper = FindMoreGamesTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    reactFriendsManager = DoubleCheck.provider(ReactFriendsManager_Factory.create(lapsedUserManager, reactUXEOSConfig, findMoreGamesFactory, popupManager, eosManager, (Provider) eventBus,
        words2Application, words2UserCenter, findMoreGamesTaxonomyHelper));
    // The config provider's members injector is a no-op, so no fields are set on it after
    // construction.
    configProvider = DoubleCheck.provider(WFConfigProvider_Factory.create(MembersInjectors.noOp(), okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider, gson));
    configRepository = DoubleCheck.provider(ConfigRepository_Factory.create((Provider<ConfigProvider>) (Provider) configProvider));
    utilityCenter = DoubleCheck.provider(UtilityCenter_Factory.create((Provider<ConfigManager>) (Provider) configManager, configRepository, context));
    challengeProvider = DoubleCheck.provider(WFChallengeProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    challengeGson = DoubleCheck.provider(ChallengeDxModule_ProvideGsonFactory.create(builder.challengeDxModule));
    badgeProvider = DoubleCheck.provider(WFBadgeProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    badgeGson = DoubleCheck.provider(BadgeDxModule_ProvideGsonFactory.create(builder.badgeDxModule));
    // Three badge storages, each scoped and drawn from the local storage wrapper.
    badgeDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeDatabaseStorageFactory.create(builder.badgeDxModule, localStorage));
    badgeUserDataDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory.create(builder.badgeDxModule, localStorage));
    badgeMetaDataDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory.create(builder.badgeDxModule, localStorage));
    badgeMapper = DoubleCheck.provider(BadgeMapper_Factory.create());
    badgeMetaDataMapper = DoubleCheck.provider(BadgeMetaDataMapper_Factory.create());
    badgeUserDataMapper = DoubleCheck.provider(BadgeUserDataMapper_Factory.create());
    badgeCache = DoubleCheck.provider(BadgeCache_Factory.create());
    badgeUserDataCache = DoubleCheck.provider(BadgeUserDataCache_Factory.create());
    badgeMetaDataCache = DoubleCheck.provider(BadgeMetaDataCache_Factory.create());
    // One badge repository over the badge provider, Gson, server time, the challenge
    // SharedPreferences, three storages, three mappers and three caches.
    badgeRepository = DoubleCheck.provider(BadgeRepository_Factory.create(badgeProvider, eventBus, badgeGson, serverTimeProvider, challengeSharedPreferences, badgeDatabaseStorage, badgeUserDataDatabaseStorage, badgeMetaDataDatabaseStorage, badgeMapper, badgeCache, badgeUserDataCache, badgeMetaDataCache));
    // Needs the badge repository, so it is assigned after it.
    challengeSerializer = DoubleCheck.provider(ChallengeSerializer_Factory.create(challengeGson, (Provider) exceptionLogger, badgeRepository));
    // Each challenge storage is taken once, at first request, from the local storage wrapper's
    // accessor.
    challengeDatabaseStorage = DoubleCheck.provider(() -> localStorage.get().getChallengeStorage());
    challengeGoalDatabaseStorage = DoubleCheck.provider(() -> localStorage.get().getChallengeGoalStorage());
    challengeRewardDatabaseStorage = DoubleCheck.provider(() -> localStorage.get().getChallengeRewardStorage());
    challengeIntervalRewardDatabaseStorage = DoubleCheck.provider(() -> localStorage.get().getChallengeIntervalRewardStorage());
    challengeStorageService = DoubleCheck.provider(ChallengeStorageService_Factory.create(challengeSharedPreferences, challengeDatabaseStorage, challengeGoalDatabaseStorage,
        challengeRewardDatabaseStorage, challengeIntervalRewardDatabaseStorage));
    appSku = DoubleCheck.provider(Words2AppDxModule_ProvideAppSkuFactory.create(builder.words2AppDxModule));
    // Combines the game name and app SKU into one client string, computed once.
    clientString = DoubleCheck.provider(Words2AppDxModule_ProvideClientStringFactory.create(builder.words2AppDxModule, gameName, appSku));
    versionCode = DoubleCheck.provider(Words2AppDxModule_ProvideVersionCodeFactory.create(builder.words2AppDxModule));
    supportedChallengeTypes = ChallengeDxModule_ProvideSupportedChallengeTypesFactory.create(builder.challengeDxModule);
    supportedFutureChallengeTypes = ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory.create(builder.challengeDxModule);
    // The PersonalChallengeEOSConfig is created inline and held by no field, so only this
    // repository reaches it; the recently-expired type list is an unscoped module binding.
    challengeRepository = DoubleCheck.provider(ChallengeRepository_Factory.create((Provider) challengeProvider, challengeSerializer,
        challengeStorageService, clientString, versionCode, eventBus, badgeRepository, serverTimeProvider, exceptionLogger,
        DoubleCheck.provider(com.meldelix.wwf3.challenge.domain.PersonalChallengeEOSConfig_Factory.create(eosManager, eventBus, (Provider) exceptionLogger)),
        supportedChallengeTypes, supportedFutureChallengeTypes,
        com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideSupportedRecentlyExpiredChallengeTypesFactory.create(builder.challengeDxModule)));
    // Zoom host and port are unscoped module values.
    zoomHostName = ZoomDxModule_ProvideZoomHostNameFactory.create(builder.zoomDxModule);
    zoomPortNumber = ZoomDxModule_ProvideZoomPortNumberFactory.create(builder.zoomDxModule);
    // Unscoped session factory: each get() builds a new one.
    zoomClientSessionFactory = ZoomClientSessionFactory_Factory.create((Provider) exceptionLogger);
    zoomRelay = DoubleCheck.provider(ZoomDxModule_ProvideZoomRelayFactory.create(builder.zoomDxModule));
    // Assigned here; earlier bindings that need it, such as the popup manager, the game
    // notification manager and the force update manager, read the field through lambdas.
    activityLifecycleListener = DoubleCheck.provider(ActivityLifecycleListener_Factory.create(words2Application, exceptionLogger));
    words2ZoomController = DoubleCheck.provider(Words2ZoomController_Factory.create(zoomClientSessionFactory, zoomRelay));
    // Scoped over the challenge repository, the zoom controller, the economy config, the inventory
    // manager and the user center.
    challengeManager = DoubleCheck.provider(ChallengeManager_Factory.create(challengeRepository, eventBus, words2ZTrackHelper, words2ZoomController,
        (Provider<IFeatureManager>) (Provider) featureManager, economyEOSConfig, inventoryManager, words2UserCenter, serverTimeProvider));
    statsProvider = DoubleCheck.provider(WFStatsProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    rivalryStatsCache = DoubleCheck.provider(WFRivalryStatsCache_Factory.create());
    rivalryStatsSharedPreferences = DoubleCheck.provider(RivalryStatsDxModule_ProvideSharedPreferencesFactory.create(builder.rivalryStatsDxModule, context));
    rivalryStatsStorage = DoubleCheck.provider(WFRivalryStatsStorage_Factory.create(rivalryStatsSharedPreferences));
    // Scoped stats repository over the stats provider, a scoped cache and scoped storage.
    statsRepository = DoubleCheck.provider(StatsRepository_Factory.create((Provider<StatsProvider>) (Provider) statsProvider, rivalryStatsCache, rivalryStatsStorage, exceptionLogger));
    statsManager = DoubleCheck.provider(StatsManager_Factory.create(statsRepository));
    xPromoProvider = DoubleCheck.provider(WFXPromoProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    // Unscoped storage service over the application and logger.
    xPromoStorageService = XPromoStorageService_Factory.create(wfApplication, exceptionLogger);
    xPromoRepository = DoubleCheck.provider(XPromoRepository_Factory.create((Provider) xPromoProvider, xPromoStorageService, (Provider<IUserCenter>) (Provider) words2UserCenter, exceptionLogger));
    // Unscoped, so each get() builds a new config; the scoped XPromoManager reads it once.
    xPromoEOSConfig = XPromoEOSConfig_Factory.create(words2Application, eventBus);
    shouldShowAds = Words2AppDxModule_ShouldShowAdsFactory.create(builder.words2AppDxModule);
    xPromoManager = DoubleCheck.provider(XPromoManager_Factory.create(words2Application, xPromoRepository, words2ZTrackHelper, eventBus, popupManager, xPromoEOSConfig, exceptionLogger, shouldShowAds));
    noTurnUXEOSConfig = DoubleCheck.provider(NoTurnUXEOSConfig_Factory.create(eosManager, eventBus));
    // Scoped over the remote service, popups, the xpromo, connectivity and react friends managers,
    // and Gson.
    noTurnUXManager = DoubleCheck.provider(NoTurnUXManager_Factory.create(words2HttpRemoteService, words2Application, (Provider) eventBus, popupManager, eosManager, xPromoManager, words2ConnectivityManager, findMoreGamesFactory,
        words2UserCenter, gameCenter, lapsedUserManager, reactFriendsManager, gson));
    discoverEOSConfig = DoubleCheck.provider(DiscoverEOSConfig_Factory.create(eosManager, eventBus, words2Application, isTablet));
    migrationEOSConfig = DoubleCheck.provider(MigrationEOSConfig_Factory.create(eosManager, eventBus, words2Application));
    // Placeholder for the migration manager, which needs the install-SKU navigator factory that in
    // turn needs the manager.
    this.migrationManager = new DelegateFactory<>();
    uiStringFactory = DoubleCheck.provider(UIStringFactory_Factory.create());
    // The lambda reads this.migrationManager at call time, so once the field is reassigned below
    // it reaches the scoped manager directly rather than the placeholder.
    installNewSkuDialogNavigatorFactoryProvider = InstallNewSkuDialogNavigatorFactory_Factory.create((Provider) (Provider<Object>) () -> this.migrationManager.get(), (Provider) legacyZTrackManager,
        GooglePlayStoreAppSkuNavigatorFactory_Factory.create(), (Provider) configManager);
    // The local copy keeps the placeholder so its delegate can be set after the field is
    // overwritten.
    DelegateFactory<MigrationManager> migrationManager = (DelegateFactory) this.migrationManager;
    this.migrationManager = DoubleCheck.provider(MigrationManager_Factory.create((Provider<ZTrackManager>) (Provider) legacyZTrackManager, eosManager, popupManager, words2Application, appSku,
        installNewSkuDialogNavigatorFactoryProvider, words2ConnectivityManager, (Provider) configManager));
    // Closes the cycle; any holder of the placeholder now forwards to the scoped manager.
    migrationManager.setDelegatedProvider(this.migrationManager);
    // Sets both module fields to the builder's module. The rnHelper lambda, provideIsTablet() and
    // the isSmallTablet reads all go through these fields, so none of them can run before this
    // assignment.
    appDxModule = words2AppDxModule = builder.words2AppDxModule;
    chatV2EOSConfig = DoubleCheck.provider(ChatV2EOSConfig_Factory.create(eosManager));
    suggestedWordsProvider = DoubleCheck.provider(WFSuggestedWordsProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    suggestedWordsRepository = DoubleCheck.provider(SuggestedWordsRepository_Factory.create((Provider<SuggestedWordsProvider>) (Provider) suggestedWordsProvider));
    suggestedWordsManager = DoubleCheck.provider(SuggestedWordsManager_Factory.create(suggestedWordsRepository));
    captchaConfig = DoubleCheck.provider(CaptchaConfig_Factory.create(eosManager));
    captchaTaxonomyHelper = CaptchaTaxonomyHelper_Factory.create(words2ZTrackHelper);
    // Assigned only here. The static create helpers and buildTaxonomyUseCase read this field, so
    // they work only after construction.
    schedulersDxModule = builder.schedulersDxModule;
    // Scoped Branch from the module, shared by the referrals and Branch managers.
    branch = DoubleCheck.provider(Words2AppDxModule_ProvideBranchFactory.create(builder.words2AppDxModule));
    smsInviteEOSConfig = DoubleCheck.provider(SmsInviteEOSConfig_Factory.create(eosManager, eventBus));
    // Reuses the unscoped network account provider for contacts.
    contactsRepository = DoubleCheck.provider(W2ContactsRepository_Factory.create(networkAccountProvider));
    contactsEOSConfig = DoubleCheck.provider(W2ContactsEOSConfig_Factory.create(eosManager, eventBus));
    contactsManager = DoubleCheck.provider(W2ContactsManager_Factory.create(contactsRepository, (Provider<FacebookManager>) (Provider) facebookManager, contactsEOSConfig));
    smsInviteManager = DoubleCheck.provider(SmsInviteManager_Factory.create(eventBus, words2UserCenter, isTablet, context, words2ZTrackHelper));
    getCurrencySourceUseCase = GetCurrencySourceUseCase_Factory.create(economyRepository, memoryLeakMonitor, subscribeScheduler);
    // ReferralsEOSConfig takes the unscoped currency-source use case provider.
    referralsEOSConfig = DoubleCheck.provider(ReferralsEOSConfig_Factory.create(eosManager, (Provider) exceptionLogger, getCurrencySourceUseCase));
    getInventoryChangedNotificationUseCase = GetInventoryChangedNotificationUseCase_Factory.create((Provider) memoryLeakMonitor, subscribeScheduler, observerScheduler, inventoryRepository);
    // The referrals manager takes the framework's InventoryManager (over the same inventory repository), not the wwf3 one.
    wfInventoryManager = DoubleCheck.provider(InventoryManager_Factory.create(inventoryRepository, (Provider) words2UserCenter, (Provider) exceptionLogger, (Provider) autoWFInventoryProviderProvider, claimableRepository, serializer, (Provider) eventBus));
    // Takes the framework inventory manager, the claimable manager cast to a raw type, and the
    // shared Branch instance.
    referralsManager = DoubleCheck.provider(W2ReferralsManager_Factory.create(wfInventoryManager, smsInviteManager, words2UserCenter, words2Application, (Provider) eventBus, (Provider) w2ClaimableManager, referralsEOSConfig, userAgent, (Provider) exceptionLogger, branch,
        notificationManager, gameCenter, words2ZTrackHelper, getInventoryChangedNotificationUseCase, lapsedUserManager));
    branchManagerProvider = DoubleCheck.provider(W2BranchManager_Factory.create(branch, words2UserCenter, words2Application, eventBus, userAgent));
    editProfileNavigatorFactoryProvider = EditProfileNavigatorFactory_Factory.create(words2UserCenter, exceptionLogger);
    offlineDialogNavigatorFactory = OfflineDialogNavigatorFactory_Factory.create(Words2UXActivityNavigatorFactory_Factory.create());
    // Unscoped store navigator over the economy manager, the connectivity manager and the offline
    // dialog factory.
    storeNavigatorFactoryProvider = StoreNavigatorFactory_Factory.create(economyManager, (Provider) eventBus, words2ConnectivityManager, offlineDialogNavigatorFactory);
    commsChannelEOSConfig = DoubleCheck.provider(CommsChannelEOSConfig_Factory.create(eosManager));
    commsChannelManager = DoubleCheck.provider(CommsChannelManager_Factory.create(words2UserCenter, eventBus, exceptionLogger, words2Application, serverTimeProvider, isTablet,
        (Provider<ConfigManager>) (Provider) configManager, commsChannelEOSConfig));
    // Placeholder for the deep link manager; the comms channel navigator factory is created before
    // it.
    this.deepLinkManager = new DelegateFactory<>();
    commsChannelNavigatorFactoryProvider = CommsChannelNavigatorFactory_Factory.create(words2ZTrackHelper, this.deepLinkManager, Words2UXActivityNavigatorFactory_Factory.create());
    matchOfTheDayEOSConfig = DoubleCheck.provider(MatchOfTheDayEOSConfig_Factory.create(words2Application, economyEOSConfig, inventoryManager, eosManager, exceptionLogger, eventBus));
    fabEOSConfig = DoubleCheck.provider(FABEOSConfig_Factory.create(eventBus));
    // Reuses the field-initializer profile provider instead of creating another.
    profileProvider = words2ProfileProvider;
    zlmcHttpRemoteService = DoubleCheck.provider(Words2ZLMCHttpRemoteService_Factory.create((Provider) buzzStatsProvider, (Provider) profileProvider));
    featuredUserManagerProvider = DoubleCheck.provider(FeaturedUserManager_Factory.create(matchOfTheDayEOSConfig, eventBus));
    // The navigator factory is assigned further down, so it is read only when the manager is built.
    discoverManager = DoubleCheck.provider(DiscoverManager_Factory.create(words2Application, eventBus, words2UserCenter, serverTimeProvider, groupRepository, blockUsersManager, words2ZTrackHelper,
        zlmcHttpRemoteService, gameCenter, exceptionLogger, featuredUserManagerProvider, discoverEOSConfig, gameRepository,
        () -> createGameAgainstUserNavigatorFactoryProvider.get()));
    discoverProfileNavigatorFactoryProvider = DiscoverProfileSingleCardNavigatorFactory_Factory.create(discoverManager);
    // Unscoped: each get() builds a new GameNavigatorFactory over the GameCenter provider. The
    // create-game factories below take it.
    gameNavigatorFactory = GameNavigatorFactory_Factory.create(gameCenter);
    lapserInviteEOSConfig = DoubleCheck.provider(W2LapserInviteEOSConfig_Factory.create(eosManager, eventBus));
    lapserInviteManager = DoubleCheck.provider(W2LapserInviteManager_Factory.create(words2Application, words2UserCenter, (Provider) eventBus, words2ZTrackHelper, eosManager, (Provider) facebookManager));
    reactUXTaxonomyHelper = DoubleCheck.provider(W2ReactUXTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    matchOfTheDayTaxonomyHelper = DoubleCheck.provider(MatchOfTheDayTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    soloModeManager = DoubleCheck.provider(SoloModeManager_Factory.create(exceptionLogger, gameRepository, words2Application, words2UserCenter, gameNotificationManager,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, moveRepository));
    gameAlarmManager = DoubleCheck.provider(GameAlarmManager_Factory.create(words2Application, gameObservers, syncServiceManager, gameRepository, soloModeManager, moveRepository));
    smartMatchManager = DoubleCheck.provider(SmartMatchManager_Factory.create(eventBus));
    gameCreateManager = DoubleCheck.provider(GameCreateManager_Factory.create(gameRepository, userRepositoryProvider, words2Application, words2UserCenter, gameCenter,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, exceptionLogger, eventBus, gameObservers, gameAlarmManager, rnHelperProvider));
    // Unscoped: each get() builds a new navigator factory. The discover manager above reaches it
    // through a lambda because it is assigned only here.
    createGameAgainstUserNavigatorFactoryProvider = CreateGameAgainstUserNavigatorFactory_Factory.create(gameNavigatorFactory,
        createGameErrorDialogNavigatorFactoryProvider, matchOfTheDayTaxonomyHelper, gameCreateManager);
    settingsNavigatorFactory = SettingsNavigatorFactory_Factory.create();
    // Unscoped storage over the application. The scoped repository reads it once, but
    // inject(RNSettingsManager) gets a new storage on each call.
    matchOfTheDayStorage = MatchOfTheDayStorage_Factory.create(words2Application);
    matchOfTheDayRepository = DoubleCheck.provider(MatchOfTheDayRepository_Factory.create(words2Application, matchOfTheDayStorage));
    matchOfTheDayManager = DoubleCheck.provider(MatchOfTheDayManager_Factory.create(words2Application, featuredUserManagerProvider, eventBus, matchOfTheDayEOSConfig, matchOfTheDayTaxonomyHelper, gameCenter, matchOfTheDayRepository));
    theirProfileNavigatorFactory = TheirProfileNavigatorFactory_Factory.create();
    // Unscoped navigator factory over the match of the day bindings, the create-game factory and
    // the user stats manager.
    matchOfTheDayCardNavigatorFactoryProvider = MatchOfTheDayCardNavigatorFactory_Factory.create(words2Application, (Provider) eventBus, matchOfTheDayEOSConfig, matchOfTheDayManager, matchOfTheDayTaxonomyHelper,
        createGameAgainstUserNavigatorFactoryProvider, theirProfileNavigatorFactory, userStatsManager);
    createGameAgainstUserDialogNavigatorFactoryProvider = CreateGameAgainstUserDialogNavigatorFactory_Factory.create(createGameAgainstUserNavigatorFactoryProvider, words2UserCenter, gameCenter);
    // Unscoped random-game navigator factory over the game create and smart match managers.
    createRandomGameNavigatorFactoryProvider = CreateRandomGameNavigatorFactory_Factory.create(eventBus, words2ZTrackHelper, gameNavigatorFactory, isTablet, gameCreateManager, smartMatchManager);
    eventChallengeWebViewNavigatorFactory = EventChallengeWebViewNavigatorFactory_Factory.create(gameName, appSku, versionCode, (Provider<FacebookManager>) (Provider) facebookManager,
        zLiveSSO, baseUrl);
    eventChallengeConfig = DoubleCheck.provider(EventChallengeConfig_Factory.create(words2Application, eosManager));
    eventRewardDialogFactory = EventRewardDialogFactory_Factory.create((Provider) (javax.inject.Provider<Object>) () -> words2Application, (Provider) (javax.inject.Provider<Object>) () -> words2UserCenter, (Provider) (javax.inject.Provider<Object>) () -> (Provider) exceptionLogger);
    eventRewardDialogNavigatorFactory = EventRewardDialogNavigatorFactory_Factory.create((Provider) (javax.inject.Provider<Object>) () -> eventRewardDialogFactory);
    eventChallengeTaxonomyHelper = EventChallengeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // Scoped over the challenge, economy, zoom and popup bindings. Its members injector is a
    // no-op, and oldEconomyManager is the shared legacy economy manager.
    eventChallengeManager = DoubleCheck.provider(BasicEventChallengeManager_Factory.create(MembersInjectors.noOp(), words2Application, challengeRepository, words2ZoomController, economyManager, oldEconomyManager,
        eventChallengeConfig, imageLoaderManager, (Provider) exceptionLogger, eventChallengeWebViewNavigatorFactory, eventRewardDialogNavigatorFactory, challengeManager, (Provider) eventBus,
        eventChallengeTaxonomyHelper, popupManager, words2UserCenter, serverTimeProvider));
    weeklyChallengeEOSConfig = DoubleCheck.provider(WeeklyChallengeEOSConfig_Factory.create(eosManager, eventBus));
    badgeEOSConfig = DoubleCheck.provider(W2BadgeEOSConfig_Factory.create(words2Application, eosManager, eventBus, weeklyChallengeEOSConfig, isTablet));
    gameListSectionPositionManager = DoubleCheck.provider(GameListSectionPositionManager_Factory.create(eventBus));
    // Local copy of the placeholder before the field takes the real provider.
    DelegateFactory<W2DeepLinkManager> deepLinkManager = (DelegateFactory) this.deepLinkManager;
    this.deepLinkManager = DoubleCheck.provider(W2DeepLinkManager_Factory.create(branchManagerProvider, exceptionLogger, words2Application, words2UserCenter, eosManager, eventBus, words2ZTrackHelper, autoWords2UXActivityNavigatorFactoryProvider, featuredUserManagerProvider, gameNavigatorFactory, matchOfTheDayManager, economyEOSConfig, gameCenter, rnHelperProvider));
    // Closes the cycle: the comms channel navigator factory's placeholder now forwards to the
    // scoped deep link manager.
    deepLinkManager.setDelegatedProvider(this.deepLinkManager);
    // Placeholder for the weekly challenge manager, which initialize() builds and connects.
    weeklyChallengeDialogDependency = new DelegateFactory<>();
    weeklyChallengeDialogNavigatorFactory = WeeklyChallengeDialogNavigatorFactory_Factory.create(weeklyChallengeDialogDependency);
    // The last step: initialize() reads many fields assigned above, so this call stays at the end.
    initialize(builder);
  }

  public static DaggerWords2DxComponent$Builder builder() {
    // Each call returns a new builder, constructed with a zero byte.
    return new DaggerWords2DxComponent$Builder((byte) 0);
  }

  /**
   * Builds a new use case on each call. The tracker helper and leak monitor are shared scoped
   * instances; both schedulers are asked from the module and null-checked, which throws
   * NullPointerException with the given message if either is null.
   */
  private TaxonomyUseCase buildTaxonomyUseCase() {
    return new TaxonomyUseCase(words2ZTrackHelper.get(), memoryLeakMonitor.get(),
        Preconditions.checkNotNull(schedulersDxModule.provideSubscribeScheduler(),
        "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(schedulersDxModule.provideObserverScheduler(),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  private PermissionsRepository buildPermissionsRepository() {
    // New repository over new storage on each call; only the SharedPreferences from the scoped
    // challenge binding is shared.
    return PermissionsRepository_Factory.newPermissionsRepository(PermissionsStorage_Factory.newPermissionsStorage(challengeSharedPreferences.get()));
  }

  private Provider<WFLeaderboardProvider> wFLeaderboardProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<W2DictionaryProvider> w2DictionaryProvider;

  private Provider<SocialUtil.SNID> gWFSnidProvider;

  private Provider<WFLogProvider> wFLogProvider;

  private Provider<WFPerformanceMetricsManager> provideWFPerformanceMetricManagerProvider;

  private Provider<W2SpacerPresenterFactory> provideSpacerFactoryProvider;

  private Provider<ProfilesController> provideProfilesControllerProvider;

  private Provider<ZADEAdEOSConfig> zADEAdEOSConfigProvider;

  private Provider<ZADEAdManager> zADEAdManagerProvider;

  private Provider<Integer> provideMeldelixAppIdProvider;

  private Provider<Context> getActivityContextProvider;

  private Provider<DefaultConfigManager> configManagerProvider;

  private Provider<DefaultFacebookManager> facebookManagerProvider;

  private Provider<String> logBaseUrlProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Words2Application> getAppProvider;

  private Provider<String> meldelixAppIdProvider;

  private Provider<String> dapiBaseUrlProvider;

  private Provider<WFServiceConverterFactory> provideWFServiceConverterProvider;

  private Provider<Words2UserCenter> userCenterProvider;

  private Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private Provider<String> appTagProvider;

  private Provider<Boolean> gameListFlagProvider;

  private Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private Provider<EconomyManager> economyManagerProvider;

  private Provider<BadgeRepository> providesBadgeRepositoryProvider;

  private Provider<Words2ZoomController> zoomControllerProvider;

  private Provider<Boolean> weeklyChallengeFlagProvider;

  /**
   * The second half of construction, called last from the constructor. It copies providers into
   * alias fields, then builds the weekly challenge, leaderboard, badge, notification, logging and
   * store bindings that read those aliases, so the aliases must be set first.
   */
  private void initialize(DaggerWords2DxComponent$Builder builder) {
    // Bindings that the statements below read under a second name.
    this.contextProvider = context;
    // Each alias holds the very provider object of the original, so a binding reached under either
    // name is one instance.
    this.defaultConfigManagerProvider = configManager;
    this.exceptionLoggerProvider = exceptionLogger;
    this.eventBusProvider = eventBus;
    this.featureManagerProvider = featureManager;
    this.eosManagerProvider = eosManager;
    this.words2ApplicationProvider = words2Application;
    this.legacyZTrackManagerProvider = legacyZTrackManager;
    this.localStorageProvider = localStorageImpl;
    this.serverTimeProviderProvider = serverTimeProvider;
    this.authRepositoryProvider = authRepository;
    this.blockUsersManagerProvider = blockUsersManager;
    this.gameRepositoryProvider = gameRepository;
    this.lapsedUserManagerProvider = lapsedUserManager;
    this.words2ZTrackHelperProvider = words2ZTrackHelper;
    this.zLiveSSOProvider = zLiveSSO;
    this.vibrationManagerProvider = vibrationManager;
    this.defaultAudioManagerProvider = audioManager;
    this.friendsListOrderingEOSConfigProvider = friendsListOrderingEOSConfig;
    this.words2UserCenterProvider = words2UserCenter;
    this.syncServiceManagerProvider = syncServiceManager;
    this.chatCenterProvider = chatCenter;
    this.gameVersionManagerProvider = gameVersionManager;
    this.notificationManagerProvider = notificationManager;
    this.moveRepositoryProvider = moveRepository;
    this.gameCenterProvider = gameCenter;
    this.inventoryRepositoryProvider = inventoryRepository;
    this.inventoryManagerProvider = inventoryManager;
    this.activityManagerProvider = activityManager;
    this.imageLoaderManagerProvider = imageLoaderManager;
    this.popupManagerProvider = popupManager;
    this.fastModeManagerProvider = fastModeManager;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManager;
    // wordsSkuProvider and wordsSku both alias the unscoped gameSu binding.
    this.wordsSkuProvider = gameSu;
    this.blockChatManagerProvider = blockChatManager;
    this.gameNotificationManagerProvider = gameNotificationManager;
    this.gameObserversProvider = gameObservers;
    this.nudgeManagerProvider = nudgeManager;
    this.gameSyncManagerProvider = gameSyncManager;
    this.memoryLeakMonitorProvider = memoryLeakMonitor;
    this.subscribeSchedulerProvider = subscribeScheduler;
    this.observeSchedulerProvider = observerScheduler;
    // meldelixAppIdProvider is the String gameType binding, read by the leaderboard and dictionary
    // providers below.
    this.meldelixAppIdProvider = gameType;
    // gameListFlagProvider aliases isTablet; the game list cache reads it.
    this.gameListFlagProvider = isTablet;
    // appTagProvider aliases the application name; the conversation notification manager reads it.
    this.appTagProvider = applicationName;
    // logBaseUrlProvider aliases the dapi base URL; the log provider reads it.
    this.logBaseUrlProvider = dapiBaseUrl;
    this.helpshiftManagerProvider = helpshiftManager;
    this.fragmentManagerProvider = fragmentManager;
    this.conversationRepositoryProvider = conversationRepository;
    this.conversationCenterProvider = conversationCenter;
    this.dialogMvpManagerProvider = dialogMvpManager;
    this.screenshotManagerProvider = screenshotManager;
    this.economyRepositoryProvider = economyRepository;
    this.userStatsManagerProvider = userStatsManager;
    // The dependencyManager field now holds the scoped provider that the constructor installed, so
    // this alias skips the placeholder.
    this.dependencyManagerProvider = dependencyManager;
    this.findMoreGamesTaxonomyHelperProvider = findMoreGamesTaxonomyHelper;
    this.appSkuProvider = appSku;
    this.matchOfTheDayEosConfigProvider = matchOfTheDayEOSConfig;
    this.reactUxTaxonomyHelperProvider = reactUXTaxonomyHelper;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactory;
    // eventChallengeManager is the BasicEventChallengeManager binding.
    this.basicEventChallengeManager = eventChallengeManager;
    this.weeklyChallengeEosConfigProvider = weeklyChallengeEOSConfig;
    this.weeklyChallengeDialogNavigatorFactoryProvider = weeklyChallengeDialogNavigatorFactory;
    this.wordsSku = gameSu;
    this.getActivityContextProvider = context;
    this.configManagerProvider = configManager;
    this.facebookManagerProvider = facebookManager;
    this.provideGsonProvider = gson;
    this.getAppProvider = words2Application;
    this.dapiBaseUrlProvider = dapiBaseUrl;
    this.provideWFServiceConverterProvider = serviceConverterFactoryProvider;
    this.userCenterProvider = words2UserCenter;
    this.connectivityManagerProvider = words2ConnectivityManager;
    this.economyEOSConfigProvider = economyEOSConfig;
    this.economyManagerProvider = economyManager;
    this.providesBadgeRepositoryProvider = badgeRepository;
    this.zoomControllerProvider = words2ZoomController;
    this.zTrackManagerProvider = legacyZTrackManager;
    this.audioManagerProvider = audioManager;
    this.reactUXEOSConfigProvider = reactUXEOSConfig;
    this.reactFriendsManagerProvider = reactFriendsManager;
    this.utilityCenterProvider = utilityCenter;
    this.badgeRepositoryProvider = badgeRepository;
    this.challengeRepositoryProvider = challengeRepository;
    this.challengeManagerProvider = challengeManager;
    this.noTurnUXManagerProvider = noTurnUXManager;
    this.discoverEOSConfigProvider = discoverEOSConfig;
    this.migrationEOSConfigProvider = migrationEOSConfig;
    // The scoped migration manager, not the constructor's placeholder.
    this.migrationManagerProvider = migrationManager;
    this.uiStringFactoryProvider = uiStringFactory;
    this.suggestedWordsManagerProvider = suggestedWordsManager;
    this.captchaConfigProvider = captchaConfig;
    this.captchaTaxonomyHelperProvider = captchaTaxonomyHelper;
    // Unscoped: appends the literal captcha to the application's server URL on every get(), with
    // no separator added; a server URL that ends in a slash yields that URL followed directly by
    // captcha.
    this.captchaUrlProvider = () -> getAppProvider.get().getGWFServerUrl() + "captcha";
    this.noTurnUxEosConfig = noTurnUXEOSConfig;
    this.zlmcHttpRemoteServiceProvider = zlmcHttpRemoteService;
    this.contactsManagerProvider = contactsManager;
    this.referralsEOSConfigProvider = referralsEOSConfig;
    this.referralsManagerProvider = referralsManager;
    // The scoped deep link manager installed by the constructor.
    this.deepLinkManagerProvider = deepLinkManager;
    this.lapserInviteManagerProvider = lapserInviteManager;
    this.matchOfTheDayManagerProvider = matchOfTheDayManager;
    this.eventChallengeManagerProvider = eventChallengeManager;
    this.badgeEOSConfigProvider = badgeEOSConfig;
    this.houseAdsManagerProvider = houseAdsManager;
    // Unscoped factory over aliases set just above, so each get() makes a new goal presenter
    // factory.
    this.weeklyChallengeGoalPresenterFactoryProvider = WeeklyChallengeGoalPresenterFactory_Factory.create(badgeEOSConfigProvider, weeklyChallengeDialogNavigatorFactoryProvider, eventBusProvider, getAppProvider);
    // The manager is read from weeklyChallengeManagerProvider when asked, after it is set below. The
    // factory is left unwrapped, so each get() builds a new presenter factory.
    this.weeklyChallengeDialogPresenterFactoryProvider = WeeklyChallengeDialogPresenterFactory_Factory.create(words2ZTrackHelperProvider, W2BadgeCaseNavigatorFactory_Factory.create(), settingsNavigatorFactoryProvider, (Provider<WeeklyChallengeManager>) () -> weeklyChallengeManagerProvider.get(), weeklyChallengeGoalPresenterFactoryProvider, userCenterProvider, (Provider<W2BadgeManager>) () -> w2BadgeManagerProvider.get(), economyManagerProvider);
    // The dialog navigator factory (built in the constructor) waits on the manager through this delegate.
    DelegateFactory<WeeklyChallengeManager> weeklyChallengeManagerDelegate = (DelegateFactory) this.weeklyChallengeDialogDependency;
    // Generic types are invariant, so the concrete presenter-factory provider goes through the raw
    // Provider type to be accepted as a provider of the interface. The unchecked cast only holds
    // while WeeklyChallengeDialogPresenterFactory implements
    // IWeeklyChallengeDialogPresenterFactory.
    // The app's weekly challenge manager is the Words3 one: one instance answers WeeklyChallengeManager and W3WeeklyChallengeManager.
    this.dailyGoalsEOSConfig = DoubleCheck.provider(com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig_Factory.create(eosManager, economyEOSConfig));
    // Scoped: built once over the challenge manager, the configs, the claimable manager and a
    // fresh RefreshInventoryItemsUseCase factory that uses the framework inventory manager and
    // both schedulers.
    this.weeklyChallengeManagerProvider = DoubleCheck.provider(com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager_Factory.create(challengeManagerProvider, eventBus, economyEOSConfig, badgeEOSConfig, weeklyChallengeEOSConfig, shouldShowAds, dailyGoalsEOSConfig, (Provider) w2ClaimableManager,
        com.meldelix.words2.inventory.usecase.RefreshInventoryItemsUseCase_Factory.create(MembersInjectors.noOp(), wfInventoryManager, memoryLeakMonitor, subscribeScheduler, observerScheduler), challengeRepository));
    // weeklyChallengeManager and weeklyChallengeManagerProvider now share one DoubleCheck, so the
    // dialog navigator factories and the badge-package manager see the same instance.
    this.weeklyChallengeManager = weeklyChallengeManagerProvider;
    // Points the constructor's placeholder at the real manager; a get() through that placeholder
    // before this would throw IllegalStateException.
    weeklyChallengeManagerDelegate.setDelegatedProvider(this.weeklyChallengeManagerProvider);
    // The leaderboard provider passes meldelixAppIdProvider, the gameType string, together with
    // the dapi base URL alias rather than baseUrl.
    this.wFLeaderboardProvider = DoubleCheck.provider(WFLeaderboardProvider_Factory.create(okHttpClientProvider, meldelixAppIdProvider, dapiBaseUrlProvider, provideWFServiceConverterProvider));
    this.leaderboardRepositoryProvider = DoubleCheck.provider(LeaderboardRepository_Factory.create(wFLeaderboardProvider));
    this.leaderboardRepository = leaderboardRepositoryProvider;
    // Unscoped use case factory with a new mapper factory; the scoped LeaderboardManager reads it
    // once.
    this.getLeaderboardCellDataUseCaseProvider = GetLeaderboardCellDataUseCase_Factory.create(leaderboardRepositoryProvider, LeaderboardDataMapper_Factory.create(), userCenterProvider, memoryLeakMonitorProvider, subscribeSchedulerProvider, observeSchedulerProvider);
    this.leaderboardManagerProvider = DoubleCheck.provider(LeaderboardManager_Factory.create(getLeaderboardCellDataUseCaseProvider, leaderboardRepositoryProvider, userCenterProvider, eventBusProvider));
    // The referrals sender manager is scoped over the referrals manager alias;
    // referralsSenderManagerProvider aliases it.
    this.w2ReferralsSenderManagerProvider = DoubleCheck.provider(W2ReferralsSenderManager_Factory.create(referralsManagerProvider));
    this.referralsSenderManagerProvider = w2ReferralsSenderManagerProvider;
    this.w2AfterTurnLapserEOSConfigProvider = DoubleCheck.provider(W2AfterTurnLapserEOSConfig_Factory.create(eosManagerProvider, eventBusProvider));
    // Scoped after-turn lapser manager; afterTurnLapserManagerProvider aliases it.
    this.w2AfterTurnLapserManagerProvider = DoubleCheck.provider(W2AfterTurnLapserManager_Factory.create(getAppProvider, userCenterProvider, gameCenterProvider, (Provider) eventBusProvider, words2ZTrackHelperProvider, eosManagerProvider));
    this.afterTurnLapserManagerProvider = w2AfterTurnLapserManagerProvider;
    // w2BadgeManager and badgeManagerProvider alias this scoped manager, and provideBadgeManager()
    // returns it.
    this.w2BadgeManagerProvider = DoubleCheck.provider(W2BadgeManager_Factory.create(providesBadgeRepositoryProvider, badgeEOSConfigProvider, eventBusProvider, userCenterProvider));
    this.w2BadgeManager = w2BadgeManagerProvider;
    this.badgeManagerProvider = w2BadgeManagerProvider;
    // App-wide singletons: the badge-package manager (it registers itself with the weekly challenge manager when built) and the score event manager built on it.
    this.badgePackageBadgeManagerProvider = DoubleCheck.provider(() -> new com.meldelix.words2.badge.W2BadgeManager(badgeRepository.get(), eosManager.get(), eventBus.get(), weeklyChallengeManager.get(), words2UserCenter.get(), words2Application.get(), isTablet.get()));
    // Scoped score event manager: the same dependencies as the basic event challenge manager, plus
    // the framework inventory manager, the claimable manager and the badge-package badge manager.
    this.scoreEventChallengeManagerProvider = DoubleCheck.provider(com.meldelix.words2.eventchallenge.ScoreEventChallengeManager_Factory.create(MembersInjectors.noOp(), words2Application, challengeRepository, words2ZoomController, economyManager, oldEconomyManager,
        eventChallengeConfig, imageLoaderManager, (Provider) exceptionLogger, eventChallengeWebViewNavigatorFactory, (Provider) eventRewardDialogNavigatorFactory, challengeManager, (Provider) eventBus,
        eventChallengeTaxonomyHelper, popupManager, words2UserCenter, serverTimeProvider, wfInventoryManager, (Provider) claimableManager, badgePackageBadgeManagerProvider));
    // Unscoped config; the scoped RateMeManager reads it once.
    this.rateMeEOSConfigProvider = RateMeEOSConfig_Factory.create(eosManagerProvider);
    this.provideVersionNameProvider = DoubleCheck.provider(Words2AppDxModule_ProvideVersionNameFactory.create(builder.words2AppDxModule));
    // Scoped over popups, user preferences, the lapsed user and connectivity managers, and the
    // version name.
    this.rateMeManagerProvider = DoubleCheck.provider(RateMeManager_Factory.create(popupManagerProvider, userPreferencesProvider, rateMeEOSConfigProvider, lapsedUserManagerProvider, getAppProvider, connectivityManagerProvider, provideVersionNameProvider));
    this.rateMeManager = rateMeManagerProvider;
    this.providesApplicationProvider = DoubleCheck.provider(Words2AppDxModule_ProvidesApplicationFactory.create(builder.words2AppDxModule));
    this.applicationProvider = providesApplicationProvider;
    // Scoped permissions manager over the module's Application and the tracker cast to
    // ZTrackManager.
    this.permissionsManagerProvider = DoubleCheck.provider(PermissionsManager_Factory.create(providesApplicationProvider, (Provider<ZTrackManager>) (Provider) legacyZTrackManagerProvider));
    this.permissionsManager = permissionsManagerProvider;
    // The dictionary provider uses the gameType alias and the dapi base URL, like the leaderboard
    // provider.
    this.w2DictionaryProvider = DoubleCheck.provider(W2DictionaryProvider_Factory.create(okHttpClientProvider, meldelixAppIdProvider, dapiBaseUrlProvider, provideWFServiceConverterProvider));
    this.dictionaryRepositoryProvider = DoubleCheck.provider(DictionaryRepository_Factory.create((Provider<DictionaryProvider>) (Provider) w2DictionaryProvider));
    this.dictionaryManagerProvider = DoubleCheck.provider(DictionaryManager_Factory.create(dictionaryRepositoryProvider, getAppProvider));
    this.dictionaryManager = dictionaryManagerProvider;
    this.multiFriendSelectorManagerProvider = DoubleCheck.provider(MultiFriendSelectorManager_Factory.create(userCenterProvider, exceptionLoggerProvider, (Provider<FacebookManager>) (Provider) facebookManagerProvider));
    this.multiFriendSelectorManager = multiFriendSelectorManagerProvider;
    this.tosEOSConfigProvider = DoubleCheck.provider(TosEOSConfig_Factory.create(eosManagerProvider));
    this.tosTaxonomyHelperProvider = DoubleCheck.provider(TosTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    // Scoped terms-of-service manager over the HTTP remote service and its config.
    this.tosManagerProvider = DoubleCheck.provider(TosManager_Factory.create(words2HttpRemoteService, tosEOSConfigProvider));
    this.tosManager = tosManagerProvider;
    this.gcmManagerProvider = DoubleCheck.provider(GcmManager_Factory.create(getActivityContextProvider, notificationManagerProvider));
    this.gcmManager = gcmManagerProvider;
    this.entryNotifEOSConfigProvider = DoubleCheck.provider(EntryNotifEOSConfig_Factory.create(eosManagerProvider));
    // Takes the force update manager from the field initializer and the game notification manager
    // among many others.
    this.entryNotifManagerProvider = DoubleCheck.provider(EntryNotifManager_Factory.create((Provider) configManagerProvider, entryNotifEOSConfigProvider, gameRepositoryProvider, getAppProvider, popupManagerProvider, gameCenterProvider, userCenterProvider, activityManagerProvider, connectivityManagerProvider, exceptionLoggerProvider, userPreferencesProvider, gameNotificationManagerProvider, rNSettingsManagerProvider, autoForceUpdateManagerProvider));
    this.entryNotifManager = entryNotifManagerProvider;
    this.stickersManagerProvider = DoubleCheck.provider(StickersManager_Factory.create());
    this.stickersManager = stickersManagerProvider;
    this.admManagerProvider = DoubleCheck.provider(AdmManager_Factory.create(getActivityContextProvider));
    this.admManager = admManagerProvider;
    this.legacyC2dmManagerProvider = DoubleCheck.provider(LegacyC2dmManager_Factory.create(getActivityContextProvider));
    this.legacyC2dmManager = legacyC2dmManagerProvider;
    this.appTrackingEOSConfigProvider = DoubleCheck.provider(AppTrackingEOSConfig_Factory.create(eosManagerProvider));
    this.appTrackingManagerProvider = DoubleCheck.provider(AppTrackingManager_Factory.create(appTrackingEOSConfigProvider));
    this.appTrackingManager = appTrackingManagerProvider;
    this.words2AdsPrestitialEOSConfigProvider = DoubleCheck.provider(Words2AdsPrestitialEOSConfig_Factory.create(eosManagerProvider, eventBusProvider));
    this.words2AdsPrestitialManagerProvider = DoubleCheck.provider(Words2AdsPrestitialManager_Factory.create(words2AdsPrestitialEOSConfigProvider, inventoryManagerProvider, userPreferencesProvider, rNSettingsManagerProvider));
    this.words2AdsPrestitialManager = words2AdsPrestitialManagerProvider;
    this.zADEAdEOSConfigProvider = DoubleCheck.provider(ZADEAdEOSConfig_Factory.create(eosManagerProvider, eventBusProvider));
    // Now that this is set, the ads manager's lambda can resolve the ZADE ad manager.
    this.zADEAdManagerProvider = DoubleCheck.provider(ZADEAdManager_Factory.create());
    this.zadeAdManager = zADEAdManagerProvider;
    // Unscoped: each get() makes a new helper; the daily drip manager below and the
    // currencyTaxonomyHelper alias use it.
    this.currencyTaxonomyHelperProvider = CurrencyTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.currencyTaxonomyHelper = currencyTaxonomyHelperProvider;
    this.dailyDripManagerProvider = DoubleCheck.provider(DailyDripManager_Factory.create(getActivityContextProvider, economyRepositoryProvider, economyManagerProvider, inventoryRepositoryProvider, inventoryManagerProvider, (Provider<IUserCenter>) (Provider) userCenterProvider, (Provider) eventBusProvider, currencyTaxonomyHelperProvider, (Provider) configManagerProvider, (Provider) exceptionLoggerProvider));
    this.dailyDripManager = dailyDripManagerProvider;
    this.gameListEOSConfigProvider = DoubleCheck.provider(GameListEOSConfig_Factory.create(eosManagerProvider));
    // Scoped simulator over the move repository, the concrete local storage alias and the game
    // list config.
    this.gameSimulatorProvider = DoubleCheck.provider(GameSimulator_Factory.create(moveRepositoryProvider, (Provider) localStorageProvider, gameListEOSConfigProvider));
    this.gameSimulator = gameSimulatorProvider;
    this.networkLogManagerProvider = DoubleCheck.provider(NetworkLogManager_Factory.create());
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptor_Factory.create(networkLogManagerProvider));
    this.loggingInterceptor = loggingInterceptorProvider;
    this.taskManagerProvider = DoubleCheck.provider(TaskManager_Factory.create());
    this.taskManager = taskManagerProvider;
    // Scoped over the conversation, user, game and zoom bindings and both notification managers.
    this.conversationNotificationManagerProvider = DoubleCheck.provider(ConversationNotificationManager_Factory.create(conversationCenterProvider, userCenterProvider, gameCenterProvider, (Provider) notificationManagerProvider, getAppProvider, activityManagerProvider, zoomControllerProvider, conversationRepositoryProvider, eventBusProvider, appTagProvider, exceptionLoggerProvider, gameNotificationManagerProvider, reactNativeEOSConfigProvider, rNSettingsManagerProvider));
    this.conversationNotificationManager = conversationNotificationManagerProvider;
    // Unscoped: each get() calls the module again for the Integer app id. This Integer binding is
    // distinct from meldelixAppIdProvider, the String binding used by the leaderboard and dictionary
    // providers.
    this.provideMeldelixAppIdProvider = Words2AppDxModule_ProvidesMeldelixAppIdFactory.create(builder.words2AppDxModule);
    // Unscoped SNID from the module.
    this.gWFSnidProvider = Words2AppDxModule_ProvidesGWFSnidFactory.create(builder.words2AppDxModule);
    // Scoped log provider over the Integer app id, the SNID, the dapi base URL alias and the
    // converter factory.
    this.wFLogProvider = DoubleCheck.provider(WFLogProvider_Factory.create(provideMeldelixAppIdProvider, gWFSnidProvider, logBaseUrlProvider, provideWFServiceConverterProvider));
    this.wfLogProvider = wFLogProvider;
    this.provideWFPerformanceMetricManagerProvider = DoubleCheck.provider(Words2AppDxModule_ProvideWFPerformanceMetricManagerFactory.create(builder.words2AppDxModule));
    this.performanceMetricsManagerProvider = provideWFPerformanceMetricManagerProvider;
    this.gdprTaxonomyHelperProvider = DoubleCheck.provider(GdprTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    this.gdprTaxonomyHelper = gdprTaxonomyHelperProvider;
    // Now that this is set, the lambdas in the user center and the SSO manager that read
    // words2ZLMCManagerProvider resolve.
    this.words2ZLMCManagerProvider = DoubleCheck.provider(Words2ZLMCManager_Factory.create(authRepositoryProvider, (Provider) featureManagerProvider, serverTimeProviderProvider, eventBusProvider, (Provider) exceptionLogger, rnHelperProvider, autoZisSecurityChallengeEOSConfigProvider));
    this.words2ZLMCManager = words2ZLMCManagerProvider;
    // Reads the raw localStorage and smartMatchManager fields along with the aliases. Once set,
    // the game sync manager's lambda can resolve the cache.
    this.w2GameListCacheProvider = DoubleCheck.provider(W2GameListCache_Factory.create(gameListFlagProvider, exceptionLoggerProvider, gameCenterProvider, chatCenterProvider, conversationCenterProvider, (Provider) gameVersionManagerProvider, blockUsersManagerProvider, blockChatManagerProvider, brandedSoloPlayManagerProvider, localStorage, smartMatchManager, gameRepositoryProvider, moveRepositoryProvider));
    this.gameListCacheProvider = w2GameListCacheProvider;
    // Unscoped spacer factory from the module.
    this.provideSpacerFactoryProvider = Words2AppDxModule_ProvideSpacerFactoryFactory.create(builder.words2AppDxModule);
    this.provideProfilesControllerProvider = DoubleCheck.provider(Words2AppDxModule_ProvideProfilesControllerFactory.create(builder.words2AppDxModule));
    this.profilesControllerProvider = provideProfilesControllerProvider;
    this.profilesController = provideProfilesControllerProvider;
    this.bonusTagEOSConfigProvider = DoubleCheck.provider(BonusTagEOSConfig_Factory.create(eosManagerProvider, provideGsonProvider));
    this.bonusTagEOSConfig = bonusTagEOSConfigProvider;
    this.storeBannerEOSConfigProvider = DoubleCheck.provider(StoreBannerEOSConfig_Factory.create(eosManagerProvider, provideGsonProvider, words2UserCenterProvider, (Provider) exceptionLoggerProvider));
    this.storeBannerEOSConfig = storeBannerEOSConfigProvider;
    // Last binding; it reads wFLogProvider and serverTimeProvider, both assigned before it.
    this.zLogManagerProvider = DoubleCheck.provider(ZLogManager_Factory.create(wFLogProvider, serverTimeProvider, (Provider) eventBusProvider));
  }

  @Override
  public final com.meldelix.words2.game.domain.GameNotificationManager provideGameNotificationManager() {
    // Scoped: every call returns the one GameNotificationManager.
    return gameNotificationManager.get();
  }

  @Override
  public final com.meldelix.words2.game.domain.GameSyncManager provideGameSyncManager() {
    return gameSyncManager.get();
  }

  @Override
  public final com.meldelix.words2.reactnative.RNHelper provideRNHelper() {
    // Reads appDxModule.rnHelper through the lambda on each call, so it returns the module's
    // current helper.
    return rnHelperProvider.get();
  }

  @Override
  public final com.meldelix.words2.achievements.domain.W2AchievementsRNBridge provideAchievementsRNBridge() {
    // A new bridge object on every call; nothing is kept.
    return new com.meldelix.words2.achievements.domain.W2AchievementsRNBridge();
  }

  /**
   * Field initializer: the DoubleCheck exists before the constructor runs, but its lambda calls
   * provideRNHelper() only at the first get(), after the module is set.
   */
  private final Provider<com.meldelix.words2.reactnative.RNResponseInterceptor> rnResponseInterceptorProvider = DoubleCheck.provider(() -> new com.meldelix.words2.reactnative.RNResponseInterceptor(provideRNHelper()));

  @Override
  public final com.meldelix.words2.reactnative.RNResponseInterceptor provideRNResponseInterceptor() {
    return rnResponseInterceptorProvider.get();
  }

  /**
   * Always throws UnsupportedOperationException, and no member of this fragment is set here.
   */
  @Override
  public void inject(com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment fragment) {
    // Its deep link manager (the wwf3 one) is bound only in the Words3 graph, which injects it.
    throw new UnsupportedOperationException("Words2UXWebviewFragment (wwf3) is injected by the Words3 graph");
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.RNUtilityHelper helper) {
    // The helper gets the shared exception logger and user center; inject(RNProfileBridge) calls
    // this on a fresh helper.
    com.meldelix.words2.reactnative.RNUtilityHelper_MembersInjector.injectExceptionLogger(helper, exceptionLogger.get());
    com.meldelix.words2.reactnative.RNUtilityHelper_MembersInjector.injectUserCenter(helper, words2UserCenter.get());
  }

  @Override
  public final com.meldelix.wfframework.network.useragent.UserAgentProvider provideUserAgent() {
    // Returns the scoped WFUserAgentProvider as the framework interface.
    return userAgentProvider.get();
  }

  // The board's delegates and the RN data sync helper are built once, by the Words3 graph (they take the
  // Words3 game-mode helper, ads manager and exception logger); this graph hands on those same instances.
  @Override
  public final com.meldelix.words2.game.gameboard.GameboardDataDelegate provideGameboardDataDelegate() {
    // Looks up the other graph through W3ComponentProvider.get() on every call; this graph keeps
    // no reference to it.
    return com.meldelix.wwf3.W3ComponentProvider.get().provideGameboardDataDelegate();
  }

  @Override
  public final com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate provideGameboardLifecycleDelegate() {
    return com.meldelix.wwf3.W3ComponentProvider.get().provideGameboardLifecycleDelegate();
  }

  @Override
  public final com.meldelix.wwf3.game.gameboard.GameboardInterstitialDelegate provideGameboardInterstitialDelegate() {
    return com.meldelix.wwf3.W3ComponentProvider.get().provideGameboardInterstitialDelegate();
  }

  @Override
  public final com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper provideRNDataSyncHelper() {
    return com.meldelix.wwf3.W3ComponentProvider.get().provideRNDataSyncHelper();
  }



  @Override
  public final com.meldelix.words2.game.ui.AfterMoveEventDispatcher provideAfterMoveEventDispatcher() {
    return afterMoveEventDispatcherProvider.get();
  }

  @Override
  public final com.meldelix.words2.game.gameboard.GameboardChatDelegate provideGameboardChatDelegate() {
    return gameboardChatDelegateProvider.get();
  }

  @Override
  public final com.meldelix.wwf3.reactnative.ReactNativeEOSConfig provideReactNativeEOSConfig() {
    return reactNativeEOSConfigProvider.get();
  }

  @Override
  public final com.meldelix.words2.reactnative.RNSettingsManager provideSettingsManager() {
    // Returns the scoped RNSettingsManager, whose members its injector set when it was built.
    return rNSettingsManagerProvider.get();
  }

  @Override
  public final com.meldelix.words2.pushnotification.domain.FcmManager provideFcmManager() {
    return fcmManagerProvider.get();
  }

  private Provider<W2ReferralsSenderManager> referralsSenderManagerProvider;

  private Provider<W2AfterTurnLapserManager> afterTurnLapserManagerProvider;

  private Provider<W2BadgeManager> badgeManagerProvider;

  /**
   * Set in initialize() to an unscoped lambda that rebuilds the captcha URL on each get().
   */
  private Provider<String> captchaUrlProvider;

  private Provider<LegacyZTrackManager> zTrackManagerProvider;

  private Provider<DefaultAudioManager> audioManagerProvider;

  private Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider;

  private Provider<ReactFriendsManager> reactFriendsManagerProvider;

  private Provider<UtilityCenter> utilityCenterProvider;

  private Provider<BadgeRepository> badgeRepositoryProvider;

  private Provider<ChallengeRepository> challengeRepositoryProvider;

  private Provider<ChallengeManager> challengeManagerProvider;

  private Provider<NoTurnUXManager> noTurnUXManagerProvider;

  private Provider<DiscoverEOSConfig> discoverEOSConfigProvider;

  private Provider<MigrationEOSConfig> migrationEOSConfigProvider;

  private Provider<MigrationManager> migrationManagerProvider;

  private Provider<UIStringFactory> uiStringFactoryProvider;

  /**
   * The same object as appDxModule; the isSmallTablet injections read its application.
   */
  private Words2AppDxModule words2AppDxModule;

  private Provider<ChatV2EOSConfig> chatV2EOSConfigProvider;

  private Provider<SuggestedWordsManager> suggestedWordsManagerProvider;

  private Provider<CaptchaConfig> captchaConfigProvider;

  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  private Provider<W2ContactsManager> contactsManagerProvider;

  private Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  private Provider<W2ReferralsManager> referralsManagerProvider;

  private Provider<W2DeepLinkManager> deepLinkManagerProvider;

  private Provider<Words2ZLMCHttpRemoteService> zlmcHttpRemoteServiceProvider;

  private Provider<W2LapserInviteManager> lapserInviteManagerProvider;

  private Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private Provider<BasicEventChallengeManager> eventChallengeManagerProvider;

  private Provider<W2BadgeEOSConfig> badgeEOSConfigProvider;

  private Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  /**
   * All four values come from scoped providers, so the service shares them with the rest of the
   * app.
   */
  @Override
  public final void inject(SyncService service) {
    SyncService_MembersInjector.injectMConfigManager(service, configManagerProvider.get());
    SyncService_MembersInjector.injectMUserCenter(service, userCenterProvider.get());
    SyncService_MembersInjector.injectMSyncServiceManager(service, syncServiceManagerProvider.get());
    SyncService_MembersInjector.injectMGameSyncManager(service, gameSyncManagerProvider.get());
  }

  /**
   * Fills the application's fields in a fixed order: WFApplication members first, then
   * Words2Application ones, then two public fields assigned directly. Most values come from scoped
   * providers, so the application holds the same objects other callers get.
   */
  @Override
  public final void inject(Words2Application application) {
    WFApplication_MembersInjector.injectMFeatureManager(application, featureManagerProvider.get());
    WFApplication_MembersInjector.injectMFacebookManager(application, facebookManagerProvider.get());
    WFApplication_MembersInjector.injectMZTrackManager(application, zTrackManagerProvider.get());
    Words2Application_MembersInjector.injectMAudioManager(application, audioManagerProvider.get());
    Words2Application_MembersInjector.injectMHelpshiftManager(application, helpshiftManagerProvider.get());
    Words2Application_MembersInjector.injectMFragmentManager(application, fragmentManagerProvider.get());
    Words2Application_MembersInjector.injectMGameObservers(application, gameObserversProvider.get());
    // A new game data factory per injection, holding providers rather than instances, so its
    // collaborators are resolved only when it asks for them.
    Words2Application_MembersInjector.injectMGameDataFactory(application,
        new Words2GameDataFactory(exceptionLoggerProvider, serverTimeProviderProvider,
            (Provider) conversationCenterProvider, (Provider) chatCenterProvider,
            (Provider) userCenterProvider, (Provider) gameVersionManagerProvider, contextProvider,
            brandedSoloPlayManagerProvider, moveRepositoryProvider, gameRepositoryProvider));
    Words2Application_MembersInjector.injectMScreenshotManager(application, screenshotManagerProvider.get());
    Words2Application_MembersInjector.injectMEconomyManager(application, economyManagerProvider.get());
    Words2Application_MembersInjector.injectRnSettingsManager(application, rNSettingsManagerProvider.get());
    // installTracker is not scoped: it reads the tracker from the wwf3 application object on each
    // get().
    Words2Application_MembersInjector.injectInstallTracker(application, installTracker.get());
    Words2Application_MembersInjector.injectMUtilityCenter(application, utilityCenterProvider.get());
    Words2Application_MembersInjector.injectMDependencyManager(application, dependencyManagerProvider.get());
    // Set by direct field assignment rather than through a members injector; the value is the one
    // shared legacy economy manager that economyInitializer also wraps.
    application.oldEconomyManager = oldEconomyManager.get();
    application.reactFriendsManager = reactFriendsManagerProvider.get();
    Words2Application_MembersInjector.injectNotificationChannelsManager(application, notificationChannelsManager.get());
  }

  /**
   * Each value comes from a scoped provider alias, so the activity sees the same manager and
   * config objects as the rest of the app.
   */
  @Override
  public final void inject(AdminPreferencesActivity activity) {
    AdminPreferencesActivity_MembersInjector.injectMChallengeManager(activity, challengeManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMReactUXEOSConfig(activity, reactUXEOSConfigProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMNoTurnUXManager(activity, noTurnUXManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMReactFriendsManager(activity, reactFriendsManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMConfigManager(activity, configManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMDiscoverEOSConfig(activity, discoverEOSConfigProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMMigrationEOSConfig(activity, migrationEOSConfigProvider.get());
    // A new navigator factory per injection. It gets providers and a freshly created store-app
    // navigator factory, so the migration manager, tracker and config are resolved
    // only when the navigator factory uses them.
    AdminPreferencesActivity_MembersInjector.injectMInstallNewSkuDialogNavigatorFactory(activity,
        new InstallNewSkuDialogNavigatorFactory(migrationManagerProvider, (Provider) legacyZTrackManager,
            (Provider) GooglePlayStoreAppSkuNavigatorFactory_Factory.create(), (Provider) configManager));
  }

  @Override
  public final void inject(NewEditProfileFragmentActivity activity) {
    NewEditProfileFragmentActivity_MembersInjector.injectMApplication(activity, applicationProvider.get());
    NewEditProfileFragmentActivity_MembersInjector.injectMFragmentManager(activity, fragmentManagerProvider.get());
    // provideIsTablet() reads appDxModule.tablet, and isSmallTablet() is asked from the module's
    // application on each injection, so both are taken when the activity is injected.
    NewEditProfileFragmentActivity_MembersInjector.injectMIsTablet(activity, provideIsTablet());
    NewEditProfileFragmentActivity_MembersInjector.injectMIsSmallTablet(activity,
        words2AppDxModule.application.isSmallTablet());
  }

  @Override
  public final void inject(W2UXTheirProfileActivity activity) {
    // The same tablet and small-tablet reads as for the edit profile activity, taken at injection
    // time.
    W2UXTheirProfileActivity_MembersInjector.injectMIsTablet(activity, provideIsTablet());
    W2UXTheirProfileActivity_MembersInjector.injectMIsSmallTablet(activity,
        words2AppDxModule.application.isSmallTablet());
    W2UXTheirProfileActivity_MembersInjector.injectMFragmentManager(activity, fragmentManagerProvider.get());
  }

  @Override
  public final void inject(W2ProfileBadgesSectionViewHolder holder) {
    // The scoped image loader, so badge rows share one loader.
    W2ProfileBadgesSectionViewHolder_MembersInjector.injectMImageLoaderManager(holder,
        imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(StoreBannerViewHolder holder) {
    // Both values are shared scoped instances.
    StoreBannerViewHolder_MembersInjector.injectMExceptionLogger(holder, exceptionLoggerProvider.get());
    StoreBannerViewHolder_MembersInjector.injectMImageLoader(holder, imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(StoreActivity activity) {
    StoreActivity_MembersInjector.injectMApplication(activity, words2Application);
  }

  @Override
  public final void inject(EventViewHolder holder) {
    // Event rows get the same logger and image loader as store banners.
    EventViewHolder_MembersInjector.injectMExceptionLogger(holder, exceptionLoggerProvider.get());
    EventViewHolder_MembersInjector.injectMImageLoader(holder, imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(Words2UXChatActivity activity) {
  }

  @Override
  public final void inject(Words2UXAddWordsActivity activity) {
    // The scoped suggested words manager over its repository.
    Words2UXAddWordsActivity_MembersInjector.injectMSuggestedWordsManager(activity,
        suggestedWordsManagerProvider.get());
  }

  /**
   * Installs nine members; the captcha navigator factory is created per injection over
   * captchaUrlProvider, so the URL is rebuilt from the application's server URL each time it is
   * requested.
   */
  @Override
  public final void inject(com.meldelix.wwf3.auth.ui.Words2AuthFragment fragment) {
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMVibrationManager(fragment, vibrationManagerProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMFacebookManager(fragment, facebookManagerProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMConfigManager(fragment, configManagerProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMCaptchaConfig(fragment, captchaConfigProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMLoginEOSConfig(fragment, loginEOSConfigProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(fragment,
        new CaptchaWebViewNavigatorFactory(captchaUrlProvider, captchaTaxonomyHelperProvider, (Provider) exceptionLoggerProvider));
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(fragment, captchaTaxonomyHelperProvider.get());
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMWordsInstallTracker(fragment, installTracker.get());
    com.meldelix.wwf3.auth.ui.Words2AuthFragment_MembersInjector.injectMWordsUserCenter(fragment, userCenterProvider.get());
  }

  /**
   * Field initializer, so the DoubleCheck exists before the constructor body runs; its lambda
   * reads eosManagerProvider, an alias set in initialize(), only at the first get().
   */
  private final Provider<com.meldelix.words2.auth.domain.LoginEOSConfig> loginEOSConfigProvider =
      DoubleCheck.provider(() -> com.meldelix.words2.auth.domain.LoginEOSConfig_Factory.create(this.eosManagerProvider).get());

  @Override
  public final void inject(Words2UXDictionaryActivity activity) {
    // Injects the provider itself rather than an instance, so the activity resolves the shared
    // audio manager when it needs it.
    Words2UXDictionaryActivity_MembersInjector.injectMAudioManager(activity, (Provider) audioManagerProvider);
  }

  @Override
  public final void inject(GameViewHolder holder) {
    // audioManagerProvider aliases the scoped audioManager, so every view holder gets the same
    // DefaultAudioManager.
    GameViewHolder_MembersInjector.injectMAudioManager(holder, audioManagerProvider.get());
  }

  @Override
  public final void inject(FTUEV3FriendsListActivity activity) {
    // facebookManagerProvider aliases the scoped facebookManager, so this and the following
    // screens all receive one manager.
    FTUEV3FriendsListActivity_MembersInjector.injectMFacebookManager(activity, facebookManagerProvider.get());
  }

  @Override
  public final void inject(FTUEV3FriendsListFragment fragment) {
    FTUEV3FriendsListFragment_MembersInjector.injectMFacebookManager(fragment, facebookManagerProvider.get());
  }

  @Override
  public final void inject(AuthWidgetFacebookAttachButton button) {
    AuthWidgetFacebookAttachButton_MembersInjector.injectMFacebookManager(button, facebookManagerProvider.get());
  }

  @Override
  public final void inject(DictionaryFragment fragment) {
    DictionaryFragment_MembersInjector.injectMFacebookManager(fragment, facebookManagerProvider.get());
  }

  @Override
  public final void inject(W2FriendsListActivity activity) {
    W2FriendsListActivity_MembersInjector.injectMFacebookManager(activity, facebookManagerProvider.get());
  }

  @Override
  public final void inject(CreateActivity activity) {
    CreateActivity_MembersInjector.injectMFacebookManager(activity, facebookManagerProvider.get());
  }

  @Override
  public final void inject(LeaderboardActivity activity) {
    LeaderboardActivity_MembersInjector.injectMFacebookManager(activity, facebookManagerProvider.get());
  }

  @Override
  public final void inject(ProfileActivity activity) {
    ProfileActivity_MembersInjector.injectMFacebookManager(activity, facebookManagerProvider.get());
  }

  @Override
  public final void inject(Words2UXSettingsActivity activity) {
    Words2UXSettingsActivity_MembersInjector.injectMFacebookManager(activity, facebookManagerProvider.get());
  }

  @Override
  public final void inject(Words2UXWebviewActivity activity) {
    // Both webview activity classes get the one scoped FragmentManager.
    Words2UXWebviewActivity_MembersInjector.injectMFragmentManager(activity, fragmentManagerProvider.get());
  }

  @Override
  public final void inject(com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity activity) {
    com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity_MembersInjector.injectMFragmentManager(activity, fragmentManagerProvider.get());
  }

  @Override
  public final void inject(Words2UXWebviewFragment fragment) {
    // deepLinkManagerProvider is the alias of the real scoped deep link manager, not the earlier
    // DelegateFactory.
    Words2UXWebviewFragment_MembersInjector.injectMDeepLinkManager(fragment, deepLinkManagerProvider.get());
  }

  /**
   * matchOfTheDayStorage is an unscoped factory, so each injection gives the manager a new storage
   * object, while the other three values are shared instances.
   */
  @Override
  public final void inject(com.meldelix.words2.reactnative.RNSettingsManager manager) {
    com.meldelix.words2.reactnative.RNSettingsManager_MembersInjector.injectUserPreferences(manager, userPreferencesProvider.get());
    com.meldelix.words2.reactnative.RNSettingsManager_MembersInjector.injectMatchOfTheDayStorage(manager, matchOfTheDayStorage.get());
    com.meldelix.words2.reactnative.RNSettingsManager_MembersInjector.injectFastModeManager(manager, fastModeManager.get());
    com.meldelix.words2.reactnative.RNSettingsManager_MembersInjector.injectApplication(manager, words2Application.get());
  }

  @Override
  public final void inject(com.meldelix.wwf3.syncservice.domain.SyncService service) {
    // Sets only the config manager and the user center on this SyncService class.
    com.meldelix.wwf3.syncservice.domain.SyncService_MembersInjector.injectMConfigManager(service, configManager.get());
    com.meldelix.wwf3.syncservice.domain.SyncService_MembersInjector.injectMUserCenter(service, words2UserCenter.get());
  }

  @Override
  public final void inject(com.meldelix.words2.avatar.ui.AvatarView view) {
    // Both values are shared scoped instances.
    com.meldelix.words2.avatar.ui.AvatarView_MembersInjector.injectMW2Application(view, words2Application.get());
    com.meldelix.words2.avatar.ui.AvatarView_MembersInjector.injectMUserCenter(view, words2UserCenter.get());
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge bridge) {
    // The IDelegate binding lives in the wwf3 graph; DaggerWords3DxComponent sets mDelegate.
    com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge_MembersInjector.injectMReactNativeEOSConfig(bridge, reactNativeEOSConfigProvider.get());
    // The React Native config and RN helper are both read at injection time.
    com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge_MembersInjector.injectMRNHelper(bridge, rnHelperProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNSettingsScreenBridge bridge) {
    // RNSettingsScreenBridge declares no injectable members, so there is nothing to set.
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNProfileBridge bridge) {
    // A fresh helper for each bridge: the factory's no-op members injector sets nothing, so
    // inject(RNUtilityHelper) runs next to set its exception logger and user center before the
    // bridge receives it.
    com.meldelix.words2.reactnative.RNUtilityHelper utilityHelper = com.meldelix.words2.reactnative.RNUtilityHelper_Factory.create(MembersInjectors.noOp()).get();
    inject(utilityHelper);
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMEventBus(bridge, eventBus.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMApplication(bridge, words2Application.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMRNHelper(bridge, rnHelperProvider.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMRNUtilityHelper(bridge, utilityHelper);
    // The help and language selector navigator factories are created with new on each injection.
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMHelpNavigator(bridge, new com.meldelix.wwf3.helpshift.ui.HelpNavigatorFactory());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMHelpshiftManager(bridge, helpshiftManager.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMLanguageSelectorActivityNavigator(bridge, new com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigatorFactory());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMFeaturedUserManager(bridge, featuredUserManagerProvider.get());
    // The featured user and discover managers are shared scoped instances.
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMDiscoverManager(bridge, discoverManager.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMCustomTilesRepository(bridge, autoW2CustomTilesRepositoryProvider.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMExceptionLogger(bridge, exceptionLogger.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMGson(bridge, gson.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMUserCenter(bridge, words2UserCenter.get());
    com.meldelix.words2.reactnative.bridge.RNProfileBridge_MembersInjector.injectMZTrackHelper(bridge, words2ZTrackHelper.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge bridge) {
    com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge_MembersInjector.injectMApplication(bridge, words2Application.get());
    // A new solo-play navigator factory per injection, holding the gameCreateManager and eventBus
    // providers rather than instances.
    com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge_MembersInjector.injectMCreateSoloPlayNavigatorFactory(bridge, new com.meldelix.words2.game.ui.CreateSoloPlayNavigatorFactory(gameCreateManager, eventBus));
    // gameNavigatorFactory is unscoped, so each bridge gets its own GameNavigatorFactory over the
    // shared GameCenter provider.
    com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge_MembersInjector.injectMGameNavigatorFactory(bridge, gameNavigatorFactory.get());
    // The error dialog factory is the scoped field-initializer binding.
    com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge_MembersInjector.injectMCreateGameErrorDialogNavigatorFactory(bridge, createGameErrorDialogNavigatorFactoryProvider.get());
    com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge_MembersInjector.injectMExceptionLogger(bridge, exceptionLogger.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge bridge) {
    com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge_MembersInjector.injectMExceptionLogger(bridge, exceptionLogger.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge bridge) {
    com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector.injectMApplication(bridge, words2Application.get());
    // createRandomGameNavigatorFactoryProvider is unscoped, so each bridge gets a new navigator
    // factory.
    com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector.injectMCreateRandomGameNavigatorFactory(bridge, createRandomGameNavigatorFactoryProvider.get());
    com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector.injectMSmartMatchManager(bridge, smartMatchManager.get());
    com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge_MembersInjector.injectMEventBus(bridge, eventBus.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNAppBridge bridge) {
    // The lifecycle listener and match of the day manager are shared scoped instances.
    com.meldelix.words2.reactnative.bridge.RNAppBridge_MembersInjector.injectMActivityLifecycleListener(bridge, activityLifecycleListener.get());
    com.meldelix.words2.reactnative.bridge.RNAppBridge_MembersInjector.injectMApplication(bridge, words2Application.get());
    com.meldelix.words2.reactnative.bridge.RNAppBridge_MembersInjector.injectMMatchOfTheDayManager(bridge, matchOfTheDayManager.get());
    com.meldelix.words2.reactnative.bridge.RNAppBridge_MembersInjector.injectMWords2UserPreferences(bridge, userPreferencesProvider.get());
    com.meldelix.words2.reactnative.bridge.RNAppBridge_MembersInjector.injectMRNHelper(bridge, rnHelperProvider.get());
    com.meldelix.words2.reactnative.bridge.RNAppBridge_MembersInjector.injectMReactNativeEOSConfig(bridge, reactNativeEOSConfigProvider.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.bridge.RNAdsBridge bridge) {
    // The scoped ads manager; its ZADE ad manager is reached through a lambda to a provider set in
    // initialize().
    com.meldelix.words2.reactnative.bridge.RNAdsBridge_MembersInjector.injectMAdsManager(bridge, adsManagerProvider.get());
    com.meldelix.words2.reactnative.bridge.RNAdsBridge_MembersInjector.injectMAdsPrestitialManager(bridge, words2AdsPrestitialManagerProvider.get());
    com.meldelix.words2.reactnative.bridge.RNAdsBridge_MembersInjector.injectMEventBus(bridge, eventBus.get());
    com.meldelix.words2.reactnative.bridge.RNAdsBridge_MembersInjector.injectMExceptionLogger(bridge, exceptionLogger.get());
    com.meldelix.words2.reactnative.bridge.RNAdsBridge_MembersInjector.injectMInventoryManager(bridge, inventoryManager.get());
    com.meldelix.words2.reactnative.bridge.RNAdsBridge_MembersInjector.injectMApplication(bridge, words2Application.get());
  }

  @Override
  public final void inject(com.meldelix.words2.reactnative.WFGlideModule module) {
    // userAgent and baseUrl are unscoped bindings, so these strings are asked from their modules
    // at injection time.
    com.meldelix.words2.reactnative.WFGlideModule_MembersInjector.injectUserAgent(module, userAgent.get());
    com.meldelix.words2.reactnative.WFGlideModule_MembersInjector.injectBaseUrl(module, baseUrl.get());
    com.meldelix.words2.reactnative.WFGlideModule_MembersInjector.injectFacebookManager(module, facebookManager.get());
  }

  @Override
  public final void inject(AvatarViewLoader loader) {
    AvatarViewLoader_MembersInjector.injectMBadgeEOSConfig(loader, badgeEOSConfig.get());
    // A new avatar badge use case per loader, over the shared badge repository and leak monitor;
    // both schedulers are requested and null-checked on every injection.
    AvatarViewLoader_MembersInjector.injectMGetAvatarBadgeImageForUserUseCase(loader, new GetAvatarBadgeImageForUserUseCase(badgeRepository.get(), memoryLeakMonitor.get(), Preconditions.checkNotNull(schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method")));
  }

  @Override
  public final void inject(ProfileFrameViewLoader loader) {
    // Both values are shared scoped instances.
    ProfileFrameViewLoader_MembersInjector.injectMEconomyEOSConfig(loader, economyEOSConfigProvider.get());
    ProfileFrameViewLoader_MembersInjector.injectMExceptionLogger(loader, exceptionLoggerProvider.get());
  }

  @Override
  public final void inject(DiscoverProfileCardBrowserDialog dialog) {
    // zlmcHttpRemoteServiceProvider aliases the scoped Words2 ZLMC remote service.
    DiscoverProfileCardBrowserDialog_MembersInjector.injectZlmcHttpRemoteService(dialog,
        zlmcHttpRemoteServiceProvider.get());
    // A new cell factory per dialog, given the discover config provider rather than an instance.
    DiscoverProfileCardBrowserDialog_MembersInjector.injectMDiscoverProfileCardCellFactory(dialog,
        new DiscoverProfileCardCellFactory(discoverEOSConfigProvider));
  }

  @Override
  public final LeaderboardManager provideLeaderboardManager() {
    // Scoped leaderboard manager built in initialize().
    return leaderboardManagerProvider.get();
  }

  @Override
  public final W2ContactsManager provideW2ContactsManager() {
    // Scoped contacts manager over the contacts repository and config.
    return contactsManagerProvider.get();
  }

  @Override
  public final W2ReferralsManager provideReferralsManager() {
    // Scoped referrals manager alias.
    return referralsManagerProvider.get();
  }

  // One appmodel zoom controller, over a framework session factory from the graph's zoom host, port, gson and serializer.
  private final Provider<com.meldelix.words2.appmodel.Words2ZoomController> appModelZoomController = DoubleCheck.provider(() -> (com.meldelix.words2.appmodel.Words2ZoomController) com.meldelix.words2.appmodel.Words2ZoomController_Factory.create(
      () -> new com.meldelix.wfframework.zoom.ZoomClientSessionFactory(this.zoomHostName, this.zoomPortNumber, (Provider) this.exceptionLogger, this.gson, (Provider) this.serializer),
      this.zoomRelay, this.activityLifecycleListener, this.words2ConnectivityManager, (Provider) this.exceptionLogger).get());

  /**
   * Returns the appmodel zoom controller, a separate class from the Words2ZoomController in
   * words2ZoomController; its field builds it once over a framework session factory.
   */
  @Override
  public final com.meldelix.words2.appmodel.Words2ZoomController provideAppModelZoomController() {
    return appModelZoomController.get();
  }

  @Override
  public final ReferralsEOSConfig provideReferralsEOSConfig() {
    // Scoped referrals config alias.
    return referralsEOSConfigProvider.get();
  }

  @Override
  public final W2ReferralsSenderManager provideReferralsSenderManager() {
    // referralsSenderManagerProvider aliases the scoped sender manager.
    return referralsSenderManagerProvider.get();
  }

  @Override
  public final W2AfterTurnLapserManager provideAfterTurnLapserManager() {
    // afterTurnLapserManagerProvider aliases the scoped after-turn lapser manager.
    return afterTurnLapserManagerProvider.get();
  }

  @Override
  public final W2LapserInviteManager provideLapserInviteManager() {
    // Scoped lapser invite manager alias.
    return lapserInviteManagerProvider.get();
  }

  @Override
  public final WeeklyChallengeManager provideWeeklyChallengeManager() {
    // Returns the scoped W3 weekly challenge manager through the WeeklyChallengeManager type.
    return weeklyChallengeManagerProvider.get();
  }

  @Override
  public final EventChallengeManager<?> provideEventChallengeManager() {
    // Returns the BasicEventChallengeManager held in eventChallengeManagerProvider; the score
    // event manager is a separate binding.
    return eventChallengeManagerProvider.get();
  }

  @Override
  public final ChallengeManager provideChallengeManager() {
    // Scoped challenge manager alias.
    return challengeManagerProvider.get();
  }

  @Override
  public final MatchOfTheDayManager provideMatchOfTheDayManager() {
    // Scoped match of the day manager alias.
    return matchOfTheDayManagerProvider.get();
  }

  @Override
  public final ChallengeRepository provideChallengeRepository() {
    // Scoped challenge repository alias.
    return challengeRepositoryProvider.get();
  }

  @Override
  public final W2BadgeManager provideBadgeManager() {
    // badgeManagerProvider aliases the scoped w2BadgeManagerProvider.
    return badgeManagerProvider.get();
  }
    /**
     * Fields assigned in the constructor or initialize(); the provide methods below read them.
     */
    private Provider<RateMeManager> rateMeManager;
    private Provider<PermissionsManager> permissionsManager;
    private Provider<WFLogProvider> wfLogProvider;
    private Provider<DictionaryManager> dictionaryManager;
    private Provider<TosManager> tosManager;
    private Provider<GcmManager> gcmManager;
    private Provider<AdmManager> admManager;
    private Provider<LegacyC2dmManager> legacyC2dmManager;
    private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManager;
    private Provider<ZADEAdManager> zadeAdManager;
    private Provider<DailyDripManager> dailyDripManager;
    private Provider<GameSimulator> gameSimulator;
    private Provider<LoggingInterceptor> loggingInterceptor;
    private Provider<TaskManager> taskManager;
    private Provider<ConversationNotificationManager> conversationNotificationManager;
    private Provider<AppIconBadgeManager> appIconBadgeManager;
    private Provider<BrandedSoloPlayManager> brandedSoloPlayManager;
    private Provider<BlockChatManager> blockChatManager;
    private Provider<GameObservers> gameObservers;
    private Provider<Words2HouseAdsManager> houseAdsManagerProvider;
    private Provider<ScreenshotManager> screenshotManager;
    private Provider<DependencyRepository> dependencyRepository;
    private Provider<DependencyManager> dependencyManager;
    private Provider<StatsManager> statsManager;

    @Override
    public final com.meldelix.wwf3.Words2Application.WordsSku provideWordsSku() {
        // Reads the SKU from the module's application on every call and null-checks it; it does
        // not go through the gameSu provider.
        return Preconditions.checkNotNull(appDxModule.application.getWordsSku(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final FriendsListDxComponent newFriendsListDxComponent(FriendsListDxModule friendsListDxModule) {
        // Each call builds a new child component that keeps a reference to this one and the given
        // module; nothing is cached here.
        return new FriendsListDxComponentImpl(this, friendsListDxModule, (byte) 0);
    }

    @Override
    public final GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(
            GdprRequestDataDxModule gdprRequestDataDxModule) {
        // A new GDPR request-data child component per call, over this component and the module.
        return new GdprRequestDataDxComponentImpl(this, gdprRequestDataDxModule, (byte) 0);
    }

    @Override
    public final GameListViewDxComponent newGameListViewComponent(GameListViewDxModule gameListViewDxModule) {
        // A new game list view child component per call.
        return new GameListViewDxComponentImpl(this, gameListViewDxModule, (byte) 0);
    }

    @Override
    public final SettingsFragmentDxComponent newSettingsActivityComponent(SettingsDxModule settingsDxModule) {
        // A new settings fragment child component per call.
        return new SettingsFragmentDxComponentImpl(this, settingsDxModule, (byte) 0);
    }

    @Override
    public final SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(SingleButtonImageDialogDxModule singleButtonImageDialogDxModule) {
        // A new single-button image dialog child component per call.
        return new SingleButtonImageDialogDxComponentImpl(this, singleButtonImageDialogDxModule, (byte) 0);
    }

    @Override
    public final W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(W2CreateGameFragmentDxModule createGameFragmentDxModule) {
        // A new create-game fragment child component per call.
        return new W2CreateGameFragmentDxComponentImpl(this, createGameFragmentDxModule, (byte) 0);
    }

    @Override
    public final LeaderboardFragmentDxComponent newLeaderboardFragmentDxComponent(W2LeaderboardDxModule w2LeaderboardDxModule) {
        // A new leaderboard fragment child component per call.
        return new LeaderboardFragmentDxComponentImpl(this, w2LeaderboardDxModule, (byte) 0);
    }

    @Override
    public final void inject(W2BadgeCaseActivity w2BadgeCaseActivity) {
        // A single member: the scoped FragmentManager.
        W2BadgeCaseActivity_MembersInjector.injectMFragmentManager(w2BadgeCaseActivity, DaggerWords2DxComponent.this.fragmentManager.get());
    }

    @Override
    public final ClaimableManager provideClaimableManager() {
        // Returns the words2 ClaimableManager subclass instance through the framework type; the
        // same object answers w2ClaimableManager.
        return DaggerWords2DxComponent.this.claimableManager.get();
    }

    @Override
    public final ConfigManager provideConfigManager() {
        // The DefaultConfigManager, scoped and built from the context and game name.
        return DaggerWords2DxComponent.this.configManager.get();
    }

    @Override
    public final EOSManager provideEOSManager() {
        return DaggerWords2DxComponent.this.eosManager.get();
    }

    @Override
    public final EconomyManager provideEconomyManager() {
        return DaggerWords2DxComponent.this.economyManager.get();
    }

    @Override
    public final com.meldelix.wfframework.remoteservice.IRemoteService provideRemoteService() {
        // The one HTTP remote service, built at first call from framework providers that each get
        // the shared OkHttpClient, game type, base URL and converter factory.
        return DaggerWords2DxComponent.this.words2HttpRemoteService.get();
    }

    @Override
    public final com.meldelix.words2.managers.Words2StoreManager provideWords2StoreManager() {
        return DaggerWords2DxComponent.this.words2StoreManager.get();
    }

    @Override
    public final com.meldelix.words2.economyold.EconomyInitializer provideEconomyInitializer() {
        // Wraps the shared legacy economy manager, so application.oldEconomyManager and this
        // initializer refer to one object.
        return DaggerWords2DxComponent.this.economyInitializer.get();
    }

    @Override
    public final InventoryManager provideInventoryManager() {
        // Returns the wwf3 InventoryManager; the framework InventoryManager used by referrals is a
        // separate instance.
        return DaggerWords2DxComponent.this.inventoryManager.get();
    }

    @Override
    public final AudioManager provideAudioManager() {
        return DaggerWords2DxComponent.this.audioManager.get();
    }

    @Override
    public final EventBus provideEventBus() {
        return DaggerWords2DxComponent.this.eventBus.get();
    }

    @Override
    public final FacebookManager provideFacebookManager() {
        return DaggerWords2DxComponent.this.facebookManager.get();
    }

    @Override
    public final IFeatureManager provideFeatureManager() {
        return DaggerWords2DxComponent.this.featureManager.get();
    }

    @Override
    public final ImageLoaderManager provideImageLoaderManager() {
        return DaggerWords2DxComponent.this.imageLoaderManager.get();
    }

    @Override
    public final LogProvider provideLogProvider() {
        // The framework log provider, scoped and built in initialize() over the Integer app id,
        // the SNID and the dapi base URL.
        return DaggerWords2DxComponent.this.wfLogProvider.get();
    }

    @Override
    public final NoTurnUXManager provideNoTurnUxManager() {
        return DaggerWords2DxComponent.this.noTurnUXManager.get();
    }

    @Override
    public final PopupManager providePopUpManager() {
        return DaggerWords2DxComponent.this.popupManager.get();
    }

    @Override
    public final RateMeManager provideRateMeManager() {
        // rateMeManager is aliased in initialize() to the scoped RateMeManager.
        return DaggerWords2DxComponent.this.rateMeManager.get();
    }

    @Override
    public final XPromoManager provideXPromoManager() {
        return DaggerWords2DxComponent.this.xPromoManager.get();
    }

    @Override
    public final ZTrackManager provideZTrackManager() {
        // ZTrackManager is answered by the scoped LegacyZTrackManager.
        return DaggerWords2DxComponent.this.legacyZTrackManager.get();
    }

    @Override
    public final boolean provideIsTablet() {
        // Reads the module's tablet field directly on each call; unlike the isTablet provider, it
        // does not call the module's factory method.
        return appDxModule.tablet;
    }

    @Override
    public final ConversationCenter provideConversationCenter() {
        return DaggerWords2DxComponent.this.conversationCenter.get();
    }

    @Override
    public final DialogMvpManager provideDialogMvpManager() {
        return DaggerWords2DxComponent.this.dialogMvpManager.get();
    }

    @Override
    public final TaskManager provideTaskManager() {
        return DaggerWords2DxComponent.this.taskManager.get();
    }

    @Override
    public final BuzzStatsRepository provideBuzzStatsRepository() {
        return DaggerWords2DxComponent.this.buzzStatsRepository.get();
    }

    @Override
    public final StatsManager provideStatsManager() {
        return DaggerWords2DxComponent.this.statsManager.get();
    }

    @Override
    public final BlockUsersManager provideBlockUsersManager() {
        return DaggerWords2DxComponent.this.blockUsersManager.get();
    }

    @Override
    public final DictionaryManager provideDictionaryManager() {
        return DaggerWords2DxComponent.this.dictionaryManager.get();
    }

    @Override
    public final GameCenter provideGameCenter() {
        return DaggerWords2DxComponent.this.gameCenter.get();
    }

    @Override
    public final GameCreateManager provideGameCreateManager() {
        return DaggerWords2DxComponent.this.gameCreateManager.get();
    }

    @Override
    public final GameListSectionPositionManager provideGameListSectionPositionManager() {
        return DaggerWords2DxComponent.this.gameListSectionPositionManager.get();
    }

    @Override
    public final IGameVersionManager provideGameVersionManager() {
        return DaggerWords2DxComponent.this.gameVersionManager.get();
    }

    @Override
    public final LapsedUserManager provideLapsedUserManager() {
        return DaggerWords2DxComponent.this.lapsedUserManager.get();
    }

    @Override
    public final INotificationManager provideNotificationManager() {
        return DaggerWords2DxComponent.this.notificationManager.get();
    }

    @Override
    public final SmartMatchManager provideSmartMatchManager() {
        return DaggerWords2DxComponent.this.smartMatchManager.get();
    }

    @Override
    public final Words2UserCenter provideUserCenter() {
        return DaggerWords2DxComponent.this.words2UserCenter.get();
    }

    @Override
    public final Words2ZTrackHelper provideWords2ZTrackHelper() {
        return DaggerWords2DxComponent.this.words2ZTrackHelper.get();
    }

    @Override
    public final AuthSessionManager provideAuthSessionManager() {
        return DaggerWords2DxComponent.this.authSessionManager.get();
    }

    @Override
    public final SyncServiceManager provideSyncServiceManager() {
        return DaggerWords2DxComponent.this.syncServiceManager.get();
    }

    @Override
    public final BlockChatManager provideBlockChatManager() {
        return DaggerWords2DxComponent.this.blockChatManager.get();
    }

    @Override
    public final Words2AdsPrestitialManager provideWords2AdsPrestitialManager() {
        return DaggerWords2DxComponent.this.words2AdsPrestitialManager.get();
    }

    @Override
    public final MigrationManager provideMigrationManager() {
        return DaggerWords2DxComponent.this.migrationManager.get();
    }

    @Override
    public final IConversationNotificationManager provideConversationNotificationManager() {
        return DaggerWords2DxComponent.this.conversationNotificationManager.get();
    }

    @Override
    public final IHelpshiftNotificationManager provideHelpshiftNotificationManager() {
        // The helpshift manager serves as the helpshift notification manager; one scoped instance
        // answers both.
        return DaggerWords2DxComponent.this.helpshiftManager.get();
    }

    @Override
    public final Gson provideWFGson() {
        return DaggerWords2DxComponent.this.gson.get();
    }

    @Override
    public final WFPerformanceMetricsManager provideWFPerformanceMetricsManager() {
        // The scoped performance metrics manager from the app module.
        return DaggerWords2DxComponent.this.performanceMetricsManagerProvider.get();
    }

    @Override
    public final GameRepository provideGameRepository() {
        return DaggerWords2DxComponent.this.gameRepository.get();
    }

    @Override
    public final ZLMCHttpRemoteService provideZLMCHttpRemoteService() {
        // ZLMCHttpRemoteService reads and writes profiles through the words2 profile provider.
        return DaggerWords2DxComponent.this.profileHttpRemoteService.get();
    }

    @Override
    public final GameObservers provideGameObservers() {
        return DaggerWords2DxComponent.this.gameObservers.get();
    }

    @Override
    public final MoveRepository provideMoveRepository() {
        return DaggerWords2DxComponent.this.moveRepository.get();
    }

    @Override
    public final GdprRepository provideGdprRepository() {
        return DaggerWords2DxComponent.this.gdprRepository.get();
    }

    @Override
    public final GdprTaxonomyHelper provideGdprTaxonomyHelper() {
        return DaggerWords2DxComponent.this.gdprTaxonomyHelper.get();
    }

    @Override
    public final EconomyEOSConfig provideEconomyEOSConfig() {
        return DaggerWords2DxComponent.this.economyEOSConfig.get();
    }

    @Override
    public final String provideApplicationName() {
        return DaggerWords2DxComponent.this.applicationName.get();
    }

    @Override
    public final EndOfGameZoomListener provideEndOfGameZoomListener() {
        // Builds a new listener on each call, over four shared scoped instances.
        return new EndOfGameZoomListener(DaggerWords2DxComponent.this.words2ZoomController.get(), DaggerWords2DxComponent.this.economyEOSConfig.get(), DaggerWords2DxComponent.this.inventoryManager.get(), DaggerWords2DxComponent.this.eventBus.get());
    }

    @Override
    public final AppTrackingManager provideAppTrackingManager() {
        return DaggerWords2DxComponent.this.appTrackingManager.get();
    }

    @Override
    public final BrandedSoloPlayManager provideBrandedSoloPlayManager() {
        return DaggerWords2DxComponent.this.brandedSoloPlayManager.get();
    }

    @Override
    public final ActivityLifecycleListener provideActivityLifecycleListener() {
        return DaggerWords2DxComponent.this.activityLifecycleListener.get();
    }

    @Override
    public final AdmManager provideAdmManager() {
        return DaggerWords2DxComponent.this.admManager.get();
    }

    @Override
    public final AppIconBadgeManager provideAppIconBadgeManager() {
        return DaggerWords2DxComponent.this.appIconBadgeManager.get();
    }

    @Override
    public final CommsChannelManager provideCommsChannelManager() {
        return DaggerWords2DxComponent.this.commsChannelManager.get();
    }

    @Override
    public final W2DeepLinkManager provideDeepLinkManager() {
        // After construction, deepLinkManager holds the scoped provider, not the DelegateFactory.
        return DaggerWords2DxComponent.this.deepLinkManager.get();
    }

    @Override
    public final DailyDripManager provideW2DailyDripManager() {
        return DaggerWords2DxComponent.this.dailyDripManager.get();
    }

    @Override
    public final DependencyManager provideDependencyManager() {
        // The scoped DependencyManager; the cycle through the moves-since-task precondition
        // factory was closed in the constructor.
        return DaggerWords2DxComponent.this.dependencyManager.get();
    }

    @Override
    public final DependencyRepository provideDependencyRepository() {
        return DaggerWords2DxComponent.this.dependencyRepository.get();
    }

    @Override
    public final DiscoverManager provideDiscoverManager() {
        return DaggerWords2DxComponent.this.discoverManager.get();
    }

    @Override
    public final ExceptionLogger provideExceptionLogger() {
        return DaggerWords2DxComponent.this.exceptionLogger.get();
    }

    @Override
    public final FastModeManager provideFastModeManager() {
        return DaggerWords2DxComponent.this.fastModeManager.get();
    }

    @Override
    public final GameSimulator provideGameSimulator() {
        return DaggerWords2DxComponent.this.gameSimulator.get();
    }

    @Override
    public final GameAlarmManager provideGameAlarmManager() {
        return DaggerWords2DxComponent.this.gameAlarmManager.get();
    }

    @Override
    public final ILocalStorage provideLocalStorage() {
        return DaggerWords2DxComponent.this.localStorage.get();
    }

    @Override
    public final LoggingInterceptor provideLoggingInterceptor() {
        return DaggerWords2DxComponent.this.loggingInterceptor.get();
    }

    @Override
    public final MultiFriendSelectorManager provideMultiFriendSelectorManager() {
        return DaggerWords2DxComponent.this.multiFriendSelectorManager.get();
    }

    @Override
    public final MoveManager provideMoveManager() {
        return DaggerWords2DxComponent.this.moveManagerProvider.get();
    }

    @Override
    public final NudgeManager provideNudgeManager() {
        return DaggerWords2DxComponent.this.nudgeManager.get();
    }

    @Override
    public final PermissionsManager providePermissionManager() {
        return DaggerWords2DxComponent.this.permissionsManager.get();
    }

    @Override
    public final ScreenshotManager provideScreenshotManager() {
        return DaggerWords2DxComponent.this.screenshotManager.get();
    }

    @Override
    public final ServerTimeProvider provideServerTime() {
        return DaggerWords2DxComponent.this.serverTimeProvider.get();
    }

    @Override
    public final SoloModeManager provideSoloModeManager() {
        return DaggerWords2DxComponent.this.soloModeManager.get();
    }

    @Override
    public final StickersManager provideStickersManager() {
        return DaggerWords2DxComponent.this.stickersManager.get();
    }

    @Override
    public final TosManager provideTosManager() {
        return DaggerWords2DxComponent.this.tosManager.get();
    }

    @Override
    public final UserStatsManager provideUserStatsManager() {
        // userStatsManagerProvider is the alias set in initialize() of the scoped
        // userStatsManager.
        return DaggerWords2DxComponent.this.userStatsManagerProvider.get();
    }

    @Override
    public final XPromoRepository provideXPromoRepository() {
        return DaggerWords2DxComponent.this.xPromoRepository.get();
    }

    @Override
    public final Words2HouseAdsManager getWords2HouseAdsManager() {
        // houseAdsManagerProvider is the alias set in initialize() of the scoped house ads
        // manager.
        return DaggerWords2DxComponent.this.houseAdsManagerProvider.get();
    }

    @Override
    public final Words2ConnectivityManager provideWords2ConnectivityManager() {
        return DaggerWords2DxComponent.this.words2ConnectivityManager.get();
    }

    @Override
    public final Words2ZoomController provideWords2ZoomController() {
        return DaggerWords2DxComponent.this.words2ZoomController.get();
    }

    @Override
    public final NoTurnUXEOSConfig provideNoTurnUXEOSConfig() {
        // noTurnUxEosConfig aliases the scoped no-turn UX config.
        return DaggerWords2DxComponent.this.noTurnUxEosConfig.get();
    }

    @Override
    public final ZADEAdManager provideZADEAdManager() {
        return DaggerWords2DxComponent.this.zadeAdManager.get();
    }

    @Override
    public final EntryNotifManager provideEntryNotifManager() {
        return DaggerWords2DxComponent.this.entryNotifManager.get();
    }

    @Override
    public final LegacyC2dmManager provideLegacyC2dmManager() {
        return DaggerWords2DxComponent.this.legacyC2dmManager.get();
    }

    @Override
    public final GcmManager provideGcmManager() {
        return DaggerWords2DxComponent.this.gcmManager.get();
    }

    @Override
    public final IChatCenter provideChatCenter() {
        return DaggerWords2DxComponent.this.chatCenter.get();
    }

    @Override
    public final ZLMCManager provideZLMCManager() {
        return DaggerWords2DxComponent.this.words2ZLMCManager.get();
    }

    @Override
    public final ProfileViewDxComponent newProfileFragmentComponent(ProfileViewDxModule module,
            W2ProfileViewPresenterDxModule presenterModule) {
        // Builds a new profile child component from both modules on each call.
        return new ProfileViewComponentImpl(this, module, presenterModule, (byte) 0);
    }

    @Override
    public final W2ReferralsViewDxComponent newReferralsViewDxComponent(W2ReferralsViewDxModule module) {
        return new ReferralsViewComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final EditProfileDxComponent newEditProfileDxComponent(EditProfileDxModule module) {
        return new EditProfileComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final BadgeCaseDxComponent newBadgeCaseDxComponent(BadgeCaseDxModule module) {
        return new BadgeCaseComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final TheirProfileViewDxComponent newTheirProfileViewDxComponent(TheirProfileViewDxModule module) {
        return new TheirProfileViewComponentImpl(this, module, (byte) 0);
    }

    /**
     * The picker's fragment-mvp members: its presenter over the graph's SMS invite and referrals
     * managers and user center, and the contacts adapter on the fragment's own lifecycle relay.
     */
    @Override
    public final com.meldelix.words2.ui.smsinvite.SmsInviteDxComponent newSmsInviteDxComponent(com.meldelix.words2.ui.smsinvite.SmsInviteDxModule module) {
        // Returns a lambda as the child component. Every inject call runs this body afresh, so
        // each fragment gets its own relay, presenter provider and adapter factory.
        return fragment -> {
            // A DoubleCheck local to one injection, so the fragment's members and the adapter's
            // lifecycle listener share one relay, and no other fragment sees it.
            Provider<com.meldelix.words2.presenter.ViewLifecycleRelay> relay = DoubleCheck.provider(com.meldelix.words2.presenter.ViewLifecycleRelay_Factory.create());
            // The presenter is built only when its provider is called, over the module's view, the
            // scoped SMS invite manager, and the referrals manager and user center from this
            // component's provide methods.
            com.meldelix.words2.ui.smsinvite.SmsInviteFragment_MembersInjector.create(
                    () -> new com.meldelix.words2.ui.smsinvite.Words2SmsInvitePresenter(module.provideView(), smsInviteManager.get(), provideReferralsManager(), provideUserCenter()),
                    relay, () -> provideExceptionLogger(),
                    com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter_Factory.create(dagger.internal.MembersInjectors.noOp(),
                            com.meldelix.words2.presenter.ViewLifecycleListener_Factory.create(relay))).injectMembers(fragment);
        };
    }

    @Override
    public final SettingsLanguageDxComponent newSettingsLanguageDxComponent(SettingsLanguageDxModule module) {
        return new SettingsLanguageComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final StoreDxComponent newStoreDxComponent(W2StoreDxModule module) {
        return new StoreComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final CoinBalanceDxComponent newCoinBalanceDxComponent() {
        // Takes no module; the child gets only this component.
        return new CoinBalanceComponentImpl(this, (byte) 0);
    }

    @Override
    public final SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(SectionEntryYourProfileDxModule module) {
        return new SectionEntryYourProfileComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final PurchaseFlowDxComponent newPurchaseFlowDxComponent(PurchaseFlowDxModule module) {
        return new PurchaseFlowComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule module) {
        return new W2UXActivityComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final W2AuthActivityDxComponent newW2AuthActivityDxComponent(W2AuthActivityDxModule module) {
        return new W2AuthActivityComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final ChatDxComponent newChatDxComponent(ChatDxModule module) {
        return new ChatComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final ChatDxComponentV2 newChatDxComponentV2(ChatDxModuleV2 module) {
        return new ChatV2ComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final FindMoreGamesDxComponent newFindMoreGamesDxComponent(FindMoreGamesDxModule module) {
        return new FindMoreGamesComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final UserNameSearchDxComponent newUserNameSearchDxComponent(UserNameSearchDxModule module) {
        return new UserNameSearchComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final MiniStoreDxComponent newMiniStoreDxComponent(MiniStoreDxModule module) {
        return new MiniStoreComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final LoadingDxComponent newLoadingDialogDxComponent(LoadingDxModule module) {
        return new LoadingDialogComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(W2LaunchActivityDxModule module) {
        // A new launch activity child component per call, over this component and the module.
        return new W2LaunchActivityComponentImpl(this, module, (byte) 0);
    }
}
