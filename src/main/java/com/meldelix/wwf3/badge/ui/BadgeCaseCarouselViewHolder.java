/*
 * Badge case carousel holder that, after the base binding, turns snapping on only when the
 * presenter can scroll horizontally.
 */
package com.meldelix.wwf3.badge.ui;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalCarouselPagingViewHolder;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;

public class BadgeCaseCarouselViewHolder extends HorizontalCarouselPagingViewHolder
{
    public BadgeCaseCarouselViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindPresenter(HorizontalCarouselPagingViewHolder.Presenter presenter) {
        super.bindPresenter(presenter);
        // Chosen on every bind, so a reused holder changes from ENABLED to DISABLED when its new
        // presenter cannot scroll.
        mRecyclerView.setSnapMode(presenter.canScrollHorizontally() ? SnappingRecyclerView.SnapMode.ENABLED : SnappingRecyclerView.SnapMode.DISABLED);
    }

}
