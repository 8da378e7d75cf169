package com.meldelix.sdk.mobileads.auth;

/**
 * The outcome of an anonymous authentication: a session, or an error message.
 */
public class AnonymousSessionResult {
    private final AnonymousSession session;
    private final String errorMessage;

    public AnonymousSessionResult(AnonymousSession session, String errorMessage) {
        this.session = session;
        this.errorMessage = errorMessage;
    }

    public AnonymousSession getSession() {
        return session;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
