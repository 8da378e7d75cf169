/*
 * Game list cell that starts a solo game. A tap reads the current connectivity and records a
 * create-game flow tagged with the kingdom label and "online" or "offline". It then navigates with
 * type 13 and no game data.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SoloPlayPresenter extends DefaultPresenter<Void> {

    private CreateSoloPlayNavigator navigator;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;

    /**
     * Tracking label only; callers that place the cell elsewhere must call setKingdom before a tap
     * for the event to carry their label.
     */
    private String kingdom = "gameslist";

    @Inject
    public SoloPlayPresenter(CreateSoloPlayNavigator navigator, Words2ZTrackHelper trackHelper,
            Words2ConnectivityManager connectivityManager) {
        this.navigator = navigator;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;

        mTitle = mContext.getString(R.string.create_title_solo_mode);
        mSubtitle = mContext.getString(R.string.create_offline_solo_text);
        mIconResource = R.drawable.icon_create_solo;
        mShowOverlayWhenOffline = false;
    }

    public void setKingdom(String kingdom) {
        this.kingdom = kingdom;
    }

    @Override
    public void onCellClicked() {
        // Read at tap time, so the tracked state matches the moment of the click, not
        // construction.
        boolean isConnected = connectivityManager.isConnected();

        trackHelper.countFlowsCreateGame(kingdom, "solo_play", "clicked",
                null, isConnected ? "online" : "offline", null, null);

        navigator.execute(CreateSoloPlayNavigator.NavigatorData.builder().type(13).gameData(null).build());
    }
}
