/*
 * Menu action that opens the search-by-username flow for starting a game and records the click
 * under the key username. The icon, title and tracking key are fixed in the constructor.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class UsernameFABMenuAction extends FABMenuActionItem {

    private CreateGameSearchUserNameNavigator createGameSearchUserNameNavigator;
    private FABTaxonomyHelper taxonomyHelper;

    @Inject
    public UsernameFABMenuAction(CreateGameSearchUserNameNavigator createGameSearchUserNameNavigator,
                                 FABTaxonomyHelper taxonomyHelper) {
        super(4);
        iconResourceId = R.drawable.icon_fab_username;
        titleId = R.string.fab_username;
        trackingId = "username";
        this.createGameSearchUserNameNavigator = createGameSearchUserNameNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    protected void onClick() {
        // The navigator is given null as its data, and tracking follows only after execute
        // returns.
        createGameSearchUserNameNavigator.execute(null);
        taxonomyHelper.trackFABMenuItemClick(trackingId);

    }
}
