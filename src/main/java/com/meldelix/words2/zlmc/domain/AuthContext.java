/*
 * Mutable holder for one signed-in identity: network id, zid, app id, user id, token, anonymous
 * password and two token expiries, each behind a getter and setter. The constructor runs
 * clearData, so a new context and a wiped one are identical: every reference field null and the
 * access-token expiry -1.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;

/**
 * Auth-specific information like user id, tokens, etc.
 */
public class AuthContext {

    /**
     * String key names, one per stored value; nothing in this class reads them.
     */
    public static String snidKey = "snid";
    public static String zidKey = "zid";
    public static String appIdKey = "appId";
    public static String userIdKey = "userId";
    public static String tokenKey = "token";
    public static String anonPasswordKey = "anonPassword";
    public static String tokenExpirationKey = "tokenExpiration";
    public static String anonTokenExpirationKey = "anonTokenExpiration";

    private SocialUtil.SNID snid;
    private String zid;
    private String appId;
    private String userId;
    private String token;
    private String anonPassword;
    /**
     * Kept as a long, while the anonymous token expiry below is kept as a String, so the two
     * cannot be compared without parsing.
     */
    private long accessTokenExpires;
    private String anonTokenExpires;

    public SocialUtil.SNID getSNID() {
        return this.snid;
    }

    public void setSNID(final SocialUtil.SNID snID) {
        this.snid = snID;
    }

    public String getZid() {
        return this.zid;
    }

    public void setZid(final String zid) {
        this.zid = zid;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(final String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public String getAnonPassword() {
        return this.anonPassword;
    }

    public void setAnonPassword(final String anonPassword) {
        this.anonPassword = anonPassword;
    }

    public long getAccessTokenExpires() {
        return this.accessTokenExpires;
    }

    public void setAccessTokenExpires(final long accessTokenExpires) {
        this.accessTokenExpires = accessTokenExpires;
    }

    public String getAnonTokenExpires() {
        return this.anonTokenExpires;
    }

    public void setAnonTokenExpires(final String anonTokenExpires) {
        this.anonTokenExpires = anonTokenExpires;
    }

    /**
     * Wipes all data
     */
    public void clearData() {
        // -1 is the reset value for the only primitive field, since it cannot be nulled like the
        // others.
        this.accessTokenExpires = -1L;
        this.snid = null;
        this.zid = null;
        this.appId = null;
        this.userId = null;
        this.token = null;
        this.anonPassword = null;
        this.anonTokenExpires = null;
    }

    /**
     * Calling clearData here gives a new context -1 as its access-token expiry instead of Java's
     * default 0.
     */
    public AuthContext() {
        this.clearData();
    }

}
