/*
 * Click listener for the positive button, installed by FindMoreGamesDialogView_ViewBinding.
 * ButterKnife's debouncing base drops clicks arriving before its posted re-enable runs, so a fast
 * double tap calls onPositiveButtonClicked once.
 */
package com.meldelix.words2.ui.react;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FindMoreGamesDialogView_ViewBinding$1 extends DebouncingOnClickListener {
  final FindMoreGamesDialogView_ViewBinding binding;

  final FindMoreGamesDialogView target;

  FindMoreGamesDialogView_ViewBinding$1(FindMoreGamesDialogView_ViewBinding binding, FindMoreGamesDialogView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onPositiveButtonClicked();
  }
}
