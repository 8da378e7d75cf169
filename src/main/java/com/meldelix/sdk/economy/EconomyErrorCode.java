package com.meldelix.sdk.economy;

/**
 * Why an economy call failed.
 */
public enum EconomyErrorCode {
    NetworkError,
    ServerError,
    InvalidResponse,
    NotInitialized
}
