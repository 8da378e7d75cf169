package com.meldelix.wwf3.common.drawer;

import com.meldelix.words2.base.fragmentmvp.BaseFragmentPresenter;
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
}
