/*
 * Horizontal scrolling is allowed only when both a flag and the base manager allow it, so the flag
 * can narrow scrolling but never widen it. Each smooth scroll uses a new scroller whose per-pixel
 * speed comes from the stored speed and the screen density.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * A linear layout manager whose horizontal scrolling can be switched off and whose smooth scrolls
 * run at a set speed (milliseconds per inch; the platform default is 25).
 */
public class CustomLinearLayoutManager extends LinearLayoutManager
{
    private boolean canScrollHorizontally = true;
    private float scrollSpeed = 25f;

    public CustomLinearLayoutManager(Context context)
    {
        super(context);
    }

    public void setCanScrollHorizontally(boolean canScrollHorizontally)
    {
        this.canScrollHorizontally = canScrollHorizontally;
    }

    @Override
    public boolean canScrollHorizontally()
    {
        // Both must hold, so setting the flag to true never makes a vertical layout scroll
        // sideways.
        return canScrollHorizontally && super.canScrollHorizontally();
    }

    public void setScrollSpeed(long millisecondsPerInch)
    {
        // The scroller reads this field when it works out its speed, so the value is not fixed
        // when the scroller is made.
        this.scrollSpeed = millisecondsPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
    {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext())
        {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
            {
                // This gives milliseconds per pixel. At 25 ms per inch on a 480 dpi screen, each
                // pixel takes about 0.052 ms, so a scroll covers the same physical distance in the
                // same time on any density.
                return scrollSpeed / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
