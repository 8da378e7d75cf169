package com.meldelix.sdk.economy.listener;

import com.meldelix.sdk.economy.EconomyErrorCode;

/**
 * Told how the economy's start-up ended.
 */
public interface StartupListener {
    void onSuccess();

    void onError(EconomyErrorCode errorCode, String message);
}
