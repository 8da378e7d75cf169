/*
 * Supplies a game-list section that appears only while the device is offline: a header cell
 * followed by a solo-play cell. The constructor configures both presenters once and keeps them in
 * one list. getPresenters asks the connectivity manager on every call, returning a fresh empty
 * list when connected and that same stored list otherwise.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SoloPlayPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3TextHeaderPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class W3CreateGameOfflineSection implements Section {
    
    /**
     * Built once in the constructor and returned as the same object on each offline call, so
     * changes a caller makes to it persist into later calls.
     */
    private List<RecyclerViewPresenter> presenters;
    private Words2ConnectivityManager connectivityManager;
    
    @Inject
    public W3CreateGameOfflineSection(Words2ConnectivityManager connectivityManager,
                                      @Named("spacer_factory") W2SpacerPresenterFactory spacerPresenterFactory,
                                      SoloPlayPresenter soloPlayPresenter) {
        this.connectivityManager = connectivityManager;

        soloPlayPresenter.setIconResource(R.drawable.icon_create_soloplay);
        soloPlayPresenter.setKingdom("create_game");

        W3TextHeaderPresenter headerPresenter = new W3TextHeaderPresenter(R.string.create_create_game);
        headerPresenter.setShowOverlayWhenOffline(false);

        // The order matters to the list: the header comes first, then the solo-play cell beneath
        // it.
        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(soloPlayPresenter);
    }
    
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Checked on each call, so one instance switches between empty and filled as connectivity
        // changes, without being rebuilt.
        if (connectivityManager.isConnected()) {
            return new ArrayList<>();
        } else {
            return presenters;
        }
    }
    
}
