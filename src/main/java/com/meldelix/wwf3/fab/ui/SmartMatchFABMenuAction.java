/*
 * Menu action that starts a random-opponent game of type FAB_SMART_MATCH when clicked and records
 * the click under the key smart_match. The icon and title are fixed resources set in the
 * constructor.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class SmartMatchFABMenuAction extends FABMenuActionItem {

    private CreateRandomGameNavigator createRandomGameNavigator;

    private FABTaxonomyHelper taxonomyHelper;

    @Inject
    public SmartMatchFABMenuAction(CreateRandomGameNavigator createRandomGameNavigator,
                                   FABTaxonomyHelper taxonomyHelper) {
        super(1);
        iconResourceId = R.drawable.icon_fab_smartmatch;
        titleId = R.string.fab_smart_match;
        this.createRandomGameNavigator = createRandomGameNavigator;
        this.taxonomyHelper = taxonomyHelper;
        trackingId = "smart_match";
    }

    @Override
    public void onClick() {
        // Both the game start and the tracking call sit inside this check, so with no navigator a
        // click does nothing at all.
        if (createRandomGameNavigator != null) {
            createRandomGameNavigator.execute(GameCreateType.FAB_SMART_MATCH);
            taxonomyHelper.trackFABMenuItemClick(trackingId);
        }
    }

}
