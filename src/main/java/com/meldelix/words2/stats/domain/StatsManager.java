package com.meldelix.words2.stats.domain;

import com.meldelix.words2.stats.data.StatsRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StatsManager {
    private final StatsRepository statsRepository;

    @Inject
    public StatsManager(StatsRepository statsRepository) {
        this.statsRepository = statsRepository;
    }
}
