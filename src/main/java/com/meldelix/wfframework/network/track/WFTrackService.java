package com.meldelix.wfframework.network.track;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service of the stats upload; the map is the request body.
 */
interface WFTrackService {

    @POST("stats/batch")
    Call<Void> logEvents(@Body Map<String, Object> data);
}
