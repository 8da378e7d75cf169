/*
 * Everything the carousel holder asks of its presenter: the cells to show, paging and scrolling
 * options, the indicator drawable, whether it has bound before, and hooks for the rotation timer
 * and scroll events.
 */
package com.meldelix.words2.common.recyclerview;


import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import java.util.List;

public interface HorizontalCarouselPagingViewHolder$Presenter {
    boolean autoRotateDisabled();

    boolean canScrollHorizontally();

    int currentPageIndex();

    List<RecyclerViewPresenter> getCarouselCells();

    int getIndex();

    int getRadioButtonDrawableResId();

    boolean hasBoundToViewHolder();

    boolean isCircular();

    boolean isTablet();

    /**
     * Called when scrolling goes idle. The returned value is used directly as the radio-button id
     * to check.
     */
    int scrollingStateIdle(boolean userInvoked, int lastVisiblePosition);

    /**
     * The holder sets this to true at the end of each bind, which sends the next bind into the
     * advance path.
     */
    void setHasBoundToViewHolder(boolean hasBound);

    boolean shouldAdvancePage();

    boolean showPageIndicator();

    void startCarouselRotationTimer();

    void stopCarouselRotationTimer();

    void userStartedInteraction();
}
