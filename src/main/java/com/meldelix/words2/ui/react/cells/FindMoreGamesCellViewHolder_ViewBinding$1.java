/*
 * Check-change listener that the view binding installs on the cell's checkbox; it forwards each
 * new checked state to the holder's onCheckChanged, which passes it on to the presenter.
 */
package com.meldelix.words2.ui.react.cells;

import android.widget.CompoundButton;

final class FindMoreGamesCellViewHolder_ViewBinding$1 implements CompoundButton.OnCheckedChangeListener {
    final FindMoreGamesCellViewHolder_ViewBinding binding;
    final FindMoreGamesCellViewHolder holder;

    FindMoreGamesCellViewHolder_ViewBinding$1(FindMoreGamesCellViewHolder_ViewBinding binding,
                                              FindMoreGamesCellViewHolder viewHolder) {
        this.binding = binding;
        holder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        holder.onCheckChanged(checked);
    }
}
