/*
 * Shows the match of the day reward dialog. The configuration, taxonomy helper and economy manager
 * arrive by injection and are passed, together with the user, to a new dialog on each execute;
 * nothing else is kept between calls.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.ui.motd.W3MatchOfTheDayRewardDialog;

import javax.inject.Inject;

/**
 * Shows the match of the day reward dialog for the given user on the activity it was built with.
 */
public class W3MatchOfTheDayRewardNavigator extends BaseNavigator<User> {
    /**
     * Held only to hand on to the dialog.
     */
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final EconomyManager economyManager;

    @Inject
    public W3MatchOfTheDayRewardNavigator(Words2UXBaseActivity activity,
                                          MatchOfTheDayEOSConfig eosConfig,
                                          MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                          EconomyManager economyManager) {
        super(activity);
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
        this.economyManager = economyManager;
    }

    /**
     * The user is handed to the dialog as given; each call creates and shows a separate dialog.
     */
    @Override
    public void execute(User user) {
        Words2UXBaseActivity activity = getActivity();
        // With no activity the reward is not shown.
        if (activity != null) {
            new W3MatchOfTheDayRewardDialog(activity, eosConfig, taxonomyHelper, economyManager, user).show();
        }
    }
}
