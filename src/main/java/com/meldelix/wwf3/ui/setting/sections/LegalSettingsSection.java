/*
 * Builds the legal section of the settings list: a header, then terms of service, privacy policy
 * and privacy practices rows, always in that order and with no conditions. Everything is put
 * together in the constructor, and getPresenters returns the stored list, so the section shows
 * four rows unless a caller edits the list.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Legal.PrivacyPolicySettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Legal.PrivacyPracticesSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Legal.TOSSettingsPresenter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LegalSettingsSection implements Section {
    private TOSSettingsPresenter tosPresenter;
    private PrivacyPolicySettingsPresenter privacyPolicyPresenter;
    private PrivacyPracticesSettingsPresenter privacyPracticesPresenter;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public LegalSettingsSection(TOSSettingsPresenter tosPresenter,
                                PrivacyPolicySettingsPresenter privacyPolicyPresenter,
                                PrivacyPracticesSettingsPresenter privacyPracticesPresenter) {
        this.tosPresenter = tosPresenter;
        this.privacyPolicyPresenter = privacyPolicyPresenter;
        this.privacyPracticesPresenter = privacyPracticesPresenter;

        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_legal_section);
        // The negative left margin matches the headers of the other sections.
        headerPresenter.setMargins(-Words2UXMetrics.settingsHeaderIndent, 0, 0, 0);

        // The order rows are added in is the order they are displayed in.
        this.presenters = new ArrayList<>();

        this.presenters.add(headerPresenter);
        this.presenters.add(this.tosPresenter);
        this.presenters.add(this.privacyPolicyPresenter);
        this.presenters.add(this.privacyPracticesPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
