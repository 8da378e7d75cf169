/*
 * Builds the referral rewards shown to the current user as simple name/value items: a no-ads item
 * and a coin item, each added only when its amount is nonzero. Because the observable defers the
 * work, the referrals manager is read at subscription time. When both items are present, the
 * no-ads item always comes first.
 */
package com.meldelix.words2.referrals.domain;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetReferralsSimpleRewardItemDataUseCase extends UseCase<List<SimpleRewardItemData>, Void>
{
  private W2ReferralsManager referralsManager;
  private Context context;

  @Inject
  public GetReferralsSimpleRewardItemDataUseCase(
          W2ReferralsManager referralsManager, Words2Application context, MemoryLeakMonitor memoryLeakMonitor,
          @Named("scheduler_subscriber") Scheduler schedulerSubscriber, @Named("scheduler_observer") Scheduler schedulerObserver)
  {
    super(memoryLeakMonitor, schedulerSubscriber, schedulerObserver);
    this.referralsManager = referralsManager;
    this.context = context;
  }

  @Override
  public Observable<List<SimpleRewardItemData>> buildUseCaseObservable(Void input)
  {
    // defer re-runs buildRewardItems on each subscription, so a later subscriber sees the current
    // amounts rather than those from when the observable was built.
    return Observable.defer(() -> buildRewardItems());
  }

  private Observable buildRewardItems()
  {
    List<SimpleRewardItemData> rewards = new ArrayList<>();

    // Display no ads rewards only for non long time no ads users and if referred user still has item to claim
    if (!referralsManager.hadNoAdsFromStart() && referralsManager.getAdFreeDaysForCurrentUser() != 0) {
      SimpleRewardItemData noAdsItem = SimpleRewardItemData.builder()
              .itemName(context.getString(R.string.referrals_reward_item_no_third_party_ads))
              .itemValue(context.getString(R.string.referrals_reward_item_days,
                      referralsManager.getAdFreeDaysForCurrentUser())).build();
      rewards.add(noAdsItem);
    }

    // The coin item carries an icon and the no-ads item does not. For example, 0 ad-free days and
    // 50 coins give a one-item list whose value is "50".
    if (referralsManager.getRewardCoinsForCurrentUser() != 0) {
      SimpleRewardItemData coinRewardItem = SimpleRewardItemData.builder()
              .itemName(context.getString(R.string.referrals_reward_item_coins))
              .itemValue(String.valueOf(referralsManager.getRewardCoinsForCurrentUser()))
              .itemIcon(R.drawable.icon_coin_large).build();
      rewards.add(coinRewardItem);
    }

    // When both amounts are zero the result is an observable of an empty list, not an empty
    // observable.
    return Observable.just(rewards);
  }
}
