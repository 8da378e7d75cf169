/*
 * Click listener that the view binding installs on the cell layout. Each click that gets through
 * the debounce goes to the holder's onCellClicked, which itself ignores clicks during the
 * completion animation.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3SoloSeriesLadderRewardCellViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
	final W3SoloSeriesLadderRewardCellViewHolder_ViewBinding binding;
	final W3SoloSeriesLadderRewardCellViewHolder viewHolder;

	W3SoloSeriesLadderRewardCellViewHolder_ViewBinding$1(W3SoloSeriesLadderRewardCellViewHolder_ViewBinding binding, W3SoloSeriesLadderRewardCellViewHolder holder) {
		super();
		this.binding = binding;
		this.viewHolder = holder;
	}

	@Override
	public final void doClick(View view)
	{
		this.viewHolder.onCellClicked();
	}
}
