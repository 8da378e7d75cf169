package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesLadderRewardCellViewModel;

/**
 * A reward cell of the solo series ladder: its data, its completion animation and its click.
 */
public interface SoloSeriesLadderRewardCellContract {
    W3SoloSeriesLadderRewardCellViewModel getCellViewModel();

    SoloSeriesUIStateManager.LadderAnimationType getAnimationToPrepareFor();

    boolean isReadyToPlayAnimation();

    void setAnimationPlayed();

    void onCellClicked();
}
