/*
 * Holds the text and alignment that TextDescriptionViewHolder reads through its Presenter
 * interface when it binds. The alignment defaults to WEST, and the text stays null until setText
 * is called.
 */
package com.meldelix.words2.common.recyclerview;


import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.uistring.UIString;

public class TextDescriptionPresenter
	extends RecyclerViewPresenter<Void>
	implements TextDescriptionViewHolder$Presenter
{
	private TextDescriptionViewHolder$Alignment textAlignment;
	private UIString text;
	
	public TextDescriptionPresenter()
	{
		super(TextDescriptionViewHolder.class);
		
		this.textAlignment = TextDescriptionViewHolder$Alignment.WEST;
	}
	
	public TextDescriptionPresenter(TextDescriptionViewHolder$Alignment alignment)
	{
		super(TextDescriptionViewHolder.class);
		
		this.textAlignment = alignment;
	}
	
	/**
	 * Protected, so only subclasses and this package can supply the text; set it before binding so
	 * the holder sees it.
	 */
	protected void setText(UIString text)
	{
		this.text = text;
	}
	
	@Override
	public UIString getText()
	{
		return text;
	}
	
	@Override
	public TextDescriptionViewHolder$Alignment getTextAlignment()
	{
		return this.textAlignment;
	}
}
