/*
 * Holds an anonymous user's session: the constructor tags it ANONYMOUS, getDapiToken returns the
 * stored token unchanged, update swaps in a new token and expiry, and getSessionMap exports the
 * session as a key-value map.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;

import java.util.HashMap;

public class AnonUserSession extends UserSession {
    String anonPassword;
    public String expires;

    public AnonUserSession(String zid, String appId,
                           String userId, String anonPassword, String dapiToken, String expires) {
        super(zid, appId, userId);
        this.anonPassword = anonPassword;
        this.dapiToken = dapiToken;
        this.expires = expires;
        this.snid = SocialUtil.SNID.ANONYMOUS;
    }

    /**
     * The anonymous password is left out of the map. expires must be a decimal long string, such
     * as "3600" becoming 3600L, or Long.parseLong throws NumberFormatException, null included.
     */
    public HashMap<String, Object> getSessionMap() {
        HashMap<String, Object> sessionMap = new HashMap<>();
        sessionMap.put("zid", zid);
        sessionMap.put("user_id", userId);
        sessionMap.put("access_token", dapiToken);
        sessionMap.put("expires", Long.parseLong(expires));
        return sessionMap;
    }

    public void update(String dapiToken,
                       String expires) {
        this.dapiToken = dapiToken;
        this.expires = expires;
    }

    @Override
    public String getDapiToken() {
        return dapiToken;
    }
}
