/*
 * Drives the settings button that connects or disconnects Facebook. A click logs a tracking event
 * tagged with the screen given through setFromScreen, then branches on whether the Facebook
 * session is valid. Without a session it runs the login dialog navigator with this presenter; with
 * one it runs the logged-out use case and redraws the cell when that finishes. The button label
 * comes from the same session check, so each redraw shows the state after the change, and
 * onSuccess also redraws.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.FacebookLoginDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase;
import com.meldelix.words2.ui.settings.viewholders.FacebookButtonViewHolder;
import com.meldelix.words2.ui.settings.viewholders.FacebookButtonViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookAuthPresenter extends RecyclerViewPresenter<FacebookButtonViewHolder$Presenter> implements FacebookListener, FacebookAuthListener, FacebookButtonViewHolder$Presenter {
    private FacebookManager facebookManager;
    private SetFacebookLoggedOutUseCase setLoggedOutUseCase;
    private FacebookLoginDialogNavigator loginDialogNavigator;
    /**
     * Empty until setFromScreen is called; it is sent as the source screen in the click tracking
     * event.
     */
    private String fromScreen = "";

    @Inject
    public FacebookAuthPresenter(SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase, FacebookLoginDialogNavigator facebookLoginDialogNavigator, FacebookManager manager) {
        super(FacebookButtonViewHolder.class);
        facebookManager = manager;
        mShowOverlayWhenOffline = false;
        this.setLoggedOutUseCase = setFacebookLoggedOutUseCase;
        this.loginDialogNavigator = facebookLoginDialogNavigator;
    }

    /**
     * Tracking runs before the branch, so both connect and disconnect clicks are counted under
     * "click_connect".
     */
    @Override
    public void onFacebookButtonClicked() {
        Words2ZTrackHelper.getInstance().countFlowsCreateGame("fb_connect", "button",
            "click_connect", null, fromScreen, null, null);
        if (!facebookManager.isSessionValid()) {
            loginDialogNavigator.execute(this);
        } else {
            setLoggedOutUseCase.execute(this, result -> refreshCell());
        }
    }

    private void refreshCell() {
        updateCellSafe();
    }

    /**
     * Example: with no valid session the label is the connect string; after a successful login and
     * a redraw it is the disconnect string.
     */
    @Override
    public String getString() {
        return !facebookManager.isSessionValid() ? mContext.getString(R.string.settings_connect_facebook) :
                mContext.getString(R.string.settings_disconnect_facebook);
    }

    @Override
    public void updatecellSafePresenter() {
        updateCellSafe();
    }

    @Override
    public void onSuccess() {
        updateCellSafe();
        FacebookAuthPresenter.class.getSimpleName();
    }

    @Override
    public void onFailure() {
        // do nothing
    }

    public void setFromScreen(String lFromScreen) {
        fromScreen = lFromScreen;
    }
}
