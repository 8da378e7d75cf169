/*
 * View holder for the store's ad-free remaining-time row. On bind it takes the label and colour
 * from its presenter and applies them to the bound text view.
 */
package com.meldelix.wwf3.store.ui;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words3.R;

public class AdsFreeTimeLeftViewHolder extends ViewHolder<AdsFreeTimeLeftViewHolder$Presenter> {

    @BindView(R.id.time_left_description)
    UIStringTextView mTimeLeftTextView;

    public AdsFreeTimeLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.ads_free_time_left_viewholder);
    }

    @Override
    public void bindPresenterData(final AdsFreeTimeLeftViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        mTimeLeftTextView.setText(presenter.getNumOfDaysString());
        // getTextColor returns a colour resource id, so it is resolved through the resources
        // before it is set.
        mTimeLeftTextView.setTextColor(getContext().getResources().getColor(presenter.getTextColor()));
    }
}
