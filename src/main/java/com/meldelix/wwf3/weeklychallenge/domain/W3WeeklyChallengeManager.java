/*
 * Extends the shared weekly challenge manager with claim tracking, an inventory refresh on
 * completion and drawer visibility rules. The constructor wires three RxJava subscriptions on the
 * executor scheduler. A received weekly challenge claimable stores its id in pendingClaimableId,
 * and a claim result whose id matches that value resets it to 0. A completion event for the
 * current challenge triggers an inventory refresh.
 */
package com.meldelix.wwf3.weeklychallenge.domain;

import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.inventory.usecase.RefreshInventoryItemsUseCase;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsEOSConfig;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

@Singleton
public class W3WeeklyChallengeManager extends WeeklyChallengeManager {
  private DailyGoalsEOSConfig dailyGoalsConfig;
  private ClaimableManager claimableManager;
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private boolean rewardDialogShowing = false;
  private RefreshInventoryItemsUseCase refreshInventoryItemsUseCase;
  private ChallengeRepository challengeRepository;

  /**
   * Holds the id of the last weekly challenge claimable received and not yet claimed; 0 means none
   * is pending. Only the subscription callbacks write it.
   */
  private long pendingClaimableId;

  @Inject
  public W3WeeklyChallengeManager(
      ChallengeManager challengeManager,
      EventBus eventBus,
      EconomyEOSConfig economyConfig,
      W2BadgeEOSConfig badgeConfig,
      WeeklyChallengeEOSConfig weeklyChallengeConfig,
      @Named("should_show_ads") boolean showingAds,
      DailyGoalsEOSConfig dailyGoalsConfig,
      ClaimableManager claimableManager,
      RefreshInventoryItemsUseCase refreshInventoryItemsUseCase,
      ChallengeRepository challengeRepository
  ) {
    super(challengeManager, eventBus, economyConfig, badgeConfig, weeklyChallengeConfig, showingAds);
    this.dailyGoalsConfig = dailyGoalsConfig;
    this.claimableManager = claimableManager;
    this.refreshInventoryItemsUseCase = refreshInventoryItemsUseCase;
    this.challengeRepository = challengeRepository;

    // Listen for claimable weekly challenge completed rewards
    this.subscriptions.add(this.claimableManager.getClaimableItemReceivedObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .filter(W3WeeklyChallengeManager::isWeeklyChallengeClaimItem)
        .subscribe(this::rememberClaimableId));

    // Listen for the weekly challenge completed rewards to be claimed
    this.subscriptions.add(this.claimableManager.getClaimedItemObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .filter(this::matchesClaimedId).subscribe(this::clearClaimableId));
    // Completion events carry a challenge id, and only the id of the currently loaded weekly
    // challenge reaches onChallengeCompleted.
    this.subscriptions.add(this.challengeRepository.getChallengeCompletedObservable()
        .subscribeOn(W2Schedulers.executorScheduler())
        .filter(this::isCurrentChallenge).subscribe(this::onChallengeCompleted));
  }

  private static Boolean isWeeklyChallengeClaimItem(ClaimableItem claimableItem) {
    return claimableItem.claimType() == ClaimableItem$ClaimType.WEEKLY_CHALLENGE;
  }

  private void rememberClaimableId(ClaimableItem claimableItem) {
    this.pendingClaimableId = claimableItem.id();
  }

  private Boolean matchesClaimedId(ClaimableClaimResult claimableClaimResult) {
    // The claim result holds its id as a String, so the stored long is compared as decimal text: a
    // pending id of 42 matches "42" but not "042".
    return String.valueOf(this.pendingClaimableId).equals(claimableClaimResult.claimableId());
  }

  private void clearClaimableId(ClaimableClaimResult claimableClaimResult) {
    this.pendingClaimableId = 0L;
  }

  private Boolean isCurrentChallenge(Long challengeId) {
    // Returns false while no weekly challenge is loaded; otherwise the current id 7 against an
    // event id of 7 passes.
    return getWeeklyChallenge() != null && getWeeklyChallenge().getChallengeId() == challengeId.longValue();
  }

  private void onChallengeCompleted(Long challengeId) {
    // The challenge id is ignored, and completion only reloads inventory with a null parameter.
    this.refreshInventoryItemsUseCase.execute(null);
  }

  public boolean shouldShowDrawerCells() {
    // Both gates must pass in order: the daily goals config flag, then the base class surfacing
    // checks, called with a section label and a not-showing message.
    if (!this.dailyGoalsConfig.isDailyGoalsDrawerWCVisible()) {
      return false;
    }
    if (!this.genericUISurfacingChecks("WC Drawer", "Not showing WC Drawer Section.")) {
      return false;
    }
    return true;
  }

  public boolean isRewardDialogShowing() {
    return this.rewardDialogShowing;
  }
}
