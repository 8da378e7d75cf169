/*
 * Comms-channel cell in the game list. updateData copies the manager's active channel into
 * commsChannelData, and the view holder reads the image URL, id and redirect presence from that
 * snapshot. A click hands the same snapshot to the navigator. Call updateData before any getter or
 * click: the field starts null and every accessor dereferences it directly.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.text.TextUtils;

import com.meldelix.words2.commschannel.domain.CommsChannelData;
import com.meldelix.words2.gameslist.GameListSectionPositionManager;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.commschannel.ui.CommsChannelNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.CommsChannelViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.CommsChannelViewHolder$Presenter;

import javax.inject.Inject;

public class CommsChannelPresenter extends RecyclerViewPresenter<Void>
        implements GameListSectionPositionManager.GameListSectionPositionProvider, CommsChannelViewHolder$Presenter {

    private CommsChannelData commsChannelData;
    private CommsChannelManager commsChannelManager;
    private CommsChannelNavigator commsChannelNavigator;

    @Inject
    public CommsChannelPresenter(CommsChannelManager commsChannelManager, CommsChannelNavigator navigator) {
        super(CommsChannelViewHolder.class);
        this.commsChannelManager = commsChannelManager;
        this.commsChannelNavigator = navigator;
    }

    public void updateData() {
        // The snapshot does not refresh on its own, so a new active channel appears only after the
        // next call.
        this.commsChannelData = commsChannelManager.getActiveCommChannel();
    }

    @Override
    public String getCommsChannelImageUrl() {
        return this.commsChannelData.imageUrl;
    }

    @Override
    public String getCommsChannelId() {
        return this.commsChannelData.commChannelId;
    }

    @Override
    public boolean hasRedirectUrl() {
        // Null and empty URLs both count as no redirect.
        return !TextUtils.isEmpty(this.commsChannelData.redirectUrl);
    }

    @Override
    public void onCellClicked() {
        this.commsChannelNavigator.execute(commsChannelData);
    }

    @Override
    public Class getGameListSection() {
        // getClass returns the runtime class, so a subclass reports itself, and the empty setter
        // means the section never changes.
        return this.getClass();
    }

    @Override
    public void setGameListSection(Class gameListSection) {
    }
}
