/*
 * Click listener for the negative button, installed by FindMoreGamesDialogView_ViewBinding.
 * Debouncing keeps a fast double tap from calling onNegativeButtonClicked, and so dismiss, twice
 * in a row.
 */
package com.meldelix.words2.ui.react;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FindMoreGamesDialogView_ViewBinding$2 extends DebouncingOnClickListener {
  final FindMoreGamesDialogView_ViewBinding binding;

  final FindMoreGamesDialogView target;

  FindMoreGamesDialogView_ViewBinding$2(FindMoreGamesDialogView_ViewBinding binding, FindMoreGamesDialogView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onNegativeButtonClicked();
  }
}
