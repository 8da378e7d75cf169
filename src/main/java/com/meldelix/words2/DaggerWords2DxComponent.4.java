package com.meldelix.words2;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager_Factory;
import com.meldelix.wwf3.analytics.data.WFTrackProvider;
import com.meldelix.wwf3.analytics.data.WFTrackProvider_Factory;
import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import com.meldelix.wwf3.analytics.data.ZTrackRepository_Factory;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig_Factory;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager_Factory;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase_Factory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper_Factory;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager_Factory;
import com.meldelix.wwf3.auth.data.AuthProvider;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.wwf3.auth.data.AuthRepository_Factory;
import com.meldelix.wwf3.auth.data.CaptchaConfig_Factory;
import com.meldelix.words2.auth.data.WFAuthProvider;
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
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.audio.DefaultAudioManager_Factory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorage_Factory;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager_Factory;
import com.meldelix.words2.base.uistring.UIStringFactory_Factory;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.wwf3.block.domain.BlockUsersManager_Factory;
import com.meldelix.words2.deeplink.W2BranchManager_Factory;
import com.meldelix.words2.eosconfigs.BrandedSoloPlayEOSConfig_Factory;
import com.meldelix.words2.managers.BrandedSoloPlayManager_Factory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideChallengeSharedPreferencesFactory;
import com.meldelix.words2.challenge.ChallengeDxModule_ProvideGsonFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideSupportedChallengeTypesFactory;
import com.meldelix.wfframework.challenge.ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory;
import com.meldelix.wfframework.challenge.network.ChallengeProvider;
import com.meldelix.words2.challenge.data.ChallengeRepository_Factory;
import com.meldelix.words2.challenge.data.ChallengeSerializer_Factory;
import com.meldelix.words2.challenge.data.ChallengeStorageService_Factory;
import com.meldelix.words2.challenge.data.WFChallengeProvider_Factory;
import com.meldelix.words2.challenge.domain.ChallengeManager_Factory;
import com.meldelix.words2.chat.data.ChatProvider;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.words2.chat.data.ChatRepository_Factory;
import com.meldelix.words2.chat.data.ChatV2EOSConfig_Factory;
import com.meldelix.wfframework.network.chat.WFChatProvider;
import com.meldelix.words2.chat.data.WFChatProvider_Factory;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.chat.domain.ChatCenter_Factory;
import com.meldelix.wfframework.claimable.ClaimableItemMapper_Factory;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.words2.claimable.data.ClaimableRepository_Factory;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.claimable.ClaimableManager_Factory;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory_Factory;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory_Factory;
import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.network.AccountStateInterceptor_Factory;
import com.meldelix.words2.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider_Factory;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor;
import com.meldelix.words2.common.network.WFServiceAuthInterceptor_Factory;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.network.WFServiceConverterFactory_Factory;
import com.meldelix.words2.common.network.WFServiceEncryptionInterceptor_Factory;
import com.meldelix.toybox.utils.IDatabaseStats;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig_Factory;
import com.meldelix.words2.commschannel.domain.CommsChannelManager_Factory;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigatorFactory_Factory;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.words2.config.data.ConfigRepository_Factory;
import com.meldelix.wfframework.network.config.WFConfigProvider_Factory;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager_Factory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager_Factory;
import com.meldelix.words2.contacts.data.W2ContactsRepository_Factory;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig_Factory;
import com.meldelix.words2.contacts.domain.W2ContactsManager_Factory;
import com.meldelix.words2.conversation.data.ConversationRepository_Factory;
import com.meldelix.words2.conversation.data.ZConversationProvider_Factory;
import com.meldelix.words2.conversation.domain.ConversationCenter_Factory;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.deeplink.W2DeepLinkManager_Factory;
import com.meldelix.words2.dependency.DependencyDxModule_ProvideDependencySharedPreferencesFactory;
import com.meldelix.words2.dependency.DependencyRepository_Factory;
import com.meldelix.words2.dependency.storage.DependencyStorageService_Factory;
import com.meldelix.words2.dependency.DependencyEOSConfig_Factory;
import com.meldelix.words2.dependency.domain.DependencyManager;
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
import com.meldelix.wfframework.economy.EconomyStorage_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyGooglePlayPurchaseProvider_Factory;
import com.meldelix.words2.economy.data.WFEconomyProvider_Factory;
import com.meldelix.words2.economy.domain.AdsManager_Factory;
import com.meldelix.words2.economy.domain.EconomyEOSConfig_Factory;
import com.meldelix.words2.economy.EconomyGooglePlayManager_Factory;
import com.meldelix.words2.economy.EconomyManager_Factory;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase_Factory;
import com.meldelix.words2.economy.domain.PackageMapper_Factory;
import com.meldelix.words2.economy.domain.ProductMapper_Factory;
import com.meldelix.words2.editprofile.ui.EditProfileNavigatorFactory_Factory;
import com.meldelix.wwf3.eos.data.OptimizationEnvironment;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider;
import com.meldelix.wwf3.eos.data.ZOptimizationProvider_Factory;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.eos.domain.EOSManager_Factory;
import com.meldelix.words2.eventchallenge.BasicEventChallengeManager_Factory;
import com.meldelix.words2.eventchallenge.domain.EventChallengeConfig_Factory;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper_Factory;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory_Factory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory_Factory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fab.domain.FABEOSConfig_Factory;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager_Factory;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.fastmode.domain.FastModeManager_Factory;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager_Factory;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.FeatureManager_Factory;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig_Factory;
import com.meldelix.wwf3.game.GameModule_ProvideGameDatabaseStorageFactory;
import com.meldelix.wwf3.game.GameModule_ProvideMoveDatabaseStorageFactory;
import com.meldelix.wwf3.game.GameModule_ProvidePartialMoveDatabaseStorageFactory;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.data.GameRepository_Factory;
import com.meldelix.wfframework.network.game.WFGameProvider;
import com.meldelix.words2.game.data.WFGameProvider_Factory;
import com.meldelix.words2.game.domain.GameAlarmManager_Factory;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.game.domain.GameCenter_Factory;
import com.meldelix.words2.game.domain.GameCreateManager_Factory;
import com.meldelix.words2.game.domain.GameNotificationManager_Factory;
import com.meldelix.words2.game.domain.GameObservers_Factory;
import com.meldelix.words2.game.domain.GameSyncManager_Factory;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wwf3.game.domain.GameVersionManager_Factory;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.game.domain.NudgeManager_Factory;
import com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig_Factory;
import com.meldelix.words2.game.domain.SmartMatchManager_Factory;
import com.meldelix.words2.game.domain.SoloModeManager_Factory;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory_Factory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory_Factory;
import com.meldelix.words2.navigators.CreateGameErrorDialogNavigatorFactory_Factory;
import com.meldelix.words2.navigators.CreateRandomGameNavigatorFactory_Factory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory_Factory;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager_Factory;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprUserStateRelayFactory;
import com.meldelix.words2.gdpr.GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory;
import com.meldelix.words2.gdpr.data.GdprProvider_Factory;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprRepository_Factory;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GdprEosConfig_Factory;
import com.meldelix.words2.group.data.GroupProvider;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.group.data.GroupRepository_Factory;
import com.meldelix.words2.group.data.WFGroupProvider;
import com.meldelix.words2.group.data.WFGroupProvider_Factory;
import com.meldelix.words2.helpshift.domain.HelpshiftManager_Factory;
import com.meldelix.words2.ui.main.myprofile.usecase.RegisterHelpshiftUseCase_Factory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.ImageLoaderManager_Factory;
import com.meldelix.words2.imageloader.picasso.PicassoImageLoader;
import com.meldelix.words2.imageloader.picasso.PicassoImageLoader_Factory;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager_Factory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideInventoryDatabaseStorageFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvidePersistenceRelayFactory;
import com.meldelix.words2.inventory.InventoryDxModule_ProvideSharedPrefFactory;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.data.InventoryItemMapper_Factory;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.InventoryRepository_Factory;
import com.meldelix.words2.inventory.data.PendingInventoryStorage;
import com.meldelix.words2.inventory.data.PendingInventoryStorage_Factory;
import com.meldelix.words2.inventory.data.WFInventoryProvider;
import com.meldelix.words2.inventory.data.WFInventoryProvider_Factory;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase_Factory;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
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
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.migration.domain.MigrationManager_Factory;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorFactory_Factory;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory_Factory;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.MoveProvider;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.MoveRepository_Factory;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;
import com.meldelix.words2.move.data.WFMoveProvider;
import com.meldelix.words2.move.data.WFMoveProvider_Factory;
import com.meldelix.words2.move.domain.MoveManager_Factory;
import com.meldelix.words2.networkaccount.data.NetworkAccountProvider;
import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository;
import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository_Factory;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider_Factory;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory_Factory;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager_Factory;
import com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig_Factory;
import com.meldelix.words2.managers.NoTurnUXManager_Factory;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory_Factory;
import com.meldelix.words2.permissions.data.PermissionsRepository;
import com.meldelix.words2.permissions.data.PermissionsRepository_Factory;
import com.meldelix.words2.permissions.data.PermissionsStorage_Factory;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase_Factory;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory_Factory;
import com.meldelix.words2.playersafety.domain.BlockChatManager_Factory;
import com.meldelix.words2.playersafety.domain.ChatEOSConfig_Factory;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager_Factory;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper_Factory;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper_Factory;
import com.meldelix.words2.reactdialog.domain.ReactFriendsEOSConfig_Factory;
import com.meldelix.words2.ui.react.ReactFriendsManager_Factory;
import com.meldelix.words2.ui.react.W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig_Factory;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper_Factory;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig_Factory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager_Factory;
import com.meldelix.words2.rewarddialog.ui.EventRewardDialogFactory_Factory;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig_Factory;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotManager_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingListener_Factory;
import com.meldelix.words2.screenshot.domain.ScreenshotSharingTaxonomyHelper_Factory;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wfframework.serialization.Serializer_Factory;
import com.meldelix.wwf3.serialization.Words2Serializer;
import com.meldelix.wwf3.serialization.Words2Serializer_Factory;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider_Factory;
import com.meldelix.words2.session.data.SessionProvider;
import com.meldelix.wwf3.session.data.SessionRepository;
import com.meldelix.wwf3.session.data.SessionRepository_Factory;
import com.meldelix.words2.session.data.WFSessionProvider;
import com.meldelix.words2.session.data.WFSessionProvider_Factory;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.wwf3.session.domain.SessionManager_Factory;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory_Factory;
import com.meldelix.words2.shortcut.W2ShortcutManager_Factory;
import com.meldelix.words2.smsinvite.domain.SmsInviteEOSConfig_Factory;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager_Factory;
import com.meldelix.words2.stats.data.RivalryStatsDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.words2.stats.data.StatsRepository_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsCache_Factory;
import com.meldelix.words2.stats.data.WFRivalryStatsStorage_Factory;
import com.meldelix.words2.stats.data.WFStatsProvider_Factory;
import com.meldelix.words2.stats.domain.StatsManager_Factory;
import com.meldelix.words2.store.domain.BundleEOSConfig_Factory;
import com.meldelix.words2.store.domain.BundleManager_Factory;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory_Factory;
import com.meldelix.words2.suggestedwords.data.SuggestedWordsProvider;
import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository_Factory;
import com.meldelix.words2.suggestedwords.data.WFSuggestedWordsProvider_Factory;
import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager_Factory;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager_Factory;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory_Factory;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserProvider;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.data.UserRepository_Factory;
import com.meldelix.words2.user.data.WFUserProvider;
import com.meldelix.words2.user.data.WFUserProvider_Factory;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.LapsedUserManager_Factory;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter_Factory;
import com.meldelix.wfframework.network.useragent.UserAgentProvider;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider;
import com.meldelix.wwf3.useragent.data.WFUserAgentProvider_Factory;
import com.meldelix.words2.userdata.data.UserDataProvider;
import com.meldelix.wwf3.userdata.data.UserDataRepository;
import com.meldelix.wwf3.userdata.data.UserDataRepository_Factory;
import com.meldelix.words2.userdata.data.WFUserDataProvider;
import com.meldelix.words2.userdata.data.WFUserDataProvider_Factory;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userdata.domain.UserDataManager_Factory;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferencesFactory_Factory;
import com.meldelix.words2.userstats.BuzzStatsDxModule_ProvideSharedPreferencesFactory;
import com.meldelix.words2.userstats.data.BuzzStatsProvider;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.data.BuzzStatsRepository_Factory;
import com.meldelix.words2.userstats.data.BuzzStatsStorageService_Factory;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider_Factory;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService_Factory;
import com.meldelix.words2.userstats.domain.UserStatsManager_Factory;
import com.meldelix.wwf3.utility.domain.UtilityCenter_Factory;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.vibration.domain.VibrationManager_Factory;
import com.meldelix.words2.videostream.ui.VideoStreamNavigatorFactory_Factory;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig_Factory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory_Factory;
import com.meldelix.words2.xpromo.data.WFXPromoProvider_Factory;
import com.meldelix.words2.xpromo.data.XPromoRepository_Factory;
import com.meldelix.words2.xpromo.data.XPromoStorageService_Factory;
import com.meldelix.words2.xpromo.domain.XPromoEOSConfig_Factory;
import com.meldelix.words2.xpromo.domain.XPromoManager_Factory;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager_Factory;
import com.meldelix.words2.zlmc.data.ZProfileProvider_Factory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomHostNameFactory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomPortNumberFactory;
import com.meldelix.wwf3.zoom.ZoomDxModule_ProvideZoomRelayFactory;
import com.meldelix.wwf3.zoom.data.ZoomClientSessionFactory_Factory;
import com.meldelix.words2.appmodel.Words2ZoomController_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one Provider per binding. Bindings wrapped in DoubleCheck are single instances only within
 * one component object; building a second component gives a second set of them.
 */
public final class DaggerWords2DxComponent implements Words2DxComponent {
  private Provider<Context> context;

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

  private Provider<EventBus> eventBus;

  private Provider<BaseApplication> baseApplication;

  private Provider<DefaultFacebookManager> facebookManager;

  private Provider<WFUserAgentProvider> userAgentProvider;

  private Provider<String> userAgent;

  private Provider<Boolean> isRunningOnTablet;

  private Provider<String> gwfPlatform;

  private Provider<WFServiceAuthInterceptor> authInterceptor;

  private Provider<OptimizationEnvironment> optimizationEnvironment;

  private Provider<String> dapiBaseUrl;

  private Provider<FeatureManager> featureManager;

  private Provider<Gson> gson;

  private Provider<Words2Serializer> serializerProvider;

  private Provider<MeldelixApiConverterFactory> apiConverterFactory;

  private Provider<ZOptimizationProvider> optimizationProvider;

  private Provider<EOSManager> eosManager;

  private Provider<GdprEosConfig> gdprEosConfigProvider;

  private Provider gdprProvider;

  private Provider<Relay<GdprUserState, GdprUserState>> gdprUserStateRelay;

  private Provider<Relay<Long, Long>> gdprMeldelixAccountIdRelay;

  private Provider<Words2Application> words2Application;

  private Provider<Integer> meldelixWordsAppId;

  private Provider<GdprRepository> gdprRepository;

  private Provider<AccountStateInterceptor> accountStateInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<String> gameType;

  private Provider<String> baseUrl;

  private Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  private Provider<WFTrackProvider> trackProvider;

  private Provider<ZTrackRepository> trackRepository;

  private Provider<LegacyZTrackEOSConfig> legacyZTrackEOSConfigProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManager;

  private Provider<LocalStorage> localStorageImpl;

  private Provider<ILocalStorage> localStorage;

  private Provider<UserDatabaseStorage> userDatabaseStorageProvider;

  private Provider<WFUserProvider> userProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<WFUserDataProvider> userDataProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<WFGroupProvider> groupProvider;

  private Provider<GroupRepository> groupRepository;

  private Provider<WFAuthProvider> authProvider;

  private Provider<AuthRepository> authRepository;

  private Provider<WFSessionProvider> sessionProvider;

  private Provider<SessionRepository> sessionRepository;

  private Provider<SessionManager> sessionManager;

  private Provider<String> networkAccountRoute;

  private Provider<ZNetworkAccountProvider> networkAccountProvider;

  private Provider<NetworkAccountRepository> networkAccountRepository;

  private Provider<NetworkAccountManager> networkAccountManager;

  private Provider<BlockUsersManager> blockUsersManager;

  private Provider<WFGameProvider> gameProvider;

  private Provider<GameDatabaseStorage> gameDatabaseStorage;

  private Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorage;

  private Provider<MoveDatabaseStorage> moveDatabaseStorage;

  private Provider<GameRepository> gameRepository;

  private Provider<LapsedUserManager> lapsedUserManager;

  private Provider<AuthSessionManager> authSessionManager;

  private Provider<Words2ZTrackHelper> words2ZTrackHelper;

  private Provider<ZLiveSSO> zLiveSSO;

  private Provider<ZLiveSSOManager> zLiveSSOManager;

  private Provider<VibrationManager> vibrationManager;

  private Provider<DefaultAudioManager> audioManager;

  private Provider<Words2UserPreferencesFactory> userPreferencesFactory;

  private Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfig;

  private Provider<Words2UserCenter> words2UserCenter;

  private Provider<PushNotifManager> pushNotifManager;

  private Provider<SyncServiceManager> syncServiceManager;

  private Provider<WFChatProvider> chatProvider;

  private Provider<ChatRepository> chatRepository;

  private Provider<ChatCenter> chatCenter;

  private Provider<GameVersionManager> gameVersionManager;

  private Provider<NotificationManager> notificationManager;

  private Provider<Words2ConnectivityManager> words2ConnectivityManager;

  private Provider<W2BuzzStatsProvider> buzzStatsProvider;

  private Provider<SharedPreferences> buzzStatsSharedPreferences;

  private Provider buzzStatsStorageService;

  private Provider<BuzzStatsRepository> buzzStatsRepository;

  private Provider<WFMoveProvider> moveProvider;

  private Provider<MoveRepository> moveRepository;

  private Provider<GameCenter> gameCenter;

  private Provider<WFInventoryProvider> inventoryProvider;

  private Provider<InventoryDatabaseStorage> inventoryDatabaseStorage;

  private Provider<SharedPreferences> inventorySharedPreferences;

  private Provider<PendingInventoryStorage> pendingInventoryStorage;

  private Provider<Relay<String, String>> inventoryPersistenceRelay;

  private Provider<InventoryRepository> inventoryRepository;

  private Provider<ClaimableRepository> claimableRepository;

  private Provider<Serializer> serializer;

  private Provider<InventoryManager> inventoryManager;

  private Provider<ClaimableManager> claimableManager;

  private Provider<String> applicationName;

  private Provider<ActivityManager> activityManager;

  private Provider<RichNotificationConfig> richNotificationConfig;

  private Provider<PicassoImageLoader> picassoImageLoader;

  private Provider<ImageLoaderManager> imageLoaderManager;

  private Provider<PopupTaxonomyHelper> popupTaxonomyHelper;

  private Provider<PopupManager> popupManager;

  private Provider<FastModeManager> fastModeManager;

  private Provider<MemoryLeakMonitor> memoryLeakMonitor;

  private Provider<Integer> clientId;

  private Provider<SharedPreferences> challengeSharedPreferences;

  /**
   * Kept as the module object itself so buildTaxonomyUseCase can call its provide methods
   * directly.
   */
  private SchedulersDxModule schedulersDxModule;

  /**
   * Each create call stores the provider objects it is passed, not the fields, so a field must be
   * assigned before any line that passes it on. Moving a line above the assignment of one of its
   * inputs hands over null, and that fails only when the binding is first resolved.
   * DoubleCheck-wrapped bindings create their instance lazily on the first get() and then return
   * that instance for the life of this component. Unwrapped ones run their factory on every get().
   */
  private DaggerWords2DxComponent(Builder builder) {
    // Unscoped: the module method runs on every get(), and more than forty bindings here take this
    // provider.
    context = Words2AppDxModule_ProvideApplicationContextFactory.create(builder.words2AppDxModule);
    // Scoped. It feeds configManager, clientString (871) and eventChallengeWebViewNavigatorFactory
    // (971), which all see the same value.
    gameName = DoubleCheck.provider(Words2AppDxModule_ProvideGameNameFactory.create(builder.words2AppDxModule));
    configManager = DoubleCheck.provider(DefaultConfigManager_Factory.create(context, gameName));
    databaseHandler = Words2AppDxModule_ProvideDatabaseHandlerFactory.create(builder.words2AppDxModule);
    databaseName = Words2AppDxModule_ProvideDatabaseNameFactory.create(builder.words2AppDxModule);
    databaseVersion = Words2AppDxModule_ProvideDatabaseVersionFactory.create(builder.words2AppDxModule);
    databaseTrackerReportMode = Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory.create(builder.words2AppDxModule);
    debugMode = Words2AppDxModule_ProvideDebugModeFactory.create(builder.words2AppDxModule);
    databaseStats = DoubleCheck.provider(Words2AppDxModule_ProvideDatabaseStatsFactory.create(builder.words2AppDxModule));
    exceptionLogger = DoubleCheck.provider(Words2AppDxModule_ProvideExceptionLoggerFactory.create(builder.words2AppDxModule));
    wfApplication = Words2AppDxModule_ProvideWFApplicationFactory.create(builder.words2AppDxModule);
    eventBus = DoubleCheck.provider(Words2AppDxModule_ProvideEventBusFactory.create(builder.words2AppDxModule));
    baseApplication = DoubleCheck.provider(Words2AppDxModule_ProvidesBaseApplicationFactory.create(builder.words2AppDxModule));
    facebookManager = DoubleCheck.provider(DefaultFacebookManager_Factory.create(eventBus, baseApplication));
    // The double cast through raw Provider passes a provider of the implementation where the
    // interface provider is expected. It is unchecked because generics are erased, so it holds
    // only while DefaultConfigManager implements ConfigManager. Every later cast of configManager
    // relies on the same rule.
    userAgentProvider = DoubleCheck.provider(WFUserAgentProvider_Factory.create(wfApplication, (Provider<ConfigManager>) (Provider) configManager));
    userAgent = NetworkDxModule_ProvideUserAgentFactory.create(builder.networkDxModule, (Provider<UserAgentProvider>) (Provider) userAgentProvider);
    isRunningOnTablet = Words2AppDxModule_ProvideIsRunningOnTabletFactory.create(builder.words2AppDxModule);
    gwfPlatform = Words2AppDxModule_ProvideGwfPlatformFactory.create(builder.words2AppDxModule);
    authInterceptor = WFServiceAuthInterceptor_Factory.create((Provider<FacebookManager>) (Provider) facebookManager, userAgent, isRunningOnTablet, gwfPlatform);
    optimizationEnvironment = Words2AppDxModule_ProvideOptimizationEnvironmentFactory.create(builder.words2AppDxModule);
    dapiBaseUrl = Words2AppDxModule_ProvideDapiBaseUrlFactory.create(builder.words2AppDxModule);
    featureManager = DoubleCheck.provider(FeatureManager_Factory.create());
    gson = DoubleCheck.provider(Words2AppDxModule_ProvideGsonFactory.create(builder.words2AppDxModule));
    // Unscoped, so each consumer that resolves it builds its own Words2Serializer from the shared
    // eventBus, exceptionLogger, featureManager and gson.
    serializerProvider = Words2Serializer_Factory.create(eventBus, exceptionLogger, (Provider<IFeatureManager>) (Provider) featureManager, gson);
    // Serves the services addressed by dapiBaseUrl: optimization, GDPR, network account, buzz
    // stats, conversation and profile. It is a separate scoped converter from
    // serviceConverterFactoryProvider, which the baseUrl services use.
    apiConverterFactory = DoubleCheck.provider(MeldelixApiConverterFactory_Factory.create((Provider<IWords2Serializer>) (Provider) serializerProvider,
        (Provider<GsonAdapterFactoryProvider>) (Provider) WFGsonAdapterFactoryProvider_Factory.create()));
    optimizationProvider = ZOptimizationProvider_Factory.create(dapiBaseUrl, apiConverterFactory);
    // Scoped. Most EOS config bindings below take this same manager, so they all work from one
    // optimization state.
    eosManager = DoubleCheck.provider(EOSManager_Factory.create(eventBus, optimizationEnvironment, (Provider<ConfigManager>) (Provider) configManager, optimizationProvider));
    // Scoped, and also used by accountStateInterceptorProvider, so the interceptor and other
    // holders share one GDPR config.
    gdprEosConfigProvider = DoubleCheck.provider(GdprEosConfig_Factory.create(eventBus, eosManager));
    gdprProvider = GdprProvider_Factory.create(dapiBaseUrl, apiConverterFactory);
    // The relays are scoped so every holder shares the same relay instance. An unscoped relay
    // would give each consumer its own stream, and values pushed by one would not reach another.
    gdprUserStateRelay = DoubleCheck.provider(GdprDxModule_ProvideGdprUserStateRelayFactory.create(builder.gdprDxModule));
    gdprMeldelixAccountIdRelay = DoubleCheck.provider(GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory.create(builder.gdprDxModule));
    words2Application = DoubleCheck.provider(Words2AppDxModule_ProvidesWords2ApplicationFactory.create(builder.words2AppDxModule));
    // Unscoped: each get() asks the module again, passing the scoped Words2Application.
    meldelixWordsAppId = Words2AppDxModule_ProvidesMeldelixWordsAppIdFactory.create(builder.words2AppDxModule, words2Application);
    gdprRepository = DoubleCheck.provider(GdprRepository_Factory.create(gdprProvider, gdprUserStateRelay, gdprMeldelixAccountIdRelay, context, meldelixWordsAppId, gson, exceptionLogger));
    // This interceptor reaches GdprRepository, whose provider uses dapiBaseUrl and
    // apiConverterFactory, not okHttpClientProvider. If the GDPR provider were switched to
    // okHttpClientProvider, the client would depend on itself through this interceptor.
    accountStateInterceptorProvider = AccountStateInterceptor_Factory.create(gdprEosConfigProvider, gdprRepository, context, exceptionLogger);
    // One OkHttpClient for the component. Every WF*Provider built from okHttpClientProvider,
    // gameType, baseUrl and serviceConverterFactoryProvider shares it, along with the interceptors
    // it was built with. The interceptor providers are resolved when the client is first built, so
    // an interceptor change affects all those services at once.
    okHttpClientProvider = DoubleCheck.provider(NetworkDxModule_ProvideOkHttpClientFactory.create(builder.networkDxModule, wfApplication, authInterceptor, accountStateInterceptorProvider,
        WFServiceEncryptionInterceptor_Factory.create()));
    gameType = Words2AppDxModule_ProvideGameTypeFactory.create(builder.words2AppDxModule);
    baseUrl = Words2AppDxModule_ProvideBaseUrlFactory.create(builder.words2AppDxModule);
    // WFGsonAdapterFactoryProvider_Factory.create() is called again here, separate from 653. The
    // two converter factories each get their own adapter-factory provider and, since
    // serializerProvider is unscoped, their own Words2Serializer.
    serviceConverterFactoryProvider = DoubleCheck.provider(WFServiceConverterFactory_Factory.create((Provider<ISerializer>) (Provider) serializerProvider,
        (Provider<GsonAdapterFactoryProvider>) (Provider) WFGsonAdapterFactoryProvider_Factory.create()));
    trackProvider = DoubleCheck.provider(WFTrackProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    trackRepository = DoubleCheck.provider(ZTrackRepository_Factory.create(trackProvider));
    legacyZTrackEOSConfigProvider = DoubleCheck.provider(LegacyZTrackEOSConfig_Factory.create(eosManager, eventBus));
    legacyZTrackManager = DoubleCheck.provider(LegacyZTrackManager_Factory.create(trackRepository, featureManager, eventBus, exceptionLogger, legacyZTrackEOSConfigProvider));
    // Resolving local storage first also builds legacyZTrackManager. That in turn builds
    // trackRepository, trackProvider and the shared OkHttpClient with its GDPR and EOS inputs, so
    // the first database access pulls in the network stack.
    localStorageImpl = DoubleCheck.provider(LocalStorage_Factory.create(context, databaseHandler, databaseName, databaseVersion, databaseTrackerReportMode, debugMode, databaseStats, exceptionLogger,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, (Provider<IFeatureManager>) (Provider) featureManager,
        (Provider<ConfigManager>) (Provider) configManager));
    // Most consumers take this ILocalStorage binding. chatRepository (722) and
    // gameNotificationManager (764) take localStorageImpl directly.
    localStorage = DoubleCheck.provider(Words2AppDxModule_ProvideLocalStorageFactory.create(builder.words2AppDxModule, localStorageImpl));
    // Unscoped: userRepositoryProvider, being scoped, resolves it once, but any other consumer
    // would get a new instance.
    userDatabaseStorageProvider = Words2AppDxModule_ProvideUserDatabaseStorageFactory.create(builder.words2AppDxModule, localStorage);
    userProvider = DoubleCheck.provider(WFUserProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userDatabaseStorageProvider, (Provider<ConfigManager>) (Provider) configManager,
        (Provider<UserProvider>) (Provider) userProvider, exceptionLogger));
    serverTimeProvider = DoubleCheck.provider(ServerTimeProvider_Factory.create(context));
    userDataProvider = DoubleCheck.provider(WFUserDataProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider, eventBus, exceptionLogger, serverTimeProvider, gson));
    userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create((Provider<UserDataProvider>) (Provider) userDataProvider));
    userDataManagerProvider = DoubleCheck.provider(UserDataManager_Factory.create(userDataRepositoryProvider));
    groupProvider = DoubleCheck.provider(WFGroupProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    groupRepository = DoubleCheck.provider(GroupRepository_Factory.create((Provider<GroupProvider>) (Provider) groupProvider));
    authProvider = DoubleCheck.provider(WFAuthProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    authRepository = DoubleCheck.provider(AuthRepository_Factory.create((Provider<AuthProvider>) (Provider) authProvider));
    sessionProvider = DoubleCheck.provider(WFSessionProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider, (Provider<ConfigManager>) (Provider) configManager));
    sessionRepository = DoubleCheck.provider(SessionRepository_Factory.create((Provider<SessionProvider>) (Provider) sessionProvider));
    sessionManager = DoubleCheck.provider(SessionManager_Factory.create(sessionRepository));
    networkAccountRoute = Words2AppDxModule_ProvideNetworkAccountRouteFactory.create(builder.words2AppDxModule);
    // Unscoped. networkAccountRepository (696) and contactsRepository (920) each end up holding
    // their own ZNetworkAccountProvider.
    networkAccountProvider = ZNetworkAccountProvider_Factory.create(dapiBaseUrl, networkAccountRoute, (Provider<ISerializer>) (Provider) serializerProvider, apiConverterFactory);
    networkAccountRepository = DoubleCheck.provider(NetworkAccountRepository_Factory.create((Provider<NetworkAccountProvider>) (Provider) networkAccountProvider));
    networkAccountManager = DoubleCheck.provider(NetworkAccountManager_Factory.create(networkAccountRepository));
    blockUsersManager = DoubleCheck.provider(BlockUsersManager_Factory.create(eventBus, wfApplication, networkAccountManager));
    gameProvider = DoubleCheck.provider(WFGameProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    // The game, partial-move and move storages are unscoped, so the module builds them over
    // localStorage on each get(). Inventory, badge and challenge storages below are scoped.
    gameDatabaseStorage = GameModule_ProvideGameDatabaseStorageFactory.create(builder.gameModule, localStorage);
    partialMoveDatabaseStorage = GameModule_ProvidePartialMoveDatabaseStorageFactory.create(builder.gameModule, localStorage);
    moveDatabaseStorage = GameModule_ProvideMoveDatabaseStorageFactory.create(builder.gameModule, localStorage);
    gameRepository = DoubleCheck.provider(GameRepository_Factory.create((Provider<GameProvider>) (Provider) gameProvider, gameDatabaseStorage, partialMoveDatabaseStorage, moveDatabaseStorage));
    lapsedUserManager = DoubleCheck.provider(LapsedUserManager_Factory.create((Provider<ConfigManager>) (Provider) configManager, gameRepository));
    authSessionManager = DoubleCheck.provider(AuthSessionManager_Factory.create());
    words2ZTrackHelper = DoubleCheck.provider(Words2ZTrackHelper_Factory.create(words2Application, (Provider<ConfigManager>) (Provider) configManager,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, lapsedUserManager, authSessionManager, exceptionLogger));
    zLiveSSO = DoubleCheck.provider(Words2AppDxModule_ProvideZLiveSSOFactory.create(builder.words2AppDxModule));
    zLiveSSOManager = DoubleCheck.provider(ZLiveSSOManager_Factory.create(context, authRepository, zLiveSSO));
    vibrationManager = DoubleCheck.provider(VibrationManager_Factory.create(baseApplication, (Provider<ConfigManager>) (Provider) configManager));
    audioManager = DoubleCheck.provider(DefaultAudioManager_Factory.create(baseApplication));
    userPreferencesFactory = Words2UserPreferencesFactory_Factory.create(context, vibrationManager, (Provider<AudioManager>) (Provider) audioManager);
    friendsListOrderingEOSConfig = DoubleCheck.provider(FriendsListOrderingEOSConfig_Factory.create(eosManager));
    // Scoped, with twenty-one inputs. Its first get() transitively builds local storage, the user,
    // user-data, group, auth and session repositories, the shared OkHttpClient, EOS and GDPR, so a
    // large part of the graph starts here.
    words2UserCenter = DoubleCheck.provider(Words2UserCenter_Factory.create(localStorage, userRepositoryProvider, userDataManagerProvider, groupRepository, authRepository, sessionManager, eventBus,
        (Provider<FacebookManager>) (Provider) facebookManager, (Provider<IFeatureManager>) (Provider) featureManager,
        (Provider<ConfigManager>) (Provider) configManager, exceptionLogger, blockUsersManager, eosManager, serverTimeProvider, words2Application, words2ZTrackHelper, zLiveSSOManager, userPreferencesFactory,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, friendsListOrderingEOSConfig, gdprRepository));
    pushNotifManager = DoubleCheck.provider(Words2AppDxModule_ProvidePushNotifManagerFactory.create(builder.words2AppDxModule));
    // words2UserCenter is cast to Provider<IUserCenter>. The unchecked cast holds only while
    // Words2UserCenter implements IUserCenter, and it is repeated in every such consumer below.
    syncServiceManager = DoubleCheck.provider(SyncServiceManager_Factory.create((Provider<ConfigManager>) (Provider) configManager, pushNotifManager,
        (Provider<IUserCenter>) (Provider) words2UserCenter));
    chatProvider = DoubleCheck.provider(WFChatProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    // Takes the LocalStorage implementation, not the ILocalStorage binding used by chatCenter on
    // the next line.
    chatRepository = DoubleCheck.provider(ChatRepository_Factory.create((Provider<ChatProvider>) (Provider) chatProvider, localStorageImpl));
    chatCenter = DoubleCheck.provider(ChatCenter_Factory.create(localStorage, chatRepository, exceptionLogger, (Provider<IUserCenter>) (Provider) words2UserCenter, eventBus,
        (Provider<IFeatureManager>) (Provider) featureManager, gameRepository, context));
    gameVersionManager = DoubleCheck.provider(GameVersionManager_Factory.create(wfApplication, eventBus, exceptionLogger));
    notificationManager = DoubleCheck.provider(NotificationManager_Factory.create((Provider<IFeatureManager>) (Provider) featureManager, context));
    words2ConnectivityManager = DoubleCheck.provider(Words2ConnectivityManager_Factory.create(context, eventBus));
    // Unscoped. buzzStatsRepository (731) and zlmcHttpRemoteService (942) each get a separate
    // W2BuzzStatsProvider.
    buzzStatsProvider = W2BuzzStatsProvider_Factory.create(dapiBaseUrl, apiConverterFactory);
    buzzStatsSharedPreferences = DoubleCheck.provider(BuzzStatsDxModule_ProvideSharedPreferencesFactory.create(builder.buzzStatsDxModule, context));
    buzzStatsStorageService = BuzzStatsStorageService_Factory.create(buzzStatsSharedPreferences);
    buzzStatsRepository = DoubleCheck.provider(BuzzStatsRepository_Factory.create((Provider<BuzzStatsProvider>) (Provider) buzzStatsProvider, buzzStatsStorageService));
    moveProvider = DoubleCheck.provider(WFMoveProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    moveRepository = DoubleCheck.provider(MoveRepository_Factory.create((Provider<MoveProvider>) (Provider) moveProvider, partialMoveDatabaseStorage, moveDatabaseStorage));
    gameCenter = DoubleCheck.provider(GameCenter_Factory.create(words2UserCenter, (Provider<IGameVersionManager>) (Provider) gameVersionManager, localStorage, exceptionLogger,
        (Provider<INotificationManager>) (Provider) notificationManager, (Provider<ConfigManager>) (Provider) configManager, words2Application,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, words2ConnectivityManager, words2ZTrackHelper, buzzStatsRepository, gameRepository, moveRepository));
    inventoryProvider = DoubleCheck.provider(WFInventoryProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    inventoryDatabaseStorage = DoubleCheck.provider(InventoryDxModule_ProvideInventoryDatabaseStorageFactory.create(builder.inventoryDxModule, localStorage));
    inventorySharedPreferences = InventoryDxModule_ProvideSharedPrefFactory.create(builder.inventoryDxModule);
    pendingInventoryStorage = PendingInventoryStorage_Factory.create(inventorySharedPreferences);
    // Scoped for the same reason as the GDPR relays: one stream for the whole component.
    inventoryPersistenceRelay = DoubleCheck.provider(InventoryDxModule_ProvidePersistenceRelayFactory.create(builder.inventoryDxModule));
    // The inventory mapper factory is created inline and unscoped. The repository around it is
    // scoped, so it resolves the mapper once.
    inventoryRepository = DoubleCheck.provider(InventoryRepository_Factory.create(inventoryProvider, inventoryDatabaseStorage, pendingInventoryStorage, inventoryPersistenceRelay,
        InventoryItemMapper_Factory.create()));
    claimableRepository = DoubleCheck.provider(ClaimableRepository_Factory.create(ClaimableItemMapper_Factory.create()));
    // A distinct unscoped Serializer binding built from the same four inputs as
    // serializerProvider. inventoryManager takes this one, not the Words2Serializer.
    serializer = Serializer_Factory.create(eventBus, exceptionLogger, (Provider<IFeatureManager>) (Provider) featureManager, gson);
    inventoryManager = DoubleCheck.provider(InventoryManager_Factory.create(inventoryRepository, (Provider<IUserCenter>) (Provider) words2UserCenter, exceptionLogger, claimableRepository, serializer,
        eventBus));
    claimableManager = DoubleCheck.provider(ClaimableManager_Factory.create(inventoryProvider, claimableRepository));
    applicationName = DoubleCheck.provider(Words2AppDxModule_ProvideApplicationNameFactory.create(builder.words2AppDxModule));
    activityManager = DoubleCheck.provider(Words2AppDxModule_ProvideActivityManagerFactory.create(builder.words2AppDxModule));
    richNotificationConfig = DoubleCheck.provider(RichNotificationConfig_Factory.create());
    picassoImageLoader = PicassoImageLoader_Factory.create((Provider<FacebookManager>) (Provider) facebookManager, userAgent);
    imageLoaderManager = DoubleCheck.provider(ImageLoaderManager_Factory.create(context, picassoImageLoader));
    popupTaxonomyHelper = PopupTaxonomyHelper_Factory.create((Provider<ZTrackManager>) (Provider) legacyZTrackManager, lapsedUserManager);
    popupManager = DoubleCheck.provider(PopupManager_Factory.create(eventBus, eosManager, exceptionLogger, (Provider<ConfigManager>) (Provider) configManager, wfApplication,
        (Provider<IUserCenter>) (Provider) words2UserCenter, popupTaxonomyHelper));
    fastModeManager = DoubleCheck.provider(FastModeManager_Factory.create(popupManager));
    appIconBadgeManager = DoubleCheck.provider(AppIconBadgeManager_Factory.create(context));
    brandedSoloPlayEOSConfig = DoubleCheck.provider(BrandedSoloPlayEOSConfig_Factory.create(eosManager));
    brandedSoloPlayManager = DoubleCheck.provider(BrandedSoloPlayManager_Factory.create(brandedSoloPlayEOSConfig, userRepositoryProvider, gameRepository));
    gameSu = Words2AppDxModule_ProvideGameSuFactory.create(builder.words2AppDxModule);
    // gameSu is unscoped and is also passed to economyEOSConfig (828), so each of them asks the
    // module for its own value.
    chatEOSConfig = DoubleCheck.provider(ChatEOSConfig_Factory.create(eosManager, gameSu));
    blockChatManager = DoubleCheck.provider(BlockChatManager_Factory.create(words2UserCenter, gameCenter, localStorage, chatEOSConfig, gameRepository, moveRepository));
    gameNotificationManager = DoubleCheck.provider(GameNotificationManager_Factory.create(activityManager, words2Application, localStorageImpl, words2ZTrackHelper, words2UserCenter, chatCenter, exceptionLogger,
        richNotificationConfig, imageLoaderManager, fastModeManager, appIconBadgeManager,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, featureManager, notificationManager, brandedSoloPlayManager, applicationName, blockChatManager, gameCenter, gameRepository, moveRepository));
    // Scoped, so moveManagerProvider, gameSyncManager, gameAlarmManager and gameCreateManager
    // share one GameObservers object. State set through one is visible to the others.
    gameObservers = DoubleCheck.provider(GameObservers_Factory.create());
    moveManagerProvider = DoubleCheck.provider(MoveManager_Factory.create(exceptionLogger, gameCenter, localStorage, gameRepository, inventoryManager, gameVersionManager, eventBus,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, words2Application, applicationName, moveRepository, gameObservers, brandedSoloPlayManager));
    nudgeManager = DoubleCheck.provider(NudgeManager_Factory.create(gameRepository, words2Application));
    reconcileGamesEOSConfig = DoubleCheck.provider(ReconcileGamesEOSConfig_Factory.create(eosManager, eventBus));
    shortcutManager = DoubleCheck.provider(W2ShortcutManager_Factory.create());
    gameSyncManager = DoubleCheck.provider(GameSyncManager_Factory.create(words2UserCenter, chatCenter, gameCenter, localStorage, words2Application,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, inventoryManager, syncServiceManager, gameRepository, eventBus, featureManager, claimableManager, exceptionLogger, applicationName,
        (Provider<ConfigManager>) (Provider) configManager, gameNotificationManager, moveManagerProvider, gameObservers, brandedSoloPlayManager, nudgeManager, moveRepository,
        reconcileGamesEOSConfig, shortcutManager));
    memoryLeakMonitor = DoubleCheck.provider(Words2AppDxModule_ProvideMemoryLeakWatcherFactory.create(builder.words2AppDxModule));
    // Unscoped: the module is asked for a scheduler on each get(). The use cases built below
    // resolve these each time they are created.
    subscribeScheduler = SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(builder.schedulersDxModule);
    observerScheduler = SchedulersDxModule_ProvideObserverSchedulerFactory.create(builder.schedulersDxModule);
    registerHelpshiftUseCase = RegisterHelpshiftUseCase_Factory.create(words2Application, exceptionLogger, memoryLeakMonitor, subscribeScheduler, observerScheduler);
    helpshiftManager = DoubleCheck.provider(HelpshiftManager_Factory.create(words2Application, words2UserCenter, registerHelpshiftUseCase, exceptionLogger));
    fragmentManager = DoubleCheck.provider(FragmentManager_Factory.create());
    clientId = DoubleCheck.provider(Words2AppDxModule_ProvideClientIdFactory.create(builder.words2AppDxModule));
    conversationProvider = ZConversationProvider_Factory.create(dapiBaseUrl, clientId, apiConverterFactory);
    conversationRepository = DoubleCheck.provider(ConversationRepository_Factory.create(localStorage, conversationProvider, exceptionLogger));
    conversationCenter = DoubleCheck.provider(ConversationCenter_Factory.create(exceptionLogger, (Provider<IFeatureManager>) (Provider) featureManager, eventBus,
        (Provider<IUserCenter>) (Provider) words2UserCenter, gameCenter, conversationRepository, brandedSoloPlayManager));
    screenshotDebugMailListener = Screenshot2DebugMailListener_Factory.create(context, (Provider<ConfigManager>) (Provider) configManager);
    houseAdsManager = DoubleCheck.provider(Words2HouseAdsManager_Factory.create());
    screenshotSharingEOSConfig = DoubleCheck.provider(ScreenshotSharingEOSConfig_Factory.create(eventBus));
    // Unscoped, so each helper or navigator that takes it gets its own TaxonomyUseCase. These are
    // screenshot sharing, permission requests, find-more-games, captcha, ReactUX, match of the day
    // and event challenge. The scoped helpers at 951 and 952 each keep one for their lifetime.
    taxonomyUseCaseProvider = TaxonomyUseCase_Factory.create(words2ZTrackHelper, memoryLeakMonitor, subscribeScheduler, observerScheduler);
    screenshotSharingTaxonomyHelper = ScreenshotSharingTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, words2Application, gameCenter);
    dialogMvpManager = DoubleCheck.provider(DialogMvpManager_Factory.create(popupManager));
    screenshotSharingListener = ScreenshotSharingListener_Factory.create(words2Application, words2UserCenter, houseAdsManager, screenshotSharingEOSConfig, TwoButtonDialogNavigatorFactory_Factory.create(),
        ConfirmationDialogNavigatorFactory_Factory.create(), screenshotSharingTaxonomyHelper, eventBus, dialogMvpManager, popupManager);
    // Scoped, so permissionsStorage, badgeRepository, challengeStorageService and
    // buildPermissionsRepository all read and write one SharedPreferences instance. Their keys
    // therefore share a single namespace.
    challengeSharedPreferences = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeSharedPreferencesFactory.create(builder.challengeDxModule));
    permissionsStorage = PermissionsStorage_Factory.create(challengeSharedPreferences);
    permissionsRepository = PermissionsRepository_Factory.create(permissionsStorage);
    updatePermissionRequestedTimestampUseCase = UpdatePermissionRequestedTimestampUseCase_Factory.create(permissionsRepository, memoryLeakMonitor, subscribeScheduler, observerScheduler);
    requestPermissionNavigatorFactory = RequestPermissionNavigatorFactory_Factory.create(taxonomyUseCaseProvider, updatePermissionRequestedTimestampUseCase, eventBus);
    screenshotManager = DoubleCheck.provider(ScreenshotManager_Factory.create(context, (Provider<IFeatureManager>) (Provider) featureManager, screenshotDebugMailListener, screenshotSharingListener,
        screenshotSharingEOSConfig, requestPermissionNavigatorFactory, words2Application));
    economyProvider = DoubleCheck.provider(WFEconomyProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    economySharedPreferences = DoubleCheck.provider(EconomyDxModule_ProvideSharedPreferencsFactory.create(builder.economyDxModule));
    economyStorage = EconomyStorage_Factory.create(economySharedPreferences);
    // Unscoped, with an inline ProductMapper factory. economyRepository is scoped and so holds one
    // PackageMapper.
    packageMapper = PackageMapper_Factory.create(ProductMapper_Factory.create());
    economyRepository = DoubleCheck.provider(EconomyRepository_Factory.create(economyProvider, economyStorage, packageMapper));
    dependencySharedPreferences = DoubleCheck.provider(DependencyDxModule_ProvideDependencySharedPreferencesFactory.create(builder.dependencyDxModule));
    dependencyStorageService = DoubleCheck.provider(DependencyStorageService_Factory.create(dependencySharedPreferences));
    userStatsManager = DoubleCheck.provider(UserStatsManager_Factory.create(context, words2UserCenter, exceptionLogger, buzzStatsRepository));
    dependencyRepository = DoubleCheck.provider(DependencyRepository_Factory.create(dependencyStorageService, eventBus, userStatsManager));
    // A DelegateFactory stands in for a provider that is part of a dependency cycle until the real one is built.
    this.dependencyManager = new DelegateFactory<>();
    // This is the only consumer that receives the DependencyManager placeholder. Creating the
    // factory does not resolve it, but anything that calls get() on this factory before the
    // delegate is set throws IllegalStateException.
    movesSinceTaskPreconditionFactory = MovesSinceTaskPreconditionFactory_Factory.create(this.dependencyManager, dependencyRepository);
    totalMovesPreconditionFactory = TotalMovesPreconditionFactory_Factory.create(dependencyRepository);
    dependencyPreconditionFactory = DoubleCheck.provider(DependencyPreconditionFactory_Factory.create(movesSinceTaskPreconditionFactory, totalMovesPreconditionFactory));
    dependencyEOSConfig = DoubleCheck.provider(DependencyEOSConfig_Factory.create(eosManager, dependencyPreconditionFactory));
    // This local copy keeps the placeholder after the field is overwritten on the next line. The
    // order must stay capture, then overwrite, then setDelegatedProvider. If the field were
    // overwritten first, the placeholder handed to movesSinceTaskPreconditionFactory would never
    // receive a delegate, and resolving that factory would throw IllegalStateException.
    DelegateFactory<DependencyManager> dependencyManager = (DelegateFactory) this.dependencyManager;
    // This closes the cycle: DependencyManager needs dependencyEOSConfig, which needs
    // dependencyPreconditionFactory, which needs movesSinceTaskPreconditionFactory, which needs
    // DependencyManager. Everything created after this line that reads this.dependencyManager gets
    // the real scoped provider, not the placeholder. Here that means economyEOSConfig and
    // economyManager.
    this.dependencyManager = DoubleCheck.provider(DependencyManager_Factory.create(dependencyRepository, dependencyEOSConfig, eventBus));
    // Wires the placeholder to the scoped provider, so both paths yield the same single
    // DependencyManager. A DelegateFactory accepts its delegate only once; setting it again
    // throws.
    dependencyManager.setDelegatedProvider(this.dependencyManager);
    economyGooglePlayProvider = DoubleCheck.provider(WFEconomyGooglePlayProvider_Factory.create(context));
    economyGooglePlayPurchaseProvider = DoubleCheck.provider(WFEconomyGooglePlayPurchaseProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    economyGooglePlayRepository = DoubleCheck.provider(EconomyGooglePlayRepository_Factory.create(economyGooglePlayProvider, economyGooglePlayPurchaseProvider));
    installTracker = DoubleCheck.provider(Words2AppDxModule_ProvideInstallTrackerFactory.create(builder.words2AppDxModule));
    economyGooglePlayManager = DoubleCheck.provider(EconomyGooglePlayManager_Factory.create(economyGooglePlayRepository, economyRepository, words2UserCenter,
        (Provider<FacebookManager>) (Provider) facebookManager, eventBus, exceptionLogger, installTracker, inventoryManager));
    // A separate module binding from isRunningOnTablet (645). authInterceptor uses
    // isRunningOnTablet, while the economy, discover, badge, comms-channel, SMS-invite, deep-link
    // and game-creation bindings use isTablet.
    isTablet = Words2AppDxModule_IsTabletFactory.create(builder.words2AppDxModule);
    // Receives the real scoped DependencyManager provider, because the field was reassigned at
    // 819. economyManager at 836 receives it too.
    economyEOSConfig = DoubleCheck.provider(EconomyEOSConfig_Factory.create(eosManager, eventBus, economyRepository, this.dependencyManager, economyGooglePlayManager,
        (Provider<IGameVersionManager>) (Provider) gameVersionManager, exceptionLogger, gameSu, isTablet));
    bundleEOSConfig = DoubleCheck.provider(BundleEOSConfig_Factory.create(eosManager, eventBus));
    adsManagerProvider = DoubleCheck.provider(AdsManager_Factory.create(inventoryManager));
    bundleManager = DoubleCheck.provider(BundleManager_Factory.create(inventoryManager, eventBus, economyRepository, bundleEOSConfig, economyEOSConfig, adsManagerProvider));
    userPreferencesProvider = DoubleCheck.provider(Words2AppDxModule_ProvideWords2UserPreferencesFactory.create(builder.words2AppDxModule));
    dependencyProtocol = DoubleCheck.provider(W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory.create(builder.w2DependencyProtocolDxModule,
        W2DependencyProtocol_Factory.create()));
    economyManager = DoubleCheck.provider(EconomyManager_Factory.create(economyRepository, economyEOSConfig, inventoryManager, bundleManager, userPreferencesProvider, economyGooglePlayManager,
        words2UserCenter, eventBus, exceptionLogger, this.dependencyManager, dependencyProtocol, claimableManager));
    reactUXEOSConfig = DoubleCheck.provider(W2ReactUXEOSConfig_Factory.create(eventBus, eosManager, lapsedUserManager, (Provider<ConfigManager>) (Provider) configManager));
    findMoreGamesFactory = DoubleCheck.provider(W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory.create(builder.w2FindMoreGamesDialogFactoryDxModule));
    reactFriendsEOSConfig = DoubleCheck.provider(ReactFriendsEOSConfig_Factory.create(eosManager, eventBus));
    findMoreGamesTaxonomyHelper = FindMoreGamesTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    reactFriendsManager = DoubleCheck.provider(ReactFriendsManager_Factory.create(lapsedUserManager, reactUXEOSConfig, findMoreGamesFactory, popupManager, reactFriendsEOSConfig, eventBus,
        words2Application, words2UserCenter, findMoreGamesTaxonomyHelper));
    configProvider = DoubleCheck.provider(WFConfigProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider, gson));
    configRepository = DoubleCheck.provider(ConfigRepository_Factory.create((Provider<ConfigProvider>) (Provider) configProvider));
    utilityCenter = DoubleCheck.provider(UtilityCenter_Factory.create((Provider<ConfigManager>) (Provider) configManager, configRepository, context));
    challengeProvider = DoubleCheck.provider(WFChallengeProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    // Separate scoped Gson for challenges. badgeGson (850) and gson (651) are distinct bindings,
    // so configuring one does not affect the others.
    challengeGson = DoubleCheck.provider(ChallengeDxModule_ProvideGsonFactory.create(builder.challengeDxModule));
    badgeProvider = DoubleCheck.provider(WFBadgeProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    badgeGson = DoubleCheck.provider(BadgeDxModule_ProvideGsonFactory.create(builder.badgeDxModule));
    badgeDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeDatabaseStorageFactory.create(builder.badgeDxModule, localStorage));
    badgeUserDataDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory.create(builder.badgeDxModule, localStorage));
    badgeMetaDataDatabaseStorage = DoubleCheck.provider(BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory.create(builder.badgeDxModule, localStorage));
    badgeMapper = DoubleCheck.provider(BadgeMapper_Factory.create());
    badgeMetaDataMapper = DoubleCheck.provider(BadgeMetaDataMapper_Factory.create());
    badgeUserDataMapper = DoubleCheck.provider(BadgeUserDataMapper_Factory.create());
    badgeCache = DoubleCheck.provider(BadgeCache_Factory.create());
    badgeUserDataCache = DoubleCheck.provider(BadgeUserDataCache_Factory.create());
    badgeMetaDataCache = DoubleCheck.provider(BadgeMetaDataCache_Factory.create());
    // Reads challengeSharedPreferences, the same instance used by the challenge and permissions
    // stores, and serverTimeProvider, the same instance the challenge repository and manager use.
    badgeRepository = DoubleCheck.provider(BadgeRepository_Factory.create(badgeProvider, eventBus, badgeGson, serverTimeProvider, challengeSharedPreferences, badgeDatabaseStorage,
        badgeUserDataDatabaseStorage, badgeMetaDataDatabaseStorage, badgeMapper, badgeMetaDataMapper, badgeUserDataMapper, badgeCache, badgeUserDataCache, badgeMetaDataCache));
    challengeSerializer = DoubleCheck.provider(ChallengeSerializer_Factory.create(challengeGson, exceptionLogger, badgeRepository));
    // All four challenge storages are scoped over the shared localStorage and are handed together
    // to challengeStorageService along with challengeSharedPreferences.
    challengeDatabaseStorage = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeDatabaseStorageFactory.create(builder.challengeDxModule, localStorage));
    challengeGoalDatabaseStorage = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory.create(builder.challengeDxModule, localStorage));
    challengeRewardDatabaseStorage = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory.create(builder.challengeDxModule, localStorage));
    challengeIntervalRewardDatabaseStorage = DoubleCheck.provider(ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory.create(builder.challengeDxModule,
        localStorage));
    challengeStorageService = DoubleCheck.provider(ChallengeStorageService_Factory.create(challengeSharedPreferences, challengeDatabaseStorage, challengeGoalDatabaseStorage,
        challengeRewardDatabaseStorage, challengeIntervalRewardDatabaseStorage));
    appSku = DoubleCheck.provider(Words2AppDxModule_ProvideAppSkuFactory.create(builder.words2AppDxModule));
    // Built from the scoped gameName and appSku, and scoped itself, so it is computed once per
    // component.
    clientString = DoubleCheck.provider(Words2AppDxModule_ProvideClientStringFactory.create(builder.words2AppDxModule, gameName, appSku));
    versionCode = DoubleCheck.provider(Words2AppDxModule_ProvideVersionCodeFactory.create(builder.words2AppDxModule));
    supportedChallengeTypes = ChallengeDxModule_ProvideSupportedChallengeTypesFactory.create(builder.challengeDxModule);
    supportedFutureChallengeTypes = ChallengeDxModule_ProvideSupportedFutureChallengeTypesFactory.create(builder.challengeDxModule);
    challengeRepository = DoubleCheck.provider(ChallengeRepository_Factory.create((Provider<ChallengeProvider>) (Provider) challengeProvider, challengeSerializer,
        challengeStorageService, clientString, versionCode, eventBus, badgeRepository, serverTimeProvider, exceptionLogger, supportedChallengeTypes, supportedFutureChallengeTypes));
    zoomHostName = ZoomDxModule_ProvideZoomHostNameFactory.create(builder.zoomDxModule);
    zoomPortNumber = ZoomDxModule_ProvideZoomPortNumberFactory.create(builder.zoomDxModule);
    zoomClientSessionFactory = ZoomClientSessionFactory_Factory.create(zoomHostName, zoomPortNumber, exceptionLogger, gson, (Provider<ISerializer>) (Provider) serializerProvider);
    // Scoped relay; words2ZoomController is the consumer created here.
    zoomRelay = DoubleCheck.provider(ZoomDxModule_ProvideZoomRelayFactory.create(builder.zoomDxModule));
    activityLifecycleListener = DoubleCheck.provider(ActivityLifecycleListener_Factory.create(words2Application, exceptionLogger));
    words2ZoomController = DoubleCheck.provider(Words2ZoomController_Factory.create(zoomClientSessionFactory, zoomRelay, activityLifecycleListener, words2ConnectivityManager, exceptionLogger));
    challengeManager = DoubleCheck.provider(ChallengeManager_Factory.create(challengeRepository, eventBus, words2ZTrackHelper, words2ZoomController,
        (Provider<IFeatureManager>) (Provider) featureManager, economyEOSConfig, inventoryManager, words2UserCenter, serverTimeProvider));
    statsProvider = DoubleCheck.provider(WFStatsProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    rivalryStatsCache = DoubleCheck.provider(WFRivalryStatsCache_Factory.create());
    rivalryStatsSharedPreferences = DoubleCheck.provider(RivalryStatsDxModule_ProvideSharedPreferencesFactory.create(builder.rivalryStatsDxModule, context));
    rivalryStatsStorage = DoubleCheck.provider(WFRivalryStatsStorage_Factory.create(rivalryStatsSharedPreferences));
    statsRepository = DoubleCheck.provider(StatsRepository_Factory.create((Provider<StatsProvider>) (Provider) statsProvider, rivalryStatsCache, rivalryStatsStorage, exceptionLogger));
    statsManager = DoubleCheck.provider(StatsManager_Factory.create(statsRepository));
    xPromoProvider = DoubleCheck.provider(WFXPromoProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    xPromoStorageService = XPromoStorageService_Factory.create(wfApplication, exceptionLogger);
    xPromoRepository = DoubleCheck.provider(XPromoRepository_Factory.create(xPromoProvider, xPromoStorageService, (Provider<IUserCenter>) (Provider) words2UserCenter, exceptionLogger));
    // Unlike most EOS configs here, this one is unscoped, so each get() creates a new
    // XPromoEOSConfig. xPromoManager is scoped and so keeps the one it received.
    xPromoEOSConfig = XPromoEOSConfig_Factory.create(words2Application, eventBus);
    shouldShowAds = Words2AppDxModule_ShouldShowAdsFactory.create(builder.words2AppDxModule);
    xPromoManager = DoubleCheck.provider(XPromoManager_Factory.create(words2Application, xPromoRepository, words2ZTrackHelper, eventBus, popupManager, xPromoEOSConfig, exceptionLogger, shouldShowAds));
    noTurnUXEOSConfig = DoubleCheck.provider(NoTurnUXEOSConfig_Factory.create(eosManager, eventBus));
    noTurnUXManager = DoubleCheck.provider(NoTurnUXManager_Factory.create(statsManager, words2Application, eventBus, popupManager, xPromoManager, words2ConnectivityManager, findMoreGamesFactory,
        words2UserCenter, gameCenter, lapsedUserManager, reactFriendsManager, noTurnUXEOSConfig, gson));
    discoverEOSConfig = DoubleCheck.provider(DiscoverEOSConfig_Factory.create(eosManager, eventBus, words2Application, isTablet));
    migrationEOSConfig = DoubleCheck.provider(MigrationEOSConfig_Factory.create(eosManager, eventBus, words2Application));
    // Placeholder for the MigrationManager cycle. It must be assigned before the navigator factory
    // that captures it, and filled at 909 before any provider built from it is resolved.
    this.migrationManager = new DelegateFactory<>();
    uiStringFactory = DoubleCheck.provider(UIStringFactory_Factory.create());
    installNewSkuDialogNavigatorFactoryProvider = InstallNewSkuDialogNavigatorFactory_Factory.create(this.migrationManager,
        GooglePlayStoreAppSkuNavigatorFactory_Factory.create(), migrationEOSConfig, uiStringFactory, popupManager);
    // The same capture, overwrite and wire order as for dependencyManager.
    // installNewSkuDialogNavigatorFactoryProvider holds the placeholder, and MigrationManager
    // takes that navigator factory, which forms the cycle.
    DelegateFactory<MigrationManager> migrationManager = (DelegateFactory) this.migrationManager;
    this.migrationManager = DoubleCheck.provider(MigrationManager_Factory.create((Provider<ZTrackManager>) (Provider) legacyZTrackManager, popupManager, words2Application,
        appSku, installNewSkuDialogNavigatorFactoryProvider, words2ConnectivityManager, (Provider<ConfigManager>) (Provider) configManager, migrationEOSConfig, eosManager));
    // After this, MigrationManager resolves to one scoped instance through both the field and the
    // navigator factory's placeholder.
    migrationManager.setDelegatedProvider(this.migrationManager);
    // Keeps the module object itself, not a provider, for direct method calls.
    appDxModule = builder.words2AppDxModule;
    chatV2EOSConfig = DoubleCheck.provider(ChatV2EOSConfig_Factory.create(eosManager));
    suggestedWordsProvider = DoubleCheck.provider(WFSuggestedWordsProvider_Factory.create(okHttpClientProvider, gameType, baseUrl, serviceConverterFactoryProvider));
    suggestedWordsRepository = DoubleCheck.provider(SuggestedWordsRepository_Factory.create((Provider<SuggestedWordsProvider>) (Provider) suggestedWordsProvider));
    suggestedWordsManager = DoubleCheck.provider(SuggestedWordsManager_Factory.create(suggestedWordsRepository));
    captchaConfig = DoubleCheck.provider(CaptchaConfig_Factory.create(eosManager));
    captchaTaxonomyHelper = CaptchaTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    // Must be set before buildTaxonomyUseCase runs, because that method calls the module directly
    // rather than through a provider.
    schedulersDxModule = builder.schedulersDxModule;
    branch = DoubleCheck.provider(Words2AppDxModule_ProvideBranchFactory.create(builder.words2AppDxModule));
    smsInviteEOSConfig = DoubleCheck.provider(SmsInviteEOSConfig_Factory.create(eosManager, eventBus));
    contactsRepository = DoubleCheck.provider(W2ContactsRepository_Factory.create(networkAccountProvider));
    contactsEOSConfig = DoubleCheck.provider(W2ContactsEOSConfig_Factory.create(eosManager, eventBus));
    contactsManager = DoubleCheck.provider(W2ContactsManager_Factory.create(contactsRepository, (Provider<FacebookManager>) (Provider) facebookManager, contactsEOSConfig));
    smsInviteManager = DoubleCheck.provider(SmsInviteManager_Factory.create(eventBus, smsInviteEOSConfig, words2UserCenter, isTablet, contactsManager, context, words2ZTrackHelper));
    getCurrencySourceUseCase = GetCurrencySourceUseCase_Factory.create(economyRepository, memoryLeakMonitor, subscribeScheduler);
    referralsEOSConfig = DoubleCheck.provider(ReferralsEOSConfig_Factory.create(eosManager, exceptionLogger, getCurrencySourceUseCase, eventBus));
    getInventoryChangedNotificationUseCase = GetInventoryChangedNotificationUseCase_Factory.create(memoryLeakMonitor, subscribeScheduler, observerScheduler, inventoryRepository);
    referralsManager = DoubleCheck.provider(W2ReferralsManager_Factory.create(inventoryManager, smsInviteManager, economyManager, words2UserCenter, words2Application, eventBus, claimableManager,
        referralsEOSConfig, userAgent, exceptionLogger, branch, notificationManager, gameCenter, words2ZTrackHelper,
        getInventoryChangedNotificationUseCase, lapsedUserManager, gameNotificationManager, popupManager));
    branchManagerProvider = DoubleCheck.provider(W2BranchManager_Factory.create(branch, referralsManager, words2UserCenter, words2Application, eventBus));
    editProfileNavigatorFactoryProvider = EditProfileNavigatorFactory_Factory.create(words2UserCenter, exceptionLogger);
    // Words2UXActivityNavigatorFactory_Factory.create() is called here, at 938 and at 984. Each
    // call makes a separate unscoped factory, so no instance is shared among them.
    offlineDialogNavigatorFactory = OfflineDialogNavigatorFactory_Factory.create(Words2UXActivityNavigatorFactory_Factory.create());
    storeNavigatorFactoryProvider = StoreNavigatorFactory_Factory.create(economyEOSConfig, bundleManager, eventBus, words2ConnectivityManager, offlineDialogNavigatorFactory);
    commsChannelEOSConfig = DoubleCheck.provider(CommsChannelEOSConfig_Factory.create(eosManager));
    commsChannelManager = DoubleCheck.provider(CommsChannelManager_Factory.create(words2UserCenter, eventBus, exceptionLogger, words2Application, serverTimeProvider, isTablet,
        (Provider<ConfigManager>) (Provider) configManager, commsChannelEOSConfig));
    // Placeholder for the W2DeepLinkManager cycle. It stays unfilled until 992, so nothing built
    // between here and there may resolve a provider that reaches it.
    // commsChannelNavigatorFactoryProvider is the one that captures it.
    this.deepLinkManager = new DelegateFactory<>();
    // Captures the deep-link placeholder, not the real manager. W2DeepLinkManager in turn takes
    // this navigator factory, which forms the cycle that the placeholder breaks.
    commsChannelNavigatorFactoryProvider = CommsChannelNavigatorFactory_Factory.create(words2ZTrackHelper, this.deepLinkManager, Words2UXActivityNavigatorFactory_Factory.create());
    matchOfTheDayEOSConfig = DoubleCheck.provider(MatchOfTheDayEOSConfig_Factory.create(words2Application, economyEOSConfig, economyManager, eosManager, exceptionLogger, eventBus));
    fabEOSConfig = DoubleCheck.provider(FABEOSConfig_Factory.create(eventBus));
    profileProvider = ZProfileProvider_Factory.create(dapiBaseUrl, networkAccountRoute, apiConverterFactory);
    zlmcHttpRemoteService = DoubleCheck.provider(Words2ZLMCHttpRemoteService_Factory.create(buzzStatsProvider, profileProvider));
    featuredUserManagerProvider = DoubleCheck.provider(FeaturedUserManager_Factory.create(matchOfTheDayEOSConfig, fabEOSConfig, zlmcHttpRemoteService));
    discoverManager = DoubleCheck.provider(DiscoverManager_Factory.create(context, eventBus, words2UserCenter, serverTimeProvider, groupRepository, blockUsersManager, words2ZTrackHelper,
        zlmcHttpRemoteService, gameCenter, exceptionLogger, featuredUserManagerProvider, discoverEOSConfig, gameRepository));
    discoverProfileNavigatorFactoryProvider = DiscoverProfileSingleCardNavigatorFactory_Factory.create(discoverManager);
    gameNavigatorFactory = GameNavigatorFactory_Factory.create(gameCenter);
    lapserInviteEOSConfig = DoubleCheck.provider(W2LapserInviteEOSConfig_Factory.create(eosManager, eventBus));
    lapserInviteManager = DoubleCheck.provider(W2LapserInviteManager_Factory.create(words2Application, words2UserCenter, words2ZTrackHelper, lapserInviteEOSConfig,
        (Provider<FacebookManager>) (Provider) facebookManager, gameRepository));
    reactUXTaxonomyHelper = DoubleCheck.provider(W2ReactUXTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    matchOfTheDayTaxonomyHelper = DoubleCheck.provider(MatchOfTheDayTaxonomyHelper_Factory.create(taxonomyUseCaseProvider));
    soloModeManager = DoubleCheck.provider(SoloModeManager_Factory.create(exceptionLogger, gameRepository, words2Application, words2UserCenter, gameNotificationManager,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, moveRepository));
    gameAlarmManager = DoubleCheck.provider(GameAlarmManager_Factory.create(words2Application, gameObservers, syncServiceManager, gameRepository, soloModeManager, moveRepository));
    smartMatchManager = DoubleCheck.provider(SmartMatchManager_Factory.create(eventBus));
    gameCreateManager = DoubleCheck.provider(GameCreateManager_Factory.create(gameRepository, userRepositoryProvider, words2Application, words2UserCenter, gameCenter,
        (Provider<ZTrackManager>) (Provider) legacyZTrackManager, exceptionLogger, eventBus, gameObservers, gameAlarmManager, smartMatchManager));
    createGameAgainstUserNavigatorFactoryProvider = CreateGameAgainstUserNavigatorFactory_Factory.create(gameNavigatorFactory,
        CreateGameErrorDialogNavigatorFactory_Factory.create(), lapserInviteManager, reactUXTaxonomyHelper, matchOfTheDayTaxonomyHelper, gameCreateManager);
    settingsNavigatorFactory = SettingsNavigatorFactory_Factory.create(words2Application);
    matchOfTheDayStorage = MatchOfTheDayStorage_Factory.create(words2Application);
    matchOfTheDayRepository = DoubleCheck.provider(MatchOfTheDayRepository_Factory.create(words2Application, matchOfTheDayStorage));
    matchOfTheDayManager = DoubleCheck.provider(MatchOfTheDayManager_Factory.create(words2Application, exceptionLogger, (Provider<FacebookManager>) (Provider) facebookManager,
        words2ConnectivityManager, discoverManager, featuredUserManagerProvider, eventBus, matchOfTheDayEOSConfig, matchOfTheDayTaxonomyHelper, gameCenter, matchOfTheDayRepository, statsManager));
    theirProfileNavigatorFactory = TheirProfileNavigatorFactory_Factory.create(words2UserCenter, discoverManager);
    matchOfTheDayCardNavigatorFactoryProvider = MatchOfTheDayCardNavigatorFactory_Factory.create(words2Application, eventBus, matchOfTheDayEOSConfig, matchOfTheDayManager, matchOfTheDayTaxonomyHelper,
        createGameAgainstUserNavigatorFactoryProvider, theirProfileNavigatorFactory, userStatsManager);
    createGameAgainstUserDialogNavigatorFactoryProvider = CreateGameAgainstUserDialogNavigatorFactory_Factory.create(createGameAgainstUserNavigatorFactoryProvider, words2UserCenter, gameCenter);
    createRandomGameNavigatorFactoryProvider = CreateRandomGameNavigatorFactory_Factory.create(eventBus, words2ZTrackHelper, gameNavigatorFactory, isTablet, gameCreateManager, smartMatchManager);
    eventChallengeWebViewNavigatorFactory = EventChallengeWebViewNavigatorFactory_Factory.create(gameName, appSku, versionCode, (Provider<FacebookManager>) (Provider) facebookManager,
        zLiveSSO, baseUrl);
    eventChallengeConfig = DoubleCheck.provider(EventChallengeConfig_Factory.create(words2Application, eosManager));
    eventRewardDialogFactory = EventRewardDialogFactory_Factory.create(words2Application, words2UserCenter, exceptionLogger);
    eventRewardDialogNavigatorFactory = EventRewardDialogNavigatorFactory_Factory.create(eventRewardDialogFactory);
    eventChallengeTaxonomyHelper = EventChallengeTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    eventChallengeManager = DoubleCheck.provider(BasicEventChallengeManager_Factory.create(words2Application, challengeRepository, words2ZoomController, economyManager, economyEOSConfig,
        eventChallengeConfig, imageLoaderManager, exceptionLogger, eventChallengeWebViewNavigatorFactory, eventRewardDialogNavigatorFactory, challengeManager, eventBus,
        eventChallengeTaxonomyHelper, popupManager, words2UserCenter, serverTimeProvider));
    weeklyChallengeEOSConfig = DoubleCheck.provider(WeeklyChallengeEOSConfig_Factory.create(eosManager, eventBus));
    badgeEOSConfig = DoubleCheck.provider(W2BadgeEOSConfig_Factory.create(words2Application, eosManager, eventBus, weeklyChallengeEOSConfig, isTablet));
    gameListSectionPositionManager = DoubleCheck.provider(GameListSectionPositionManager_Factory.create(eventBus));
    // The placeholder is kept in a local before the field is replaced by the scoped provider.
    // Swapping these steps would leave commsChannelNavigatorFactoryProvider wired to a
    // DelegateFactory with no delegate.
    DelegateFactory<W2DeepLinkManager> deepLinkManager = (DelegateFactory) this.deepLinkManager;
    // Everything this factory takes must already be assigned above, because create stores the
    // references it is given. The raw double cast lets the BasicEventChallengeManager provider
    // stand in for Provider<EventChallengeManager<?>>. The cast is unchecked and holds only while
    // that class implements the interface.
    this.deepLinkManager = DoubleCheck.provider(W2DeepLinkManager_Factory.create(branchManagerProvider, exceptionLogger, words2Application, editProfileNavigatorFactoryProvider, words2UserCenter,
        eosManager, eventBus, words2ZTrackHelper,
        Words2UXActivityNavigatorFactory_Factory.create(), storeNavigatorFactoryProvider, commsChannelManager, commsChannelNavigatorFactoryProvider, featuredUserManagerProvider,
        discoverProfileNavigatorFactoryProvider, createGameAgainstUserNavigatorFactoryProvider, gameNavigatorFactory, referralsManager,
        W2BadgeCaseNavigatorFactory_Factory.create(), settingsNavigatorFactory, matchOfTheDayManager, matchOfTheDayCardNavigatorFactoryProvider,
        createGameAgainstUserDialogNavigatorFactoryProvider, createRandomGameNavigatorFactoryProvider, eventChallengeWebViewNavigatorFactory,
        (Provider<EventChallengeManager<?>>) (Provider) eventChallengeManager, VideoStreamNavigatorFactory_Factory.create(), economyEOSConfig,
        badgeEOSConfig, gameListSectionPositionManager, gameCenter, isTablet));
    // Fills the deep-link placeholder, so the comms-channel navigator and direct injections share
    // the one scoped W2DeepLinkManager.
    deepLinkManager.setDelegatedProvider(this.deepLinkManager);
    // A DelegateFactory with no delegate set in this constructor. Resolving
    // weeklyChallengeDialogNavigatorFactory before its delegate is set throws
    // IllegalStateException.
    weeklyChallengeDialogDependency = new DelegateFactory<>();
    weeklyChallengeDialogNavigatorFactory = WeeklyChallengeDialogNavigatorFactory_Factory.create(weeklyChallengeDialogDependency);
    // Runs last, so every provider assigned above is available to it.
    initializeRest(builder);
  }

  /**
   * The constructor is private, so components are created only through a Builder; each call
   * returns a new one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new TaxonomyUseCase on every call; nothing here caches it. The schedulers come
   * straight from the module, not from the subscribeScheduler and observerScheduler providers. A
   * null from either module method fails here with NullPointerException. It depends on
   * schedulersDxModule, which is assigned at 917, so it cannot be called earlier in construction.
   */
  private TaxonomyUseCase buildTaxonomyUseCase() {
    return new TaxonomyUseCase(words2ZTrackHelper.get(), memoryLeakMonitor.get(),
        Preconditions.checkNotNull(schedulersDxModule.provideSubscribeScheduler(),
        "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(schedulersDxModule.provideObserverScheduler(),
        "Cannot return null from a non-@Nullable @Provides method"));
  }

  /**
   * Creates a new PermissionsRepository and PermissionsStorage on each call over the single scoped
   * challengeSharedPreferences. This matches the unscoped permissionsRepository binding at 798.
   */
  private PermissionsRepository buildPermissionsRepository() {
    return PermissionsRepository_Factory.newPermissionsRepository(PermissionsStorage_Factory.newPermissionsStorage(challengeSharedPreferences.get()));
  }
}
