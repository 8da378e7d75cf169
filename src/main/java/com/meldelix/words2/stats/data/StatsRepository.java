package com.meldelix.words2.stats.data;

import com.meldelix.words2.stats.data.StatsProvider;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class StatsRepository {
    private final StatsProvider statsProvider;
    private final WFRivalryStatsCache rivalryStatsCache;
    private final WFRivalryStatsStorage rivalryStatsStorage;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public StatsRepository(StatsProvider statsProvider, WFRivalryStatsCache rivalryStatsCache,
                           WFRivalryStatsStorage rivalryStatsStorage, ExceptionLogger exceptionLogger) {
        this.statsProvider = statsProvider;
        this.rivalryStatsCache = rivalryStatsCache;
        this.rivalryStatsStorage = rivalryStatsStorage;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Head-to-head stats of the current user against each of the given users, keyed by user id.
     * Sends any_game_type=true, as the callback route of the stats provider does.
     */
    public Observable<Map<Long, WFRivalryStats>> fetchRivalryStats(List<Long> userIds) {
        return statsProvider.fetchRivalryStats(userIds, true);
    }
}
