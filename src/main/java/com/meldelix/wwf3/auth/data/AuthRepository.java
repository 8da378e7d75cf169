/*
 * Thin layer that forwards each auth request unchanged to the injected AuthProvider. Results come
 * back only through the caller's callback; nothing is returned, cached or changed here.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class AuthRepository {

  private AuthProvider authProvider;

  @Inject
  public AuthRepository(AuthProvider authProvider) {
    this.authProvider = authProvider;
  }

  /**
   * coerceGameId is passed through as is; with WFAuthProvider a value of -1 means the id is left
   * out of the request.
   */
  public void getZLiveSSOToken(int coerceGameId, String gameToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
    authProvider.getZLiveSSOToken(coerceGameId, gameToken, callback);
  }

  public void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback) {
    authProvider.getRecentFromDeviceId(deviceId, callback);
  }

  public void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback) {
    authProvider.sendResetPasswordEmail(email, callback);
  }

  public void getGWFToken(int coerceGameId, String gameToken, IRemoteServiceCallback<JSONObject> callback) {
    authProvider.getGWFToken(coerceGameId, gameToken, callback);
  }

  /**
   * WFAuthProvider receives this gameToken under the name fbAppId and sends it as the game_token
   * query parameter.
   */
  public void getFBToken(String gameToken, IRemoteServiceCallback<String> callback) {
    authProvider.getFBToken(gameToken, callback);
  }
}
