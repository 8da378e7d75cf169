/*
 * Dagger module created with the drawer's view; it supplies the named reward list adapter.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class RewardDrawerDxModule {
	/**
	 * The DrawerView given at construction; the view factory returns it as is.
	 */
	DrawerView view;

	public RewardDrawerDxModule(DrawerView view) {
		this.view = view;
	}

	/**
	 * Per-fragment scope means one adapter per component, shared by everything that asks for the
	 * named adapter there.
	 */
	@Provides
	@Named("reward_adapter")
	@PerFragment
	public RecyclerViewAdapter provideRewardAdapter(ViewLifecycleListener viewLifecycleListener) {
		return new RecyclerViewAdapter(viewLifecycleListener);
	}
}
