/*
 * Drives the solo-play cell in a recycler list with a fixed title, subtitle and icon. A click logs
 * analytics and then launches solo play through CreateSoloPlayNavigator, using the same type value
 * that RNPracticeModeBridge uses but no game data.
 */
package com.meldelix.words2.soloplay.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SoloPlayPresenter extends DefaultPresenter<Void>
{
    private CreateSoloPlayNavigator soloPlayNavigator;
    private Words2ZTrackHelper trackHelper;
    private Words2ConnectivityManager connectivityManager;
    /**
     * This is the default analytics kingdom, and setKingdom replaces it for all later clicks.
     */
    private String kingdom = "gameslist";

    @Inject
    public SoloPlayPresenter(CreateSoloPlayNavigator soloPlayNavigator,
                               Words2ZTrackHelper trackHelper,
                               Words2ConnectivityManager connectivityManager)
    {
        super();
        this.soloPlayNavigator = soloPlayNavigator;
        this.trackHelper = trackHelper;
        this.connectivityManager = connectivityManager;

        mTitle = mContext.getString(R.string.create_title_solo_mode);
        mSubtitle = mContext.getString(R.string.create_offline_solo_text);
        mIconResource = R.drawable.icon_create_solo;
        mShowOverlayWhenOffline = false;
    }

    public void setKingdom(String kingdom)
    {
        this.kingdom = kingdom;
    }

    @Override
    public void onCellClicked()
    {
        // Connectivity is checked on each click, so the logged state, online or offline, reflects
        // that moment.
        boolean connected = connectivityManager.isConnected();
        trackHelper.countFlowsCreateGame(kingdom, "solo_play", "clicked", null, connected ? "online" : "offline", null, null);

        CreateSoloPlayNavigator.NavigatorData navigatorData = CreateSoloPlayNavigator.NavigatorData.builder()
                .type(13)
                .gameData(null)
                .build();
        // The navigator injected in the constructor is reused for every click.
        soloPlayNavigator.execute(navigatorData);
    }
}
