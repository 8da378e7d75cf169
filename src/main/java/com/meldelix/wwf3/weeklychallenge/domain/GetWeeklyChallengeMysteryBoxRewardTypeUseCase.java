/*
 * Produces the mystery box type awarded for the weekly challenge as an RxJava Observable. The
 * deferred stream reads the weekly challenge reward package id from the economy config. It then
 * either emits DEFAULT or hands that id to GetMysteryBoxRewardTypeUseCase, while the UseCase base
 * class receives the leak monitor and both schedulers.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import android.text.TextUtils;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.GetMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetWeeklyChallengeMysteryBoxRewardTypeUseCase extends UseCase<MysteryBoxType, Void> {
  private EconomyEOSConfig economyConfig;
  private GetMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

  @Inject
  public GetWeeklyChallengeMysteryBoxRewardTypeUseCase(EconomyEOSConfig economyConfig, GetMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribeScheduler, @Named("scheduler_observer") Scheduler observeScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
    this.economyConfig = economyConfig;
    this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
  }

  @Override
  public Observable<MysteryBoxType> buildUseCaseObservable(Void aVoid) {
    // Defer postpones the config read until subscription, so each subscriber gets the package id
    // configured at that moment rather than when the observable was built.
    return Observable.defer(() -> this.resolveRewardType());
  }

  // Falls back to the default box type when no weekly challenge reward package is configured.
  private Observable resolveRewardType() {
    String mysteryBoxId = this.economyConfig.getWeeklyChallengeRewardPackage();
    // TextUtils.isEmpty is true for both null and "", so either value takes the DEFAULT branch.
    return TextUtils.isEmpty(mysteryBoxId)
        ? Observable.just(MysteryBoxType.DEFAULT)
        : this.mysteryBoxRewardTypeUseCase.buildUseCaseObservable(mysteryBoxId);
  }
}
