/*
 * Runs a horizontally scrolling carousel of cell presenters with a radio-button page indicator.
 * setViewLifecycleListener creates the adapter and layout manager and installs the scroll
 * listener, so it must run before bindPresenter, which uses both. bindPresenter loads the cells
 * once per presenter and after that only smooth-scrolls when the presenter asks. It then rebuilds
 * the indicator and starts or stops the presenter's rotation timer depending on whether cells
 * exist. Scroll-state changes report back: dragging marks the scroll as user-made, and idle asks
 * the presenter which page to show and checks that radio button.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;

import java.util.List;

public class HorizontalCarouselPagingViewHolder<HCPresenter extends HorizontalCarouselPagingViewHolder.Presenter> extends ViewHolder<HCPresenter> {

    @BindView(R.id.debug_mystery_box)
    protected ViewGroup mRootLayout;

    @BindView(R.id.debug_hud_secondary_picker)
    protected SnappingRecyclerView mRecyclerView;

    @BindView(R.id.AlertDialogFragment_titleTextView)
    protected RadioGroup mRadioGroup;

    /**
     * Created in setViewLifecycleListener and null until then.
     */
    CustomLinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * The presenter whose cells the adapter currently holds. It is cleared whenever a new adapter
     * is built, which forces a full reload on the next bind.
     */
    private HCPresenter mAdapterPresenter;

    /**
     * Set on a drag and cleared at the next idle state, so each idle report tells the presenter
     * whether a user drag led to it.
     */
    boolean mScrollEventUserInvoked;
    private Words2ZTrackHelper mTrackHelper = Words2ZTrackHelper.getInstance();

    /**
     * The drawable the current radio buttons were built with, compared on later binds to detect
     * that a rebuild is needed.
     */
    @DrawableRes private int mRadioButtonDrawableResId;

    public HorizontalCarouselPagingViewHolder(@NonNull ViewGroup parent) {
        this(parent, com.meldelix.wwf2.free.R.layout.cell_horizontal_carousel_paging_indicator);
    }

    public HorizontalCarouselPagingViewHolder(@NonNull ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
    }

    public interface Presenter
    {
        boolean hasBoundToViewHolder();
        void setHasBoundToViewHolder(boolean hasBoundToViewHolder);
        boolean shouldAdvancePage();
        boolean canScrollHorizontally();
        boolean isTablet();
        List<RecyclerViewPresenter> getCarouselCells();
        void startCarouselRotationTimer();
        void stopCarouselRotationTimer();

        int scrollingStateIdle(boolean scrollEventUserInvoked, int lastVisiblePosition);
        boolean isCircular();
        int getIndex();
        boolean showPageIndicator();
        void userStartedInteraction();
        @DrawableRes int getRadioButtonDrawableResId();
        int currentPageIndex();
    }

    @Override
    public void bindPresenter(@NonNull HCPresenter presenter) {
        super.bindPresenter(presenter);
        mRecyclerViewAdapter.setCircular(presenter.isCircular());
        mLayoutManager.setCanScrollHorizontally(presenter.canScrollHorizontally());
        // Adapter contents and start position are set only on the first bind for a presenter, or
        // when this holder's adapter does not yet hold that presenter's cells.
        // Later binds animate to the new index only when asked, so the scroll position is not
        // reset.
        if (!presenter.hasBoundToViewHolder() || mAdapterPresenter != presenter) {
            // only set up the first time
            setupForCarouselCells(presenter.getCarouselCells(), presenter.getIndex());
            // Recording the presenter lets a rebind with the same presenter take the smooth-scroll
            // branch.
            mAdapterPresenter = presenter;
        } else if (presenter.shouldAdvancePage()) {
            advancePage(presenter.getIndex());
        }

        setupPageIndicator(presenter.getCarouselCells());
        updatePagerIndicator(presenter.currentPageIndex());

        // The timer runs only while there is at least one cell to rotate.
        if (!ListUtils.isEmpty(presenter.getCarouselCells())) {
            presenter.startCarouselRotationTimer();
        } else {
            presenter.stopCarouselRotationTimer();
        }

        // Set last, so the check above still sees false on a presenter's first bind.
        presenter.setHasBoundToViewHolder(true);
    }

    private void advancePage(int index) {
        mRecyclerView.smoothScrollToPosition(index);
    }

    /**
     * For example, 3 existing buttons and 4 cells gives true. An unchanged count with a new
     * drawable also gives true.
     */
    private boolean shouldRefreshRadioGroup() {
        return mRadioGroup.getChildCount() != mPresenter.getCarouselCells().size()
                || mRadioButtonDrawableResId != mPresenter.getRadioButtonDrawableResId();
    }

    private void setupPageIndicator(List<RecyclerViewPresenter> cellPresenters) {

        int cellSize = cellPresenters.size();

        // The indicator is shown only for two or more cells. With a single cell or an empty list,
        // the else branch clears and hides the group.
        if (cellSize > 1 && (mPresenter == null || mPresenter.showPageIndicator())) {

            if (mRadioGroup != null && shouldRefreshRadioGroup()) {

                mRadioGroup.removeAllViews();

                mRadioGroup.setVisibility(View.VISIBLE);
                mRadioButtonDrawableResId = mPresenter.getRadioButtonDrawableResId();

                for (int i = 0; i < cellSize; i++) {
                    RadioButton rb = new RadioButton(itemView.getContext());

                    rb.setWidth(Words2UXMetrics.carouselIndicatorWidth);
                    // Each button's id is its page index, so updatePagerIndicator can find page 2
                    // with findViewById(2).
                    rb.setId(i);
                    rb.setButtonDrawable(mRadioButtonDrawableResId);
                    rb.setBackgroundColor(Color.TRANSPARENT);

                    LinearLayout.LayoutParams rp =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Spacing goes only between buttons: with 3 cells, buttons 0 and 1 get the
                    // right margin and button 2 does not.
                    if (i != cellSize - 1) {
                        rp.rightMargin = Words2UXMetrics.carouselIndicatorSpacing;
                    }

                    // A rebuilt group starts on page 0. bindPresenter then calls
                    // updatePagerIndicator with currentPageIndex to move the check.
                    if (i == 0) {
                        rb.setChecked(true);
                    }

                    mRadioGroup.addView(rb);
                    rb.setLayoutParams(rp);
                }
            }

        } else {
            mRadioGroup.removeAllViews();
            mRadioGroup.setVisibility(View.GONE);
        }
    }

    /**
     * No-op when no button has that id, for example when the indicator is hidden or the index is
     * past the last button. Checking a RadioButton inside a RadioGroup unchecks the previously
     * checked one.
     */
    final void updatePagerIndicator(int index) {
        RadioButton radioButton = (RadioButton) mRadioGroup.findViewById(index);
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    private void setupForCarouselCells(List<RecyclerViewPresenter> cellPresenters, int index) {
        mRecyclerViewAdapter.setCircular(mPresenter.isCircular());
        mRecyclerViewAdapter.setPresenters(cellPresenters);
        // Jumps without animation and puts the item at the start edge with no offset, unlike the
        // smooth scroll used by advancePage.
        mLayoutManager.scrollToPositionWithOffset(index, 0);
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);
        // A fresh adapter holds no cells, so mAdapterPresenter is reset to force
        // setupForCarouselCells on the next bind.
        mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mAdapterPresenter = null;
        // Circular is the default until bindPresenter applies the presenter's own setting.
        mRecyclerViewAdapter.setCircular(true);

        mLayoutManager = new CustomLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // Resources.getSystem() reports the whole display width, not the width of this view's
        // window.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        mRecyclerView.setMinimumWidth(screenWidth);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The lock is the anonymous listener itself, which guards the read and reset of
                // mScrollEventUserInvoked.
                synchronized(this) {
                    if (newState == recyclerView.SCROLL_STATE_IDLE) {
                        if (mPresenter != null) {
                            // The presenter maps the last visible adapter position to the page
                            // index the indicator should show.
                            int pageToDisplay = mPresenter.scrollingStateIdle(mScrollEventUserInvoked, mLayoutManager.findLastVisibleItemPosition());
                            updatePagerIndicator(pageToDisplay);
                            mScrollEventUserInvoked = false;
                        }

                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (mPresenter != null) {
                            // user is changing pages, stop the auto-page-turn
                            mScrollEventUserInvoked = true;
                            mPresenter.userStartedInteraction();
                        }
                    }
                }
            }
        });


    }
}
