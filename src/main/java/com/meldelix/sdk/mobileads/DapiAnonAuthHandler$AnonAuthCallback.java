package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.auth.AnonymousSession;

/**
 * Result of one session refresh request; a forced refresh renews a session already held.
 */
public interface DapiAnonAuthHandler$AnonAuthCallback {
    boolean isForcedRefresh();

    void onSuccess(AnonymousSession session);

    void onError(String errorMessage);
}
