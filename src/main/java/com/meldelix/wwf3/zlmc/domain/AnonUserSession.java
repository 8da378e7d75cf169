/*
 * Wraps an anonymous sign-in: the constructor stores the password, token and expiry string and
 * marks the session as Anonymous. getSessionMap exposes the identity and token as a key/value map,
 * and update replaces the token and its expiry together.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;

import java.util.HashMap;

public class AnonUserSession extends UserSession {
  String mAnonPassword;
  public String mTokenExpires;

  public AnonUserSession(String appId,
      String zid, String userId,
      String anonPassword,
      String dapiToken, String tokenExpires) {
    super(appId, zid, userId);
    mAnonPassword = anonPassword;
    mToken = dapiToken;
    mTokenExpires = tokenExpires;
    mSnId = SocialUtil.SNID.Anonymous;
  }

  public HashMap<String, Object> getSessionMap() {
    HashMap<String, Object> sessionMap = new HashMap<String, Object>();
    sessionMap.put("zid", mZid);
    sessionMap.put("user_id", mUserId);
    sessionMap.put("access_token", mToken);
    // The expiry is kept as a string and parsed only here, so "3600" becomes the Long 3600; a null
    // or non-numeric value throws NumberFormatException at this point rather than at construction.
    sessionMap.put("expires", Long.parseLong(mTokenExpires));
    return sessionMap;
  }

  public void update(String dapiToken, String tokenExpires) {
    mToken = dapiToken;
    mTokenExpires = tokenExpires;
  }

  @Override
  public String getDapiToken() {
    return mToken;
  }
}
