package com.meldelix.words2.userstats.data;

import com.meldelix.wfframework.serialization.SerializerConstants;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.data.ProfileProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remote calls of the discover feature: the play stats of a batch of users, with the same stat
 * names as the single-user stats request.
 */
@Singleton
public class Words2ZLMCHttpRemoteService {
    private final BuzzStatsProvider buzzStatsProvider;
    private final ProfileProvider profileProvider;

    @Inject
    public Words2ZLMCHttpRemoteService(BuzzStatsProvider buzzStatsProvider, ProfileProvider profileProvider) {
        this.buzzStatsProvider = buzzStatsProvider;
        this.profileProvider = profileProvider;
    }

    public void getBigDataDiscoverStats(List<Long> userIds, PBRRemoteServiceCallback<HashMap<Long, UserStats>> callback) {
        buzzStatsProvider.fetchBigDataUserStats(userIds, Arrays.asList(SerializerConstants.statNames), callback);
    }
}
