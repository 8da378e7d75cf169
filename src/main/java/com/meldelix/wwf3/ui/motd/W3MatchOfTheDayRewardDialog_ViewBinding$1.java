/*
 * Listener bound to the reward OK button, holding the binding and target dialog.
 */
package com.meldelix.wwf3.ui.motd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3MatchOfTheDayRewardDialog_ViewBinding$1 extends DebouncingOnClickListener {
  final W3MatchOfTheDayRewardDialog_ViewBinding binding;

  final W3MatchOfTheDayRewardDialog dialog;

  W3MatchOfTheDayRewardDialog_ViewBinding$1(W3MatchOfTheDayRewardDialog_ViewBinding binding,
      W3MatchOfTheDayRewardDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onOkClicked();
  }
}
