/*
 * ViewHolder calls these when binding a new presenter and when recycled.
 */
package com.meldelix.words2.common.recyclerview;

public abstract interface ViewHolder$LifecyclePresenter
{
	public abstract void onBindToNewViewHolder();
	
	public abstract void onRecycled();
}
