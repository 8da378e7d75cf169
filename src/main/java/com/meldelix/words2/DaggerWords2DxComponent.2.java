package com.meldelix.words2;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.analytics.data.WFTrackProvider;
import com.meldelix.wwf3.analytics.data.ZTrackRepository;
import com.meldelix.words2.analytics.domain.LegacyZTrackEOSConfig;
import com.meldelix.words2.analytics.domain.LegacyZTrackManager;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.ui.apptracking.AppTrackingManager;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.ui.CaptchaTaxonomyHelper;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.badge.data.WFBadgeProvider;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.badge.domain.BadgeMetaDataMapper;
import com.meldelix.words2.badge.domain.BadgeUserDataMapper;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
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
import com.meldelix.words2.common.network.AccountStateInterceptor;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigatorFactory;
import com.meldelix.words2.config.data.ConfigRepository;
import com.meldelix.wfframework.network.config.WFConfigProvider;
import com.meldelix.words2.contacts.data.W2ContactsRepository;
import com.meldelix.words2.contacts.domain.W2ContactsEOSConfig;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigatorFactory;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.editprofile.ui.EditProfileNavigatorFactory;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.eventchallenge.BasicEventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.eventchallenge.ui.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.domain.GameAlarmManager;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.domain.SoloModeManager;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.navigators.CreateRandomGameNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.ui.W2GameListCache;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;
import com.meldelix.words2.gdpr.domain.GdprTaxonomyHelper;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteEOSConfig;
import com.meldelix.words2.ui.lapserinvite.W2LapserInviteManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.matchoftheday.ui.MatchOfTheDayCardNavigatorFactory;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.noturnux.domain.NoTurnUXEOSConfig;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.performancemetrics.domain.WFPerformanceMetricsManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.domain.ReactFriendsEOSConfig;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.ui.react.FindMoreGamesDialogFactory;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;
import com.meldelix.words2.reactux.domain.W2ReactUXTaxonomyHelper;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.referrals.domain.W2ReferralsManager;
import com.meldelix.words2.rewarddialog.ui.EventRewardDialogFactory;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.settings.ui.SettingsNavigatorFactory;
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
import com.meldelix.words2.syncservice.domain.SyncServiceManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.data.WFUserProvider;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.userdata.data.UserDataRepository;
import com.meldelix.words2.userdata.data.WFUserDataProvider;
import com.meldelix.wwf3.userdata.domain.UserDataManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.words2.managers.UserStatsManager;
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
import com.meldelix.words2.zoom.data.ZoomMessage;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import io.branch.referral.Branch;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one javax.inject.Provider per dependency, plus the two module objects, and exposes part of
 * them through static accessors that take the component as an argument. All fields are private and
 * non-final. The static methods are the only shown way for other classes to read them.
 */
public final class DaggerWords2DxComponent implements Words2DxComponent {
  /**
   * Field names are inconsistent about the Provider suffix, for example featureManager against
   * userStatsManagerProvider. Every field here is a Provider regardless of its name and is read
   * through get().
   */
  private Provider<WFPerformanceMetricsManager> performanceMetricsManagerProvider;

  private Provider<GdprTaxonomyHelper> gdprTaxonomyHelper;

  private Provider<W2GameListCache> gameListCacheProvider;

  private Provider<AppTrackingManager> appTrackingManager;

  private Provider<Context> context;

  private Provider<FeatureManager> featureManager;

  private Provider<EOSManager> eosManager;

  private Provider<GdprEosConfig> gdprEosConfigProvider;

  /**
   * Raw Provider: get() returns Object, so every reader must cast to the expected type. A wrong
   * cast compiles and only fails at run time with ClassCastException. The three badge data source
   * providers below have the same rule.
   */
  private Provider gdprProvider;

  /**
   * This Relay both accepts and emits GdprUserState. rxrelay relays carry no terminal events, so
   * subscribers never see onError or onCompleted from it.
   */
  private Provider<Relay<GdprUserState, GdprUserState>> gdprUserStateRelayProvider;

  private Provider<Relay<Long, Long>> longRelayProvider;

  private Provider<Words2Application> words2Application;

  /**
   * Several fields share one element type: Integer here and in skuIntegerProvider and
   * zoomIntegerProvider, plus String, Gson, List<String> and Boolean below. The compiler accepts
   * any of them where another of the same type is expected. Only the field name ties each value to
   * its consumer, so swapping two still compiles but hands over the wrong value.
   */
  private Provider<Integer> integerProvider;

  private Provider<GdprRepository> gdprRepository;

  private Provider<AccountStateInterceptor> accountStateInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * One of four Provider<String> fields, along with serviceStringProvider, skuStringProvider and
   * zoomStringProvider. Match by name, never by type.
   */
  private Provider<String> clientStringProvider;

  private Provider<String> serviceStringProvider;

  private Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  private Provider<WFTrackProvider> trackProvider;

  private Provider<ZTrackRepository> zTrackRepositoryProvider;

  private Provider<LegacyZTrackEOSConfig> legacyZTrackEOSConfigProvider;

  private Provider<LegacyZTrackManager> legacyZTrackManager;

  private Provider<LocalStorage> localStorageProvider;

  /**
   * LocalStorage and ILocalStorage have separate fields. Nothing shown ties them to one instance,
   * so do not assume both return the same object.
   */
  private Provider<ILocalStorage> localStorageInterfaceProvider;

  private Provider<UserDatabaseStorage> userDatabaseStorageProvider;

  private Provider<WFUserProvider> userProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ServerTimeProvider> serverTimeProvider;

  private Provider<WFUserDataProvider> userDataProvider;

  private Provider<UserDataRepository> userDataRepositoryProvider;

  private Provider<UserDataManager> userDataManagerProvider;

  private Provider<BlockUsersManager> blockUsersManager;

  private Provider<LapsedUserManager> lapsedUserManager;

  private Provider<SyncServiceManager> syncServiceManager;

  private Provider<NotificationManager> notificationManager;

  private Provider<PopupManager> popupManager;

  private Provider<MoveManager> moveManagerProvider;

  private Provider<ConversationCenter> conversationCenter;

  private Provider<UserStatsManager> userStatsManagerProvider;

  private Provider<EconomyGooglePlayRepository> economyGooglePlayRepositoryProvider;

  private Provider<Words2InstallTracker> installTrackerProvider;

  private Provider<EconomyGooglePlayManager> economyGooglePlayManagerProvider;

  /**
   * Shares Provider<Boolean> with xPromoFlagProvider. Either compiles where the other belongs.
   */
  private Provider<Boolean> booleanFlag;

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

  /**
   * Two Gson providers exist, this one and badgeGsonProvider. They are separate fields, so do not
   * pass one where the other is read.
   */
  private Provider<Gson> challengeGsonProvider;

  private Provider<WFBadgeProvider> badgeProvider;

  private Provider<Gson> badgeGsonProvider;

  private Provider<BadgeDatabaseStorage> badgeDatabaseStorageProvider;

  private Provider<BadgeUserDataDatabaseStorage> badgeUserDataDatabaseStorageProvider;

  private Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataDatabaseStorageProvider;

  private Provider<BadgeMapper> badgeMapperProvider;

  private Provider<BadgeMetaDataMapper> badgeMetaDataMapperProvider;

  private Provider<BadgeUserDataMapper> badgeUserDataMapperProvider;

  /**
   * Raw like gdprProvider. Nothing here states what these three yield, so the cast at each use
   * site is the only type check.
   */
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

  private Provider<WFApplication.AppSku> appSkuProvider;

  private Provider<String> skuStringProvider;

  private Provider<Integer> skuIntegerProvider;

  /**
   * Same element type as challengeExtraStringListProvider. Keep the two distinct at each use.
   */
  private Provider<List<String>> challengeStringListProvider;

  private Provider<List<String>> challengeExtraStringListProvider;

  private Provider<ChallengeRepository> challengeRepository;

  private Provider<String> zoomStringProvider;

  private Provider<Integer> zoomIntegerProvider;

  private Provider<ZoomClientSessionFactory> zoomClientSessionFactoryProvider;

  /**
   * A PublishRelay only delivers items pushed after a subscriber attaches. A ZoomMessage sent
   * before subscription is not replayed.
   */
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
   * Held as the module object rather than a Provider. getAppDxModule returns this same reference,
   * so every caller shares one instance.
   */
  private Words2AppDxModule appDxModule;

  private Provider<ChatV2EOSConfig> chatEosConfigProvider;

  private Provider<WFSuggestedWordsProvider> suggestedWordsProvider;

  private Provider<SuggestedWordsRepository> suggestedWordsRepositoryProvider;

  private Provider<SuggestedWordsManager> suggestedWordsManager;

  private Provider<CaptchaConfig> captchaConfig;

  private Provider<CaptchaTaxonomyHelper> captchaTaxonomyHelper;

  /**
   * Like appDxModule, this is a module object, not a Provider. getSchedulersDxModule hands out
   * this exact reference.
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
   * The byte argument is never read. It only gives this constructor a signature distinct from the
   * one-argument constructor it forwards to, so all field setup stays in that one constructor.
   * Being package-private, it can be called from any class in com.meldelix.words2.
   */
  DaggerWords2DxComponent(Builder builder, byte b) {
    this(builder);
  }

  // Static accessors used by the component's nested classes.

  public static Provider getContactsManagerProvider(DaggerWords2DxComponent component) {
    // Every accessor below returns the stored Provider itself, typed as raw Provider, so callers
    // get Object from get() and must cast. The field is read at call time. No field here has an
    // initializer, so before the constructor assigns it the result is null. Callers receive the
    // same Provider reference the component uses, so they see whatever scoping that Provider
    // applies.
    return component.contactsManager;
  }

  public static Provider getBlockUsersManagerProvider(DaggerWords2DxComponent component) {
    return component.blockUsersManager;
  }

  public static Provider getMatchOfTheDayManagerProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayManager;
  }

  public static Provider getMatchOfTheDayEosConfigProvider(DaggerWords2DxComponent component) {
    return component.matchOfTheDayEosConfigProvider;
  }

  public static Provider getGdprTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.gdprTaxonomyHelper;
  }

  public static Provider getContactsEosConfigProvider(DaggerWords2DxComponent component) {
    return component.contactsEosConfigProvider;
  }

  public static Provider getGdprEosConfigProvider(DaggerWords2DxComponent component) {
    return component.gdprEosConfigProvider;
  }

  public static Provider getFeatureManagerProvider(DaggerWords2DxComponent component) {
    return component.featureManager;
  }

  public static Provider getUiStringFactoryProvider(DaggerWords2DxComponent component) {
    return component.uiStringFactory;
  }

  public static Provider getGdprRepositoryProvider(DaggerWords2DxComponent component) {
    return component.gdprRepository;
  }

  public static Provider getConversationCenterProvider(DaggerWords2DxComponent component) {
    return component.conversationCenter;
  }

  public static Provider getGameListCacheProvider(DaggerWords2DxComponent component) {
    return component.gameListCacheProvider;
  }

  public static Provider getUserStatsManagerProvider(DaggerWords2DxComponent component) {
    return component.userStatsManagerProvider;
  }

  public static Provider getReactUxTaxonomyHelperProvider(DaggerWords2DxComponent component) {
    return component.reactUxTaxonomyHelperProvider;
  }

  /**
   * The accessor name says Provider but the field is reactUXEOSConfig. The result is still a
   * Provider and must be unwrapped with get().
   */
  public static Provider getReactUxEosConfigProvider(DaggerWords2DxComponent component) {
    return component.reactUXEOSConfig;
  }

  public static Provider getLapsedUserManagerProvider(DaggerWords2DxComponent component) {
    return component.lapsedUserManager;
  }

  public static Provider getPerformanceMetricsManagerProvider(
      DaggerWords2DxComponent component) {
    return component.performanceMetricsManagerProvider;
  }

  public static Provider getUtilityCenterProvider(DaggerWords2DxComponent component) {
    return component.utilityCenter;
  }

  public static Provider getNotificationManagerProvider(DaggerWords2DxComponent component) {
    return component.notificationManager;
  }

  public static Provider getSyncServiceManagerProvider(DaggerWords2DxComponent component) {
    return component.syncServiceManager;
  }

  public static Provider getGameListSectionPositionManagerProvider(
      DaggerWords2DxComponent component) {
    return component.gameListSectionPositionManager;
  }

  public static Provider getMoveManagerProvider(DaggerWords2DxComponent component) {
    return component.moveManagerProvider;
  }

  public static Provider getPopupManagerProvider(DaggerWords2DxComponent component) {
    return component.popupManager;
  }

  public static Provider getAppTrackingManagerProvider(DaggerWords2DxComponent component) {
    return component.appTrackingManager;
  }

  public static Provider getWeeklyChallengeEosConfigProvider(DaggerWords2DxComponent component) {
    return component.weeklyChallengeEosConfigProvider;
  }

  /**
   * Backed by economyEOSConfig, which is a Provider despite its name. Call get() and cast.
   */
  public static Provider getEconomyEosConfigProvider(DaggerWords2DxComponent component) {
    return component.economyEOSConfig;
  }

  /**
   * Returns the module itself, not a Provider. The result is null if read before the constructor
   * sets the field.
   */
  public static SchedulersDxModule getSchedulersDxModule(DaggerWords2DxComponent component) {
    return component.schedulersDxModule;
  }

  public static Words2AppDxModule getAppDxModule(DaggerWords2DxComponent component) {
    return component.appDxModule;
  }

  /**
   * Unlike the accessors above, this reads no field. It calls buildTaxonomyUseCase() on every
   * call, so whether callers share one TaxonomyUseCase depends entirely on that method.
   */
  public static TaxonomyUseCase getTaxonomyUseCase(DaggerWords2DxComponent component) {
    return component.buildTaxonomyUseCase();
  }

  /**
   * Creates a new helper on every call, so two calls yield two distinct CurrencyTaxonomyHelper
   * objects. Each wraps the result of its own buildTaxonomyUseCase() call, and state held inside
   * one helper is not visible through another.
   */
  public static CurrencyTaxonomyHelper createCurrencyTaxonomyHelper(
      DaggerWords2DxComponent component) {
    return new CurrencyTaxonomyHelper(component.buildTaxonomyUseCase());
  }
}
