/*
 * Shows a presenter's description: inflates text_description_view, then on each bind sets the text
 * and passes the alignment's gravity value to setGravity.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.wwf2.free.R;

public class TextDescriptionViewHolder
	extends ViewHolder<TextDescriptionViewHolder$Presenter>
{
	@BindView(R.id.text_description)
	UIStringTextView mDescriptionTextView;
	
	public TextDescriptionViewHolder(ViewGroup view)
	{
		super(view, R.layout.text_description_view);
	}
	
	@Override
	public void bindPresenterData(TextDescriptionViewHolder$Presenter presenter)
	{
		super.bindPresenterData(presenter);
		this.mDescriptionTextView.setText(presenter.getText());
		// Gravity is applied again on every bind because a recycled holder may still carry the
		// previous presenter's alignment.
		this.mDescriptionTextView.setGravity(presenter.getTextAlignment().gravity);
	}
}
