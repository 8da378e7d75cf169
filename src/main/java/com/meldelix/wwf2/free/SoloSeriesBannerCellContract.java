package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.ui.ladder.cell.W3SoloSeriesBannerCellViewModel;

/**
 * The solo series ladder banner: its data and its click.
 */
public interface SoloSeriesBannerCellContract {
    W3SoloSeriesBannerCellViewModel getViewModel();

    void onCellClicked();
}
