/*
 * Shows the match-of-the-day card dialog for one DiscoverUser on top of the navigator's activity.
 * The constructor only stores its collaborators. execute() hands them to a new
 * MatchOfTheDayCardDialog, together with a create-game navigator and a their-profile navigator
 * built for that same activity, then sets the dialog's window animation and shows it. @AutoFactory
 * with @Provided marks the activity as the argument supplied per call and every other constructor
 * parameter as an injected dependency, which is the split
 * MatchOfTheDayCardNavigatorFactory_Factory reflects.
 */
package com.meldelix.words2.navigators;


import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.matchoftheday.MatchOfTheDayCardDialog;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class MatchOfTheDayCardNavigator extends BaseNavigator<MatchOfTheDayCardData> {
    /**
     * These collaborators are held for the navigator's lifetime and passed unchanged to each
     * dialog that execute() creates.
     */
    private final Words2Application application;
    private final EventBus eventBus;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final MatchOfTheDayManager manager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    /**
     * The two navigator factories are kept instead of finished navigators, so each dialog gets
     * navigators bound to the activity current at execute() time.
     */
    private final CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory;
    private final TheirProfileNavigatorFactory theirProfileNavigatorFactory;
    private final UserStatsManager userStatsManager;

    @Inject
    public MatchOfTheDayCardNavigator(Words2UXBaseActivity activity,
                                         @Provided Words2Application application,
                                         @Provided EventBus eventBus,
                                         @Provided MatchOfTheDayEOSConfig eosConfig,
                                         @Provided MatchOfTheDayManager manager,
                                         @Provided MatchOfTheDayTaxonomyHelper matchOfTheDayTaxonomyHelper,
                                         @Provided CreateGameAgainstUserNavigatorFactory createGameNavigatorFactory,
                                         @Provided TheirProfileNavigatorFactory theirProfileNavigatorFactory,
                                         @Provided UserStatsManager userStatsManager) {
        super(activity);
        this.application = application;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        this.manager = manager;
        this.taxonomyHelper = matchOfTheDayTaxonomyHelper;
        this.createGameNavigatorFactory = createGameNavigatorFactory;
        this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
        this.userStatsManager = userStatsManager;
    }

    @Override
    public void execute(MatchOfTheDayCardData input) {
        Words2UXBaseActivity activity = getActivity();
        // No dialog is built when the activity is gone, and input is not read in that case. When
        // an activity exists, input must be non-null because its discoverUser() is read.
        if (activity != null) {
            MatchOfTheDayCardDialog dialog = new MatchOfTheDayCardDialog(activity,
                    application,
                    eventBus,
                    eosConfig,
                    manager,
                    taxonomyHelper,
                    createGameNavigatorFactory.create(activity),
                    theirProfileNavigatorFactory.create(activity),
                    userStatsManager,
                    input.discoverUser());
            // The animation style is set on the window attributes before show(), so the dialog's
            // appearance uses the DiscoverProfileBrowser style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DiscoverProfileBrowser;
            dialog.show();
        }
    }
}
