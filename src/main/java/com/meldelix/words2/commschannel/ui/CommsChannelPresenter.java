/*
 * Backs the comms channel cell in the game list. updateData copies the manager's active channel
 * into a field, and the view-holder callbacks for image URL, id, redirect check and click all read
 * that copy. The getters use the field without a null check, so updateData must run before the
 * cell is bound; both announcement sections call it right before adding this presenter.
 */
package com.meldelix.words2.commschannel.ui;

import android.text.TextUtils;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.commschannel.domain.CommsChannelData;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;

import javax.inject.Inject;

public class CommsChannelPresenter extends RecyclerViewPresenter<Void> implements CommsChannelViewHolder.Presenter, GameListSectionPositionManager.GameListSectionPositionProvider {

    private CommsChannelData commsChannelData;
    private CommsChannelManager commsChannelManager;
    private CommsChannelNavigator navigator;

    @Inject
    public CommsChannelPresenter(CommsChannelManager commsChannelManager, CommsChannelNavigator navigator) {
        super(CommsChannelViewHolder.class);
        this.commsChannelManager = commsChannelManager;
        this.navigator = navigator;
    }

    public void updateData() {
        // This stores a snapshot; later changes in the manager show up only on the next updateData
        // call.
        commsChannelData = commsChannelManager.getActiveCommChannel();
    }

    @Override
    public String getCommsChannelImageUrl() {
        return commsChannelData.imageUrl;
    }

    @Override
    public String getCommsChannelId() {
        return commsChannelData.commChannelId;
    }

    @Override
    public boolean hasRedirectUrl() {
        // True only for a non-null, non-empty URL. This is the same check the navigator uses to
        // return early, so a cell that reports no redirect does nothing when tapped.
        return !TextUtils.isEmpty(commsChannelData.redirectUrl);
    }

    @Override
    public void onCellClicked() {
        // Passes the cached data, so the navigation uses the channel from the last updateData call
        // even if the manager has switched channels since then.
        navigator.execute(commsChannelData);
    }

    @Override
    public Class getGameListSection() {
        // Reports this presenter's own class as its section; the setter below ignores its
        // argument, so that value cannot be changed.
        return this.getClass();
    }

    @Override
    public void setGameListSection(Class gameListSection) {

    }
}
