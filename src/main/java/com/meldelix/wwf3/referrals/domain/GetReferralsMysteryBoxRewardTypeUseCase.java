/*
 * Resolves which mystery box reward a pending referral grants. The referral state picks a source
 * key for the sender claim or the recipient claim, and the general mystery box reward-type use
 * case turns that key into a type. Any other state yields INVALID without calling it. The result
 * is a MysteryBoxType stream run on the injected schedulers.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.referrals.domain.W2ReferralsManager.W2ReferralState;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetReferralsMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, Void> {

    private final W3ReferralsManager referralsManager;
    private final GetMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

    @Inject
    public GetReferralsMysteryBoxRewardTypeUseCase(W3ReferralsManager referralsManager,
                                                   GetMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase,
                                                   MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("scheduler_subscriber") Scheduler threadExecutor,
                                                   @Named("scheduler_observer") Scheduler postExecutionThread) {
        super(memoryLeakMonitor, threadExecutor, postExecutionThread);
        this.referralsManager = referralsManager;
        this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
    }

    @Override
    public Observable<MysteryBoxType> buildUseCaseObservable(Void unused) {
        // Deferring reads the referral state when the stream is subscribed, not when it is built,
        // so a reused observable sees the current state.
        return Observable.defer(() -> selectRewardTypeObservable());
    }

    private Observable selectRewardTypeObservable() {
        String source;
        if (referralsManager.getCurrentReferralState() == W2ReferralState.WAITING_FOR_SENDER_CLAIM) {
            source = "wwf3_mystery_box_gold_referral_sender";
        } else if (referralsManager.getCurrentReferralState() == W2ReferralState.WAITING_FOR_RECIPIENT_CLAIM) {
            source = "wwf3_mystery_box_gold_referral_recipient";
        } else {
            return Observable.just(MysteryBoxType.INVALID);
        }
        // The inner observable is returned as built, so it runs inside this use case's own
        // subscription.
        return mysteryBoxRewardTypeUseCase.buildUseCaseObservable(source);
    }
}
