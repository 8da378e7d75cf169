/*
 * Copies a finished badge download into the holder's badge view.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.imageloader.W2ImageLoadingListener;

final class W3SoloSeriesLadderRewardCellViewHolder$2 extends W2ImageLoadingListener {
	final W3SoloSeriesLadderRewardCellViewHolder viewHolder;

	W3SoloSeriesLadderRewardCellViewHolder$2(W3SoloSeriesLadderRewardCellViewHolder holder) {
		super();
		this.viewHolder = holder;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		// Only completion is overridden here, and the bitmap goes to whichever holder created this
		// listener.
		this.viewHolder.mImageBadge.setImageBitmap(loadedImage);
	}
}
