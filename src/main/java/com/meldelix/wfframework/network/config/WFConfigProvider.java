package com.meldelix.wfframework.network.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Provider for config services
 */
@Singleton
public class WFConfigProvider extends WFBaseProvider<WFConfigService> implements ConfigProvider {

    private final Gson gson;

    @Inject
    public WFConfigProvider(@Named("wf_okhttp_client") OkHttpClient client, @Named("game_type") String gameType,
                            @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory,
                            @Named("wf_autovalue_gson") Gson gson) {
        super(client, gameType, baseUrl, converterFactory);
        this.gson = gson;
    }

    @Override
    protected Class getServiceClass() {
        return WFConfigService.class;
    }

    /**
     * Makes request for config information.
     *
     * @return Returns {@link Observable} that emits {@link GetConfigCommandResult} on network request
     * completion.
     */
    @Override
    public Observable<GetConfigCommandResult> fetchConfig() {
        // The raw config JSON is converted to a map before building the result
        return mService
                .fetchConfig()
                .map((JsonObject config) -> GetConfigCommandResult.create(gson.fromJson(config, Map.class)));
    }
}
