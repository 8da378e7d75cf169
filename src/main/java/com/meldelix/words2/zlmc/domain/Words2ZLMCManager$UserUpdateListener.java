package com.meldelix.words2.zlmc.domain;

/**
 * Told when the stored profile of a user it registered for changes.
 */
public interface Words2ZLMCManager$UserUpdateListener {
    void onUserUpdated();
}
