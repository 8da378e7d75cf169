/*
 * Builds the language section of the settings list: a header using the language section string,
 * followed by the enabled languages presenter. The list is put together once in the constructor,
 * and getPresenters returns it directly, so changes a caller makes to it persist.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomizationSettingsSection implements Section {
    private EnabledLanguagesSettingsPresenter enabledLanguagesPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public CustomizationSettingsSection(EnabledLanguagesSettingsPresenter enabledLanguagesSettingsPresenter) {
        // The parameter name differs from the field name, but it is this same object that is
        // stored here and placed second in the list.
        this.enabledLanguagesPresenter = enabledLanguagesSettingsPresenter;

        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.settings_language_section);
        headerPresenter.setMargins(-Words2UXMetrics.settingsHeaderIndent, 0, 0, 0);

        this.presenters = new ArrayList<>();

        this.presenters.add(headerPresenter);
        this.presenters.add(this.enabledLanguagesPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
