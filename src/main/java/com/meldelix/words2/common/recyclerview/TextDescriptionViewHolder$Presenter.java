/*
 * Contract that TextDescriptionViewHolder reads on every bind: the description text and how to
 * align it.
 */
package com.meldelix.words2.common.recyclerview;

import com.meldelix.words2.base.uistring.UIString;

public abstract interface TextDescriptionViewHolder$Presenter
{
	public abstract TextDescriptionViewHolder$Alignment getTextAlignment();
	
	public abstract UIString getText();
}
