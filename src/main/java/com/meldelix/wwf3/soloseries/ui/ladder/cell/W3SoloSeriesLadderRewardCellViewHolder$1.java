/*
 * Drives the cell's tier-completion overlay. When the overlay animation starts, it shows the
 * overlay and schedules a switch to the open background; when it ends, it unlocks clicks and
 * applies the holder's final state.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meldelix.words3.R;

public final class W3SoloSeriesLadderRewardCellViewHolder$1 extends AnimatorListenerAdapter {
	final W3SoloSeriesLadderRewardCellViewHolder viewHolder;

	W3SoloSeriesLadderRewardCellViewHolder$1(W3SoloSeriesLadderRewardCellViewHolder holder) {
		super();
		this.viewHolder = holder;
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		this.viewHolder.mAnimationOverlay.setVisibility(View.VISIBLE);
		// Switch the cell to its open background part way into the overlay animation
		this.viewHolder.mAnimationHandler.postDelayed(() -> setOpenBackground(this), W3SoloSeriesLadderRewardCellViewHolder.BACKGROUND_CHANGE_OFFSET);
	}

	/**
	 * Runs from the holder's handler BACKGROUND_CHANGE_OFFSET ms (500) after the overlay starts;
	 * rebinding the holder to another goal clears the handler and drops this call.
	 */
	public static void setOpenBackground(W3SoloSeriesLadderRewardCellViewHolder$1 listener)
	{
		listener.viewHolder.mLayout.setBackgroundResource(R.drawable.bg_solo_series_tier_ladder_open);
	}

	@Override
	public final void onAnimationEnd(Animator animator)
	{
		super.onAnimationEnd(animator);
		this.viewHolder.mIsAnimating = false;
		this.viewHolder.setFinalUIState();
	}
}
