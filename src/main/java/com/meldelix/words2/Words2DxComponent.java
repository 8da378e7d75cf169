/*
 * Declares what the application's object graph exposes, through three kinds of members that any
 * implementation must supply, together with whatever the extended ToyboxComponent declares. The
 * provide methods return ready objects to code that asks the graph directly: managers,
 * repositories and configs, plus plain values such as the application name and the tablet flag.
 * The inject overloads fill the injected members of objects that were created elsewhere, such as
 * activities, fragments, view holders, React Native bridges and the application. The new methods
 * take a module and return a narrower component for one screen, dialog or widget. The single
 * default method puts two of the delegate providers together into one array.
 */
package com.meldelix.words2;

import com.google.gson.Gson;
import com.meldelix.wfframework.appmodel.conversation.IConversationNotificationManager;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.appmodel.helpshift.IHelpshiftNotificationManager;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.network.log.LogProvider;
import com.meldelix.wfframework.network.useragent.UserAgentProvider;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.debuggingtools.LoggingInterceptor;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.DependencyRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity;
import com.meldelix.words2.economy.DailyDripManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.EndOfGameZoomListener;
import com.meldelix.words2.entrynotif.domain.EntryNotifManager;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.game.domain.GameSimulator;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.words2.game.domain.NudgeManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.game.gameboard.GameboardChatDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.game.ui.AfterMoveEventDispatcher;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.ui.GameListViewDxComponent;
import com.meldelix.words2.gameslist.ui.GameListViewDxModule;
import com.meldelix.words2.gameslist.ui.GameViewHolder;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.inventory.ui.CoinBalanceDxComponent;
import com.meldelix.words2.leaderboard.W2LeaderboardDxModule;
import com.meldelix.words2.leaderboard.ui.LeaderboardFragmentDxComponent;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.pushnotification.domain.GcmManager;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.words2.store.StoreDxComponent;
import com.meldelix.words2.store.W2StoreDxModule;
import com.meldelix.words2.store.view.StoreActivity;
import com.meldelix.words2.store.view.StoreBannerViewHolder;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.words2.ui.apptracking.AppTrackingManager;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.ui.friendslist.FriendsListDxComponent;
import com.meldelix.words2.ui.friendslist.FriendsListDxModule;
import com.meldelix.words2.ui.lapserinvite.W2AfterTurnLapserManager;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.EventViewHolder;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionViewHolder;
import com.meldelix.words2.ui.react.FindMoreGamesDxComponent;
import com.meldelix.words2.ui.react.FindMoreGamesDxModule;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsViewDxComponent;
import com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule;
import com.meldelix.words2.ui.settings.SettingsDxModule;
import com.meldelix.words2.ui.settings.SettingsFragmentDxComponent;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxModule;
import com.meldelix.words2.ui.tos.TosManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.words2.zlmc.domain.ZLMCManager;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;
import com.meldelix.wwf3.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.wwf3.permissions.domain.PermissionsManager;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2UXActivityDxComponent;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

/**
 * The application's object graph: the managers, repositories and helpers it hands out, the
 * members it injects, and the screens' subcomponents.
 */
public interface Words2DxComponent extends com.meldelix.toybox.ToyboxComponent
{
  /**
   * This is the only get-prefixed accessor in the interface, so callers look up the house ads
   * manager by this name rather than a provide name, and a rename must change both sides.
   */
  Words2HouseAdsManager getWords2HouseAdsManager();

  /**
   * Each inject overload fills an object that already exists, so it has to run before that object
   * reads its injected members. Until then those members hold their Java defaults, which is null
   * for references.
   */
  void inject(AdminPreferencesActivity activity);

  void inject(AuthWidgetFacebookAttachButton button);

  void inject(AvatarViewLoader loader);

  /**
   * CreateActivity is filled directly here, while the create-game fragment gets its own component
   * from newCreateGameFragmentComponent further down.
   */
  void inject(CreateActivity activity);

  void inject(EventViewHolder holder);

  void inject(GameViewHolder holder);

  void inject(ProfileFrameViewLoader loader);

  /**
   * StoreActivity is filled directly here, while store screens configured by W2StoreDxModule go
   * through newStoreDxComponent instead.
   */
  void inject(StoreActivity activity);

  void inject(StoreBannerViewHolder holder);

  /**
   * This takes the words2 syncservice SyncService. A later overload takes the wwf3 class with the
   * same simple name, and Java picks between the two by the argument's compile-time type.
   */
  void inject(SyncService service);

  void inject(W2ProfileBadgesSectionViewHolder holder);

  /**
   * The unqualified Words2Application resolves to this package's class. The WordsSku provided
   * further down is nested in the wwf3 class with the same simple name, which is a different type.
   */
  void inject(Words2Application application);

  /**
   * This takes the wwf3 auth fragment. The auth activity does not come through here; it gets its
   * component from newW2AuthActivityDxComponent.
   */
  void inject(com.meldelix.wwf3.auth.ui.Words2AuthFragment fragment);

  void inject(Words2UXSettingsActivity activity);

  /**
   * This takes the words2 webview activity imported above. A wwf3 class with the same name has its
   * own overload further down, and so does the matching fragment.
   */
  void inject(Words2UXWebviewActivity activity);

  void inject(Words2UXWebviewFragment fragment);

  /**
   * This is the only component factory here that takes no module, so nothing is passed at the call
   * site to configure the coin balance component.
   */
  CoinBalanceDxComponent newCoinBalanceDxComponent();

  /**
   * Each new method returns a component for one screen or widget, configured by the module passed
   * in. The module type must match exactly, because each factory declares its own.
   */
  FindMoreGamesDxComponent newFindMoreGamesDxComponent(FindMoreGamesDxModule module);

  FriendsListDxComponent newFriendsListDxComponent(FriendsListDxModule friendsListDxModule);

  GameListViewDxComponent newGameListViewComponent(GameListViewDxModule gameListViewDxModule);

  /**
   * The leaderboard fragment's component takes the W2-prefixed leaderboard module.
   * LeaderboardActivity is filled directly by a separate inject overload further down.
   */
  LeaderboardFragmentDxComponent newLeaderboardFragmentDxComponent(W2LeaderboardDxModule w2LeaderboardDxModule);

  LoadingDxComponent newLoadingDialogDxComponent(LoadingDxModule module);

  W2ReferralsViewDxComponent newReferralsViewDxComponent(W2ReferralsViewDxModule module);

  /**
   * The name says settings activity, but the method returns the settings fragment's component, so
   * search for callers by this method name rather than by the returned type.
   */
  SettingsFragmentDxComponent newSettingsActivityComponent(SettingsDxModule settingsDxModule);

  StoreDxComponent newStoreDxComponent(W2StoreDxModule module);

  TheirProfileViewDxComponent newTheirProfileViewDxComponent(TheirProfileViewDxModule module);

  com.meldelix.words2.ui.smsinvite.SmsInviteDxComponent newSmsInviteDxComponent(com.meldelix.words2.ui.smsinvite.SmsInviteDxModule module);

  W2AuthActivityDxComponent newW2AuthActivityDxComponent(W2AuthActivityDxModule module);

  W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(W2LaunchActivityDxModule module);

  /**
   * The module type W2ProtocolDxModule does not match the name of the W2UXActivity component it
   * builds, so look up callers by the component type.
   */
  W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule module);

  /**
   * Whether two calls to a provide method return the same instance depends on the binding behind
   * that method, not on anything declared here.
   */
  ActivityLifecycleListener provideActivityLifecycleListener();

  /**
   * This is one of four push-messaging managers exposed side by side, with GcmManager,
   * LegacyC2dmManager and FcmManager below. Each is a separate type with its own accessor.
   */
  AdmManager provideAdmManager();

  W2AfterTurnLapserManager provideAfterTurnLapserManager();

  AppIconBadgeManager provideAppIconBadgeManager();

  AppTrackingManager provideAppTrackingManager();

  /**
   * This is a plain String with no qualifier and the only String this interface returns, so
   * callers can identify it only by this method.
   */
  String provideApplicationName();

  AudioManager provideAudioManager();

  AuthSessionManager provideAuthSessionManager();

  W2BadgeManager provideBadgeManager();

  BlockChatManager provideBlockChatManager();

  BlockUsersManager provideBlockUsersManager();

  BrandedSoloPlayManager provideBrandedSoloPlayManager();

  BuzzStatsRepository provideBuzzStatsRepository();

  ChallengeManager provideChallengeManager();

  ChallengeRepository provideChallengeRepository();

  ClaimableManager provideClaimableManager();

  CommsChannelManager provideCommsChannelManager();

  ConfigManager provideConfigManager();

  ConversationCenter provideConversationCenter();

  IConversationNotificationManager provideConversationNotificationManager();

  W2DeepLinkManager provideDeepLinkManager();

  DependencyManager provideDependencyManager();

  DependencyRepository provideDependencyRepository();

  DialogMvpManager provideDialogMvpManager();

  DiscoverManager provideDiscoverManager();

  /**
   * The EOS configs for economy, referrals, React Native and no-turn UX are exposed as separate
   * types, apart from this EOSManager accessor.
   */
  EOSManager provideEOSManager();

  EconomyEOSConfig provideEconomyEOSConfig();

  EconomyManager provideEconomyManager();

  com.meldelix.wfframework.remoteservice.IRemoteService provideRemoteService();

  com.meldelix.words2.managers.Words2StoreManager provideWords2StoreManager();

  /**
   * This comes from the economyold package, while EconomyManager above comes from economy.domain.
   * Both are exposed, so check which one a caller needs.
   */
  com.meldelix.words2.economyold.EconomyInitializer provideEconomyInitializer();

  EndOfGameZoomListener provideEndOfGameZoomListener();

  EntryNotifManager provideEntryNotifManager();

  EventBus provideEventBus();

  /**
   * The wildcard type argument means callers can read from this manager but cannot pass it values
   * typed by its parameter, other than null, without a cast.
   */
  EventChallengeManager<?> provideEventChallengeManager();

  ExceptionLogger provideExceptionLogger();

  FacebookManager provideFacebookManager();

  FastModeManager provideFastModeManager();

  IFeatureManager provideFeatureManager();

  GameAlarmManager provideGameAlarmManager();

  GameCenter provideGameCenter();

  GameCreateManager provideGameCreateManager();

  GameListSectionPositionManager provideGameListSectionPositionManager();

  GameObservers provideGameObservers();

  GameRepository provideGameRepository();

  GameSimulator provideGameSimulator();

  IGameVersionManager provideGameVersionManager();

  GcmManager provideGcmManager();

  GdprRepository provideGdprRepository();

  IHelpshiftNotificationManager provideHelpshiftNotificationManager();

  ImageLoaderManager provideImageLoaderManager();

  InventoryManager provideInventoryManager();

  /**
   * This is a primitive boolean, so it can never be null. The tablet decision belongs to whatever
   * binds it, not to the caller.
   */
  boolean provideIsTablet();

  LapsedUserManager provideLapsedUserManager();

  W2LapserInviteManager provideLapserInviteManager();

  LegacyC2dmManager provideLegacyC2dmManager();

  ILocalStorage provideLocalStorage();

  LogProvider provideLogProvider();

  LoggingInterceptor provideLoggingInterceptor();

  MatchOfTheDayManager provideMatchOfTheDayManager();

  MigrationManager provideMigrationManager();

  MoveManager provideMoveManager();

  MoveRepository provideMoveRepository();

  /**
   * This NoTurnUXManager comes from the managers package. Its EOS config has a separate accessor
   * further down, from noturnux.domain.
   */
  NoTurnUXManager provideNoTurnUxManager();

  INotificationManager provideNotificationManager();

  NudgeManager provideNudgeManager();

  PermissionsManager providePermissionManager();

  PopupManager providePopUpManager();

  ReferralsEOSConfig provideReferralsEOSConfig();

  W2ReferralsManager provideReferralsManager();

  W2ReferralsSenderManager provideReferralsSenderManager();

  ScreenshotManager provideScreenshotManager();

  /**
   * Despite its name, this returns the provider and not a time value, so callers must read the
   * time from the object it gives.
   */
  ServerTimeProvider provideServerTime();

  SmartMatchManager provideSmartMatchManager();

  SoloModeManager provideSoloModeManager();

  SyncServiceManager provideSyncServiceManager();

  TosManager provideTosManager();

  Words2UserCenter provideUserCenter();

  UserStatsManager provideUserStatsManager();

  DailyDripManager provideW2DailyDripManager();

  /**
   * This returns the graph's Gson. AchievementsRepository does not take it and creates its own
   * Gson, so settings registered on this instance do not reach that repository.
   */
  Gson provideWFGson();

  WFPerformanceMetricsManager provideWFPerformanceMetricsManager();

  WeeklyChallengeManager provideWeeklyChallengeManager();

  Words2AdsPrestitialManager provideWords2AdsPrestitialManager();

  Words2ConnectivityManager provideWords2ConnectivityManager();

  Words2ZTrackHelper provideWords2ZTrackHelper();

  /**
   * This returns the zoom.domain Words2ZoomController imported above. The appmodel class with the
   * same simple name has its own accessor next, so choose by package when adding callers.
   */
  Words2ZoomController provideWords2ZoomController();

  /** The connection-managing zoom controller (reconnects, commands, friends list) its callers use. */
  com.meldelix.words2.appmodel.Words2ZoomController provideAppModelZoomController();

  /**
   * WordsSku is nested in the wwf3 Words2Application, which is a different class from the words2
   * one this interface injects.
   */
  com.meldelix.wwf3.Words2Application.WordsSku provideWordsSku();

  ZADEAdManager provideZADEAdManager();

  ZLMCHttpRemoteService provideZLMCHttpRemoteService();

  ZLMCManager provideZLMCManager();

  ZTrackManager provideZTrackManager();

  AfterMoveEventDispatcher provideAfterMoveEventDispatcher();

  GameNotificationManager provideGameNotificationManager();

  GameSyncManager provideGameSyncManager();

  /**
   * The gameboard delegates are provided one at a time. provideCocosDelegates reuses the lifecycle
   * and data accessors, so changing their bindings also changes what that array holds.
   */
  GameboardChatDelegate provideGameboardChatDelegate();

  GameboardDataDelegate provideGameboardDataDelegate();

  GameboardInterstitialDelegate provideGameboardInterstitialDelegate();

  GameboardLifecycleDelegate provideGameboardLifecycleDelegate();

  /**
   * The gameboard delegates that take images for the cocos board: lifecycle first, data (the
   * image handler) second.
   */
  default com.meldelix.words2.jni.CocosDelegate[] provideCocosDelegates() {
    // A new two-element array is built on every call, so no caller ever shares an array with
    // another. Whether the elements are the same objects each time depends on the two accessors'
    // bindings.
    return new com.meldelix.words2.jni.CocosDelegate[] { provideGameboardLifecycleDelegate(), provideGameboardDataDelegate() };
  }

  RNHelper provideRNHelper();

  /**
   * AchievementsRepository reaches a bridge through a method of this name on W2ComponentProvider
   * after it has saved each progress fetch, and hands the fetched response to it.
   */
  com.meldelix.words2.achievements.domain.W2AchievementsRNBridge provideAchievementsRNBridge();

  RNDataSyncHelper provideRNDataSyncHelper();

  ReactNativeEOSConfig provideReactNativeEOSConfig();

  /**
   * The name says settings manager, but this returns the React Native settings manager. That class
   * is also the argument of an inject overload further down, so the graph both hands it out and
   * fills it.
   */
  RNSettingsManager provideSettingsManager();

  UserAgentProvider provideUserAgent();

  FcmManager provideFcmManager();

  void inject(com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity activity);

  void inject(com.meldelix.words2.ui.chat.Words2UXChatActivity activity);

  com.meldelix.words2.leaderboard.domain.LeaderboardManager provideLeaderboardManager();

  com.meldelix.words2.contacts.domain.W2ContactsManager provideW2ContactsManager();

  com.meldelix.words2.gdpr.ui.GdprRequestDataDxComponent newGDPRRequestDataActivityComponent(com.meldelix.words2.gdpr.ui.GdprRequestDataDxModule gdprRequestDataDxModule);

  com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxComponent newSingleButtonImageDialogComponent(com.meldelix.words2.common.dialogs.singlebutton.SingleButtonImageDialogDxModule singleButtonImageDialogDxModule);

  com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent newCreateGameFragmentComponent(com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule createGameFragmentDxModule);

  com.meldelix.words2.rateme.domain.RateMeManager provideRateMeManager();

  com.meldelix.words2.xpromo.domain.XPromoManager provideXPromoManager();

  com.meldelix.words2.taskmanager.domain.TaskManager provideTaskManager();

  com.meldelix.words2.stats.domain.StatsManager provideStatsManager();

  com.meldelix.words2.dictionary.domain.DictionaryManager provideDictionaryManager();

  com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper provideGdprTaxonomyHelper();

  com.meldelix.words2.multifriendselector.domain.MultiFriendSelectorManager provideMultiFriendSelectorManager();

  com.meldelix.words2.chat.domain.StickersManager provideStickersManager();

  com.meldelix.words2.xpromo.data.XPromoRepository provideXPromoRepository();

  com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig provideNoTurnUXEOSConfig();

  com.meldelix.words2.chat.domain.IChatCenter provideChatCenter();

  /**
   * This is the only factory here that takes two modules; both the profile view module and its
   * presenter module must be passed.
   */
  com.meldelix.words2.myprofile.ui.ProfileViewDxComponent newProfileFragmentComponent(com.meldelix.words2.myprofile.ui.ProfileViewDxModule module, com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule presenterModule);

  com.meldelix.words2.editprofile.ui.EditProfileDxComponent newEditProfileDxComponent(com.meldelix.words2.editprofile.ui.EditProfileDxModule module);

  com.meldelix.words2.badge.ui.BadgeCaseDxComponent newBadgeCaseDxComponent(com.meldelix.words2.badge.ui.BadgeCaseDxModule module);

  com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent newSettingsLanguageDxComponent(com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule module);

  com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule module);

  com.meldelix.words2.store.PurchaseFlowDxComponent newPurchaseFlowDxComponent(com.meldelix.words2.store.PurchaseFlowDxModule module);

  /**
   * Two chat components exist side by side: this ui.chat one, built with ChatDxModule, and the V2
   * one next, built with ChatDxModuleV2. Each requires its own module type.
   */
  com.meldelix.words2.ui.chat.ChatDxComponent newChatDxComponent(com.meldelix.words2.ui.chat.ChatDxModule module);

  com.meldelix.words2.chat.ChatDxComponentV2 newChatDxComponentV2(com.meldelix.words2.chat.ChatDxModuleV2 module);

  com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent newUserNameSearchDxComponent(com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule module);

  com.meldelix.words2.store.ministore.MiniStoreDxComponent newMiniStoreDxComponent(com.meldelix.words2.store.ministore.MiniStoreDxModule module);

  /**
   * This takes the wwf3 webview activity. The words2 class with the same name has the earlier
   * overload, and the argument's compile-time type decides which one runs.
   */
  void inject(com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity activity);

  com.meldelix.words2.reactnative.RNResponseInterceptor provideRNResponseInterceptor();

  void inject(com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity activity);

  void inject(com.meldelix.words2.ui.addwords.Words2UXAddWordsActivity activity);

  void inject(com.meldelix.words2.ui.dictionary.Words2UXDictionaryActivity activity);

  void inject(com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity activity);

  void inject(com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment fragment);

  void inject(com.meldelix.words2.ui.dictionary.DictionaryFragment fragment);

  void inject(com.meldelix.words2.friendslist.ui.W2FriendsListActivity activity);

  void inject(com.meldelix.words2.leaderboard.ui.LeaderboardActivity activity);

  void inject(com.meldelix.words2.ui.main.myprofile.ProfileActivity activity);

  void inject(com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog dialog);

  void inject(com.meldelix.words2.badge.ui.W2BadgeCaseActivity activity);

  void inject(com.meldelix.words2.reactnative.RNUtilityHelper helper);

  void inject(com.meldelix.wwf3.webview.ui.Words2UXWebviewFragment fragment);

  /**
   * This fills an RNSettingsManager that was created outside the graph. The one returned by
   * provideSettingsManager comes from the graph's own binding instead.
   */
  void inject(com.meldelix.words2.reactnative.RNSettingsManager manager);

  /**
   * This takes the wwf3 SyncService; the words2 class with that name has the earlier overload.
   */
  void inject(com.meldelix.wwf3.syncservice.domain.SyncService service);

  void inject(com.meldelix.words2.avatar.ui.AvatarView view);

  /**
   * Each React Native bridge has its own overload. A new bridge class that extends none of these
   * types has no overload to call until one is added here.
   */
  void inject(com.meldelix.words2.reactnative.bridge.RNScheduledPopupBridge bridge);

  void inject(com.meldelix.words2.reactnative.bridge.RNSettingsScreenBridge bridge);

  void inject(com.meldelix.words2.reactnative.bridge.RNProfileBridge bridge);

  void inject(com.meldelix.words2.reactnative.bridge.RNPracticeModeBridge bridge);

  void inject(com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge bridge);

  void inject(com.meldelix.words2.reactnative.bridge.RNSmartMatchBridge bridge);

  void inject(com.meldelix.words2.reactnative.bridge.RNAppBridge bridge);

  void inject(com.meldelix.words2.reactnative.bridge.RNAdsBridge bridge);

  /**
   * This takes a module class from the reactnative package, which is unrelated to the Dx modules
   * that the new methods take. It is filled here, not used to build a component.
   */
  void inject(com.meldelix.words2.reactnative.WFGlideModule module);
}
