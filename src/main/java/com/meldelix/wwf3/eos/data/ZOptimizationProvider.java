/*
 * Implements OptimizationProvider over HTTP: each call copies the session's network id, zid and
 * user id into a request body along with the app id, client id and environment, then sends it
 * through the inherited service field with the session's dapi token as the Authorization header.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.wwf2.free.EOSAssignUserRequestBody;
import com.meldelix.wwf2.free.EOSLogEventRequestBody;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf3.zlmc.domain.UserSession;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class ZOptimizationProvider extends MeldelixApiBaseProvider<ZOptimizationService> implements OptimizationProvider {
    /**
     * Injected with the base URL bound under the name dapi_base_url, plus the converter factory.
     */
    @Inject
    ZOptimizationProvider(@Named("dapi_base_url") String baseUrl, MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
    }

    @Override
    public Class<ZOptimizationService> getServiceClass() {
        return ZOptimizationService.class;
    }

    @Override
    public Observable<EOSAssignUserResponse> fetchOptimizations(int appId,
                                                                int clientId,
                                                                UserSession userSession,
                                                                List<String> optimizationNames,
                                                                Map<String, Object> clientAndVariantAttributes,
                                                                OptimizationEnvironment eosTarget) {
        // The ids are parsed here, on the calling thread, so a non-numeric id throws
        // NumberFormatException from this method rather than through the Observable; e.g. mZid
        // "4815" becomes 4815L, and an mSnId that prints as 1 becomes the int 1. A null session or
        // eosTarget throws NullPointerException here too.
        EOSAssignUserRequestBody requestBody = new EOSAssignUserRequestBody(appId,
                                             clientId,
                                             Integer.parseInt(userSession.mSnId.toString()),
                                             Long.parseLong(userSession.mZid),
                                             Long.parseLong(userSession.mUserId),
                                             eosTarget.getValue(),
                                             optimizationNames,
                                             clientAndVariantAttributes);

        return service.fetchOptimizations(userSession.getDapiToken(), requestBody);
    }

    @Override
    public Observable<EOSLogEventResponse> logEvents(int appId,
                                                     int clientId,
                                                     UserSession userSession,
                                                     List<OptimizationProvider.Event> events,
                                                     Map<String, Object> clientAttributes,
                                                     OptimizationEnvironment eosTarget) {
        // Builds the body the same way as fetchOptimizations, so the same parse failures apply;
        // the events list and attribute map are passed through as given.
        EOSLogEventRequestBody requestBody = new EOSLogEventRequestBody(appId,
                                                   clientId,
                                                   Integer.parseInt(userSession.mSnId.toString()),
                                                   Long.parseLong(userSession.mZid),
                                                   Long.parseLong(userSession.mUserId),
                                                   eosTarget.getValue(),
                                                   events,
                                                   clientAttributes);

        return service.logEvents(userSession.getDapiToken(), requestBody);
    }
}
