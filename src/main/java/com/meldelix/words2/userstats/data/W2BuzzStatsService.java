/*
 * Retrofit endpoints of the buzz stats service under buzz/p13n/v1.1, for one user, for a user and
 * rival pair, and for a batch of users.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.user.data.UserStats;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The buzz stats endpoints: the stats fields asked for are comma-joined.
 */
public interface W2BuzzStatsService {

    /**
     * The user ID fills the path, so user 42 requests buzz/p13n/v1.1/users/42/stats with the
     * fields query appended.
     */
    @GET("buzz/p13n/v1.1/users/{user_id}/stats")
    Call<UserStats> fetchBigDataUserStats(@Path("user_id") long userId, @Query("fields") String fields);

    @GET("buzz/p13n/v1.1/users/{user_id}/rivals/{rival_id}/stats")
    Call<HashMap<String, UserStats>> fetchBigDataRivalryStats(@Path("user_id") long userId,
                                                            @Path("rival_id") long rivalId,
                                                            @Query("fields") String fields);

    /**
     * The batch of IDs arrives already joined into a single string, and X-Request-Name sends the
     * caller's label as a request header.
     */
    @GET("buzz/p13n/v1.1/stats")
    Call<HashMap<Long, UserStats>> fetchBigDataStatsForUsers(@Query("user_ids") String userIds,
                                                           @Query("fields") String fields,
                                                           @Header("X-Request-Name") String requestName);

    /**
     * Uses the same endpoint and queries as the call above, but returns an Observable and sends no
     * request name header.
     */
    @GET("buzz/p13n/v1.1/stats")
    Observable<HashMap<Long, UserStats>> fetchBigDataStatsForUsersObservable(@Query("user_ids") String userIds,
                                                                           @Query("fields") String fields);
}
