/*
 * Drives the mystery box carousel cell in the reward drawer. Once attached to its adapter, it
 * subscribes to the carousel item presenters use case, stores each emitted list and refreshes the
 * cell, and the view holder reads that list back. Claiming all boxes sends their purchase slugs to
 * the claim use case while a loading dialog is shown and the carousel manager's opening flag
 * blocks a second claim. Success records the opened boxes and opens a rewards summary; failure
 * shows an error dialog, logs the error and refreshes the inventory. Both outcomes clear the
 * opening flag.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.collect.Lists;
import com.meldelix.words2.Words2Application;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxRewardViewModel;
import com.meldelix.wwf3.mysteryboxcarousel.domain.GetMysteryBoxCarouselItemPresentersUseCase;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;

import java.util.List;

import rx.functions.Actions;

/**
 * Presenter for the mystery box carousel cell shown in the reward drawer.
 */
@AutoFactory
public class MysteryBoxCarouselDrawerCellPresenter extends RecyclerViewPresenter implements MysteryBoxCarouselDrawerCellViewHolder.Presenter {

    private static final String logTag = MysteryBoxCarouselDrawerCellPresenter.class.getSimpleName();

    private Words2Application app;
    private MysteryBoxCarouselManager carouselManager;
    private RewardsSummaryDialogNavigatorFactory rewardsSummaryDialogNavigatorFactory;
    private EconomyManager economyManager;
    private ClaimClaimableItemsUseCase claimClaimableItemsUseCase;
    private MysteryBoxManager mysteryBoxManager;
    private ExceptionLogger exceptionLogger;
    private ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory;
    private GetMysteryBoxCarouselItemPresentersUseCase carouselItemPresentersUseCase;
    private Words2ConnectivityManager connectivityManager;
    private MysteryBoxTaxonomyHelper taxonomyHelper;
    private InventoryManager inventoryManager;
    private Words2UserCenter userCenter;

    /**
     * Latest list from the presenters use case. It is unset until the first emission and is read
     * by the claim methods as well as by the view holder.
     */
    private List<MysteryBoxCarouselItemPresenter> mysteryBoxes;

    MysteryBoxCarouselDrawerCellPresenter(@Provided Words2Application app,
                                          @Provided MysteryBoxCarouselManager carouselManager,
                                          @Provided RewardsSummaryDialogNavigatorFactory rewardsSummaryDialogNavigatorFactory,
                                          @Provided EconomyManager economyManager,
                                          @Provided ClaimClaimableItemsUseCase claimClaimableItemsUseCase,
                                          @Provided MysteryBoxManager mysteryBoxManager,
                                          @Provided ExceptionLogger exceptionLogger,
                                          @Provided ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory,
                                          @Provided GetMysteryBoxCarouselItemPresentersUseCase carouselItemPresentersUseCase,
                                          @Provided Words2ConnectivityManager connectivityManager,
                                          @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                                          @Provided InventoryManager inventoryManager,
                                          @Provided Words2UserCenter userCenter) {
        super(MysteryBoxCarouselDrawerCellViewHolder.class);
        this.app = app;
        this.carouselManager = carouselManager;
        this.rewardsSummaryDialogNavigatorFactory = rewardsSummaryDialogNavigatorFactory;
        this.economyManager = economyManager;
        this.claimClaimableItemsUseCase = claimClaimableItemsUseCase;
        this.mysteryBoxManager = mysteryBoxManager;
        this.exceptionLogger = exceptionLogger;
        this.confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
        this.carouselItemPresentersUseCase = carouselItemPresentersUseCase;
        this.connectivityManager = connectivityManager;
        this.taxonomyHelper = taxonomyHelper;
        this.inventoryManager = inventoryManager;
        this.userCenter = userCenter;
    }

    @Override
    public void onAttachedToAdapter() {
        // Passes null as the use case input and hands the subscription to registerSubscription.
        // Each list the use case emits replaces the stored one and triggers a cell update.
        registerSubscription(carouselItemPresentersUseCase.execute(null, newMysteryBoxes -> updateMysteryBoxes(newMysteryBoxes)));
    }

    private void updateMysteryBoxes(List<MysteryBoxCarouselItemPresenter> newList) {
        // Replaces rather than merges: the previous list is dropped and the cell is redrawn from
        // the new one.
        mysteryBoxes = newList;
        updateCellSafe();
    }

    // MysteryBoxCarouselDrawerCellViewHolder.Presenter implementation
    @Override
    public List<MysteryBoxCarouselItemPresenter> getMysteryBoxes() {
        return mysteryBoxes;
    }

    @Override
    public void claimAllRewards() {
        // When ListUtils.isEmpty reports no boxes, the method returns before anything is tracked
        // or claimed.
        if (ListUtils.isEmpty(mysteryBoxes)) {
            return;
        }

        // Lists.transform gives a lazy view over the current list object. For three boxes, for
        // example, the click is tracked with a count of 3 and their three identifiers.
        List<String> mysteryBoxIds = Lists.transform(mysteryBoxes, IMysteryBoxCarouselItemPresenter::getIdentifier);
        taxonomyHelper.trackDrawerClaimAllClick(mysteryBoxes.size(), mysteryBoxIds);

        // The click is tracked before this check, so it is recorded even when there is no
        // activity, the activity is finishing, or another claim holds the opening flag.
        // compareAndSetOpeningMysteryBox is evaluated last, so the flag is only taken once an
        // activity is usable.
        Activity currentActivity = app.getCurrentActivity();
        if (currentActivity != null && !currentActivity.isFinishing() && carouselManager.compareAndSetOpeningMysteryBox(false, true)) {
            // The dialog is shown before the claim starts and is dismissed by whichever of the two
            // callbacks runs.
            LoadingDialogView loadingDialogView = LoadingDialogView.create(currentActivity, LoadingDialogPresenterData.create());
            loadingDialogView.show();

            // The claim use case receives the purchase slugs; the identifiers are kept only for
            // tracking in the callbacks.
            List<String> mysteryBoxPurchaseDefinitionSlugs = Lists.transform(mysteryBoxes, IMysteryBoxCarouselItemPresenter::getMysteryBoxPurchaseSlug);
            registerSubscription(claimClaimableItemsUseCase.execute(
                    mysteryBoxPurchaseDefinitionSlugs,
                    claimableClaimResult -> onClaimResultReceived(mysteryBoxIds, loadingDialogView, claimableClaimResult),
                    throwable -> onClaimAllError(loadingDialogView, mysteryBoxIds, throwable)));
        }
    }

    /**
     * Records the opened boxes first, then converts the result to reward view models and sorts
     * them before they go into the summary data.
     */
    private void onClaimResultReceived(List<String> identifiers, LoadingDialogView loadingDialogView, ClaimableClaimResult claimableClaimResult) {
        mysteryBoxManager.onMysteryBoxOpened(claimableClaimResult);
        List<MysteryBoxRewardViewModel> mysteryBoxRewards = mysteryBoxManager.convertClaimResultToViewModels(claimableClaimResult);
        mysteryBoxManager.sortRewards(mysteryBoxRewards);

        // Show the rewards summary.
        RewardsSummaryDialogNavigatorData rewardsSummaryDialogNavigatorData = RewardsSummaryDialogNavigatorData.builder()
                .mysteryBoxRewards(mysteryBoxRewards)
                .isShowingWatchToEarnRewards(false)
                .callback(greatPackAmount -> onGreatClaimAllResult(identifiers, greatPackAmount))
                .build();

        // The summary opens on the activity current at this point, taken from the application
        // singleton, not the one checked in claimAllRewards. Its callback later tracks the great
        // pack amount and finishes the flow.
        rewardsSummaryDialogNavigatorFactory.create(Words2Application.getInstance().getCurrentActivity())
                .execute(rewardsSummaryDialogNavigatorData);

        // The loading dialog is dismissed and the opening flag cleared right after the summary is
        // launched, without waiting for the summary's callback.
        loadingDialogView.dismiss();
        carouselManager.setOpeningMysteryBox(false);
    }

    private void onGreatClaimAllResult(List<String> identifiers, Integer greatPackAmount) {
        // A null amount skips tracking, but the flow is still finished as a success.
        if (greatPackAmount != null) {
            taxonomyHelper.trackDrawerClaimAllGreatClick(greatPackAmount, identifiers.size(), identifiers);
        }
        mysteryBoxManager.onMysteryBoxFlowFinished(true);
    }

    private void onClaimAllError(LoadingDialogView loadingDialogView, List<String> identifiers, Throwable throwable) {
        loadingDialogView.dismiss();
        // Show generic errors.
        ConfirmationDialogNavigator.Data dialogData = ConfirmationDialogNavigator.Data.builder()
                .setTitle(R.string.dialog_error)
                .setSubtitle(R.string.gdpr_request_data_error_dialog_message)
                .build();
        confirmationDialogNavigatorFactory.create((com.meldelix.wwf3.common.Words2UXBaseActivity) app.getCurrentActivity()).execute(dialogData);

        // Cleanup runs in this order: the flow is finished as failed, the error is tracked, the
        // opening flag is cleared, and then the throwable is logged. The tracked count comes from
        // the list held now, while the identifiers are those captured at click time.
        mysteryBoxManager.onMysteryBoxFlowFinished(false);
        taxonomyHelper.trackDrawerClaimAllError(mysteryBoxes.size(), identifiers);
        carouselManager.setOpeningMysteryBox(false);
        exceptionLogger.caughtException(logTag, throwable);

        // Refresh the inventory after the failed claim.
        if (userCenter.hasLoggedInUser() && connectivityManager.isConnected()) {
            inventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());
        }
    }

    /**
     * A fixed estimate from Words2UXMetrics, independent of how many boxes are held.
     */
    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.MYSTERY_BOX_CAROUSEL_DRAWER_CELL_ESTIMATED_HEIGHT;
    }
}
