/*
 * Lets a presenter request a colored, click-absorbing overlay from ViewHolder.
 */
package com.meldelix.words2.common.recyclerview;

public abstract interface ViewHolder$OverlayPresenter
{
	public abstract boolean shouldShowOverlay();
	
	public abstract int getOverlayColor();
}
