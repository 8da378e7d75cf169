/*
 * Click listener that the view binding attaches to the item container. Through ButterKnife's
 * DebouncingOnClickListener base, it passes each accepted click to the holder's onClick.
 */
package com.meldelix.wwf3.ui.store;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3StoreItemViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final W3StoreItemViewHolder_ViewBinding binding;

  final W3StoreItemViewHolder holder;

  W3StoreItemViewHolder_ViewBinding$1(W3StoreItemViewHolder_ViewBinding this_, W3StoreItemViewHolder holder) {
    super();
    binding = this_;
    this.holder = holder;
  }

  @Override
  public final void doClick(View v) {
    holder.onClick();
  }
}
