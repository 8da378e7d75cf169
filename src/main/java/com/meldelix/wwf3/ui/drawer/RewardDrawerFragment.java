/*
 * Concrete reward drawer fragment: it inflates the drawer layout, binds the views, injects its
 * dependencies with itself as the DrawerView, and sets up a vertical list backed by the injected
 * adapter.
 */
package com.meldelix.wwf3.ui.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;

public class RewardDrawerFragment extends DrawerFragment<RewardDrawerPresenter> {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_drawer, container, false);
		// Views are bound before injection, and the adapter is attached only afterwards, because
		// the adapter field is null until inject returns.
		ButterKnife.bind(this, view);

		W3ComponentProvider.get().newRewardDropdownDxComponent(new RewardDrawerDxModule(this)).inject(this);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mRecyclerView.setAdapter(adapter);

		// Turn off change animations when items are refreshed.
		RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
		// An animator of any other type, or none at all, is left unchanged.
		if(itemAnimator instanceof DefaultItemAnimator) {
			((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
		}
		return view;
	}
}
