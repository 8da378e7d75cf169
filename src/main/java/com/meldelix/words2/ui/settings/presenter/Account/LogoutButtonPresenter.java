/*
 * Backs the logout row in settings: the title is the fixed logout string, and a click first
 * records the logout taxonomy event and then runs the logout navigator with no argument.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.words2.navigators.LogoutButtonClickNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.viewholders.LogoutSettingsViewHolder;
import com.meldelix.words2.ui.settings.viewholders.LogoutSettingsViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutButtonPresenter extends RecyclerViewPresenter<Void> implements LogoutSettingsViewHolder$Presenter {
    /**
     * Set once in the constructor and never changed, so the title is always the logout string.
     */
    private int titleRes;
    private LogoutButtonClickNavigator logoutNavigator;
    private SettingsTaxonomyHelper taxonomyHelper;
    @Inject
    public LogoutButtonPresenter(SettingsTaxonomyHelper taxonomyHelper, LogoutButtonClickNavigator logoutButtonClickNavigator) {
        super(LogoutSettingsViewHolder.class);
        titleRes = R.string.settings_logout;
        mShowOverlayWhenOffline = false;
        this.logoutNavigator = logoutButtonClickNavigator;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public String getTitle() {
        return mContext.getString(titleRes);
    }

    /**
     * The taxonomy event is recorded before the navigator runs.
     */
    @Override
    public void onLogoutClick() {
        taxonomyHelper.logoutButtonClicked();
        logoutNavigator.execute(null);
    }
}
