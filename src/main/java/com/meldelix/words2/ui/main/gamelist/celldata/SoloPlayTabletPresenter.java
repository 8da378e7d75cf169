/*
 * Tablet form of the solo-play cell, using the same view holder as the smart-match tablet cell.
 * All strings are fixed at construction. A tap navigates with the same type-13, no-game-data
 * request as SoloPlayPresenter, but records no tracking event.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.YourMoveTabletsGameCreateViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.YourMoveTabletsGameCreateViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SoloPlayTabletPresenter extends RecyclerViewPresenter<Void> implements YourMoveTabletsGameCreateViewHolder$Presenter {

    private CreateSoloPlayNavigator navigator;
    private String bottomTitle;
    private String bottomSubtitle;

    @Inject
    public SoloPlayTabletPresenter(CreateSoloPlayNavigator navigator) {
        super(YourMoveTabletsGameCreateViewHolder.class);
        this.navigator = navigator;

        mTitle = mContext.getString(R.string.create_title_solo_mode);
        bottomTitle = mContext.getString(R.string.create_offline_solo_text);
        // Reuses the smart-match tablet "play" string as the bottom subtitle.
        bottomSubtitle = mContext.getString(R.string.create_smart_match_tablet_play);
        mIconResource = R.drawable.icon_create_solo;
        // The offline overlay is off, because solo play needs no connection.
        mShowOverlayWhenOffline = false;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getBottomTitle() {
        return bottomTitle;
    }

    @Override
    public String getBottomSubtitle() {
        return bottomSubtitle;
    }

    @Override
    public int getIcon() {
        return mIconResource;
    }

    @Override
    public void onContainerClicked() {
        navigator.execute(CreateSoloPlayNavigator.NavigatorData.builder().type(13).gameData(null).build());
    }
}
