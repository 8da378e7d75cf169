/*
 * Shows a horizontal, circular list of Discover cells inside one game-list row. The constructor
 * sets up a horizontal layout manager and a scroll listener. The listener requests another page
 * near the list's end and reports drags and idle positions to the presenter.
 * setViewLifecycleListener must run before binding, because it creates the adapter that binding
 * fills. Each bind copies sizes and scroll settings from the presenter. It then shows one loading
 * cell while data is empty, or loads the cells once and reloads them only when new users are
 * flagged.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.common.recyclerview.MarginDecoration;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.discover.celldata.DiscoverEntryCell;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewHolder to display Discover entries.
 */
public class DiscoverViewHolder extends ViewHolder<DiscoverViewHolder$Presenter> {
    @BindView(R.id.matchoftheday_dialog_view_full_profile) SnappingRecyclerView mRecyclerView;

    @BindView(R.id.button_create_game) ViewGroup mLayout;

    /**
     * Set on the first drag and never cleared in this class, so every later idle report passes
     * true, including reports after scrolls made in code.
     */
    boolean mScrollEventUserInvoked;
    /**
     * True after the first bind with data. It stops the margin decoration from being added twice,
     * and later binds skip the reload unless new users are flagged.
     */
    private boolean mHasBoundToPresenter;
    /**
     * Stops the loading cell from being set again while data stays empty; onRecycled clears it so
     * a reused holder shows the loader again.
     */
    private boolean mHasStartedLoadingIndicator;

    RecyclerViewAdapter mRecyclerViewAdapter;
    CustomLinearLayoutManager mLayoutManager;

    public DiscoverViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_new_gamelist_cell);

        mLayoutManager = new CustomLinearLayoutManager(parent.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();

                // With 3 children visible from position 7 of 10 items, 7 + 3 = 10 reaches 10 - 1 =
                // 9, so a page is requested; lists of 0 or 1 items never page.
                if(mPresenter != null && mPresenter.shouldAdvancePage()) {
                    if (totalItemCount > 1) {
                        if (firstVisibleItemPosition + visibleItemCount >= totalItemCount - 1) {
                            mPresenter.advancePage();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(mPresenter != null) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            mScrollEventUserInvoked = true;
                            if (mPresenter != null) {
                                mPresenter.userStartedInteraction();
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:
                            mPresenter.scrollingStateIdle(mScrollEventUserInvoked,
                                    mLayoutManager.findLastVisibleItemPosition());
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);

        mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mRecyclerViewAdapter.setCircular(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void bindPresenterData(DiscoverViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        mLayout.setBackgroundResource(mPresenter.getBackgroundResource());
        ViewGroup.LayoutParams params = mLayout.getLayoutParams();
        params.height = mPresenter.getLayoutHeight();
        mLayout.setLayoutParams(params);

        // Without per-cell margins, the list is pulled left by half a cell: a cell width of 200
        // gives a left margin of -100.
        if (!mPresenter.shouldAddCellMargins()) {
            ViewGroup.MarginLayoutParams paramsRV = (ViewGroup.MarginLayoutParams)mRecyclerView.getLayoutParams();
            paramsRV.setMargins(-mPresenter.getDiscoverEntryCellWidth() / 2,0,0,0);
        }

        mRecyclerView.setPageSize(mPresenter.getPageSize());
        mRecyclerView.setSnapMode(mPresenter.getSnapMode());
        mRecyclerView.setLeftScrollMargin(mPresenter.getLeftScrollMargin());
        mRecyclerView.setRightScrollMargin(mPresenter.getRightScrollMargin());

        setupForDiscoverUsers(mPresenter.getDiscoverUsers());
    }

    /**
     * Empty data shows the loader once, and a further empty bind changes nothing. The first
     * non-empty bind, or one with new users flagged, loads the cells and jumps to the presenter's
     * index. Any other non-empty bind only smooth-scrolls to that index, and only when paging is
     * allowed and the adapter has items.
     */
    private void setupForDiscoverUsers(List<DiscoverEntryCell> discoverUsers) {
        boolean isDataEmpty = ListUtils.isEmpty(discoverUsers);
        if(isDataEmpty && !mHasStartedLoadingIndicator) {
            mHasStartedLoadingIndicator = true;
            startLoadingIndicator();
        } else if (!isDataEmpty){
            int currentIndex = mPresenter.getIndex();

            if (!mHasBoundToPresenter || mPresenter.hasNewDiscoverUsers()) {
                if(!mHasBoundToPresenter && mPresenter.shouldAddCellMargins()) {
                    mRecyclerView.addItemDecoration(new MarginDecoration(mPresenter.getLeftMarginDecoration(), 0, 0, 0));
                }

                mHasBoundToPresenter = true;
                // Cleared before loading, so the next bind takes the scroll branch unless the
                // presenter flags new users again.
                mPresenter.setHasNewDiscoverUsers(false);
                setupAdapterData(discoverUsers);
                mRecyclerView.scrollToPosition(currentIndex);
                // Reports the position once the jump is laid out, because a jump made in code fires
                // no drag or idle event of its own.
                final DiscoverViewHolder$Presenter presenter = mPresenter;
                mRecyclerView.post(() -> presenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition()));
            } else {
                if (mPresenter.shouldAdvancePage() && mRecyclerViewAdapter != null && mRecyclerViewAdapter.getItemCount() != 0) {
                    mRecyclerView.smoothScrollToPosition(mPresenter.getIndex());
                }
            }
        }
    }

    /**
     * Setup adapter data from the given Discover cells
     */
    private void setupAdapterData(List<DiscoverEntryCell> discoverUsers) {
        mRecyclerViewAdapter.setPresenters(discoverUsers);
    }

    /**
     * Replaces the adapter's contents with a single full-screen loading cell, which stays until
     * cells are loaded.
     */
    private void startLoadingIndicator() {
        FullScreenLoadingPresenter loadingPresenter = new FullScreenLoadingPresenter();

        List presenters = new ArrayList<>();
        presenters.add(loadingPresenter);
        mRecyclerViewAdapter.setPresenters(presenters);
    }

    public String getFromScreen() {
        return mPresenter.getFromScreen();
    }

    /**
     * Only the loader flag is reset. The bound and drag flags outlive recycling, so a reused
     * holder reloads cells only when the presenter flags new users.
     */
    @Override
    public void onRecycled() {
        super.onRecycled();
        mHasStartedLoadingIndicator = false;
    }
}
