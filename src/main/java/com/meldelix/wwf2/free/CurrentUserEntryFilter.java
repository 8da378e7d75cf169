/*
 * RxJava Func1 predicate, for use with filter, that answers true for an entry whose userId()
 * equals the id captured by lambdaFactory$; the private constructor leaves that factory as the
 * only way to make one.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;

import rx.functions.Func1;

/**
 * Passes only the leaderboard entry of the given user.
 */
public final class CurrentUserEntryFilter implements Func1<LeaderboardEntryData, Boolean> {
    private final Long currentUserId;

    private CurrentUserEntryFilter(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public static Func1<LeaderboardEntryData, Boolean> lambdaFactory$(Long currentUserId) {
        return new CurrentUserEntryFilter(currentUserId);
    }

    @Override
    public Boolean call(LeaderboardEntryData data) {
        return data.userId() == currentUserId;
    }
}
