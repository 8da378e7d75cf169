/*
 * Handles the reply to the stats request that loadBigDataStats sends, and keeps the users and
 * match of the day from the discover response until that reply arrives. On completion, applyStats
 * runs on the executor scheduler, merges the stats into those users and publishes them. On error
 * or cancellation the same users are published without stats. Every path replaces the manager's
 * held data, notifies the queued callbacks and releases requestInProgress.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Actions;

final class DiscoverManager$2 extends PBRRemoteServiceCallback<HashMap<Long, UserStats>> {
    final DiscoverManager manager;
    final List<DiscoverUser> users;
    final DiscoverUser matchOfTheDayUser;

    DiscoverManager$2(DiscoverManager manager, List<DiscoverUser> users, DiscoverUser matchOfTheDayUser) {
        this.manager = manager;
        this.users = users;
        this.matchOfTheDayUser = matchOfTheDayUser;
    }

    @Override
    public final void onPostExecute(HashMap<Long, UserStats> result) {
    }

    @Override
    public final void onComplete(HashMap<Long, UserStats> result) {
        final List<DiscoverUser> list = this.users;
        final DiscoverUser discoverUser = this.matchOfTheDayUser;
        // applyStats clears the in-progress flag and notifies callbacks itself; an exception
        // thrown inside it is only logged here.
        Observable.defer(() -> { return this.manager.applyStats(list, result, discoverUser); })
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), this.manager.exceptionLogger::caughtException);
    }

    @Override
    public final void onError(int code, String msg) {
        // Performs the same steps as applyStats without merging stats, so callers still get the
        // users when the stats call fails.
        this.manager.clearUsers();
        this.manager.addDiscoverUsers(this.users, this.matchOfTheDayUser);
        this.manager.notifyCallbacks();
        this.manager.requestInProgress.set(false);
    }

    @Override
    public final void onCancelled() {
        this.manager.clearUsers();
        this.manager.addDiscoverUsers(this.users, this.matchOfTheDayUser);
        this.manager.notifyCallbacks();
        this.manager.requestInProgress.set(false);
    }
}
