/*
 * Extends the base deep-link manager so that link targets open W3 screens instead of the inherited
 * ones. The constructor forwards the shared dependencies to W2DeepLinkManager and keeps W3-only
 * collaborators in its own fields. The overrides use those fields, and most check a feature flag
 * first. When the social flag is off, create-game falls back to the base behaviour, while TVT and
 * the solo series ladder simply do nothing if their flag is off. The class also registers W3
 * game-list section classes under deep-link section keys and supplies a W3 activity navigator.
 * Being a singleton, one instance serves all deep links.
 */
package com.meldelix.wwf3.deeplink;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.deeplink.W2BranchManager;
import com.meldelix.words2.deeplink.W2DeepLinkManager;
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
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.store.navigator.StoreNavigatorFactory;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigatorFactory;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigatorFactory;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.ui.main.Words3UXActivityNavigatorFactory;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3DiscoverSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3FeatureCarouselSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3GameOverGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3ResultGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3TheirMoveGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3WeeklyChallengeSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3YourMoveGamesSection;
import com.meldelix.wwf3.ui.social.W3SocialListEOSConfig;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W3DeepLinkManager extends W2DeepLinkManager
{
    private W3SocialListEOSConfig socialListEOSConfig;
    private W3CreateGameNavigatorFactory createGameNavigatorFactory;
    private CoopManager coopManager;
    private SoloSeriesStateManager soloSeriesStateManager;
    private CoopJoinGameDialogNavigatorFactory coopJoinGameDialogNavigatorFactory;
    private W3SoloProgressionNavigatorFactory soloProgressionNavigatorFactory;
    private W3SoloSeriesEOSConfig soloSeriesEOSConfig;
    /**
     * Holds the W3 match-of-the-day factory, separate from the base
     * MatchOfTheDayCardNavigatorFactory that is handed to the superclass; showMOTD uses only this
     * one.
     */
    private W3MatchOfTheDayCardNavigatorFactory matchOfTheDayCardNavigatorFactory2;
    /**
     * Kept here because only the Words2 activity navigator factory is passed to the superclass;
     * getUXActivityNavigator returns navigators from this W3 factory instead.
     */
    private Words3UXActivityNavigatorFactory words3UXActivityNavigatorFactory;


    /**
     * Dagger supplies every argument. The first group and a few later ones go to the superclass,
     * and the remaining W3-specific ones are stored only in this class's fields.
     */
    @Inject
    public W3DeepLinkManager(W2BranchManager w2BranchManager,
                             ExceptionLogger exceptionLogger,
                             Words2Application app,
                             EditProfileNavigatorFactory editProfileNavigatorFactory,
                             Words2UserCenter userCenter,
                             EOSManager eosManager,
                             EventBus coreEventBus,
                             Words2ZTrackHelper ztracker,
                             Words2UXActivityNavigatorFactory words2UXActivityNavigatorFactory,
                             Words3UXActivityNavigatorFactory words3UXActivityNavigatorFactory,
                             StoreNavigatorFactory storeNavigatorFactory,
                             CommsChannelManager commsChannelManager,
                             CommsChannelNavigatorFactory commsChannelNavigatorFactory,
                             FeaturedUserManager featuredUserManager,
                             DiscoverProfileSingleCardNavigatorFactory discoverProfileSingleCardNavigatorFactory,
                             CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory,
                             GameNavigatorFactory GameNavigatorFactory,
                             W2ReferralsManager W2ReferralsManager,
                             W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory,
                             SettingsNavigatorFactory settingsNavigatorFactory,
                             MatchOfTheDayManager matchOfTheDayManager,
                             MatchOfTheDayCardNavigatorFactory matchOfTheCardNavigatorFactory,
                             CreateGameAgainstUserDialogNavigatorFactory createGameAgainstUserDialogNavigatorFactory,
                             CreateRandomGameNavigatorFactory createRandomGameNavigatorFactory,
                             EventChallengeWebViewNavigatorFactory eventChallengeWebViewNavigatorFactory,
                             EventChallengeManager<?> eventChallengeManager,
                             VideoStreamNavigatorFactory videoStreamNavigatorFactory,
                             EconomyManager economyManager,
                             W2BadgeManager badgeManager,
                             GameListSectionPositionManager gameListSectionPositionManager,
                             W3SocialListEOSConfig socialListEOSConfig,
                             W3CreateGameNavigatorFactory createGameNavigatorFactory,
                             CoopManager coopManager,
                             Words2GameCenter gameCenter,
                             CoopJoinGameDialogNavigatorFactory coopJoinGameDialogNavigatorFactory,
                             W3SoloProgressionNavigatorFactory soloProgressionNavigatorFactory,
                             W3SoloSeriesEOSConfig soloSeriesEOSConfig,
                             SoloSeriesStateManager soloSeriesStateManager,
                             @Named("is_tablet") boolean isTablet,
                             W3MatchOfTheDayCardNavigatorFactory matchOfTheDayCardNavigatorFactory)
    {
        // Arguments are passed by position, so this list must follow the superclass constructor's
        // parameter order, not this constructor's. For example, gameCenter and isTablet go last
        // here even though they sit elsewhere in the parameter list above.
        super(w2BranchManager,
              exceptionLogger,
              app,
              editProfileNavigatorFactory,
              userCenter,
              eosManager,
              coreEventBus,
              ztracker,
              words2UXActivityNavigatorFactory,
              storeNavigatorFactory,
              commsChannelManager,
              commsChannelNavigatorFactory,
              featuredUserManager,
              discoverProfileSingleCardNavigatorFactory,
              createGameAgainstUserNavigatorFactory,
              GameNavigatorFactory,
              W2ReferralsManager,
              badgeCaseNavigatorFactory,
              settingsNavigatorFactory,
              matchOfTheDayManager,
              matchOfTheCardNavigatorFactory,
              createGameAgainstUserDialogNavigatorFactory,
              createRandomGameNavigatorFactory,
              eventChallengeWebViewNavigatorFactory,
              eventChallengeManager,
              videoStreamNavigatorFactory,
              economyManager,
              badgeManager,
              gameListSectionPositionManager,
              gameCenter,
              isTablet);

        this.socialListEOSConfig = socialListEOSConfig;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.coopManager = coopManager;
        this.soloSeriesStateManager = soloSeriesStateManager;
        this.coopJoinGameDialogNavigatorFactory = coopJoinGameDialogNavigatorFactory;
        this.soloProgressionNavigatorFactory = soloProgressionNavigatorFactory;
        this.soloSeriesEOSConfig = soloSeriesEOSConfig;
        // Two similarly named parameters go to different places: matchOfTheCardNavigatorFactory,
        // of the base type, goes only to super, while the W3 matchOfTheDayCardNavigatorFactory is
        // stored under the name ending in 2.
        this.matchOfTheDayCardNavigatorFactory2 = matchOfTheDayCardNavigatorFactory;
        this.words3UXActivityNavigatorFactory = words3UXActivityNavigatorFactory;
    }

    @Override
    public void handleNavigateCreateGameScreen(Words2UXActivity gameListActivity)
    {
        // With social enabled, the W3 create-game navigator runs with a null argument. Otherwise
        // the inherited flow handles the request, so turning the flag off restores the base
        // behaviour rather than blocking navigation.
        if (this.socialListEOSConfig.isSocialEnabled()) {
            this.createGameNavigatorFactory.create(gameListActivity).execute(null);
        } else {
            super.handleNavigateCreateGameScreen(gameListActivity);
        }
    }

    @Override
    public void initDeepLinkSectionMapping()
    {
        // Super is not called, so the base version of this method does not run from here. Each put
        // links a deep-link section key to a W3 game-list section class in the inherited
        // sectionClassMap, and it overwrites any earlier entry for the same key.
        sectionClassMap.put("results_games", W3ResultGamesSection.class);
        sectionClassMap.put("your_move_section", W3YourMoveGamesSection.class);
        sectionClassMap.put("weekly_challenge", W3WeeklyChallengeSection.class);
        sectionClassMap.put("their_turn_games", W3TheirMoveGamesSection.class);
        sectionClassMap.put("completed_games", W3GameOverGamesSection.class);
        sectionClassMap.put("feature_carousel", W3FeatureCarouselSection.class);
        sectionClassMap.put("discover", W3DiscoverSection.class);
    }

    @Override
    public void navigateToTVT(Words2UXActivity gameListActivity)
    {
        // Unlike create-game, there is no fallback to super here. If coop is disabled, the deep
        // link is silently ignored. When it is enabled, the join dialog opens with the
        // ENTRY_POINTS source type.
        if (this.coopManager.isCoopFeatureEnabled()) {
            CoopJoinGameDialogNavigator coopJoinGameDialogNavigator = this.coopJoinGameDialogNavigatorFactory.create(gameListActivity);
            coopJoinGameDialogNavigator.execute(CoopJoinGameDialogNavigator.SourceType.ENTRY_POINTS);
        }
    }

    @Override
    public void navigateToSoloSeriesLadder(Words2UXActivity activity) 
    {
        // Same gating pattern as TVT: the solo progression screen opens with a null argument only
        // when the solo series config is enabled, and the request is otherwise dropped without
        // calling the base method.
        if (this.soloSeriesEOSConfig.isSoloSeriesEnabled()){
            W3SoloProgressionNavigator soloProgressionNavigator = this.soloProgressionNavigatorFactory.create(activity);
            soloProgressionNavigator.execute(null);
        }
    }

    @Override
    public void showMOTD(DiscoverUser discoverUser)
    {
        // The target activity comes from the application's current activity rather than from a
        // parameter, so the result depends on which screen is in front when the link is handled.
        Words2UXBaseActivity currentActivity = this.app.getCurrentActivity();
        // The card is shown only when the inherited isMainScreenShowing check passes for that
        // activity. Otherwise the discoverUser is discarded and nothing is queued for later.
        if (isMainScreenShowing(currentActivity)) {
            this.matchOfTheDayCardNavigatorFactory2.create(currentActivity).execute(discoverUser);
        }
    }

    @Override
    public Words2UXActivityNavigator getUXActivityNavigator(final Words2UXBaseActivity currentActivity) {
        // Creates a new navigator on every call from the W3 factory, replacing the Words2 factory
        // given to the superclass.
        return words3UXActivityNavigatorFactory.create(currentActivity);
    }

}
