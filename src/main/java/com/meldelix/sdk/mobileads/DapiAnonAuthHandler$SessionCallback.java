package com.meldelix.sdk.mobileads;

/**
 * Told when the handler holds a new session.
 */
public interface DapiAnonAuthHandler$SessionCallback {
    void onComplete();
}
