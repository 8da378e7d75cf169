/*
 * Click listener that the binding puts on the row container. Each click that
 * DebouncingOnClickListener lets through reaches doClick, which forwards it to the holder's
 * onCellClicked.
 */
package com.meldelix.wwf3.ui.ftue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3FTUECellViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
      final W3FTUECellViewHolder_ViewBinding binding;

  final W3FTUECellViewHolder holder;

  W3FTUECellViewHolder_ViewBinding$1(W3FTUECellViewHolder_ViewBinding binding, W3FTUECellViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  public final void doClick(View view) {
    this.holder.onCellClicked();
  }
}
