/*
 * Builds the ordered list of row presenters for the settings SettingsView and rebuilds it on
 * entering the screen or on a connectivity change while visible. The constructor keeps the
 * injected sections and registers this presenter with the connectivity manager; onDestroy
 * unregisters it. Each rebuild creates a new list and hands it to the view, which passes it to its
 * adapter.
 */
package com.meldelix.words2.ui.settings;


import com.meldelix.words2.ui.settings.SettingsPresenter;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.SpacerPresenter;
import com.meldelix.words2.ui.settings.presenter.EditProfilePresenter;
import com.meldelix.wwf3.ui.setting.sections.AccountSettingsSection;
import com.meldelix.words2.ui.settings.sections.AdsSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.ChallengeSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.CustomizationSettingsSection;
import com.meldelix.words2.ui.settings.sections.NotificationsSettingsSection;
import com.meldelix.words2.ui.settings.sections.PrivacySettingsSection;
import com.meldelix.wwf3.ui.setting.sections.SoundsSettingsSection;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class Words2SettingsPresenter extends BaseFragmentPresenter<SettingsView> implements ConnectionChangedListener, SettingsPresenter {

    private SettingsView view;
    private EditProfilePresenter editProfilePresenter;

    private NotificationsSettingsSection notificationsSection;
    private AdsSettingsSection adsSection;
    private ChallengeSettingsSection challengeSection;
    private CustomizationSettingsSection customizationSection;
    private PrivacySettingsSection privacySection;
    private SoundsSettingsSection soundsSection;
    private AccountSettingsSection accountSection;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;
    private WeeklyChallengeManager weeklyChallengeManager;
    private final Words2ConnectivityManager connectivityManager;

    private boolean isTablet;

    @Inject
    public Words2SettingsPresenter(SettingsView view,
                                   AdsSettingsSection adsSection,
                                   NotificationsSettingsSection notificationsSection,
                                   ChallengeSettingsSection challengeSection,
                                   SoundsSettingsSection soundsSection,
                                   PrivacySettingsSection privacySection,
                                   AccountSettingsSection accountSection,
                                   EditProfilePresenter editProfilePresenter,
                                   CustomizationSettingsSection customizationSection,
                                   SettingsTaxonomyHelper settingsTaxonomyHelper,
                                   WeeklyChallengeManager weeklyChallengeManager,
                                   Words2ConnectivityManager connectivityManager,
                                   @Named("is_tablet") boolean isTablet) {
        super(view);

        this.view = view;
        this.editProfilePresenter = editProfilePresenter;
        this.notificationsSection = notificationsSection;
        this.adsSection = adsSection;
        this.challengeSection = challengeSection;
        this.customizationSection = customizationSection;
        this.privacySection = privacySection;
        this.soundsSection = soundsSection;
        this.accountSection = accountSection;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.connectivityManager = connectivityManager;
        this.isTablet = isTablet;

        // Registered here and removed in onDestroy, so the connectivity manager holds this
        // presenter between construction and destroy.
        this.connectivityManager.addConnectivityListener(this, false);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // The taxonomy helper is told the view is inflated before the rows are built.
        settingsTaxonomyHelper.onViewInflated();

        updatePresenters();
    }

    //region ConnectionChangedListener
    @Override
    public void onConnected() {
        // Connectivity changes while hidden are ignored; onEnterFragment rebuilds the list anyway
        // when the screen is shown again.
        if (isVisible()) {
            updatePresenters();
        }
    }

    @Override
    public void onDisconnected() {
        if (isVisible()) {
            updatePresenters();
        }
    }
    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        connectivityManager.removeConnectivityListener(this);
    }

    /**
     * Rebuilds from scratch in a fixed order: spacer, profile editor, ads, notifications, weekly
     * challenge, sounds, privacy, customization, account, spacer. Sections are asked for their
     * presenters again on each call, so their rows can differ between rebuilds.
     */
    private void updatePresenters() {
        final List<RecyclerViewPresenter> recyclerViewPresenters = new ArrayList<>();

        recyclerViewPresenters.add(new SpacerPresenter(false));
        recyclerViewPresenters.add(editProfilePresenter);

        // On the Words1 SKU the ads rows are left out, so notifications follow the profile editor
        // directly.
        if (Words2Application.getInstance().getWordsSku() != WordsSku.Words1) {
            recyclerViewPresenters.addAll(adsSection.getPresenters());
        }
        recyclerViewPresenters.addAll(notificationsSection.getPresenters());
        // The challenge rows appear only while the weekly challenge manager allows its settings
        // switch.
        if (weeklyChallengeManager.shouldShowSettingsSwitch()) {
            recyclerViewPresenters.addAll(challengeSection.getPresenters());
        }
        recyclerViewPresenters.addAll(soundsSection.getPresenters());
        recyclerViewPresenters.addAll(privacySection.getPresenters());
        recyclerViewPresenters.addAll(customizationSection.getPresenters());
        recyclerViewPresenters.addAll(accountSection.getPresenters());
        recyclerViewPresenters.add(new SpacerPresenter(false));

        // The view receives a new list each time rather than a changed copy of the last one.
        view.setRecyclerViewPresenters(recyclerViewPresenters);
    }

}
