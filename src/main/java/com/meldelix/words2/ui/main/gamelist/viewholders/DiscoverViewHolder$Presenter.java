/*
 * Declares what DiscoverViewHolder needs from the object behind a horizontal Discover row: the
 * cells to show, paging and scroll-position callbacks, profile and call-to-action click handlers,
 * and layout values such as height, margins, snap mode and page size.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.DrawableRes;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.ui.discover.SnappingRecyclerView.SnapMode;
import com.meldelix.words2.ui.discover.celldata.DiscoverEntryCell;

import java.util.List;

public interface DiscoverViewHolder$Presenter {
    /**
     * The view holder reads hasNewDiscoverUsers to decide whether to reload its adapter, then
     * clears the flag through this setter.
     */
    void setHasNewDiscoverUsers(boolean hasNewDiscoverUsers);
    boolean hasNewDiscoverUsers();
    int getIndex();
    void advancePage();
    boolean shouldAdvancePage();
    int getLeftMarginDecoration();
    void scrollingStateIdle(boolean scrollEventUserInvoked, int visiblePosition);
    void userStartedInteraction();

    void onDiscoverViewProfileClicked(DiscoverUser user);
    void onDiscoverViewCTAClicked(DiscoverUser user);

    List<DiscoverEntryCell> getDiscoverUsers();

    String getFromScreen();
    SnapMode getSnapMode();
    int getPageSize();
    int getLeftScrollMargin();
    int getRightScrollMargin();
    boolean shouldAddCellMargins();
    @DrawableRes int getBackgroundResource();
    int getLayoutHeight();
    int getDiscoverEntryCellWidth();
}
