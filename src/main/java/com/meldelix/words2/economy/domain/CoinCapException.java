/*
 * Checked exception carrying a coin balance and a flag telling whether an FTUE should be shown,
 * both fixed at construction.
 */
package com.meldelix.words2.economy.domain;

public class CoinCapException extends Exception {
    private boolean mShouldShowFtue;
    private long mCoinBalance;

    public CoinCapException(boolean shouldShowFtue, long coinBalance) {
        this.mShouldShowFtue = shouldShowFtue;
        this.mCoinBalance = coinBalance;
    }

    public long getCoinBalance() {
        return this.mCoinBalance;
    }

    public boolean shouldShowFtue() {
        return this.mShouldShowFtue;
    }
}
