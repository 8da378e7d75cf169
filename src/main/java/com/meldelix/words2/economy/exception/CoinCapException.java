/*
 * Checked exception that carries a coin balance and a flag telling the catcher whether to show the
 * FTUE; both are fixed at construction and read through getters.
 */
package com.meldelix.words2.economy.exception;

public class CoinCapException extends Exception {

    private long mCoinBalance;
    private boolean mShouldShowFtue;

    public CoinCapException(boolean showFtue, long coinBalance) {
        this.mShouldShowFtue = showFtue;
        this.mCoinBalance = coinBalance;
    }

    public boolean shouldShowFtue() {
        return mShouldShowFtue;
    }

    public long getCoinBalance() {
        return mCoinBalance;
    }

}
