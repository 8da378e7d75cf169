package com.meldelix.words2.badge.data;

import com.meldelix.wfframework.network.badge.BadgesSyncResult;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit service of the badge provider; paths are relative to the injected base URL.
 */
public interface WFBadgeService {

    @GET("users/{user_id}/badges")
    Observable<BadgesSyncResult> fetchBadgesForUser(@Path("user_id") long userId);
}
