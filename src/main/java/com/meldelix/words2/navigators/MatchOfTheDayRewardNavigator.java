/*
 * A navigator that takes no input. The application, EOS config and taxonomy helper are given once
 * at construction, then passed unchanged to a new MatchOfTheDayRewardDialog on each execute call.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.ui.matchoftheday.MatchOfTheDayRewardDialog;

/**
 * Shows the match of the day reward dialog over the activity it was built with; without that
 * activity nothing is shown.
 */
public class MatchOfTheDayRewardNavigator extends BaseNavigator<Void> {
    private final Words2Application application;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;

    public MatchOfTheDayRewardNavigator(Activity activity, Words2Application application,
                                        MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayTaxonomyHelper taxonomyHelper) {
        super(activity);
        this.application = application;
        this.eosConfig = eosConfig;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        // getActivity may return null, and then no dialog is made. Each call that has an activity
        // creates and shows a fresh dialog.
        if (activity != null) {
            new MatchOfTheDayRewardDialog(activity, application, eosConfig, taxonomyHelper).show();
        }
    }
}
