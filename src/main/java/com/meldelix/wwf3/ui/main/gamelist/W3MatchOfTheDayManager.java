/*
 * Specializes MatchOfTheDayManager so that showing rewards runs W3MatchOfTheDayRewardNavigator for
 * the current user. Every constructor dependency except the economy manager and user center is
 * forwarded to the base class. Those two are kept here because displayRewards is their only use in
 * this class.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayRewardNavigator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3MatchOfTheDayManager extends MatchOfTheDayManager {
    /**
     * Used only to build the reward navigator.
     */
    private final EconomyManager economyManager;
    private final Words2UserCenter userCenter;

    @Inject
    public W3MatchOfTheDayManager(Words2Application app, ExceptionLogger exceptionLogger,
                                  FacebookManager facebookManager, Words2ConnectivityManager connectivityManager,
                                  DiscoverManager discoverManager, FeaturedUserManager featuredUserManager, EventBus eventBus,
                                  MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                  Words2GameCenter gameCenter, MatchOfTheDayRepository repository,
                                  EconomyManager economyManager, Words2UserCenter userCenter,
                                  Words2HttpRemoteService service) {
        super(app, exceptionLogger, facebookManager, connectivityManager, discoverManager, featuredUserManager, eventBus,
                eosConfig, taxonomyHelper, gameCenter, repository, service);
        this.economyManager = economyManager;
        this.userCenter = userCenter;
    }

    @Override
    public void displayRewards() {
        // A new navigator is built on each call, tied to whichever activity the application
        // reports as current at that moment, together with the inherited config and taxonomy
        // helper.
        W3MatchOfTheDayRewardNavigator navigator = new W3MatchOfTheDayRewardNavigator(
                app.getCurrentActivity(), eosConfig, taxonomyHelper, economyManager);
        try {
            // If getUser throws UserNotFoundException, execute never runs and no rewards are
            // shown, and the caller gets no sign of it.
            navigator.execute(userCenter.getUser());
        } catch (UserNotFoundException e) {
            // Do nothing.
        }
    }
}
