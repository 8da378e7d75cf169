/*
 * Backs the logout row in settings. The title is read from a string resource through the base
 * presenter's context, and a click is handed to the logout navigator with no argument.
 */
package com.meldelix.words2.logout.ui;

import com.meldelix.words2.navigators.LogoutButtonClickNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.settings.ui.LogoutSettingsViewHolder;
import com.meldelix.words2.settings.ui.LogoutSettingsViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class LogoutButtonPresenter extends RecyclerViewPresenter<Void> implements LogoutSettingsViewHolder$Presenter {
    private LogoutButtonClickNavigator clickNavigator;
    private int titleResId = R.string.settings_logout;

    @Inject
    public LogoutButtonPresenter(LogoutButtonClickNavigator clickNavigator) {
        super(LogoutSettingsViewHolder.class);
        // No offline overlay: the view holder disables and dims this row itself while offline.
        mShowOverlayWhenOffline = false;
        this.clickNavigator = clickNavigator;
    }

    @Override
    public String getTitle() {
        // mContext comes from the base presenter and must be set before getTitle is called.
        return mContext.getString(titleResId);
    }

    @Override
    public void onLogoutClick() {
        clickNavigator.execute(null);
    }
}
