/*
 * Builds W3DeepLinkManager instances for Dagger. The factory holds one MembersInjector and one
 * javax.inject Provider for every W3DeepLinkManager constructor argument, all handed in once
 * through create() or the constructor. Each get() asks every provider for a value and passes the
 * results by position to the W3DeepLinkManager constructor. It then hands the new object to the
 * members injector and returns it. The factory keeps no other state and caches nothing, so the
 * lifetime of the manager and of its dependencies is decided by whatever wraps this factory and by
 * the providers it was given.
 */
package com.meldelix.wwf3.deeplink;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.deeplink.W2BranchManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.gameslist.GameListSectionPositionManager;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigatorFactory;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;
import com.meldelix.words2.navigators.DiscoverProfileSingleCardNavigatorFactory;
import com.meldelix.words2.navigators.EditProfileNavigatorFactory;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.navigators.MatchOfTheDayCardNavigatorFactory;
import com.meldelix.words2.navigators.SettingsNavigatorFactory;
import com.meldelix.words2.navigators.VideoStreamNavigatorFactory;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigatorFactory;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigatorFactory;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.ui.main.Words3UXActivityNavigatorFactory;
import com.meldelix.wwf3.ui.social.W3SocialListEOSConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Factory, which is itself a Provider, so the object graph can use it wherever a
 * Provider<W3DeepLinkManager> is expected. The class is final and every field is final and set
 * only in the constructor, so an instance is fully configured once construction returns and never
 * changes afterwards.
 */
public final class W3DeepLinkManager_Factory implements Factory<W3DeepLinkManager> {
  /**
   * Applied to every freshly built manager inside get(), after the W3DeepLinkManager constructor
   * has returned. Anything it injects into fields or methods is therefore still unset while that
   * constructor runs, and constructor code must not rely on it.
   */
  private final MembersInjector<W3DeepLinkManager> membersInjector;

  /**
   * Each field from here on is a Provider rather than a resolved value, so building the factory
   * creates none of these dependencies. Values are pulled only inside get(), once per call, in the
   * same order as the fields are declared.
   */
  private final Provider<W2BranchManager> branchManagerProvider;

  /**
   * Whether managers share an instance of a dependency depends only on its provider. If a provider
   * returns a new object on each get(), every W3DeepLinkManager gets its own; if it returns a
   * cached one, all managers built here share it.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  /**
   * This provider and the next one supply two distinct types from different packages. Both are
   * passed on every get(), in adjacent constructor positions, so their order in get() must match
   * the order the W3DeepLinkManager constructor declares.
   */
  private final Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider;

  private final Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider;

  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  private final Provider<CommsChannelManager> commsChannelManagerProvider;

  private final Provider<CommsChannelNavigatorFactory> commsChannelNavigatorFactoryProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<DiscoverProfileSingleCardNavigatorFactory>
      discoverProfileSingleCardNavigatorFactoryProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory>
      createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;

  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  /**
   * A different type from w3MatchOfTheDayCardNavigatorFactoryProvider further down. Both are
   * supplied to the manager, one as the twenty-second provider and the other as the last, so
   * neither can stand in for the other when arguments are reordered.
   */
  private final Provider<MatchOfTheDayCardNavigatorFactory>
      matchOfTheDayCardNavigatorFactoryProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory>
      createGameAgainstUserDialogNavigatorFactoryProvider;

  private final Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory>
      eventChallengeWebViewNavigatorFactoryProvider;

  /**
   * Because of the wildcard, the binding key is exactly EventChallengeManager<?>. The provider
   * handed in must be declared with that same type, and its value reaches the constructor with no
   * cast in this class.
   */
  private final Provider<EventChallengeManager<?>> eventChallengeManagerProvider;

  private final Provider<VideoStreamNavigatorFactory> videoStreamNavigatorFactoryProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<GameListSectionPositionManager> gameListSectionPositionManagerProvider;

  private final Provider<W3SocialListEOSConfig> socialListEOSConfigProvider;

  private final Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<CoopJoinGameDialogNavigatorFactory>
      coopJoinGameDialogNavigatorFactoryProvider;

  private final Provider<W3SoloProgressionNavigatorFactory> soloProgressionNavigatorFactoryProvider;

  private final Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider;

  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  /**
   * Supplies a boxed Boolean that is read again on every get(), so each new manager sees whatever
   * the provider returns at that moment. This class applies no default if that value is null.
   */
  private final Provider<Boolean> enabledFlagProvider;

  /**
   * The last dependency, and the last argument in the constructor, in get() and in create(). New
   * dependencies added after it must be appended in all of those places in the same position.
   */
  private final Provider<W3MatchOfTheDayCardNavigatorFactory>
      w3MatchOfTheDayCardNavigatorFactoryProvider;

  /**
   * Takes the members injector first, then the providers in exactly the order the
   * W3DeepLinkManager constructor consumes their values; create() forwards its parameters here in
   * the same order. Only references are stored and no provider is invoked, so constructing the
   * factory cannot fail because of a dependency that cannot be built yet.
   */
  public W3DeepLinkManager_Factory(
      MembersInjector<W3DeepLinkManager> membersInjector,
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigatorFactory> commsChannelNavigatorFactoryProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<DiscoverProfileSingleCardNavigatorFactory>
          discoverProfileSingleCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory>
          createGameAgainstUserNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory>
          createGameAgainstUserDialogNavigatorFactoryProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<EventChallengeWebViewNavigatorFactory>
          eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<VideoStreamNavigatorFactory> videoStreamNavigatorFactoryProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GameListSectionPositionManager> gameListSectionPositionManagerProvider,
      Provider<W3SocialListEOSConfig> socialListEOSConfigProvider,
      Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<CoopJoinGameDialogNavigatorFactory> coopJoinGameDialogNavigatorFactoryProvider,
      Provider<W3SoloProgressionNavigatorFactory> soloProgressionNavigatorFactoryProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<Boolean> enabledFlagProvider,
      Provider<W3MatchOfTheDayCardNavigatorFactory> w3MatchOfTheDayCardNavigatorFactoryProvider) {
    // Each assert guards one argument, but Java evaluates assert statements only when assertions
    // are enabled for this class, for example with -ea. With assertions disabled, a null provider
    // is stored silently and surfaces as a NullPointerException at its get() call inside get(),
    // not here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // The check-then-assign pair repeats for every parameter. When adding a dependency, add the
    // field, the constructor parameter, the assert, the assignment, the argument in get() and the
    // pass-through in create() together, keeping every position aligned.
    assert branchManagerProvider != null;
    this.branchManagerProvider = branchManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert editProfileNavigatorFactoryProvider != null;
    this.editProfileNavigatorFactoryProvider = editProfileNavigatorFactoryProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert zTrackHelperProvider != null;
    this.zTrackHelperProvider = zTrackHelperProvider;
    assert words2UXActivityNavigatorFactoryProvider != null;
    this.words2UXActivityNavigatorFactoryProvider = words2UXActivityNavigatorFactoryProvider;
    assert words3UXActivityNavigatorFactoryProvider != null;
    this.words3UXActivityNavigatorFactoryProvider = words3UXActivityNavigatorFactoryProvider;
    assert storeNavigatorFactoryProvider != null;
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
    assert commsChannelManagerProvider != null;
    this.commsChannelManagerProvider = commsChannelManagerProvider;
    assert commsChannelNavigatorFactoryProvider != null;
    this.commsChannelNavigatorFactoryProvider = commsChannelNavigatorFactoryProvider;
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    assert discoverProfileSingleCardNavigatorFactoryProvider != null;
    this.discoverProfileSingleCardNavigatorFactoryProvider =
        discoverProfileSingleCardNavigatorFactoryProvider;
    assert createGameAgainstUserNavigatorFactoryProvider != null;
    this.createGameAgainstUserNavigatorFactoryProvider =
        createGameAgainstUserNavigatorFactoryProvider;
    assert gameNavigatorFactoryProvider != null;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert badgeCaseNavigatorFactoryProvider != null;
    this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
    assert settingsNavigatorFactoryProvider != null;
    this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
    assert matchOfTheDayManagerProvider != null;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    assert matchOfTheDayCardNavigatorFactoryProvider != null;
    this.matchOfTheDayCardNavigatorFactoryProvider = matchOfTheDayCardNavigatorFactoryProvider;
    assert createGameAgainstUserDialogNavigatorFactoryProvider != null;
    this.createGameAgainstUserDialogNavigatorFactoryProvider =
        createGameAgainstUserDialogNavigatorFactoryProvider;
    assert createRandomGameNavigatorFactoryProvider != null;
    this.createRandomGameNavigatorFactoryProvider = createRandomGameNavigatorFactoryProvider;
    assert eventChallengeWebViewNavigatorFactoryProvider != null;
    this.eventChallengeWebViewNavigatorFactoryProvider =
        eventChallengeWebViewNavigatorFactoryProvider;
    assert eventChallengeManagerProvider != null;
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    assert videoStreamNavigatorFactoryProvider != null;
    this.videoStreamNavigatorFactoryProvider = videoStreamNavigatorFactoryProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert gameListSectionPositionManagerProvider != null;
    this.gameListSectionPositionManagerProvider = gameListSectionPositionManagerProvider;
    assert socialListEOSConfigProvider != null;
    this.socialListEOSConfigProvider = socialListEOSConfigProvider;
    assert createGameNavigatorFactoryProvider != null;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    assert coopManagerProvider != null;
    this.coopManagerProvider = coopManagerProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert coopJoinGameDialogNavigatorFactoryProvider != null;
    this.coopJoinGameDialogNavigatorFactoryProvider = coopJoinGameDialogNavigatorFactoryProvider;
    assert soloProgressionNavigatorFactoryProvider != null;
    this.soloProgressionNavigatorFactoryProvider = soloProgressionNavigatorFactoryProvider;
    assert soloSeriesEOSConfigProvider != null;
    this.soloSeriesEOSConfigProvider = soloSeriesEOSConfigProvider;
    assert soloSeriesStateManagerProvider != null;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    // This checks only that the provider exists, not the Boolean it yields. A non-null provider
    // can still return null, and that value is handed to the manager unchecked on each get().
    assert enabledFlagProvider != null;
    this.enabledFlagProvider = enabledFlagProvider;
    assert w3MatchOfTheDayCardNavigatorFactoryProvider != null;
    this.w3MatchOfTheDayCardNavigatorFactoryProvider = w3MatchOfTheDayCardNavigatorFactoryProvider;
  }

  /**
   * Returns a new W3DeepLinkManager on every call; this class never hands out the same instance
   * twice. Sharing one manager across callers is possible only through whatever scoping wrapper
   * sits around this factory.
   */
  @Override
  public W3DeepLinkManager get() {
    // Java evaluates constructor arguments left to right, so the providers run in the listed order
    // before the constructor starts. If one throws, the constructor is never called, later
    // providers are not asked, and the exception leaves get(). For example, if
    // settingsNavigatorFactoryProvider, the twentieth, throws, the first nineteen have already
    // produced values and the remaining twenty are never consulted. After construction,
    // MembersInjectors.injectMembers runs the members injector on the new object and returns that
    // same object, so member injection always follows construction.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3DeepLinkManager(
            branchManagerProvider.get(),
            exceptionLoggerProvider.get(),
            applicationProvider.get(),
            editProfileNavigatorFactoryProvider.get(),
            userCenterProvider.get(),
            eosManagerProvider.get(),
            eventBusProvider.get(),
            zTrackHelperProvider.get(),
            words2UXActivityNavigatorFactoryProvider.get(),
            words3UXActivityNavigatorFactoryProvider.get(),
            storeNavigatorFactoryProvider.get(),
            commsChannelManagerProvider.get(),
            commsChannelNavigatorFactoryProvider.get(),
            featuredUserManagerProvider.get(),
            discoverProfileSingleCardNavigatorFactoryProvider.get(),
            createGameAgainstUserNavigatorFactoryProvider.get(),
            gameNavigatorFactoryProvider.get(),
            referralsManagerProvider.get(),
            badgeCaseNavigatorFactoryProvider.get(),
            settingsNavigatorFactoryProvider.get(),
            matchOfTheDayManagerProvider.get(),
            matchOfTheDayCardNavigatorFactoryProvider.get(),
            createGameAgainstUserDialogNavigatorFactoryProvider.get(),
            createRandomGameNavigatorFactoryProvider.get(),
            eventChallengeWebViewNavigatorFactoryProvider.get(),
            eventChallengeManagerProvider.get(),
            videoStreamNavigatorFactoryProvider.get(),
            economyManagerProvider.get(),
            badgeManagerProvider.get(),
            gameListSectionPositionManagerProvider.get(),
            socialListEOSConfigProvider.get(),
            createGameNavigatorFactoryProvider.get(),
            coopManagerProvider.get(),
            gameCenterProvider.get(),
            coopJoinGameDialogNavigatorFactoryProvider.get(),
            soloProgressionNavigatorFactoryProvider.get(),
            soloSeriesEOSConfigProvider.get(),
            soloSeriesStateManagerProvider.get(),
            enabledFlagProvider.get(),
            w3MatchOfTheDayCardNavigatorFactoryProvider.get()));
  }

  /**
   * Static entry point that forwards every argument unchanged to the constructor and returns the
   * result typed as Factory, so callers depend only on the interface. Its parameter list mirrors
   * the constructor's one to one, and like the constructor it does nothing beyond storing
   * references.
   */
  public static Factory<W3DeepLinkManager> create(
      MembersInjector<W3DeepLinkManager> membersInjector,
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> words2UXActivityNavigatorFactoryProvider,
      Provider<Words3UXActivityNavigatorFactory> words3UXActivityNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigatorFactory> commsChannelNavigatorFactoryProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<DiscoverProfileSingleCardNavigatorFactory>
          discoverProfileSingleCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory>
          createGameAgainstUserNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory>
          createGameAgainstUserDialogNavigatorFactoryProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<EventChallengeWebViewNavigatorFactory>
          eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<VideoStreamNavigatorFactory> videoStreamNavigatorFactoryProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GameListSectionPositionManager> gameListSectionPositionManagerProvider,
      Provider<W3SocialListEOSConfig> socialListEOSConfigProvider,
      Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider,
      Provider<CoopManager> coopManagerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<CoopJoinGameDialogNavigatorFactory> coopJoinGameDialogNavigatorFactoryProvider,
      Provider<W3SoloProgressionNavigatorFactory> soloProgressionNavigatorFactoryProvider,
      Provider<W3SoloSeriesEOSConfig> soloSeriesEOSConfigProvider,
      Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider,
      Provider<Boolean> enabledFlagProvider,
      Provider<W3MatchOfTheDayCardNavigatorFactory> w3MatchOfTheDayCardNavigatorFactoryProvider) {
    // Each call builds a separate factory. Two factories made from the same providers still share
    // whatever those providers share, because only the provider references are copied into the new
    // factory's fields.
    return new W3DeepLinkManager_Factory(
        membersInjector,
        branchManagerProvider,
        exceptionLoggerProvider,
        applicationProvider,
        editProfileNavigatorFactoryProvider,
        userCenterProvider,
        eosManagerProvider,
        eventBusProvider,
        zTrackHelperProvider,
        words2UXActivityNavigatorFactoryProvider,
        words3UXActivityNavigatorFactoryProvider,
        storeNavigatorFactoryProvider,
        commsChannelManagerProvider,
        commsChannelNavigatorFactoryProvider,
        featuredUserManagerProvider,
        discoverProfileSingleCardNavigatorFactoryProvider,
        createGameAgainstUserNavigatorFactoryProvider,
        gameNavigatorFactoryProvider,
        referralsManagerProvider,
        badgeCaseNavigatorFactoryProvider,
        settingsNavigatorFactoryProvider,
        matchOfTheDayManagerProvider,
        matchOfTheDayCardNavigatorFactoryProvider,
        createGameAgainstUserDialogNavigatorFactoryProvider,
        createRandomGameNavigatorFactoryProvider,
        eventChallengeWebViewNavigatorFactoryProvider,
        eventChallengeManagerProvider,
        videoStreamNavigatorFactoryProvider,
        economyManagerProvider,
        badgeManagerProvider,
        gameListSectionPositionManagerProvider,
        socialListEOSConfigProvider,
        createGameNavigatorFactoryProvider,
        coopManagerProvider,
        gameCenterProvider,
        coopJoinGameDialogNavigatorFactoryProvider,
        soloProgressionNavigatorFactoryProvider,
        soloSeriesEOSConfigProvider,
        soloSeriesStateManagerProvider,
        enabledFlagProvider,
        w3MatchOfTheDayCardNavigatorFactoryProvider);
  }
}
