/*
 * Forwards a tap on the first header button to the holder's onButtonOneClicked.
 * HeaderViewHolder_ViewBinding creates this listener only when that button exists in the layout.
 */
package com.meldelix.words2.common.recyclerview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.meldelix.wwf3.common.recyclerview.HeaderViewHolder;

final class HeaderViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final HeaderViewHolder_ViewBinding binding;
    final HeaderViewHolder target;

    HeaderViewHolder_ViewBinding$1(HeaderViewHolder_ViewBinding headerViewHolder_ViewBinding, HeaderViewHolder headerViewHolder) {
        this.binding = headerViewHolder_ViewBinding;
        this.target = headerViewHolder;
    }

    /**
     * DebouncingOnClickListener calls this from its onClick. It drops repeat clicks that arrive in
     * quick succession, so a double tap fires once.
     */
    @Override
    public final void doClick(View view) {
        this.target.onButtonOneClicked();
    }
}
