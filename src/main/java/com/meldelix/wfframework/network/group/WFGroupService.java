/*
 * Retrofit declarations for friend suggestions, with paths relative to the client's base URL.
 */
package com.meldelix.wfframework.network.group;

import com.meldelix.wfframework.datamodel.DiscoverData;
import com.meldelix.wfframework.datamodel.ReactNoTurnSuggestedFriend;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The friend suggestion calls of the game server.
 */
public interface WFGroupService {
    @GET("users/suggested_friends")
    Call<List<ReactNoTurnSuggestedFriend>> fetchReactSuggestedFriends(@Query("locale") String locale);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null interDiscoverMatch or
     * igsIndex drops that key from the URL. The map is sent as the request body.
     */
    @POST("users/discover_candidates")
    Call<DiscoverData> fetchDiscoverUsers(@Query("inter_discover_match") Integer interDiscoverMatch,
                                          @Query("igs_index") String igsIndex, @Body Map<String, Object> body);
}
