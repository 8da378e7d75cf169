/*
 * Supplies the build-information settings row: the text comes from the application object, and a
 * click opens the admin preference screen only while the "easter_eggs" feature flag is active.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.navigators.AdminPreferenceNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.viewholders.BuildInfoSettingsViewHolder;
import com.meldelix.words2.ui.settings.viewholders.BuildInfoSettingsViewHolder$Presenter;

import javax.inject.Inject;

public class BuildInfoSettingsPresenter extends RecyclerViewPresenter<Void> implements BuildInfoSettingsViewHolder$Presenter {
    private AdminPreferenceNavigator adminPreferenceNavigator;
    private Words2Application app;
    private IFeatureManager featureManager;

    @Inject
    public BuildInfoSettingsPresenter(AdminPreferenceNavigator adminPreferenceNavigator, Words2Application application, IFeatureManager featureManager) {
        super(BuildInfoSettingsViewHolder.class);
        this.adminPreferenceNavigator = adminPreferenceNavigator;
        this.app = application;
        this.featureManager = featureManager;
        mShowOverlayWhenOffline = false;
    }

    /**
     * Delegates straight to the application object on every call; nothing is cached here.
     */
    @Override
    public String getBuildInfo() {
        return app.getBuildInformation();
    }

    /**
     * With the flag off the click is ignored entirely; with it on, the navigator runs with a null
     * argument.
     */
    @Override
    public void onBuildInfoClicked() {
        if (featureManager.isActive("easter_eggs")) {
            adminPreferenceNavigator.execute(null);
        }
    }
}
