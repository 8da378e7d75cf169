/*
 * Retrofit endpoint that POSTs the batched stats map as the request body to stats/batch.
 */
package com.meldelix.wwf3.analytics.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface WFTrackService {

  @POST("stats/batch")
  Call<Void> logEvents(@Body Map<String, Object> data);
}
