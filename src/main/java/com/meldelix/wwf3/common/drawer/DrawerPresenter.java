package com.meldelix.wwf3.common.drawer;

import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.common.drawer.DrawerView;

/**
 * Subclasses keep the drawer's open state and answer drag, tab and close requests from a
 * DrawerView.
 */
public abstract class DrawerPresenter extends BaseFragmentPresenter<DrawerView> {
    public DrawerPresenter(DrawerView view) {
        super(view);
    }

    public abstract void setDrawerState(DrawerState state);
    public abstract DrawerState getDrawerState();
    public abstract void tryCloseDrawer();
    public abstract void onStartDrag();
    public abstract void onStopDrag(boolean isOpen);
    public abstract void onTabClicked();

    /** Where the drawer is: opening, settled open, or closed. */
    public enum DrawerState {
        OPEN,
        OPENED,
        CLOSED
    }

    /** Whether the drawer's content has been laid out and measured yet. */
    public enum DrawerMeasuredState {
        NOT_MEASURED,
        MEASURED
    }
}
