package com.meldelix.words2.stats.data;

import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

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
}
