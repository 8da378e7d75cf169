package com.meldelix.words2;
import android.content.Context;
import android.content.SharedPreferences;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.data.AuthRepository;
import com.meldelix.words2.auth.data.WFAuthProvider;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.chat.data.ChatRepository;
import com.meldelix.wfframework.network.chat.WFChatProvider;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.wfframework.claimable.ClaimableRepository;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.eventchallenge.BasicEventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wfframework.network.game.WFGameProvider;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.navigators.CreateGameErrorDialogNavigatorFactory_Factory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.group.data.WFGroupProvider;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.inventory.data.PendingInventoryStorage;
import com.meldelix.words2.inventory.data.WFInventoryProvider;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository;
import com.meldelix.words2.leaderboard.domain.GetLeaderboardCellDataUseCase;
import com.meldelix.words2.leaderboard.domain.LeaderboardDataMapper;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;
import com.meldelix.words2.move.data.WFMoveProvider;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.wwf3.networkaccount.data.NetworkAccountRepository;
import com.meldelix.words2.networkaccount.data.ZNetworkAccountProvider;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.permissions.data.PermissionsRepository;
import com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.session.data.SessionRepository;
import com.meldelix.words2.session.data.WFSessionProvider;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.store.domain.BonusTagEOSConfig;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.data.W2BuzzStatsProvider;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Component implementation that holds one Provider per binding. The static create methods take the
 * component as an argument and read its fields directly, so they only work once those fields have
 * been assigned.
 */
public final class DaggerWords2DxComponent implements Words2DxComponent {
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

  private Provider<Context> context;

  /**
   * One of two Provider<String> fields. stringProviderAccessor returns this one, not stringValue,
   * so the two must not be swapped when rewiring.
   */
  private Provider<String> apiKeyProvider;

  private Provider<EventBus> eventBus;

  private Provider<Words2Application> words2Application;

  private Provider<LegacyZTrackManager> legacyZTrackManager;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<WFGroupProvider> wfGroupProvider;

  private Provider<GroupRepository> groupRepository;

  private Provider<WFAuthProvider> wfAuthProvider;

  private Provider<AuthRepository> authRepository;

  private Provider<WFSessionProvider> wfSessionProvider;

  private Provider<SessionRepository> sessionRepository;

  private Provider<SessionManager> sessionManager;

  /**
   * A separate String binding from apiKeyProvider. No static accessor shown here returns it.
   */
  private Provider<String> stringValue;

  private Provider<ZNetworkAccountProvider> zNetworkAccountProvider;

  private Provider<NetworkAccountRepository> networkAccountRepository;

  private Provider<NetworkAccountManager> networkAccountManager;

  private Provider<BlockUsersManager> blockUsersManager;

  private Provider<WFGameProvider> wfGameProvider;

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

  private Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfig;

  private Provider<Words2UserCenter> words2UserCenter;

  private Provider<PushNotifManager> pushNotifManager;

  private Provider<SyncServiceManager> syncServiceManager;

  private Provider<WFChatProvider> wfChatProvider;

  private Provider<ChatRepository> chatRepository;

  private Provider<ChatCenter> chatCenter;

  private Provider<GameVersionManager> gameVersionManager;

  private Provider<NotificationManager> notificationManager;

  private Provider<Words2ConnectivityManager> words2ConnectivityManager;

  private Provider<W2BuzzStatsProvider> w2BuzzStatsProvider;

  /**
   * One of two SharedPreferences providers. BuzzStats and inventory code can each be given their
   * own preferences through separate fields.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Declared as a raw Provider, so get() yields Object and any caller must cast the result itself.
   */
  private Provider buzzStatsDependency;

  private Provider<BuzzStatsRepository> buzzStatsRepository;

  private Provider<WFMoveProvider> wfMoveProvider;

  private Provider<MoveRepository> moveRepository;

  private Provider<GameCenter> gameCenter;

  private Provider<WFInventoryProvider> wfInventoryProvider;

  private Provider<InventoryDatabaseStorage> inventoryDatabaseStorage;

  /**
   * Kept apart from sharedPreferences so inventory storage can be bound independently of the
   * general preferences.
   */
  private Provider<SharedPreferences> inventorySharedPreferences;

  private Provider<PendingInventoryStorage> pendingInventoryStorage;

  private Provider<Relay<String, String>> stringRelay;

  private Provider<InventoryRepository> inventoryRepository;

  private Provider<ClaimableRepository> claimableRepository;

  private Provider<Serializer> serializer;

  private Provider<InventoryManager> inventoryManager;

  private Provider<ClaimableManager> claimableManager;

  private Provider<ActivityManager> activityManager;

  private Provider<ImageLoaderManager> imageLoaderManager;

  private Provider<Words2Application.WordsSku> wordsSku;

  private Provider<NudgeManager> nudgeManager;

  private Provider<MemoryLeakMonitor> memoryLeakMonitor;

  /**
   * Returned by subscribeSchedulerProvider despite the field name. Keep that pairing if either
   * name changes.
   */
  private Provider<Scheduler> observeScheduler;

  /**
   * Returned by observerSchedulerProvider. It is distinct from observeScheduler above.
   */
  private Provider<Scheduler> observerScheduler;

  private Provider<HelpshiftManager> helpshiftManager;

  private Provider<FragmentManager> fragmentManager;

  private Provider<DialogMvpManager> dialogMvpManager;

  private Provider<EconomyRepository> economyRepository;

  private Provider<BundleManager> bundleManager;

  private Provider<DependencyProtocol> dependencyProtocol;

  private Provider<ReactFriendsManager> reactFriendsManager;

  private Provider<BadgeRepository> badgeRepository;

  private Provider<WFApplication.AppSku> appSku;

  /**
   * Returned by integerProvider. Callers receive it as a raw Provider.
   */
  private Provider<Integer> integerValue;

  /**
   * Returned by booleanFlagProvider. This is a different field from the booleanValue that
   * booleanProvider returns.
   */
  private Provider<Boolean> booleanFlag;

  private Provider<XPromoManager> xPromoManager;

  private Provider<NoTurnUXManager> noTurnUXManager;

  /**
   * A module instance rather than a Provider. Its scheduler methods are called afresh on every
   * create call that uses them, and each result is null-checked at that point.
   */
  private SchedulersDxModule schedulersDxModule;

  private Provider<SmsInviteManager> smsInviteManager;

  private Provider<GetInventoryChangedNotificationUseCase> getInventoryChangedNotificationUseCase;

  private Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactory;

  private Provider<CommsChannelEOSConfig> commsChannelEOSConfig;

  private Provider<CommsChannelManager> commsChannelManager;

  private Provider<W2DeepLinkManager> deepLinkManager;

  private Provider<GameNavigatorFactory> gameNavigatorFactory;

  private Provider<W2LapserInviteManager> lapserInviteManager;

  private Provider<W2ReactUXTaxonomyHelper> reactUxTaxonomyHelperProvider;

  private Provider<MatchOfTheDayTaxonomyHelper> matchOfTheDayTaxonomyHelper;

  private Provider<GameCreateManager> gameCreateManager;

  private Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactory;

  private Provider<EventChallengeConfig> eventChallengeConfig;

  private Provider<BasicEventChallengeManager> basicEventChallengeManager;

  private Provider<W2BadgeEOSConfig> badgeEOSConfig;

  private Provider<WeeklyChallengeManager> weeklyChallengeManager;

  public static GetCurrencySourceUseCase createGetCurrencySourceUseCase(DaggerWords2DxComponent component) {
    // Builds a new use case on every call. The repository and monitor are resolved immediately
    // through get(), and each scheduler from the module is null-checked. A null there throws
    // NullPointerException with the given message here, not later inside the use case.
    return new GetCurrencySourceUseCase(component.economyRepository.get(), component.memoryLeakMonitor.get(), Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static EventChallengeTaxonomyHelper createEventChallengeTaxonomyHelper(DaggerWords2DxComponent component) {
    // Each call returns a new helper around the result of buildTaxonomyUseCase(). Nothing is
    // cached on the component.
    return new EventChallengeTaxonomyHelper(component.buildTaxonomyUseCase());
  }

  public static CreateGameAgainstUserNavigatorFactory createCreateGameAgainstUserNavigatorFactory(DaggerWords2DxComponent component) {
    // Providers are passed instead of instances, so navigator, lapser invite, taxonomy and
    // game-create dependencies are only resolved when the factory calls get(). The error dialog
    // factory comes from its own create() and is not one of the component's fields.
    return new CreateGameAgainstUserNavigatorFactory(component.gameNavigatorFactory, CreateGameErrorDialogNavigatorFactory_Factory.create(), component.lapserInviteManager, component.reactUxTaxonomyHelperProvider, component.matchOfTheDayTaxonomyHelper, component.gameCreateManager);
  }

  public static GameNavigatorFactory createGameNavigatorFactory(DaggerWords2DxComponent component) {
    // Receives the gameCenter Provider itself. GameCenter is therefore not resolved until the
    // navigator factory asks for it.
    return new GameNavigatorFactory(component.gameCenter);
  }

  public static GetLeaderboardCellDataUseCase createGetLeaderboardCellDataUseCase(DaggerWords2DxComponent component) {
    // Argument order is positional: subscribe scheduler first, observer scheduler second. Swapping
    // them would swap the threads the use case runs and delivers on. LeaderboardDataMapper is
    // created new here, not taken from the graph.
    return new GetLeaderboardCellDataUseCase(component.leaderboardRepository.get(), new LeaderboardDataMapper(), component.words2UserCenter.get(), component.memoryLeakMonitor.get(), Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static OfflineDialogNavigatorFactory createOfflineDialogNavigatorFactory(DaggerWords2DxComponent component) {
    // Its navigator factory comes from a create() call on each invocation, not from a field on
    // this component.
    return new OfflineDialogNavigatorFactory(Words2UXActivityNavigatorFactory_Factory.create());
  }

  public static PermissionsRepository createPermissionsRepository(DaggerWords2DxComponent component) {
    // Delegates to buildPermissionsRepository(). Each call goes through that method rather than a
    // stored provider.
    return component.buildPermissionsRepository();
  }

  public static UpdatePermissionRequestedTimestampUseCase createUpdatePermissionRequestedTimestampUseCase(DaggerWords2DxComponent component) {
    // The repository here comes from its own buildPermissionsRepository() call, not from
    // createPermissionsRepository. The schedulers follow the same subscribe-then-observer order as
    // the leaderboard use case.
    return new UpdatePermissionRequestedTimestampUseCase(component.buildPermissionsRepository(), component.memoryLeakMonitor.get(), Preconditions.checkNotNull(component.schedulersDxModule.provideSubscribeScheduler(), "Cannot return null from a non-@Nullable @Provides method"), Preconditions.checkNotNull(component.schedulersDxModule.provideObserverScheduler(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public static FindMoreGamesTaxonomyHelper createFindMoreGamesTaxonomyHelper(DaggerWords2DxComponent component) {
    // Mirrors createEventChallengeTaxonomyHelper. Each call wraps a result of
    // buildTaxonomyUseCase() in a new helper.
    return new FindMoreGamesTaxonomyHelper(component.buildTaxonomyUseCase());
  }

  public static WeeklyChallengeGoalPresenterFactory createWeeklyChallengeGoalPresenterFactory(DaggerWords2DxComponent component) {
    // Badge config, event bus and application are resolved now through get(). Weekly challenge
    // manager is handed over as a Provider inside a new dialog navigator factory, so it is
    // resolved only when that factory needs it.
    return new WeeklyChallengeGoalPresenterFactory(component.badgeEOSConfig.get(), new WeeklyChallengeDialogNavigatorFactory(component.weeklyChallengeManager), component.eventBus.get(), component.words2Application.get());
  }

  // Static accessors exposing the component's providers.
  public static Provider words2UserCenterProvider(DaggerWords2DxComponent component) {
    return component.words2UserCenter;
  }

  public static Provider imageLoaderManagerProvider(DaggerWords2DxComponent component) {
    return component.imageLoaderManager;
  }

  public static Provider friendsListOrderingEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.friendsListOrderingEOSConfig;
  }

  public static Provider wordsSkuProvider(DaggerWords2DxComponent component) {
    return component.wordsSku;
  }

  public static Provider helpshiftManagerProvider(DaggerWords2DxComponent component) {
    return component.helpshiftManager;
  }

  public static Provider badgeRepositoryProvider(DaggerWords2DxComponent component) {
    return component.badgeRepository;
  }

  public static Provider profilesControllerProvider(DaggerWords2DxComponent component) {
    return component.profilesController;
  }

  public static Provider w2BadgeManagerProvider(DaggerWords2DxComponent component) {
    return component.w2BadgeManager;
  }

  public static Provider legacyZTrackManagerProvider(DaggerWords2DxComponent component) {
    return component.legacyZTrackManager;
  }

  public static Provider booleanFlagProvider(DaggerWords2DxComponent component) {
    // Hands out booleanFlag. Use booleanProvider for the booleanValue binding; the two are not
    // interchangeable.
    return component.booleanFlag;
  }

  public static Provider subscribeSchedulerProvider(DaggerWords2DxComponent component) {
    // Hands out the observeScheduler field. A caller wanting the other scheduler must use
    // observerSchedulerProvider.
    return component.observeScheduler;
  }

  public static Provider observerSchedulerProvider(DaggerWords2DxComponent component) {
    // Hands out the observerScheduler field. This is not the one returned by
    // subscribeSchedulerProvider.
    return component.observerScheduler;
  }

  public static Provider currencyTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.currencyTaxonomyHelper;
  }

  public static Provider storeBannerEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.storeBannerEOSConfig;
  }

  public static Provider bundleManagerProvider(DaggerWords2DxComponent component) {
    return component.bundleManager;
  }

  public static Provider inventoryRepositoryProvider(DaggerWords2DxComponent component) {
    return component.inventoryRepository;
  }

  public static Provider offlineDialogNavigatorFactoryProvider(DaggerWords2DxComponent component) {
    // Returns the stored provider. createOfflineDialogNavigatorFactory instead builds a new
    // factory each time it is called.
    return component.offlineDialogNavigatorFactory;
  }

  public static Provider bonusTagEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.bonusTagEOSConfig;
  }

  public static Provider economyRepositoryProvider(DaggerWords2DxComponent component) {
    // The same economy repository binding that createGetCurrencySourceUseCase resolves through
    // get().
    return component.economyRepository;
  }

  public static Provider fragmentManagerProvider(DaggerWords2DxComponent component) {
    return component.fragmentManager;
  }

  public static Provider words2ZLMCManagerProvider(DaggerWords2DxComponent component) {
    return component.words2ZLMCManager;
  }

  public static Provider getInventoryChangedNotificationUseCaseProvider(DaggerWords2DxComponent component) {
    return component.getInventoryChangedNotificationUseCase;
  }

  public static Provider dependencyProtocolProvider(DaggerWords2DxComponent component) {
    return component.dependencyProtocol;
  }

  public static Provider chatCenterProvider(DaggerWords2DxComponent component) {
    return component.chatCenter;
  }

  public static Provider noTurnUXManagerProvider(DaggerWords2DxComponent component) {
    return component.noTurnUXManager;
  }

  public static Provider entryNotifManagerProvider(DaggerWords2DxComponent component) {
    return component.entryNotifManager;
  }

  public static Provider stickersManagerProvider(DaggerWords2DxComponent component) {
    return component.stickersManager;
  }

  public static Provider w2BadgeEOSConfigProvider(DaggerWords2DxComponent component) {
    // Hands out the badgeEOSConfig field under the W2BadgeEOSConfig name.
    return component.badgeEOSConfig;
  }

  public static Provider nudgeManagerProvider(DaggerWords2DxComponent component) {
    return component.nudgeManager;
  }

  public static Provider w2DeepLinkManagerProvider(DaggerWords2DxComponent component) {
    // Hands out the deepLinkManager field, typed W2DeepLinkManager.
    return component.deepLinkManager;
  }

  public static Provider commsChannelManagerProvider(DaggerWords2DxComponent component) {
    return component.commsChannelManager;
  }

  public static Provider activityManagerProvider(DaggerWords2DxComponent component) {
    return component.activityManager;
  }

  public static Provider defaultAudioManagerProvider(DaggerWords2DxComponent component) {
    // Hands out the audioManager field, which holds DefaultAudioManager.
    return component.audioManager;
  }

  public static Provider w2LapserInviteManagerProvider(DaggerWords2DxComponent component) {
    return component.lapserInviteManager;
  }

  public static Provider matchOfTheDayTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayTaxonomyHelper;
  }

  public static Provider xPromoManagerProvider(DaggerWords2DxComponent component) {
    return component.xPromoManager;
  }

  public static Provider smsInviteManagerProvider(DaggerWords2DxComponent component) {
    return component.smsInviteManager;
  }

  public static Provider commsChannelEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.commsChannelEOSConfig;
  }

  public static Provider inventoryManagerProvider(DaggerWords2DxComponent component) {
    return component.inventoryManager;
  }

  public static Provider basicEventChallengeManagerProvider(DaggerWords2DxComponent component) {
    return component.basicEventChallengeManager;
  }

  public static Provider stringProviderAccessor(DaggerWords2DxComponent component) {
    // Hands out apiKeyProvider, one of the two String providers. It is not stringValue.
    return component.apiKeyProvider;
  }

  public static Provider appSkuProvider(DaggerWords2DxComponent component) {
    return component.appSku;
  }

  public static Provider integerProvider(DaggerWords2DxComponent component) {
    // The raw return type hides the Integer element type, so callers must cast after get().
    return component.integerValue;
  }

  public static Provider zLiveSSOProvider(DaggerWords2DxComponent component) {
    return component.zLiveSSO;
  }

  public static Provider eventChallengeConfigProvider(DaggerWords2DxComponent component) {
    return component.eventChallengeConfig;
  }

  public static Provider serverTimeClockProvider(DaggerWords2DxComponent component) {
    // Hands out serverTimeProvider under a different accessor name.
    return component.serverTimeProvider;
  }

  public static Provider reactFriendsManagerProvider(DaggerWords2DxComponent component) {
    return component.reactFriendsManager;
  }

  public static Provider multiFriendSelectorManagerProvider(DaggerWords2DxComponent component) {
    return component.multiFriendSelectorManager;
  }

  public static Provider gameNavigatorFactoryProvider(DaggerWords2DxComponent component) {
    // Returns the gameNavigatorFactory Provider used by
    // createCreateGameAgainstUserNavigatorFactory.
    return component.gameNavigatorFactory;
  }

  public static Provider theirProfileNavigatorFactoryProvider(DaggerWords2DxComponent component) {
    return component.theirProfileNavigatorFactory;
  }

  public static Provider brandedSoloPlayManagerProvider(DaggerWords2DxComponent component) {
    return component.brandedSoloPlayManager;
  }

  public static Provider profileDependencyProvider(DaggerWords2DxComponent component) {
    return component.profileDependency;
  }

  public static Provider dialogMvpManagerProvider(DaggerWords2DxComponent component) {
    return component.dialogMvpManager;
  }

  public static Provider memoryLeakMonitorProvider(DaggerWords2DxComponent component) {
    // The monitor is shared with every create method shown that takes it through get().
    return component.memoryLeakMonitor;
  }

  public static Provider migrationManagerProvider(DaggerWords2DxComponent component) {
    return component.migrationManager;
  }

  public static Provider zLogManagerProvider(DaggerWords2DxComponent component) {
    return component.zLogManager;
  }

  public static Provider chatV2EOSConfigProvider(DaggerWords2DxComponent component) {
    // Hands out the chatEosConfigProvider field under the chatV2EOSConfig accessor name.
    return component.chatEosConfigProvider;
  }

  public static Provider activityLifecycleListenerProvider(DaggerWords2DxComponent component) {
    return component.activityLifecycleListener;
  }

  public static Provider gameSyncManagerProvider(DaggerWords2DxComponent component) {
    return component.gameSyncManager;
  }

  public static Provider localStorageProvider(DaggerWords2DxComponent component) {
    return component.localStorage;
  }

  public static Provider blockChatManagerProvider(DaggerWords2DxComponent component) {
    return component.blockChatManager;
  }

  public static Provider words2ZoomControllerProvider(DaggerWords2DxComponent component) {
    return component.words2ZoomController;
  }

  public static Provider gameRepositoryProvider(DaggerWords2DxComponent component) {
    return component.gameRepository;
  }

  public static Provider moveRepositoryProvider(DaggerWords2DxComponent component) {
    return component.moveRepository;
  }

  public static Provider findMoreGamesTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.findMoreGamesTaxonomyHelper;
  }

  public static Provider eosManagerProvider(DaggerWords2DxComponent component) {
    return component.eosManager;
  }

  public static Provider w2BranchManagerProvider(DaggerWords2DxComponent component) {
    // Hands out the branchManagerProvider field under the W2BranchManager accessor name.
    return component.branchManagerProvider;
  }

  public static Provider facebookManagerProvider(DaggerWords2DxComponent component) {
    return component.facebookManager;
  }

  public static Provider eventBusProvider(DaggerWords2DxComponent component) {
    return component.eventBus;
  }

  public static Provider words2ZTrackHelperProvider(DaggerWords2DxComponent component) {
    return component.words2ZTrackHelper;
  }

  public static Provider gameCreateManagerProvider(DaggerWords2DxComponent component) {
    return component.gameCreateManager;
  }

  public static Provider gameCreateDependencyProvider(DaggerWords2DxComponent component) {
    return component.gameCreateDependency;
  }

  public static Provider gameCenterProvider(DaggerWords2DxComponent component) {
    // Returns the same gameCenter Provider that createGameNavigatorFactory wraps.
    return component.gameCenter;
  }

  public static Provider connectivityManagerProvider(DaggerWords2DxComponent component) {
    // Hands out words2ConnectivityManager under the shorter accessor name.
    return component.words2ConnectivityManager;
  }

  public static Provider words2ApplicationProvider(DaggerWords2DxComponent component) {
    return component.words2Application;
  }

  public static Provider defaultConfigManagerProvider(DaggerWords2DxComponent component) {
    // Hands out the configManager field under the defaultConfigManager accessor name.
    return component.configManager;
  }

  public static Provider gameObserversProvider(DaggerWords2DxComponent component) {
    return component.gameObservers;
  }

  public static Provider leaderboardDependencyProvider(DaggerWords2DxComponent component) {
    return component.leaderboardDependency;
  }

  public static Provider gameCreateHelperProvider(DaggerWords2DxComponent component) {
    return component.gameCreateHelper;
  }

  public static Provider taxonomyUseCaseProvider(DaggerWords2DxComponent component) {
    return component.taxonomyUseCase;
  }

  public static Provider discoverManagerProvider(DaggerWords2DxComponent component) {
    return component.discoverManager;
  }

  public static Provider exceptionLoggerProvider(DaggerWords2DxComponent component) {
    return component.exceptionLogger;
  }

  public static Provider w2ReferralsManagerProvider(DaggerWords2DxComponent component) {
    // Hands out the referralsManager field under the W2ReferralsManager accessor name.
    return component.referralsManager;
  }

  public static Provider referralsEOSConfigProvider(DaggerWords2DxComponent component) {
    return component.referralsEOSConfig;
  }

  public static Provider economyManagerProvider(DaggerWords2DxComponent component) {
    return component.economyManager;
  }

  public static Provider booleanProvider(DaggerWords2DxComponent component) {
    // Hands out booleanValue. This is separate from booleanFlag above.
    return component.booleanValue;
  }

  public static Provider words2UserPreferencesProvider(DaggerWords2DxComponent component) {
    // Hands out the userPreferencesProvider field under the words2UserPreferences accessor name.
    return component.userPreferencesProvider;
  }

  public static Provider fastModeManagerProvider(DaggerWords2DxComponent component) {
    return component.fastModeManager;
  }

  public static Provider weeklyChallengeManagerProvider(DaggerWords2DxComponent component) {
    // Returns the same weeklyChallengeManager Provider that
    // createWeeklyChallengeGoalPresenterFactory passes into its dialog navigator factory.
    return component.weeklyChallengeManager;
  }

  public static Provider leaderboardManagerProvider(DaggerWords2DxComponent component) {
    return component.leaderboardManager;
  }

  public static Provider noTurnUXDependencyProvider(DaggerWords2DxComponent component) {
    return component.noTurnUXDependency;
  }
}
