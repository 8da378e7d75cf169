package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.ui.view.CoinBalanceView;

import rx.functions.Action1;

/**
 * Callback made by lambdaFactory$: hands each new coin balance to the view.
 */
public final class CoinBalanceHandler implements Action1<Long> {
  private final CoinBalanceView receiver;

  private CoinBalanceHandler(CoinBalanceView receiver) {
    this.receiver = receiver;
  }

  public static Action1<Long> lambdaFactory$(CoinBalanceView receiver) {
    return new CoinBalanceHandler(receiver);
  }

  @Override
  public void call(Long value) {
    CoinBalanceView.onCoinBalanceChanged(receiver, value);
  }
}
