/*
 * Debug variant of the mystery box presenter that fills the opened box with sample rewards. On the
 * first click it builds one reward view model for every MysteryBoxRewardDisplayData value except
 * INVALID, each with quantity 10, and plays the open animation with them. This method calls
 * neither the claim use case nor the manager.
 */
package com.meldelix.wwf3.mysterybox;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@AutoFactory
public class DebugMysteryBoxPresenter extends MysteryBoxPresenter {

    /**
     * All arguments go to the parent unchanged; the override resource is the int bound under the
     * name confirmation_button_text_override_resource.
     */
    public DebugMysteryBoxPresenter(
        @Provided MysteryBoxManager mysteryBoxManager,
        @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
        @Provided EconomyManager economyManager,
        @Provided ExceptionLogger exceptionLogger,
        @Provided Words2ConnectivityManager connectivityManager,
        @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
        @Provided MysteryBoxType mysteryBoxType,
        @Provided MysteryBoxFlowFinishedUseCase mysteryBoxFlowFinishedUseCase,
        @Named("confirmation_button_text_override_resource") @Provided int confirmationButtonTextOverrideResource,
        MysteryBoxView fragmentView) {
        super(mysteryBoxManager,
              claimClaimableItemUseCase,
              economyManager,
              exceptionLogger,
              connectivityManager,
              mysteryBoxTaxonomyHelper,
              mysteryBoxType,
              mysteryBoxFlowFinishedUseCase,
              confirmationButtonTextOverrideResource,
              fragmentView);
    }

    @Override
    public void onMysteryBoxClicked() {
        // The inherited mysteryBoxClicked flag is set before any work and never cleared in this
        // class, so only the first click builds rewards.
        if (mysteryBoxClicked) {
            return;
        }

        mysteryBoxClicked = true;
        List<MysteryBoxRewardViewModel> rewardViewModels = new ArrayList<>();
        // The list follows the enum's declaration order; with INVALID plus three other values, it
        // holds three models.
        for (MysteryBoxRewardDisplayData displayData : MysteryBoxRewardDisplayData.values()) {
            if (displayData == MysteryBoxRewardDisplayData.INVALID) {
                continue;
            }

            // Each entry shows its own icon and name string with the fixed quantity 10.
            rewardViewModels.add(MysteryBoxRewardViewModel.create(displayData.getIconResource(), displayData.getNameAndQuantityStringResource(), 10));
        }

        mFragmentView.playOpenAnimation(rewardViewModels);
    }
}
