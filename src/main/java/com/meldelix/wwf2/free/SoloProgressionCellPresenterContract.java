package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloProgressionCellViewModel;

/**
 * One level cell of the solo series ladder: its data, the countdown, its unlock and completion
 * animations, and its two click actions.
 */
public interface SoloProgressionCellPresenterContract {
    W3SoloProgressionCellViewModel getCellViewModel();

    long timeLeft();

    boolean isPostTier();

    SoloSeriesUIStateManager.LadderAnimationType getAnimationToPrepareFor();

    boolean isReadyToPlayAnimation();

    void setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType type);

    boolean shouldAnimateCTA();

    void onRightButtonClicked();

    void onCellClicked();
}
