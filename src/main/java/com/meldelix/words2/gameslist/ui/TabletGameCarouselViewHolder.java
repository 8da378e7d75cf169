/*
 * Shows a horizontally scrolling, left-snapping list of cells inside one row.
 * setViewLifecycleListener builds the layout manager and a non-circular adapter and wires them to
 * the bound recycler view. bindPresenterData then gives that adapter to the presenter and loads
 * the presenter's cells into it. setViewLifecycleListener therefore has to run before
 * bindPresenterData, or the adapter is still null when binding.
 */
package com.meldelix.words2.gameslist.ui;

import android.content.res.Resources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.discover.SnappingRecyclerView.SnapMode;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words3.R;

public class TabletGameCarouselViewHolder extends ViewHolder<TabletGameCarouselViewHolder$Presenter> {
    private CustomLinearLayoutManager mLayoutManager;
    @BindView(R.id.carousel_recycler_view)
    protected SnappingRecyclerView mRecyclerView;
    private RecyclerViewAdapter mRecyclerViewAdapter;

    public TabletGameCarouselViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.cell_horizontal_carousel);
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);
        this.mLayoutManager = new CustomLinearLayoutManager(getContext());
        this.mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.mRecyclerView.setLayoutManager(this.mLayoutManager);
        // The adapter is built from the listener that super has just stored, so this line must
        // follow the super call.
        this.mRecyclerViewAdapter = new RecyclerViewAdapter(this.mViewLifecycleListener);
        RecyclerView.ItemAnimator itemAnimator = this.mRecyclerView.getItemAnimator();
        // Change animations are turned off so an updated cell is redrawn in place instead of
        // cross-fading. Other animator types are left as they are.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        this.mRecyclerViewAdapter.setCircular(false);
        // Resources.getSystem() gives the whole display's width in pixels rather than the parent's
        // width, so the carousel is at least as wide as the screen.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.mRecyclerView.setMinimumWidth(screenWidth);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setAdapter(this.mRecyclerViewAdapter);
        // Snapping moves one cell at a time and lines the snapped cell up with the left edge plus
        // the given margin.
        this.mRecyclerView.setPageSize(1);
        this.mRecyclerView.setSnapMode(SnapMode.LEFT);
        this.mRecyclerView.setLeftSnapModeMargin(Words2UXMetrics.CAROUSEL_LEFT_SNAP_MARGIN);
    }

    @Override
    public void bindPresenterData(TabletGameCarouselViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        // The presenter receives the adapter before the cells are loaded, so it holds the same
        // adapter that displays its cells. Each bind replaces the adapter's previous cells.
        presenter.setAdapter(this.mRecyclerViewAdapter);
        this.mRecyclerViewAdapter.setPresenters(presenter.getCells());
    }
}
