package com.meldelix.words2.ui.settings.presenter.Account;

/**
 * A Facebook settings row that redraws itself once a connect or disconnect has finished.
 */
public interface FacebookAuthListener {

    void updatecellSafePresenter();
}
