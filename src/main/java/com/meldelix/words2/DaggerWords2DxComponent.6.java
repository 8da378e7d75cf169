package com.meldelix.words2;

import android.content.Context;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton_MembersInjector;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.words2.auth.ui.CaptchaWebViewNavigatorFactory;
import com.meldelix.words2.auth.ui.Words2AuthFragment;
import com.meldelix.words2.auth.ui.Words2AuthFragment_MembersInjector;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.avatar.ui.AvatarViewLoader_MembersInjector;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader_MembersInjector;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.GetAvatarBadgeImageForUserUseCase;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.base.audio.DefaultAudioManager;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.managers.BrandedSoloPlayManager;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.chat.data.ChatV2EOSConfig;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.chat.ui.Words2UXChatActivity;
import com.meldelix.words2.chat.ui.Words2UXChatActivity_MembersInjector;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.creategame.ui.CreateActivity;
import com.meldelix.words2.creategame.ui.CreateActivity_MembersInjector;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dictionary.ui.DictionaryFragment;
import com.meldelix.words2.dictionary.ui.DictionaryFragment_MembersInjector;
import com.meldelix.words2.dictionary.ui.Words2UXDictionaryActivity;
import com.meldelix.words2.ui.dictionary.Words2UXDictionaryActivity_MembersInjector;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardBrowserDialog_MembersInjector;
import com.meldelix.words2.discover.ui.DiscoverProfileCardCellFactory;
import com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity;
import com.meldelix.words2.eastereggs.ui.AdminPreferencesActivity_MembersInjector;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity_MembersInjector;
import com.meldelix.words2.eventchallenge.BasicEventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.EventViewHolder;
import com.meldelix.words2.eventchallenge.ui.EventViewHolder_MembersInjector;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.DefaultFacebookManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity;
import com.meldelix.words2.friendslist.ui.W2FriendsListActivity_MembersInjector;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListActivity_MembersInjector;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment;
import com.meldelix.words2.ftuev3.ui.FTUEV3FriendsListFragment_MembersInjector;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameSyncManager;
import com.meldelix.wwf3.game.domain.GameVersionManager;
import com.meldelix.words2.game.ui.Words2GameDataFactory;
import com.meldelix.words2.gameslist.ui.GameViewHolder;
import com.meldelix.words2.gameslist.ui.GameViewHolder_MembersInjector;
import com.meldelix.words2.helpshift.domain.HelpshiftManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.lapserinvite.W2AfterTurnLapserManager;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager;
import com.meldelix.words2.leaderboard.ui.LeaderboardActivity;
import com.meldelix.words2.leaderboard.ui.LeaderboardActivity_MembersInjector;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorFactory_Factory;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.myprofile.ui.ProfileActivity;
import com.meldelix.words2.myprofile.ui.ProfileActivity_MembersInjector;
import com.meldelix.words2.ui.main.myprofile.badges.W2ProfileBadgesSectionViewHolder;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionViewHolder_MembersInjector;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.referrals.domain.W2ReferralsManager;
import com.meldelix.words2.referrals.domain.W2ReferralsSenderManager;
import com.meldelix.words2.screenshot.domain.ScreenshotManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.ui.settings.Words2UXSettingsActivity;
import com.meldelix.words2.settings.ui.Words2UXSettingsActivity_MembersInjector;
import com.meldelix.words2.store.view.StoreActivity;
import com.meldelix.words2.store.view.StoreActivity_MembersInjector;
import com.meldelix.words2.store.view.StoreBannerViewHolder;
import com.meldelix.words2.store.ui.StoreBannerViewHolder_MembersInjector;
import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager;
import com.meldelix.words2.suggestedwords.ui.Words2UXAddWordsActivity;
import com.meldelix.words2.suggestedwords.ui.Words2UXAddWordsActivity_MembersInjector;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.syncservice.domain.SyncService_MembersInjector;
import com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity;
import com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity_MembersInjector;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf3.utility.domain.UtilityCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity_MembersInjector;
import com.meldelix.words2.webview.ui.Words2UXWebviewFragment;
import com.meldelix.words2.ui.common.Words2UXWebviewFragment_MembersInjector;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for the Words2 app: implements Words2DxComponent by copying dependencies out of
 * providers into the target's fields, and by handing single dependencies out through the provide
 * methods. Each inject call writes only the fields listed for that target type and returns
 * nothing.
 */
public final class DaggerWords2DxComponent implements Words2DxComponent {
  /**
   * None of these fields is assigned in this class, so every provider and both module fields must
   * be set before any inject or provide method runs. A field that is still null makes the first
   * call that reaches it throw NullPointerException. Whether repeated get() calls return one
   * shared instance or a new one each time depends on how each provider is scoped, not on this
   * class.
   */
  private Provider<LeaderboardManager> leaderboardManagerProvider;

  private Provider<W2ReferralsSenderManager> referralsSenderManagerProvider;

  private Provider<W2AfterTurnLapserManager> afterTurnLapserManagerProvider;

  private Provider<W2BadgeManager> badgeManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<DefaultConfigManager> configManagerProvider;

  private Provider<ExceptionLogger> exceptionLoggerProvider;

  private Provider<DefaultFacebookManager> facebookManagerProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<Words2Application> applicationProvider;

  private Provider<String> captchaUrlProvider;

  private Provider<LegacyZTrackManager> zTrackManagerProvider;

  private Provider<ServerTimeProvider> serverTimeProviderProvider;

  private Provider<GameRepository> gameRepositoryProvider;

  private Provider<VibrationManager> vibrationManagerProvider;

  private Provider<DefaultAudioManager> audioManagerProvider;

  private Provider<Words2UserCenter> userCenterProvider;

  private Provider<SyncServiceManager> syncServiceManagerProvider;

  private Provider<ChatCenter> chatCenterProvider;

  private Provider<GameVersionManager> gameVersionManagerProvider;

  private Provider<MoveRepository> moveRepositoryProvider;

  private Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private Provider<PopupManager> popupManagerProvider;

  private Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private Provider<GameObservers> gameObserversProvider;

  private Provider<GameSyncManager> gameSyncManagerProvider;

  private Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private Provider<HelpshiftManager> helpshiftManagerProvider;

  private Provider<FragmentManager> fragmentManagerProvider;

  private Provider<ConversationCenter> conversationCenterProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<DependencyManager> dependencyManagerProvider;

  private Provider<EconomyEOSConfig> economyEOSConfigProvider;

  private Provider<EconomyManager> economyManagerProvider;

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
   * Kept as a module rather than a provider because the small-tablet flag is read straight from
   * its application field at injection time.
   */
  private Words2AppDxModule words2AppDxModule;

  private Provider<ChatV2EOSConfig> chatV2EOSConfigProvider;

  private Provider<SuggestedWordsManager> suggestedWordsManagerProvider;

  private Provider<CaptchaConfig> captchaConfigProvider;

  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelperProvider;

  /**
   * Kept as a module because the two schedulers for the avatar badge use case are requested from
   * it on each AvatarViewLoader injection.
   */
  private SchedulersDxModule schedulersDxModule;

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

  @Override
  public final void inject(SyncService service) {
    // Each get() happens at injection time, so the service holds whatever instances the providers
    // return at that moment, not a lazy handle.
    SyncService_MembersInjector.injectMConfigManager(service, configManagerProvider.get());
    SyncService_MembersInjector.injectMUserCenter(service, userCenterProvider.get());
    SyncService_MembersInjector.injectMSyncServiceManager(service, syncServiceManagerProvider.get());
    SyncService_MembersInjector.injectMGameSyncManager(service, gameSyncManagerProvider.get());
  }

  @Override
  public final void inject(Words2Application application) {
    // The WFApplication injector fills the fields declared on the parent application type. The
    // Words2Application injector below fills the subclass's own fields.
    WFApplication_MembersInjector.injectMFeatureManager(application, featureManagerProvider.get());
    WFApplication_MembersInjector.injectMFacebookManager(application, facebookManagerProvider.get());
    WFApplication_MembersInjector.injectMZTrackManager(application, zTrackManagerProvider.get());
    Words2Application_MembersInjector.injectMAudioManager(application, audioManagerProvider.get());
    Words2Application_MembersInjector.injectMHelpshiftManager(application, helpshiftManagerProvider.get());
    Words2Application_MembersInjector.injectMFragmentManager(application, fragmentManagerProvider.get());
    Words2Application_MembersInjector.injectMGameObservers(application, gameObserversProvider.get());
    // Built fresh on every call and given providers rather than instances, so none of these
    // dependencies is looked up until the factory itself calls get(). The raw Provider casts drop
    // the type arguments so these providers can be passed where the constructor declares a
    // different element type. That element type is not checked at compile time, so a mismatch
    // would only appear when the factory uses the value.
    Words2Application_MembersInjector.injectMGameDataFactory(application,
        new Words2GameDataFactory(exceptionLoggerProvider, serverTimeProviderProvider,
            (Provider) conversationCenterProvider, (Provider) chatCenterProvider,
            (Provider) userCenterProvider, (Provider) gameVersionManagerProvider, contextProvider,
            brandedSoloPlayManagerProvider, moveRepositoryProvider, gameRepositoryProvider));
    Words2Application_MembersInjector.injectMScreenshotManager(application, screenshotManagerProvider.get());
    Words2Application_MembersInjector.injectMEconomyManager(application, economyManagerProvider.get());
    Words2Application_MembersInjector.injectMReactFriendsManager(application, reactFriendsManagerProvider.get());
    Words2Application_MembersInjector.injectMUtilityCenter(application, utilityCenterProvider.get());
    Words2Application_MembersInjector.injectMDependencyManager(application, dependencyManagerProvider.get());
  }

  @Override
  public final void inject(AdminPreferencesActivity activity) {
    // This admin screen receives the same manager and config instances its providers hand out
    // elsewhere. Whether changes made here are shared therefore follows those providers' scoping.
    AdminPreferencesActivity_MembersInjector.injectMChallengeManager(activity, challengeManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMReactUXEOSConfig(activity, reactUXEOSConfigProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMNoTurnUXManager(activity, noTurnUXManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMReactFriendsManager(activity, reactFriendsManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMConfigManager(activity, configManagerProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMDiscoverEOSConfig(activity, discoverEOSConfigProvider.get());
    AdminPreferencesActivity_MembersInjector.injectMMigrationEOSConfig(activity, migrationEOSConfigProvider.get());
    // A new navigator factory per injection. It gets providers and a freshly created store-app
    // navigator factory, so the migration manager, config, strings and popup manager are resolved
    // only when the navigator factory uses them.
    AdminPreferencesActivity_MembersInjector.injectMInstallNewSkuDialogNavigatorFactory(activity,
        new InstallNewSkuDialogNavigatorFactory(migrationManagerProvider,
            GooglePlayStoreAppSkuNavigatorFactory_Factory.create(), migrationEOSConfigProvider,
            uiStringFactoryProvider, popupManagerProvider));
  }

  @Override
  public final void inject(NewEditProfileFragmentActivity activity) {
    NewEditProfileFragmentActivity_MembersInjector.injectMApplication(activity, applicationProvider.get());
    NewEditProfileFragmentActivity_MembersInjector.injectMFragmentManager(activity, fragmentManagerProvider.get());
    NewEditProfileFragmentActivity_MembersInjector.injectMIsTablet(activity, provideIsTablet());
    // Read directly from the module's application on every injection instead of through a
    // provider, so it reflects the application's answer at the moment of injection.
    NewEditProfileFragmentActivity_MembersInjector.injectMIsSmallTablet(activity,
        words2AppDxModule.application.isSmallTablet());
  }

  @Override
  public final void inject(W2UXTheirProfileActivity activity) {
    W2UXTheirProfileActivity_MembersInjector.injectMIsTablet(activity, provideIsTablet());
    // Same direct module read as for the edit-profile screen; the tablet flags are fixed when the
    // activity is injected and are not refreshed afterwards.
    W2UXTheirProfileActivity_MembersInjector.injectMIsSmallTablet(activity,
        words2AppDxModule.application.isSmallTablet());
    W2UXTheirProfileActivity_MembersInjector.injectMFragmentManager(activity, fragmentManagerProvider.get());
  }

  @Override
  public final void inject(W2ProfileBadgesSectionViewHolder holder) {
    W2ProfileBadgesSectionViewHolder_MembersInjector.injectMImageLoaderManager(holder,
        imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(StoreBannerViewHolder holder) {
    StoreBannerViewHolder_MembersInjector.injectMExceptionLogger(holder, exceptionLoggerProvider.get());
    StoreBannerViewHolder_MembersInjector.injectMImageLoader(holder, imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(StoreActivity activity) {
    StoreActivity_MembersInjector.injectMApplication(activity, applicationProvider.get());
    StoreActivity_MembersInjector.injectMFragmentManager(activity, fragmentManagerProvider.get());
  }

  @Override
  public final void inject(EventViewHolder holder) {
    EventViewHolder_MembersInjector.injectMExceptionLogger(holder, exceptionLoggerProvider.get());
    EventViewHolder_MembersInjector.injectMImageLoader(holder, imageLoaderManagerProvider.get());
  }

  @Override
  public final void inject(Words2UXChatActivity activity) {
    Words2UXChatActivity_MembersInjector.injectMChatCenter(activity, chatCenterProvider.get());
    Words2UXChatActivity_MembersInjector.injectMChatV2EOSConfig(activity, chatV2EOSConfigProvider.get());
  }

  @Override
  public final void inject(Words2UXAddWordsActivity activity) {
    Words2UXAddWordsActivity_MembersInjector.injectMSuggestedWordsManager(activity,
        suggestedWordsManagerProvider.get());
  }

  @Override
  public final void inject(Words2AuthFragment fragment) {
    Words2AuthFragment_MembersInjector.injectMVibrationManager(fragment, vibrationManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMFacebookManager(fragment, facebookManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMConfigManager(fragment, configManagerProvider.get());
    Words2AuthFragment_MembersInjector.injectMCaptchaConfig(fragment, captchaConfigProvider.get());
    // The navigator factory holds the captcha URL and taxonomy helper providers and resolves them
    // later, when it uses them.
    Words2AuthFragment_MembersInjector.injectMCaptchaWebViewNavigatorFactory(fragment,
        new CaptchaWebViewNavigatorFactory(captchaUrlProvider, captchaTaxonomyHelperProvider));
    // This helper is a new object created here, so it is never the same instance as any helper the
    // navigator factory later obtains from its provider.
    Words2AuthFragment_MembersInjector.injectMCaptchaTaxonomyHelper(fragment,
        new CaptchaTaxonomyHelper(getTaxonomyUseCase()));
  }

  @Override
  public final void inject(Words2UXDictionaryActivity activity) {
    Words2UXDictionaryActivity_MembersInjector.injectMAudioManager(activity, audioManagerProvider.get());
  }

  @Override
  public final void inject(GameViewHolder holder) {
    GameViewHolder_MembersInjector.injectMAudioManager(holder, audioManagerProvider.get());
  }

  @Override
  public final void inject(FTUEV3FriendsListActivity activity) {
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
    Words2UXWebviewActivity_MembersInjector.injectMFragmentManager(activity, fragmentManagerProvider.get());
  }

  @Override
  public final void inject(Words2UXWebviewFragment fragment) {
    Words2UXWebviewFragment_MembersInjector.injectMDeepLinkManager(fragment, deepLinkManagerProvider.get());
    // Has no dependencies; a separate instance is created for every injected fragment.
    Words2UXWebviewFragment_MembersInjector.injectMWords2UXActivityNavigatorFactory(fragment,
        new Words2UXActivityNavigatorFactory());
  }

  @Override
  public final void inject(AvatarViewLoader loader) {
    AvatarViewLoader_MembersInjector.injectMBadgeEOSConfig(loader, badgeEOSConfigProvider.get());
    // Unlike the lazily wired factories elsewhere, this use case is built eagerly. The repository,
    // weekly challenge manager, leak monitor and both schedulers are all fetched during injection.
    // Schedulers go in constructor order: subscribe scheduler first, then observer scheduler. If
    // the module returns null for either, checkNotNull throws NullPointerException with the given
    // message and the loader is left with only its badge config injected.
    AvatarViewLoader_MembersInjector.injectMGetAvatarBadgeImageForUserUseCase(loader,
        new GetAvatarBadgeImageForUserUseCase(badgeRepositoryProvider.get(),
            weeklyChallengeManagerProvider.get(), memoryLeakMonitorProvider.get(),
            Preconditions.checkNotNull(schedulersDxModule.provideSubscribeScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(schedulersDxModule.provideObserverScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
  }

  @Override
  public final void inject(ProfileFrameViewLoader loader) {
    // The economy config is fetched once here and then held by the loader; later provider changes
    // do not reach an already injected loader.
    ProfileFrameViewLoader_MembersInjector.injectMEconomyEOSConfig(loader, economyEOSConfigProvider.get());
    ProfileFrameViewLoader_MembersInjector.injectMExceptionLogger(loader, exceptionLoggerProvider.get());
  }

  @Override
  public final void inject(DiscoverProfileCardBrowserDialog dialog) {
    // The remote service instance is fetched at injection time.
    DiscoverProfileCardBrowserDialog_MembersInjector.injectZlmcHttpRemoteService(dialog,
        zlmcHttpRemoteServiceProvider.get());
    // The cell factory receives the discover config provider itself, so the config is read each
    // time the factory asks for it rather than frozen at injection.
    DiscoverProfileCardBrowserDialog_MembersInjector.injectMDiscoverProfileCardCellFactory(dialog,
        new DiscoverProfileCardCellFactory(discoverEOSConfigProvider));
  }

  @Override
  public final LeaderboardManager provideLeaderboardManager() {
    // The provide methods below expose single dependencies to code outside the inject targets;
    // each call goes to the provider again.
    return leaderboardManagerProvider.get();
  }

  @Override
  public final W2ContactsManager provideW2ContactsManager() {
    return contactsManagerProvider.get();
  }

  @Override
  public final W2ReferralsManager provideReferralsManager() {
    return referralsManagerProvider.get();
  }

  @Override
  public final ReferralsEOSConfig provideReferralsEOSConfig() {
    return referralsEOSConfigProvider.get();
  }

  @Override
  public final W2ReferralsSenderManager provideReferralsSenderManager() {
    return referralsSenderManagerProvider.get();
  }

  @Override
  public final W2AfterTurnLapserManager provideAfterTurnLapserManager() {
    return afterTurnLapserManagerProvider.get();
  }

  @Override
  public final W2LapserInviteManager provideLapserInviteManager() {
    return lapserInviteManagerProvider.get();
  }

  @Override
  public final WeeklyChallengeManager provideWeeklyChallengeManager() {
    return weeklyChallengeManagerProvider.get();
  }

  /**
   * The field holds BasicEventChallengeManager, and callers only ever see it through the wildcard
   * EventChallengeManager type.
   */
  @Override
  public final EventChallengeManager<?> provideEventChallengeManager() {
    return eventChallengeManagerProvider.get();
  }

  @Override
  public final ChallengeManager provideChallengeManager() {
    return challengeManagerProvider.get();
  }

  @Override
  public final MatchOfTheDayManager provideMatchOfTheDayManager() {
    return matchOfTheDayManagerProvider.get();
  }

  @Override
  public final ChallengeRepository provideChallengeRepository() {
    // Returns the same repository the challenge-related providers draw from only if its provider
    // is scoped to hand out one instance.
    return challengeRepositoryProvider.get();
  }

  @Override
  public final W2BadgeManager provideBadgeManager() {
    return badgeManagerProvider.get();
  }
}
