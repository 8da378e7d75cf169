package com.meldelix.words2.pushnotification.domain;

/**
 * Told how a push notification registration went.
 */
public interface PushNotifManagerDelegate {
    void onRegisterationSuccess();

    void onRegisterationError(String error, int failedAttempts);

    void onError(String error);
}
