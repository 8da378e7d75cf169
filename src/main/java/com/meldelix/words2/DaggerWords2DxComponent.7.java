package com.meldelix.words2;

import com.google.gson.Gson;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.ui.apptracking.AppTrackingManager;
import com.meldelix.words2.badge.ui.W2BadgeCaseActivity;
import com.meldelix.words2.badge.ui.W2BadgeCaseActivity_MembersInjector;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.conversation.domain.ConversationNotificationManager;
import com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;
import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.words2.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.DependencyRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dictionary.domain.DictionaryManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.EndOfGameZoomListener;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.ui.friendslist.FriendsListDxComponent;
import com.meldelix.words2.ui.friendslist.FriendsListDxModule;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.GameSimulator;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.ui.GameListViewDxComponent;
import com.meldelix.words2.gameslist.ui.GameListViewDxModule;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent;
import com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.leaderboard.W2LeaderboardDxModule;
import com.meldelix.words2.leaderboard.ui.LeaderboardFragmentDxComponent;
import com.meldelix.wfframework.network.log.LogProvider;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager;
import com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.wwf3.permissions.domain.PermissionsManager;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.GcmManager;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager;
import com.meldelix.words2.rateme.domain.RateMeManager;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.ui.settings.SettingsDxModule;
import com.meldelix.words2.ui.settings.SettingsFragmentDxComponent;
import com.meldelix.words2.stats.domain.StatsManager;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.taskmanager.domain.TaskManager;
import com.meldelix.words2.ui.tos.TosManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf2.free.FriendsListDxComponentImpl;
import com.meldelix.wwf2.free.GameListViewDxComponentImpl;
import com.meldelix.wwf2.free.GdprRequestDataDxComponentImpl;
import com.meldelix.wwf2.free.LeaderboardFragmentDxComponentImpl;
import com.meldelix.wwf2.free.SettingsFragmentDxComponentImpl;
import com.meldelix.wwf2.free.SingleButtonImageDialogDxComponentImpl;
import com.meldelix.wwf2.free.W2CreateGameFragmentDxComponentImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Generated Words2 dependency component: the provider fields it holds and the
// accessor methods that return objects from those providers.
public final class DaggerWords2DxComponent implements Words2DxComponent {
    /**
     * Each accessor below calls get() on exactly one of these fields, so every field must be
     * assigned before the component is handed out. Several fields hold a concrete type while the
     * matching accessor returns an interface or base type; for example, configManager holds
     * DefaultConfigManager and provideConfigManager returns ConfigManager. Swapping an
     * implementation means changing the field's type and whatever assigns it. Whether repeated
     * get() calls return the same object depends on how each provider was built, not on these
     * accessors.
     */
    private Provider<RateMeManager> rateMeManager;
    private Provider<PermissionsManager> permissionsManager;
    private Provider<WFLogProvider> wfLogProvider;
    private Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;
    private Provider<GdprTaxonomyHelper> gdprTaxonomyHelper;
    private Provider<Words2ZLMCManager> words2ZLMCManager;
    private Provider<DictionaryManager> dictionaryManager;
    private Provider<MultiFriendSelectorManager> multiFriendSelectorManager;
    private Provider<TosManager> tosManager;
    private Provider<GcmManager> gcmManager;
    private Provider<EntryNotifManager> entryNotifManager;
    private Provider<StickersManager> stickersManager;
    private Provider<AdmManager> admManager;
    private Provider<LegacyC2dmManager> legacyC2dmManager;
    private Provider<AppTrackingManager> appTrackingManager;
    private Provider<Words2AdsPrestitialManager> words2AdsPrestitialManager;
    private Provider<ZADEAdManager> zadeAdManager;
    private Provider<DailyDripManager> dailyDripManager;
    private Provider<GameSimulator> gameSimulator;
    private Provider<LoggingInterceptor> loggingInterceptor;
    private Provider<TaskManager> taskManager;
    private Provider<ConversationNotificationManager> conversationNotificationManager;
    private Provider<DefaultConfigManager> configManager;
    private Provider<ExceptionLogger> exceptionLogger;
    private Provider<EventBus> eventBus;
    private Provider<DefaultFacebookManager> facebookManager;
    private Provider<FeatureManager> featureManager;
    private Provider<Gson> gson;
    private Provider<EOSManager> eosManager;
    private Provider<GdprRepository> gdprRepository;
    private Provider<LegacyZTrackManager> legacyZTrackManager;
    private Provider<ILocalStorage> localStorage;
    private Provider<ServerTimeProvider> serverTimeProvider;
    private Provider<BlockUsersManager> blockUsersManager;
    private Provider<GameRepository> gameRepository;
    private Provider<LapsedUserManager> lapsedUserManager;
    private Provider<AuthSessionManager> authSessionManager;
    private Provider<Words2ZTrackHelper> words2ZTrackHelper;
    private Provider<DefaultAudioManager> audioManager;
    private Provider<Words2UserCenter> words2UserCenter;
    private Provider<SyncServiceManager> syncServiceManager;
    private Provider<ChatCenter> chatCenter;
    private Provider<GameVersionManager> gameVersionManager;
    private Provider<NotificationManager> notificationManager;
    private Provider<Words2ConnectivityManager> words2ConnectivityManager;
    private Provider<BuzzStatsRepository> buzzStatsRepository;
    private Provider<MoveRepository> moveRepository;
    private Provider<GameCenter> gameCenter;
    private Provider<InventoryManager> inventoryManager;
    private Provider<ClaimableManager> claimableManager;
    private Provider<String> applicationName;
    private Provider<ImageLoaderManager> imageLoaderManager;
    private Provider<PopupManager> popupManager;
    private Provider<FastModeManager> fastModeManager;
    private Provider<AppIconBadgeManager> appIconBadgeManager;
    private Provider<BrandedSoloPlayManager> brandedSoloPlayManager;
    private Provider<BlockChatManager> blockChatManager;
    private Provider<GameObservers> gameObservers;
    private Provider<MoveManager> moveManagerProvider;
    private Provider<NudgeManager> nudgeManager;
    private Provider<HelpshiftManager> helpshiftManager;
    private Provider<FragmentManager> fragmentManager;
    private Provider<ConversationCenter> conversationCenter;
    private Provider<Words2HouseAdsManager> houseAdsManagerProvider;
    private Provider<DialogMvpManager> dialogMvpManager;
    private Provider<ScreenshotManager> screenshotManager;
    private Provider<UserStatsManager> userStatsManagerProvider;
    private Provider<DependencyRepository> dependencyRepository;
    private Provider<DependencyManager> dependencyManager;
    private Provider<EconomyEOSConfig> economyEOSConfig;
    private Provider<EconomyManager> economyManager;
    private Provider<ActivityLifecycleListener> activityLifecycleListener;
    private Provider<Words2ZoomController> words2ZoomController;
    private Provider<StatsManager> statsManager;
    private Provider<XPromoRepository> xPromoRepository;
    private Provider<XPromoManager> xPromoManager;
    private Provider<NoTurnUXEOSConfig> noTurnUxEosConfig;
    private Provider<NoTurnUXManager> noTurnUXManager;
    private Provider<MigrationManager> migrationManager;
    /**
     * This is the only field that is not a Provider. The SKU and tablet accessors read members of
     * this module directly, so it must be assigned before either of them runs.
     */
    private Words2AppDxModule appDxModule;
    private Provider<CommsChannelManager> commsChannelManager;
    private Provider<W2DeepLinkManager> deepLinkManager;
    private Provider<Words2ZLMCHttpRemoteService> words2ZlmcHttpRemoteService;
    private Provider<DiscoverManager> discoverManager;
    private Provider<SoloModeManager> soloModeManager;
    private Provider<GameAlarmManager> gameAlarmManager;
    private Provider<SmartMatchManager> smartMatchManager;
    private Provider<GameCreateManager> gameCreateManager;
    private Provider<GameListSectionPositionManager> gameListSectionPositionManager;

    @Override
    public final Words2Application.WordsSku provideWordsSku() {
        // The SKU is not cached. It is read from the module's application on every call. If
        // getWordsSku() returns null, checkNotNull throws a NullPointerException with this
        // message, so callers never receive a null SKU.
        return Preconditions.checkNotNull(appDxModule.application.getWordsSku(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final FriendsListDxComponent newFriendsListDxComponent(FriendsListDxModule friendsListDxModule) {
        // The new child component receives this component as its parent, so it can reach the
        // providers held here, along with the module the caller passed. Every factory below passes
        // the same constant (byte) 0 as its last argument. It selects a constructor signature and
        // carries no data.
        return new FriendsListDxComponentImpl(this, friendsListDxModule, (byte) 0);
    }

    @Override
    public final GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(
            GdprRequestDataDxModule gdprRequestDataDxModule) {
        // The method name says activity while the component type is GdprRequestDataDxComponent.
        // Both refer to the same object, so renaming either side means updating the
        // Words2DxComponent interface too.
        return new GdprRequestDataDxComponentImpl(this, gdprRequestDataDxModule, (byte) 0);
    }

    @Override
    public final GameListViewDxComponent newGameListViewComponent(GameListViewDxModule gameListViewDxModule) {
        return new GameListViewDxComponentImpl(this, gameListViewDxModule, (byte) 0);
    }

    @Override
    public final SettingsFragmentDxComponent newSettingsActivityComponent(SettingsDxModule settingsDxModule) {
        // The method name says activity while the component type is SettingsFragmentDxComponent.
        // The interface fixes the name, so it cannot be changed here alone.
        return new SettingsFragmentDxComponentImpl(this, settingsDxModule, (byte) 0);
    }

    @Override
    public final SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(SingleButtonImageDialogDxModule singleButtonImageDialogDxModule) {
        return new SingleButtonImageDialogDxComponentImpl(this, singleButtonImageDialogDxModule, (byte) 0);
    }

    @Override
    public final W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(W2CreateGameFragmentDxModule createGameFragmentDxModule) {
        return new W2CreateGameFragmentDxComponentImpl(this, createGameFragmentDxModule, (byte) 0);
    }

    @Override
    public final LeaderboardFragmentDxComponent newLeaderboardFragmentDxComponent(W2LeaderboardDxModule w2LeaderboardDxModule) {
        return new LeaderboardFragmentDxComponentImpl(this, w2LeaderboardDxModule, (byte) 0);
    }

    @Override
    public final void inject(W2BadgeCaseActivity w2BadgeCaseActivity) {
        // Only the fragment manager member is set on the activity here. Any other injectable
        // members of W2BadgeCaseActivity are left untouched by this method.
        W2BadgeCaseActivity_MembersInjector.injectMFragmentManager(w2BadgeCaseActivity, DaggerWords2DxComponent.this.fragmentManager.get());
    }

    @Override
    public final ClaimableManager provideClaimableManager() {
        return DaggerWords2DxComponent.this.claimableManager.get();
    }

    @Override
    public final ConfigManager provideConfigManager() {
        // ConfigManager is backed by the DefaultConfigManager provider. Callers only see the
        // ConfigManager type.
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
    public final InventoryManager provideInventoryManager() {
        // The inventory provider also feeds the end-of-game zoom listener, besides this accessor.
        return DaggerWords2DxComponent.this.inventoryManager.get();
    }

    @Override
    public final AudioManager provideAudioManager() {
        // AudioManager is backed by the DefaultAudioManager provider field.
        return DaggerWords2DxComponent.this.audioManager.get();
    }

    @Override
    public final EventBus provideEventBus() {
        // The event bus provider is also passed to the end-of-game zoom listener. Whether both see
        // the same bus instance depends on how this provider was built.
        return DaggerWords2DxComponent.this.eventBus.get();
    }

    @Override
    public final FacebookManager provideFacebookManager() {
        // FacebookManager is backed by the DefaultFacebookManager provider field.
        return DaggerWords2DxComponent.this.facebookManager.get();
    }

    @Override
    public final IFeatureManager provideFeatureManager() {
        // IFeatureManager is backed by the FeatureManager provider field.
        return DaggerWords2DxComponent.this.featureManager.get();
    }

    @Override
    public final ImageLoaderManager provideImageLoaderManager() {
        return DaggerWords2DxComponent.this.imageLoaderManager.get();
    }

    @Override
    public final LogProvider provideLogProvider() {
        // LogProvider is served by the WFLogProvider provider, so every caller of this accessor
        // gets that concrete logger type.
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
        return DaggerWords2DxComponent.this.rateMeManager.get();
    }

    @Override
    public final XPromoManager provideXPromoManager() {
        return DaggerWords2DxComponent.this.xPromoManager.get();
    }

    @Override
    public final ZTrackManager provideZTrackManager() {
        // The ZTrackManager callers receive comes from the legacyZTrackManager provider. Changing
        // which tracker backs this type means changing that field.
        return DaggerWords2DxComponent.this.legacyZTrackManager.get();
    }

    @Override
    public final boolean provideIsTablet() {
        // This reads a plain field on the module rather than a provider, so the value is whatever
        // the module's isTablet field holds when this is called. No get() call and no provider
        // scoping is involved.
        return this.appDxModule.isTablet;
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
        // IGameVersionManager is backed by the GameVersionManager provider field.
        return DaggerWords2DxComponent.this.gameVersionManager.get();
    }

    @Override
    public final LapsedUserManager provideLapsedUserManager() {
        return DaggerWords2DxComponent.this.lapsedUserManager.get();
    }

    @Override
    public final INotificationManager provideNotificationManager() {
        // INotificationManager is backed by the NotificationManager provider field.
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
        // IConversationNotificationManager is backed by the ConversationNotificationManager
        // provider field.
        return DaggerWords2DxComponent.this.conversationNotificationManager.get();
    }

    @Override
    public final IHelpshiftNotificationManager provideHelpshiftNotificationManager() {
        // IHelpshiftNotificationManager is served by the helpshiftManager provider. Code asking
        // for the notification interface and code holding HelpshiftManager can therefore be given
        // the same underlying provider.
        return DaggerWords2DxComponent.this.helpshiftManager.get();
    }

    @Override
    public final Gson provideWFGson() {
        return DaggerWords2DxComponent.this.gson.get();
    }

    @Override
    public final WFPerformanceMetricsManager provideWFPerformanceMetricsManager() {
        // The field name ends in Provider while most others do not. It is still the single source
        // for this accessor, like every other field here.
        return DaggerWords2DxComponent.this.performanceMetricsManagerProvider.get();
    }

    @Override
    public final GameRepository provideGameRepository() {
        return DaggerWords2DxComponent.this.gameRepository.get();
    }

    @Override
    public final ZLMCHttpRemoteService provideZLMCHttpRemoteService() {
        // ZLMCHttpRemoteService is served by the Words2ZLMCHttpRemoteService provider, the same
        // field that holds the words2-specific service.
        return DaggerWords2DxComponent.this.words2ZlmcHttpRemoteService.get();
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
        // This repository is served separately from the taxonomy helper, which has its own
        // provider.
        return DaggerWords2DxComponent.this.gdprRepository.get();
    }

    @Override
    public final GdprTaxonomyHelper provideGdprTaxonomyHelper() {
        return DaggerWords2DxComponent.this.gdprTaxonomyHelper.get();
    }

    @Override
    public final EconomyEOSConfig provideEconomyEOSConfig() {
        // The same provider also feeds the end-of-game zoom listener. A change here reaches both
        // callers.
        return DaggerWords2DxComponent.this.economyEOSConfig.get();
    }

    @Override
    public final String provideApplicationName() {
        // The application name is a plain String from its own provider, not read from the module's
        // application the way the SKU is.
        return DaggerWords2DxComponent.this.applicationName.get();
    }

    @Override
    public final EndOfGameZoomListener provideEndOfGameZoomListener() {
        // Unlike the other accessors, this builds a new EndOfGameZoomListener on every call
        // instead of returning one held by a provider. Two calls give two distinct listeners, even
        // if the four dependencies inside them come back as the same objects. The arguments must
        // stay in the order the constructor expects: zoom controller, economy end-of-game config,
        // inventory, event bus. Each one reads the same provider its own accessor uses, so the
        // listener sees what provideWords2ZoomController, provideEconomyEOSConfig,
        // provideInventoryManager and provideEventBus would return.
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
        return DaggerWords2DxComponent.this.deepLinkManager.get();
    }

    @Override
    public final DailyDripManager provideW2DailyDripManager() {
        return DaggerWords2DxComponent.this.dailyDripManager.get();
    }

    @Override
    public final DependencyManager provideDependencyManager() {
        return DaggerWords2DxComponent.this.dependencyManager.get();
    }

    @Override
    public final DependencyRepository provideDependencyRepository() {
        // The repository and the manager above come from two separate providers. Asking for one
        // never goes through the other's accessor.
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
        // This accessor reads moveManagerProvider. Move data itself comes from a separate
        // moveRepository provider.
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
        // This accessor reads userStatsManagerProvider. Buzz stats are served by a separate
        // buzzStatsRepository provider.
        return DaggerWords2DxComponent.this.userStatsManagerProvider.get();
    }

    @Override
    public final XPromoRepository provideXPromoRepository() {
        // This repository has its own provider, separate from the one behind provideXPromoManager.
        return DaggerWords2DxComponent.this.xPromoRepository.get();
    }

    /**
     * This is the only accessor here whose name starts with get rather than provide. The name
     * comes from the interface, so it has to stay as is.
     */
    @Override
    public final Words2HouseAdsManager getWords2HouseAdsManager() {
        return DaggerWords2DxComponent.this.houseAdsManagerProvider.get();
    }

    @Override
    public final Words2ConnectivityManager provideWords2ConnectivityManager() {
        return DaggerWords2DxComponent.this.words2ConnectivityManager.get();
    }

    @Override
    public final Words2ZoomController provideWords2ZoomController() {
        // This accessor shares its provider with the listener built in
        // provideEndOfGameZoomListener. Anything that changes this provider affects both.
        return DaggerWords2DxComponent.this.words2ZoomController.get();
    }

    @Override
    public final NoTurnUXEOSConfig provideNoTurnUXEOSConfig() {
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
        // Each push path (legacy C2DM, GCM, ADM) has its own provider and accessor. Changing one
        // does not affect the others.
        return DaggerWords2DxComponent.this.legacyC2dmManager.get();
    }

    @Override
    public final GcmManager provideGcmManager() {
        return DaggerWords2DxComponent.this.gcmManager.get();
    }

    @Override
    public final IChatCenter provideChatCenter() {
        // IChatCenter is backed by the ChatCenter provider field.
        return DaggerWords2DxComponent.this.chatCenter.get();
    }

    @Override
    public final ZLMCManager provideZLMCManager() {
        // ZLMCManager is served by the Words2ZLMCManager provider, so code asking for the general
        // type gets the words2 implementation.
        return DaggerWords2DxComponent.this.words2ZLMCManager.get();
    }
}
