package com.meldelix.words2.networkaccount.data;

import com.meldelix.wwf3.user.data.User;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Network-account calls; the route is the account path, inserted without escaping.
 */
interface ZNetworkAccountService {
    @GET("{route}/blocked")
    Call<List<Long>> getBlockedUsers(@Path(value = "route", encoded = true) String route);

    /** The players among the given phone numbers ("phone_numbers") and e-mail addresses ("emails"). */
    @POST("{route}/contacts")
    Observable<List<User>> findContactsUsers(@Path(value = "route", encoded = true) String route, @Body Map<String, List<String>> contacts);
}
