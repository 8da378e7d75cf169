/*
 * Handles the reply to the discover-users request that fetchDiscoverUsers sends. On success it
 * moves to the executor scheduler and has the manager request stats for the returned users; that
 * request continues in DiscoverManager$2. On failure it republishes any users already held, or
 * flags a network error to the queued callbacks when none are held. It works through the manager's
 * shared discoverData, networkError and requestInProgress fields. The error paths here release
 * requestInProgress, while the success path leaves that to the stats step.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Actions;

final class DiscoverManager$1 extends RemoteServiceCallback<DiscoverData> {
    final DiscoverManager manager;

    DiscoverManager$1(DiscoverManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPostExecute(int requestId, int totalBatches, int batchIdx, boolean isFromCache, boolean isLastBatch, DiscoverData result) {
    }

    @Override
    public final void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
        List<DiscoverUser> currentUsers = this.manager.discoverData.getDiscoverUsers();
        if (!ListUtils.isEmpty(currentUsers)) {
            // Keep the cached users and mark them as freshly fetched.
            ArrayList<DiscoverUser> previousUsers = new ArrayList<>(currentUsers);
            DiscoverUser previousMatchOfTheDayUser = this.manager.discoverData.getMatchOfTheDayUser();
            // clearUsers empties the list that getDiscoverUsers returns and resets the match of
            // the day, so both are captured before it runs; re-adding them also goes through the
            // image and block filters again.
            this.manager.clearUsers();
            this.manager.addDiscoverUsers(previousUsers, previousMatchOfTheDayUser);
            this.manager.notifyCallbacks();
        } else {
            // Set only when there is nothing to fall back on; requestDiscoverUsers resets it at
            // the start of each request.
            this.manager.networkError = true;
            this.manager.notifyError(AppModelErrorCode.NETWORK_ERROR, errorMessage);
        }

        // Releasing the flag on both branches lets the next requestDiscoverUsers start a new fetch
        // instead of only queuing its callback.
        this.manager.requestInProgress.set(false);
    }

    private Observable<Boolean> processData(DiscoverData result) {
        return this.manager.loadBigDataStats(result);
    }

    /**
     * A failure while loading stats still ends the request cycle, so waiting callbacks receive
     * whatever users are currently held, which may be none.
     */
    private void onStatsError(Throwable throwable) {
        this.manager.exceptionLogger.caughtException(throwable);
        this.manager.requestInProgress.set(false);
        this.manager.notifyCallbacks();
    }

    @Override
    public final void onComplete(int requestId, final DiscoverData result) {
        // defer runs loadBigDataStats only at subscription, so it runs on the executor scheduler
        // rather than the thread that delivered this reply.
        Observable.defer(() -> { return processData(result); })
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), this::onStatsError);
    }
}
