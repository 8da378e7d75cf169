/*
 * Produces the referral rewards the current user has earned, as SimpleRewardItemData rows. The
 * base UseCase gets the leak monitor and the two named schedulers. buildUseCaseObservable defers
 * the work, so the referrals manager is read when a subscriber arrives. The list holds at most two
 * rows, ad-free days first and then coins, and is empty when neither applies.
 */
package com.meldelix.words2.ui.referrals.usecase;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetReferralsSimpleRewardItemDataUseCase extends UseCase<List<SimpleRewardItemData>, Void> {

    private W2ReferralsManager referralsManager;
    private Context context;

    @Inject
    public GetReferralsSimpleRewardItemDataUseCase(
            W2ReferralsManager referralsManager,
            Words2Application application,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler
    ) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.referralsManager = referralsManager;
        this.context = application;
    }

    @Override
    public Observable<List<SimpleRewardItemData>> buildUseCaseObservable(Void request) {
        // defer reruns buildRewardItems on each subscription, so subscribing again picks up
        // changed reward counts.
        return Observable.defer(() -> buildRewardItems(this));
    }

    /**
     * Builds the Reward Items to display
     */
    public static Observable buildRewardItems(GetReferralsSimpleRewardItemDataUseCase self) {
        List<SimpleRewardItemData> rewards = new ArrayList<>();
        // The ad-free row appears only for a user who did not have no-ads from the start and has a
        // nonzero day count; 7 days is formatted into the days string as 7. It keeps the builder's
        // defaults of no icon and both dividers.
        if (!self.referralsManager.hadNoAdsFromStart() && self.referralsManager.getAdFreeDaysForCurrentUser() != 0) {
            rewards.add(SimpleRewardItemData.builder()
                    .itemName(self.context.getString(R.string.referrals_reward_item_no_third_party_ads))
                    .itemValue(self.context.getString(R.string.referrals_reward_item_days, self.referralsManager.getAdFreeDaysForCurrentUser()))
                    .build());
        }
        // The coins row shows the count as plain text (250 becomes "250") with the large coin
        // icon; zero coins adds no row.
        if(self.referralsManager.getRewardCoinsForCurrentUser() != 0)  {
            rewards.add(SimpleRewardItemData.builder()
                    .itemName(self.context.getString(R.string.referrals_reward_item_coins))
                    .itemValue(String.valueOf(self.referralsManager.getRewardCoinsForCurrentUser()))
                    .itemIcon(R.drawable.icon_coin_large)
                    .build());
        }

        return Observable.just(rewards);
    }

}
