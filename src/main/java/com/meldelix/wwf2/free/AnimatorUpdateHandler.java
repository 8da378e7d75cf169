package com.meldelix.wwf2.free;

import android.animation.ValueAnimator;

import com.meldelix.words2.inventory.ui.view.CoinBalanceView;

/**
 * Callback made by lambdaFactory$: shows each counted value of the balance animation as text.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
  private final CoinBalanceView receiver;

  private AnimatorUpdateHandler(CoinBalanceView receiver) {
    this.receiver = receiver;
  }

  public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(CoinBalanceView receiver) {
    return new AnimatorUpdateHandler(receiver);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    CoinBalanceView.updateBalanceText(receiver, animation);
  }
}
