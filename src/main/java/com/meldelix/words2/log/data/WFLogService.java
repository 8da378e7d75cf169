/*
 * Retrofit endpoints for sending log records to the server. Each method returns an RxJava
 * Observable of a bodiless Response, so a caller sees only the HTTP outcome. Path placeholders are
 * filled from the @Path arguments by name, and the @Body argument is serialized by the converter
 * set on the Retrofit instance.
 */
package com.meldelix.words2.log.data;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.network.log.WFBatchedLogRequestBody;
import com.meldelix.wfframework.network.log.WFLogRequestBodyData$LogPerformanceRequest;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The log endpoints WFLogProvider calls.
 */
public interface WFLogService {

    /**
     * Batched form: the path has no level segment, so everything beyond the app id travels in the
     * body.
     */
    @POST("/log/v1/app/{app_id}/levels")
    Observable<Response<Void>> logEventBatched(@Path("app_id") int appId,
                                               @Body WFBatchedLogRequestBody body);

    /**
     * One raw JSON event, with the level as the last path segment. For example, app id 7 and level
     * "error" post to /log/v1/app/7/level/error.
     */
    @POST("/log/v1/app/{app_id}/level/{level}")
    Observable<Response<Void>> logEventSingle(@Path("app_id") int appId,
                                              @Body JsonObject rawLogEventContents,
                                              @Path("level") String logLevel);

    @POST("/log/v1/app/{app_id}/perf/sn/{sn_id}/client/{client_id}/metrics")
    Observable<Response<Void>> logPerfEvents(@Path("app_id") int appId,
                                             @Path("client_id") int clientId,
                                             @Path("sn_id") String snid,
                                             @Body WFLogRequestBodyData$LogPerformanceRequest requestBody);
}
