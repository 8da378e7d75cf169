/*
 * Gives the domain layer rivalry stats by passing a list of user ids straight to StatsRepository
 * and returning its Observable of stats keyed by user id.
 */
package com.meldelix.words2.stats.domain;

import com.meldelix.words2.stats.data.StatsRepository;
import com.meldelix.words2.stats.data.WFRivalryStats;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class StatsManager {
    private final StatsRepository statsRepository;

    @Inject
    public StatsManager(StatsRepository statsRepository) {
        this.statsRepository = statsRepository;
    }

    public Observable<Map<Long, WFRivalryStats>> fetchRivalryStats(List<Long> userIds) {
        // No caching or filtering here, so empty or repeated ids reach the repository as given.
        return statsRepository.fetchRivalryStats(userIds);
    }
}
