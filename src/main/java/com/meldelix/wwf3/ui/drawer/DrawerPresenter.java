/*
 * Abstract presenter for drawer fragments: subclasses report the drawer state and handle tab
 * clicks and close requests, driving a DrawerView.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.words2.presenter.BaseFragmentPresenter;

public abstract class DrawerPresenter extends BaseFragmentPresenter<DrawerView> {

	public DrawerPresenter(DrawerView drawerView) {
		super(drawerView);
	}

	public abstract RewardDrawerManager.RewardDrawerState getDrawerState();

	public abstract void onTabClicked();

	public abstract void tryCloseDrawer();
}
