/*
 * Declares the three POST endpoints of the log service. Path segments are filled from the
 * annotated parameters, and bodies are serialized by the configured converter.
 */
package com.meldelix.wfframework.network.log;

import com.google.gson.JsonObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

interface WFLogService {

    @POST("/log/v1/app/{app_id}/levels")
    Observable<Response<Void>> logEventBatched(@Path("app_id") int app_id,
                                               @Body WFBatchedLogRequestBody batchedLogRequestBodyData);

    @POST("/log/v1/app/{app_id}/level/{level}")
    Observable<Response<Void>> logEventSingle(@Path("app_id") int app_id,
                                              @Body JsonObject rawLogEventContents,
                                              @Path("level") String logLevel);

    /**
     * Path placeholders bind by name, so parameter order need not match the URL; here clientId
     * fills {client_id} even though sn_id comes first in the path.
     */
    @POST("/log/v1/app/{app_id}/perf/sn/{sn_id}/client/{client_id}/metrics")
    Observable<Response<Void>> logPerfEvents(@Path("app_id") int appId,
                                             @Path("client_id") int clientId,
                                             @Path("sn_id") String snid,
                                             @Body WFLogRequestBodyData$LogPerformanceRequest requestBody);

}
