/*
 * Click listener that the view binding installs on the CTA view; Butterknife's debouncing base
 * class filters out rapid repeat clicks before doClick forwards one to the holder's onCTAClicked.
 */
package com.meldelix.words2.ui.react.cells;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FindMoreGamesCellViewHolder_ViewBinding$2 extends DebouncingOnClickListener {
    final FindMoreGamesCellViewHolder_ViewBinding binding;
    final FindMoreGamesCellViewHolder holder;

    FindMoreGamesCellViewHolder_ViewBinding$2(FindMoreGamesCellViewHolder_ViewBinding binding,
                                              FindMoreGamesCellViewHolder viewHolder) {
        this.binding = binding;
        holder = viewHolder;
    }

    @Override
    public final void doClick(View view) {
        holder.onCTAClicked();
    }
}
