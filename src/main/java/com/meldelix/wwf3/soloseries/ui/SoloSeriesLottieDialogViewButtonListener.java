/*
 * Forwards each click on the Lottie dialog's button to SoloSeriesLottieDialogView.onButtonClicked,
 * while the inherited DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SoloSeriesLottieDialogViewButtonListener extends DebouncingOnClickListener {
  final SoloSeriesLottieDialogView_ViewBinding binding;
  final SoloSeriesLottieDialogView view;

  SoloSeriesLottieDialogViewButtonListener(SoloSeriesLottieDialogView_ViewBinding binding, SoloSeriesLottieDialogView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public final void doClick(View clickedView) {
    view.onButtonClicked();
  }
}
