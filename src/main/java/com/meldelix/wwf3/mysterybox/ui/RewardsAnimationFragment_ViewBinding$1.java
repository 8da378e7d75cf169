/*
 * Click listener placed on the animation overlay by the binding constructor; each click that
 * ButterKnife's debouncing base class lets through calls the fragment's onClick.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RewardsAnimationFragment_ViewBinding$1 extends DebouncingOnClickListener {
  final RewardsAnimationFragment_ViewBinding binding;
  final RewardsAnimationFragment target;

  RewardsAnimationFragment_ViewBinding$1(RewardsAnimationFragment_ViewBinding binding, RewardsAnimationFragment target)
  {
    super();
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View view)
  {
    this.target.onClick();
  }
}
