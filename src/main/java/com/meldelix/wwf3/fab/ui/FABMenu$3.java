package com.meldelix.wwf3.fab.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;

import com.meldelix.words2.common.Words2UXMetrics;

final class FABMenu$3 implements Runnable {
    final FABMenu menu;

    FABMenu$3(FABMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void run() {
        // Post in the parent's message queue to make sure the parent
        // lays out its children before we call getHitRect()
        Rect delegateArea = new Rect();
        this.menu.mFab.getHitRect(delegateArea);
        // Widens the FAB tap area by FAB_TOUCH_PADDING on every side. With padding 20, a 100 x 100
        // hit rect becomes 140 x 140.
        delegateArea.top -= Words2UXMetrics.FAB_TOUCH_PADDING;
        delegateArea.right += Words2UXMetrics.FAB_TOUCH_PADDING;
        delegateArea.bottom += Words2UXMetrics.FAB_TOUCH_PADDING;
        delegateArea.left -= Words2UXMetrics.FAB_TOUCH_PADDING;

        TouchDelegate expandedArea = new TouchDelegate(delegateArea, this.menu.mFab);
        this.menu.mFabButtonContainer.setTouchDelegate(expandedArea);
    }
}
