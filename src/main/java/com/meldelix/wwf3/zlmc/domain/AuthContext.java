/*
 * Mutable holder for one sign-in's authentication values: the social network, ids, session token,
 * expiries and anonymous password. It is filled through plain setters and reset through clearData,
 * which the constructor also calls. The public string constants are key names and are not
 * referenced inside the class itself.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;

public class AuthContext {
  public static String ZID = "zid";
  public static String APP_ID = "appId";
  public static String SNID = "snid";
  public static String USER_ID = "userId";
  public static String TOKEN = "token";
  public static String TOKEN_EXPIRATION = "tokenExpiration";
  public static String ANON_PASSWORD = "anonPassword";
  public static String ANON_TOKEN_EXPIRATION = "anonTokenExpiration";

  private SocialUtil.SNID snid; // Social Network ID.
  private String zid; // Meldelix ID.
  private String appId; // App ID.
  private String userId; // Social network user ID.
  private String token; // Session token.
  /**
   * A primitive long cannot be null, so -1 serves as the "not set" value; the anonymous expiry, by
   * contrast, is a String and uses null.
   */
  private long accessTokenExpires; // Access token expiration.
  private String anonPassword; // Password used for anon authentication.
  private String anonTokenExpires; // Anon token expiry time.

  /**
   * Going through clearData makes a new context hold exactly the reset state, notably an access
   * expiry of -1 rather than Java's default of 0.
   */
  public AuthContext() {
    clearData();
  }

  public SocialUtil.SNID getSNID() {
    return snid;
  }

  public void setSNID(SocialUtil.SNID snid) {
    this.snid = snid;
  }

  public String getZid() {
    return zid;
  }

  public void setZid(String zid) {
    this.zid = zid;
  }

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getAnonPassword() {
    return anonPassword;
  }

  public void setAnonPassword(String anonPassword) {
    this.anonPassword = anonPassword;
  }

  public long getAccessTokenExpires() {
    return accessTokenExpires;
  }

  public void setAccessTokenExpires(long accessTokenExpires) {
    this.accessTokenExpires = accessTokenExpires;
  }

  public String getAnonTokenExpires() {
    return anonTokenExpires;
  }

  public void setAnonTokenExpires(String anonTokenExpires) {
    this.anonTokenExpires = anonTokenExpires;
  }

  /**
   * Resets every field, so one instance can be reused across sign-ins. After the call
   * getAccessTokenExpires returns -1 and every other getter returns null.
   */
  public void clearData() {
    accessTokenExpires = -1;
    snid = null;
    zid = null;
    appId = null;
    userId = null;
    token = null;
    anonPassword = null;
    anonTokenExpires = null;
  }

}
