package com.meldelix.words2.ui.main.gamelist.celldata;

/**
 * The screen that handles a click on the Facebook cell.
 */
public interface FacebookPresenter$Interactor {
    void onFacebookCellClicked();
}
