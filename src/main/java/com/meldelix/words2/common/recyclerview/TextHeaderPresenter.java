/*
 * Thin HeaderPresenter subclass that only forwards its constructors: a title from a string
 * resource, or a header style with an email string.
 */
package com.meldelix.words2.common.recyclerview;


import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.HeaderPresenter$HeaderStyle;
public class TextHeaderPresenter
	extends HeaderPresenter
{
	public TextHeaderPresenter(int textRsrcId)
	{
		super(textRsrcId);
	}
	
	public TextHeaderPresenter(HeaderPresenter$HeaderStyle headerStyle, String email)
	{
		super(headerStyle, email);
	}
}
