/*
 * Drives the settings cell's Facebook connect button, where both the cell label and the click
 * action depend on whether the Facebook session is currently valid. A click records a tracking
 * event and then either opens the login dialog with this presenter as its listener or runs the
 * logged-out use case. The login success callback and the logout callback both refresh the cell,
 * so the label flips between connect and disconnect.
 */
package com.meldelix.words2.facebook.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.navigators.FacebookLoginDialogNavigator;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.ui.settings.usecase.SetFacebookLoggedOutUseCase;
import com.meldelix.words2.settings.ui.FacebookButtonViewHolder;
import com.meldelix.words2.settings.ui.FacebookButtonViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookAuthPresenter extends RecyclerViewPresenter<FacebookButtonViewHolder$Presenter> implements FacebookListener, FacebookAuthListener, FacebookButtonViewHolder$Presenter {

    /**
     * Screen name passed into the click tracking event; it stays empty until setFromScreen is
     * called.
     */
    private String fromScreen = "";
    private FacebookManager facebookManager;
    private SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase;
    private FacebookLoginDialogNavigator facebookLoginDialogNavigator;
    private boolean shouldUpdate;


    @Inject
    public FacebookAuthPresenter(SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase,
                                 FacebookLoginDialogNavigator facebookLoginDialogNavigator,
                                 FacebookManager facebookManager) {
        super(FacebookButtonViewHolder.class);
        this.facebookManager = facebookManager;
        this.shouldUpdate = false;
        this.setFacebookLoggedOutUseCase = setFacebookLoggedOutUseCase;
        this.facebookLoginDialogNavigator = facebookLoginDialogNavigator;
    }

    @Override
    public void onFacebookButtonClicked() {
        Words2ZTrackHelper
                .getInstance()
                .countFlowsCreateGame("fb_connect", "button", "click_connect",null,fromScreen,null,null);
        // With no valid session a click means connect; with a valid session it means disconnect.
        if (!this.facebookManager.isSessionValid()) {
            this.facebookLoginDialogNavigator.execute(this);
        } else {
            // The method reference runs once the use case reports back, ignores the Boolean it
            // receives and only redraws the cell.
            this.setFacebookLoggedOutUseCase.execute(this, this::onSessionChanged);
        }
    }

    private void onSessionChanged(Boolean none) {
        updateCellSafe();
    }

    @Override
    public String getString() {
        String connectionString = "";
        // The session is checked on every call, so a cell refresh after login or logout picks up
        // the matching string resource.
        if(!facebookManager.isSessionValid()) {
            connectionString = this.mContext.getString(R.string.settings_connect_facebook);
        }
        else {
            connectionString = this.mContext.getString(R.string.settings_disconnect_facebook);
        }
        return connectionString;
    }

    @Override
    public void updatecellSafePresenter() {
        updateCellSafe();
    }

    @Override
    public void onFailure() {}

    /**
     * Listener success callback: it redraws the cell so the label reflects the new session state.
     */
    @Override
    public void onSuccess() {
        updateCellSafe();
        FacebookAuthPresenter.class.getSimpleName();
    }

    public void setFromScreen(String fromScreen){
        this.fromScreen=fromScreen;
    }
}
