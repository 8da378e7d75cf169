/*
 * Cell that starts creating a game by searching for a username. Its strings come from the
 * application instance instead of mContext. A tap records a create-game flow and then navigates
 * with a null argument.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class UserNameSearchPresenter extends DefaultPresenter<Void> {

    private Words2ZTrackHelper trackHelper;
    private CreateGameSearchUserNameNavigator navigator;

    @Inject
    public UserNameSearchPresenter(Words2ZTrackHelper trackHelper, CreateGameSearchUserNameNavigator navigator) {
        this.trackHelper = trackHelper;
        this.navigator = navigator;

        mIconResource = R.drawable.icon_create_username;
        mTitle = Words2Application.getInstance().getString(R.string.create_username);
        mSubtitle = Words2Application.getInstance().getString(R.string.creategame_search_username);
    }

    @Override
    public void onCellClicked() {
        // Uses the six-argument form with "username" first; unlike SoloPlayPresenter, it passes no
        // kingdom label.
        trackHelper.countFlowsCreateGame("username", "clicked", null, null, null, null);

        navigator.execute(null);
    }
}
