package com.meldelix.wfframework.network.economy;

/**
 * A purpose built exception for simply vending up a response code
 */
public class EconomyException extends Exception {
    private final int mResponseCode;

    public EconomyException(int responseCode) {
        this.mResponseCode = responseCode;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
