package com.meldelix.words2.store.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical store list whose smooth scrolls bring the target item to the centre of the list.
 */
public class StoreLayoutManager extends LinearLayoutManager {

    public StoreLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        StoreLayoutManager$CenterSmoothScroller smoothScroller = new StoreLayoutManager$CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
