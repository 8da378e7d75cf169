/*
 * Listener bound to the play now button, holding the binding and target dialog.
 */
package com.meldelix.wwf3.ui.motd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3MatchOfTheDayCardDialog_ViewBinding$2 extends DebouncingOnClickListener {
  final W3MatchOfTheDayCardDialog_ViewBinding binding;

  final W3MatchOfTheDayCardDialog dialog;

  W3MatchOfTheDayCardDialog_ViewBinding$2(W3MatchOfTheDayCardDialog_ViewBinding binding,
      W3MatchOfTheDayCardDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    dialog.onStartGameClicked();
  }
}
