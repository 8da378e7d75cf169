/*
 * Builds three logging calls on the service object it inherits from the base provider: performance
 * metrics, one event, or a batch of events. The injected constructor takes its app id, SNID and
 * base URL from named bindings, while the second constructor uses a fixed app id and the default
 * SNID. Each call returns the service's Observable as is, and the caller picks the scheduler and
 * subscribes.
 */
package com.meldelix.words2.log.data;



import com.meldelix.wfframework.network.log.WFBatchedLogRequestBody;
import com.meldelix.wfframework.network.log.LogProvider;
import com.google.gson.JsonObject;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;
import com.meldelix.wfframework.network.log.WFLogRequestBodyData$LogPerformanceRequest;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

/**
 * Sends batched events, single events and performance metrics through the inherited service,
 * always tagged with this provider's app id.
 */
@Singleton
public class WFLogProvider extends MeldelixApiBaseProvider<WFLogService> implements LogProvider {

    /**
     * App id sent as the first argument of every service call.
     */
    private final int appId;
    /**
     * Social network id, which only the performance call sends, in its string form.
     */
    private final SocialUtil.SNID snid;

    @Inject
    public WFLogProvider(@Named("meldelix_app_id") int appId,
                         @Named("gwf_snid") SocialUtil.SNID snid,
                         @Named("dapi_base_url") String baseUrl,
                         WFServiceConverterFactory serviceConverterFactory) {
        super(baseUrl, serviceConverterFactory);
        this.appId = appId;
        this.snid = snid;
    }

    /**
     * Builds the provider from a ready HTTP client with no base URL, so the app id and SNID are
     * fixed here rather than injected.
     */
    public WFLogProvider(OkHttpClient okHttpClient, ServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, serviceConverterFactory);
        this.appId = 5002535;
        this.snid = SocialUtil.SNID.DEFAULT;
    }

    @Override
    public Observable<Response<Void>> logPerformanceBatch(List<WFPerformanceMetric> metrics) {
        // Also passes the client id from the base provider and wraps the metrics in a performance
        // request body.
        return service.logPerfEvents(this.appId, this.getClientId(), this.snid.toString(),
                WFLogRequestBodyData$LogPerformanceRequest.create(metrics));
    }

    @Override
    public Observable<Response<Void>> logEventSingle(JsonObject requestBody, String path) {
        // The path is passed through unchanged; ZLogManager supplies the log's level here.
        return service.logEventSingle(this.appId, requestBody, path);
    }

    @Override
    public Observable<Response<Void>> logEventBatch(WFBatchedLogRequestBody body) {
        return service.logEventBatched(this.appId, body);
    }

    @Override
    public Class<WFLogService> getServiceClass() {
        // Returns the service interface that matches the class's type parameter.
        return WFLogService.class;
    }
}
