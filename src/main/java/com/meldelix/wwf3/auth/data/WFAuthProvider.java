/*
 * Implements AuthProvider over Retrofit: getServiceClass names WFAuthService, and each method
 * builds a call on the inherited service field and enqueues it asynchronously. The caller's
 * callback is wrapped in WFServiceCallback so success and errors arrive through
 * IRemoteServiceCallback; getFBToken adds an adapter that turns the JSON response into one string
 * first.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;

@Singleton
public class WFAuthProvider extends WFBaseProvider<WFAuthService> implements AuthProvider {

  @Inject
  public WFAuthProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                 @Named("game_type") String gameType,
                 @Named("base_url") String baseUrl,
                 WFServiceConverterFactory converterFactory) {
    super(okHttpClient, gameType, baseUrl, converterFactory);
  }

  @Override
  public Class<WFAuthService> getServiceClass() {
    return WFAuthService.class;
  }

  @Override
  public void getZLiveSSOToken(int coerceGameId, String gameToken, IRemoteServiceCallback<ZLiveSSO.UserAccountDataObject> callback) {
    // -1 marks "no game id" and becomes null, which Retrofit drops from the query; for example 5
    // sends coerce_game_id=5, while -1 sends no coerce_game_id at all.
    Integer value = (coerceGameId != -1) ? coerceGameId : null;
    Call<ZLiveSSO.UserAccountDataObject> call = service.getZLiveSSOToken(value, gameToken);
    call.enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void getGWFToken(int coerceGameId, String gameToken, IRemoteServiceCallback<JSONObject> callback) {
    // Same -1 to null mapping as getZLiveSSOToken, so both token calls treat a missing id alike.
    Integer value = (coerceGameId != -1) ? coerceGameId : null;
    Call<JSONObject> call = service.getGWFToken(value, gameToken);
    call.enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void getRecentFromDeviceId(String deviceId, IRemoteServiceCallback<RecentFromDeviceId> callback) {
    Call<RecentFromDeviceId> call = service.getRecentFromUdid(deviceId);
    call.enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void getFBToken(String fbAppId, IRemoteServiceCallback<String> callback) {
    // Sends sn_ids=1 with fbAppId as game_token, then reads the token from the response key "1";
    // optString yields an empty string when that key is absent.
    Call<JSONObject> call = service.getFBToken("1", fbAppId);
    // This adapter changes only the response type, from JSONObject to String, for both success
    // callbacks; errors are passed on unchanged.
    call.enqueue(new WFServiceCallback<>(new RemoteServiceCallback<JSONObject>() {
      @Override
      public void onPostExecute(int bytesTransferredUp, int bytesTransferredDown, int avgTimeInMs, boolean uploaded, boolean downloaded, JSONObject response) {
        callback.onPostExecute(bytesTransferredUp, bytesTransferredDown, avgTimeInMs, uploaded, downloaded, response.optString("1"));
      }

      @Override
      public void onComplete(int code, JSONObject response) {
        callback.onComplete(code, response.optString("1"));
      }

      @Override
      public void onError(int code, RemoteServiceErrorCode errorCode, String errorMsg) {
        callback.onError(code, errorCode, errorMsg);
      }
    }));
  }

  @Override
  public void sendResetPasswordEmail(String email, IRemoteServiceCallback<Void> callback) {
    // The locale sent with the reset request is always "en", whatever the user's language.
    Call<Void> resetPasswordCall = service.sendResetPasswordEmail(email, "en");
    resetPasswordCall.enqueue(new WFServiceCallback<>(callback));
  }
}
