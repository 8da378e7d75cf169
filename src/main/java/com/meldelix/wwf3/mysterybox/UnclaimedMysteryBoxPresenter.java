/*
 * Backs the reward cell that counts unclaimed mystery boxes and opens them one after another. A
 * click opens the box at claimIndex and subscribes to the flow-finished use case. Each time that
 * use case emits, claimNextBox opens the next id, so the boxes are walked in list order through
 * the shared claimIndex. The displayed count is fixed at construction and does not drop as boxes
 * are opened.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.PluralsRes;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;

import java.util.List;

import rx.Subscription;
import rx.functions.Actions;

@AutoFactory
public class UnclaimedMysteryBoxPresenter extends RecyclerViewPresenter implements UnclaimedMysteryBoxViewHolder$Presenter {
  /**
   * Index of the next id to open; it starts at 0, only grows, and is shared by onClaimClicked and
   * claimNextBox.
   */
  private int claimIndex;
  private int unclaimedCount;
  private List<Long> claimableIds;
  private ClaimableMysteryBoxNavigatorFactory navigatorFactory;
  private Words2Application application;
  private OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase;
  private RewardDrawerTaxonomyHelper taxonomyHelper;
  /**
   * Kept so that a repeated click can drop the previous flow-finished subscription before adding
   * another, instead of stacking listeners that would each advance claimIndex.
   */
  private Subscription flowFinishedSubscription;

  public UnclaimedMysteryBoxPresenter(
      @Provided ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
      @Provided Words2Application application,
      @Provided OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase,
      @Provided RewardDrawerTaxonomyHelper taxonomyHelper,
      List<Long> claimableIds) {
    super(UnclaimedMysteryBoxViewHolder.class);

    this.navigatorFactory = claimableMysteryBoxNavigatorFactory;
    this.application = application;

    this.claimableIds = claimableIds;
    this.unclaimedCount = claimableIds.size();
    this.flowFinishedUseCase = flowFinishedUseCase;
    this.taxonomyHelper = taxonomyHelper;
  }

  @PluralsRes
  @Override
  public int getText() {
    return R.plurals.reward_cell_unclaimed_mystery_boxes;
  }

  @ColorRes
  @Override
  public int getTextColor() {
    return R.color.white;
  }

  @DrawableRes
  @Override
  public int getIconResId() {
    return R.drawable.icon_unclaimed_box;
  }

  @Override
  public int getNumUnclaimedMysteryBoxes() {
    return unclaimedCount;
  }

  @Override
  public void onClaimClicked() {
    // With an empty list, or once every id has been opened, a click does nothing.
    if (claimIndex < claimableIds.size()) {
      Words2UXBaseActivity activity = application.getCurrentActivity();
      if (activity != null && !activity.isFinishing()) {
        // Each finished box flow opens the next unclaimed box
        if (flowFinishedSubscription != null) {
          flowFinishedSubscription.unsubscribe();
        }
        // The lambda runs on each emission and opens the next box, using the activity captured at
        // this click.
        flowFinishedSubscription = flowFinishedUseCase.execute(null, e -> {
                UnclaimedMysteryBoxPresenter.claimNextBox(UnclaimedMysteryBoxPresenter.this, activity);
            }, Actions.empty());
        registerSubscription(
            flowFinishedSubscription
        );
        // Based on the total count. With 3 ids, the first box gets the next-button text, and
        // claimNextBox decides for the later boxes.
        boolean hasMoreBoxes = unclaimedCount > 1;
        navigateToClaimable(activity, claimableIds.get(claimIndex), hasMoreBoxes);
        // Advanced after navigating, so claimNextBox starts at the box after the one just opened.
        claimIndex++;

        taxonomyHelper.onUnclaimedMysteryBoxesCellClicked();
      }
    }
  }

  public static void claimNextBox(UnclaimedMysteryBoxPresenter presenter, Words2UXBaseActivity activity) {
    // Once every id has been used, further flow-finished emissions do nothing.
    if (presenter.claimIndex < presenter.unclaimedCount) {
      // True unless this is the last id. With 3 ids, indexes 1 and 2 give true and then false, so
      // only the final box keeps the default button text.
      boolean hasMoreBoxes = presenter.claimIndex < presenter.unclaimedCount - 1;
      presenter.navigateToClaimable(activity, presenter.claimableIds.get(presenter.claimIndex), hasMoreBoxes);
      presenter.claimIndex++;
    }
  }

  private void navigateToClaimable(Words2UXBaseActivity activity, long claimableId, boolean hasMoreBoxes) {
    ClaimableMysteryBoxNavigator navigator = navigatorFactory.create(activity);
    ClaimableMysteryBoxNavigatorData$Builder navBuilder = ClaimableMysteryBoxNavigatorData.builder()
        .claimableId(claimableId);

    // The override is added only when more boxes follow; otherwise the data is built with just the
    // claimable id.
    navigator.execute((hasMoreBoxes
        ? navBuilder.confirmationButtonTextOverrideResource(R.string.unclaimed_mystery_box_next)
        : navBuilder).build());
  }
}
