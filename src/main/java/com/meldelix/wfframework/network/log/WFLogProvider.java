/*
 * Sends log events and performance metrics to the log service. The app ID that every request path
 * needs and the social network ID that the metrics path needs are both fixed at construction. Each
 * method maps to one WFLogService call and returns its Observable of an empty-bodied response. The
 * service instance and the client ID come from MeldelixApiBaseProvider.
 */
package com.meldelix.wfframework.network.log;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.google.gson.JsonObject;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetric;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Observable;

@Singleton
public class WFLogProvider extends MeldelixApiBaseProvider<WFLogService> implements LogProvider {

    private final int appId;
    private final SocialUtil.SNID snid;

    @Inject
    public WFLogProvider(
            @Named("meldelix_app_id") final int appId,
            @Named("gwf_snid") SocialUtil.SNID snid,
            @Named("dapi_base_url") final String serviceBaseUrl,
            WFServiceConverterFactory serviceConverterFactory) {
        super(serviceBaseUrl, serviceConverterFactory);
        this.appId = appId;
        this.snid = snid;
    }

    /**
     * Test constructor: it uses the given HTTP client with app ID 0 and the GamesWithFriends
     * network, so request paths contain /app/0/.
     */
    @VisibleForTesting
    public WFLogProvider(OkHttpClient okHttpClient, ServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, serviceConverterFactory);
        this.appId = 0;
        this.snid = SocialUtil.SNID.GamesWithFriends;
    }

    @Override
    public Observable<Response<Void>> logPerformanceBatch(@NonNull List<WFPerformanceMetric> metrics) {
        // The metrics list is wrapped into the request body whose JSON key is data, and
        // snid.toString() becomes the sn_id path segment.
        return service.logPerfEvents(appId, getClientId(), snid.toString(), WFLogRequestBodyData$LogPerformanceRequest.create(metrics));
    }

    @Override
    public Observable<Response<Void>> logEventSingle(@NonNull JsonObject rawLogEventContents,
                                                     final String logLevel) {
        // logLevel fills the {level} path segment, while the event contents go out unchanged as
        // the request body.
        return service.logEventSingle(appId, rawLogEventContents, logLevel);
    }

    @Override
    public Observable<Response<Void>> logEventBatch(@NonNull WFBatchedLogRequestBody requestBody) {
        return service.logEventBatched(appId, requestBody);
    }

    @Override
    protected Class<WFLogService> getServiceClass() {
        return WFLogService.class;
    }
}
