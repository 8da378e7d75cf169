/*
 * Forwards each coin-cap exception from a stream to CoinBalanceView.onCoinCapException, together
 * with the view captured at creation. Each lambdaFactory$ call makes a new handler, and that
 * handler keeps a reference to its view for as long as the handler itself is held.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.inventory.ui.view.CoinBalanceView;

import rx.functions.Action1;

/**
 * Callback made by lambdaFactory$: hands a reached coin cap to the view.
 */
public final class CoinCapHandler implements Action1<CoinCapException> {
  private final CoinBalanceView receiver;

  private CoinCapHandler(CoinBalanceView receiver) {
    this.receiver = receiver;
  }

  public static Action1<CoinCapException> lambdaFactory$(CoinBalanceView receiver) {
    return new CoinCapHandler(receiver);
  }

  @Override
  public void call(CoinCapException value) {
    CoinBalanceView.onCoinCapException(receiver, value);
  }
}
