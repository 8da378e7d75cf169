/*
 * Assembles the settings list for SettingsView. On each fragment entry it logs a view event
 * through TaxonomyUseCase, then builds a flat list of RecyclerViewPresenters from the profile
 * editor and the settings sections, separated by spacers, and hands it to the view. The same
 * rebuild runs on every connectivity change, using each section's current getPresenters() output.
 * The presenter registers as a connectivity listener in its constructor and unregisters in
 * onDestroy, so every constructed instance listens until it is destroyed.
 */
package com.meldelix.wwf3.ui.setting;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.settings.SettingsPresenter;
import com.meldelix.words2.ui.settings.SettingsView;
import com.meldelix.words2.ui.settings.presenter.EditProfilePresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.ui.setting.sections.AccountSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.ChallengeSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.CustomizationSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.LegalSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.NotificationsSettingsSection;
import com.meldelix.wwf3.ui.setting.sections.PrivacySettingsSection;
import com.meldelix.wwf3.ui.setting.sections.SoundsSettingsSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3SettingsPresenter extends BaseFragmentPresenter<SettingsView> implements Words2ConnectivityManager.ConnectionChangedListener, SettingsPresenter
{
    /**
     * The same view is passed to super; it is kept here for refreshPresenters.
     */
    private SettingsView view;

    private EditProfilePresenter editProfilePresenter;

    private NotificationsSettingsSection notificationsSection;
    private LegalSettingsSection legalSection;
    private ChallengeSettingsSection challengeSection;
    private CustomizationSettingsSection customizationSection;
    private PrivacySettingsSection privacySection;
    private SoundsSettingsSection soundsSection;
    private AccountSettingsSection accountSection;
    private TaxonomyUseCase taxonomyUseCase;
    /**
     * Decides in refreshPresenters whether the challenge section appears.
     */
    private WeeklyChallengeManager weeklyChallengeManager;

    private final Words2ConnectivityManager connectivityManager;

    @Inject
    public W3SettingsPresenter(SettingsView view,
                               NotificationsSettingsSection notificationsSection,
                               LegalSettingsSection legalSection,
                               ChallengeSettingsSection challengeSection,
                               SoundsSettingsSection soundsSection,
                               PrivacySettingsSection privacySection,
                               AccountSettingsSection accountSection,
                               EditProfilePresenter editProfilePresenter,
                               CustomizationSettingsSection customizationSection,
                               TaxonomyUseCase taxonomyUseCase,
                               Words2ConnectivityManager connectivityManager,
                               WeeklyChallengeManager weeklyChallengeManager)
    {
        super(view);
        W3SettingsPresenter.class.getSimpleName();

        this.view = view;

        this.editProfilePresenter = editProfilePresenter;

        this.notificationsSection = notificationsSection;
        this.legalSection = legalSection;
        this.challengeSection = challengeSection;
        this.customizationSection = customizationSection;
        this.privacySection = privacySection;
        this.soundsSection = soundsSection;
        this.accountSection = accountSection;
        this.taxonomyUseCase = taxonomyUseCase;
        this.weeklyChallengeManager = weeklyChallengeManager;

        this.connectivityManager = connectivityManager;
        // Registering in the constructor means a connectivity change can run refreshPresenters,
        // and so push a list to the view, before onEnterFragment has run.
        this.connectivityManager.addConnectivityListener(this);
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();

        // The event is sent on every entry, so returning to the screen logs again. It is sent
        // before the rebuild, so it is recorded even if a section throws.
        Words2ZTrackEvent e = Words2ZTrackEvent
                .builder()
                .counter("flows")
                .kingdom("settings")
                .phylum("settings_screen")
                .clazz("view")
                .family(null)
                .genus(null)
                .build();

        this.taxonomyUseCase.execute(e);

        refreshPresenters();
    }

    // Rebuilds the settings list: each section followed by a spacer.
    private void refreshPresenters()
    {
        // The list is rebuilt from scratch on each call. Spacers are new objects every time, while
        // editProfilePresenter is the same injected instance.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));

        presenters.add(editProfilePresenter);
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));

        // The add order is the on-screen order, top to bottom.
        presenters.addAll(notificationsSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));

        presenters.addAll(legalSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));

        // Example: with the switch hidden there are 8 spacers (TOP, 6 BETWEEN, the ADDITIONAL at
        // the end) plus the editor and the six remaining sections' items; with it shown there are
        // 9 spacers plus the challenge items.
        if(this.weeklyChallengeManager.shouldShowSettingsSwitch()) {
            presenters.addAll(challengeSection.getPresenters());
            presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
        }

        presenters.addAll(soundsSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));

        presenters.addAll(privacySection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));

        presenters.addAll(customizationSection.getPresenters());
        presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));

        presenters.addAll(accountSection.getPresenters());
        // The list ends with an ADDITIONAL spacer instead of a BETWEEN one.
        presenters.add(new W3SpacerPresenter(SpacerPosition.ADDITIONAL, false));

        view.setRecyclerViewPresenters(presenters);
    }

    @Override
    public void onConnected()
    {
        // Connectivity state itself is not read here; both callbacks run the same rebuild.
        refreshPresenters();
    }

    @Override
    public void onDisconnected()
    {
        refreshPresenters();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Without this, the connectivity manager would keep the presenter and go on calling
        // refreshPresenters on a destroyed view.
        this.connectivityManager.removeConnectivityListener(this);
    }
}
