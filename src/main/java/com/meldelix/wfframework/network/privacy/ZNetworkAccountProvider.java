/*
 * Sends the blocked-list calls through an inherited Retrofit service built from the injected base
 * URL and converter factory. Both calls use the same path, formed from the injected route. They
 * differ in verb: GET reads the list, and POST sends the given users as the body. Each reply
 * passes through WFServiceCallback to the caller's callback.
 */
package com.meldelix.wfframework.network.privacy;

import com.meldelix.wfframework.block.BlockUsersManager$BlockUserData;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * NetworkAccountProvider over the account's "blocked" list on the Meldelix API; both calls answer
 * the whole blocked list.
 */
@Singleton
public class ZNetworkAccountProvider extends MeldelixApiBaseProvider<ZNetworkAccountProvider.Service> implements NetworkAccountProvider {

    interface Service {
        /**
         * encoded = true inserts the route as written, so slashes in it stay path separators
         * instead of being escaped to %2F.
         */
        @GET("{route}/blocked")
        Call<List<Long>> getBlockedUsers(@Path(value = "route", encoded = true) String route);

        @POST("{route}/blocked")
        Call<List<Long>> blockUsers(@Path(value = "route", encoded = true) String route, @Body List<BlockUsersManager$BlockUserData> users);
    }

    /**
     * The same value prefixes both calls; for example, route "a/b" gives the path "a/b/blocked".
     */
    private final String networkAccountRoute;

    @Inject
    public ZNetworkAccountProvider(@Named("dapi_base_url") String baseUrl, @Named("network_account_route") String networkAccountRoute,
                                   MeldelixApiConverterFactory converterFactory) {
        super(baseUrl, converterFactory);
        this.networkAccountRoute = networkAccountRoute;
    }

    @Override
    protected Class<Service> getServiceClass() {
        return Service.class;
    }

    @Override
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback) {
        service.getBlockedUsers(networkAccountRoute).enqueue(new WFServiceCallback<List<Long>>(callback));
    }

    @Override
    public void blockUsers(List<BlockUsersManager$BlockUserData> userDataList, IRemoteServiceCallback<List<Long>> callback) {
        // The list goes out as the JSON body, with each entry serialized by the injected converter
        // factory.
        service.blockUsers(networkAccountRoute, userDataList).enqueue(new WFServiceCallback<List<Long>>(callback));
    }
}
