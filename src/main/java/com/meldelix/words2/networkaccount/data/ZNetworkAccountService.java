package com.meldelix.words2.networkaccount.data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Network-account calls; the route is the account path, inserted without escaping.
 */
interface ZNetworkAccountService {
    @GET("{route}/blocked")
    Call<List<Long>> getBlockedUsers(@Path(value = "route", encoded = true) String route);
}
