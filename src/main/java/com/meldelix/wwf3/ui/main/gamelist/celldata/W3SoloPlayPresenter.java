/*
 * Default-style cell that starts a solo-play game when clicked, after counting a create-game flow
 * event tagged online or offline by the current connectivity. Cell text, icon, colour and the
 * offline-overlay flag are fixed in the constructor from resources.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words3.R;

import javax.inject.Inject;

public class W3SoloPlayPresenter extends W3DefaultPresenter<Void>{
    private CreateSoloPlayNavigator createSoloPlayNavigator;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;
    /**
     * Screen name sent with the tracking event. It defaults to "gameslist" until setKingdom
     * replaces it.
     */
    private String fromScreenName = "gameslist";

    @Inject
    public W3SoloPlayPresenter(CreateSoloPlayNavigator createSoloPlayNavigator, Words2ZTrackHelper trackHelper,
                               Words2ConnectivityManager connectivityManager) {
        this.createSoloPlayNavigator = createSoloPlayNavigator;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;
        mTitle = mContext.getString(R.string.create_title_solo_mode);
        mSubtitle = mContext.getString(R.string.create_offline_solo_text);
        mIconResource = R.drawable.icon_create_solo;
        // False keeps the offline overlay off this cell.
        mShowOverlayWhenOffline = false;
        cellGroupColor = R.color.your_move_sidebar_color;
    }

    public void setKingdom(String fromScreenName) {
        this.fromScreenName = fromScreenName;
    }

    @Override
    public void onCellClicked() {
        // Connectivity is read at click time rather than at construction, so the tag reflects the
        // state when tapped.
        boolean isConnected = connectivityManager.isConnected();
        trackHelper.countFlowsCreateGame(fromScreenName, "solo_play",
                "clicked", null, isConnected? "online" : "offline", null,
                null);
        // Tracking is counted before navigation, so the event is already logged even if navigation
        // throws.
        createSoloPlayNavigator.execute(CreateSoloPlayNavigator.NavigatorData.builder().type(13).gameData(null).build());
    }
}
