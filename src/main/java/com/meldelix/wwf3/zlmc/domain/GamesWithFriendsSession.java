/*
 * Holds a GamesWithFriends sign-in whose stored token is already the DAPI token and is returned
 * unchanged. Its expiry is a private long read through getDapiTokenExpiration, and update replaces
 * token and expiry together.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.words2.common.utils.SocialUtil;

public class GamesWithFriendsSession extends UserSession {

  private static final String TAG = "GamesWithFriendsSession";
  private long dapiTokenExpiration;

  public GamesWithFriendsSession(String appId, String zid, String userId,
      String dapiToken, long dapiTokenExpiration) {
    super(appId, zid, userId);
    mToken = dapiToken;
    this.dapiTokenExpiration = dapiTokenExpiration;
    mSnId = SocialUtil.SNID.GamesWithFriends;
  }

  public void update(String dapiToken, long dapiTokenExpiration) {
    mToken = dapiToken;
    this.dapiTokenExpiration = dapiTokenExpiration;
  }

  @Override
  public String getDapiToken() {
    return mToken;
  }

  public long getDapiTokenExpiration() {
    return dapiTokenExpiration;
  }
}
