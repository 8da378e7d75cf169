/*
 * Click listener for the collect button: the debouncing base class drops taps that follow too
 * closely, and each accepted click calls the dialog's onCollectClicked.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GenericRewardDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final GenericRewardDialog_ViewBinding binding;
  final GenericRewardDialog dialog;

  GenericRewardDialog_ViewBinding$1(GenericRewardDialog_ViewBinding binding, GenericRewardDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onCollectClicked();
  }
}
