/*
 * Converts between AuthContext values and the session objects that UserSessionManager stores under
 * their social network id. setAuthContext builds the session class that matches the context's
 * SNID, from an AuthContext or from its JSON form, and adds it; getAuthContext reads a stored
 * session back into a new AuthContext. One shared instance is created lazily.
 */
package com.meldelix.words2.zlmc.domain;


import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.wwf3.zlmc.domain.AnonUserSession;
import com.meldelix.wwf3.zlmc.domain.FacebookUserSession;
import com.meldelix.wwf3.zlmc.domain.GamesWithFriendsSession;
import com.meldelix.wwf3.zlmc.domain.UserSession;
import com.meldelix.wwf3.zlmc.domain.UserSessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ZlmcSessionManager {
    /**
     * volatile, together with the double check in getInstance, ensures that every thread sees one
     * fully built instance.
     */
    private static volatile ZlmcSessionManager instance;

    public static ZlmcSessionManager getInstance() {
        if (ZlmcSessionManager.instance == null) {
            synchronized (ZlmcSessionManager.class) {
                if (ZlmcSessionManager.instance == null) {
                    ZlmcSessionManager.instance = new ZlmcSessionManager();
                }
            }
        }
        return ZlmcSessionManager.instance;
    }

    /**
     * A null context returns false. A null SNID makes the enum switch throw NullPointerException,
     * and any SNID outside the four cases throws IllegalArgumentException. The session is stored
     * under its own mSnId, and the result of addSession is returned.
     */
    public boolean setAuthContext(final AuthContext authContext) {
        if (authContext == null) {
            return false;
        }
        UserSession userSession = null;
        switch (authContext.getSNID()) {
            default: {
                throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
            }
            case ANONYMOUS: {
                userSession = new AnonUserSession(authContext.getZid(), authContext.getAppId(), authContext.getUserId(), authContext.getAnonPassword(), authContext.getToken(), authContext.getAnonTokenExpires());
                break;
            }
            case FACEBOOK: {
                userSession = new FacebookUserSession(authContext.getZid(), authContext.getAppId(), authContext.getUserId(), authContext.getToken(), authContext.getAccessTokenExpires());
                break;
            }
            case MELDELIX_WFN: {
                userSession = new MeldelixWFNSession(authContext.getZid(), authContext.getAppId(), authContext.getUserId(), authContext.getToken(), authContext.getAccessTokenExpires());
                break;
            }
            case GAMES_WITH_FRIENDS: {
                userSession = new GamesWithFriendsSession(authContext.getZid(), authContext.getAppId(), authContext.getUserId(), authContext.getToken(), authContext.getAccessTokenExpires());
                break;
            }
        }
        return UserSessionManager.getInstance().addSession(userSession.mSnId, userSession);
    }

    public boolean setAuthContext(final String authContextJson) {
        if (authContextJson == null) {
            return false;
        }
        final AuthContext authContext = new AuthContext();
        try {
            final JSONObject jsonObject = new JSONObject(authContextJson);
            // The SNID is read as an ordinal into SNID.values(): a missing key gives 0 and so the
            // first constant, and a number past the end throws ArrayIndexOutOfBoundsException,
            // which is not wrapped.
            authContext.setSNID(SocialUtil.SNID.values()[jsonObject.optInt(AuthContext.snidKey)]);
            // Missing string keys become empty strings through optString, and a missing token
            // expiry becomes -1.
            authContext.setZid(jsonObject.optString(AuthContext.zidKey));
            authContext.setAppId(jsonObject.optString(AuthContext.appIdKey));
            authContext.setUserId(jsonObject.optString(AuthContext.userIdKey));
            authContext.setAnonPassword(jsonObject.optString(AuthContext.anonPasswordKey));
            authContext.setToken(jsonObject.optString(AuthContext.tokenKey));
            authContext.setAnonTokenExpires(jsonObject.optString(AuthContext.anonTokenExpirationKey));
            authContext.setAccessTokenExpires(jsonObject.optLong(AuthContext.tokenExpirationKey, -1L));
        }
        catch (JSONException ex) {
            // Only JSON parse errors become IllegalArgumentException; the parsed context then goes
            // through the same checks as the AuthContext overload.
            throw new IllegalArgumentException("Passed JSON format is invalid.");
        }
        return this.setAuthContext(authContext);
    }

    public AuthContext getAuthContext(final SocialUtil.SNID snid) {
        if (snid == null) {
            throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }
        // The switch below uses the stored session's own mSnId, so each cast matches the class
        // that setAuthContext created for that network.
        final UserSession session = UserSessionManager.getInstance().getSession(snid);
        if (session == null) {
            return null;
        }
        final AuthContext authContext = new AuthContext();
        // Only the expiry differs per network: anonymous sessions carry it as mTokenExpires, and
        // the others as an access-token expiry.
        switch (session.mSnId) {
            default: {
                throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
            }
            case ANONYMOUS: {
                final AnonUserSession anonUserSession = (AnonUserSession)session;
                authContext.setSNID(SocialUtil.SNID.ANONYMOUS);
                authContext.setAnonTokenExpires(anonUserSession.mTokenExpires);
                break;
            }
            case FACEBOOK: {
                final FacebookUserSession facebookUserSession = (FacebookUserSession)session;
                authContext.setSNID(SocialUtil.SNID.FACEBOOK);
                authContext.setAccessTokenExpires(facebookUserSession.mAccessTokenExpires);
                break;
            }
            case MELDELIX_WFN: {
                final MeldelixWFNSession meldelixWFNSession = (MeldelixWFNSession)session;
                authContext.setSNID(SocialUtil.SNID.MELDELIX_WFN);
                authContext.setAccessTokenExpires(meldelixWFNSession.getDapiTokenExpiration());
                break;
            }
            case GAMES_WITH_FRIENDS: {
                final GamesWithFriendsSession gamesWithFriendsSession = (GamesWithFriendsSession)session;
                authContext.setSNID(SocialUtil.SNID.GAMES_WITH_FRIENDS);
                authContext.setAccessTokenExpires(gamesWithFriendsSession.getDapiTokenExpiration());
                break;
            }
        }
        // The token and the three ids are copied for every network type.
        authContext.setToken(session.mToken);
        authContext.setUserId(session.mUserId);
        authContext.setAppId(session.mAppId);
        authContext.setZid(session.mZid);
        return authContext;
    }
}
