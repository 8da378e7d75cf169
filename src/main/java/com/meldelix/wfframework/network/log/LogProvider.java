package com.meldelix.wfframework.network.log;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Each method returns the raw Response because the body is Void, so callers check the HTTP status
 * themselves.
 */
public interface LogProvider {

    /**
     * To be used for sending multiple batched log events
     * @param requestBody
     */
    Observable<Response<Void>> logEventBatch(@NonNull WFBatchedLogRequestBody requestBody);

    /**
     * To be used for individually logging single events
     * @param rawLogEventContents event properties
     * @param level The log level you wish to indicate for this event
     */
    Observable<Response<Void>> logEventSingle(@NonNull final JsonObject rawLogEventContents,
                                              final String level);

    /**
     * To be used for sending performance metric logs
     * @param metrics list of metrics
     */
    Observable<Response<Void>> logPerformanceBatch(@NonNull List<WFPerformanceMetric> metrics);
}
