/*
 * Drives a game-list cell that lets the player claim a queue of unclaimed mystery boxes one after
 * another. The view holder reads the label, icon, colour and count from it and forwards taps to
 * onClaimClicked. The first accepted tap subscribes to the flow-finished use case and then
 * launches the claim navigator for the first id. Each later finished event calls claimNextBox,
 * which launches the next id until claimIndex reaches the count fixed at construction. Every
 * navigator except the one for the last box gets its confirmation button relabelled with the
 * "next" string.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigator;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData$Builder;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Actions;

public class UnclaimedMysteryBoxPresenter extends RecyclerViewPresenter implements UnclaimedMysteryBoxViewHolder.Presenter {
    private ClaimableMysteryBoxNavigatorFactory navigatorFactory;
    private Words2Application application;
    private OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    private RewardDrawerTaxonomyHelper taxonomyHelper;

    // List of unclaimed boxes to be used in order as claimed
    private List<Long> unclaimedBoxIds;
    /**
     * This is a plural string resource id, and the view holder passes it to getQuantityString
     * together with the box count.
     */
    private int textResId;

    // Set to true once a claim is initiated to avoid double-launching the navigator.
    private AtomicBoolean claimInProgress = new AtomicBoolean(false);

    // Number of unclaimed boxes when this presenter was created.
    // Does not change as boxes are opened locally.
    private int unclaimedCount;

    // Keeps track of which box to open next, after flow is complete
    private int claimIndex;

    public UnclaimedMysteryBoxPresenter(ClaimableMysteryBoxNavigatorFactory navigatorFactory,
                                        Words2Application application,
                                        OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                                        RewardDrawerTaxonomyHelper taxonomyHelper,
                                        List<Long> unclaimedBoxIds,
                                        int textResId) {
        super(UnclaimedMysteryBoxViewHolder.class);
        this.navigatorFactory = navigatorFactory;
        this.application = application;
        this.unclaimedBoxIds = unclaimedBoxIds;
        // The count is taken once from the list size here, and both the cell label and the
        // stopping point in claimNextBox use this fixed value.
        this.unclaimedCount = this.unclaimedBoxIds.size();
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.textResId = textResId;
    }

    @Override
    public int getText() {
        return this.textResId;
    }

    @Override
    public int getNumUnclaimedMysteryBoxes() {
        return this.unclaimedCount;
    }

    @Override
    public void onClaimClicked() {
        // An empty id list makes the tap do nothing.
        if (unclaimedBoxIds.size() > 0) {
            Words2UXBaseActivity activity = application.getCurrentActivity();
            // getAndSet(true) checks and sets the flag in one step, so only the first tap that
            // gets this far starts the sequence. Nothing in this class resets the flag, so every
            // later tap on the same presenter is ignored.
            if (activity != null && !activity.isFinishing() && !claimInProgress.getAndSet(true)) {
                // Wait for mystery box navigation to "complete" at which point we can provide
                // a box until there are none left
                registerSubscription(flowFinishedUseCase.execute(null, finished -> claimNextBox(activity, finished), Actions.empty()));

                // If there is more than 1, the button should display "Next"
                boolean buttonOverride = unclaimedCount > 1;

                // Actually launch the first navigator
                launchClaimNavigator(activity, unclaimedBoxIds.get(claimIndex), buttonOverride);
                // Moving past the id just launched means the first finished event makes
                // claimNextBox open index 1.
                claimIndex++;

                // The taxonomy helper is told about the cell tap only after the first navigator
                // has been launched.
                taxonomyHelper.onUnclaimedMysteryBoxesCellClicked();
            }
        }
    }

    /**
     * This runs once per finished event, and the Boolean value is not read. With three ids: the
     * tap opens index 0 with the "next" override. The first event opens index 1 with the override
     * (1 < 2). The second opens index 2 without it (2 < 2 is false). A third event finds
     * claimIndex 3, which is not below 3, and does nothing.
     */
    private void claimNextBox(Words2UXBaseActivity activity, Boolean finished) {
        if (claimIndex < unclaimedCount) {
            boolean buttonOverride = claimIndex < unclaimedCount - 1;
            launchClaimNavigator(activity, unclaimedBoxIds.get(claimIndex), buttonOverride);
            claimIndex++;
        }
    }

    /**
     * A fresh navigator bound to the given activity is created for every box and receives the
     * claim id. The "next" label is set only when overrideButton is true; otherwise the navigator
     * keeps its own confirmation text.
     */
    private void launchClaimNavigator(Words2UXBaseActivity activity, long claimId, boolean overrideButton) {
        ClaimableMysteryBoxNavigator navigator = navigatorFactory.create(activity);
        ClaimableMysteryBoxNavigatorData$Builder dataBuilder = ClaimableMysteryBoxNavigatorData.builder().claimableId(claimId);
        navigator.execute((overrideButton
                ? dataBuilder.confirmationButtonTextOverrideResource(R.string.unclaimed_mystery_box_next)
                : dataBuilder).build());
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter presenter) {
        // Any other presenter of this class counts as the same item, whatever its ids or count, so
        // the list treats this cell as a single slot.
        return (presenter instanceof UnclaimedMysteryBoxPresenter);
    }

    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.mysteryBoxCellEstimatedHeight;
    }

    /**
     * The icon and the text colour are fixed resources that the view holder reads in
     * bindPresenterData.
     */
    @Override
    public int getIconResId() {
        return R.drawable.icon_unclaimed_box;
    }

    @Override
    public int getTextColor() {
        return R.color.white;
    }
}
