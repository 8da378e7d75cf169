/*
 * Retrofit interface for the auth calls; each method returns a Call that the caller runs. Two
 * methods share the users/token path and differ only in their query parameters and response type.
 */
package com.meldelix.words2.auth.data;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of WFAuthProvider: the token, recent-from-device and password endpoints.
 */
public interface WFAuthService {

  /**
   * Retrofit leaves out a query parameter whose value is null, so a null coerceGameId sends only
   * the game token.
   */
  @GET("users/gwf_token")
  Call<ZLiveSSO.UserAccountDataObject> getZLiveSSOToken(@Query("coerce_game_id") Integer coerceGameId,
                                                       @Query("game_token") String gameToken);

  @GET("users/token")
  Call<JSONObject> getGWFToken(@Query("coerce_game_id") Integer coerceGameId, @Query("game_token") String gameToken);

  @GET("users/recent_from_udid")
  Call<RecentFromDeviceId> getRecentFromUdid(@Query("udid") String deviceId);

  @GET("users/token")
  Call<JsonObject> getFBToken(@Query("sn_ids") String snIds, @Query("game_token") String gameToken);

  /**
   * Login and locale go as query parameters on the POST, and the Void call reads no response body.
   */
  @POST("password")
  Call<Void> sendResetPasswordEmail(@Query("login") String email, @Query("locale") String language);
}
