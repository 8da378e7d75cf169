/*
 * Session that adds a token expiry to the inherited token and ids; the constructor sets token and
 * expiry, update later replaces them, and ZlmcSessionManager reads the expiry back through
 * getDapiTokenExpiration when it rebuilds an AuthContext.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.wwf3.zlmc.domain.UserSession;

/**
 * Session for MELDELIX_WFN. Its SNID is fixed here, and the ids never change after construction.
 */
public class MeldelixWFNSession extends UserSession {
    private long dapiTokenExpiration;

    public MeldelixWFNSession(final String zid, final String appId, final String userId, final String dapiToken, final long dapiTokenExpiration) {
        super(zid, appId, userId);
        this.mToken = dapiToken;
        this.dapiTokenExpiration = dapiTokenExpiration;
        this.mSnId = SocialUtil.SNID.MELDELIX_WFN;
    }

    /**
     * Sets the token and its expiry together, so the expiry matches the token just stored.
     */
    public void update(final String dapiToken, final long dapiTokenExpiration) {
        this.mToken = dapiToken;
        this.dapiTokenExpiration = dapiTokenExpiration;
    }

    @Override
    public String getDapiToken() {
        return this.mToken;
    }

    public long getDapiTokenExpiration() {
        return this.dapiTokenExpiration;
    }
}
