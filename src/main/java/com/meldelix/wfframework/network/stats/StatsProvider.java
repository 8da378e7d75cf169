/*
 * Declares the asynchronous stats lookups: per-user stats filtered by a timeline list, and rivalry
 * stats, each delivering a map keyed by Long id to an IRemoteServiceCallback.
 */
package com.meldelix.wfframework.network.stats;

import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface StatsProvider {
    void fetchUserStats(List<Long> userIds, boolean anyGameType, List<String> timeline,
            IRemoteServiceCallback<Map<Long, JSONObject>> callback);

    void fetchRivalryStats(List<Long> userIds, boolean anyGameType,
            IRemoteServiceCallback<Map<Long, WFRivalryStats>> callback);
}
