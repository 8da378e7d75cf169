/*
 * Spacer cell whose only job is to take a width from its presenter and apply it to the inflated
 * view.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.view.ViewGroup;

import com.meldelix.wwf2.free.R;

public class HorizontalSpacerViewHolder extends ViewHolder<HorizontalSpacerViewHolder.Presenter> {

    public interface Presenter {
        int getWidth();
    }

    public HorizontalSpacerViewHolder(ViewGroup parent) {
        super(parent, R.layout.horizontal_spacer_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // Edits the params the inflated view already has. setLayoutParams is called again so that
        // the new width causes a fresh layout pass.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = presenter.getWidth();
        itemView.setLayoutParams(params);
    }
}
