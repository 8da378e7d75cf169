/*
 * Builds W2DeepLinkManager instances for Dagger from thirty-one providers. The constructor stores
 * each provider, and get() calls every provider once, in a fixed order, and passes the results
 * positionally to a new W2DeepLinkManager. The inputs are the Branch manager, logging, the
 * application, user, game, economy, badge and event-challenge managers, an event bus, many
 * navigator factories and one Boolean. Nothing is created until get() runs, and each call builds a
 * fresh manager, so no caching or scoping happens here. create is a static wrapper over the
 * constructor.
 */
package com.meldelix.words2.deeplink;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2DeepLinkManager_Factory implements Factory<W2DeepLinkManager> {
  /**
   * The deep link manager receives this Branch manager, while W2BranchManager.onBranchInitialized
   * fetches a deep link manager from the component provider, so each can reach the other. Because
   * a Provider is held, the Branch manager is requested only when get() runs.
   */
  private final Provider<W2BranchManager> branchManagerProvider;

  /**
   * Each field keeps the Provider rather than an instance and is final, set once in the
   * constructor. Every get() asks the provider again, so whether instances repeat across managers
   * depends on that provider.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * First of fourteen fields whose types end in NavigatorFactory; none of them is asked for a
   * value until get(), so constructing this factory creates no navigator factory.
   */
  private final Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider;

  /**
   * The same Words2UserCenter type is also injected into W2BranchManager, which reads the current
   * user from it.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Passed through untouched, like every dependency here; this class never calls a method on any
   * provided object.
   */
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider;

  private final Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider;

  /**
   * The comms channel manager goes in as the 11th argument and its navigator factory, below, as
   * the 12th.
   */
  private final Provider<CommsChannelManager> commsChannelManagerProvider;

  private final Provider<CommsChannelNavigatorFactory> commsChannelNavigatorFactoryProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<DiscoverProfileSingleCardNavigatorFactory> discoverProfileSingleCardNavigatorFactoryProvider;

  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  /**
   * W2BranchManager also takes a W2ReferralsManager, and both managers share one only if this
   * provider returns the same instance each time.
   */
  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;

  private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;

  /**
   * The match-of-the-day manager is the 20th argument and its card navigator factory the 21st.
   */
  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;

  private final Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider;

  private final Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider;

  private final Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider;

  /**
   * The wildcard leaves the manager's type argument open, and get() passes the instance on as
   * EventChallengeManager<?>, the 25th argument.
   */
  private final Provider<EventChallengeManager<?>> eventChallengeManagerProvider;

  private final Provider<VideoStreamNavigatorFactory> videoStreamNavigatorFactoryProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<GameListSectionPositionManager> listSectionPositionManagerProvider;

  /**
   * The game center is the 30th argument, the last object dependency before the Boolean.
   */
  private final Provider<Words2GameCenter> gameCenterProvider;

  /**
   * The only plain value among the inputs, a Boolean read anew on each get(), so successive
   * managers can be built with different values. If the manager's constructor takes a primitive
   * boolean, a null from this provider throws a NullPointerException while unboxing.
   */
  private final Provider<Boolean> booleanProvider;

  /**
   * Takes the thirty-one providers in the same order as the fields and as the arguments that get()
   * later passes on; no provider is called here.
   */
  public W2DeepLinkManager_Factory(
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigatorFactory> commsChannelNavigatorFactoryProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<DiscoverProfileSingleCardNavigatorFactory> discoverProfileSingleCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<VideoStreamNavigatorFactory> videoStreamNavigatorFactoryProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GameListSectionPositionManager> listSectionPositionManagerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<Boolean> booleanProvider) {
    // Each assert guards the assignment after it, but only when assertions are enabled at runtime.
    // With them off, a null provider is accepted and fails only when get() dereferences it.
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
    assert uxActivityNavigatorFactoryProvider != null;
    this.uxActivityNavigatorFactoryProvider = uxActivityNavigatorFactoryProvider;
    assert storeNavigatorFactoryProvider != null;
    this.storeNavigatorFactoryProvider = storeNavigatorFactoryProvider;
    assert commsChannelManagerProvider != null;
    this.commsChannelManagerProvider = commsChannelManagerProvider;
    assert commsChannelNavigatorFactoryProvider != null;
    this.commsChannelNavigatorFactoryProvider = commsChannelNavigatorFactoryProvider;
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    assert discoverProfileSingleCardNavigatorFactoryProvider != null;
    this.discoverProfileSingleCardNavigatorFactoryProvider = discoverProfileSingleCardNavigatorFactoryProvider;
    assert createGameAgainstUserNavigatorFactoryProvider != null;
    this.createGameAgainstUserNavigatorFactoryProvider = createGameAgainstUserNavigatorFactoryProvider;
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
    this.createGameAgainstUserDialogNavigatorFactoryProvider = createGameAgainstUserDialogNavigatorFactoryProvider;
    assert createRandomGameNavigatorFactoryProvider != null;
    this.createRandomGameNavigatorFactoryProvider = createRandomGameNavigatorFactoryProvider;
    assert eventChallengeWebViewNavigatorFactoryProvider != null;
    this.eventChallengeWebViewNavigatorFactoryProvider = eventChallengeWebViewNavigatorFactoryProvider;
    assert eventChallengeManagerProvider != null;
    this.eventChallengeManagerProvider = eventChallengeManagerProvider;
    assert videoStreamNavigatorFactoryProvider != null;
    this.videoStreamNavigatorFactoryProvider = videoStreamNavigatorFactoryProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert listSectionPositionManagerProvider != null;
    this.listSectionPositionManagerProvider = listSectionPositionManagerProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    // This is the last check-and-store pair, after which every field is set and none changes
    // again.
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
  }

  /**
   * Calls all thirty-one providers, one each, left to right in argument order, and builds a new
   * W2DeepLinkManager every time. Nothing is cached, so a provider with side effects repeats them
   * on each call.
   */
  @Override
  public final W2DeepLinkManager get() {
    // Arguments are positional, so this list must keep the order of W2DeepLinkManager's
    // constructor parameters, with branchManagerProvider first and booleanProvider 31st.
    return new W2DeepLinkManager(
        branchManagerProvider.get(),
        exceptionLoggerProvider.get(),
        applicationProvider.get(),
        editProfileNavigatorFactoryProvider.get(),
        userCenterProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        zTrackHelperProvider.get(),
        uxActivityNavigatorFactoryProvider.get(),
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
        listSectionPositionManagerProvider.get(),
        gameCenterProvider.get(),
        booleanProvider.get());
  }

  /**
   * Static entry point that forwards the same thirty-one providers unchanged to the constructor
   * and returns the result typed as Factory<W2DeepLinkManager>.
   */
  public static Factory<W2DeepLinkManager> create(
      Provider<W2BranchManager> branchManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EditProfileNavigatorFactory> editProfileNavigatorFactoryProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider,
      Provider<StoreNavigatorFactory> storeNavigatorFactoryProvider,
      Provider<CommsChannelManager> commsChannelManagerProvider,
      Provider<CommsChannelNavigatorFactory> commsChannelNavigatorFactoryProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<DiscoverProfileSingleCardNavigatorFactory> discoverProfileSingleCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserNavigatorFactory> createGameAgainstUserNavigatorFactoryProvider,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider,
      Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider,
      Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider,
      Provider<MatchOfTheDayCardNavigatorFactory> matchOfTheDayCardNavigatorFactoryProvider,
      Provider<CreateGameAgainstUserDialogNavigatorFactory> createGameAgainstUserDialogNavigatorFactoryProvider,
      Provider<CreateRandomGameNavigatorFactory> createRandomGameNavigatorFactoryProvider,
      Provider<EventChallengeWebViewNavigatorFactory> eventChallengeWebViewNavigatorFactoryProvider,
      Provider<EventChallengeManager<?>> eventChallengeManagerProvider,
      Provider<VideoStreamNavigatorFactory> videoStreamNavigatorFactoryProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GameListSectionPositionManager> listSectionPositionManagerProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<Boolean> booleanProvider) {
    // Every parameter type here differs, so reordering these arguments would not compile.
    return new W2DeepLinkManager_Factory(
        branchManagerProvider, 
        exceptionLoggerProvider, 
        applicationProvider, 
        editProfileNavigatorFactoryProvider, 
        userCenterProvider, 
        eosManagerProvider, 
        eventBusProvider, 
        zTrackHelperProvider, 
        uxActivityNavigatorFactoryProvider, 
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
        listSectionPositionManagerProvider, 
        gameCenterProvider, 
        booleanProvider);
  }
}
