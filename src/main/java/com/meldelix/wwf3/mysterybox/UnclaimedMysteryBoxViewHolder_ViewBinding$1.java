/*
 * Click listener installed on the reward button; the debouncing base class calls doClick, which
 * forwards to the view holder's onClaimClicked.
 */
package com.meldelix.wwf3.mysterybox;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class UnclaimedMysteryBoxViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
  final UnclaimedMysteryBoxViewHolder_ViewBinding binding;
  final UnclaimedMysteryBoxViewHolder target;
  
  UnclaimedMysteryBoxViewHolder_ViewBinding$1(final UnclaimedMysteryBoxViewHolder_ViewBinding binding, final UnclaimedMysteryBoxViewHolder target) {
    super();
    this.binding = binding;
    this.target = target;
  }
  
  @Override
  public final void doClick(final View v) {
    this.target.onClaimClicked();
  }
}
