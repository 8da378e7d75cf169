/*
 * View holder for the feature carousel row. It reuses the horizontal paging holder and changes
 * only how its list snaps after each bind.
 */
package com.meldelix.wwf3.featurecarousel.ui;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPagingViewHolder;
import com.meldelix.words2.common.recyclerview.HorizontalCarouselPagingViewHolder$Presenter;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;

public class W3FeatureCarouselViewHolder extends HorizontalCarouselPagingViewHolder {

  public W3FeatureCarouselViewHolder(@NonNull ViewGroup parent) {
    super(parent);
  }

  @Override
  public void bindPresenter(HorizontalCarouselPagingViewHolder$Presenter presenter) {
    // The base binding runs first. The snap mode is then reset on every bind, so a reused holder
    // follows its new presenter.
    super.bindPresenter(presenter);

    // Snap by page only when the carousel can scroll horizontally.
    mRecyclerView.setSnapMode(presenter.canScrollHorizontally() ?
            SnappingRecyclerView.SnapMode.PAGING :
            SnappingRecyclerView.SnapMode.NONE);
  }

}
