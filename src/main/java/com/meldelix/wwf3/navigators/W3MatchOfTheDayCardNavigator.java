/*
 * Builds and shows the match of the day card dialog for one discovered user. The shared
 * collaborators come from injection, or from W3MatchOfTheDayCardNavigatorFactory, which supplies
 * everything except the activity; they are kept as given and handed to the dialog on each execute.
 * Only the play and profile navigators are made per call, from their factories, so both act on the
 * activity this navigator holds at that moment.
 */
package com.meldelix.wwf3.navigators;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.motd.W3MatchOfTheDayCardDialog;

import javax.inject.Inject;

/**
 * Shows the match of the day card for the given user, with its play and profile actions bound to
 * the same activity.
 */
@AutoFactory
public class W3MatchOfTheDayCardNavigator extends BaseNavigator<DiscoverUser> {
    /**
     * Shared collaborators passed unchanged to every dialog this navigator builds; none of them is
     * read here.
     */
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager manager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;
    private final TheirProfileNavigatorFactory theirProfileNavigatorFactory;
    private final UserStatsManager userStatsManager;
    private final EconomyManager economyManager;

    /**
     * Serves both direct injection, where the activity comes from the graph, and the generated
     * factory, which passes the activity it was given and the rest from its providers in this same
     * order.
     */
    @Inject
    public W3MatchOfTheDayCardNavigator(Words2UXBaseActivity activity,
                                        @Provided EventBus eventBus,
                                        @Provided MatchOfTheDayEOSConfig eosConfig,
                                        @Provided MatchOfTheDayManager manager,
                                        @Provided MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                        @Provided CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory,
                                        @Provided TheirProfileNavigatorFactory theirProfileNavigatorFactory,
                                        @Provided UserStatsManager userStatsManager,
                                        @Provided EconomyManager economyManager) {
        super(activity);
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.manager = manager;
        this.taxonomyHelper = taxonomyHelper;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
        this.userStatsManager = userStatsManager;
        this.economyManager = economyManager;
    }

    /**
     * Each call builds and shows a new dialog; the user goes to the dialog exactly as given.
     */
    @Override
    public void execute(DiscoverUser user) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity there is no card.
        if (activity != null) {
            // The game and profile navigators are created for this activity on every call, so the
            // card's play and profile actions open from the same activity the card is shown on.
            W3MatchOfTheDayCardDialog dialog = new W3MatchOfTheDayCardDialog(activity,
                    eventBus,
                    eosConfig,
                    manager,
                    taxonomyHelper,
                    createGameNavigatorFactory.create(activity),
                    theirProfileNavigatorFactory.create(activity),
                    userStatsManager,
                    economyManager,
                    user);
            // The window animation is set before show() so the opening transition already uses the
            // DiscoverProfileBrowser style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
            dialog.show();
        }
    }
}
