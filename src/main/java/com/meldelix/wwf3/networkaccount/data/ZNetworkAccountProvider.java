/*
 * Retrofit-backed NetworkAccountProvider that asks the account service for blocked users. The
 * constructor builds the service through the base class from the injected base URL and
 * MeldelixApiConverterFactory, using the shared OkHttp client. It keeps the injected route and
 * sends it with each request.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ZNetworkAccountProvider extends MeldelixApiBaseProvider<ZNetworkAccountService> implements NetworkAccountProvider {
    private final String networkAccountRoute;

    @Inject
    ZNetworkAccountProvider(@Named("dapi_base_url") String baseUrl,
                            @Named("network_account_route") String networkAccountRoute,
                            MeldelixApiConverterFactory serviceConverterFactoryContract) {
        super(baseUrl, serviceConverterFactoryContract);
        // Assigned only after super returns, so getServiceClass, which runs during super, must not
        // depend on this field.
        this.networkAccountRoute = networkAccountRoute;
    }

    @Override
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback) {
        // enqueue runs the request asynchronously; WFServiceCallback wraps callback so the outcome
        // reaches it later.
        service.getBlockedUsers(networkAccountRoute).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public Class<ZNetworkAccountService> getServiceClass() {
        return ZNetworkAccountService.class;
    }
}
