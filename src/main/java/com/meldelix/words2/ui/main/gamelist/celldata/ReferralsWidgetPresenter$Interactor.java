package com.meldelix.words2.ui.main.gamelist.celldata;

/**
 * The screen that handles the referrals widget's create action when there is no game to go to.
 */
public interface ReferralsWidgetPresenter$Interactor {
    void onCreateClicked();
}
