/*
 * Package-private Retrofit interface listing the auth endpoints; paths are relative to the base
 * URL given to WFAuthProvider, and every parameter travels as a query string.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.zlive.ZLiveSSO;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface WFAuthService {

  @GET("users/gwf_token")
  Call<ZLiveSSO.UserAccountDataObject> getZLiveSSOToken(
      @Query("coerce_game_id") Integer coerceGameId,
      @Query("game_token") String gameToken);

  /**
   * getGWFToken and getFBToken both call users/token and differ only in their query parameters.
   */
  @GET("users/token")
  Call<JSONObject> getGWFToken(
      @Query("coerce_game_id") Integer coerceGameId,
      @Query("game_token") String gameToken);

  @GET("users/recent_from_udid")
  Call<RecentFromDeviceId> getRecentFromUdid(@Query("udid") String deviceId);

  @GET("users/token")
  Call<JSONObject> getFBToken(@Query("sn_ids") String snIds, @Query("game_token") String gameToken);

  /**
   * A POST whose login and locale go in the query string, with no request body.
   */
  @POST("password")
  Call<Void> sendResetPasswordEmail(@Query("login") String email, @Query("locale") String language);
}
