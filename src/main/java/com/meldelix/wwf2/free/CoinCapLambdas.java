package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.inventory.ui.view.ManualCoinBalanceView;

import rx.functions.Action1;

/**
 * Callback made by lambdaFactory$: hands a reached coin cap to the view, which keeps it until told to show it.
 */
public final class CoinCapLambdas implements Action1<CoinCapException> {
  private final ManualCoinBalanceView receiver;

  private CoinCapLambdas(ManualCoinBalanceView receiver) {
    this.receiver = receiver;
  }

  public static Action1<CoinCapException> lambdaFactory$(ManualCoinBalanceView receiver) {
    return new CoinCapLambdas(receiver);
  }

  @Override
  public void call(CoinCapException value) {
    ManualCoinBalanceView.onCoinCapException(receiver, value);
  }
}
