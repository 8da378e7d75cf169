/*
 * Holds the shared reward drawer state and the set of registered section providers, and publishes
 * three streams: drawer state, data-updated signals and the notification badge flag. Presenters
 * register a PresenterUseCaseProvider, and each registration fires the data-updated stream;
 * getSectionUseCases then asks every registered provider for its section use case. The badge flag
 * is true when any registered provider asks for it, and is recomputed by a poller started in the
 * constructor and on demand through forceNotificationBadgeUpdate. The relays replay nothing, so a
 * subscriber sees only emissions made after it subscribes, and getState gives late readers the
 * last state that was set.
 */
package com.meldelix.wwf3.ui.drawer;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.ui.drawer.usecase.BaseDrawerRewardSectionProviderUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class RewardDrawerManager {

    public enum RewardDrawerState {
        OPENED,
        CLOSED
    }

    /**
     * A copy-on-write set keeps a provider registered twice only once, and can be iterated on
     * one thread while another registers or deregisters. Its iteration order, and so the
     * section order from getSectionUseCases, is not defined.
     */
    private Set<PresenterUseCaseProvider> mPresenterUseCaseProviders = new CopyOnWriteArraySet<>();
    /**
     * Starts CLOSED and changes only through setRewardDrawerState.
     */
    private RewardDrawerState mState = RewardDrawerState.CLOSED;
    private PublishRelay<Void> mDataUpdatedRelay = PublishRelay.create();
    private PublishRelay<RewardDrawerState> mStateRelay = PublishRelay.create();
    private PublishRelay<Boolean> mNotificationBadgeRelay = PublishRelay.create();

    @Inject
    public RewardDrawerManager() {
        // Re-evaluates the notification badge every 30 seconds
        Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .flatMap(new Func1<Long, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Long tick) {
                        return Observable.defer(new Func0<Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call() {
                                // Defer runs the scan at each tick rather than once, so each value
                                // reflects the providers registered at that moment; with none
                                // registered the result is false.
                                boolean showBadge = false;
                                for (PresenterUseCaseProvider provider : mPresenterUseCaseProviders) {
                                    if (provider.shouldShowRewardDrawerNotificationBadge()) {
                                        showBadge = true;
                                        break;
                                    }
                                }
                                return Observable.just(showBadge);
                            }
                        });
                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean showBadge) {
                mNotificationBadgeRelay.call(showBadge);
            }
        });
    }

    public void forceNotificationBadgeUpdate() {
        // Runs the same scan as the poller once, on an io thread rather than the caller's, and
        // publishes the result to the badge relay.
        Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                boolean showBadge = false;
                for (PresenterUseCaseProvider provider : mPresenterUseCaseProviders) {
                    if (provider.shouldShowRewardDrawerNotificationBadge()) {
                        showBadge = true;
                        break;
                    }
                }
                return Observable.just(showBadge);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean showBadge) {
                mNotificationBadgeRelay.call(showBadge);
            }
        });
    }

    public Observable<Boolean> getShouldShowNotificationBadgeObservable() {
        return mNotificationBadgeRelay.asObservable();
    }

    public void registerPresenterProvider(PresenterUseCaseProvider presenterUseCaseProvider) {
        // A null provider is ignored. The data-updated signal fires even when the provider was
        // already present, because the set silently drops the duplicate.
        if (presenterUseCaseProvider != null) {
            mPresenterUseCaseProviders.add(presenterUseCaseProvider);
            mDataUpdatedRelay.call(null);
        }
    }

    public void deregisterPresenterProvider(PresenterUseCaseProvider presenterUseCaseProvider) {
        if (presenterUseCaseProvider != null) {
            mPresenterUseCaseProviders.remove(presenterUseCaseProvider);
        }
    }

    public Observable<Void> getDataUpdatedObservable() {
        return mDataUpdatedRelay.asObservable();
    }

    public void setRewardDrawerState(RewardDrawerState state) {
        // Emits on every call, including when the state is unchanged: setting CLOSED twice emits
        // CLOSED twice to every subscriber.
        mState = state;
        mStateRelay.call(mState);
    }

    public Observable<RewardDrawerState> getRewardDrawerStateObservable() {
        return mStateRelay.asObservable();
    }

    /**
     * Builds a fresh list with one use case per registered provider, in the set's iteration order;
     * with no providers the list is empty.
     */
    public List<BaseDrawerRewardSectionProviderUseCase> getSectionUseCases() {
        List<BaseDrawerRewardSectionProviderUseCase> useCases = new ArrayList<>();
        for (PresenterUseCaseProvider provider : mPresenterUseCaseProviders) {
            useCases.add(provider.getSectionUseCase());
        }
        return useCases;
    }

    public RewardDrawerState getState() {
        return mState;
    }

    public interface PresenterUseCaseProvider {
        BaseDrawerRewardSectionProviderUseCase getSectionUseCase();

        boolean shouldShowRewardDrawerNotificationBadge();
    }
}
