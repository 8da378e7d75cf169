/*
 * Forwards a debounced click on header button one's text form to the holder's
 * onButtonOneClicked(); it keeps the binding and holder it was created with.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3HeaderViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final W3HeaderViewHolder_ViewBinding binding;
  final W3HeaderViewHolder holder;

  W3HeaderViewHolder_ViewBinding$1(W3HeaderViewHolder_ViewBinding binding, W3HeaderViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public final void doClick(View view) {
    this.holder.onButtonOneClicked();
  }
}
