/*
 * Holds a Facebook sign-in: the raw token, its expiry as a long, and the Facebook network id.
 * Unlike the other sessions, getDapiToken does not return the stored token; it encodes all session
 * parts into one DAPI token on each call.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.util.Log;

import com.meldelix.words2.common.utils.DAPIEncoder;
import com.meldelix.words2.common.utils.SocialUtil;

import org.json.JSONException;

public class FacebookUserSession extends UserSession {
  private static final String TAG = "FacebookUserSession";
  public long mAccessTokenExpires;

  public FacebookUserSession(String appId, String zid,
      String userId, String dapiToken, long accessTokenExpires) {
    super(appId, zid, userId);
    mToken = dapiToken;
    mAccessTokenExpires = accessTokenExpires;
    mSnId = SocialUtil.SNID.Facebook;
  }

  public void update(String dapiToken, long accessTokenExpires) {
    mToken = dapiToken;
    mAccessTokenExpires = accessTokenExpires;
  }

  @Override
  public String getDapiToken() {
    // Create the DAPI encoded token on a need basis instead of storing it.
    try {
      // Because the token is rebuilt from app id, network name, zid, user id and raw token on
      // every call, a prior update() takes effect immediately. An encoding failure is logged and
      // yields null, so callers must handle a null token.
      return DAPIEncoder.encodeSession(mAppId, mSnId.toString(),
          mZid, mUserId, mToken);
    } catch (JSONException ex) {
      Log.e(TAG, "Unable to encode facebook session");
      return null;
    }
  }
}
