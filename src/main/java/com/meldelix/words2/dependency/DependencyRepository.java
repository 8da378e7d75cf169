/*
 * Tracks how many game moves the user has submitted, keeping a lifetime total in memory and a
 * since-install count in DependencyStorageService. initialize seeds the total once, from fetched
 * user stats or, on error, from the stored since-install count. incrementMovesSubmitted bumps both
 * counters, and onLogout clears storage and resets so the next initialize fetches again. Per-task
 * move counts pass straight through to storage.
 */
package com.meldelix.words2.dependency;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.dependency.storage.DependencyStorageService;
import com.meldelix.words2.managers.UserStatsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DependencyRepository {

    private DependencyStorageService storageService;
    private EventBus eventBus;
    private UserStatsManager userStatsManager;
    /**
     * Package-private; written by the fetch callback, incrementMovesSubmitted and onLogout, and
     * reads zero until the fetch answers.
     */
    int totalMovesSubmitted;
    private boolean initialized;

    @Inject
    public DependencyRepository(DependencyStorageService storageService, EventBus eventBus, UserStatsManager userStatsManager) {
        this.storageService = storageService;
        this.eventBus = eventBus;
        this.userStatsManager = userStatsManager;
    }

    public void initialize() {
        if(!initialized) {
            this.userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
                @Override
                public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
                    totalMovesSubmitted = getMovesSubmittedSinceInstall();
                }

                @Override
                public void onComplete(UserStats userStats) {
                    totalMovesSubmitted = userStats.totalMovesAllTime;
                }
            });

            // Set right after the fetch is started, so a repeated initialize does not start
            // another fetch; if the callback runs after some increments, its assignment replaces
            // them.
            initialized = true;
        }
    }

    public synchronized void onLogout() {
        storageService.clearData();
        totalMovesSubmitted = 0;
        initialized = false;
    }

    public void storeMovesSinceTask(String taskId, int gameMovesStarted) {
        storageService.storeMovesSinceTask(taskId, gameMovesStarted);
    }

    public int getMovesSinceTask(String taskId) {
        return storageService.getMovesSinceTask(taskId);
    }

    public int getMovesSubmittedSinceInstall() {
        return storageService.getMovesSinceInstall();
    }

    public int getTotalMovesSubmitted() {
        return totalMovesSubmitted;
    }

    public void incrementMovesSubmitted() {
        // Example: a stored count of 4 becomes 5 in storage, while the in-memory total rises by
        // one on its own.
        int movesSinceInstall = getMovesSubmittedSinceInstall() + 1;
        storageService.storeMovesSinceInstall(movesSinceInstall);
        totalMovesSubmitted++;
    }
}
