/*
 * Builds the text of the uninterrupted-play settings row by formatting a string resource with the
 * ad-free days the referrals manager reports for the current user, emitted once per subscription.
 */
package com.meldelix.words2.ui.settings.usecase;

import android.content.Context;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * The uninterrupted-play row's action text: the ad-free days a referral earns the current user.
 */
public class GetUninterruptedPlayUseCase extends UseCase<String, Void> {

    /**
     * Injected under the name application_context and used only to resolve the string resource.
     */
    private final Context context;
    private final W2ReferralsManager referralsManager;

    @Inject
    public GetUninterruptedPlayUseCase(@Named("application_context") Context context, W2ReferralsManager referralsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.context = context;
        this.referralsManager = referralsManager;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void unused) {
        // Both the day count and the formatting happen at subscription time through defer, so a
        // later subscription picks up a changed count.
        return Observable.defer(() -> Observable.just(context.getString(R.string.referrals_reward_item_days, referralsManager.getAdFreeDaysForCurrentUser())));
    }
}
