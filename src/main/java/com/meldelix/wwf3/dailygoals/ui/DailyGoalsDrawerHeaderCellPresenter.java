/*
 * Drives the drawer's daily-goals header: it reports the time left until the active challenge ends
 * and whether every goal is done, and it opens the info dialog on click. While the header is
 * visible, an RxJava subscription re-renders the cell on a schedule that tightens as the end time
 * nears. onBecameVisible starts the subscription and onHidden cancels it, and scheduleUpdates
 * cancels any previous one first so at most one runs. Remaining time is measured against
 * ServerTimeProvider's server-adjusted clock, and each attach to the adapter records a
 * goals-viewed taxonomy event.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.dailygoals.DailyGoalsTaxonomyHelper;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DailyGoalsDrawerHeaderCellPresenter extends RecyclerViewPresenter implements DailyGoalsDrawerHeaderCellViewHolder.Presenter {
    private DailyGoalsManager dailyGoalsManager;
    private Words2Application app;
    private RewardDrawerManager rewardDrawerManager;
    private DailyGoalsInfoDialogNavigatorFactory infoDialogNavigatorFactory;
    private DailyGoalsTaxonomyHelper taxonomyHelper;
    /**
     * Holds the live tick subscription while the header is visible; null when none is running.
     */
    private Subscription subscription;
    private ServerTimeProvider serverTimeProvider;

    @Inject
    public DailyGoalsDrawerHeaderCellPresenter(DailyGoalsManager dailyGoalsManager, DailyGoalsInfoDialogNavigatorFactory infoDialogNavigatorFactory, Words2Application app, RewardDrawerManager rewardDrawerManager, DailyGoalsTaxonomyHelper taxonomyHelper, ServerTimeProvider serverTimeProvider) {
        super(DailyGoalsDrawerHeaderCellViewHolder.class);
        this.dailyGoalsManager = dailyGoalsManager;
        this.app = app;
        this.rewardDrawerManager = rewardDrawerManager;
        this.infoDialogNavigatorFactory = infoDialogNavigatorFactory;
        this.taxonomyHelper = taxonomyHelper;
        this.serverTimeProvider = serverTimeProvider;
    }

    @Override
    public String getDisplayTimeLeft() {
        // With no active challenge the text is the literal "0"; otherwise Localize formats the
        // abbreviated time remaining until the challenge's end time.
        return (this.dailyGoalsManager.getActiveChallenge() != null) ? Localize.getAbbreviatedElapsedTimeUtilEvent(this.mContext, this.dailyGoalsManager.getActiveChallenge().getChallenge().getEndTime().getTime()) : "0";
    }

    @Override
    public boolean isWaitingForNewGoals() {
        DailyGoalsChallengeController activeChallenge = this.dailyGoalsManager.getActiveChallenge();

        // Returns false as soon as one goal is incomplete. It returns true with no active
        // challenge, with all goals completed, or with an empty goal list.
        if (activeChallenge != null) {
            for (DailyGoalsChallengeGoalController goal : activeChallenge.getGoals()) {
                if (!goal.completed()) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void onClick() {
        // Builds the navigator for whichever activity is current at click time and runs it with a
        // null argument.
        this.infoDialogNavigatorFactory.create(this.app.getCurrentActivity()).execute(null);
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter other) {
        // Any two header presenters count as the same row, whatever their state.
        return other instanceof DailyGoalsDrawerHeaderCellPresenter;
    }

    @Override
    public void onBecameVisible() {
        scheduleUpdates();
    }

    @Override
    public void onHidden() {
        super.onHidden();
        cancelUpdates();
    }

    private void scheduleUpdates() {
        // Clearing first keeps repeated onBecameVisible calls from stacking subscriptions.
        cancelUpdates();

        DailyGoalsChallengeController activeChallenge = this.dailyGoalsManager.getActiveChallenge();

        // Without an active challenge no ticking starts, and nothing re-renders the cell until the
        // next scheduleUpdates call.
        if (activeChallenge != null) {
            this.subscription = createTickObservable(activeChallenge.getChallenge().getEndTime().getTime()).subscribe(DailyGoalsDrawerHeaderCellPresenter.this::onTimerTick);
        }
    }

    private void onTimerTick(Long aLong) {
        // The emitted remaining-time value is ignored; each tick only triggers updateCellSafe.
        updateCellSafe();
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
        // Fires on every attach to the adapter, so re-attaching records the event again.
        this.taxonomyHelper.trackGoalsViewed();
    }

    private void cancelUpdates() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.DAILY_GOALS_DRAWER_HEADER_HEIGHT;
    }

    private Observable<Long> createTickObservable(long eventTime) {
        // defer recomputes the remaining time on every subscription, including each repeat,
        // instead of capturing one value when the observable is created. The work runs on the
        // executor scheduler and results arrive on the main thread. Each completion is fed to
        // repeatWhen, which resubscribes after the delay chosen by timerForNextUpdate.
        return Observable.defer(() -> {
                return remainingTimeObservable(eventTime);
        })
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(safedk_AndroidSchedulers_mainThread_af7bff4ba5d2bb9d692cb13b5bce92ae())
                .repeatWhen(voidObservable -> {
                    return repeatAfterDelay(eventTime, voidObservable);
                });
        }

    private Observable<Long> remainingTimeObservable(long eventTime) {
        // Clamped at zero, so a past end time emits 0 rather than a negative value; an end time 90
        // seconds away emits 90000.
        return Observable.just(Math.max(0L, (eventTime - serverTimeProvider.getClientServerAdjustedTime())));
    }

    private Observable repeatAfterDelay(long eventTime, Observable voidObservable) {
        // Each timer emission triggers one resubscription. An empty timer triggers none, so
        // ticking stops once the end time has passed.
        return voidObservable.flatMap(aVoid -> {
            return timerForNextUpdate(eventTime, aVoid);
        });
    }

    // Tick every second in the last hour, every minute in the last day, hourly otherwise.
    private Observable timerForNextUpdate(long eventTime, Object aVoid) {
        long remainingTime = eventTime - serverTimeProvider.getClientServerAdjustedTime();
        final long delay;
        final TimeUnit units;

        // Once the end time is reached, no further ticks are scheduled.
        if (remainingTime <= 0) {
            return Observable.empty();
        }

        // Worked values: 30 minutes left gives a 1-second delay, 5 hours gives 60 seconds, and 2
        // days gives 3600 seconds. Exactly one hour left falls into the 60-second branch because
        // the comparisons are strict.
        if (remainingTime < TimeUnit.HOURS.toMillis(1)) {
            delay = 1;
            units = TimeUnit.SECONDS;
        } else if (remainingTime < TimeUnit.HOURS.toMillis(24)) {
            delay = 60;
            units = TimeUnit.SECONDS;
        } else {
            delay = 60 * 60;
            units = TimeUnit.SECONDS;
        }

        return Observable.timer(delay, units);
    }

    /**
     * Both branches return AndroidSchedulers.mainThread(). The log line runs either way, and only
     * the enabled branch brackets the call with timing measurements.
     */
    public static Scheduler safedk_AndroidSchedulers_mainThread_af7bff4ba5d2bb9d692cb13b5bce92ae() {
        Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
        if (DexBridge.isSDKEnabled("rx.android")) {
            StartTimeStats.getInstance().startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
            Scheduler scheduler = AndroidSchedulers.mainThread();
            StartTimeStats.getInstance().stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
            return scheduler;
        }
        return AndroidSchedulers.mainThread();
    }
}
