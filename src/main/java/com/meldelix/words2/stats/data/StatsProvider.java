package com.meldelix.words2.stats.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * Fetches user stats and head-to-head rivalry stats for a list of user ids.
 */
public interface StatsProvider {
    void fetchUserStats(List<Long> userIds, boolean includeSelf, List<String> fields,
            IRemoteServiceCallback<Map<Long, JSONObject>> callback);

    void fetchRivalryStats(List<Long> uids, boolean includeSelf, IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback);

    Observable<Map<Long, WFRivalryStats>> fetchRivalryStats(List<Long> uids, boolean includeSelf);
}
