package com.meldelix.words2.common.recyclerview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler the binding puts on cell_click_viewgroup: forwards the tap to the holder.
 */
final class ClickableViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final ClickableViewHolder target;

    ClickableViewHolder_ViewBinding$1(ClickableViewHolder_ViewBinding binding, ClickableViewHolder target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onContainerClicked();
    }
}
