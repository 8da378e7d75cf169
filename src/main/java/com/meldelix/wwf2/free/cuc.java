package com.meldelix.wwf2.free;

import android.content.Context;
import android.widget.Scroller;

/**
 * Scroller that runs every scroll over one fixed duration, set by CustomFragmentViewPager.setScrollDuration.
 */
public class cuc extends Scroller {
    private final int duration;

    public cuc(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
