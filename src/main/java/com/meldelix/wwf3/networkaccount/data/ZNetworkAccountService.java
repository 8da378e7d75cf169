package com.meldelix.wwf3.networkaccount.data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The route is the injected network account route; it resolves against the dapi base URL.
 */
interface ZNetworkAccountService {
    @GET("{route}/blocked")
    Call<List<Long>> getBlockedUsers(@Path(value = "route", encoded = true) String route);
}
