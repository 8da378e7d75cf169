package com.meldelix.wwf3;

/**
 * The Words3 object graph. Everything the Words2 graph declares is answered by the Words2 graph
 * built beside it, so both share one set of singletons; the Words3 managers, the members injection
 * of the Words3 classes and the sub-components of the Words3 screens are built here from their
 * factories, taking what they need from the Words2 graph and the Words3 application modules.
 */
public final class DaggerWords3DxComponent implements Words3DxComponent {
  private final com.meldelix.words2.Words2DxComponent words2DxComponent;

  private final android.app.Application application;

  private final com.meldelix.wwf3.Words2AppDxModule words2AppDxModule;

  private final com.meldelix.wwf3.Words3AppDxModule words3AppDxModule;

  private final com.meldelix.wfframework.WFDxComponent wFDxComponent = new WFDxComponentImpl();

  // The board's delegates: the game-mode helper is the Words3 one (Words3AppDxModule); the coop board's
  // fragment helper is the one of the screen in front (its activity component), as Words3GameFragment takes it.
  private final javax.inject.Provider<com.meldelix.words2.game.gameboard.GameboardDataDelegate> gameboardDataDelegateProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.game.gameboard.GameboardDataDelegate_Factory.create(
      () -> new com.meldelix.wwf3.gameboard.W3GameModeDataHelper(() -> ((com.meldelix.wwf3.Words3UXActivity) this.words2ApplicationProvider2.get().getCurrentActivity()).getActivityDxComponent().provideCoopGameFragmentHelper())));

  private final javax.inject.Provider<com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate> gameboardLifecycleDelegateProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate_Factory.create(
      gameboardDataDelegateProvider, () -> provideGameboardChatDelegate(), () -> this.reactNativeEOSConfigProvider.get()));

  private final javax.inject.Provider<com.meldelix.wwf3.game.gameboard.GameboardInterstitialDelegate> gameboardInterstitialDelegateProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.game.gameboard.GameboardInterstitialDelegate_Factory.create(
      () -> this.words2ApplicationProvider2.get(), () -> this.rNSettingsManagerProvider.get(), () -> this.words2ConnectivityManagerProvider.get(), () -> this.adsManagerProvider.get()));

  private final com.meldelix.words2.NetworkDxModule networkDxModule = new com.meldelix.words2.NetworkDxModule();

  private final com.meldelix.words2.SchedulersDxModule schedulersDxModule = new com.meldelix.words2.SchedulersDxModule();

  private final com.meldelix.words2.stats.data.RivalryStatsDxModule rivalryStatsDxModuleAuto = new com.meldelix.words2.stats.data.RivalryStatsDxModule();

  private final com.meldelix.words2.userstats.BuzzStatsDxModule buzzStatsDxModuleAuto = new com.meldelix.words2.userstats.BuzzStatsDxModule();

  private final com.meldelix.words2.zoom.ZoomDxModule zoomDxModuleAuto = new com.meldelix.words2.zoom.ZoomDxModule();

  private final com.meldelix.wwf3.coop.ui.W3ProtocolDxModule w3ProtocolDxModuleAuto = new com.meldelix.wwf3.coop.ui.W3ProtocolDxModule();

  private final com.meldelix.wwf3.coop.protocol.W3ProtocolDxModule w3ProtocolDxModuleAuto2 = new com.meldelix.wwf3.coop.protocol.W3ProtocolDxModule();

  private javax.inject.Provider<com.meldelix.wwf3.features.domain.FeatureManager> featureManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.features.domain.IFeatureManager> iFeatureManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus> eventBusProvider;
  private javax.inject.Provider<com.meldelix.wwf3.BaseApplication> baseApplicationProvider;
  private javax.inject.Provider<com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger> exceptionLoggerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.facebook.domain.DefaultFacebookManager> defaultFacebookManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.facebook.domain.FacebookManager> facebookManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.WFApplication> wFApplicationProvider;
  private javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager> facebookManagerProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.AuthSessionManager> authSessionManagerProvider;
  private javax.inject.Provider<com.meldelix.wfframework.network.useragent.UserAgentProvider> userAgentProviderProvider;
  private javax.inject.Provider<String> stringProvider;
  private javax.inject.Provider<Boolean> booleanProvider;
  private javax.inject.Provider<String> stringProvider2;
  private javax.inject.Provider<com.meldelix.words2.common.network.WFServiceAuthInterceptor> wFServiceAuthInterceptorProvider;
  private javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager> eOSManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.gdpr.domain.GdprEosConfig> gdprEosConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.gdpr.data.GdprRepository> gdprRepositoryProvider;
  private javax.inject.Provider<android.content.Context> contextProvider;
  private javax.inject.Provider<com.meldelix.words2.exceptionlogger.domain.ExceptionLogger> exceptionLoggerProvider2;
  private javax.inject.Provider<com.meldelix.words2.common.network.AccountStateInterceptor> accountStateInterceptorProvider;
  private javax.inject.Provider<com.meldelix.words2.common.network.WFServiceEncryptionInterceptor> wFServiceEncryptionInterceptorProvider;
  private javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
  private javax.inject.Provider<String> stringProvider3;
  private javax.inject.Provider<String> stringProvider4;
  private javax.inject.Provider<com.meldelix.wwf3.serialization.Words2Serializer> words2SerializerProvider;
  private javax.inject.Provider<com.meldelix.wfframework.serialization.ISerializer> iSerializerProvider;
  private javax.inject.Provider<com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider> wFGsonAdapterFactoryProviderProvider;
  private javax.inject.Provider<com.meldelix.words2.common.network.GsonAdapterFactoryProvider> gsonAdapterFactoryProviderProvider;
  private javax.inject.Provider<com.meldelix.words2.common.network.WFServiceConverterFactory> wFServiceConverterFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.data.WFTrackProvider> wFTrackProviderProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.data.ZTrackRepository> zTrackRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper> rNHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.analytics.domain.LegacyZTrackManager> legacyZTrackManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.ZTrackManager> zTrackManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.BaseApplication> baseApplicationProvider2;
  private javax.inject.Provider<com.meldelix.words2.base.audio.DefaultAudioManager> defaultAudioManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.base.audio.AudioManager> audioManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.Words2Application> words2ApplicationProvider;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> words2UserCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor> memoryLeakMonitorProvider;
  private javax.inject.Provider<com.meldelix.words2.pushnotification.domain.PushNotifManager> pushNotifManagerProvider;
  private javax.inject.Provider<rx.Scheduler> schedulerProvider;
  private javax.inject.Provider<rx.Scheduler> schedulerProvider2;
  private javax.inject.Provider<com.meldelix.words2.helpshift.domain.RegisterHelpshiftUseCase> registerHelpshiftUseCaseProvider;
  private javax.inject.Provider<com.meldelix.words2.helpshift.domain.HelpshiftManager> helpshiftManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameObservers> gameObserversProvider;
  private javax.inject.Provider<com.meldelix.words2.pushnotification.domain.NotificationChannelsManager> notificationChannelsManagerProvider;
  private javax.inject.Provider<String> stringProvider5;
  private javax.inject.Provider<com.meldelix.words2.config.domain.DefaultConfigManager> defaultConfigManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager> configManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener> screenshot2DebugMailListenerProvider;
  private javax.inject.Provider<com.meldelix.words2.ads.domain.Words2HouseAdsManager> words2HouseAdsManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig> screenshotSharingEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory> twoButtonDialogNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper> words2ZTrackHelperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor> memoryLeakMonitorProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.TaxonomyUseCase> taxonomyUseCaseProvider;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter> gameCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.screenshot.domain.ScreenshotSharingTaxonomyHelper> screenshotSharingTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.dialog.mvp.DialogMvpManager> dialogMvpManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager> popupManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.screenshot.domain.ScreenshotSharingListener> screenshotSharingListenerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.screenshot.domain.ScreenshotSharingEOSConfig> screenshotSharingEOSConfigProvider2;
  private javax.inject.Provider<android.content.SharedPreferences> sharedPreferencesProvider;
  private javax.inject.Provider<com.meldelix.words2.permissions.data.PermissionsStorage> permissionsStorageProvider;
  private javax.inject.Provider<com.meldelix.words2.permissions.data.PermissionsRepository> permissionsRepositoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase> updatePermissionRequestedTimestampUseCaseProvider;
  private javax.inject.Provider<com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory> requestPermissionNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.Words2Application> words2ApplicationProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.screenshot.domain.ScreenshotManager> screenshotManagerProvider;
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
  private javax.inject.Provider<com.meldelix.wfframework.network.config.WFConfigProvider> wFConfigProviderProvider;
  private javax.inject.Provider<com.meldelix.wfframework.network.config.ConfigProvider> configProviderProvider;
  private javax.inject.Provider<com.meldelix.words2.config.data.ConfigRepository> configRepositoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.utility.domain.UtilityCenter> utilityCenterProvider;
  private javax.inject.Provider<com.meldelix.wfframework.appmodel.utility.IUtilityCenter> iUtilityCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.dependency.DependencyRepository> dependencyRepositoryProvider;
  private javax.inject.Provider<Integer> integerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2InstallTracker.AdjustConfig> adjustConfigProvider;
  private javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2InstallTracker> words2InstallTrackerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.userpreferences.data.Words2UserPreferences> words2UserPreferencesProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.ads.ZADEAdManager> zADEAdManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.economy.domain.AdsManager> adsManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.inlinenotifications.domain.NotificationManager> notificationManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.inlinenotifications.domain.INotificationManager> iNotificationManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ActivityManager> activityManagerProvider;
  private javax.inject.Provider<String> stringProvider6;
  private javax.inject.Provider<com.meldelix.wwf3.WFApplication> wFApplicationProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.game.domain.GameVersionManager> gameVersionManagerProvider;
  private javax.inject.Provider<com.meldelix.wfframework.appmodel.game.IGameVersionManager> iGameVersionManagerProvider;
  private javax.inject.Provider<com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager> iHelpshiftNotificationManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.auth.data.WFAuthProvider> wFAuthProviderProvider;
  private javax.inject.Provider<com.meldelix.wwf3.auth.data.AuthProvider> authProviderProvider;
  private javax.inject.Provider<com.meldelix.wwf3.auth.data.AuthRepository> authRepositoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.servertime.domain.ServerTimeProvider> serverTimeProviderProvider;
  private javax.inject.Provider<com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig> zisSecurityChallengeEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager> words2ZLMCManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager> zLMCManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.auth.domain.ZisAuthEOSConfig> zisAuthEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper> rNDataSyncHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.imageloader.ImageLoaderManager> imageLoaderManagerProvider;
  private javax.inject.Provider<com.meldelix.wfframework.claimable.ClaimableManager> claimableManagerProvider;
  private javax.inject.Provider<com.meldelix.wfframework.network.economy.WFEconomyProvider> wFEconomyProviderProvider;
  private javax.inject.Provider<com.meldelix.wwf2.free.EconomyStorage> economyStorageProvider;
  private javax.inject.Provider<com.meldelix.wfframework.economy.ProductMapper> productMapperProvider;
  private javax.inject.Provider<com.meldelix.wfframework.economy.PackageMapper> packageMapperProvider;
  private javax.inject.Provider<com.meldelix.wfframework.economy.EconomyRepository> economyRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.inventory.data.WFInventoryProvider> wFInventoryProviderProvider;
  private javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryDatabaseStorage> inventoryDatabaseStorageProvider;
  private javax.inject.Provider<android.content.SharedPreferences> sharedPreferencesProvider2;
  private javax.inject.Provider<com.meldelix.words2.inventory.data.PendingInventoryStorage> pendingInventoryStorageProvider;
  private javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager> words2ConnectivityManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.base.localstorage.ILocalStorage> iLocalStorageProvider;
  private javax.inject.Provider<Boolean> booleanProvider2;
  private javax.inject.Provider<com.meldelix.words2.game.data.GameRepository> gameRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.move.data.MoveRepository> moveRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNUtilityHelper> rNUtilityHelperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.move.domain.MoveManager> moveManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNConverter> w3RNConverterProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ads.domain.Words2AdsPrestitialEOSConfig> words2AdsPrestitialEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.reactnative.RNSettingsManager> rNSettingsManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ads.domain.Words2AdsPrestitialManager> words2AdsPrestitialManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ActivityLifecycleListener> activityLifecycleListenerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager> appIconBadgeManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate> w3RNAuthBridgeDelegateProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNAuthBridge.IDelegate> iDelegateProvider;
  private javax.inject.Provider<com.meldelix.zlive.ZLiveSSO> zLiveSSOProvider;
  private javax.inject.Provider<com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager> zLiveSSOManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.challenge.domain.ChallengeManager> challengeManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory> dailyChallengeGameNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate> w3RNDailyChallengeBridgeDelegateProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge.IDelegate> iDelegateProvider2;
  private javax.inject.Provider<com.meldelix.words2.Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter> gameCenterProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.game.ui.GameNavigatorFactory> gameNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory> w3ProfileNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager> w3DeepLinkManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager> w2DeepLinkManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.ui.referrals.W2ReferralsManager> w2ReferralsManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate> w3RNSoloChallengeBridgeDelegateProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge.IDelegate> iDelegateProvider3;
  private javax.inject.Provider<com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager> watchToEarnManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate> w3RNWatchToEarnBridgeDelegateProvider;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge.IDelegate> iDelegateProvider4;
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate> w3RNHybridPopupBridgeDelegateProvider;
  private javax.inject.Provider<com.meldelix.words2.conversation.domain.ConversationCenter> conversationCenterProvider;
  private javax.inject.Provider<com.meldelix.wfframework.appmodel.user.IUserCenter> iUserCenterProvider;
  private javax.inject.Provider<String> stringProvider7;
  private javax.inject.Provider<com.meldelix.wfframework.zlmc.network.ZConversationProvider> zConversationProviderProvider;
  private javax.inject.Provider<com.meldelix.words2.conversation.data.ConversationRepository> conversationRepositoryProvider;
  private javax.inject.Provider<com.google.gson.Gson> gsonProvider2;
  private javax.inject.Provider<com.meldelix.words2.game.domain.GameCreateManager> gameCreateManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory> wordRivalsGameNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.W3FragmentManager> w3FragmentManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.FragmentManager> fragmentManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueNavigatorFactory> w3WelcomeFtueNavigatorFactoryProvider;
  private javax.inject.Provider<android.app.Application> applicationProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ui.ftuev4.FTUEV4StorageService> fTUEV4StorageServiceProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ui.ftuev4.FTUEV4Repository> fTUEV4RepositoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager> w3FTUEV4ManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.zoom.domain.Words2ZoomController> words2ZoomControllerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.data.CoopEOSConfig> coopEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.common.utils.SocialUtil.SNID> sNIDProvider;
  private javax.inject.Provider<com.meldelix.words2.log.data.WFLogProvider> wFLogProviderProvider;
  private javax.inject.Provider<com.meldelix.words2.log.domain.ZLogManager> zLogManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.CoopZLogHelper> coopZLogHelperProvider;
  private javax.inject.Provider<com.jakewharton.rxrelay.PublishRelay<com.meldelix.wwf3.coop.data.models.messages.CoopMessage>> publishRelayProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.data.CoopZoomProvider> coopZoomProviderProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.data.W3CoopProvider> w3CoopProviderProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.data.W3CoopStorage> w3CoopStorageProvider;
  private javax.inject.Provider<com.meldelix.wwf3.serialization.IWords2Serializer> iWords2SerializerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider;
  private javax.inject.Provider<com.meldelix.words2.userstats.data.W2BuzzStatsProvider> w2BuzzStatsProviderProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.data.CoopRepository> coopRepositoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.data.CoopUtils> coopUtilsProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.domain.CoopResultsGenerator> coopResultsGeneratorProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper> coopTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.Words2Application.WordsSku> wordsSkuProvider;
  private javax.inject.Provider<com.meldelix.wwf3.coop.domain.CoopManager> coopManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.imageloader.ImageLoaderManager> imageLoaderManagerProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.customtile.domain.CustomTileAssetManager> customTileAssetManagerProvider;
  private javax.inject.Provider<com.meldelix.wfframework.debuggingtools.ExceptionLogger> exceptionLoggerProvider3;
  private javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus> eventBusProvider2;
  private javax.inject.Provider<android.content.Context> contextProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.W3SoloSeriesStorageService> w3SoloSeriesStorageServiceProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.W3SoloSeriesRepository> w3SoloSeriesRepositoryProvider;
  private javax.inject.Provider<com.meldelix.wfframework.dailydrip.DailyDripRepository> dailyDripRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.economy.DailyDripManager> dailyDripManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailydrip.W3DailyDripEosConfig> w3DailyDripEosConfigProvider;
  private javax.inject.Provider<com.meldelix.toybox.config.ConfigManager> configManagerProvider2;
  private javax.inject.Provider<com.meldelix.wfframework.WFApplication> wFApplicationProvider3;
  private javax.inject.Provider<com.meldelix.words2.user.domain.LapsedUserManager> lapsedUserManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper> popupTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.wfframework.popups.PopupManager> popupManagerProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselEOSConfig> w3FeatureCarouselEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.discover.domain.DiscoverManager> discoverManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.forceupdate.ForceUpdateManager> forceUpdateManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay> viewLifecycleRelayProvider;
  private javax.inject.Provider<com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener> viewLifecycleListenerProvider;
  private javax.inject.Provider<com.meldelix.words2.base.recyclerview.RecyclerViewAdapter> recyclerViewAdapterProvider;
  private javax.inject.Provider<com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager> rewardDrawerManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerStateUseCase> getRewardDrawerStateUseCaseProvider;
  private javax.inject.Provider<com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider;
  private javax.inject.Provider<com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactoryProvider;
  private javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleRelay> viewLifecycleRelayProvider2;
  private javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleListener> viewLifecycleListenerProvider2;
  private javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter> recyclerViewAdapterProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.ui.drawer.RewardDrawerManager> rewardDrawerManagerProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerStateUseCase> getRewardDrawerStateUseCaseProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.ui.drawer.usecase.SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.ui.drawer.RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactoryProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper> w3SoloProgressionTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.words2.challenge.data.ChallengeRepository> challengeRepositoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.protocol.W3SoloSeriesProtocol> w3SoloSeriesProtocolProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.data.W3SoloSeriesStorageService> w3SoloSeriesStorageServiceProvider2;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository> w3SoloSeriesRepositoryProvider2;
  private javax.inject.Provider<com.meldelix.words2.fab.domain.FABEOSConfig> fABEOSConfigProvider;

  private DaggerWords3DxComponent(Builder builder) {
    this.words2DxComponent = builder.words2DxComponent;
    this.application = builder.application;
    this.words2AppDxModule = builder.words2AppDxModule;
    this.words3AppDxModule = builder.words3AppDxModule;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    this.featureManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.features.domain.FeatureManager_Factory.create());
    this.iFeatureManagerProvider = (javax.inject.Provider<com.meldelix.words2.features.domain.IFeatureManager>) (javax.inject.Provider) featureManagerProvider;
    this.eventBusProvider = (javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus>) () -> words2DxComponent.provideEventBus();
    this.baseApplicationProvider = dagger.internal.InstanceFactory.create((com.meldelix.wwf3.BaseApplication) application);
    this.exceptionLoggerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideExceptionLoggerFactory.create(words2AppDxModule));
    this.defaultFacebookManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.facebook.domain.DefaultFacebookManager_Factory.create(eventBusProvider, baseApplicationProvider, exceptionLoggerProvider));
    this.facebookManagerProvider = (javax.inject.Provider<com.meldelix.wwf3.facebook.domain.FacebookManager>) (javax.inject.Provider) defaultFacebookManagerProvider;
    this.wFApplicationProvider = dagger.internal.InstanceFactory.create((com.meldelix.words2.WFApplication) application);
    this.facebookManagerProvider2 = (javax.inject.Provider<com.meldelix.words2.facebook.domain.FacebookManager>) () -> words2DxComponent.provideFacebookManager();
    this.authSessionManagerProvider = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.AuthSessionManager>) () -> words2DxComponent.provideAuthSessionManager();
    this.userAgentProviderProvider = (javax.inject.Provider<com.meldelix.wfframework.network.useragent.UserAgentProvider>) () -> words2DxComponent.provideUserAgent();
    this.stringProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.NetworkDxModule_ProvideUserAgentFactory.create(networkDxModule, userAgentProviderProvider));
    this.booleanProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_IsTabletFactory.create(words2AppDxModule));
    this.stringProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideGwfPlatformFactory.create(words2AppDxModule));
    this.wFServiceAuthInterceptorProvider = com.meldelix.words2.common.network.WFServiceAuthInterceptor_Factory.create(facebookManagerProvider2, authSessionManagerProvider, stringProvider, booleanProvider, stringProvider2);
    this.eOSManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.eos.EOSManager>) () -> words2DxComponent.provideEOSManager();
    this.gdprEosConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.gdpr.domain.GdprEosConfig_Factory.create(eventBusProvider, eOSManagerProvider));
    this.gdprRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.gdpr.data.GdprRepository>) () -> words2DxComponent.provideGdprRepository();
    this.contextProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideApplicationContextFactory.create(words2AppDxModule));
    this.exceptionLoggerProvider2 = (javax.inject.Provider<com.meldelix.words2.exceptionlogger.domain.ExceptionLogger>) () -> words2DxComponent.provideExceptionLogger();
    this.accountStateInterceptorProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.common.network.AccountStateInterceptor_Factory.create(gdprEosConfigProvider, gdprRepositoryProvider, eventBusProvider, contextProvider, exceptionLoggerProvider2));
    this.wFServiceEncryptionInterceptorProvider = com.meldelix.words2.common.network.WFServiceEncryptionInterceptor_Factory.create();
    this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.NetworkDxModule_ProvideOkHttpClientFactory.create(networkDxModule, wFApplicationProvider, wFServiceAuthInterceptorProvider, accountStateInterceptorProvider, wFServiceEncryptionInterceptorProvider));
    this.stringProvider3 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideGameTypeFactory.create(words2AppDxModule));
    this.stringProvider4 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideBaseUrlFactory.create(words2AppDxModule));
    this.words2SerializerProvider = com.meldelix.wwf3.serialization.Words2Serializer_Factory.create(exceptionLoggerProvider);
    this.iSerializerProvider = (javax.inject.Provider<com.meldelix.wfframework.serialization.ISerializer>) (javax.inject.Provider) words2SerializerProvider;
    this.wFGsonAdapterFactoryProviderProvider = com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider_Factory.create();
    this.gsonAdapterFactoryProviderProvider = (javax.inject.Provider<com.meldelix.words2.common.network.GsonAdapterFactoryProvider>) (javax.inject.Provider) wFGsonAdapterFactoryProviderProvider;
    this.wFServiceConverterFactoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.common.network.WFServiceConverterFactory_Factory.create(iSerializerProvider, gsonAdapterFactoryProviderProvider));
    this.wFTrackProviderProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.analytics.data.WFTrackProvider_Factory.create(okHttpClientProvider, stringProvider3, stringProvider4, wFServiceConverterFactoryProvider));
    this.zTrackRepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.analytics.data.ZTrackRepository_Factory.create(wFTrackProviderProvider));
    this.rNHelperProvider = (javax.inject.Provider<com.meldelix.words2.reactnative.RNHelper>) () -> words2DxComponent.provideRNHelper();
    this.legacyZTrackManagerProvider = (javax.inject.Provider) (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.ZTrackManager>) () -> words2DxComponent.provideZTrackManager();
    this.zTrackManagerProvider = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.ZTrackManager>) (javax.inject.Provider) legacyZTrackManagerProvider;
    this.baseApplicationProvider2 = dagger.internal.InstanceFactory.create((com.meldelix.words2.BaseApplication) application);
    this.defaultAudioManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.base.audio.DefaultAudioManager_Factory.create(baseApplicationProvider2));
    this.audioManagerProvider = (javax.inject.Provider<com.meldelix.words2.base.audio.AudioManager>) (javax.inject.Provider) defaultAudioManagerProvider;
    this.words2ApplicationProvider = dagger.internal.InstanceFactory.create((com.meldelix.words2.Words2Application) application);
    this.words2UserCenterProvider = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> words2DxComponent.provideUserCenter();
    this.memoryLeakMonitorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.words2.debuggingtools.MemoryLeakMonitor>) () -> ((com.meldelix.words2.Words2Application) application).getMemoryLeakWatcher());
    this.pushNotifManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvidePushNotifManagerFactory.create(words2AppDxModule));
    this.schedulerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.SchedulersDxModule_ProvideSubscribeSchedulerFactory.create(schedulersDxModule));
    this.schedulerProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.words2.SchedulersDxModule_ProvideObserverSchedulerFactory.create(schedulersDxModule));
    this.registerHelpshiftUseCaseProvider = com.meldelix.words2.helpshift.domain.RegisterHelpshiftUseCase_Factory.create(words2ApplicationProvider, exceptionLoggerProvider2, memoryLeakMonitorProvider, pushNotifManagerProvider, schedulerProvider, schedulerProvider2);
    this.helpshiftManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.helpshift.domain.HelpshiftManager_Factory.create(words2ApplicationProvider, words2UserCenterProvider, registerHelpshiftUseCaseProvider, exceptionLoggerProvider2));
    this.gameObserversProvider = (javax.inject.Provider<com.meldelix.words2.game.domain.GameObservers>) () -> words2DxComponent.provideGameObservers();
    this.notificationChannelsManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.words2.pushnotification.domain.NotificationChannelsManager>) () -> new com.meldelix.words2.pushnotification.domain.NotificationChannelsManager(contextProvider.get()));
    this.stringProvider5 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideGameNameFactory.create(words2AppDxModule));
    this.defaultConfigManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.config.domain.DefaultConfigManager_Factory.create(contextProvider, stringProvider5));
    this.configManagerProvider = (javax.inject.Provider<com.meldelix.words2.config.domain.ConfigManager>) (javax.inject.Provider) defaultConfigManagerProvider;
    this.screenshot2DebugMailListenerProvider = com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener_Factory.create(contextProvider, stringProvider4, configManagerProvider, words2UserCenterProvider);
    this.words2HouseAdsManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.ads.domain.Words2HouseAdsManager_Factory.create());
    this.screenshotSharingEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.screenshot.domain.ScreenshotSharingEOSConfig_Factory.create(eventBusProvider));
    this.twoButtonDialogNavigatorFactoryProvider = com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory_Factory.create();
    this.confirmationDialogNavigatorFactoryProvider = com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory_Factory.create();
    this.words2ZTrackHelperProvider = (javax.inject.Provider<com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper>) () -> words2DxComponent.provideWords2ZTrackHelper();
    this.memoryLeakMonitorProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideMemoryLeakWatcherFactory.create(words2AppDxModule));
    this.taxonomyUseCaseProvider = com.meldelix.wwf3.analytics.domain.TaxonomyUseCase_Factory.create(words2ZTrackHelperProvider, memoryLeakMonitorProvider2, schedulerProvider, schedulerProvider2);
    this.gameCenterProvider = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter>) () -> words2DxComponent.provideGameCenter();
    this.screenshotSharingTaxonomyHelperProvider = com.meldelix.words2.screenshot.domain.ScreenshotSharingTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, words2ApplicationProvider, gameCenterProvider);
    this.dialogMvpManagerProvider = (javax.inject.Provider<com.meldelix.words2.ui.dialog.mvp.DialogMvpManager>) () -> words2DxComponent.provideDialogMvpManager();
    this.popupManagerProvider = (javax.inject.Provider<com.meldelix.words2.popups.domain.PopupManager>) () -> words2DxComponent.providePopUpManager();
    this.screenshotSharingListenerProvider = com.meldelix.words2.screenshot.domain.ScreenshotSharingListener_Factory.create(words2ApplicationProvider, words2UserCenterProvider, words2HouseAdsManagerProvider, screenshotSharingEOSConfigProvider, twoButtonDialogNavigatorFactoryProvider, confirmationDialogNavigatorFactoryProvider, screenshotSharingTaxonomyHelperProvider, eventBusProvider, dialogMvpManagerProvider, popupManagerProvider);
    this.screenshotSharingEOSConfigProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.screenshot.domain.ScreenshotSharingEOSConfig_Factory.create(eventBusProvider));
    this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideSharedPreferencesFactory.create(words2AppDxModule));
    this.permissionsStorageProvider = com.meldelix.words2.permissions.data.PermissionsStorage_Factory.create(sharedPreferencesProvider);
    this.permissionsRepositoryProvider = com.meldelix.words2.permissions.data.PermissionsRepository_Factory.create(permissionsStorageProvider);
    this.updatePermissionRequestedTimestampUseCaseProvider = com.meldelix.wwf3.permissions.domain.UpdatePermissionRequestedTimestampUseCase_Factory.create(permissionsRepositoryProvider, memoryLeakMonitorProvider2, schedulerProvider, schedulerProvider2);
    this.requestPermissionNavigatorFactoryProvider = com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory_Factory.create(taxonomyUseCaseProvider, updatePermissionRequestedTimestampUseCaseProvider, eventBusProvider);
    this.words2ApplicationProvider2 = dagger.internal.InstanceFactory.create((com.meldelix.wwf3.Words2Application) application);
    this.screenshotManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.screenshot.domain.ScreenshotManager_Factory.create(contextProvider, iFeatureManagerProvider, screenshot2DebugMailListenerProvider, screenshotSharingListenerProvider, screenshotSharingEOSConfigProvider2, requestPermissionNavigatorFactoryProvider, words2ApplicationProvider2, exceptionLoggerProvider));
    this.gsonProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideGsonFactory.create(words2AppDxModule));
    this.wFConfigProviderProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wfframework.network.config.WFConfigProvider_Factory.create(dagger.internal.MembersInjectors.noOp(), okHttpClientProvider, stringProvider3, stringProvider4, wFServiceConverterFactoryProvider, gsonProvider));
    this.configProviderProvider = (javax.inject.Provider<com.meldelix.wfframework.network.config.ConfigProvider>) (javax.inject.Provider) wFConfigProviderProvider;
    this.configRepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.config.data.ConfigRepository_Factory.create(configProviderProvider));
    this.utilityCenterProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.utility.domain.UtilityCenter_Factory.create(configManagerProvider, configRepositoryProvider, contextProvider));
    this.iUtilityCenterProvider = (javax.inject.Provider<com.meldelix.wfframework.appmodel.utility.IUtilityCenter>) (javax.inject.Provider) utilityCenterProvider;
    this.dependencyRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.dependency.DependencyRepository>) () -> words2DxComponent.provideDependencyRepository();
    this.integerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideVersionCodeFactory.create(words2AppDxModule));
    this.adjustConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideAdjustConfigFactory.create(words2AppDxModule));
    this.words2InstallTrackerProvider = com.meldelix.wwf3.analytics.domain.Words2InstallTracker_Factory.create(words2ApplicationProvider2, integerProvider, adjustConfigProvider, facebookManagerProvider, eventBusProvider, authSessionManagerProvider, words2UserCenterProvider);
    this.words2UserPreferencesProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideWords2UserPreferencesFactory.create(words2AppDxModule));
    this.zADEAdManagerProvider = (javax.inject.Provider<com.meldelix.words2.ui.ads.ZADEAdManager>) () -> words2DxComponent.provideZADEAdManager();
    this.adsManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.economy.domain.AdsManager_Factory.create(words2UserPreferencesProvider, eventBusProvider, words2ApplicationProvider2, zADEAdManagerProvider, words2ZTrackHelperProvider));
    this.notificationManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.inlinenotifications.domain.NotificationManager_Factory.create(iFeatureManagerProvider, contextProvider));
    this.iNotificationManagerProvider = (javax.inject.Provider<com.meldelix.words2.inlinenotifications.domain.INotificationManager>) (javax.inject.Provider) notificationManagerProvider;
    this.activityManagerProvider = com.meldelix.wwf3.Words2AppDxModule_ProvideActivityManagerFactory.create(words2AppDxModule);
    this.stringProvider6 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideApplicationNameFactory.create(words2AppDxModule));
    this.wFApplicationProvider2 = dagger.internal.InstanceFactory.create((com.meldelix.wwf3.WFApplication) application);
    this.gameVersionManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.game.domain.GameVersionManager_Factory.create(wFApplicationProvider2, eventBusProvider, exceptionLoggerProvider));
    this.iGameVersionManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.appmodel.game.IGameVersionManager>) (javax.inject.Provider) gameVersionManagerProvider;
    this.iHelpshiftNotificationManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager>) (javax.inject.Provider) helpshiftManagerProvider;
    this.wFAuthProviderProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.auth.data.WFAuthProvider_Factory.create(okHttpClientProvider, stringProvider3, stringProvider4, wFServiceConverterFactoryProvider));
    this.authProviderProvider = (javax.inject.Provider<com.meldelix.wwf3.auth.data.AuthProvider>) (javax.inject.Provider) wFAuthProviderProvider;
    this.authRepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.auth.data.AuthRepository_Factory.create(authProviderProvider));
    this.serverTimeProviderProvider = (javax.inject.Provider<com.meldelix.wwf3.servertime.domain.ServerTimeProvider>) () -> words2DxComponent.provideServerTime();
    this.zisSecurityChallengeEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig_Factory.create(eventBusProvider, eOSManagerProvider));
    this.words2ZLMCManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.zlmc.domain.Words2ZLMCManager_Factory.create(authRepositoryProvider, iFeatureManagerProvider, serverTimeProviderProvider, eventBusProvider, exceptionLoggerProvider, rNHelperProvider, zisSecurityChallengeEOSConfigProvider));
    this.zLMCManagerProvider = (javax.inject.Provider<com.meldelix.words2.zlmc.domain.ZLMCManager>) (javax.inject.Provider) words2ZLMCManagerProvider;
    this.zisAuthEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.auth.domain.ZisAuthEOSConfig_Factory.create(eventBusProvider, eOSManagerProvider));
    // The helper injects itself through W3ComponentProvider from its constructor.
    this.rNDataSyncHelperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper>) () -> com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_Factory.newRNDataSyncHelper());
    this.imageLoaderManagerProvider = (javax.inject.Provider<com.meldelix.words2.imageloader.ImageLoaderManager>) () -> words2DxComponent.provideImageLoaderManager();
    this.claimableManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.claimable.ClaimableManager>) () -> words2DxComponent.provideClaimableManager();
    this.wFEconomyProviderProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wfframework.network.economy.WFEconomyProvider_Factory.create(okHttpClientProvider, stringProvider3, stringProvider4, wFServiceConverterFactoryProvider));
    this.economyStorageProvider = com.meldelix.wfframework.economy.EconomyStorage_Factory.create(sharedPreferencesProvider);
    this.productMapperProvider = com.meldelix.wfframework.economy.ProductMapper_Factory.create();
    this.packageMapperProvider = com.meldelix.wfframework.economy.PackageMapper_Factory.create(productMapperProvider);
    this.economyRepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wfframework.economy.EconomyRepository_Factory.create(wFEconomyProviderProvider, economyStorageProvider, packageMapperProvider));
    this.wFInventoryProviderProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.inventory.data.WFInventoryProvider_Factory.create(okHttpClientProvider, stringProvider3, stringProvider4, wFServiceConverterFactoryProvider));
    this.inventoryDatabaseStorageProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.words2.inventory.data.InventoryDatabaseStorage>) () -> words2DxComponent.provideLocalStorage().getInventoryStorage());
    this.sharedPreferencesProvider2 = dagger.internal.DoubleCheck.provider((javax.inject.Provider<android.content.SharedPreferences>) com.meldelix.wwf3.Words2AppDxModule_ProvideSharedPreferencesFactory.create(words2AppDxModule));
    this.pendingInventoryStorageProvider = com.meldelix.words2.inventory.data.PendingInventoryStorage_Factory.create(sharedPreferencesProvider2);
    this.words2ConnectivityManagerProvider = (javax.inject.Provider<com.meldelix.words2.connectivity.domain.Words2ConnectivityManager>) () -> words2DxComponent.provideWords2ConnectivityManager();
    this.iLocalStorageProvider = (javax.inject.Provider<com.meldelix.words2.base.localstorage.ILocalStorage>) () -> words2DxComponent.provideLocalStorage();
    this.booleanProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_IsTabletFactory.create(words2AppDxModule));
    this.gameRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.game.data.GameRepository>) () -> words2DxComponent.provideGameRepository();
    this.moveRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.move.data.MoveRepository>) () -> words2DxComponent.provideMoveRepository();
    this.rNUtilityHelperProvider = com.meldelix.words2.reactnative.RNUtilityHelper_Factory.create(com.meldelix.words2.reactnative.RNUtilityHelper_MembersInjector.create(exceptionLoggerProvider2, words2UserCenterProvider));
    this.moveManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.move.domain.MoveManager_Factory.create(exceptionLoggerProvider, gameCenterProvider, iLocalStorageProvider, gameRepositoryProvider, gameVersionManagerProvider, eventBusProvider, zTrackManagerProvider, words2ApplicationProvider2, stringProvider6, moveRepositoryProvider, gameObserversProvider, rNHelperProvider, rNUtilityHelperProvider));
    this.reactNativeEOSConfigProvider = (javax.inject.Provider<com.meldelix.wwf3.reactnative.ReactNativeEOSConfig>) () -> words2DxComponent.provideReactNativeEOSConfig();
    this.w3RNConverterProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNConverter>) () -> new com.meldelix.wwf3.reactnative.bridge.W3RNConverter());
    this.words2AdsPrestitialEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ads.domain.Words2AdsPrestitialEOSConfig_Factory.create(eOSManagerProvider, eventBusProvider));
    this.rNSettingsManagerProvider = (javax.inject.Provider<com.meldelix.words2.reactnative.RNSettingsManager>) () -> words2DxComponent.provideSettingsManager();
    this.words2AdsPrestitialManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ads.domain.Words2AdsPrestitialManager_Factory.create(words2AdsPrestitialEOSConfigProvider, words2UserPreferencesProvider, rNSettingsManagerProvider));
    this.activityLifecycleListenerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ActivityLifecycleListener_Factory.create(words2ApplicationProvider2, exceptionLoggerProvider));
    this.appIconBadgeManagerProvider = (javax.inject.Provider<com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager>) () -> words2DxComponent.provideAppIconBadgeManager();
    this.w3RNAuthBridgeDelegateProvider = (javax.inject.Provider<com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate>) () -> new com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate(rNDataSyncHelperProvider.get());
    this.iDelegateProvider = (javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNAuthBridge.IDelegate>) (javax.inject.Provider) w3RNAuthBridgeDelegateProvider;
    this.zLiveSSOProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideZLiveSSOFactory.create(words2AppDxModule));
    this.zLiveSSOManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager_Factory.create(contextProvider, authRepositoryProvider, zLMCManagerProvider, zLiveSSOProvider, exceptionLoggerProvider));
    this.challengeManagerProvider = (javax.inject.Provider<com.meldelix.words2.challenge.domain.ChallengeManager>) () -> words2DxComponent.provideChallengeManager();
    this.dailyChallengeGameNavigatorFactoryProvider = com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory_Factory.create(gameCenterProvider);
    this.w3RNDailyChallengeBridgeDelegateProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate>) () -> new com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate(words2ApplicationProvider2.get(), dailyChallengeGameNavigatorFactoryProvider.get()));
    this.iDelegateProvider2 = (javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge.IDelegate>) (javax.inject.Provider) w3RNDailyChallengeBridgeDelegateProvider;
    this.words2UXActivityNavigatorFactoryProvider = com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory.create();
    this.words3UXActivityNavigatorFactoryProvider = com.meldelix.wwf3.Words3UXActivityNavigatorFactory_Factory.create();
    this.gameCenterProvider2 = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCenter>) () -> words2DxComponent.provideGameCenter();
    this.gameNavigatorFactoryProvider = com.meldelix.wwf3.game.ui.GameNavigatorFactory_Factory.create(gameCenterProvider2);
    this.w3ProfileNavigatorFactoryProvider = com.meldelix.wwf3.navigators.W3ProfileNavigatorFactory_Factory.create();
    this.w3DeepLinkManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager_Factory.create(exceptionLoggerProvider, words2ApplicationProvider2, words2UserCenterProvider, eOSManagerProvider, eventBusProvider, words2ZTrackHelperProvider, words2UXActivityNavigatorFactoryProvider, words3UXActivityNavigatorFactoryProvider, gameNavigatorFactoryProvider, w3ProfileNavigatorFactoryProvider, gameCenterProvider, rNHelperProvider));
    this.w2DeepLinkManagerProvider = (javax.inject.Provider<com.meldelix.wwf3.deeplink.domain.W2DeepLinkManager>) (javax.inject.Provider) w3DeepLinkManagerProvider;
    this.w2ReferralsManagerProvider = (javax.inject.Provider<com.meldelix.words2.ui.referrals.W2ReferralsManager>) () -> words2DxComponent.provideReferralsManager();
    this.w3RNSoloChallengeBridgeDelegateProvider = (javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate>) () -> new com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate(contextProvider.get());
    this.iDelegateProvider3 = (javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge.IDelegate>) (javax.inject.Provider) w3RNSoloChallengeBridgeDelegateProvider;
    this.watchToEarnManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager_Factory.create(words2ApplicationProvider2, rNHelperProvider));
    this.w3RNWatchToEarnBridgeDelegateProvider = (javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate>) () -> new com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate(words2ApplicationProvider2.get(), watchToEarnManagerProvider.get());
    this.iDelegateProvider4 = (javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge.IDelegate>) (javax.inject.Provider) w3RNWatchToEarnBridgeDelegateProvider;
    this.w3RNHybridPopupBridgeDelegateProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate>) () -> new com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate());
    this.conversationCenterProvider = (javax.inject.Provider<com.meldelix.words2.conversation.domain.ConversationCenter>) () -> words2DxComponent.provideConversationCenter();
    this.iUserCenterProvider = (javax.inject.Provider<com.meldelix.wfframework.appmodel.user.IUserCenter>) (javax.inject.Provider) words2UserCenterProvider;
    this.stringProvider7 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvideDapiBaseUrlFactory.create(words2AppDxModule));
    this.zConversationProviderProvider = com.meldelix.words2.conversation.data.ZConversationProvider_Factory.create(stringProvider7, integerProvider, iSerializerProvider);
    this.conversationRepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.conversation.data.ConversationRepository_Factory.create(iLocalStorageProvider, zConversationProviderProvider, exceptionLoggerProvider2));
    this.gsonProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words3AppDxModule_ProvideW3AutovalueGsonFactory.create(words3AppDxModule));
    this.gameCreateManagerProvider = (javax.inject.Provider<com.meldelix.words2.game.domain.GameCreateManager>) () -> words2DxComponent.provideGameCreateManager();
    this.wordRivalsGameNavigatorFactoryProvider = com.meldelix.wwf3.wordrivals.WordRivalsGameNavigatorFactory_Factory.create(gameCenterProvider);
    this.w3FragmentManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.W3FragmentManager_Factory.create());
    this.fragmentManagerProvider = (javax.inject.Provider<com.meldelix.words2.FragmentManager>) (javax.inject.Provider) w3FragmentManagerProvider;
    this.w3WelcomeFtueNavigatorFactoryProvider = com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueNavigatorFactory_Factory.create();
    this.applicationProvider = dagger.internal.InstanceFactory.create(application);
    this.fTUEV4StorageServiceProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.ftuev4.FTUEV4StorageService_Factory.create(applicationProvider));
    this.fTUEV4RepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.ftuev4.FTUEV4Repository_Factory.create(fTUEV4StorageServiceProvider));
    this.w3FTUEV4ManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager_Factory.create(fTUEV4RepositoryProvider, eOSManagerProvider));
    this.words2ZoomControllerProvider = (javax.inject.Provider<com.meldelix.words2.zoom.domain.Words2ZoomController>) () -> words2DxComponent.provideWords2ZoomController();
    this.coopEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.coop.data.CoopEOSConfig_Factory.create(eOSManagerProvider, words2ApplicationProvider));
    this.sNIDProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.Words2AppDxModule_ProvidesGWFSnidFactory.create(words2AppDxModule));
    this.wFLogProviderProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.log.data.WFLogProvider_Factory.create(integerProvider, sNIDProvider, stringProvider7, wFServiceConverterFactoryProvider));
    this.zLogManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.log.domain.ZLogManager_Factory.create(wFLogProviderProvider, serverTimeProviderProvider, eventBusProvider));
    this.coopZLogHelperProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.coop.CoopZLogHelper_Factory.create(zLogManagerProvider, gsonProvider2));
    this.publishRelayProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.jakewharton.rxrelay.PublishRelay<com.meldelix.wwf3.coop.data.models.messages.CoopMessage>>) () -> com.jakewharton.rxrelay.PublishRelay.<com.meldelix.wwf3.coop.data.models.messages.CoopMessage>create());
    this.coopZoomProviderProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.coop.data.CoopZoomProvider_Factory.create(words2ZoomControllerProvider, coopEOSConfigProvider, coopZLogHelperProvider, publishRelayProvider, gsonProvider2));
    this.w3CoopProviderProvider = com.meldelix.wwf3.coop.data.W3CoopProvider_Factory.create(stringProvider3, stringProvider4, okHttpClientProvider, coopZLogHelperProvider, coopEOSConfigProvider, gsonProvider2, wFServiceConverterFactoryProvider);
    this.w3CoopStorageProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.coop.data.W3CoopStorage_Factory.create(words2ApplicationProvider));
    this.iWords2SerializerProvider = (javax.inject.Provider<com.meldelix.wwf3.serialization.IWords2Serializer>) (javax.inject.Provider) words2SerializerProvider;
    this.meldelixApiConverterFactoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory_Factory.create(iWords2SerializerProvider, gsonAdapterFactoryProviderProvider));
    this.w2BuzzStatsProviderProvider = com.meldelix.words2.userstats.data.W2BuzzStatsProvider_Factory.create(stringProvider7, meldelixApiConverterFactoryProvider);
    this.coopRepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.coop.data.CoopRepository_Factory.create(coopZoomProviderProvider, w3CoopProviderProvider, w3CoopStorageProvider, w2BuzzStatsProviderProvider, coopEOSConfigProvider, coopZLogHelperProvider, publishRelayProvider));
    this.coopUtilsProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.coop.data.CoopUtils_Factory.create(serverTimeProviderProvider, exceptionLoggerProvider));
    this.coopResultsGeneratorProvider = com.meldelix.wwf3.coop.domain.CoopResultsGenerator_Factory.create(coopUtilsProvider);
    this.coopTaxonomyHelperProvider = com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.wordsSkuProvider = (javax.inject.Provider<com.meldelix.wwf3.Words2Application.WordsSku>) () -> words2DxComponent.provideWordsSku();
    this.coopManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.coop.domain.CoopManager_Factory.create(coopRepositoryProvider, coopUtilsProvider, iUserCenterProvider, exceptionLoggerProvider2, coopResultsGeneratorProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider, coopZLogHelperProvider, dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.jakewharton.rxrelay.PublishRelay<com.meldelix.wwf3.coop.data.models.messages.CoopMessage>>) () -> com.jakewharton.rxrelay.PublishRelay.<com.meldelix.wwf3.coop.data.models.messages.CoopMessage>create()), wordsSkuProvider));
    this.imageLoaderManagerProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.imageloader.ImageLoaderManager_Factory.create(contextProvider));
    this.customTileAssetManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.customtile.domain.CustomTileAssetManager_Factory.create(contextProvider, imageLoaderManagerProvider2));
    this.exceptionLoggerProvider3 = (javax.inject.Provider<com.meldelix.wfframework.debuggingtools.ExceptionLogger>) () -> words2DxComponent.provideExceptionLogger();
    this.eventBusProvider2 = (javax.inject.Provider<com.meldelix.words2.base.eventbus.EventBus>) () -> words2DxComponent.provideEventBus();
    this.contextProvider2 = dagger.internal.InstanceFactory.create((android.content.Context) application);
    this.w3SoloSeriesStorageServiceProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.W3SoloSeriesStorageService_Factory.create(words2ApplicationProvider));
    this.w3SoloSeriesRepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.W3SoloSeriesRepository_Factory.create(w3SoloSeriesStorageServiceProvider));
    this.dailyDripRepositoryProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wfframework.dailydrip.DailyDripRepository_Factory.create(words2ApplicationProvider));
    this.dailyDripManagerProvider = (javax.inject.Provider<com.meldelix.words2.economy.DailyDripManager>) () -> words2DxComponent.provideW2DailyDripManager();
    this.w3DailyDripEosConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.dailydrip.W3DailyDripEosConfig_Factory.create(eOSManagerProvider, eventBusProvider2, dailyDripManagerProvider));
    this.configManagerProvider2 = (javax.inject.Provider<com.meldelix.toybox.config.ConfigManager>) () -> words2DxComponent.provideConfigManager();
    this.wFApplicationProvider3 = dagger.internal.InstanceFactory.create((com.meldelix.wfframework.WFApplication) application);
    this.lapsedUserManagerProvider = (javax.inject.Provider<com.meldelix.words2.user.domain.LapsedUserManager>) () -> words2DxComponent.provideLapsedUserManager();
    this.popupTaxonomyHelperProvider = com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper_Factory.create(zTrackManagerProvider, lapsedUserManagerProvider);
    this.popupManagerProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wfframework.popups.PopupManager_Factory.create(eventBusProvider2, eOSManagerProvider, exceptionLoggerProvider3, configManagerProvider2, wFApplicationProvider3, iUserCenterProvider, popupTaxonomyHelperProvider));
    this.w3FeatureCarouselEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselEOSConfig_Factory.create(eOSManagerProvider, exceptionLoggerProvider3));
    this.discoverManagerProvider = (javax.inject.Provider<com.meldelix.words2.discover.domain.DiscoverManager>) () -> words2DxComponent.provideDiscoverManager();
    this.forceUpdateManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.forceupdate.ForceUpdateManager_Factory.create(activityLifecycleListenerProvider));
    this.viewLifecycleRelayProvider = com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory.create();
    this.viewLifecycleListenerProvider = com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider);
    this.recyclerViewAdapterProvider = com.meldelix.words2.base.recyclerview.RecyclerViewAdapter_Factory.create(viewLifecycleListenerProvider);
    this.rewardDrawerManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager_Factory.create());
    this.getRewardDrawerStateUseCaseProvider = com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerStateUseCase_Factory.create(memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, rewardDrawerManagerProvider);
    this.setRewardDrawerStateUseCaseProvider = com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase_Factory.create(memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, rewardDrawerManagerProvider);
    this.rewardDrawerOverlayHelperFactoryProvider = com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerOverlayHelperFactory_Factory.create(getRewardDrawerStateUseCaseProvider, setRewardDrawerStateUseCaseProvider);
    this.viewLifecycleRelayProvider2 = com.meldelix.words2.presenter.ViewLifecycleRelay_Factory.create();
    this.viewLifecycleListenerProvider2 = com.meldelix.words2.presenter.ViewLifecycleListener_Factory.create(viewLifecycleRelayProvider2);
    this.recyclerViewAdapterProvider2 = com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter_Factory.create(dagger.internal.MembersInjectors.noOp(), viewLifecycleListenerProvider2);
    this.rewardDrawerManagerProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.drawer.RewardDrawerManager_Factory.create());
    this.getRewardDrawerStateUseCaseProvider2 = com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerStateUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, rewardDrawerManagerProvider2);
    this.setRewardDrawerStateUseCaseProvider2 = com.meldelix.wwf3.ui.drawer.usecase.SetRewardDrawerStateUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, rewardDrawerManagerProvider2);
    this.rewardDrawerOverlayHelperFactoryProvider2 = com.meldelix.wwf3.ui.drawer.RewardDrawerOverlayHelperFactory_Factory.create(getRewardDrawerStateUseCaseProvider2, setRewardDrawerStateUseCaseProvider2);
    this.w3SoloProgressionTaxonomyHelperProvider = com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.challengeRepositoryProvider = (javax.inject.Provider<com.meldelix.words2.challenge.data.ChallengeRepository>) () -> words2DxComponent.provideChallengeRepository();
    this.w3SoloSeriesProtocolProvider = com.meldelix.wwf3.soloseries.protocol.W3SoloSeriesProtocol_Factory.create();
    this.w3SoloSeriesStorageServiceProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.data.W3SoloSeriesStorageService_Factory.create(words2ApplicationProvider2));
    this.w3SoloSeriesRepositoryProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.data.W3SoloSeriesRepository_Factory.create(w3SoloSeriesStorageServiceProvider2));
    this.fABEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.fab.domain.FABEOSConfig_Factory.create(eventBusProvider));
    initializeEconomyAndRewards();
    initializeSoloSeriesAndMatchOfTheDay();
  }

  // The framework's inventory manager: the one the Words2 graph builds over its inventory repository and relay.
  private javax.inject.Provider<com.meldelix.wfframework.inventory.InventoryManager> wfInventoryManagerProvider;
  // The Words3 mystery box, daily drip, solo series and match-of-the-day code runs on the words2.economy
  // EconomyManager and the framework's Google Play repository, classes other than the Words2 graph's
  // economy.domain.EconomyManager and economy.data.EconomyGooglePlayRepository: built here, once each.
  private javax.inject.Provider<com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider> wFEconomyGooglePlayPurchaseProviderProvider;
  private javax.inject.Provider<com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider;
  private javax.inject.Provider<com.meldelix.words2.economy.EconomyGooglePlayManager> economyGooglePlayManagerProvider;
  // words2.dependency.DependencyManager (the old economy's) beside the Words2 graph's dependency.domain.DependencyManager.
  private javax.inject.Provider<com.meldelix.words2.dependency.DependencyManager> oldDependencyManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.economy.EconomyManager> economyManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.mysterybox.MysteryBoxManager> mysteryBoxManagerProvider;
  // The framework-based game center (words2.appmodel) beside the Words2 graph's game.domain.GameCenter;
  // the solo series, match of the day and referrals code runs on it. One instance.
  private javax.inject.Provider<com.meldelix.words2.appmodel.Words2GameCenter> words2GameCenterProvider;
  // The Words3 sync service's managers (wwf3 game.domain / syncservice.domain), one each.
  private javax.inject.Provider<com.meldelix.wwf3.game.domain.GameNotificationManager> w3GameNotificationManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.game.domain.GameSyncManager> w3GameSyncManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.syncservice.domain.SyncServiceManager> w3SyncServiceManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.entrynotif.domain.EntryNotifManager> w3EntryNotifManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory> claimableMysteryBoxNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase> onMysteryBoxFlowFinishedUseCaseProvider;
  private final dagger.internal.DelegateFactory<com.meldelix.wwf3.dailydrip.W3DailyDripManager> w3DailyDripManagerProvider = new dagger.internal.DelegateFactory<>();
  private javax.inject.Provider<com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper> rewardDrawerTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.mysterybox.UnclaimedMysteryBoxPresenterFactory> unclaimedMysteryBoxPresenterFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorFactory> grantableMysteryBoxNavigatorFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailydrip.ui.DailyDripMysteryBoxCellPresenterFactory> dailyDripMysteryBoxCellPresenterFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailydrip.DailyDripRewardDrawerSectionFactory> dailyDripRewardDrawerSectionFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailydrip.usecase.GetDailyDripRewardDrawerSectionUseCaseFactory> getDailyDripRewardDrawerSectionUseCaseFactoryProvider;

  private javax.inject.Provider<com.meldelix.words2.remoteservice.IWords2RemoteService> iWords2RemoteServiceProvider;

  private javax.inject.Provider<com.meldelix.wwf3.ui.hud.W3HUDManager> w3HUDManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig> dailyGoalsEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalMapper> dailyGoalsChallengeGoalMapperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager> dailyGoalsManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper> dailyGoalsTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.dailygoals.ui.DailyGoalsInfoDialogNavigatorFactory> dailyGoalsInfoDialogNavigatorFactoryProvider;

  private void initializeEconomyAndRewards() {
    this.iWords2RemoteServiceProvider = (javax.inject.Provider<com.meldelix.words2.remoteservice.IWords2RemoteService>) () -> (com.meldelix.words2.remoteservice.IWords2RemoteService) words2DxComponent.provideRemoteService();
    this.wfInventoryManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.inventory.InventoryManager>) com.meldelix.words2.DaggerWords2DxComponent.wfInventoryManagerProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent);
    this.words2GameCenterProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.appmodel.Words2GameCenter_Factory.create(dagger.internal.MembersInjectors.noOp(), words2UserCenterProvider, iGameVersionManagerProvider,
        () -> { words2DxComponent.provideLocalStorage(); return new com.meldelix.wfframework.localstorage.LocalStorage(contextProvider.get(), com.meldelix.wwf3.Words2AppDxModule.provideDatabaseHandlerName(), configManagerProvider.get()); },
        exceptionLoggerProvider3, eventBusProvider2::get, iWords2RemoteServiceProvider, iNotificationManagerProvider, iFeatureManagerProvider, configManagerProvider2, wfInventoryManagerProvider, claimableManagerProvider, words2ApplicationProvider, stringProvider6, zTrackManagerProvider,
        () -> wFDxComponent.provideSyncServiceManager(), words2ConnectivityManagerProvider, () -> words2DxComponent.provideFastModeManager(), appIconBadgeManagerProvider, () -> words2DxComponent.provideBrandedSoloPlayManager(),
        (javax.inject.Provider<com.meldelix.words2.richnotifications.RichNotificationConfig>) com.meldelix.words2.DaggerWords2DxComponent.richNotificationConfigProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent),
        imageLoaderManagerProvider, words2ZTrackHelperProvider, (javax.inject.Provider) activityManagerProvider, contextProvider));
    this.w3GameNotificationManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.game.domain.GameNotificationManager_Factory.create(activityManagerProvider, words2ApplicationProvider2,
        () -> (com.meldelix.wwf3.base.localstorage.LocalStorage) words2DxComponent.provideLocalStorage(), words2ZTrackHelperProvider, words2UserCenterProvider, exceptionLoggerProvider,
        (javax.inject.Provider<com.meldelix.words2.richnotifications.RichNotificationConfig>) com.meldelix.words2.DaggerWords2DxComponent.richNotificationConfigProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent),
        imageLoaderManagerProvider2, appIconBadgeManagerProvider, zTrackManagerProvider, notificationManagerProvider, gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider,
        activityLifecycleListenerProvider, reactNativeEOSConfigProvider, rNSettingsManagerProvider, rNHelperProvider));
    this.w3GameSyncManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.game.domain.GameSyncManager_Factory.create(words2UserCenterProvider, gameCenterProvider, iLocalStorageProvider, words2ApplicationProvider2, zTrackManagerProvider,
        gameRepositoryProvider, eventBusProvider, featureManagerProvider, exceptionLoggerProvider, stringProvider6, configManagerProvider, w3GameNotificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider,
        (javax.inject.Provider<com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.reconcileGamesEOSConfigProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent),
        (javax.inject.Provider<com.meldelix.words2.shortcut.W2ShortcutManager>) com.meldelix.words2.DaggerWords2DxComponent.shortcutManagerProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent),
        (javax.inject.Provider<com.meldelix.words2.gameslist.ui.GameListCache>) com.meldelix.words2.DaggerWords2DxComponent.getGameListCacheProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent),
        rNHelperProvider, words2UserPreferencesProvider));
    this.w3SyncServiceManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.syncservice.domain.SyncServiceManager_Factory.create(configManagerProvider, words2ApplicationProvider2, w3GameSyncManagerProvider));
    this.w3EntryNotifManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.entrynotif.domain.EntryNotifManager_Factory.create(configManagerProvider, com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig_Factory.create(eOSManagerProvider), gameRepositoryProvider,
        words2ApplicationProvider2, popupManagerProvider, gameCenterProvider, words2UserCenterProvider, activityManagerProvider, words2ConnectivityManagerProvider, exceptionLoggerProvider, words2UserPreferencesProvider, w3GameNotificationManagerProvider, rNSettingsManagerProvider, forceUpdateManagerProvider));
    this.wFEconomyGooglePlayPurchaseProviderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider>) () -> new com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider(okHttpClientProvider.get(), stringProvider3.get(), stringProvider4.get(), wFServiceConverterFactoryProvider.get()));
    this.economyGooglePlayRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository>) () -> new com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository(contextProvider.get(), wFEconomyGooglePlayPurchaseProviderProvider.get()));
    this.economyGooglePlayManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.economy.EconomyGooglePlayManager_Factory.create(economyGooglePlayRepositoryProvider, economyRepositoryProvider, words2UserCenterProvider, facebookManagerProvider2, eventBusProvider2, exceptionLoggerProvider3, words2InstallTrackerProvider, wfInventoryManagerProvider));
    // Started when made, as the application starts its dependency manager (Words2Application.onInitialize).
    this.oldDependencyManagerProvider = dagger.internal.DoubleCheck.provider(() -> { com.meldelix.words2.dependency.DependencyManager manager = com.meldelix.words2.dependency.DependencyManager_Factory.create(dependencyRepositoryProvider, dagger.internal.DoubleCheck.provider(com.meldelix.words2.dependency.DependencyEOSConfig_Factory.create(eOSManagerProvider, (javax.inject.Provider<com.meldelix.words2.dependency.preconditions.DependencyPreconditionFactory>) com.meldelix.words2.DaggerWords2DxComponent.dependencyPreconditionFactoryProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent))), eventBusProvider2).get(); manager.initialize(); return manager; });
    this.economyManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.economy.EconomyManager_Factory.create(economyRepositoryProvider, wfInventoryManagerProvider, economyGooglePlayManagerProvider, words2UserCenterProvider, iGameVersionManagerProvider, eOSManagerProvider, eventBusProvider2, exceptionLoggerProvider3, booleanProvider2, oldDependencyManagerProvider, (javax.inject.Provider<com.meldelix.words2.dependency.DependencyProtocol>) com.meldelix.words2.DaggerWords2DxComponent.dependencyProtocolProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent), claimableManagerProvider, wordsSkuProvider));
    this.mysteryBoxManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.mysterybox.MysteryBoxManager_Factory.create(claimableManagerProvider, economyManagerProvider));
    this.claimableMysteryBoxNavigatorFactoryProvider = com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory_Factory.create(mysteryBoxManagerProvider, economyManagerProvider, words2ConnectivityManagerProvider);
    this.onMysteryBoxFlowFinishedUseCaseProvider = (javax.inject.Provider<com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase>) () -> new com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase(memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get(), mysteryBoxManagerProvider.get());
    this.rewardDrawerTaxonomyHelperProvider = com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper_Factory.create(taxonomyUseCaseProvider, w3DailyDripManagerProvider);
    this.unclaimedMysteryBoxPresenterFactoryProvider = com.meldelix.wwf3.mysterybox.UnclaimedMysteryBoxPresenterFactory_Factory.create(claimableMysteryBoxNavigatorFactoryProvider, words2ApplicationProvider, onMysteryBoxFlowFinishedUseCaseProvider, rewardDrawerTaxonomyHelperProvider);
    this.grantableMysteryBoxNavigatorFactoryProvider = com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorFactory_Factory.create(com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowFinishedUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider), mysteryBoxManagerProvider, economyManagerProvider, words2ConnectivityManagerProvider);
    this.dailyDripMysteryBoxCellPresenterFactoryProvider = com.meldelix.wwf3.dailydrip.ui.DailyDripMysteryBoxCellPresenterFactory_Factory.create(grantableMysteryBoxNavigatorFactoryProvider,
        com.meldelix.wwf3.dailydrip.usecase.GetClaimedStatusUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider), words2ApplicationProvider,
        com.meldelix.wwf3.dailydrip.SetDailyDripOnClaimAnimSeenUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider), rewardDrawerTaxonomyHelperProvider,
        com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowStartedUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider),
        com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowFinishedUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider), w3DailyDripManagerProvider, watchToEarnManagerProvider);
    this.dailyDripRewardDrawerSectionFactoryProvider = com.meldelix.wwf3.dailydrip.DailyDripRewardDrawerSectionFactory_Factory.create(w3DailyDripManagerProvider, mysteryBoxManagerProvider, unclaimedMysteryBoxPresenterFactoryProvider, dailyDripMysteryBoxCellPresenterFactoryProvider);
    this.getDailyDripRewardDrawerSectionUseCaseFactoryProvider = com.meldelix.wwf3.dailydrip.usecase.GetDailyDripRewardDrawerSectionUseCaseFactory_Factory.create(memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, dailyDripRewardDrawerSectionFactoryProvider);
    this.w3HUDManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.hud.W3HUDManager_Factory.create());
    this.dailyGoalsEOSConfigProvider = (javax.inject.Provider<com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.dailyGoalsEOSConfigProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent);
    this.dailyGoalsChallengeGoalMapperProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalMapper_Factory.create(contextProvider, exceptionLoggerProvider2));
    this.dailyGoalsManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager_Factory.create(challengeRepositoryProvider, dailyGoalsEOSConfigProvider, dailyGoalsChallengeGoalMapperProvider, w3DeepLinkManagerProvider));
    this.dailyGoalsTaxonomyHelperProvider = com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.dailyGoalsInfoDialogNavigatorFactoryProvider = com.meldelix.wwf3.dailygoals.ui.DailyGoalsInfoDialogNavigatorFactory_Factory.create();
    this.w3DailyDripManagerProvider.setDelegatedProvider(dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.dailydrip.W3DailyDripManager_Factory.create(dailyDripRepositoryProvider, w3DailyDripEosConfigProvider, popupManagerProvider2, mysteryBoxManagerProvider, eventBusProvider2, rewardDrawerManagerProvider2, getDailyDripRewardDrawerSectionUseCaseFactoryProvider)));
  }

  // The solo series (the soloseries package's managers, the domain package's UI state manager), the Words3
  // match of the day and the daily challenge bridge, one each. The solo series manager and its UI state
  // manager take part in cycles (event controllers, dialogs), so they are delegated.
  private javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge> rNDailyChallengeBridgeProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig> w3SoloSeriesEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper> w3SoloSeriesTaxonomyHelperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.SoloSeriesExceptionLoggerHelper> soloSeriesExceptionLoggerHelperProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory> w3SoloSeriesEventControllerFactoryProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.SoloSeriesStateManager> soloSeriesStateManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager> soloSeriesActiveGameManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.W3GameListCache> w3GameListCacheProvider;
  private javax.inject.Provider<com.meldelix.wwf3.soloseries.SoloSeriesPollingManager> soloSeriesPollingManagerProvider;
  private final dagger.internal.DelegateFactory<com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider = new dagger.internal.DelegateFactory<>();
  private final dagger.internal.DelegateFactory<com.meldelix.wwf3.soloseries.W3SoloSeriesManager> w3SoloSeriesManagerProvider = new dagger.internal.DelegateFactory<>();
  private javax.inject.Provider<com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig> matchOfTheDayEOSConfigProvider;
  private javax.inject.Provider<com.meldelix.words2.managers.FeaturedUserManager> featuredUserManagerProvider;
  private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager> w3MatchOfTheDayManagerProvider;

  private void initializeSoloSeriesAndMatchOfTheDay() {
    this.rNDailyChallengeBridgeProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge>) () -> new com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge(new com.facebook.react.bridge.ReactApplicationContext(contextProvider.get())));
    this.w3SoloSeriesEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig_Factory.create(eOSManagerProvider, economyManagerProvider));
    this.w3SoloSeriesTaxonomyHelperProvider = com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
    this.soloSeriesExceptionLoggerHelperProvider = com.meldelix.wwf3.soloseries.SoloSeriesExceptionLoggerHelper_Factory.create(exceptionLoggerProvider3, iUserCenterProvider);
    this.w3SoloSeriesEventControllerFactoryProvider = com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventControllerFactory_Factory.create(serverTimeProviderProvider, words2ApplicationProvider2,
        () -> this.soloSeriesActiveGameManagerProvider.get(), w3SoloSeriesManagerProvider, exceptionLoggerProvider, words2UserCenterProvider, w3SoloSeriesEOSConfigProvider);
    this.soloSeriesStateManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.SoloSeriesStateManager_Factory.create(challengeRepositoryProvider, w3SoloSeriesRepositoryProvider, eventBusProvider2,
        w3SoloSeriesEventControllerFactoryProvider, w3SoloProgressionTaxonomyHelperProvider, serverTimeProviderProvider, claimableManagerProvider, soloSeriesExceptionLoggerHelperProvider));
    this.soloSeriesActiveGameManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager_Factory.create(words2GameCenterProvider, words2UserCenterProvider,
        () -> (com.meldelix.wwf3.base.localstorage.LocalStorage) words2DxComponent.provideLocalStorage(), w3SoloSeriesProtocolProvider, soloSeriesStateManagerProvider, w3SoloSeriesEOSConfigProvider, w3SoloProgressionTaxonomyHelperProvider));
    // The game center's own local storage, and the framework's one block list.
    this.w3GameListCacheProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.main.gamelist.W3GameListCache_Factory.create(dagger.internal.MembersInjectors.noOp(), booleanProvider, exceptionLoggerProvider3, words2GameCenterProvider, iGameVersionManagerProvider,
        () -> com.meldelix.wfframework.block.BlockUsersManager.getInstance(), () -> words2DxComponent.provideBrandedSoloPlayManager(), () -> words2GameCenterProvider.get().mLocalStorage));
    this.soloSeriesPollingManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.SoloSeriesPollingManager_Factory.create(words2GameCenterProvider, w3SyncServiceManagerProvider, soloSeriesActiveGameManagerProvider,
        w3SoloSeriesEOSConfigProvider, words2ApplicationProvider, eventBusProvider2, exceptionLoggerProvider3, w3SoloProgressionTaxonomyHelperProvider, w3GameListCacheProvider));
    this.soloSeriesUIStateManagerProvider.setDelegatedProvider(dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager_Factory.create(contextProvider, w3SoloSeriesRepositoryProvider, moveRepositoryProvider,
        w3SoloSeriesEOSConfigProvider, words2ConnectivityManagerProvider, eventBusProvider, serverTimeProviderProvider, words2ApplicationProvider,
        com.meldelix.wwf3.soloseries.ui.SoloSeriesLottieDialogPresenterFactory_Factory.create(w3SoloSeriesTaxonomyHelperProvider,
            dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider>) () -> new com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider(stringProvider4.get())),
            serverTimeProviderProvider, imageLoaderManagerProvider, soloSeriesUIStateManagerProvider, soloSeriesStateManagerProvider),
        com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogPresenterFactory_Factory.create(w3SoloProgressionTaxonomyHelperProvider, w3SoloSeriesEOSConfigProvider, soloSeriesStateManagerProvider),
        claimableMysteryBoxNavigatorFactoryProvider, onMysteryBoxFlowFinishedUseCaseProvider, mysteryBoxManagerProvider, soloSeriesActiveGameManagerProvider, exceptionLoggerProvider2, soloSeriesStateManagerProvider,
        challengeManagerProvider, gameCenterProvider, w3SoloSeriesTaxonomyHelperProvider, words2UserPreferencesProvider, reactNativeEOSConfigProvider, rNSettingsManagerProvider)));
    this.w3SoloSeriesManagerProvider.setDelegatedProvider(dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.soloseries.W3SoloSeriesManager_Factory.create(eventBusProvider2, w3SoloSeriesEOSConfigProvider, w3SoloSeriesRepositoryProvider, challengeManagerProvider,
        () -> words2DxComponent.provideAppModelZoomController(), wfInventoryManagerProvider, soloSeriesUIStateManagerProvider, soloSeriesActiveGameManagerProvider, soloSeriesPollingManagerProvider, soloSeriesStateManagerProvider, exceptionLoggerProvider3)));
    this.matchOfTheDayEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig_Factory.create(words2ApplicationProvider, economyManagerProvider, eOSManagerProvider));
    this.featuredUserManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.words2.managers.FeaturedUserManager>) () -> new com.meldelix.words2.managers.FeaturedUserManager(matchOfTheDayEOSConfigProvider.get(), fABEOSConfigProvider.get(),
        (com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService) com.meldelix.words2.DaggerWords2DxComponent.getZlmcHttpRemoteServiceProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent).get()));
    this.w3MatchOfTheDayManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager_Factory.create(dagger.internal.MembersInjectors.noOp(), words2ApplicationProvider, exceptionLoggerProvider3, facebookManagerProvider2,
        words2ConnectivityManagerProvider, discoverManagerProvider, featuredUserManagerProvider, eventBusProvider2::get, matchOfTheDayEOSConfigProvider,
        (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.matchOfTheDayTaxonomyHelperProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent),
        words2GameCenterProvider,
        (javax.inject.Provider<com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository>) com.meldelix.words2.DaggerWords2DxComponent.getMatchOfTheDayRepositoryProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent),
        economyManagerProvider, words2UserCenterProvider, () -> (com.meldelix.words2.remoteservice.Words2HttpRemoteService) words2DxComponent.provideRemoteService()));
  }

  @Override
  public com.meldelix.words2.ads.domain.Words2HouseAdsManager getWords2HouseAdsManager() {
    return words2DxComponent.getWords2HouseAdsManager();
  }

  @Override
  public void inject(com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton button) {
    words2DxComponent.inject(button);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.RNSettingsManager manager) {
    words2DxComponent.inject(manager);
  }

  @Override
  public void inject(com.meldelix.wwf3.syncservice.domain.SyncService service) {
    words2DxComponent.inject(service);
    com.meldelix.wwf3.syncservice.domain.SyncService_MembersInjector.injectMSyncServiceManager(service, w3SyncServiceManagerProvider.get());
    com.meldelix.wwf3.syncservice.domain.SyncService_MembersInjector.injectMGameSyncManager(service, w3GameSyncManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.words2.avatar.ui.AvatarView view) {
    words2DxComponent.inject(view);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge bridge) {
    words2DxComponent.inject(bridge);
    com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge_MembersInjector.injectMDelegate(bridge, w3RNHybridPopupBridgeDelegateProvider.get());
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNSettingsScreenBridge bridge) {
    words2DxComponent.inject(bridge);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNProfileBridge bridge) {
    words2DxComponent.inject(bridge);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge bridge) {
    words2DxComponent.inject(bridge);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge bridge) {
    words2DxComponent.inject(bridge);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge bridge) {
    words2DxComponent.inject(bridge);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNAppBridge bridge) {
    words2DxComponent.inject(bridge);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.bridge.RNAdsBridge bridge) {
    words2DxComponent.inject(bridge);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.WFGlideModule module) {
    words2DxComponent.inject(module);
  }

  @Override
  public void inject(com.meldelix.words2.avatar.ui.AvatarViewLoader loader) {
    words2DxComponent.inject(loader);
  }

  @Override
  public void inject(com.meldelix.words2.creategame.ui.CreateActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.ui.main.gamelist.viewholders.EventViewHolder holder) {
    words2DxComponent.inject(holder);
  }

  @Override
  public void inject(com.meldelix.words2.gameslist.ui.GameViewHolder holder) {
    words2DxComponent.inject(holder);
  }

  @Override
  public void inject(com.meldelix.words2.avatar.ui.ProfileFrameViewLoader loader) {
    words2DxComponent.inject(loader);
  }

  @Override
  public void inject(com.meldelix.words2.store.view.StoreActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.store.view.StoreBannerViewHolder holder) {
    words2DxComponent.inject(holder);
  }

  @Override
  public void inject(com.meldelix.words2.syncservice.domain.SyncService service) {
    words2DxComponent.inject(service);
  }

  @Override
  public void inject(com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionViewHolder holder) {
    words2DxComponent.inject(holder);
  }

  @Override
  public void inject(com.meldelix.words2.Words2Application application) {
    words2DxComponent.inject(application);
    if (application instanceof com.meldelix.wwf3.Words2Application) {
      com.meldelix.wwf3.Words2Application app = (com.meldelix.wwf3.Words2Application) application;
      com.meldelix.wwf3.WFApplication_MembersInjector.injectMFeatureManager(app, iFeatureManagerProvider.get());
      com.meldelix.wwf3.WFApplication_MembersInjector.injectMFacebookManager(app, facebookManagerProvider.get());
      com.meldelix.wwf3.WFApplication_MembersInjector.injectMZTrackManager(app, zTrackManagerProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMAudioManager(app, audioManagerProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMHelpshiftManager(app, helpshiftManagerProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMGameObservers(app, gameObserversProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMNotificationChannelsManager(app, notificationChannelsManagerProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMScreenshotManager(app, screenshotManagerProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMUtilityCenter(app, iUtilityCenterProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMInstallTracker(app, words2InstallTrackerProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMAdsManager(app, adsManagerProvider.get());
      com.meldelix.wwf3.Words2Application_MembersInjector.injectMDependencyManager(app, words2DxComponent.provideDependencyManager());
    }
  }

  @Override
  public void inject(com.meldelix.words2.ui.settings.Words2UXSettingsActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.webview.ui.Words2UXWebviewActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.webview.ui.Words2UXWebviewFragment fragment) {
    words2DxComponent.inject(fragment);
  }

  @Override
  public com.meldelix.words2.inventory.ui.CoinBalanceDxComponent newCoinBalanceDxComponent() {
    // The coin-cap use case reads the economy manager this graph holds; the rest comes from the Words2 graph.
    com.meldelix.words2.inventory.ui.CoinBalanceDxComponent words2Part = words2DxComponent.newCoinBalanceDxComponent();
    return target -> {
      words2Part.inject(target);
      com.meldelix.words2.inventory.ui.view.CoinBalanceView_MembersInjector.injectCoinCapReachedUseCase(target, new com.meldelix.words2.economy.usecase.CoinCapReachedUseCase(economyManagerProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()));
    };
  }

  @Override
  public com.meldelix.words2.ui.react.FindMoreGamesDxComponent newFindMoreGamesDxComponent(com.meldelix.words2.ui.react.FindMoreGamesDxModule module) {
    return words2DxComponent.newFindMoreGamesDxComponent(module);
  }

  @Override
  public com.meldelix.words2.ui.friendslist.FriendsListDxComponent newFriendsListDxComponent(com.meldelix.words2.ui.friendslist.FriendsListDxModule friendsListDxModule) {
    return words2DxComponent.newFriendsListDxComponent(friendsListDxModule);
  }

  @Override
  public com.meldelix.words2.gameslist.ui.GameListViewDxComponent newGameListViewComponent(com.meldelix.words2.gameslist.ui.GameListViewDxModule gameListViewDxModule) {
    return words2DxComponent.newGameListViewComponent(gameListViewDxModule);
  }

  @Override
  public com.meldelix.words2.leaderboard.ui.LeaderboardFragmentDxComponent newLeaderboardFragmentDxComponent(com.meldelix.words2.leaderboard.W2LeaderboardDxModule w2LeaderboardDxModule) {
    return words2DxComponent.newLeaderboardFragmentDxComponent(w2LeaderboardDxModule);
  }

  @Override
  public com.meldelix.wwf3.common.dialogs.loading.LoadingDxComponent newLoadingDialogDxComponent(com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule module) {
    return words2DxComponent.newLoadingDialogDxComponent(module);
  }

  @Override
  public com.meldelix.words2.ui.referrals.W2ReferralsViewDxComponent newReferralsViewDxComponent(com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule module) {
    return words2DxComponent.newReferralsViewDxComponent(module);
  }

  @Override
  public com.meldelix.words2.ui.settings.SettingsFragmentDxComponent newSettingsActivityComponent(com.meldelix.words2.ui.settings.SettingsDxModule settingsDxModule) {
    return words2DxComponent.newSettingsActivityComponent(settingsDxModule);
  }

  @Override
  public com.meldelix.words2.store.StoreDxComponent newStoreDxComponent(com.meldelix.words2.store.W2StoreDxModule module) {
    return words2DxComponent.newStoreDxComponent(module);
  }

  @Override
  public com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent newTheirProfileViewDxComponent(com.meldelix.words2.ui.theirprofile.TheirProfileViewDxModule module) {
    return words2DxComponent.newTheirProfileViewDxComponent(module);
  }

  @Override
  public com.meldelix.words2.ui.smsinvite.SmsInviteDxComponent newSmsInviteDxComponent(com.meldelix.words2.ui.smsinvite.SmsInviteDxModule module) {
    return words2DxComponent.newSmsInviteDxComponent(module);
  }

  @Override
  public com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent newW2AuthActivityDxComponent(com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule module) {
    return words2DxComponent.newW2AuthActivityDxComponent(module);
  }

  @Override
  public com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule module) {
    return words2DxComponent.newW2LaunchActivityDxComponent(module);
  }

  @Override
  public com.meldelix.wwf3.protocol.W2UXActivityDxComponent newW2UXActivityDxComponent(com.meldelix.wwf3.protocol.W2ProtocolDxModule module) {
    return words2DxComponent.newW2UXActivityDxComponent(module);
  }

  @Override
  public com.meldelix.words2.ActivityLifecycleListener provideActivityLifecycleListener() {
    return words2DxComponent.provideActivityLifecycleListener();
  }

  @Override
  public com.meldelix.words2.pushnotification.domain.AdmManager provideAdmManager() {
    return words2DxComponent.provideAdmManager();
  }

  @Override
  public com.meldelix.words2.ui.lapserinvite.W2AfterTurnLapserManager provideAfterTurnLapserManager() {
    return words2DxComponent.provideAfterTurnLapserManager();
  }

  @Override
  public com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager provideAppIconBadgeManager() {
    return words2DxComponent.provideAppIconBadgeManager();
  }

  @Override
  public com.meldelix.words2.ui.apptracking.AppTrackingManager provideAppTrackingManager() {
    return words2DxComponent.provideAppTrackingManager();
  }

  @Override
  public String provideApplicationName() {
    return words2DxComponent.provideApplicationName();
  }

  @Override
  public com.meldelix.words2.base.audio.AudioManager provideAudioManager() {
    return audioManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.analytics.domain.AuthSessionManager provideAuthSessionManager() {
    return words2DxComponent.provideAuthSessionManager();
  }

  @Override
  public com.meldelix.words2.badge.domain.W2BadgeManager provideBadgeManager() {
    return words2DxComponent.provideBadgeManager();
  }

  @Override
  public com.meldelix.words2.playersafety.domain.BlockChatManager provideBlockChatManager() {
    return words2DxComponent.provideBlockChatManager();
  }

  @Override
  public com.meldelix.wwf3.block.domain.BlockUsersManager provideBlockUsersManager() {
    return words2DxComponent.provideBlockUsersManager();
  }

  @Override
  public com.meldelix.words2.managers.BrandedSoloPlayManager provideBrandedSoloPlayManager() {
    return words2DxComponent.provideBrandedSoloPlayManager();
  }

  @Override
  public com.meldelix.words2.userstats.data.BuzzStatsRepository provideBuzzStatsRepository() {
    return words2DxComponent.provideBuzzStatsRepository();
  }

  @Override
  public com.meldelix.words2.challenge.domain.ChallengeManager provideChallengeManager() {
    return words2DxComponent.provideChallengeManager();
  }

  @Override
  public com.meldelix.words2.challenge.data.ChallengeRepository provideChallengeRepository() {
    return words2DxComponent.provideChallengeRepository();
  }

  @Override
  public com.meldelix.wfframework.claimable.ClaimableManager provideClaimableManager() {
    return words2DxComponent.provideClaimableManager();
  }

  @Override
  public com.meldelix.words2.commschannel.domain.CommsChannelManager provideCommsChannelManager() {
    return words2DxComponent.provideCommsChannelManager();
  }

  @Override
  public com.meldelix.words2.config.domain.ConfigManager provideConfigManager() {
    return configManagerProvider.get();
  }

  @Override
  public com.meldelix.words2.conversation.domain.ConversationCenter provideConversationCenter() {
    return words2DxComponent.provideConversationCenter();
  }

  @Override
  public com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager provideConversationNotificationManager() {
    return words2DxComponent.provideConversationNotificationManager();
  }

  @Override
  public com.meldelix.words2.deeplink.domain.W2DeepLinkManager provideDeepLinkManager() {
    return words2DxComponent.provideDeepLinkManager();
  }

  @Override
  public com.meldelix.words2.dependency.domain.DependencyManager provideDependencyManager() {
    return words2DxComponent.provideDependencyManager();
  }

  @Override
  public com.meldelix.words2.dependency.DependencyRepository provideDependencyRepository() {
    return words2DxComponent.provideDependencyRepository();
  }

  @Override
  public com.meldelix.words2.ui.dialog.mvp.DialogMvpManager provideDialogMvpManager() {
    return words2DxComponent.provideDialogMvpManager();
  }

  @Override
  public com.meldelix.words2.discover.domain.DiscoverManager provideDiscoverManager() {
    return words2DxComponent.provideDiscoverManager();
  }

  @Override
  public com.meldelix.wfframework.eos.EOSManager provideEOSManager() {
    return words2DxComponent.provideEOSManager();
  }

  @Override
  public com.meldelix.words2.economy.domain.EconomyEOSConfig provideEconomyEOSConfig() {
    return words2DxComponent.provideEconomyEOSConfig();
  }

  @Override
  public com.meldelix.words2.economy.domain.EconomyManager provideEconomyManager() {
    return words2DxComponent.provideEconomyManager();
  }

  @Override
  public com.meldelix.wfframework.remoteservice.IRemoteService provideRemoteService() {
    return words2DxComponent.provideRemoteService();
  }

  @Override
  public com.meldelix.words2.managers.Words2StoreManager provideWords2StoreManager() {
    return words2DxComponent.provideWords2StoreManager();
  }

  @Override
  public com.meldelix.words2.economyold.EconomyInitializer provideEconomyInitializer() {
    return words2DxComponent.provideEconomyInitializer();
  }

  @Override
  public com.meldelix.words2.economy.domain.EndOfGameZoomListener provideEndOfGameZoomListener() {
    return words2DxComponent.provideEndOfGameZoomListener();
  }

  @Override
  public com.meldelix.words2.entrynotif.domain.EntryNotifManager provideEntryNotifManager() {
    return words2DxComponent.provideEntryNotifManager();
  }

  @Override
  public com.meldelix.words2.base.eventbus.EventBus provideEventBus() {
    return words2DxComponent.provideEventBus();
  }

  @Override
  public com.meldelix.words2.eventchallenge.EventChallengeManager<?> provideEventChallengeManager() {
    return words2DxComponent.provideEventChallengeManager();
  }

  /** The score event manager that the event carousel presenters read. */
  public com.meldelix.words2.eventchallenge.ScoreEventChallengeManager provideScoreEventChallengeManager() {
    return (com.meldelix.words2.eventchallenge.ScoreEventChallengeManager) com.meldelix.words2.DaggerWords2DxComponent.scoreEventChallengeManagerProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent).get();
  }

  @Override
  public com.meldelix.words2.exceptionlogger.domain.ExceptionLogger provideExceptionLogger() {
    return words2DxComponent.provideExceptionLogger();
  }

  @Override
  public com.meldelix.words2.facebook.domain.FacebookManager provideFacebookManager() {
    return words2DxComponent.provideFacebookManager();
  }

  @Override
  public com.meldelix.words2.fastmode.domain.FastModeManager provideFastModeManager() {
    return words2DxComponent.provideFastModeManager();
  }

  @Override
  public com.meldelix.words2.features.domain.IFeatureManager provideFeatureManager() {
    return iFeatureManagerProvider.get();
  }

  @Override
  public com.meldelix.words2.game.domain.GameAlarmManager provideGameAlarmManager() {
    return words2DxComponent.provideGameAlarmManager();
  }

  @Override
  public com.meldelix.words2.game.domain.GameCenter provideGameCenter() {
    return words2DxComponent.provideGameCenter();
  }

  public com.meldelix.words2.appmodel.Words2GameCenter provideWords2GameCenter() {
    return words2GameCenterProvider.get();
  }

  public com.meldelix.words2.economy.EconomyManager provideWords2EconomyManager() {
    return economyManagerProvider.get();
  }

  public com.meldelix.words2.dependency.DependencyManager provideWords2DependencyManager() {
    return oldDependencyManagerProvider.get();
  }

  @Override
  public com.meldelix.words2.game.domain.GameCreateManager provideGameCreateManager() {
    return words2DxComponent.provideGameCreateManager();
  }

  @Override
  public com.meldelix.words2.gameslist.ui.GameListSectionPositionManager provideGameListSectionPositionManager() {
    return words2DxComponent.provideGameListSectionPositionManager();
  }

  @Override
  public com.meldelix.words2.game.domain.GameObservers provideGameObservers() {
    return words2DxComponent.provideGameObservers();
  }

  @Override
  public com.meldelix.words2.game.data.GameRepository provideGameRepository() {
    return words2DxComponent.provideGameRepository();
  }

  @Override
  public com.meldelix.wwf3.game.domain.GameSimulator provideGameSimulator() {
    return words2DxComponent.provideGameSimulator();
  }

  @Override
  public com.meldelix.wfframework.appmodel.game.IGameVersionManager provideGameVersionManager() {
    return iGameVersionManagerProvider.get();
  }

  @Override
  public com.meldelix.words2.pushnotification.domain.GcmManager provideGcmManager() {
    return words2DxComponent.provideGcmManager();
  }

  @Override
  public com.meldelix.words2.gdpr.data.GdprRepository provideGdprRepository() {
    return words2DxComponent.provideGdprRepository();
  }

  @Override
  public com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager provideHelpshiftNotificationManager() {
    return iHelpshiftNotificationManagerProvider.get();
  }

  @Override
  public com.meldelix.words2.imageloader.ImageLoaderManager provideImageLoaderManager() {
    return words2DxComponent.provideImageLoaderManager();
  }

  @Override
  public com.meldelix.wwf3.inventory.domain.InventoryManager provideInventoryManager() {
    return words2DxComponent.provideInventoryManager();
  }

  @Override
  public boolean provideIsTablet() {
    return words2DxComponent.provideIsTablet();
  }

  @Override
  public com.meldelix.words2.user.domain.LapsedUserManager provideLapsedUserManager() {
    return words2DxComponent.provideLapsedUserManager();
  }

  @Override
  public com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager provideLapserInviteManager() {
    return words2DxComponent.provideLapserInviteManager();
  }

  @Override
  public com.meldelix.words2.pushnotification.domain.LegacyC2dmManager provideLegacyC2dmManager() {
    return words2DxComponent.provideLegacyC2dmManager();
  }

  @Override
  public com.meldelix.words2.base.localstorage.ILocalStorage provideLocalStorage() {
    return words2DxComponent.provideLocalStorage();
  }

  @Override
  public com.meldelix.wfframework.network.log.LogProvider provideLogProvider() {
    return words2DxComponent.provideLogProvider();
  }

  @Override
  public com.meldelix.words2.debuggingtools.LoggingInterceptor provideLoggingInterceptor() {
    return words2DxComponent.provideLoggingInterceptor();
  }

  @Override
  public com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager provideMatchOfTheDayManager() {
    return words2DxComponent.provideMatchOfTheDayManager();
  }

  @Override
  public com.meldelix.words2.managers.MigrationManager provideMigrationManager() {
    return words2DxComponent.provideMigrationManager();
  }

  @Override
  public com.meldelix.words2.move.domain.MoveManager provideMoveManager() {
    return words2DxComponent.provideMoveManager();
  }

  @Override
  public com.meldelix.words2.move.data.MoveRepository provideMoveRepository() {
    return words2DxComponent.provideMoveRepository();
  }

  @Override
  public com.meldelix.words2.managers.NoTurnUXManager provideNoTurnUxManager() {
    return words2DxComponent.provideNoTurnUxManager();
  }

  @Override
  public com.meldelix.words2.inlinenotifications.domain.INotificationManager provideNotificationManager() {
    return iNotificationManagerProvider.get();
  }

  @Override
  public com.meldelix.words2.game.domain.NudgeManager provideNudgeManager() {
    return words2DxComponent.provideNudgeManager();
  }

  @Override
  public com.meldelix.wwf3.permissions.domain.PermissionsManager providePermissionManager() {
    return words2DxComponent.providePermissionManager();
  }

  @Override
  public com.meldelix.words2.popups.domain.PopupManager providePopUpManager() {
    return words2DxComponent.providePopUpManager();
  }

  @Override
  public com.meldelix.words2.ui.referrals.ReferralsEOSConfig provideReferralsEOSConfig() {
    return words2DxComponent.provideReferralsEOSConfig();
  }

  @Override
  public com.meldelix.words2.ui.referrals.W2ReferralsManager provideReferralsManager() {
    return words2DxComponent.provideReferralsManager();
  }

  @Override
  public com.meldelix.words2.referrals.domain.W2ReferralsSenderManager provideReferralsSenderManager() {
    return words2DxComponent.provideReferralsSenderManager();
  }

  @Override
  public com.meldelix.words2.screenshot.domain.ScreenshotManager provideScreenshotManager() {
    return words2DxComponent.provideScreenshotManager();
  }

  @Override
  public com.meldelix.wwf3.servertime.domain.ServerTimeProvider provideServerTime() {
    return words2DxComponent.provideServerTime();
  }

  @Override
  public com.meldelix.words2.game.domain.SmartMatchManager provideSmartMatchManager() {
    return words2DxComponent.provideSmartMatchManager();
  }

  @Override
  public com.meldelix.words2.game.domain.SoloModeManager provideSoloModeManager() {
    return words2DxComponent.provideSoloModeManager();
  }

  @Override
  public com.meldelix.words2.syncservice.domain.SyncServiceManager provideSyncServiceManager() {
    return words2DxComponent.provideSyncServiceManager();
  }

  @Override
  public com.meldelix.words2.ui.tos.TosManager provideTosManager() {
    return words2DxComponent.provideTosManager();
  }

  @Override
  public com.meldelix.words2.user.domain.Words2UserCenter provideUserCenter() {
    return words2DxComponent.provideUserCenter();
  }

  @Override
  public com.meldelix.words2.managers.UserStatsManager provideUserStatsManager() {
    return words2DxComponent.provideUserStatsManager();
  }

  @Override
  public com.meldelix.words2.economy.DailyDripManager provideW2DailyDripManager() {
    return words2DxComponent.provideW2DailyDripManager();
  }

  @Override
  public com.google.gson.Gson provideWFGson() {
    return words2DxComponent.provideWFGson();
  }

  @Override
  public com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager provideWFPerformanceMetricsManager() {
    return words2DxComponent.provideWFPerformanceMetricsManager();
  }

  @Override
  public com.meldelix.words2.weeklychallenge.WeeklyChallengeManager provideWeeklyChallengeManager() {
    return words2DxComponent.provideWeeklyChallengeManager();
  }

  @Override
  public com.meldelix.words2.ads.domain.Words2AdsPrestitialManager provideWords2AdsPrestitialManager() {
    return words2DxComponent.provideWords2AdsPrestitialManager();
  }

  @Override
  public com.meldelix.words2.connectivity.domain.Words2ConnectivityManager provideWords2ConnectivityManager() {
    return words2DxComponent.provideWords2ConnectivityManager();
  }

  @Override
  public com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper provideWords2ZTrackHelper() {
    return words2DxComponent.provideWords2ZTrackHelper();
  }

  @Override
  public com.meldelix.words2.zoom.domain.Words2ZoomController provideWords2ZoomController() {
    return words2DxComponent.provideWords2ZoomController();
  }

  @Override
  public com.meldelix.words2.appmodel.Words2ZoomController provideAppModelZoomController() {
    return words2DxComponent.provideAppModelZoomController();
  }

  @Override
  public com.meldelix.wwf3.Words2Application.WordsSku provideWordsSku() {
    return words2DxComponent.provideWordsSku();
  }

  @Override
  public com.meldelix.words2.ui.ads.ZADEAdManager provideZADEAdManager() {
    return words2DxComponent.provideZADEAdManager();
  }

  @Override
  public com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService provideZLMCHttpRemoteService() {
    return words2DxComponent.provideZLMCHttpRemoteService();
  }

  @Override
  public com.meldelix.words2.zlmc.domain.ZLMCManager provideZLMCManager() {
    return zLMCManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.analytics.domain.ZTrackManager provideZTrackManager() {
    return zTrackManagerProvider.get();
  }

  @Override
  public com.meldelix.words2.game.ui.AfterMoveEventDispatcher provideAfterMoveEventDispatcher() {
    return words2DxComponent.provideAfterMoveEventDispatcher();
  }

  @Override
  public com.meldelix.words2.game.domain.GameNotificationManager provideGameNotificationManager() {
    return words2DxComponent.provideGameNotificationManager();
  }

  @Override
  public com.meldelix.words2.game.domain.GameSyncManager provideGameSyncManager() {
    return words2DxComponent.provideGameSyncManager();
  }

  @Override
  public com.meldelix.words2.game.gameboard.GameboardChatDelegate provideGameboardChatDelegate() {
    return words2DxComponent.provideGameboardChatDelegate();
  }

  @Override
  public com.meldelix.words2.game.gameboard.GameboardDataDelegate provideGameboardDataDelegate() {
    return gameboardDataDelegateProvider.get();
  }

  @Override
  public com.meldelix.wwf3.game.gameboard.GameboardInterstitialDelegate provideGameboardInterstitialDelegate() {
    return gameboardInterstitialDelegateProvider.get();
  }

  @Override
  public com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate provideGameboardLifecycleDelegate() {
    return gameboardLifecycleDelegateProvider.get();
  }

  @Override
  public com.meldelix.words2.reactnative.RNHelper provideRNHelper() {
    return words2DxComponent.provideRNHelper();
  }

  @Override
  public com.meldelix.words2.achievements.domain.W2AchievementsRNBridge provideAchievementsRNBridge() {
    return words2DxComponent.provideAchievementsRNBridge();
  }

  @Override
  public com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper provideRNDataSyncHelper() {
    return rNDataSyncHelperProvider.get();
  }

  @Override
  public com.meldelix.wwf3.reactnative.ReactNativeEOSConfig provideReactNativeEOSConfig() {
    return words2DxComponent.provideReactNativeEOSConfig();
  }

  @Override
  public com.meldelix.words2.reactnative.RNSettingsManager provideSettingsManager() {
    return words2DxComponent.provideSettingsManager();
  }

  @Override
  public com.meldelix.wfframework.network.useragent.UserAgentProvider provideUserAgent() {
    return words2DxComponent.provideUserAgent();
  }

  @Override
  public com.meldelix.words2.pushnotification.domain.FcmManager provideFcmManager() {
    return words2DxComponent.provideFcmManager();
  }

  @Override
  public void inject(com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.ui.chat.Words2UXChatActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public com.meldelix.words2.leaderboard.domain.LeaderboardManager provideLeaderboardManager() {
    return words2DxComponent.provideLeaderboardManager();
  }

  @Override
  public com.meldelix.words2.contacts.domain.W2ContactsManager provideW2ContactsManager() {
    return words2DxComponent.provideW2ContactsManager();
  }

  @Override
  public com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule gdprRequestDataDxModule) {
    return words2DxComponent.newGDPRRequestDataActivityComponent(gdprRequestDataDxModule);
  }

  @Override
  public com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule singleButtonImageDialogDxModule) {
    return words2DxComponent.newSingleButtonImageDialogComponent(singleButtonImageDialogDxModule);
  }

  @Override
  public com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule createGameFragmentDxModule) {
    return words2DxComponent.newCreateGameFragmentComponent(createGameFragmentDxModule);
  }

  @Override
  public com.meldelix.words2.rateme.domain.RateMeManager provideRateMeManager() {
    return words2DxComponent.provideRateMeManager();
  }

  @Override
  public com.meldelix.words2.xpromo.domain.XPromoManager provideXPromoManager() {
    return words2DxComponent.provideXPromoManager();
  }

  @Override
  public com.meldelix.words2.taskmanager.domain.TaskManager provideTaskManager() {
    return words2DxComponent.provideTaskManager();
  }

  @Override
  public com.meldelix.words2.stats.domain.StatsManager provideStatsManager() {
    return words2DxComponent.provideStatsManager();
  }

  @Override
  public com.meldelix.words2.dictionary.domain.DictionaryManager provideDictionaryManager() {
    return words2DxComponent.provideDictionaryManager();
  }

  @Override
  public com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper provideGdprTaxonomyHelper() {
    return words2DxComponent.provideGdprTaxonomyHelper();
  }

  @Override
  public com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager provideMultiFriendSelectorManager() {
    return words2DxComponent.provideMultiFriendSelectorManager();
  }

  @Override
  public com.meldelix.words2.chat.domain.StickersManager provideStickersManager() {
    return words2DxComponent.provideStickersManager();
  }

  @Override
  public com.meldelix.words2.xpromo.data.XPromoRepository provideXPromoRepository() {
    return words2DxComponent.provideXPromoRepository();
  }

  @Override
  public com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig provideNoTurnUXEOSConfig() {
    return words2DxComponent.provideNoTurnUXEOSConfig();
  }

  @Override
  public com.meldelix.words2.chat.domain.IChatCenter provideChatCenter() {
    return words2DxComponent.provideChatCenter();
  }

  @Override
  public com.meldelix.words2.myprofile.ui.ProfileViewDxComponent newProfileFragmentComponent(com.meldelix.words2.myprofile.ui.ProfileViewDxModule module, com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule presenterModule) {
    return words2DxComponent.newProfileFragmentComponent(module, presenterModule);
  }

  @Override
  public com.meldelix.words2.editprofile.ui.EditProfileDxComponent newEditProfileDxComponent(com.meldelix.words2.editprofile.ui.EditProfileDxModule module) {
    return words2DxComponent.newEditProfileDxComponent(module);
  }

  @Override
  public com.meldelix.words2.badge.ui.BadgeCaseDxComponent newBadgeCaseDxComponent(com.meldelix.words2.badge.ui.BadgeCaseDxModule module) {
    return words2DxComponent.newBadgeCaseDxComponent(module);
  }

  @Override
  public com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent newSettingsLanguageDxComponent(com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule module) {
    return words2DxComponent.newSettingsLanguageDxComponent(module);
  }

  @Override
  public com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule module) {
    return words2DxComponent.newSectionEntryYourProfileDxComponent(module);
  }

  @Override
  public com.meldelix.words2.store.PurchaseFlowDxComponent newPurchaseFlowDxComponent(com.meldelix.words2.store.PurchaseFlowDxModule module) {
    return words2DxComponent.newPurchaseFlowDxComponent(module);
  }

  @Override
  public com.meldelix.words2.ui.chat.ChatDxComponent newChatDxComponent(com.meldelix.words2.ui.chat.ChatDxModule module) {
    return words2DxComponent.newChatDxComponent(module);
  }

  @Override
  public com.meldelix.words2.chat.ChatDxComponentV2 newChatDxComponentV2(com.meldelix.words2.chat.ChatDxModuleV2 module) {
    return words2DxComponent.newChatDxComponentV2(module);
  }

  @Override
  public com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent newUserNameSearchDxComponent(com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule module) {
    return words2DxComponent.newUserNameSearchDxComponent(module);
  }

  @Override
  public com.meldelix.words2.store.ministore.MiniStoreDxComponent newMiniStoreDxComponent(com.meldelix.words2.store.ministore.MiniStoreDxModule module) {
    return words2DxComponent.newMiniStoreDxComponent(module);
  }

  @Override
  public void inject(com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public com.meldelix.words2.reactnative.RNResponseInterceptor provideRNResponseInterceptor() {
    return words2DxComponent.provideRNResponseInterceptor();
  }

  @Override
  public void inject(com.meldelix.wwf3.auth.ui.W3AuthFragment target) {
    com.meldelix.wwf3.auth.ui.W3AuthFragment_MembersInjector.injectMZisAuthEOSConfig(target, zisAuthEOSConfigProvider.get());
    com.meldelix.wwf3.auth.ui.W3AuthFragment_MembersInjector.injectMRNDataSyncHelper(target, rNDataSyncHelperProvider.get());
    com.meldelix.wwf3.auth.ui.W3AuthFragment_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.commschannel.ui.W3CommsChannelViewHolder target) {
    com.meldelix.wwf3.commschannel.ui.W3CommsChannelViewHolder_MembersInjector.injectMImageLoader(target, imageLoaderManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.eastereggs.W3AdminPreferencesActivity target) {
    words2DxComponent.inject((com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity) target);
    com.meldelix.wwf3.eastereggs.W3AdminPreferencesActivity_MembersInjector.injectMMysteryBoxNavigatorFactory(target, () -> new com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory(mysteryBoxManagerProvider, economyManagerProvider, words2ConnectivityManagerProvider));
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper target) {
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMApplication(target, words2ApplicationProvider2.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMEventBus(target, eventBusProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMGameCenter(target, gameCenterProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMGameObservers(target, gameObserversProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMConnectivityManager(target, words2ConnectivityManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMGamesCache(target, (com.meldelix.words2.gameslist.ui.GameListCache) com.meldelix.words2.DaggerWords2DxComponent.getGameListCacheProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent).get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMGameSyncManager(target, w3GameSyncManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMUtilityCenter(target, utilityCenterProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMNotificationManager(target, notificationManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMMoveManager(target, moveManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMPopupManager(target, popupManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMReactNativeEOSConfig(target, reactNativeEOSConfigProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMRNConverter(target, w3RNConverterProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMEosManager(target, eOSManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper_MembersInjector.injectMZisAuthEosConfig(target, zisAuthEOSConfigProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNAdsBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNAdsBridge_MembersInjector.injectMEventBus(target, eventBusProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAdsBridge_MembersInjector.injectMApplication(target, words2ApplicationProvider2.get());
    com.meldelix.wwf3.reactnative.bridge.RNAdsBridge_MembersInjector.injectMAdsManager(target, adsManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAdsBridge_MembersInjector.injectMAdsPrestitialManager(target, words2AdsPrestitialManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNAppBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNAppBridge_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAppBridge_MembersInjector.injectMReactNativeEOSConfig(target, reactNativeEOSConfigProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAppBridge_MembersInjector.injectMWords2UserPreferences(target, words2UserPreferencesProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAppBridge_MembersInjector.injectMApplication(target, words2ApplicationProvider2.get());
    com.meldelix.wwf3.reactnative.bridge.RNAppBridge_MembersInjector.injectMActivityLifecycleListener(target, activityLifecycleListenerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAppBridge_MembersInjector.injectMAppIconBadgeManager(target, appIconBadgeManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNAuthBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMDelegate(target, iDelegateProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMActivityLifecycleListener(target, activityLifecycleListenerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMZisAuthEOSConfig(target, zisAuthEOSConfigProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMConfigManager(target, configManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMAuthSessionManager(target, authSessionManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMUserCenter(target, words2UserCenterProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMZLMCManager(target, zLMCManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMEventBus(target, eventBusProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMZLiveSsoManager(target, zLiveSSOManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMRNUtilityHelper(target, rNUtilityHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNAuthBridge_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNChallengesBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNChallengesBridge_MembersInjector.injectMChallengeManager(target, challengeManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNChallengesBridge_MembersInjector.injectMChallengeStorageService(target, com.meldelix.words2.DaggerWords2DxComponent.challengeStorageServiceProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent).get());
    com.meldelix.wwf3.reactnative.bridge.RNChallengesBridge_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge_MembersInjector.injectMDelegate(target, iDelegateProvider2.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge_MembersInjector.injectMRNUtilityHelper(target, rNUtilityHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge_MembersInjector.injectMDeepLinkManager(target, w2DeepLinkManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNGameListBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNGameListBridge_MembersInjector.injectMDelegate(target, new com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNSocialBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNSocialBridge_MembersInjector.injectMApplication(target, words2ApplicationProvider2.get());
    com.meldelix.wwf3.reactnative.bridge.RNSocialBridge_MembersInjector.injectMRNUtilityHelper(target, rNUtilityHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNSocialBridge_MembersInjector.injectMReferralsManager(target, w2ReferralsManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNSocialBridge_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNSocialBridge_MembersInjector.injectMFacebookManager(target, facebookManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge_MembersInjector.injectMDelegate(target, iDelegateProvider3.get());
    com.meldelix.wwf3.reactnative.bridge.RNSoloChallengeBridge_MembersInjector.injectMEventBus(target, eventBusProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNSoundBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNSoundBridge_MembersInjector.injectMAudioManager(target, audioManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNSoundBridge_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge_MembersInjector.injectMDelegate(target, iDelegateProvider4.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo target) {
    com.meldelix.wwf3.reactnative.bridge.RNWithFriendsDeviceInfo_MembersInjector.injectMApplication(target, words2ApplicationProvider2.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNConversationBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNConversationBridge_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.RNConversationBridge_MembersInjector.injectMDelegate(target, new com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate target) {
    com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector.injectMApplication(target, words2ApplicationProvider2.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector.injectMConversationCenter(target, conversationCenterProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector.injectMUserCenter(target, iUserCenterProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector.injectMConversationRepository(target, conversationRepositoryProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector.injectMRNUtilityHelper(target, rNUtilityHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate_MembersInjector.injectMSerializer(target, iSerializerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate target) {
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectGson(target, gsonProvider2.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMApplication(target, words2ApplicationProvider2.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMDeepLinkManager(target, w3DeepLinkManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMEventBus(target, eventBusProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMGameRepository(target, gameRepositoryProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMGameCenter(target, gameCenterProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMGameCreateManager(target, gameCreateManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMGameSyncManager(target, w3GameSyncManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMMoveManager(target, moveManagerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMRNUtilityHelper(target, rNUtilityHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMSerializer(target, iSerializerProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMGameNavigatorFactory(target, gameNavigatorFactoryProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMUserCenter(target, words2UserCenterProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate_MembersInjector.injectMWordRivalsNavigatorFactory(target, wordRivalsGameNavigatorFactoryProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.W3RNScheduledPopupBridgeDelegate target) {
    com.meldelix.wwf3.reactnative.bridge.W3RNScheduledPopupBridgeDelegate_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
    com.meldelix.wwf3.reactnative.bridge.W3RNScheduledPopupBridgeDelegate_MembersInjector.injectMPopupManager(target, popupManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.W3RNSettingsScreenBridgeDelegate target) {
  }

  @Override
  public void inject(com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate target) {
    com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate_MembersInjector.injectMReferralsWidgetPresenterFactory(target, new com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenterFactory(w2ReferralsManagerProvider, words2ZTrackHelperProvider, words2GameCenterProvider, com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper_Factory.create(taxonomyUseCaseProvider)));
    com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate_MembersInjector.injectMApplication(target, words2ApplicationProvider.get());
    com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate_MembersInjector.injectMGameNavigatorFactory(target, gameNavigatorFactoryProvider.get());
    com.meldelix.wwf3.reactnative.nativeview.W3RNTRferralsViewDelegate_MembersInjector.injectMCreateGameNavigatorFactory(target, new com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory(words2ZTrackHelperProvider));
  }

  @Override
  public void inject(com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGameViewHolder target) {
    com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGameViewHolder_MembersInjector.injectMImageLoader(target, imageLoaderManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselViewHolder target) {
    com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselViewHolder_MembersInjector.injectMImageLoaderManager(target, imageLoaderManagerProvider);
  }

  @Override
  public void inject(com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGameViewHolder target) {
    com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGameViewHolder_MembersInjector.injectMImageLoader(target, imageLoaderManagerProvider);
  }

  @Override
  public void inject(com.meldelix.wwf3.ui.ftue.W3FTUEActivity target) {
    com.meldelix.wwf3.ui.ftue.W3FTUEActivity_MembersInjector.injectMFacebookManager(target, facebookManagerProvider);
  }

  @Override
  public void inject(com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryActivity target) {
    com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryActivity_MembersInjector.injectMApplication(target, words2ApplicationProvider);
  }

  @Override
  public void inject(com.meldelix.wwf3.ui.myprofile.W3ProfileActivity target) {
    com.meldelix.wwf3.ui.myprofile.W3ProfileActivity_MembersInjector.injectMConnectivityManager(target, words2ConnectivityManagerProvider);
  }

  @Override
  public void inject(com.meldelix.wwf3.ui.setting.Words3UXSettingsActivity target) {
  }

  @Override
  public void inject(com.meldelix.wwf3.streaks.ui.StreaksInfoDialogActivity target) {
    com.meldelix.wwf3.streaks.ui.StreaksInfoDialogActivity_MembersInjector.injectMFragmentManager(target, fragmentManagerProvider.get());
  }

  @Override
  public android.app.Application provideApplication() {
    return applicationProvider.get();
  }

  @Override
  public com.meldelix.wfframework.WFDxComponent provideWFDxComponent() {
    return wFDxComponent;
  }

  /**
   * The framework's part of the graph: the instances the rest of the graph uses where its class is the
   * framework type; the framework's own managers where the graph binds another class, each built once.
   */
  private final class WFDxComponentImpl implements com.meldelix.wfframework.WFDxComponent {
    private final javax.inject.Provider<com.meldelix.wfframework.user.LapsedUserManager> lapsedUserManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wfframework.user.LapsedUserManager>) () -> new com.meldelix.wfframework.user.LapsedUserManager(configManagerProvider2.get()));

    private final javax.inject.Provider<com.meldelix.wfframework.appmodel.sync.SyncServiceManager> syncServiceManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<com.meldelix.wfframework.appmodel.sync.SyncServiceManager>) () -> new com.meldelix.wfframework.appmodel.sync.SyncServiceManager(configManagerProvider2.get()));

    @Override
    public void inject(com.meldelix.wfframework.appmodel.sync.SyncService syncService) {
      com.meldelix.wfframework.appmodel.sync.SyncService_MembersInjector.create(() -> words2GameCenterProvider.get(), syncServiceManagerProvider, () -> provideUserCenter(), configManagerProvider2).injectMembers(syncService);
    }

    @Override
    public com.meldelix.toybox.EventBus.EventBus provideEventBus() {
      return DaggerWords3DxComponent.this.provideEventBus();
    }

    @Override
    public com.meldelix.toybox.config.ConfigManager provideConfigManager() {
      return DaggerWords3DxComponent.this.provideConfigManager();
    }

    @Override
    public com.google.gson.Gson provideWFGson() {
      return DaggerWords3DxComponent.this.provideWFGson();
    }

    @Override
    public com.meldelix.wfframework.remoteservice.IRemoteService provideRemoteService() {
      return DaggerWords3DxComponent.this.provideRemoteService();
    }

    @Override
    public com.meldelix.wfframework.appmodel.user.IUserCenter provideUserCenter() {
      return DaggerWords3DxComponent.this.provideUserCenter();
    }

    @Override
    public com.meldelix.wfframework.inventory.InventoryManager provideInventoryManager() {
      return (com.meldelix.wfframework.inventory.InventoryManager) com.meldelix.words2.DaggerWords2DxComponent.wfInventoryManagerProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent).get();
    }

    // The framework's block list (BlockUsersManager.getInstance() and the framework-based game list caches), built once.
    private final javax.inject.Provider<com.meldelix.wfframework.block.BlockUsersManager> blockUsersManagerProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wfframework.block.BlockUsersManager_Factory.create(
        () -> DaggerWords3DxComponent.this.provideEventBus(), () -> DaggerWords3DxComponent.this.wFApplicationProvider3.get(), () -> DaggerWords3DxComponent.this.provideRemoteService()));

    @Override
    public com.meldelix.wfframework.block.BlockUsersManager provideBlockUsersManager() {
      return blockUsersManagerProvider.get();
    }

    @Override
    public com.meldelix.wfframework.popups.PopupManager providePopUpManager() {
      return popupManagerProvider2.get();
    }

    @Override
    public com.meldelix.wfframework.user.LapsedUserManager provideLapsedUserManager() {
      return lapsedUserManagerProvider.get();
    }

    @Override
    public com.meldelix.wfframework.appmodel.sync.SyncServiceManager provideSyncServiceManager() {
      return syncServiceManagerProvider.get();
    }

    @Override
    public com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager provideConversationNotificationManager() {
      return DaggerWords3DxComponent.this.provideConversationNotificationManager();
    }

    @Override
    public com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager provideHelpshiftNotificationManager() {
      return DaggerWords3DxComponent.this.provideHelpshiftNotificationManager();
    }

    @Override
    public com.meldelix.words2.facebook.domain.FacebookManager provideFacebookManager() {
      return DaggerWords3DxComponent.this.provideFacebookManager();
    }

    @Override
    public com.meldelix.wwf3.analytics.domain.ZTrackManager provideZTrackManager() {
      return DaggerWords3DxComponent.this.provideZTrackManager();
    }
  }

  @Override
  public com.meldelix.wwf3.economy.domain.AdsManager provideAdsManager() {
    return adsManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.coop.domain.CoopManager provideCoopManager() {
    return coopManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.customtile.domain.CustomTileAssetManager provideCustomTileAssetManager() {
    return customTileAssetManagerProvider.get();
  }

  @Override
  public com.meldelix.words2.helpshift.domain.HelpshiftManager provideHelpshiftManager() {
    return helpshiftManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.mysterybox.MysteryBoxManager provideMysteryBoxManager() {
    return mysteryBoxManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory provideMeldelixApiConverterFactory() {
    return meldelixApiConverterFactoryProvider.get();
  }

  @Override
  public com.meldelix.wwf3.reactnative.bridge.RNDailyChallengeBridge provideRNDailyChallengeBridge() {
    return rNDailyChallengeBridgeProvider.get();
  }

  @Override
  public com.meldelix.wwf3.soloseries.SoloSeriesActiveGameManager provideSoloSeriesActiveGameManager() {
    return soloSeriesActiveGameManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.soloseries.W3SoloSeriesManager provideSoloSeriesManager() {
    return w3SoloSeriesManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager provideSoloSeriesUIStateManager() {
    return soloSeriesUIStateManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.dailydrip.W3DailyDripManager provideW3DailyDripManager() {
    return w3DailyDripManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager provideWatchToEarnManager() {
    return watchToEarnManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager provideW3FTUEV4Manager() {
    return w3FTUEV4ManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselEOSConfig provideW3FeatureCarouselEOSConfig() {
    return w3FeatureCarouselEOSConfigProvider.get();
  }

  @Override
  public com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager provideW3MatchOfTheDayManager() {
    return w3MatchOfTheDayManagerProvider.get();
  }

  @Override
  public com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueNavigatorFactory provideWelcomeFtueNavigatorFactory() {
    return w3WelcomeFtueNavigatorFactoryProvider.get();
  }

  @Override
  public com.meldelix.wwf3.W3UXActivityDxComponent newW3UXActivityComponent(com.meldelix.wwf3.protocol.W2ProtocolDxModule module) {
    return new W3UXActivityDxComponentImpl(module);
  }

  private final class W3UXActivityDxComponentImpl implements com.meldelix.wwf3.W3UXActivityDxComponent {
    private final com.meldelix.wwf3.protocol.W2ProtocolDxModule module;
    private javax.inject.Provider<com.meldelix.wwf3.common.Words2UXBaseActivity> subWords2UXBaseActivityProvider;
    private javax.inject.Provider<com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator> subDebugMenuNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.coop.ui.CoopGameFragmentHelper> subCoopGameFragmentHelperProvider;

    private W3UXActivityDxComponentImpl(com.meldelix.wwf3.protocol.W2ProtocolDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      subWords2UXBaseActivityProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.protocol.W2ProtocolDxModule_ProvideActivityFactory.create(module));
      subDebugMenuNavigatorProvider = com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator_Factory.create(subWords2UXBaseActivityProvider);
      javax.inject.Provider<com.meldelix.words2.navigators.OfflineDialogNavigator> offlineDialogNavigatorProvider = () -> new com.meldelix.words2.navigators.OfflineDialogNavigator(subWords2UXBaseActivityProvider.get(), words2UXActivityNavigatorFactoryProvider.get());
      subCoopGameFragmentHelperProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.coop.ui.CoopGameFragmentHelper_Factory.create(
          com.meldelix.wwf3.coop.ui.CoopOfflineDialogNavigator_Factory.create(offlineDialogNavigatorProvider, coopTaxonomyHelperProvider, (javax.inject.Provider) subWords2UXBaseActivityProvider),
          com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogPresenterFactory_Factory.create(coopTaxonomyHelperProvider), coopEOSConfigProvider, (javax.inject.Provider) subWords2UXBaseActivityProvider),
          eventBusProvider, coopUtilsProvider, coopManagerProvider, gameCenterProvider, exceptionLoggerProvider2,
          com.meldelix.wwf3.coop.protocol.W3ProtocolDxModule_ProvideW3ProtocolFactory.create(w3ProtocolDxModuleAuto2, coopManagerProvider, com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> subWords2UXBaseActivityProvider.get()), exceptionLoggerProvider3, gsonProvider2, () -> new com.meldelix.wwf3.coop.domain.SendCoopGameMoveUseCase(coopRepositoryProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get())),
          coopTaxonomyHelperProvider));
    }

    @Override
    public com.meldelix.wwf3.coop.ui.CoopGameFragmentHelper provideCoopGameFragmentHelper() {
      return subCoopGameFragmentHelperProvider.get();
    }

    @Override
    public void inject(com.meldelix.wwf3.Words3UXActivity target) {
      // The fields of the Words2UXActivity it extends first, then its own, as Words3UXActivity_MembersInjector sets them.
      com.meldelix.words2.DaggerWords2DxComponent words2Component = (com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent;
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMW2ProtocolProvider(target, new com.meldelix.wwf3.protocol.W2ProtocolProvider(
          com.meldelix.wwf3.protocol.W2ProtocolDxModule_ProvideMoveProtocolFactory.create(module, com.meldelix.words2.move.ui.W2MoveProtocol_Factory.create(exceptionLoggerProvider2, () -> words2DxComponent.provideMoveManager())).get(),
          ((javax.inject.Provider<com.meldelix.words2.dependency.DependencyProtocol>) com.meldelix.words2.DaggerWords2DxComponent.dependencyProtocolProvider(words2Component)).get(),
          com.meldelix.wwf3.protocol.W2ProtocolDxModule.provideInventoryProtocol(com.meldelix.words2.inventory.ui.W2InventoryProtocol_Factory.create(DaggerWords3DxComponent.this::provideInventoryManager,
              () -> new com.meldelix.words2.inventory.domain.UseInventoryItemUseCase(DaggerWords3DxComponent.this.provideInventoryManager(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()),
              DaggerWords3DxComponent.this::provideEconomyManager, DaggerWords3DxComponent.this::provideEconomyEOSConfig, exceptionLoggerProvider2,
              () -> new com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase(memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get(),
                  (com.meldelix.words2.inventory.data.InventoryRepository) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(words2Component).get()),
              DaggerWords3DxComponent.this::provideGameCenter).get()),
          com.meldelix.wwf3.protocol.W2ProtocolDxModule.provideHindsightProtocol(DaggerWords3DxComponent.this.provideInventoryManager())));
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMCurrencyTaxonomyHelper(target, com.meldelix.wwf3.economy.CurrencyTaxonomyHelper_Factory.create(taxonomyUseCaseProvider).get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMPerformanceManager(target, provideWFPerformanceMetricsManager());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMUtilityCenter(target, iUtilityCenterProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMFacebookManager(target, facebookManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMConfigManager(target, configManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMEntryNotifManager(target, w3EntryNotifManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMZLMCManager(target, zLMCManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMSyncServiceManager(target, w3SyncServiceManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMDeepLinkManager(target, w2DeepLinkManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMPopupManager(target, popupManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMZLogManager(target, zLogManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMGameCreateManager(target, gameCreateManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMGdprActivityHelper(target, com.meldelix.words2.gdpr.ui.GdprActivityHelper_Factory.create(
          () -> new com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase(gdprRepositoryProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()),
          () -> new com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator(target), () -> new com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator(target), gdprEosConfigProvider).get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMActivityLifecycleListener(target, activityLifecycleListenerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMSettingsManager(target, rNSettingsManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMEventBus(target, eventBusProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMReactNativeEOSConfig(target, reactNativeEOSConfigProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMAdsManager(target, adsManagerProvider.get());
      com.meldelix.wwf3.Words2UXActivity_MembersInjector.injectMTrackHelper(target, words2ZTrackHelperProvider.get());
      com.meldelix.wwf3.Words3UXActivity_MembersInjector.injectMW3ProtocolProvider(target, com.meldelix.wwf3.coop.protocol.W3ProtocolProvider_Factory.create(
          com.meldelix.wwf3.coop.protocol.W3ProtocolDxModule_ProvideW3ProtocolFactory.create(w3ProtocolDxModuleAuto2, coopManagerProvider, com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> subWords2UXBaseActivityProvider.get()), exceptionLoggerProvider3, gsonProvider2, () -> new com.meldelix.wwf3.coop.domain.SendCoopGameMoveUseCase(coopRepositoryProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get())),
          (javax.inject.Provider<com.meldelix.words2.dependency.DependencyProtocol>) com.meldelix.words2.DaggerWords2DxComponent.dependencyProtocolProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent)).get());
      com.meldelix.wwf3.Words3UXActivity_MembersInjector.injectMWords2ZTrackHelper(target, words2ZTrackHelperProvider.get());
      com.meldelix.wwf3.Words3UXActivity_MembersInjector.injectMRNHelper(target, rNHelperProvider.get());
      com.meldelix.wwf3.Words3UXActivity_MembersInjector.injectMDebugMenuNavigator(target, subDebugMenuNavigatorProvider.get());
      com.meldelix.wwf3.Words3UXActivity_MembersInjector.injectMForceUpdateManager(target, forceUpdateManagerProvider.get());
    }
  }

  @Override
  public com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent newW3LaunchActivityDxComponent(com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule module) {
    return new W3LaunchActivityDxComponentImpl(module);
  }

  private final class W3LaunchActivityDxComponentImpl implements com.meldelix.wwf3.launch.ui.W3LaunchActivityDxComponent {
    private final com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule module;

    private W3LaunchActivityDxComponentImpl(com.meldelix.wwf3.launch.ui.W3LaunchActivityDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.launch.ui.Words3LaunchActivity target) {
      words2DxComponent.newW2LaunchActivityDxComponent(new com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule(target)).inject(target);
      com.meldelix.wwf3.launch.ui.Words3LaunchActivity_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider.get());
      com.meldelix.wwf3.launch.ui.Words3LaunchActivity_MembersInjector.injectMActivityManager(target, activityManagerProvider.get());
    }
  }

  @Override
  public com.meldelix.wwf3.ui.common.widget.TooltipDxComponent newTooltipDxComponent() {
    return new TooltipDxComponentImpl();
  }

  private final class TooltipDxComponentImpl implements com.meldelix.wwf3.ui.common.widget.TooltipDxComponent {

    private TooltipDxComponentImpl() {
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.common.widget.Words3UXTooltip target) {
      com.meldelix.wwf3.ui.common.widget.Words3UXTooltip_MembersInjector.injectMConnectionManager(target, words2ConnectivityManagerProvider);
    }
  }

  @Override
  public com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxComponent newRewardDropdownDxComponent(com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxModule module) {
    return new RewardDrawerDxComponentImpl(module);
  }

  private final class RewardDrawerDxComponentImpl implements com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxComponent {
    private final com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxModule module;
    private javax.inject.Provider<com.meldelix.words2.base.recyclerview.RecyclerViewAdapter> subDrawerAdapterProvider;

    private RewardDrawerDxComponentImpl(com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      subDrawerAdapterProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxModule_ProvideRewardAdapterFactory.create(module, viewLifecycleListenerProvider));
    }

    @Override
    public void inject(com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.wwf3.common.drawer.DrawerFragment_MembersInjector.injectMRecyclerViewAdapter(target, subDrawerAdapterProvider.get());
      com.meldelix.wwf3.common.drawer.DrawerFragment_MembersInjector.injectMConnectivityManager(target, words2ConnectivityManagerProvider.get());
      com.meldelix.wwf3.common.drawer.DrawerFragment_MembersInjector.injectMDrawerFragmentEOSConfig(target, com.meldelix.wwf3.common.drawer.DrawerFragmentEOSConfig_Factory.create(eOSManagerProvider).get());
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerPresenter_Factory.create(com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerDxModule_ProvideViewFactory.create(module), contextProvider, eventBusProvider,
          com.meldelix.wwf3.rewarddrawer.domain.GetRewardSectionsUseCase_Factory.create(rewardDrawerManagerProvider, memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2),
          com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerDataUpdatedUseCase_Factory.create(rewardDrawerManagerProvider, memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2),
          com.meldelix.wwf3.rewarddrawer.domain.GetShouldShowRewardDrawerNotificationBadgeUseCase_Factory.create(memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, rewardDrawerManagerProvider),
          com.meldelix.wwf3.rewarddrawer.domain.RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase_Factory.create(memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, rewardDrawerManagerProvider),
          words2ConnectivityManagerProvider, setRewardDrawerStateUseCaseProvider, getRewardDrawerStateUseCaseProvider, rewardDrawerTaxonomyHelperProvider,
          com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowStartedUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider),
          com.meldelix.wwf3.ui.hud.usecase.OnNavigateViaHUDUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3HUDManagerProvider),
          onMysteryBoxFlowFinishedUseCaseProvider,
          com.meldelix.wwf3.dailygoals.domain.GetIsDailyGoalsEnabledUseCase_Factory.create(memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, dailyGoalsManagerProvider),
          com.meldelix.wwf3.dailygoals.domain.GetDailyGoalsChallengeUseCase_Factory.create(memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, dailyGoalsManagerProvider),
          exceptionLoggerProvider2, popupManagerProvider));
    }
  }

  @Override
  public com.meldelix.wwf3.ui.drawer.RewardDrawerDxComponent newRewardDropdownDxComponent(com.meldelix.wwf3.ui.drawer.RewardDrawerDxModule module) {
    return new RewardDrawerDxComponentImpl2(module);
  }

  private final class RewardDrawerDxComponentImpl2 implements com.meldelix.wwf3.ui.drawer.RewardDrawerDxComponent {
    private final com.meldelix.wwf3.ui.drawer.RewardDrawerDxModule module;

    private RewardDrawerDxComponentImpl2(com.meldelix.wwf3.ui.drawer.RewardDrawerDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.drawer.RewardDrawerFragment target) {
      com.meldelix.wwf3.ui.drawer.RewardDrawerFragment_MembersInjector.create(
          com.meldelix.wwf3.ui.drawer.RewardDrawerPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), com.meldelix.wwf3.ui.drawer.RewardDrawerDxModule_ProvideViewFactory.create(module),
              com.meldelix.wwf3.ui.drawer.usecase.GetRewardSectionsUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), rewardDrawerManagerProvider2, memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2),
              com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerDataUpdatedUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), rewardDrawerManagerProvider2, memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2),
              com.meldelix.wwf3.ui.drawer.usecase.GetShouldShowRewardDrawerNotificationBadgeUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, rewardDrawerManagerProvider2),
              com.meldelix.wwf3.ui.drawer.usecase.RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, rewardDrawerManagerProvider2),
              words2ConnectivityManagerProvider, setRewardDrawerStateUseCaseProvider2, getRewardDrawerStateUseCaseProvider2, rewardDrawerTaxonomyHelperProvider,
              com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowStartedUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider),
              com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowFinishedUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider),
              com.meldelix.wwf3.ui.hud.usecase.OnNavigateViaHUDUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3HUDManagerProvider),
              () -> new com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowStartedUseCase(memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get(), mysteryBoxManagerProvider.get())),
          viewLifecycleRelayProvider2, exceptionLoggerProvider3, com.meldelix.wwf3.ui.drawer.RewardDrawerDxModule_ProvideRewardAdapterFactory.create(module, viewLifecycleListenerProvider2)).injectMembers(target);
    }
  }

  /** The Words2 graph's one SmsInviteManager (its referrals manager holds the same instance). */
  private final javax.inject.Provider<com.meldelix.words2.smsinvite.domain.SmsInviteManager> smsInviteManagerProvider = this::words2SmsInviteManager;

  private com.meldelix.words2.smsinvite.domain.SmsInviteManager words2SmsInviteManager() {
    return (com.meldelix.words2.smsinvite.domain.SmsInviteManager) com.meldelix.words2.DaggerWords2DxComponent.smsInviteManagerProvider((com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent).get();
  }

  private final javax.inject.Provider<com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig> qualityOfServiceEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.qos.QualityOfServiceEOSConfig_Factory.create(() -> eOSManagerProvider.get(), () -> words2ApplicationProvider.get(), () -> eventBusProvider2.get()));

  @Override
  public com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent newCreateGameFragmentComponent(com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module) {
    return new W3CreateGameFragmentDxComponentImpl(module);
  }

  private final class W3CreateGameFragmentDxComponentImpl implements com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxComponent {
    private final com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module;

    private W3CreateGameFragmentDxComponentImpl(com.meldelix.wwf3.creategame.ui.W3CreateGameFragmentDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.creategame.ui.W3CreateFragment target) {
      // The create-game list: friends, user-name search, smart match, solo play, solo series, co-op and SMS invite rows.
      com.meldelix.wwf3.creategame.ui.W3CreateFragment_MembersInjector.create(() -> {
        com.meldelix.wwf3.common.Words2UXBaseActivity activity = (com.meldelix.wwf3.common.Words2UXBaseActivity) module.provideActivity();
        dagger.internal.DelegateFactory<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory> errorDialogs = new dagger.internal.DelegateFactory<>();
        errorDialogs.setDelegatedProvider(() -> new com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory(errorDialogs, gameNavigatorFactoryProvider));
        return new com.meldelix.wwf3.ui.main.creategame.W3CreateGameViewPresenter(module.provideCreateGameView(),
                new com.meldelix.words2.ui.main.gamelist.celldata.FriendsPresenter(new com.meldelix.wwf3.navigators.W3FriendsListNavigator(activity), eventBusProvider.get()),
                new com.meldelix.words2.ui.main.gamelist.celldata.UserNameSearchPresenter(words2ZTrackHelperProvider.get(),
                    new com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator(activity, new com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator(activity, gameNavigatorFactoryProvider.get(), errorDialogs.get(), new com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get()), gameCreateManagerProvider.get()))),
                new com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter(new com.meldelix.words2.game.ui.CreateRandomGameNavigator(activity, eventBusProvider.get(), words2ZTrackHelperProvider.get(), gameNavigatorFactoryProvider.get(), provideIsTablet(), gameCreateManagerProvider.get(), provideSmartMatchManager()), words2GameCenterProvider.get(), words2ZTrackHelperProvider.get(), words2ApplicationProvider.get(), eventBusProvider2.get()),
                new com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter(new com.meldelix.words2.game.ui.CreateSoloPlayNavigator(activity, new com.meldelix.wwf3.game.ui.GameNavigator(activity, gameCenterProvider.get()), new com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator(activity, errorDialogs.get(), gameNavigatorFactoryProvider.get()), gameCreateManagerProvider.get(), eventBusProvider.get()), words2ZTrackHelperProvider.get(), words2ConnectivityManagerProvider.get()),
                new com.meldelix.words2.ui.main.gamelist.celldata.BrandedSoloPlayPresenter(provideBrandedSoloPlayManager(),
                    new com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator(activity, new com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory(() -> gameNavigatorFactoryProvider.get(), errorDialogs, () -> new com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get()), () -> gameCreateManagerProvider.get()), words2UserCenterProvider.get(), gameCenterProvider.get()), words2ZTrackHelperProvider.get()),
                new com.meldelix.wwf3.soloseries.ui.creategame.W3SoloProgressionCreateGameCellPresenter(w3SoloSeriesRepositoryProvider.get(),
                    new com.meldelix.wwf3.navigators.W3SoloProgressionNavigator(activity), w3SoloProgressionTaxonomyHelperProvider.get(), w3SoloProgressionTaxonomyHelperProvider.get(), w3SoloSeriesEOSConfigProvider.get(), provideSoloSeriesUIStateManager(), soloSeriesStateManagerProvider.get()),
                new com.meldelix.wwf3.coop.ui.CoopCreateGameCellPresenter(coopEOSConfigProvider.get(), coopManagerProvider.get(),
                    new com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator(new com.meldelix.wwf3.coop.ui.dialog.SearchGameDialogPresenterFactory(() -> coopTaxonomyHelperProvider.get(), () -> new com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory(() -> gameCenterProvider.get()), () -> new com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigatorFactory(() -> new com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogPresenterFactory(() -> coopTaxonomyHelperProvider.get()), () -> coopEOSConfigProvider.get()), () -> new com.meldelix.wwf3.coop.ui.dialog.CoopFeatureDisabledDialogNavigatorFactory(() -> new com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogPresenterFactory(() -> coopTaxonomyHelperProvider.get()), () -> qualityOfServiceEOSConfigProvider.get()), () -> new com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase(coopRepositoryProvider.get(), coopManagerProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()), () -> exceptionLoggerProvider3.get(), () -> coopEOSConfigProvider.get(), () -> coopUtilsProvider.get()), new com.meldelix.wwf3.coop.ui.dialog.CoopFeatureDisabledDialogNavigatorFactory(() -> new com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogPresenterFactory(() -> coopTaxonomyHelperProvider.get()), () -> qualityOfServiceEOSConfigProvider.get()), qualityOfServiceEOSConfigProvider.get(), activity)),
                new com.meldelix.words2.ui.main.gamelist.celldata.SmsInvitePresenter(new com.meldelix.words2.navigators.SmsInviteNavigator(activity), smsInviteManagerProvider.get()),
                new com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter(),
                new com.meldelix.words2.navigators.OfflineDialogNavigator(activity, words2UXActivityNavigatorFactoryProvider.get()), words2ConnectivityManagerProvider.get(), smsInviteManagerProvider.get(), provideSoloSeriesUIStateManager(), eventBusProvider2.get(), w3SoloSeriesEOSConfigProvider.get());
      }, viewLifecycleRelayProvider2, exceptionLoggerProvider3, recyclerViewAdapterProvider2, words2ApplicationProvider).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.ui.main.creategame.W3CreateGameFragmentDxComponent newCreateGameFragmentComponent(com.meldelix.wwf3.ui.main.creategame.W3CreateGameFragmentDxModule module) {
    return new W3CreateGameFragmentDxComponentImpl2(module);
  }

  private final class W3CreateGameFragmentDxComponentImpl2 implements com.meldelix.wwf3.ui.main.creategame.W3CreateGameFragmentDxComponent {
    private final com.meldelix.wwf3.ui.main.creategame.W3CreateGameFragmentDxModule module;

    private W3CreateGameFragmentDxComponentImpl2(com.meldelix.wwf3.ui.main.creategame.W3CreateGameFragmentDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.main.creategame.W3CreateFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.wwf3.ui.main.creategame.W3CreateFragment_MembersInjector.injectMAdapter(target, recyclerViewAdapterProvider2);
      com.meldelix.wwf3.ui.main.creategame.W3CreateFragment_MembersInjector.injectMApplication(target, words2ApplicationProvider);
    }
  }

  @Override
  public com.meldelix.wwf3.socialscreen.ui.W3SocialListViewDxComponent newSocialListDxComponent(com.meldelix.wwf3.socialscreen.ui.W3SocialListViewDxModule module) {
    return new W3SocialListViewDxComponentImpl(module);
  }

  private final class W3SocialListViewDxComponentImpl implements com.meldelix.wwf3.socialscreen.ui.W3SocialListViewDxComponent {
    private final com.meldelix.wwf3.socialscreen.ui.W3SocialListViewDxModule module;

    private W3SocialListViewDxComponentImpl(com.meldelix.wwf3.socialscreen.ui.W3SocialListViewDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.socialscreen.ui.W3SocialListFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.wwf3.socialscreen.ui.W3SocialListFragment_MembersInjector.injectMSocialAdapter(target, recyclerViewAdapterProvider.get());
      com.meldelix.wwf3.socialscreen.ui.W3SocialListFragment_MembersInjector.injectMReferralsManager(target, w2ReferralsManagerProvider.get());
      com.meldelix.wwf3.socialscreen.ui.W3SocialListFragment_MembersInjector.injectMZTrackHelper(target, words2ZTrackHelperProvider.get());
      com.meldelix.wwf3.socialscreen.ui.W3SocialListFragment_MembersInjector.injectMFacebookTaxonomyHelper(target, new com.meldelix.words2.facebook.FacebookTaxonomyHelper(taxonomyUseCaseProvider.get()));
    }
  }

  @Override
  public com.meldelix.wwf3.ui.social.W3SocialListViewDxComponent newSocialListDxComponent(com.meldelix.wwf3.ui.social.W3SocialListViewDxModule module) {
    return new W3SocialListViewDxComponentImpl2(module);
  }

  private final class W3SocialListViewDxComponentImpl2 implements com.meldelix.wwf3.ui.social.W3SocialListViewDxComponent {
    private final com.meldelix.wwf3.ui.social.W3SocialListViewDxModule module;

    private W3SocialListViewDxComponentImpl2(com.meldelix.wwf3.ui.social.W3SocialListViewDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.social.W3SocialListFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.wwf3.ui.social.W3SocialListFragment_MembersInjector.injectMSocialAdapter(target, recyclerViewAdapterProvider2);
      com.meldelix.wwf3.ui.social.W3SocialListFragment_MembersInjector.injectMReferralsManager(target, w2ReferralsManagerProvider);
      com.meldelix.wwf3.ui.social.W3SocialListFragment_MembersInjector.injectMZTrackHelper(target, words2ZTrackHelperProvider);
    }
  }

  // The `wwf3/soloseries/domain` copies of the solo-series state and active-game managers, which only the older game
  // list's solo-series cells take: made on first use, one each per graph.
  private final javax.inject.Provider<com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager> domainSoloSeriesStateManagerProvider = dagger.internal.DoubleCheck.provider(
      () -> com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager_Factory.create(challengeRepositoryProvider, w3SoloSeriesRepositoryProvider2, eventBusProvider, w3SoloSeriesEventControllerFactoryProvider, w3SoloSeriesTaxonomyHelperProvider, serverTimeProviderProvider, claimableManagerProvider, com.meldelix.wwf3.soloseries.domain.SoloSeriesExceptionLoggerHelper_Factory.create(exceptionLoggerProvider, iUserCenterProvider), gameRepositoryProvider, () -> provideGameSimulator()).get());

  private final javax.inject.Provider<com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager> domainSoloSeriesActiveGameManagerProvider = dagger.internal.DoubleCheck.provider(
      () -> com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager_Factory.create(gameCenterProvider, words2UserCenterProvider, w3SoloSeriesProtocolProvider, domainSoloSeriesStateManagerProvider, w3SoloSeriesEOSConfigProvider, w3SoloSeriesTaxonomyHelperProvider, w3SoloSeriesRepositoryProvider2, gameRepositoryProvider, moveRepositoryProvider, exceptionLoggerProvider, rNHelperProvider).get());

  @Override
  public com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxComponent newGameListViewComponent(com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxModule module) {
    return new W3GameListViewDxComponentImpl(module);
  }

  /**
   * The older game list's fragment graph: the list's sections and cells, the FAB menu's actions and the HUD, from their
   * factories; the activity, the view and the two adapters are the fragment's own (its module), one each per fragment.
   */
  private final class W3GameListViewDxComponentImpl implements com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxComponent {
    private final javax.inject.Provider<com.meldelix.words2.ui.common.Words2UXBaseActivity> activityProvider;
    private final javax.inject.Provider<com.meldelix.words2.gameslist.GameListView> gameListViewProvider;
    private final dagger.internal.DelegateFactory<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory> errorDialogs = new dagger.internal.DelegateFactory<>();
    private final javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleRelay> relayProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.presenter.ViewLifecycleRelay_Factory.create());
    private final javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter> gamelistAdapterProvider;
    private final javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter> hudAdapterProvider;
    private final javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.Words3GameListPresenter> presenterProvider;
    private javax.inject.Provider<com.meldelix.words2.commschannel.ui.CommsChannelNavigator> subCommsChannelNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.celldata.W3CommsChannelPresenter> subW3CommsChannelPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper> subW3FeatureCarouselTaxonomyHelperProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.celldata.W3WordOfTheDayPresenter> subW3WordOfTheDayPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.navigators.W3SoloProgressionNavigator> subW3SoloProgressionNavigatorProvider2;
    private javax.inject.Provider<com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselDataUseCase> subW3SoloSeriesCarouselDataUseCaseProvider;
    private javax.inject.Provider<com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselPresenter> subW3SoloSeriesCarouselPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogPresenterFactory> subCoopErrorDialogPresenterFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigatorFactory> subCoopErrorDialogNavigatorFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.coop.ui.dialog.CoopFeatureDisabledDialogNavigatorFactory> subCoopFeatureDisabledDialogNavigatorFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.coop.ui.dialog.SearchGameDialogPresenterFactory> subSearchGameDialogPresenterFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator> subCoopJoinGameDialogNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.celldata.W3CoopCarouselCellPresenter> subW3CoopCarouselCellPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.game.ui.GameNavigator> subGameNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter> subW3ReferralsWidgetPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.featurecarousel.domain.W3FeatureCarouselEOSConfig> subW3FeatureCarouselEOSConfigProvider;
    private javax.inject.Provider<com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselPresenter> subW3FeatureCarouselPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.events.EventCarouselDataUseCase> subEventCarouselDataUseCaseProvider;
    private javax.inject.Provider<com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator> subEventChallengeWebViewNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.events.EventCarouselPresenter> subEventCarouselPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3FeatureCarouselSection> subW3FeatureCarouselSectionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengePresenterFactory> subW3WeeklyChallengePresenterFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3WeeklyChallengeSection> subW3WeeklyChallengeSectionProvider;
    private javax.inject.Provider<com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator> subCreateGameAgainstUserNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory> subW3GamePresenterFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3ResultGamesSection> subW3ResultGamesSectionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3CreateGameOfflineSection> subW3CreateGameOfflineSectionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.soloseries.ui.usecase.GetSoloSeriesYourMoveGameViewModelUseCase> subGetSoloSeriesYourMoveGameViewModelUseCaseProvider;
    private javax.inject.Provider<com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGamePresenterFactory> subW3SoloSeriesYourMoveGamePresenterFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3YourMoveGamesSection> subW3YourMoveGamesSectionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.soloseries.domain.GetSoloSeriesTheirMoveGameViewModelUseCase> subGetSoloSeriesTheirMoveGameViewModelUseCaseProvider;
    private javax.inject.Provider<com.meldelix.wwf3.navigators.W3SoloSeriesNavigator> subW3SoloSeriesNavigatorProvider;
    private javax.inject.Provider<com.meldelix.words2.navigators.OfflineDialogNavigatorFactory> subOfflineDialogNavigatorFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator> subSoloSeriesBypassDialogNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGamePresenterFactory> subW3SoloSeriesTheirMoveGamePresenterFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3TheirMoveGamesSection> subW3TheirMoveGamesSectionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.gameslist.ui.W3GameOverHeaderPresenter> subW3GameOverHeaderPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3GameOverGamesSection> subW3GameOverGamesSectionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.celldata.W3DiscoverHeaderPresenter> subW3DiscoverHeaderPresenterProvider;
    private javax.inject.Provider<com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory> subCreateGameAgainstUserNavigatorFactoryProvider;
    private javax.inject.Provider<com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator> subCreateGameAgainstUserDialogNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.discover.ui.W3DiscoverPresenter> subW3DiscoverPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3DiscoverSection> subW3DiscoverSectionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.celldata.W3MatchOfTheDayCellPresenterFactory> subW3MatchOfTheDayCellPresenterFactoryProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.celldata.W3MatchOfTheDayHeaderPresenter> subW3MatchOfTheDayHeaderPresenterProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.sections.W3MatchOfTheDaySection> subW3MatchOfTheDaySectionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.main.gamelist.Words3GameListBuilder> subWords3GameListBuilderProvider;
    private javax.inject.Provider<com.meldelix.words2.leaderboard.domain.GetLeaderboardRankForCurrentUserUseCase> subGetLeaderboardRankForCurrentUserUseCaseProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.FABTaxonomyHelper> subFABTaxonomyHelperProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.SoloPlayFABMenuAction> subSoloPlayFABMenuActionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.FriendsFABMenuAction> subFriendsFABMenuActionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.SmartMatchFABMenuAction> subSmartMatchFABMenuActionProvider;
    private javax.inject.Provider<com.meldelix.words2.navigators.MatchOfTheDaySingleCardNavigator> subMatchOfTheDaySingleCardNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.MatchOfTheDayFABMenuAction> subMatchOfTheDayFABMenuActionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.SoloSeriesFABMenuAction> subSoloSeriesFABMenuActionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.CoopFABMenuAction> subCoopFABMenuActionProvider;
    private javax.inject.Provider<com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator> subCreateGameSearchUserNameNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.UsernameFABMenuAction> subUsernameFABMenuActionProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.fabmenu.CreateGameFABMenuAction> subCreateGameFABMenuActionProvider;
    private javax.inject.Provider<com.meldelix.words2.ui.hud.HUDEOSConfig> subHUDEOSConfigProvider;
    private javax.inject.Provider<com.meldelix.words2.store.navigator.StoreNavigator> subStoreNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.hud.usecase.NotifyNavigateViaHUDUseCase> subNotifyNavigateViaHUDUseCaseProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.hud.W3HUDPresenter> subW3HUDPresenterProvider;

    private W3GameListViewDxComponentImpl(com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxModule module) {
      com.meldelix.words2.DaggerWords2DxComponent words2Component = (com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent;
      activityProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxModule_ProvideActivityFactory.create(module));
      gameListViewProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxModule_ProvideGameListViewFactory.create(module));
      javax.inject.Provider<com.meldelix.words2.presenter.ViewLifecycleListener> listenerProvider = com.meldelix.words2.presenter.ViewLifecycleListener_Factory.create(relayProvider);
      gamelistAdapterProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxModule_ProvideRecyclerViewAdapterFactory.create(module,
          com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter_Factory.create(dagger.internal.MembersInjectors.noOp(), listenerProvider)));
      hudAdapterProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.main.gamelist.W3GameListViewDxModule_ProvideHUDRecyclerViewAdapterFactory.create(module, listenerProvider));
      errorDialogs.setDelegatedProvider(() -> new com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory(errorDialogs, gameNavigatorFactoryProvider));
      subCommsChannelNavigatorProvider = com.meldelix.words2.commschannel.ui.CommsChannelNavigator_Factory.create(() -> (com.meldelix.words2.common.Words2UXBaseActivity) activityProvider.get(), words2ZTrackHelperProvider, () -> provideDeepLinkManager(), words2UXActivityNavigatorFactoryProvider);
      subW3CommsChannelPresenterProvider = com.meldelix.wwf3.ui.main.gamelist.celldata.W3CommsChannelPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> provideCommsChannelManager(), subCommsChannelNavigatorProvider);
      subW3FeatureCarouselTaxonomyHelperProvider = com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      subW3WordOfTheDayPresenterProvider = com.meldelix.wwf3.ui.main.gamelist.celldata.W3WordOfTheDayPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), subW3FeatureCarouselTaxonomyHelperProvider, () -> new com.meldelix.wwf3.navigators.W3WordOfTheDayNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get()));
      subW3SoloProgressionNavigatorProvider2 = com.meldelix.wwf3.navigators.W3SoloProgressionNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), activityProvider);
      subW3SoloSeriesCarouselDataUseCaseProvider = com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselDataUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, serverTimeProviderProvider, words2ApplicationProvider, w3SoloSeriesRepositoryProvider, soloSeriesStateManagerProvider, () -> provideSoloSeriesUIStateManager());
      subW3SoloSeriesCarouselPresenterProvider = com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), w3SoloProgressionTaxonomyHelperProvider, subW3SoloProgressionNavigatorProvider2, w3SoloSeriesRepositoryProvider, subW3SoloSeriesCarouselDataUseCaseProvider, exceptionLoggerProvider3, w3SoloSeriesEOSConfigProvider, () -> provideSoloSeriesUIStateManager(), soloSeriesStateManagerProvider);
      subCoopErrorDialogPresenterFactoryProvider = com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogPresenterFactory_Factory.create(coopTaxonomyHelperProvider);
      subCoopErrorDialogNavigatorFactoryProvider = com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigatorFactory_Factory.create(subCoopErrorDialogPresenterFactoryProvider, coopEOSConfigProvider);
      subCoopFeatureDisabledDialogNavigatorFactoryProvider = com.meldelix.wwf3.coop.ui.dialog.CoopFeatureDisabledDialogNavigatorFactory_Factory.create(subCoopErrorDialogPresenterFactoryProvider, qualityOfServiceEOSConfigProvider);
      subSearchGameDialogPresenterFactoryProvider = com.meldelix.wwf3.coop.ui.dialog.SearchGameDialogPresenterFactory_Factory.create(coopTaxonomyHelperProvider, () -> new com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory(() -> gameCenterProvider.get()), subCoopErrorDialogNavigatorFactoryProvider, subCoopFeatureDisabledDialogNavigatorFactoryProvider, () -> new com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase(coopRepositoryProvider.get(), coopManagerProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()), exceptionLoggerProvider3, coopEOSConfigProvider, coopUtilsProvider);
      subCoopJoinGameDialogNavigatorProvider = com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), subSearchGameDialogPresenterFactoryProvider, subCoopFeatureDisabledDialogNavigatorFactoryProvider, qualityOfServiceEOSConfigProvider, activityProvider);
      subW3CoopCarouselCellPresenterProvider = com.meldelix.wwf3.ui.main.gamelist.celldata.W3CoopCarouselCellPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), coopManagerProvider, coopEOSConfigProvider, coopTaxonomyHelperProvider, subCoopJoinGameDialogNavigatorProvider);
      subGameNavigatorProvider = com.meldelix.wwf3.game.ui.GameNavigator_Factory.create(() -> (com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get(), gameCenterProvider);
      subW3ReferralsWidgetPresenterProvider = com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), words2ApplicationProvider, w2ReferralsManagerProvider, words2ZTrackHelperProvider, subGameNavigatorProvider, words2GameCenterProvider, () -> new com.meldelix.wwf3.navigators.W3CreateGameNavigator((com.meldelix.words2.common.Words2UXBaseActivity) activityProvider.get(), words2ZTrackHelperProvider.get()), subW3FeatureCarouselTaxonomyHelperProvider);
      subW3FeatureCarouselEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.featurecarousel.domain.W3FeatureCarouselEOSConfig_Factory.create(eOSManagerProvider, exceptionLoggerProvider2));
      subW3FeatureCarouselPresenterProvider = com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselPresenter_Factory.create(booleanProvider, eventBusProvider, subW3FeatureCarouselEOSConfigProvider);
      subEventCarouselDataUseCaseProvider = com.meldelix.wwf3.events.EventCarouselDataUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, (javax.inject.Provider<com.meldelix.words2.eventchallenge.ScoreEventChallengeManager>) com.meldelix.words2.DaggerWords2DxComponent.scoreEventChallengeManagerProvider(words2Component), words2ApplicationProvider, serverTimeProviderProvider);
      subEventChallengeWebViewNavigatorProvider = com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), activityProvider, stringProvider5, com.meldelix.wwf3.Words2AppDxModule_ProvideAppSkuFactory.create(words2AppDxModule), integerProvider, facebookManagerProvider2, zLiveSSOProvider, stringProvider4);
      subEventCarouselPresenterProvider = com.meldelix.wwf3.events.EventCarouselPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), subEventCarouselDataUseCaseProvider, subEventChallengeWebViewNavigatorProvider, (javax.inject.Provider<com.meldelix.words2.eventchallenge.ScoreEventChallengeManager>) com.meldelix.words2.DaggerWords2DxComponent.scoreEventChallengeManagerProvider(words2Component), () -> new com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get()));
      subW3FeatureCarouselSectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3FeatureCarouselSection_Factory.create(() -> provideCommsChannelManager(), subW3CommsChannelPresenterProvider, subW3WordOfTheDayPresenterProvider, subW3SoloSeriesCarouselPresenterProvider, subW3CoopCarouselCellPresenterProvider, w2ReferralsManagerProvider, subW3ReferralsWidgetPresenterProvider, subW3FeatureCarouselPresenterProvider, w3FeatureCarouselEOSConfigProvider, subW3FeatureCarouselTaxonomyHelperProvider, () -> provideSoloSeriesUIStateManager(), soloSeriesStateManagerProvider, subEventCarouselPresenterProvider, () -> provideEventChallengeManager());
      subW3WeeklyChallengePresenterFactoryProvider = com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengePresenterFactory_Factory.create(() -> new com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator(activityProvider.get(), provideWeeklyChallengeManager()), () -> provideWeeklyChallengeManager(), (javax.inject.Provider<com.meldelix.words2.badge.domain.W2BadgeEOSConfig>) com.meldelix.words2.DaggerWords2DxComponent.w2BadgeEOSConfigProvider(words2Component), words2ZTrackHelperProvider, eventBusProvider);
      subW3WeeklyChallengeSectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3WeeklyChallengeSection_Factory.create(() -> provideWeeklyChallengeManager(), subW3WeeklyChallengePresenterFactoryProvider, () -> new com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter(provideWeeklyChallengeManager(), (com.meldelix.words2.badge.W2BadgeManager) com.meldelix.words2.DaggerWords2DxComponent.badgePackageBadgeManagerProvider(words2Component).get(), economyManagerProvider.get(), com.meldelix.words2.DaggerWords2DxComponent.createGetCurrencySourceUseCase(words2Component)), subW3FeatureCarouselPresenterProvider);
      subCreateGameAgainstUserNavigatorProvider = com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator_Factory.create(() -> (com.meldelix.words2.common.Words2UXBaseActivity) activityProvider.get(), gameNavigatorFactoryProvider, errorDialogs, (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.matchOfTheDayTaxonomyHelperProvider(words2Component), gameCreateManagerProvider);
      subW3GamePresenterFactoryProvider = com.meldelix.wwf3.ui.main.gamelist.celldata.W3GamePresenterFactory_Factory.create(subCreateGameAgainstUserNavigatorProvider, subGameNavigatorProvider, words2ZTrackHelperProvider, words2GameCenterProvider, words2UserCenterProvider, words2ConnectivityManagerProvider, w3GameListCacheProvider, exceptionLoggerProvider3);
      subW3ResultGamesSectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3ResultGamesSection_Factory.create(w3GameListCacheProvider, subW3GamePresenterFactoryProvider);
      subW3CreateGameOfflineSectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3CreateGameOfflineSection_Factory.create(words2ConnectivityManagerProvider, () -> new com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory(), () -> new com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter(new com.meldelix.words2.game.ui.CreateSoloPlayNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get(), new com.meldelix.wwf3.game.ui.GameNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get(), gameCenterProvider.get()), new com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get(), errorDialogs.get(), gameNavigatorFactoryProvider.get()), gameCreateManagerProvider.get(), eventBusProvider.get()), words2ZTrackHelperProvider.get(), words2ConnectivityManagerProvider.get()));
      subGetSoloSeriesYourMoveGameViewModelUseCaseProvider = com.meldelix.wwf3.soloseries.ui.usecase.GetSoloSeriesYourMoveGameViewModelUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, () -> provideGameSimulator(), w3SoloSeriesEOSConfigProvider, soloSeriesActiveGameManagerProvider, soloSeriesStateManagerProvider, schedulerProvider, schedulerProvider2);
      subW3SoloSeriesYourMoveGamePresenterFactoryProvider = com.meldelix.wwf3.soloseries.ui.gameslist.W3SoloSeriesYourMoveGamePresenterFactory_Factory.create(subW3SoloProgressionNavigatorProvider2, subGameNavigatorProvider, subGetSoloSeriesYourMoveGameViewModelUseCaseProvider, () -> provideSoloSeriesManager(), w3SoloProgressionTaxonomyHelperProvider, w3SoloSeriesEOSConfigProvider, soloSeriesStateManagerProvider);
      subW3YourMoveGamesSectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3YourMoveGamesSection_Factory.create(w3GameListCacheProvider, subW3GamePresenterFactoryProvider, subW3SoloSeriesYourMoveGamePresenterFactoryProvider, () -> provideSoloSeriesManager(), w3SoloSeriesEOSConfigProvider, () -> provideSoloSeriesUIStateManager());
      subGetSoloSeriesTheirMoveGameViewModelUseCaseProvider = com.meldelix.wwf3.soloseries.domain.GetSoloSeriesTheirMoveGameViewModelUseCase_Factory.create(memoryLeakMonitorProvider, () -> provideSoloSeriesUIStateManager(), schedulerProvider, schedulerProvider2, domainSoloSeriesStateManagerProvider, domainSoloSeriesActiveGameManagerProvider, () -> provideGameSimulator());
      subW3SoloSeriesNavigatorProvider = com.meldelix.wwf3.navigators.W3SoloSeriesNavigator_Factory.create(() -> (com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get());
      subOfflineDialogNavigatorFactoryProvider = com.meldelix.words2.navigators.OfflineDialogNavigatorFactory_Factory.create(words2UXActivityNavigatorFactoryProvider);
      subSoloSeriesBypassDialogNavigatorProvider = com.meldelix.wwf3.soloseries.ui.SoloSeriesBypassDialogNavigator_Factory.create(() -> (com.meldelix.words2.common.Words2UXBaseActivity) activityProvider.get(), () -> provideInventoryManager(), twoButtonDialogNavigatorFactoryProvider, () -> new com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory(gameCreateManagerProvider, exceptionLoggerProvider), domainSoloSeriesStateManagerProvider, eventBusProvider, rNHelperProvider, words2ConnectivityManagerProvider, subOfflineDialogNavigatorFactoryProvider, dagger.internal.DoubleCheck.provider(() -> new com.meldelix.wwf3.soloseries.ui.SoloSeriesBotUnlockedAlarm(w3SoloSeriesRepositoryProvider2.get(), words2ApplicationProvider.get(), w3SoloSeriesTaxonomyHelperProvider.get(), serverTimeProviderProvider.get())));
      subW3SoloSeriesTheirMoveGamePresenterFactoryProvider = com.meldelix.wwf3.soloseries.ui.W3SoloSeriesTheirMoveGamePresenterFactory_Factory.create(serverTimeProviderProvider, subGetSoloSeriesTheirMoveGameViewModelUseCaseProvider, subW3SoloSeriesNavigatorProvider, subSoloSeriesBypassDialogNavigatorProvider, w3SoloSeriesTaxonomyHelperProvider, w3SoloSeriesEOSConfigProvider, () -> provideSoloSeriesUIStateManager(), domainSoloSeriesStateManagerProvider, eventBusProvider);
      subW3TheirMoveGamesSectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3TheirMoveGamesSection_Factory.create(w3GameListCacheProvider, subW3GamePresenterFactoryProvider, subW3SoloSeriesTheirMoveGamePresenterFactoryProvider, () -> provideSoloSeriesManager(), w3SoloSeriesEOSConfigProvider, () -> provideSoloSeriesUIStateManager());
      subW3GameOverHeaderPresenterProvider = com.meldelix.wwf3.gameslist.ui.W3GameOverHeaderPresenter_Factory.create();
      subW3GameOverGamesSectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3GameOverGamesSection_Factory.create(w3GameListCacheProvider, subW3GameOverHeaderPresenterProvider, recyclerViewAdapterProvider2, subW3GamePresenterFactoryProvider);
      subW3DiscoverHeaderPresenterProvider = com.meldelix.wwf3.ui.main.gamelist.celldata.W3DiscoverHeaderPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), words2ZTrackHelperProvider, () -> new com.meldelix.words2.navigators.SettingsNavigator(activityProvider.get()));
      subCreateGameAgainstUserNavigatorFactoryProvider = com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory_Factory.create(gameNavigatorFactoryProvider, errorDialogs, (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.matchOfTheDayTaxonomyHelperProvider(words2Component), gameCreateManagerProvider);
      subCreateGameAgainstUserDialogNavigatorProvider = com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), activityProvider, subCreateGameAgainstUserNavigatorFactoryProvider, words2UserCenterProvider, gameCenterProvider);
      subW3DiscoverPresenterProvider = com.meldelix.wwf3.discover.ui.W3DiscoverPresenter_Factory.create(discoverManagerProvider, words2ZTrackHelperProvider, () -> new com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator(activityProvider.get()), subCreateGameAgainstUserNavigatorProvider, subCreateGameAgainstUserDialogNavigatorProvider, words2ConnectivityManagerProvider, iUserCenterProvider, () -> new com.meldelix.words2.discover.ui.DiscoverEntryCellFactory(), booleanProvider);
      subW3DiscoverSectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3DiscoverSection_Factory.create(subW3DiscoverHeaderPresenterProvider, subW3DiscoverPresenterProvider, discoverManagerProvider);
      subW3MatchOfTheDayCellPresenterFactoryProvider = com.meldelix.wwf3.ui.main.gamelist.celldata.W3MatchOfTheDayCellPresenterFactory_Factory.create(words2UserCenterProvider, matchOfTheDayEOSConfigProvider, w3MatchOfTheDayManagerProvider, (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.matchOfTheDayTaxonomyHelperProvider(words2Component), words2GameCenterProvider, wfInventoryManagerProvider, () -> new com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigator(activityProvider.get(), eventBusProvider.get(), matchOfTheDayEOSConfigProvider.get(), w3MatchOfTheDayManagerProvider.get(), new com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get()), new com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory(() -> gameNavigatorFactoryProvider.get(), errorDialogs, () -> new com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get()), () -> gameCreateManagerProvider.get()), new com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory(), provideUserStatsManager(), economyManagerProvider.get()), economyManagerProvider, w3GameListCacheProvider);
      subW3MatchOfTheDayHeaderPresenterProvider = com.meldelix.wwf3.ui.main.gamelist.celldata.W3MatchOfTheDayHeaderPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> new com.meldelix.words2.navigators.SettingsNavigator(activityProvider.get()), words2ZTrackHelperProvider);
      subW3MatchOfTheDaySectionProvider = com.meldelix.wwf3.ui.main.gamelist.sections.W3MatchOfTheDaySection_Factory.create(matchOfTheDayEOSConfigProvider, w3MatchOfTheDayManagerProvider, (javax.inject.Provider<com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper>) com.meldelix.words2.DaggerWords2DxComponent.matchOfTheDayTaxonomyHelperProvider(words2Component), subW3MatchOfTheDayCellPresenterFactoryProvider, subW3MatchOfTheDayHeaderPresenterProvider);
      subWords3GameListBuilderProvider = com.meldelix.wwf3.ui.main.gamelist.Words3GameListBuilder_Factory.create(subW3FeatureCarouselSectionProvider, subW3WeeklyChallengeSectionProvider, subW3ResultGamesSectionProvider, subW3CreateGameOfflineSectionProvider, subW3YourMoveGamesSectionProvider, subW3TheirMoveGamesSectionProvider, subW3GameOverGamesSectionProvider, subW3DiscoverSectionProvider, subW3MatchOfTheDaySectionProvider, words2ConnectivityManagerProvider, w3FeatureCarouselEOSConfigProvider);
      subGetLeaderboardRankForCurrentUserUseCaseProvider = com.meldelix.words2.leaderboard.domain.GetLeaderboardRankForCurrentUserUseCase_Factory.create(() -> com.meldelix.words2.DaggerWords2DxComponent.createGetLeaderboardCellDataUseCase(words2Component), () -> new com.meldelix.words2.user.domain.GetCurrentUserIdUseCase(words2UserCenterProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2);
      subFABTaxonomyHelperProvider = com.meldelix.wwf3.ui.fabmenu.FABTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      subSoloPlayFABMenuActionProvider = com.meldelix.wwf3.ui.fabmenu.SoloPlayFABMenuAction_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> new com.meldelix.words2.game.ui.CreateSoloPlayNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get(), new com.meldelix.wwf3.game.ui.GameNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get(), gameCenterProvider.get()), new com.meldelix.words2.game.ui.CreateGameErrorDialogNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get(), errorDialogs.get(), gameNavigatorFactoryProvider.get()), gameCreateManagerProvider.get(), eventBusProvider.get()), subFABTaxonomyHelperProvider);
      subFriendsFABMenuActionProvider = com.meldelix.wwf3.ui.fabmenu.FriendsFABMenuAction_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> new com.meldelix.wwf3.navigators.W3FriendsListNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get()), subFABTaxonomyHelperProvider);
      subSmartMatchFABMenuActionProvider = com.meldelix.wwf3.ui.fabmenu.SmartMatchFABMenuAction_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> new com.meldelix.words2.game.ui.CreateRandomGameNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get(), eventBusProvider.get(), words2ZTrackHelperProvider.get(), gameNavigatorFactoryProvider.get(), provideIsTablet(), gameCreateManagerProvider.get(), provideSmartMatchManager()), subFABTaxonomyHelperProvider);
      subMatchOfTheDaySingleCardNavigatorProvider = com.meldelix.words2.navigators.MatchOfTheDaySingleCardNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), activityProvider, discoverManagerProvider);
      subMatchOfTheDayFABMenuActionProvider = com.meldelix.wwf3.ui.fabmenu.MatchOfTheDayFABMenuAction_Factory.create(dagger.internal.MembersInjectors.noOp(), subCreateGameAgainstUserNavigatorProvider, subMatchOfTheDaySingleCardNavigatorProvider, featuredUserManagerProvider, subFABTaxonomyHelperProvider);
      subSoloSeriesFABMenuActionProvider = com.meldelix.wwf3.ui.fabmenu.SoloSeriesFABMenuAction_Factory.create(dagger.internal.MembersInjectors.noOp(), subW3SoloProgressionNavigatorProvider2, subFABTaxonomyHelperProvider, words2ApplicationProvider, w3SoloSeriesEOSConfigProvider, soloSeriesStateManagerProvider, () -> provideSoloSeriesUIStateManager());
      subCoopFABMenuActionProvider = com.meldelix.wwf3.ui.fabmenu.CoopFABMenuAction_Factory.create(dagger.internal.MembersInjectors.noOp(), coopEOSConfigProvider, coopManagerProvider, subCoopJoinGameDialogNavigatorProvider, subFABTaxonomyHelperProvider);
      subCreateGameSearchUserNameNavigatorProvider = com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator_Factory.create(() -> (com.meldelix.words2.common.Words2UXBaseActivity) activityProvider.get(), subCreateGameAgainstUserNavigatorProvider);
      subUsernameFABMenuActionProvider = com.meldelix.wwf3.ui.fabmenu.UsernameFABMenuAction_Factory.create(dagger.internal.MembersInjectors.noOp(), subCreateGameSearchUserNameNavigatorProvider, subFABTaxonomyHelperProvider);
      subCreateGameFABMenuActionProvider = com.meldelix.wwf3.ui.fabmenu.CreateGameFABMenuAction_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> new com.meldelix.wwf3.navigators.W3CreateGameNavigator((com.meldelix.words2.common.Words2UXBaseActivity) activityProvider.get(), words2ZTrackHelperProvider.get()), subFABTaxonomyHelperProvider);
      subHUDEOSConfigProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.ui.hud.HUDEOSConfig_Factory.create(eventBusProvider));
      subStoreNavigatorProvider = com.meldelix.words2.store.navigator.StoreNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), activityProvider, () -> provideEconomyManager(), () -> eventBusProvider.get(), words2ConnectivityManagerProvider, subOfflineDialogNavigatorFactoryProvider);
      subNotifyNavigateViaHUDUseCaseProvider = com.meldelix.wwf3.ui.hud.usecase.NotifyNavigateViaHUDUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3HUDManagerProvider);
      subW3HUDPresenterProvider = com.meldelix.wwf3.ui.hud.W3HUDPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), () -> wFDxComponent.provideLapsedUserManager(), words2UserCenterProvider, () -> new com.meldelix.wwf3.navigators.W3ProfileNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get()), subStoreNavigatorProvider, subHUDEOSConfigProvider, economyManagerProvider, exceptionLoggerProvider3, () -> provideUserStatsManager(), () -> { com.meldelix.words2.inventory.data.InventoryRepository inventory = (com.meldelix.words2.inventory.data.InventoryRepository) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(words2Component).get(); return new com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase(inventory, new com.meldelix.words2.inventory.domain.GetInventoryItemUseCase(inventory, memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()); }, words2ZTrackHelperProvider, subNotifyNavigateViaHUDUseCaseProvider);
      presenterProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.main.gamelist.Words3GameListPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(),
          gameListViewProvider, words2GameCenterProvider, () -> provideConversationCenter(), w3GameListCacheProvider, subWords3GameListBuilderProvider,
          subGetLeaderboardRankForCurrentUserUseCaseProvider, words2UserPreferencesProvider, () -> provideUserStatsManager(), () -> provideWeeklyChallengeManager(),
          words2ConnectivityManagerProvider, discoverManagerProvider, () -> provideSoloSeriesManager(), subSoloPlayFABMenuActionProvider, subFriendsFABMenuActionProvider,
          subSmartMatchFABMenuActionProvider, subMatchOfTheDayFABMenuActionProvider, subSoloSeriesFABMenuActionProvider, subCoopFABMenuActionProvider,
          subUsernameFABMenuActionProvider, subCreateGameFABMenuActionProvider, eOSManagerProvider, featuredUserManagerProvider, () -> eventBusProvider.get(),
          w3SoloProgressionTaxonomyHelperProvider, booleanProvider, gamelistAdapterProvider, fABEOSConfigProvider, utilityCenterProvider, notificationManagerProvider,
          () -> wFDxComponent.provideSyncServiceManager(), subHUDEOSConfigProvider, subW3HUDPresenterProvider, exceptionLoggerProvider3,
          () -> provideWFPerformanceMetricsManager(), () -> provideSoloSeriesUIStateManager(), soloSeriesStateManagerProvider,
          () -> provideGameListSectionPositionManager(), () -> provideW3DailyDripManager()));
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.main.gamelist.Words3GameListBuilder target) {
      // The builder takes everything through its constructor.
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.main.gamelist.Words3GamelistFragment target) {
      com.meldelix.wwf3.ui.main.gamelist.Words3GamelistFragment_MembersInjector.create(presenterProvider, relayProvider, exceptionLoggerProvider3, gamelistAdapterProvider,
          hudAdapterProvider, w3FTUEV4ManagerProvider, () -> eventBusProvider.get(), rewardDrawerOverlayHelperFactoryProvider2, eOSManagerProvider,
          words2ConnectivityManagerProvider, popupManagerProvider2).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.ui.friendslist.W3FriendsListViewDxComponent newFriendsListDxComponent(com.meldelix.wwf3.ui.friendslist.W3FriendsListViewDxModule module) {
    return new W3FriendsListViewDxComponentImpl(module);
  }

  private final class W3FriendsListViewDxComponentImpl implements com.meldelix.wwf3.ui.friendslist.W3FriendsListViewDxComponent {
    private final com.meldelix.wwf3.ui.friendslist.W3FriendsListViewDxModule module;

    private W3FriendsListViewDxComponentImpl(com.meldelix.wwf3.ui.friendslist.W3FriendsListViewDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.friendslist.W3FriendsListFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, () -> {
        com.meldelix.words2.ui.common.Words2UXBaseActivity activity = module.provideActivity();
        com.meldelix.words2.common.Words2UXBaseActivity screen = (com.meldelix.words2.common.Words2UXBaseActivity) activity;
        return new com.meldelix.wwf3.ui.friendslist.W3FriendsListPresenter(words2ApplicationProvider.get(), exceptionLoggerProvider3.get(), module.provideFriendsListView(),
            words2UserCenterProvider.get(), facebookManagerProvider.get(), w2ReferralsManagerProvider.get(),
            new com.meldelix.wwf3.ui.social.celldata.W3ReferralsSection(w2ReferralsManagerProvider.get(), new com.meldelix.wwf3.ui.main.gamelist.celldata.W3ReferralsWidgetPresenter(words2ApplicationProvider.get(),
                w2ReferralsManagerProvider.get(), words2ZTrackHelperProvider.get(), new com.meldelix.wwf3.game.ui.GameNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activity, gameCenterProvider.get()),
                words2GameCenterProvider.get(), new com.meldelix.wwf3.navigators.W3CreateGameNavigator(screen, words2ZTrackHelperProvider.get()),
                com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper_Factory.create(taxonomyUseCaseProvider).get())),
            new com.meldelix.words2.ui.friendslist.FriendsListInviteFriendsPresenter(activity, words2ZTrackHelperProvider.get(), module.provideFacebookConnectPresenterUpperCase()),
            new com.meldelix.wwf3.ui.social.celldata.W3EmptySearchResultsPresenter(), new com.meldelix.wwf3.ui.social.celldata.W3ReferralsCellSocialPresenter(w2ReferralsManagerProvider.get()),
            new com.meldelix.wwf3.ui.friendslist.W3ReferralsCellPresenterFactory(w2ReferralsManagerProvider), new com.meldelix.wwf3.ui.friendslist.W3FriendsListCellPresenterFactory(),
            new com.meldelix.wwf3.ui.social.celldata.W3FacebookSection(facebookManagerProvider.get(), new com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthPresenter(
                new com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase(words2ApplicationProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get(), facebookManagerProvider2.get()),
                new com.meldelix.words2.navigators.FacebookLoginDialogNavigator(activity, facebookManagerProvider2.get()), facebookManagerProvider2.get())),
            provideW2ContactsManager(), words2ConnectivityManagerProvider.get(), new com.meldelix.words2.navigators.OfflineDialogNavigator(screen, words2UXActivityNavigatorFactoryProvider.get()),
            new com.meldelix.wwf3.ui.social.W3SocialListEOSConfig(words2ApplicationProvider.get(), eOSManagerProvider.get()), words2ZTrackHelperProvider.get(), eventBusProvider2.get(),
            module.provideAddSpacers(), module.provideHasSearchHeader(), module.provideUpperCaseHeaders(), (com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory) module.provideSpacerFactory());
      });
      com.meldelix.wwf3.ui.friendslist.W3FriendsListFragment_MembersInjector.injectMFriendsAdapter(target, recyclerViewAdapterProvider2);
      com.meldelix.wwf3.ui.friendslist.W3FriendsListFragment_MembersInjector.injectMZTrackHelper(target, words2ZTrackHelperProvider);
    }
  }

  @Override
  public com.meldelix.wwf3.badge.ui.W3BadgeCaseDxComponent newW3BadgeCaseDxComponent(com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxComponentImpl(module);
  }

  private final class W3BadgeCaseDxComponentImpl implements com.meldelix.wwf3.badge.ui.W3BadgeCaseDxComponent {
    private final com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule module;
    private javax.inject.Provider<com.jakewharton.rxrelay.PublishRelay<com.meldelix.wwf3.common.drawer.DrawerPresenter.DrawerState>> subPublishRelayProvider;
    private javax.inject.Provider<com.meldelix.wwf3.badge.ui.FilterDrawerOverlayHelperFactory> subFilterDrawerOverlayHelperFactoryProvider;
    private javax.inject.Provider<com.jakewharton.rxrelay.PublishRelay<com.meldelix.wfframework.badge.datamodel.BadgeType>> subPublishRelayProvider2;

    private W3BadgeCaseDxComponentImpl(com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      subPublishRelayProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule_ProvideDrawerStateRelayFactory.create(module));
      subFilterDrawerOverlayHelperFactoryProvider = com.meldelix.wwf3.badge.ui.FilterDrawerOverlayHelperFactory_Factory.create(subPublishRelayProvider);
      subPublishRelayProvider2 = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule_ProvideFilterChangedRelayFactory.create(module));
    }

    @Override
    public void inject(com.meldelix.wwf3.badge.ui.W3BadgeCaseFragment target) {
      com.meldelix.words2.DaggerWords2DxComponent words2Component = (com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent;
      javax.inject.Provider<com.meldelix.words2.common.Words2UXBaseActivity> activityProvider = com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule_ProvideActivityFactory.create(module);
      javax.inject.Provider<Boolean> shouldShowAdsProvider = com.meldelix.words2.DaggerWords2DxComponent.shouldShowAdsProvider(words2Component);
      javax.inject.Provider<com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper> filterDrawerTaxonomyHelperProvider = com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper_Factory.create(taxonomyUseCaseProvider);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, com.meldelix.wwf3.badge.ui.W3BadgeCaseFragmentPresenter_Factory.create(com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule_ProvideBadgeCaseViewFactory.create(module),
          com.meldelix.wwf3.badge.domain.GetBadgeUserDatasForBadgeTypeUseCase_Factory.create(com.meldelix.words2.DaggerWords2DxComponent.badgeRepositoryProvider(words2Component), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2),
          com.meldelix.wwf3.badge.ui.WeeklyChallengeBadgeCellCarouselPresenter_Factory.create(filterDrawerTaxonomyHelperProvider, () -> words2DxComponent.provideWeeklyChallengeManager(), serverTimeProviderProvider,
              () -> new com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator(activityProvider.get(), words2DxComponent.provideWeeklyChallengeManager()), imageLoaderManagerProvider, activityProvider,
              com.meldelix.words2.DaggerWords2DxComponent.weeklyChallengeEOSConfigProvider(words2Component), shouldShowAdsProvider),
          com.meldelix.wwf3.badge.ui.SoloSeriesBadgeCellCarouselPresenter_Factory.create(filterDrawerTaxonomyHelperProvider, () -> new com.meldelix.wwf3.navigators.W3SoloSeriesNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activityProvider.get()),
              soloSeriesStateManagerProvider, w3SoloSeriesEOSConfigProvider, serverTimeProviderProvider, imageLoaderManagerProvider, shouldShowAdsProvider),
          com.meldelix.wwf3.badge.ui.EventBadgeCellCarouselPresenter_Factory.create(filterDrawerTaxonomyHelperProvider,
              () -> ((com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory) com.meldelix.words2.DaggerWords2DxComponent.eventChallengeWebViewNavigatorFactoryProvider(words2Component).get()).create(activityProvider.get()),
              com.meldelix.words2.DaggerWords2DxComponent.scoreEventChallengeManagerProvider(words2Component), com.meldelix.words2.DaggerWords2DxComponent.eventChallengeConfigProvider(words2Component), serverTimeProviderProvider, imageLoaderManagerProvider, shouldShowAdsProvider),
          com.meldelix.wwf3.badge.ui.BadgeCaseCarouselPresenter_Factory.create(() -> words2DxComponent.provideIsTablet()), words2UserCenterProvider, eventBusProvider,
          () -> new com.meldelix.words2.badge.ui.W2BadgeCaseCollectionSectionFactory(imageLoaderManagerProvider.get(), shouldShowAdsProvider.get(), com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule_ProvideBadgeSpanSizeFactory.create(module).get()),
          () -> new com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper(taxonomyUseCaseProvider.get()), filterDrawerTaxonomyHelperProvider, com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule_ProvideSpanSizeFactory.create(module),
          com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule_ProvidesShowOfflineDialogFactory.create(module), words2ConnectivityManagerProvider,
          () -> new com.meldelix.words2.navigators.OfflineDialogNavigator(activityProvider.get(), words2UXActivityNavigatorFactoryProvider.get())));
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.wwf3.badge.ui.W3BadgeCaseFragment_MembersInjector.injectMFilterOverlayHelperFactory(target, subFilterDrawerOverlayHelperFactoryProvider.get());
      com.meldelix.wwf3.badge.ui.W3BadgeCaseFragment_MembersInjector.injectMSpanSize(target, com.meldelix.wwf3.badge.ui.W3BadgeCaseDxModule_ProvideSpanSizeFactory.create(module).get());
      com.meldelix.wwf3.badge.ui.W3BadgeCaseFragment_MembersInjector.injectMRecyclerViewAdapter(target, recyclerViewAdapterProvider2.get());
    }
    @Override
    public com.jakewharton.rxrelay.PublishRelay<com.meldelix.wfframework.badge.datamodel.BadgeType> provideFilterChangedRelay() {
      return subPublishRelayProvider2.get();
    }
    @Override
    public com.jakewharton.rxrelay.PublishRelay<com.meldelix.wwf3.common.drawer.DrawerPresenter.DrawerState> provideDrawerStateRelay() {
      return subPublishRelayProvider.get();
    }
  }

  @Override
  public com.meldelix.wwf3.badge.ui.FilterDrawerDxComponent newFilterDrawerDxComponent(com.meldelix.wwf3.badge.ui.FilterDrawerDxModule module) {
    return new FilterDrawerDxComponentImpl(module);
  }

  private final class FilterDrawerDxComponentImpl implements com.meldelix.wwf3.badge.ui.FilterDrawerDxComponent {
    private final com.meldelix.wwf3.badge.ui.FilterDrawerDxModule module;
    private javax.inject.Provider<com.jakewharton.rxrelay.PublishRelay<com.meldelix.wfframework.badge.datamodel.BadgeType>> subPublishRelayProvider;

    private FilterDrawerDxComponentImpl(com.meldelix.wwf3.badge.ui.FilterDrawerDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      subPublishRelayProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.badge.ui.FilterDrawerDxModule_ProvideFilterChangedRelayFactory.create(module));
    }

    @Override
    public void inject(com.meldelix.wwf3.badge.ui.FilterDrawerFragment target) {
      com.meldelix.wwf3.badge.ui.FilterDrawerFragment_MembersInjector.create(
          com.meldelix.wwf3.badge.ui.FilterDrawerPresenter_Factory.create(com.meldelix.wwf3.badge.ui.FilterDrawerDxModule_ProvideViewFactory.create(module), com.meldelix.wwf3.badge.ui.FilterDrawerDxModule_ProvideDrawerStateRelayFactory.create(module), subPublishRelayProvider, words2ApplicationProvider,
              com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper_Factory.create(taxonomyUseCaseProvider), eventBusProvider, com.meldelix.wwf3.badge.ui.FilterPresenterFactory_Factory.create(subPublishRelayProvider), exceptionLoggerProvider2),
          viewLifecycleRelayProvider2, exceptionLoggerProvider3, com.meldelix.wwf3.badge.ui.FilterDrawerDxModule_ProvideFilterAdapterFactory.create(module, recyclerViewAdapterProvider), words2ConnectivityManagerProvider,
          com.meldelix.wwf3.common.drawer.DrawerFragmentEOSConfig_Factory.create(eOSManagerProvider), subPublishRelayProvider).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.mysterybox.MysteryBoxDxComponent newMysteryBoxDxComponent(com.meldelix.wwf3.mysterybox.MysteryBoxModule module) {
    return new MysteryBoxDxComponentImpl(module);
  }

  private final class MysteryBoxDxComponentImpl implements com.meldelix.wwf3.mysterybox.MysteryBoxDxComponent {
    private final com.meldelix.wwf3.mysterybox.MysteryBoxModule module;

    private MysteryBoxDxComponentImpl(com.meldelix.wwf3.mysterybox.MysteryBoxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.mysterybox.MysteryBoxFragment target) {
      javax.inject.Provider<com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase> claimProvider = com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, economyManagerProvider);
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper> taxonomyProvider = () -> new com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper(taxonomyUseCaseProvider.get());
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase> flowFinishedProvider = () -> new com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase(memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get(), mysteryBoxManagerProvider.get());
      javax.inject.Provider<com.meldelix.wwf3.mysterybox.MysteryBoxType> typeProvider = com.meldelix.wwf3.mysterybox.MysteryBoxModule_ProvideTypeFactory.create(module);
      javax.inject.Provider<Integer> buttonTextProvider = com.meldelix.wwf3.mysterybox.MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory.create(module);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, com.meldelix.wwf3.mysterybox.MysteryBoxModule_ProvideMysteryBoxPresenterFactory.create(module,
          com.meldelix.wwf3.mysterybox.GrantableMysteryBoxPresenterFactory_Factory.create(mysteryBoxManagerProvider, claimProvider, economyManagerProvider, exceptionLoggerProvider3, words2ConnectivityManagerProvider, taxonomyProvider,
              com.meldelix.wwf3.dailydrip.usecase.GrantDailyDripMysteryBoxUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider),
              typeProvider, flowFinishedProvider, buttonTextProvider, com.meldelix.wwf3.mysterybox.MysteryBoxModule_ProvideIsDailyDripFactory.create(module),
              com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowFinishedUseCase_Factory.create(dagger.internal.MembersInjectors.noOp(), memoryLeakMonitorProvider, schedulerProvider, schedulerProvider2, w3DailyDripManagerProvider)),
          com.meldelix.wwf3.mysterybox.MysteryBoxPresenterFactory_Factory.create(mysteryBoxManagerProvider, claimProvider, economyManagerProvider, exceptionLoggerProvider3, words2ConnectivityManagerProvider, taxonomyProvider, typeProvider, flowFinishedProvider, buttonTextProvider),
          com.meldelix.wwf3.mysterybox.DebugMysteryBoxPresenterFactory_Factory.create(mysteryBoxManagerProvider, claimProvider, economyManagerProvider, exceptionLoggerProvider3, words2ConnectivityManagerProvider, taxonomyProvider, typeProvider, flowFinishedProvider, buttonTextProvider),
          com.meldelix.wwf3.mysterybox.MysteryBoxModule_ProvideMysteryBoxViewFactory.create(module)));
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.wwf3.mysterybox.MysteryBoxFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.wwf3.mysterybox.MysteryBoxFragment_MembersInjector.injectMConfirmationDialogNavigator(target, () -> confirmationDialogNavigatorFactoryProvider.get().create((com.meldelix.wwf3.common.Words2UXBaseActivity) com.meldelix.wwf3.mysterybox.MysteryBoxModule_ProvideActivityFactory.create(module).get()));
    }
  }

  @Override
  public com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent provideDebugMenuDialogDxComponent(com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule module) {
    return new DebugMenuDialogDxComponentImpl(module);
  }

  private final class DebugMenuDialogDxComponentImpl implements com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxComponent {
    private final com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule module;

    private DebugMenuDialogDxComponentImpl(com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView target) {
      com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay relay = new com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay();
      com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView_MembersInjector.create(
          com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenter_Factory.create(com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDebugMenuDialogViewFactory.create(module), dialogMvpManagerProvider, eventBusProvider, memoryLeakMonitorProvider2,
              com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideTitleFactory.create(module), com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideHintFactory.create(module),
              com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDefaultValueFactory.create(module), com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogDxModule_ProvideDebugMenuDialogCallbackFactory.create(module)),
          () -> relay, () -> new com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleListener(relay)).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent newDebugMenuDxComponent(com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule module) {
    return new DebugMenuDxComponentImpl(module);
  }

  private final class DebugMenuDxComponentImpl implements com.meldelix.wwf3.debugmenu.ui.DebugMenuDxComponent {
    private final com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule module;

    private DebugMenuDxComponentImpl(com.meldelix.wwf3.debugmenu.ui.DebugMenuDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment target) {
      javax.inject.Provider<com.meldelix.wwf3.common.Words2UXBaseActivity> activity = () -> module.provideActivity();
      javax.inject.Provider<com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator> navigator = () -> new com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator(activity.get());
      com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay relay = new com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay();
      com.meldelix.wwf3.debugmenu.ui.DebugMenuFragment_MembersInjector.create(com.meldelix.wwf3.debugmenu.ui.DebugMenuPresenter_Factory.create(() -> module.provideFragment(),
          com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTableOfContentsCellPresenterFactory_Factory.create(navigator),
          com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAvatarSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugShowProfileTilesPresenter_Factory.create(), com.meldelix.wwf3.debugmenu.ui.sections.avatar.DebugAllProfileFramesPresenter_Factory.create()),
          com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearDataSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.sections.cleardata.DebugClearOfflineGamesPresenter_Factory.create(() -> words2DxComponent.provideSoloModeManager())),
          com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentSection_Factory.create(navigator),
          com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugLapsedSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugForceLapsedPresenter_Factory.create(configManagerProvider), com.meldelix.wwf3.debugmenu.ui.sections.lapsed.DebugTriggerUnlapsePresenter_Factory.create()),
          com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.sections.logs.DebugLogsCategoryPresenterFactory_Factory.create()),
          com.meldelix.wwf3.debugmenu.ui.sections.other.DebugOtherOptionsSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.sections.other.DebugLaunchChuckPresenter_Factory.create(), com.meldelix.wwf3.debugmenu.ui.sections.other.DebugForceCrashPresenter_Factory.create(),
              com.meldelix.wwf3.debugmenu.ui.sections.other.DebugForceNativeCrashPresenter_Factory.create(), com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingPresenter_Factory.create(navigator), com.meldelix.wwf3.debugmenu.ui.sections.other.DebugGamelistConfigPresenter_Factory.create(navigator),
              com.meldelix.wwf3.debugmenu.ui.sections.other.DebugSplashScreenDelayPresenter_Factory.create(configManagerProvider, activity), com.meldelix.wwf3.debugmenu.ui.sections.other.DebugInlineNotificationPresenter_Factory.create(activity)),
          com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.sections.other.DebugAppTrackingTextSection_Factory.create(words2ApplicationProvider2), com.meldelix.wwf3.debugmenu.ui.sections.experiments.DebugExperimentDetailsTextSection_Factory.create()),
          com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.sections.user.DebugUserInfoPresenter_Factory.create(iUserCenterProvider)),
          com.meldelix.wwf3.debugmenu.ui.sections.gdpr.DebugGdprSection_Factory.create(gdprRepositoryProvider),
          com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.sections.clientconfigs.DebugClientConfigsPresenter_Factory.create()),
          com.meldelix.wwf3.threadinfo.ui.DebugThreadInfoSection_Factory.create(com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory_Factory.create(), contextProvider)),
          () -> relay, exceptionLoggerProvider, recyclerViewAdapterProvider).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent newW3AuthActivityDxComponent(com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule module) {
    return new W3AuthActivityDxComponentImpl(module);
  }

  private final class W3AuthActivityDxComponentImpl implements com.meldelix.wwf3.auth.ui.W3AuthActivityDxComponent {
    private final com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule module;

    private W3AuthActivityDxComponentImpl(com.meldelix.wwf3.auth.ui.W3AuthActivityDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.auth.ui.W3AuthActivity target) {
      com.meldelix.wwf3.auth.ui.W3AuthActivity_MembersInjector.injectMDeepLinkManager(target, w2DeepLinkManagerProvider.get());
      com.meldelix.wwf3.auth.ui.W3AuthActivity_MembersInjector.injectMAuthSessionManager(target, authSessionManagerProvider.get());
      com.meldelix.wwf3.auth.ui.W3AuthActivity_MembersInjector.injectMActivityLifeCycleListener(target, activityLifecycleListenerProvider.get());
      // The fields of the Words2 auth screen it extends; the GDPR dialogs open over this activity.
      com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMFacebookManager(target, facebookManagerProvider.get());
      com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMConfigManager(target, configManagerProvider.get());
      com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMZLMCManager(target, zLMCManagerProvider.get());
      com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMGameObservers(target, gameObserversProvider.get());
      com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMFragmentManager(target, fragmentManagerProvider.get());
      com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMPerformanceMetricsManager(target, provideWFPerformanceMetricsManager());
      com.meldelix.wwf3.auth.ui.Words2AuthActivity_MembersInjector.injectMGdprActivityHelper(target, com.meldelix.words2.gdpr.ui.GdprActivityHelper_Factory.create(
          () -> new com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase(gdprRepositoryProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()),
          () -> new com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator(target), () -> new com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator(target), gdprEosConfigProvider).get());
    }
  }

  @Override
  public com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEDxComponent newW3SoloProgressionFTUEDxComponent(com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEDxModule module) {
    return new W3SoloProgressionFTUEDxComponentImpl(module);
  }

  private final class W3SoloProgressionFTUEDxComponentImpl implements com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEDxComponent {
    private final com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEDxModule module;

    private W3SoloProgressionFTUEDxComponentImpl(com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEFragment target) {
      com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEFragment_MembersInjector.create(
          () -> new com.meldelix.wwf3.soloseries.ui.ftue.W3SoloProgressionFTUEPresenter(module.provideBadgeCaseView(), w3SoloProgressionTaxonomyHelperProvider.get(), provideSoloSeriesManager(), w3SoloSeriesRepositoryProvider.get(), w3SoloSeriesEOSConfigProvider.get(), provideSoloSeriesUIStateManager()),
          viewLifecycleRelayProvider2, exceptionLoggerProvider3).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragmentDxComponent W3SoloProgressionDxComponent(com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragmentDxModule module) {
    return new W3SoloProgressionFragmentDxComponentImpl(module);
  }

  private final class W3SoloProgressionFragmentDxComponentImpl implements com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragmentDxComponent {
    private final com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragmentDxModule module;

    private W3SoloProgressionFragmentDxComponentImpl(com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragmentDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragment target) {
      // The ladder: one cell per level of the current series, with its reward and banner cells.
      com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragment_MembersInjector.create(() -> {
        com.meldelix.words2.ui.common.Words2UXBaseActivity activity = com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionFragmentDxModule_ProvideActivityFactory.create(module).get();
        return new com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionPresenter(module.provideSoloProgressionFragment(), provideSoloSeriesManager(),
                new com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellPresenterFactory(() -> new com.meldelix.wwf3.game.ui.GameNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activity, gameCenterProvider.get()), () -> provideSoloSeriesManager(), () -> new com.meldelix.wwf3.navigators.W3CreateBotGameNavigator((com.meldelix.wwf3.common.Words2UXBaseActivity) activity, gameCreateManagerProvider.get(), exceptionLoggerProvider.get()), () -> new com.meldelix.wwf3.soloseries.navigators.SoloSeriesBypassDialogNavigator(activity, wfInventoryManagerProvider.get(), twoButtonDialogNavigatorFactoryProvider.get(), new com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory(() -> gameCreateManagerProvider.get(), () -> exceptionLoggerProvider.get()), new com.meldelix.words2.store.navigator.StoreNavigatorFactory(() -> provideEconomyManager(), () -> eventBusProvider2.get(), () -> words2ConnectivityManagerProvider.get(), () -> new com.meldelix.words2.navigators.OfflineDialogNavigatorFactory(() -> words2UXActivityNavigatorFactoryProvider.get())), soloSeriesStateManagerProvider.get()), () -> w3SoloProgressionTaxonomyHelperProvider.get(), () -> serverTimeProviderProvider.get(), () -> w3SoloSeriesEOSConfigProvider.get(), () -> provideSoloSeriesUIStateManager(), () -> soloSeriesStateManagerProvider.get(), () -> w3SoloSeriesRepositoryProvider.get(), () -> new com.meldelix.wwf3.soloseries.ui.errordialog.SoloSeriesErrorDialogNavigator(activity), () -> eventBusProvider2.get(), () -> w3GameListCacheProvider.get(), () -> words2GameCenterProvider.get()),
                new com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellPresenterFactory(() -> soloSeriesStateManagerProvider.get(), () -> provideSoloSeriesUIStateManager(), () -> w3SoloSeriesRepositoryProvider.get(), () -> new com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewNavigator(activity), () -> new com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper(taxonomyUseCaseProvider.get()), () -> eventBusProvider2.get()),
                new com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesBannerCellPresenterFactory(() -> w3SoloProgressionTaxonomyHelperProvider.get(), () -> soloSeriesStateManagerProvider.get()), w3SoloProgressionTaxonomyHelperProvider.get(),
                new com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory(), words2ApplicationProvider.get(), eventBusProvider2.get(), wfInventoryManagerProvider.get(), claimableMysteryBoxNavigatorFactoryProvider.get(), provideGameSimulator(),
                new com.meldelix.words2.inventory.usecase.RefreshInventoryItemsUseCase(wfInventoryManagerProvider.get(), memoryLeakMonitorProvider.get(), schedulerProvider.get(), schedulerProvider2.get()), provideSoloSeriesUIStateManager(), soloSeriesActiveGameManagerProvider.get(), soloSeriesStateManagerProvider.get(), wFDxComponent.provideSyncServiceManager(),
                new com.meldelix.words2.navigators.OfflineDialogNavigator(activity, words2UXActivityNavigatorFactoryProvider.get()), words2ConnectivityManagerProvider.get());
      }, viewLifecycleRelayProvider2, exceptionLoggerProvider3, () -> provideSoloSeriesManager(), () -> provideSoloSeriesUIStateManager(), recyclerViewAdapterProvider2).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.ui.ftue.W3FTUEDxComponent W3FTUEDxComponent(com.meldelix.wwf3.ui.ftue.W3FTUEDxModule module) {
    return new W3FTUEDxComponentImpl(module);
  }

  private final class W3FTUEDxComponentImpl implements com.meldelix.wwf3.ui.ftue.W3FTUEDxComponent {
    private final com.meldelix.wwf3.ui.ftue.W3FTUEDxModule module;
    private javax.inject.Provider<com.meldelix.words2.ui.common.Words2UXBaseActivity> subWords2UXBaseActivityProvider;
    private javax.inject.Provider<com.meldelix.words2.navigators.OfflineDialogNavigator> subOfflineDialogNavigatorProvider;
    private javax.inject.Provider<com.meldelix.wwf3.ui.ftue.W3FTUEPresenter> subW3FTUEPresenterProvider;

    private W3FTUEDxComponentImpl(com.meldelix.wwf3.ui.ftue.W3FTUEDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      subWords2UXBaseActivityProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.ftue.W3FTUEDxModule_ProvideActivityFactory.create(module));
      subOfflineDialogNavigatorProvider = (javax.inject.Provider<com.meldelix.words2.navigators.OfflineDialogNavigator>) () -> new com.meldelix.words2.navigators.OfflineDialogNavigator(subWords2UXBaseActivityProvider.get(), words2UXActivityNavigatorFactoryProvider.get());
      subW3FTUEPresenterProvider = com.meldelix.wwf3.ui.ftue.W3FTUEPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), com.meldelix.wwf3.ui.ftue.W3FTUEDxModule_ProvideFTUEFragmentFactory.create(module), discoverManagerProvider, words2UserCenterProvider, subOfflineDialogNavigatorProvider, words2ConnectivityManagerProvider, facebookManagerProvider);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.ftue.W3FTUEFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, subW3FTUEPresenterProvider);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.wwf3.ui.ftue.W3FTUEFragment_MembersInjector.injectMRecyclerViewAdapter(target, recyclerViewAdapterProvider2);
    }
  }

  @Override
  public com.meldelix.wwf3.ui.setting.W3SettingsFragmentDxComponent newW3SettingsActivityComponent(com.meldelix.wwf3.ui.setting.SettingsDxModule module) {
    return new W3SettingsFragmentDxComponentImpl(module);
  }

  private final class W3SettingsFragmentDxComponentImpl implements com.meldelix.wwf3.ui.setting.W3SettingsFragmentDxComponent {
    private final com.meldelix.wwf3.ui.setting.SettingsDxModule module;
    private javax.inject.Provider<com.meldelix.words2.ui.common.Words2UXBaseActivity> subWords2UXBaseActivityProvider;
    private javax.inject.Provider<com.meldelix.words2.navigators.OfflineDialogNavigator> subOfflineDialogNavigatorProvider;

    private W3SettingsFragmentDxComponentImpl(com.meldelix.wwf3.ui.setting.SettingsDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      subWords2UXBaseActivityProvider = dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.ui.setting.SettingsDxModule_ProvideActivityFactory.create(module));
      subOfflineDialogNavigatorProvider = (javax.inject.Provider<com.meldelix.words2.navigators.OfflineDialogNavigator>) () -> new com.meldelix.words2.navigators.OfflineDialogNavigator(subWords2UXBaseActivityProvider.get(), words2UXActivityNavigatorFactoryProvider.get());
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.setting.W3SettingsFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
      com.meldelix.wwf3.ui.setting.W3SettingsFragment_MembersInjector.injectMAdapter(target, recyclerViewAdapterProvider2);
      com.meldelix.wwf3.ui.setting.W3SettingsFragment_MembersInjector.injectMConnectivityManager(target, words2ConnectivityManagerProvider);
      com.meldelix.wwf3.ui.setting.W3SettingsFragment_MembersInjector.injectMOfflineDialogNavigator(target, subOfflineDialogNavigatorProvider);
      // The settings list: one presenter per section, each row's use cases reading and writing the user's preferences.
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, () -> {
        com.meldelix.words2.ui.common.Words2UXBaseActivity activity = subWords2UXBaseActivityProvider.get();
        com.meldelix.wwf3.userpreferences.data.Words2UserPreferences prefs = words2UserPreferencesProvider.get();
        com.meldelix.words2.debuggingtools.MemoryLeakMonitor leaks = memoryLeakMonitorProvider.get();
        rx.Scheduler sub = schedulerProvider.get();
        rx.Scheduler obs = schedulerProvider2.get();
        com.meldelix.words2.ui.settings.SettingsTaxonomyHelper taxonomy = new com.meldelix.words2.ui.settings.SettingsTaxonomyHelper(taxonomyUseCaseProvider.get());
        return new com.meldelix.wwf3.ui.setting.W3SettingsPresenter(com.meldelix.wwf3.ui.setting.SettingsDxModule_ProvideViewFactory.create(module).get(),
                new com.meldelix.wwf3.ui.setting.sections.NotificationsSettingsSection(new com.meldelix.words2.ui.settings.presenter.Notifications.YourMoveSettingsPresenter(new com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetMoveNotifToggleDataUseCase(prefs, leaks, sub, obs)),
                    new com.meldelix.words2.ui.settings.presenter.Notifications.ChatSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetChatNotifToggleUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetChatNotifToggleUseCase(prefs, leaks, sub, obs), taxonomy),
                    new com.meldelix.words2.ui.settings.presenter.Notifications.WOTDSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetWOTDNotifToggleUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetWOTDNotifToggleUseCase(prefs, leaks, sub, obs), taxonomy),
                    new com.meldelix.words2.ui.settings.presenter.Notifications.LeaderboardAndMoreSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetLeaderboardAndMoreNotifUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetLeaderboardAndMoreNotifUseCase(prefs, leaks, sub, obs)),
                    new com.meldelix.words2.ui.settings.presenter.Sounds.FastPlayRemindersSettingsPresenter(new com.meldelix.words2.fastmode.domain.GetFastPlayRemindersUseCase(provideFastModeManager(), leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetFastPlayRemindersUseCase(provideFastModeManager(), leaks, sub, obs), taxonomy)),
                new com.meldelix.wwf3.ui.setting.sections.LegalSettingsSection(new com.meldelix.words2.ui.settings.presenter.Legal.TOSSettingsPresenter(new com.meldelix.words2.webview.ui.WebViewNavigator(activity)),
                    new com.meldelix.words2.ui.settings.presenter.Legal.PrivacyPolicySettingsPresenter(new com.meldelix.words2.webview.ui.WebViewNavigator(activity)),
                    new com.meldelix.words2.ui.settings.presenter.Legal.PrivacyPracticesSettingsPresenter(new com.meldelix.words2.webview.ui.WebViewNavigator(activity))),
                new com.meldelix.wwf3.ui.setting.sections.ChallengeSettingsSection(new com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetWeeklyChallengeNotifToggleUseCase(provideWeeklyChallengeManager(), leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetWeeklyChallengeNotifToggleUseCase(provideWeeklyChallengeManager(), leaks, sub, obs))),
                new com.meldelix.wwf3.ui.setting.sections.SoundsSettingsSection(new com.meldelix.words2.ui.settings.presenter.Sounds.NotificationSoundsSettingsPresenter(new com.meldelix.words2.pushnotification.domain.GetNotificationsSoundsSettingsUseCase(rNSettingsManagerProvider.get(), leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetNotificationsSoundsSettingsUseCase(prefs, leaks, sub, obs)),
                    new com.meldelix.words2.ui.settings.presenter.Sounds.GameSoundsSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetGameSoundsSettingsUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetGameSoundsSettingsUseCase(prefs, leaks, sub, obs), taxonomy),
                    new com.meldelix.words2.ui.settings.presenter.Sounds.VibrationSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetVibrationSettingsUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetVibrationSettingsUseCase(prefs, leaks, sub, obs), taxonomy)),
                new com.meldelix.wwf3.ui.setting.sections.PrivacySettingsSection(new com.meldelix.words2.ui.settings.presenter.Privacy.LeaderboardVisibleSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetLeaderboardVisibleNotifUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetLeaderboardVisibleNotifUseCase(prefs, words2UserCenterProvider.get(), provideLeaderboardManager(), leaks, sub, obs), taxonomy, new com.meldelix.words2.navigators.MakeMeVisibleLeaderboardSettingsNavigator(activity, new com.meldelix.words2.ui.settings.usecase.SetLeaderboardVisibleNotifUseCase(prefs, words2UserCenterProvider.get(), provideLeaderboardManager(), leaks, sub, obs))),
                    new com.meldelix.words2.ui.settings.presenter.Privacy.PlaySomeoneNewSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetPlaySomeoneNewNotifUseCase(discoverManagerProvider.get(), leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase(discoverManagerProvider.get(), leaks, sub, obs), taxonomy, new com.meldelix.words2.discover.ui.PlaySomeoneNewSettingsNavigator(activity, new com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase(discoverManagerProvider.get(), leaks, sub, obs))),
                    new com.meldelix.words2.ui.settings.presenter.Privacy.FindFriendsFromContactSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetFindFriendsFromContactNotifUseCase(provideW2ContactsManager(), leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase(provideW2ContactsManager(), leaks, sub, obs), taxonomy, new com.meldelix.words2.navigators.FindFriendsFromContactSettingsNavigator(activity, new com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase(provideW2ContactsManager(), leaks, sub, obs))),
                    new com.meldelix.words2.ui.settings.presenter.Privacy.OptimizeAppSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetOptimizeAppNotifUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetOptimizeAppNofiUseCase(prefs, leaks, sub, obs), new com.meldelix.words2.navigators.AppTrackingInformationNavigator(activity), words2ZTrackHelperProvider.get()),
                    new com.meldelix.words2.ui.settings.presenter.Privacy.ManageBlockListSettingsPresenter(new com.meldelix.words2.navigators.BlockListViewNavigator(activity, new com.meldelix.words2.webview.ui.WebViewNavigator(activity)), taxonomy),
                    new com.meldelix.words2.ui.settings.presenter.Privacy.MatchOfTheDayVisibleSettingsPresenter(new com.meldelix.words2.ui.settings.usecase.GetMatchOfTheDayVisibleNotifUseCase(provideW3MatchOfTheDayManager(), leaks, sub, obs), new com.meldelix.words2.ui.settings.usecase.SetMatchOfTheDayVisibleNotifUseCase(provideW3MatchOfTheDayManager(), leaks, sub, obs), com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig_Factory.create(words2ApplicationProvider, economyManagerProvider, eOSManagerProvider).get()), provideW2ContactsManager(), discoverManagerProvider.get(), provideW3MatchOfTheDayManager()),
                new com.meldelix.wwf3.ui.setting.sections.AccountSettingsSection(new com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthPresenter(new com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase(words2ApplicationProvider.get(), leaks, sub, obs, facebookManagerProvider2.get()), new com.meldelix.words2.navigators.FacebookLoginDialogNavigator(activity, facebookManagerProvider2.get()), facebookManagerProvider2.get()),
                    new com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter(taxonomy, new com.meldelix.words2.navigators.LogoutButtonClickNavigator(activity, activityManagerProvider.get())),
                    new com.meldelix.words2.ui.settings.presenter.Account.BuildInfoSettingsPresenter(new com.meldelix.words2.navigators.AdminPreferenceNavigator(activity, activityManagerProvider.get()), words2ApplicationProvider.get(), iFeatureManagerProvider.get())),
                new com.meldelix.words2.ui.settings.presenter.EditProfilePresenter(new com.meldelix.words2.navigators.EditProfileNavigator(activity, words2UserCenterProvider.get(), exceptionLoggerProvider2.get()), words2ZTrackHelperProvider.get()),
                new com.meldelix.wwf3.ui.setting.sections.CustomizationSettingsSection(new com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter(new com.meldelix.words2.languageselector.ui.LanguageSelectorActivityNavigator(activity))), taxonomyUseCaseProvider.get(), words2ConnectivityManagerProvider.get(), provideWeeklyChallengeManager());
      });
    }
  }

  @Override
  public com.meldelix.wwf3.ui.store.W3StoreDxComponent newW3StoreDxComponent(com.meldelix.wwf3.ui.store.W3StoreDxModule module) {
    return new W3StoreDxComponentImpl(module);
  }

  private final class W3StoreDxComponentImpl implements com.meldelix.wwf3.ui.store.W3StoreDxComponent {
    private final com.meldelix.wwf3.ui.store.W3StoreDxModule module;

    private W3StoreDxComponentImpl(com.meldelix.wwf3.ui.store.W3StoreDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.store.W3StoreFragment target) {
      // As the Words2 store's graph binds its fragment (wwf2.free.StoreComponentImpl), with the Words3 presenter and cells.
      com.meldelix.words2.DaggerWords2DxComponent c = (com.meldelix.words2.DaggerWords2DxComponent) words2DxComponent;
      com.meldelix.wwf3.common.Words2UXBaseActivity activity = (com.meldelix.wwf3.common.Words2UXBaseActivity) target.getActivity();
      com.meldelix.words2.connectivity.domain.Words2ConnectivityManager connectivity = (com.meldelix.words2.connectivity.domain.Words2ConnectivityManager) com.meldelix.words2.DaggerWords2DxComponent.connectivityManagerProvider(c).get();
      com.meldelix.words2.debuggingtools.MemoryLeakMonitor leaks = (com.meldelix.words2.debuggingtools.MemoryLeakMonitor) com.meldelix.words2.DaggerWords2DxComponent.memoryLeakMonitorProvider(c).get();
      rx.Scheduler sub = (rx.Scheduler) com.meldelix.words2.DaggerWords2DxComponent.subscribeSchedulerProvider(c).get();
      rx.Scheduler obs = (rx.Scheduler) com.meldelix.words2.DaggerWords2DxComponent.observerSchedulerProvider(c).get();
      com.meldelix.words2.economy.data.EconomyRepository economyRepository = (com.meldelix.words2.economy.data.EconomyRepository) com.meldelix.words2.DaggerWords2DxComponent.economyRepositoryProvider(c).get();
      com.meldelix.words2.inventory.data.InventoryRepository inventoryRepository = (com.meldelix.words2.inventory.data.InventoryRepository) com.meldelix.words2.DaggerWords2DxComponent.inventoryRepositoryProvider(c).get();
      com.meldelix.words2.store.StoreBannerEOSConfig bannerConfig = (com.meldelix.words2.store.StoreBannerEOSConfig) com.meldelix.words2.DaggerWords2DxComponent.storeBannerEOSConfigProvider(c).get();
      com.meldelix.words2.economy.EconomyManager economy = economyManagerProvider.get();
      javax.inject.Provider<com.meldelix.wwf3.economy.CurrencyTaxonomyHelper> taxonomy = () -> com.meldelix.words2.DaggerWords2DxComponent.createCurrencyTaxonomyHelper(c);
      com.meldelix.words2.inventory.domain.GetInventoryItemUseCase inventoryItems = new com.meldelix.words2.inventory.domain.GetInventoryItemUseCase(inventoryRepository, leaks, sub, obs);
      com.meldelix.words2.presenter.ViewLifecycleRelay relay = new com.meldelix.words2.presenter.ViewLifecycleRelay();
      com.meldelix.words2.store.navigator.MiniStoreDialogNavigator[] miniStore = new com.meldelix.words2.store.navigator.MiniStoreDialogNavigator[1];
      com.meldelix.words2.store.navigator.StoreNavigator storeNavigator = new com.meldelix.words2.store.navigator.StoreNavigator(activity, c.provideEconomyManager(), c.provideEventBus(), connectivity,
          (com.meldelix.words2.navigators.OfflineDialogNavigatorFactory) com.meldelix.words2.DaggerWords2DxComponent.offlineDialogNavigatorFactoryProvider(c).get());
      // coin-priced packages are bought through the coin purchase dialog (its balance check and "not enough coins" prompt)
      javax.inject.Provider<com.meldelix.words2.store.navigator.PurchaseDialogNavigator> coinPurchase = com.meldelix.words2.store.navigator.PurchaseDialogNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(),
          () -> activity, words2ApplicationProvider, c::provideEventBus, () -> new com.meldelix.words2.economy.usecase.PurchasePackageUseCase(economy, leaks, sub, obs),
          () -> new com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator(activity), () -> new com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator(activity), () -> miniStore[0], () -> storeNavigator,
          () -> connectivity, taxonomy, c::provideExceptionLogger, c::provideUserCenter, () -> economy);
      com.meldelix.words2.store.presenter.StoreItemPresenterFactory storeItems = new com.meldelix.words2.store.presenter.StoreItemPresenterFactory(
          () -> new com.meldelix.words2.store.navigator.PurchaseConfirmationDialogNavigator(activity, c.provideEventBus(), coinPurchase.get(), miniStore[0], taxonomy.get()),
          coinPurchase::get, taxonomy, () -> com.meldelix.wwf3.ui.store.W3StoreItemViewHolder.class);
      miniStore[0] = new com.meldelix.words2.store.navigator.MiniStoreDialogNavigator(activity, c.provideEventBus(), new com.meldelix.words2.store.navigator.MiniStoreInfoDialogNavigator(activity), taxonomy.get(),
          new com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase(economy, storeItems, leaks, sub, obs));
      com.meldelix.words2.store.presenter.StorePresenter presenter = new com.meldelix.wwf3.ui.store.W3StorePresenterFactory(
          () -> new com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory(() -> inventoryItems, () -> c.provideExceptionLogger(), () -> module.provideInventoryItemViewHolderClass()),
          () -> new com.meldelix.words2.store.presenter.StoreSectionHeaderPresenterFactory(),
          () -> new com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase(economy, leaks, sub, obs),
          () -> new com.meldelix.words2.economy.usecase.GetStoreTabsUseCase(economy, economyRepository, storeItems, leaks, sub, obs),
          () -> new com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase(economyRepository, leaks, sub, obs),
          () -> new com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase(economy, leaks, sub, obs),
          () -> new com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator(activity, words2ApplicationProvider.get(),
              new com.meldelix.words2.economy.usecase.GrantPackageUseCase(economy, c.provideUserCenter(), leaks, sub, obs),
              new com.meldelix.words2.economy.domain.GetStoreCoinFtuePayoutUseCase(c.provideEconomyManager(), leaks, sub, obs),
              new com.meldelix.words2.economy.usecase.MarkStoreFtueAsSeenUseCase(economyRepository, leaks, sub, obs),
              connectivity, new com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator(activity), taxonomy.get(), c.provideEventBus()),
          () -> new com.meldelix.words2.store.presenter.StoreBannerCarouselPresenter(bannerConfig),
          () -> c.provideExceptionLogger(), taxonomy, () -> bannerConfig, () -> connectivity, () -> c.provideEventBus(),
          () -> new com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection(new com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter(),
              com.meldelix.words2.DaggerWords2DxComponent.getAppDxModule(c).provideSpacerFactory(), module.provideSpanSize()),
          () -> new com.meldelix.words2.navigators.OfflineDialogNavigator(activity, com.meldelix.words2.Words2UXActivityNavigatorFactory_Factory.create().get()),
          com.meldelix.words2.store.StoreDxModule_ProvideStoreViewContextFactory.create(module)).create(target);
      javax.inject.Provider<com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter> adapter = () -> new com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter(new com.meldelix.words2.presenter.ViewLifecycleListener(relay));
      com.meldelix.wwf3.ui.store.W3StoreFragment_MembersInjector.create(() -> presenter, () -> relay, () -> c.provideExceptionLogger(), adapter, adapter, adapter, words2ApplicationProvider,
          () -> new com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase(inventoryRepository, inventoryItems, leaks, sub, obs)).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragmentDxComponent newDictionaryFullFragmentComponent(com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragmentDxModule module) {
    return new W3DictionaryFragmentDxComponentImpl(module);
  }

  private final class W3DictionaryFragmentDxComponentImpl implements com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragmentDxComponent {
    private final com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragmentDxModule module;

    private W3DictionaryFragmentDxComponentImpl(com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragmentDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), com.meldelix.wwf3.ui.main.dictionary.W3Dictionary.W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory.create(module), words2ConnectivityManagerProvider, iWords2RemoteServiceProvider));
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
    }
  }

  @Override
  public com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragmentDxComponent W3DictionaryPreviewFragmentDxComponent(com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragmentDxModule module) {
    return new W3DictionaryPreviewFragmentDxComponentImpl(module);
  }

  private final class W3DictionaryPreviewFragmentDxComponentImpl implements com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragmentDxComponent {
    private final com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragmentDxModule module;

    private W3DictionaryPreviewFragmentDxComponentImpl(com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragmentDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragment target) {
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMPresenter(target, com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), com.meldelix.wwf3.ui.main.dictionary.dictionarypreview.W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory.create(module), words2ConnectivityManagerProvider, iWords2RemoteServiceProvider));
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMViewLifecycleRelay(target, viewLifecycleRelayProvider2);
      com.meldelix.words2.presenter.MvpFragment_MembersInjector.injectMExceptionLogger(target, exceptionLoggerProvider3);
    }
  }

  public static final class Builder {
    private com.meldelix.words2.Words2DxComponent words2DxComponent;

    private android.app.Application application;

    private com.meldelix.wwf3.Words2AppDxModule words2AppDxModule;

    private com.meldelix.wwf3.Words3AppDxModule words3AppDxModule;

    private Builder() {
    }

    public Words3DxComponent build() {
      if (words2DxComponent == null) {
        throw new IllegalStateException(com.meldelix.words2.Words2DxComponent.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(android.app.Application.class.getCanonicalName() + " must be set");
      }
      if (words2AppDxModule == null) {
        throw new IllegalStateException(com.meldelix.wwf3.Words2AppDxModule.class.getCanonicalName() + " must be set");
      }
      if (words3AppDxModule == null) {
        this.words3AppDxModule = new com.meldelix.wwf3.Words3AppDxModule();
      }
      return new DaggerWords3DxComponent(this);
    }

    public Builder words2DxComponent(com.meldelix.words2.Words2DxComponent words2DxComponent) {
      this.words2DxComponent = dagger.internal.Preconditions.checkNotNull(words2DxComponent);
      return this;
    }

    public Builder application(android.app.Application application) {
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }

    public Builder words2AppDxModule(com.meldelix.wwf3.Words2AppDxModule words2AppDxModule) {
      this.words2AppDxModule = dagger.internal.Preconditions.checkNotNull(words2AppDxModule);
      return this;
    }

    public Builder words3AppDxModule(com.meldelix.wwf3.Words3AppDxModule words3AppDxModule) {
      this.words3AppDxModule = dagger.internal.Preconditions.checkNotNull(words3AppDxModule);
      return this;
    }
  }

  @Override
  public void inject(com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.ui.dictionary.Words2UXDictionaryActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment fragment) {
    words2DxComponent.inject(fragment);
  }

  @Override
  public void inject(com.meldelix.words2.ui.dictionary.DictionaryFragment fragment) {
    words2DxComponent.inject(fragment);
  }

  @Override
  public void inject(com.meldelix.words2.friendslist.ui.W2FriendsListActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.leaderboard.ui.LeaderboardActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.ui.main.myprofile.ProfileActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog dialog) {
    words2DxComponent.inject(dialog);
  }

  @Override
  public void inject(com.meldelix.words2.badge.ui.W2BadgeCaseActivity activity) {
    words2DxComponent.inject(activity);
  }

  @Override
  public void inject(com.meldelix.words2.reactnative.RNUtilityHelper helper) {
    words2DxComponent.inject(helper);
  }

  @Override
  public void inject(com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment fragment) {
    com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment_MembersInjector.injectMDeepLinkManager(fragment, w2DeepLinkManagerProvider.get());
  }

  @Override
  public void inject(com.meldelix.wwf3.auth.ui.Words2AuthFragment fragment) {
    words2DxComponent.inject(fragment);
  }

  private final javax.inject.Provider<com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate> w3PartyBridgeDelegateProvider =
      dagger.internal.DoubleCheck.provider(com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate::new);

  @Override
  public void inject(com.meldelix.wwf3.reactnative.bridge.RNPartyBridge target) {
    com.meldelix.wwf3.reactnative.bridge.RNPartyBridge_MembersInjector.injectMDelegate(target, w3PartyBridgeDelegateProvider.get());
  }
  public com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserDxComponent newCoopProfileBrowserDxComponent(com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserDxModule module) {
    return new CoopProfileBrowserDxComponentImpl2(module);
  }

  private final class CoopProfileBrowserDxComponentImpl2 implements com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserDxComponent {
    private final com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserDxModule module;

    private CoopProfileBrowserDxComponentImpl2(com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
    }

    @Override
    public void inject(com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserFragment target) {
      com.meldelix.wwf3.common.Words2UXBaseActivity activity = (com.meldelix.wwf3.common.Words2UXBaseActivity) module.provideActivity();
      dagger.internal.DelegateFactory<com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory> errorDialogs = new dagger.internal.DelegateFactory<>();
      errorDialogs.setDelegatedProvider(() -> new com.meldelix.words2.game.ui.CreateGameErrorDialogNavigatorFactory(errorDialogs, gameNavigatorFactoryProvider));
      javax.inject.Provider<com.meldelix.words2.theirprofile.ui.TheirProfileNavigator> theirProfile = () -> new com.meldelix.words2.theirprofile.ui.TheirProfileNavigator(activity);
      com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserFragment_MembersInjector.create(
          com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), coopManagerProvider, () -> module.provideGameListView()),
          viewLifecycleRelayProvider2, exceptionLoggerProvider3, theirProfile,
          com.meldelix.wwf3.coop.ui.profilecard.CoopProfileCardCellFactory_Factory.create(coopTaxonomyHelperProvider, theirProfile, words2UserCenterProvider,
              () -> new com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator(activity, gameNavigatorFactoryProvider.get(), errorDialogs.get(), new com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get()), gameCreateManagerProvider.get()),
              () -> new com.meldelix.wwf3.navigators.W3ProfileNavigator(activity), exceptionLoggerProvider3),
          eventBusProvider2::get, recyclerViewAdapterProvider2).injectMembers(target);
    }
  }

  @Override
  public com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDxComponent provideW3FindMoreGamesDxComponent(com.meldelix.words2.ui.react.FindMoreGamesDxModule module) {
    return new W3FindMoreGamesDxComponentImpl(module);
  }

  private final class W3FindMoreGamesDxComponentImpl implements com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDxComponent {
    private final com.meldelix.words2.ui.react.FindMoreGamesDxModule module;
    private javax.inject.Provider<com.meldelix.words2.ui.common.Words2UXBaseActivity> subWords2UXBaseActivityProvider;
    private javax.inject.Provider<com.meldelix.wwf3.navigators.W3SoloProgressionNavigator> subW3SoloProgressionNavigatorProvider;

    private W3FindMoreGamesDxComponentImpl(com.meldelix.words2.ui.react.FindMoreGamesDxModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      subWords2UXBaseActivityProvider = dagger.internal.DoubleCheck.provider(com.meldelix.words2.ui.react.FindMoreGamesDxModule_ProvideActivityFactory.create(module));
      subW3SoloProgressionNavigatorProvider = com.meldelix.wwf3.navigators.W3SoloProgressionNavigator_Factory.create(dagger.internal.MembersInjectors.noOp(), subWords2UXBaseActivityProvider);
    }

    @Override
    public void inject(com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDialogPresenter target) {
      com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDialogPresenter_MembersInjector.injectCoopEOSConfig(target, coopEOSConfigProvider);
      com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDialogPresenter_MembersInjector.injectMSoloProgressionTaxonomyHelper(target, w3SoloProgressionTaxonomyHelperProvider);
      com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDialogPresenter_MembersInjector.injectMFABEOSConfig(target, fABEOSConfigProvider);
      com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopManager(target, coopManagerProvider);
      com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopEOSConfig(target, coopEOSConfigProvider);
      com.meldelix.wwf3.ui.findmoregames.W3FindMoreGamesDialogPresenter_MembersInjector.injectMCoopTaxonomyHelper(target, coopTaxonomyHelperProvider);
    }
  }
}
