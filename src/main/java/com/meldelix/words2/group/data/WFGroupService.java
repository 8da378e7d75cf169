/*
 * A Retrofit interface for one POST to users/discover_candidates, which sends motd_sort and
 * motd_exclusions as query parameters and the params map as the request body, and returns a list
 * of DiscoverUser.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.discover.domain.DiscoverUser;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface WFGroupService {

    @POST("users/discover_candidates")
    Call<List<DiscoverUser>> fetchDiscoverUsers(@Query("motd_sort") Integer motdSort,
                                                @Query("motd_exclusions") String motdExclusions,
                                                @Body HashMap<String, Object> params);
}
