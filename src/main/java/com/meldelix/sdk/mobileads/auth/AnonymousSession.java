package com.meldelix.sdk.mobileads.auth;

/**
 * An anonymous user session: the user id (zid), its social network id, the token and when it expires
 * (seconds since the epoch).
 */
public class AnonymousSession {
    private final String zid;
    private final int snid;
    private final String authToken;
    private final long expiresAt;

    public AnonymousSession(String zid, int snid, String authToken, long expiresAt) {
        this.zid = zid;
        this.snid = snid;
        this.authToken = authToken;
        this.expiresAt = expiresAt;
    }

    public String getZid() {
        return zid;
    }

    public int getSnid() {
        return snid;
    }

    public String getAuthToken() {
        return authToken;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public long getExpires() {
        return expiresAt;
    }
}
