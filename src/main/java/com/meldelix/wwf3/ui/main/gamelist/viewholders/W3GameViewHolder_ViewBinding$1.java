/*
 * Routes a debounced click on the game cell's clickable container to the holder's onCellClicked();
 * it keeps the binding and holder it was created with.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3GameViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final W3GameViewHolder_ViewBinding binding;
  final W3GameViewHolder holder;

  W3GameViewHolder_ViewBinding$1(W3GameViewHolder_ViewBinding binding, W3GameViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public final void doClick(View view) {
    this.holder.onCellClicked();
  }
}
