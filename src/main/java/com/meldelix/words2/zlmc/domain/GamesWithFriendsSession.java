/*
 * Holds a Games With Friends session: the constructor tags it GAMES_WITH_FRIENDS, and getDapiToken
 * returns the stored token as is, without the encoding the Facebook session applies.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;

/**
 * Access to GWF-related info
 *
 */
public class GamesWithFriendsSession extends UserSession {
    private static final String LOG_TAG = GamesWithFriendsSession.class.getSimpleName();
    /**
     * Private and changed after construction only by update, which always sets it together with
     * the token.
     */
    private long dapiTokenExpiration;

    public GamesWithFriendsSession(String zid, String appId,
                                   String userId, String dapiToken,
                                   long dapiTokenExpiration) {

        super(zid, appId, userId);

        this.dapiToken = dapiToken;
        this.dapiTokenExpiration = dapiTokenExpiration;
        this.snid = SocialUtil.SNID.GAMES_WITH_FRIENDS;
    }

    public void update(String dapiToken,
                       long dapiTokenExpiration) {
        this.dapiToken = dapiToken;
        this.dapiTokenExpiration = dapiTokenExpiration;
    }

    @Override
    public String getDapiToken() {
        return dapiToken;
    }

    public long getDapiTokenExpiration() {
        return dapiTokenExpiration;
    }
}
