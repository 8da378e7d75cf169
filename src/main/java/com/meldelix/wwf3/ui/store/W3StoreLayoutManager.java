/*
 * Linear layout manager whose smooth scroll lands the requested position using
 * StoreLayoutManager's CenterSmoothScroller. It first runs the base smooth scroll and then starts
 * its own scroller aimed at the same position.
 */
package com.meldelix.wwf3.ui.store;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.meldelix.words2.store.view.StoreLayoutManager;
import com.meldelix.words2.store.view.StoreLayoutManager$CenterSmoothScroller;

public class W3StoreLayoutManager extends LinearLayoutManager {

    public W3StoreLayoutManager(Context context) {
        super(context);
    }

    public W3StoreLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public W3StoreLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);

        // startSmoothScroll stops any smooth scroller that is still running, so the base class's
        // scroller is replaced and the center scroller does the scroll.
        StoreLayoutManager$CenterSmoothScroller smoothScroller = new StoreLayoutManager$CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
