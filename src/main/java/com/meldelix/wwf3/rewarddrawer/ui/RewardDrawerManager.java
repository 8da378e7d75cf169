/*
 * Singleton-scoped hub for the reward drawer that keeps the registered section providers, the
 * drawer's open state and measured state, and a notification badge flag. Each registration fires
 * the data-updated relay, so listeners can rebuild sections from getSectionUseCases. From
 * construction on, a 30-second poll asks every provider whether to show the badge and publishes
 * the combined answer; forceNotificationBadgeUpdate can also publish it on demand. All outputs go
 * through PublishRelays, so subscribers see only values emitted after they subscribe.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;
import com.meldelix.wwf3.rewarddrawer.domain.BaseDrawerRewardSectionProviderUseCase;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * This class holds the section use cases of the providers registered for the reward drawer
 * as well as the state of the overall drawer itself.
 *
 * This class is responsible for polling to see if we should show the notification badge and operates
 * by asking each of the providers.
 */
@Singleton
public class RewardDrawerManager {
    /**
     * Providers are kept in a CopyOnWriteArraySet, so equals decides duplicates; registering the
     * same provider twice keeps one entry.
     */
    public interface PresenterUseCaseProvider {
        BaseDrawerRewardSectionProviderUseCase getSectionUseCase();

        boolean shouldShowRewardDrawerNotificationBadge();
    }

    /**
     * Copy-on-write lets the polling thread iterate while other threads register or deregister,
     * with each loop seeing a snapshot of the set.
     */
    private Set<PresenterUseCaseProvider> presenterUseCaseProviders = new CopyOnWriteArraySet<>();
    private DrawerPresenter.DrawerState drawerState = DrawerPresenter.DrawerState.CLOSED;
    private DrawerPresenter.DrawerMeasuredState measuredState = DrawerPresenter.DrawerMeasuredState.NOT_MEASURED;
    /**
     * PublishRelays keep no last value, so a badge subscriber that joins between polls hears
     * nothing until the next tick, up to 30 seconds later, or until a forced update.
     */
    private PublishRelay<Void> dataUpdatedRelay = PublishRelay.create();
    private PublishRelay<DrawerPresenter.DrawerState> rewardDrawerStateRelay = PublishRelay.create();
    private PublishRelay<Boolean> shouldShowBadgeRelay = PublishRelay.create();

    @Inject
    public RewardDrawerManager() {
        startBadgePolling();
    }

    private void startBadgePolling() {
        // An initial delay of 0 runs the first check right away and then every 30 seconds; the
        // subscription is not kept, so nothing here stops the polling.
        Observable.interval(0l, 30l, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long aLong) {
                        return computeShouldShowBadge();
                    }
                })
                .subscribe(this::publishPolledBadge);
    }

    private void publishPolledBadge(Boolean shouldShowNotificationBadge) {
        shouldShowBadgeRelay.call(shouldShowNotificationBadge);
    }

    private Observable<Boolean> computeShouldShowBadge() {
        // Deferring makes the provider scan run each time the Observable is subscribed, such as on
        // every tick, not once when it is built.
        return Observable.defer(this::anyProviderShowsBadge);
    }

    private Observable anyProviderShowsBadge() {
        // Stops at the first provider that wants the badge, and an empty set yields false; for
        // example, providers answering false, true, false in iteration order give true after two
        // calls.
        for (PresenterUseCaseProvider useCaseProvider : presenterUseCaseProviders) {
            if (useCaseProvider.shouldShowRewardDrawerNotificationBadge()) {
                return Observable.just(true);
            }
        }
        return Observable.just(false);
    }

    public void forceNotificationBadgeUpdate() {
        // Uses the same relay as the poll, so subscribers cannot tell a forced value from a polled
        // one.
        computeShouldShowBadge()
            .subscribeOn(W2Schedulers.executorScheduler())
            .subscribe(this::publishForcedBadge);
    }

    private void publishForcedBadge(Boolean shouldShow) {
        shouldShowBadgeRelay.call(shouldShow);
    }

    public Observable<Boolean> getShouldShowNotificationBadgeObservable() {
        return shouldShowBadgeRelay.asObservable();
    }

    public void registerPresenterProvider(PresenterUseCaseProvider provider) {
        if (provider != null) {
            // Null is ignored, and a duplicate is not added again, yet dataUpdatedRelay still
            // fires.
            this.presenterUseCaseProviders.add(provider);
            dataUpdatedRelay.call(null);
        }
    }

    public void deregisterPresenterProvider(PresenterUseCaseProvider provider) {
        if (provider != null) {
            // Unlike registration, removal emits nothing on dataUpdatedRelay.
            this.presenterUseCaseProviders.remove(provider);
        }
    }

    public Observable<Void> getDataUpdatedObservable() {
        return dataUpdatedRelay.asObservable();
    }

    public void setRewardDrawerState(DrawerPresenter.DrawerState drawerState) {
        // The state is stored before emitting, so getState already returns the new value when
        // subscribers react.
        this.drawerState = drawerState;
        this.rewardDrawerStateRelay.call(this.drawerState);
    }

    public Observable<DrawerPresenter.DrawerState> getRewardDrawerStateObservable() {
        return this.rewardDrawerStateRelay.asObservable();
    }

    /**
     * Order follows the set's iteration order.
     */
    public List<BaseDrawerRewardSectionProviderUseCase> getSectionUseCases() {
        List<BaseDrawerRewardSectionProviderUseCase> rewardSectionUseCases = new ArrayList<>();
        for (PresenterUseCaseProvider presenterUseCaseProvider : presenterUseCaseProviders) {
            rewardSectionUseCases.add(presenterUseCaseProvider.getSectionUseCase());
        }

        return rewardSectionUseCases;
    }

    public DrawerPresenter.DrawerState getState() {
        return drawerState;
    }

    public void setRewardDrawerMeasuredState(DrawerPresenter.DrawerMeasuredState measuredState) {
        this.measuredState = measuredState;
    }
}
