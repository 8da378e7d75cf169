/*
 * Margins that ViewHolder copies into the item view's MarginLayoutParams on every bind.
 */
package com.meldelix.words2.common.recyclerview;

public abstract interface ViewHolder$MarginPresenter
{
	public abstract int getBottomMargin();
	
	public abstract int getTopMargin();
	
	public abstract int getRightMargin();
	
	public abstract int getLeftMargin();
}
