/*
 * Shows a horizontally paging carousel of cell presenters in a RecyclerView, with a row of radio
 * buttons as a page indicator. setViewLifecycleListener must run before bindPresenter, because it
 * creates the adapter and layout manager that binding uses and attaches the scroll listener. On
 * the first bind, or whenever auto-rotate is disabled, bindPresenter loads the cells and jumps to
 * the presenter's index. On a rebind where the presenter asks to advance, it smooth-scrolls to
 * that index instead. After that, bindPresenter rebuilds the indicator if needed, checks the
 * current page, and starts or stops the rotation timer.
 */
package com.meldelix.words2.common.recyclerview;



import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class HorizontalCarouselPagingViewHolder<HCPresenter extends HorizontalCarouselPagingViewHolder$Presenter> extends ViewHolder<HCPresenter> {
    private Words2ZTrackHelper mTrackHelper;
    @BindView(2131427505)
    protected RadioGroup mRadioGroup;
    /**
     * Package-visible so the scroll listener can read the last visible position when scrolling
     * settles.
     */
    CustomLinearLayoutManager mLayoutManager;
    /**
     * The scroll listener sets this on drag start and clears it on idle.
     */
    boolean mScrollEventUserInvoked;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Drawable used for the current radio buttons. A mismatch with the presenter's drawable forces
     * a rebuild.
     */
    private int mRadioButtonDrawableResId;
    @BindView(2131427507)
    protected ViewGroup mRootLayout;
    @BindView(2131427506)
    protected SnappingRecyclerView mRecyclerView;

    public HorizontalCarouselPagingViewHolder(ViewGroup viewGroup) {
        this(viewGroup, R.layout.cell_horizontal_carousel_paging_indicator);
    }

    public HorizontalCarouselPagingViewHolder(ViewGroup viewGroup, int layoutId) {
        super(viewGroup, layoutId);
        this.mTrackHelper = Words2ZTrackHelper.getInstance();
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);
        this.mRecyclerViewAdapter = new RecyclerViewAdapter(this.mViewLifecycleListener);
        // Defaults to circular here; bindPresenter replaces this with the presenter's own setting.
        this.mRecyclerViewAdapter.setCircular(true);
        this.mLayoutManager = new CustomLinearLayoutManager(getContext());
        this.mLayoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        this.mRecyclerView.setLayoutManager(this.mLayoutManager);
        // The minimum width is the full screen width in pixels, taken from the system display
        // metrics rather than this view's context.
        this.mRecyclerView.setMinimumWidth(Resources.getSystem().getDisplayMetrics().widthPixels);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setAdapter(this.mRecyclerViewAdapter);
        this.mRecyclerView.addOnScrollListener(new HorizontalCarouselPagingViewHolder$1(this));
    }

    @Override
    public void bindPresenter(HCPresenter presenter) {
        super.bindPresenter(presenter);
        this.mRecyclerViewAdapter.setCircular(presenter.isCircular());
        this.mRecyclerViewAdapter.setPresenters(presenter.getCarouselCells());
        this.mLayoutManager.setCanScrollHorizontally(presenter.canScrollHorizontally());
        // The first bind, or any bind with auto-rotate disabled, jumps to the index without
        // animation. A later bind animates to it only when shouldAdvancePage is true; otherwise
        // the scroll position is left alone.
        if (!presenter.hasBoundToViewHolder() || presenter.autoRotateDisabled()) {
            setupForCarouselCells(presenter.getCarouselCells(), presenter.getIndex());
        } else if (presenter.shouldAdvancePage()) {
            advancePage(presenter.getIndex());
        }
        setupPageIndicator(presenter.getCarouselCells());
        updatePagerIndicator(presenter.currentPageIndex());
        // The timer runs only while there are cells to rotate; an empty cell list stops it.
        if (!ListUtils.isEmpty(presenter.getCarouselCells())) {
            presenter.startCarouselRotationTimer();
        } else {
            presenter.stopCarouselRotationTimer();
        }
        // Marked last, so every step above still saw the earlier value.
        presenter.setHasBoundToViewHolder(true);
    }

    private void advancePage(int pageIndex) {
        this.mRecyclerView.smoothScrollToPosition(pageIndex);
    }

    private boolean shouldRefreshRadioGroup() {
        // Returns true when the button count differs from the cell count or the drawable changed.
        // For example, 3 existing buttons with 4 cells gives true, and the group is rebuilt.
        return this.mRadioGroup.getChildCount() != ((HorizontalCarouselPagingViewHolder$Presenter) this.mPresenter).getCarouselCells().size() || this.mRadioButtonDrawableResId != ((HorizontalCarouselPagingViewHolder$Presenter) this.mPresenter).getRadioButtonDrawableResId();
    }

    private void setupPageIndicator(List<RecyclerViewPresenter> presenters) {
        int size = presenters.size();
        // The indicator appears only for two or more cells, and only when showPageIndicator allows
        // it. With one or zero cells the group is emptied and hidden.
        if (size > 1 && (this.mPresenter == null || ((HorizontalCarouselPagingViewHolder$Presenter) this.mPresenter).showPageIndicator())) {
            if (this.mRadioGroup != null) {
                if (shouldRefreshRadioGroup()) {
                    this.mRadioGroup.removeAllViews();
                    this.mRadioGroup.setVisibility(View.VISIBLE);
                    this.mRadioButtonDrawableResId = ((HorizontalCarouselPagingViewHolder$Presenter) this.mPresenter).getRadioButtonDrawableResId();
                    for (int i = 0; i < size; i++) {
                        RadioButton rB = new RadioButton(this.itemView.getContext());
                        rB.setWidth(Words2UXMetrics.dp6);
                        // Button ids are the page positions 0 to size-1, so updatePagerIndicator
                        // can find a page's button by its index.
                        rB.setId(i);
                        rB.setButtonDrawable(this.mRadioButtonDrawableResId);
                        rB.setBackgroundColor(Color.TRANSPARENT);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Only the gaps between buttons get a margin. With 3 buttons, buttons 0
                        // and 1 get dp3 and button 2 gets none.
                        if (i != size - 1) {
                            lp.rightMargin = Words2UXMetrics.dp3;
                        }
                        if (i == 0) {
                            // Button 0 starts checked; bindPresenter then checks the presenter's
                            // current page right after setup.
                            rB.setChecked(true);
                        }
                        this.mRadioGroup.addView(rB);
                        rB.setLayoutParams(lp);
                    }
                    return;
                }
                return;
            }
            return;
        }
        this.mRadioGroup.removeAllViews();
        this.mRadioGroup.setVisibility(View.GONE);
    }

    final void updatePagerIndicator(int newIndex) {
        // An index with no matching button, such as 5 with four buttons, leaves the current
        // selection unchanged. Checking a found button unchecks the others through RadioGroup.
        RadioButton child = (RadioButton) this.mRadioGroup.findViewById(newIndex);
        if (child != null) {
            child.setChecked(true);
        }
    }

    private void setupForCarouselCells(List<RecyclerViewPresenter> presenters, int initialScrollPosition) {
        this.mRecyclerViewAdapter.setCircular(((HorizontalCarouselPagingViewHolder$Presenter) this.mPresenter).isCircular());
        this.mRecyclerViewAdapter.setPresenters(presenters);
        // Offset 0 puts the page at the start edge immediately, with no smooth scroll.
        this.mLayoutManager.scrollToPositionWithOffset(initialScrollPosition, 0);
    }
}
