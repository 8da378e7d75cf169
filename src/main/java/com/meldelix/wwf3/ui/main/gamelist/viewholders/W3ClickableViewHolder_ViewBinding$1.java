/*
 * Click listener that the generated binding attaches to the clickable container; it forwards each
 * accepted tap to the holder's onContainerClicked.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3ClickableViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final W3ClickableViewHolder_ViewBinding binding;

  final W3ClickableViewHolder holder;

  W3ClickableViewHolder_ViewBinding$1(W3ClickableViewHolder_ViewBinding binding,
      W3ClickableViewHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * DebouncingOnClickListener calls doClick only for taps that pass its debounce, so rapid double
   * taps reach the holder once.
   */
  @Override
  public final void doClick(View view) {
    holder.onContainerClicked();
  }
}
