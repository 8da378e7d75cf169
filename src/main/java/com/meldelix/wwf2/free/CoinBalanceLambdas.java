package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.ui.view.ManualCoinBalanceView;

import rx.functions.Action1;

/**
 * Callback made by lambdaFactory$: hands each new coin balance to the view, which shows it when told to.
 */
public final class CoinBalanceLambdas implements Action1<Long> {
  private final ManualCoinBalanceView receiver;

  private CoinBalanceLambdas(ManualCoinBalanceView receiver) {
    this.receiver = receiver;
  }

  public static Action1<Long> lambdaFactory$(ManualCoinBalanceView receiver) {
    return new CoinBalanceLambdas(receiver);
  }

  @Override
  public void call(Long value) {
    ManualCoinBalanceView.onBalanceUpdate(receiver, value);
  }
}
