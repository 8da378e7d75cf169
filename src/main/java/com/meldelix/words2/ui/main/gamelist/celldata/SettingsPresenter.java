/*
 * Backs the settings cell. It sets the base class flag directly to keep its normal look when
 * offline, and opens settings through the navigator when clicked.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.main.gamelist.viewholders.SettingsViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.SettingsViewHolder$Presenter;

import javax.inject.Inject;

public class SettingsPresenter extends RecyclerViewPresenter<Void> implements SettingsViewHolder$Presenter {
    private SettingsNavigator navigator;

    @Inject
    public SettingsPresenter(SettingsNavigator navigator) {
        super(SettingsViewHolder.class);
        mShowOverlayWhenOffline = false;
        this.navigator = navigator;
    }

    @Override
    public void onCellClicked() {
        // The navigator gets null, so this launch carries no argument.
        navigator.execute(null);
    }
}
