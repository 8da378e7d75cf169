/*
 * Dagger factory that hands out one shared factory instance, whose get builds a new
 * LeaderboardDataMapper on every call through the no-argument injectable constructor.
 */
package com.meldelix.words2.leaderboard.domain;

import dagger.internal.Factory;

public final class LeaderboardDataMapper_Factory implements Factory<LeaderboardDataMapper> {
    private static final LeaderboardDataMapper_Factory instance = new LeaderboardDataMapper_Factory();

    @Override
    public final LeaderboardDataMapper get() {
        return new LeaderboardDataMapper();
    }

    public static Factory<LeaderboardDataMapper> create() {
        return instance;
    }
}
