/*
 * Mystery box presenter for a box granted through the daily drip flow. It replaces the title and
 * description with daily drip text and overrides the four tracking hooks with empty bodies. On the
 * first click it asks GrantDailyDripMysteryBoxUseCase for products, keeps those with a known
 * display and an enabled product, and hands the view models to the open animation. An error or an
 * empty result shows an error dialog instead. At the end of the flow it also reports to the daily
 * drip finished use case, but only when isDailyDrip is set. It uses state inherited from
 * MysteryBoxPresenter: mysteryBoxClicked, rewardsGranted and mFragmentView.
 */
package com.meldelix.wwf3.mysterybox;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words3.R;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.usecase.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import rx.Subscriber;
import rx.functions.Actions;

@AutoFactory
public class GrantableMysteryBoxPresenter extends MysteryBoxPresenter {

    private final GrantDailyDripMysteryBoxUseCase grantDailyDripMysteryBoxUseCase;
    private boolean isDailyDrip;
    private final DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase;

    public GrantableMysteryBoxPresenter(@Provided MysteryBoxManager mysteryBoxManager,
                                        @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
                                        @Provided EconomyManager economyManager,
                                        @Provided ExceptionLogger exceptionLogger,
                                        @Provided Words2ConnectivityManager connectivityManager,
                                        @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                                        @Provided GrantDailyDripMysteryBoxUseCase grantDailyDripMysteryBoxUseCase,
                                        @Provided MysteryBoxType mysteryBoxType,
                                        @Provided MysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
                                        @Named("confirmation_button_text_override_resource") @Provided int confirmationButtonTextResource,
                                        @Named("is_daily_drip") @Provided boolean isDailyDrip,
                                        @Provided DailyDripFlowFinishedUseCase dailyDripFlowFinishedUseCase,
                                        MysteryBoxView mysteryBoxView) {
        // The base presenter gets every shared dependency; only the daily drip grant use case, the
        // flag and the daily drip finished use case stay in this class.
        super(mysteryBoxManager, claimClaimableItemUseCase, economyManager, exceptionLogger, connectivityManager, taxonomyHelper, mysteryBoxType, mysteryBoxFlowFinishedUseCase, confirmationButtonTextResource, mysteryBoxView);
        this.grantDailyDripMysteryBoxUseCase = grantDailyDripMysteryBoxUseCase;
        this.isDailyDrip = isDailyDrip;
        this.dailyDripFlowFinishedUseCase = dailyDripFlowFinishedUseCase;
    }

    @Override
    public void onEnterFragment() {
        // Only delegates, so entering behaves as in the base presenter.
        super.onEnterFragment();
    }

    @Override
    protected void setText() {
        // Both texts are read through getActivity(), so they need the presenter to be attached to
        // an activity when setText() runs.
        mFragmentView.setTitleText(getActivity().getString(R.string.daily_drip_mystery_box_overlay_title));
        mFragmentView.setDescriptionText(getActivity().getString(R.string.daily_drip_mystery_box_overlay_description));
    }

    /**
     * This hook and the next three are overridden with empty bodies, so calls to them on this
     * presenter record nothing.
     */
    @Override
    protected void trackPackageGrantOverlayView(String family, String genus, String species) {

    }

    @Override
    protected void trackPackageGrantOverlayClick(String family, String genus, String species) {

    }

    @Override
    protected void trackRewardsGrantOverlayView(String family, String genus, String species) {

    }

    @Override
    protected void trackRewardsGrantOverlayClick(String family, String genus, String species) {

    }

    @Override
    public void onMysteryBoxClicked() {
        // Guards against repeated taps: the flag is set before the request starts and is not reset
        // in this class, so only the first click grants.
        if (!mysteryBoxClicked) {
            mysteryBoxClicked = true;
            // Counts the claim before the grant result is known, so it is recorded even if the
            // grant later fails.
            taxonomyHelper.trackMysteryBoxFromRewardsDrawerClaimed();
            // The grant use case takes no parameter here, so null is passed.
            registerSubscription(grantDailyDripMysteryBoxUseCase.execute(null, new Subscriber<List<Product>>() {
                @Override
                public void onCompleted() { }

                @Override
                public void onError(Throwable e) {
                    exceptionLogger.caughtException(e);
                    // An error leaves the rewards marked as not granted, and
                    // updateEndOfFlowListeners() passes that value on to the daily drip flow.
                    rewardsGranted = false;
                    // The view may have gone away by the time the async result arrives, so each
                    // view call is null-checked.
                    if (mFragmentView != null) {
                        mFragmentView.showErrorDialog();
                    }
                }

                @Override
                public void onNext(List<Product> products) {
                    // An empty product list is treated like an error: the dialog is shown and no
                    // animation plays.
                    if (ListUtils.isEmpty(products)) {
                        if (mFragmentView != null) {
                            mFragmentView.showErrorDialog();
                        }
                        return;
                    }

                    List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModels = new ArrayList<>();
                    for (Product product : products) {
                        String productIdentifier = product.productIdentifier();
                        int quantity = product.quantity();
                        MysteryBoxRewardDisplayData rewardDisplayData = MysteryBoxRewardDisplayData.fromKey(productIdentifier);
                        // A product is shown only if its identifier maps to known display data and
                        // the economy enables it. For example, three products where one has an
                        // unknown key and one is disabled give one view model. If every product is
                        // filtered out, the animation still plays with an empty list.
                        if (rewardDisplayData != MysteryBoxRewardDisplayData.INVALID &&
                                economyManager.isProductEnabled(productIdentifier)) {
                            MysteryBoxRewardViewModel mysteryBoxRewardViewModel = MysteryBoxRewardViewModel.create(rewardDisplayData.getIconResource(), rewardDisplayData.getNameAndQuantityStringResource(), quantity);
                            mysteryBoxRewardViewModels.add(mysteryBoxRewardViewModel);
                        }
                    }

                    if (mFragmentView != null) {
                        mFragmentView.playOpenAnimation(mysteryBoxRewardViewModels);
                    }
                }
            }));
        }
    }

    /**
     * Runs the base end-of-flow work first, then for daily drip reports the grant result with
     * no-op callbacks.
     */
    @Override
    protected void updateEndOfFlowListeners() {
        super.updateEndOfFlowListeners();
        if (isDailyDrip) {
            registerSubscription(dailyDripFlowFinishedUseCase.execute(rewardsGranted, Actions.empty(), Actions.empty()));
        }
    }
}
