/*
 * Builds a two-row settings section: a weekly challenge header followed by the injected weekly
 * challenge presenter. The list is built once in the constructor, and getPresenters returns the
 * same mutable list on every call.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Challenge.WeeklyChallengeSettingsPresenter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeSettingsSection implements Section {
    private WeeklyChallengeSettingsPresenter weeklyChallengePresenter;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public ChallengeSettingsSection(WeeklyChallengeSettingsPresenter weeklyChallengePresenter) {
        this.weeklyChallengePresenter = weeklyChallengePresenter;

        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.gamelist_weekly_challenge);
        // Uses the same negative left indent as the headers of the other sections.
        headerPresenter.setMargins(-Words2UXMetrics.settingsHeaderIndent, 0, 0, 0);

        this.presenters = new ArrayList<>();

        this.presenters.add(headerPresenter);
        this.presenters.add(this.weeklyChallengePresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
