/*
 * Drives the reward drawer cell for the daily mystery box. It decides whether the cell offers a
 * claim, a watch-to-earn video or a plain claimed state, and which text, colour, button label and
 * Lottie animation go with each. The constructor fixes the box type and watch-to-earn availability
 * once. The claimed and flowFinished flags start from the claimed argument and later change
 * through the two subscriptions opened in onAttachedToAdapter, and each change calls
 * updateCellSafe. Clicking claim starts the flow and opens the mystery box navigator on the
 * current activity; when the flow finishes, flowFinished is set, which switches the icon to the
 * claimed animation.
 */
package com.meldelix.wwf3.dailydrip.ui;

import android.support.annotation.ColorRes;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowStartedUseCase;
import com.meldelix.wwf3.dailydrip.usecase.GetClaimedStatusUseCase;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.SetDailyDripOnClaimAnimSeenUseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxUiUtils;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;

import rx.Subscriber;
import rx.functions.Actions;

/**
 * Presenter for the mystery box cell in the reward drawer.
 */
@AutoFactory
public class DailyDripMysteryBoxCellPresenter extends RecyclerViewPresenter implements DailyDripMysteryBoxCellViewHolder.Presenter {

  private DailyDripFlowStartedUseCase flowStartedUseCase;
  private GetClaimedStatusUseCase getClaimedStatusUseCase;
  private GrantableMysteryBoxNavigatorFactory navigatorFactory;
  private MysteryBoxType mysteryBoxType;
  private OnDailyDripFlowFinishedUseCase onFlowFinishedUseCase;
  private SetDailyDripOnClaimAnimSeenUseCase setClaimAnimSeenUseCase;
  private WatchToEarnManager watchToEarnManager;
  private Words2Application words2Application;
  private RewardDrawerTaxonomyHelper rewardDrawerTaxonomyHelper;
  /**
   * Seeded from the constructor and overwritten by every value from the claimed-status stream;
   * nearly every view query below branches on it.
   */
  private boolean claimed;
  /**
   * Read once in the constructor and never refreshed here, so a change in video availability shows
   * up only in a new presenter.
   */
  private boolean watchToEarnAvailable;
  /**
   * Matters only once the box is claimed: an unclaimed cell plays its animation whatever this flag
   * says.
   */
  private boolean claimAnimationDisabled;
  /**
   * Becomes true when the claim flow ends and never returns to false here; together with claimed
   * it selects the claimed animation.
   */
  private boolean flowFinished;

  DailyDripMysteryBoxCellPresenter(
    @Provided GrantableMysteryBoxNavigatorFactory grantableMysteryBoxNavigatorFactory,
    @Provided GetClaimedStatusUseCase getClaimedStatusUseCase,
    @Provided Words2Application words2Application,
    @Provided SetDailyDripOnClaimAnimSeenUseCase setDailyDripOnClaimAnimSeenUseCase,
    @Provided RewardDrawerTaxonomyHelper rewardDrawerTaxonomyHelper,
    @Provided DailyDripFlowStartedUseCase dailyDripFlowStartedUseCase,
    @Provided OnDailyDripFlowFinishedUseCase onDailyDripFlowFinishedUseCase,
    @Provided W3DailyDripManager dailyDripManager,
    @Provided WatchToEarnManager watchToEarnManager,
    boolean claimed,
    boolean claimAnimationDisabled) {
    super(DailyDripMysteryBoxCellViewHolder.class);
    this.navigatorFactory = grantableMysteryBoxNavigatorFactory;
    this.getClaimedStatusUseCase = getClaimedStatusUseCase;
    this.words2Application = words2Application;
    this.watchToEarnManager = watchToEarnManager;
    this.claimed = claimed;
    this.claimAnimationDisabled = claimAnimationDisabled;
    this.setClaimAnimSeenUseCase = setDailyDripOnClaimAnimSeenUseCase;
    this.onFlowFinishedUseCase = onDailyDripFlowFinishedUseCase;
    this.flowStartedUseCase = dailyDripFlowStartedUseCase;
    this.rewardDrawerTaxonomyHelper = rewardDrawerTaxonomyHelper;

    // If we're unclaimed, we'd pass in false, so flowFinished would be false, which is what we want
    // If we're claimed, we'd pass in true, so flowFinished would be true, which is also what we want
    flowFinished = this.claimed;

    // initialize member variables from the W3DailyDripManager for full data state
    String dailyDripMysteryBoxTypeIdentifier = dailyDripManager.getDailyDripPackageName();
    // if no package name, use last claimed one
    if (TextUtils.isEmpty(dailyDripMysteryBoxTypeIdentifier) && dailyDripManager.isClaimed()) {
      dailyDripMysteryBoxTypeIdentifier = dailyDripManager.getLastClaimedMysteryBox();
    }

    // Fixed for the presenter's lifetime, so a package change after construction is not picked up
    // here.
    mysteryBoxType = MysteryBoxType.fromIdentifier(dailyDripMysteryBoxTypeIdentifier);

    watchToEarnAvailable = this.watchToEarnManager.canShowWatchToEarn(WatchToEarnSurfacingLocation.b);
  }

  @Override
  public void onAttachedToAdapter() {
    // The subscriber ignores completion and errors, so a failed status lookup leaves claimed at
    // its constructor value and changes nothing on screen.
    registerSubscription(getClaimedStatusUseCase.execute(null, new Subscriber<Boolean>() {
      @Override
      public void onCompleted() { }

      @Override
      public void onError(Throwable e) { }

      @Override
      public void onNext(Boolean claimed) {
        DailyDripMysteryBoxCellPresenter.this.claimed = claimed;
        updateCellSafe();
      }
    }));

    registerSubscription(onFlowFinishedUseCase.execute(null, this::onFlowFinished));
  }

  /**
   * The hasPresentedGiftBox value is ignored, so any emission marks the flow as finished.
   */
  private void onFlowFinished(Boolean hasPresentedGiftBox) {
    flowFinished = true;
    updateCellSafe();
  }

  @Override
  public void onClaimClicked() {
    Words2UXBaseActivity activity = words2Application.getCurrentActivity();
    // Without a live, non-finishing activity the click does nothing at all: no flow start, no
    // navigation and no taxonomy event.
    if (activity != null && !activity.isFinishing()) {
      // The flow start runs with empty callbacks, so its result and any error are dropped, and the
      // navigation below does not wait for it.
      registerSubscription(flowStartedUseCase.execute(null, Actions.empty(), Actions.empty()));
      // show the mystery box
      GrantableMysteryBoxNavigatorData data = GrantableMysteryBoxNavigatorData.builder()
        .isDailyDrip(true)
        .mysteryBoxType(mysteryBoxType)
        .build();
      // The box type comes from the constructor, so the navigator shows the box the manager named
      // at that time, or the last claimed box.
      navigatorFactory.create(activity).execute(data);

      rewardDrawerTaxonomyHelper.onDailyDripMysteryBoxCellClicked();
    }
  }

  @Override
  public void onWatchClicked() {
    // show the W2E ad.
    watchToEarnManager.showRewardedVideoFromWatchButton(WatchToEarnSurfacingLocation.b);
  }

  @Override
  public boolean shouldShowButton() {
    // For example, a claimed box with no video gives false and hides the button, an unclaimed box
    // always shows it, and a claimed box with a video shows it for watching.
    return !claimed || watchToEarnAvailable;
  }

  @Override
  public boolean isShowingClaimedReward() {
    return claimed;
  }

  @Override
  public boolean shouldShowWatchToEarn() {
    return claimed && watchToEarnAvailable;
  }

  @Override
  public boolean shouldPlayAnimation() {
    // For example, a claimed box with the animation disabled gives false, while every unclaimed
    // cell plays its animation.
    return !claimed || !claimAnimationDisabled;
  }

  @Override
  public boolean shouldDelayAnimation() {
    // Only a claimed cell that still plays, meaning claimed with the animation not disabled,
    // returns true.
    return claimed && shouldPlayAnimation();
  }

  @Override
  public boolean shouldLoopAnimation() {
    // Claimed cells never loop, so when shouldPlayAnimation allows them to play, the animation
    // runs unlooped.
    return !claimed;
  }

  @Override
  @ColorRes
  public int getTextColor() {
    // by default white, if it's been claimed and no W2E to claim, gray
    return (claimed && !watchToEarnAvailable)
      ? R.color.text_color_claimed
      : R.color.white;
  }

  @Override
  public CharSequence getText() {
    if (claimed) {
      if (watchToEarnAvailable) {
        // TextUtils.concat keeps the icon span's styling when it joins the text with the icon,
        // which is sized by dailyDripRewardIconSize.
        SpannableStringBuilder w2eIcon = watchToEarnManager.getRewardIconString(Words2UXMetrics.dailyDripRewardIconSize);
        return TextUtils.concat(mContext.getString(R.string.reward_cell_daily_bonus_w2e_available), w2eIcon);
      } else {
        return mContext.getString(R.string.reward_cell_daily_bonus_claimed);
      }
    } else {
      return mContext.getString(R.string.reward_cell_daily_bonus_unclaimed);
    }
  }

  @Override
  public int getButtonText() {
    // assuming user will be claiming it first since button will not show if claimed and no W2E
    return !claimed ? R.string.reward_cell_button_text_claim : R.string.reward_cell_button_text_watch;
  }

  @Override
  public String getIconLottieFile() {
    // if it's been claimed (and has completed the flow), we use the claimed anim, otherwise use unclaimed anim
    return (claimed && flowFinished) ? MysteryBoxUiUtils.getAnimPath(mysteryBoxType.getClaimedAnim())
      : MysteryBoxUiUtils.getAnimPath(mysteryBoxType.getUnclaimedAnim());
  }

  @Override
  public void onAnimationPlayed() {
    // mark the claim animation as seen (only if the daily drip was claimed)
    if (claimed) {
      // Passes true with empty callbacks, so a failure to store the seen flag goes unnoticed.
      registerSubscription(setClaimAnimSeenUseCase.execute(true, Actions.empty(), Actions.empty()));
    }
  }

  @Override
  public boolean isItemTheSame(RecyclerViewPresenter recyclerViewPresenter) {
    // Matches by class alone, so the adapter treats any two presenters of this class as the same
    // item regardless of their claimed state.
    return (recyclerViewPresenter instanceof DailyDripMysteryBoxCellPresenter);
  }

  @Override
  public int getEstimatedHeight() {
    return Words2UXMetrics.mysteryBoxCellEstimatedHeight;
  }
}
