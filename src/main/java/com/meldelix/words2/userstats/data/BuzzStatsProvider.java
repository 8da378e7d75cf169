/*
 * Contract for fetching stats for one user, for a user and a rival, or for a batch of users, the
 * batch either through a callback or as an Observable.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Fetches users' stats from the buzz stats service.
 */
public interface BuzzStatsProvider {
    void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback);

    /**
     * This result map is keyed by String, unlike the batch calls, which key their maps by user ID.
     */
    void fetchBigDataRivalStats(long userId, long rivalId, IRemoteServiceCallback<HashMap<String, UserStats>> callback);

    void fetchBigDataUserStats(List<Long> userIds, List<String> paramsList, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback);

    Observable<HashMap<Long, UserStats>> fetchBigDataUserStatsObservable(List<Long> userIds, List<String> paramsList);
}
