/*
 * Checked exception that carries a shouldShowFtue flag and a coin balance, both fixed at
 * construction and only read afterwards; it has no message or cause.
 */
package com.meldelix.wwf3.economy.domain;

public class CoinCapException extends Exception {

    private boolean mShouldShowFtue;
    private long mCoinBalance;

    public CoinCapException(boolean shouldShowFtue, long coinBalance) {
        super();
        mShouldShowFtue = shouldShowFtue;
        mCoinBalance = coinBalance;
    }

    public boolean shouldShowFtue() {
        return mShouldShowFtue;
    }

    public long getCoinBalance() {
        return mCoinBalance;
    }
}
