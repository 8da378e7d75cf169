/*
 * Builds the account section of the settings list once, in the constructor. The section is a text
 * header followed by the Facebook auth, logout and build info rows, in that order. getPresenters
 * returns that same list on every call.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.settings.presenter.Account.BuildInfoSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountSettingsSection implements Section {
    private FacebookAuthPresenter facebookAuthPresenter;
    private LogoutButtonPresenter logoutButtonPresenter;
    private BuildInfoSettingsPresenter buildInfoPresenter;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public AccountSettingsSection(FacebookAuthPresenter facebookAuthPresenter,
                                  LogoutButtonPresenter logoutButtonPresenter,
                                  BuildInfoSettingsPresenter buildInfoPresenter) {
        // The negative left margin shifts the header left by settingsHeaderIndent, the same margin
        // every section here gives its header.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_account_header);
        headerPresenter.setMargins(-Words2UXMetrics.settingsHeaderIndent, 0, 0, 0);

        this.facebookAuthPresenter = facebookAuthPresenter;
        this.logoutButtonPresenter = logoutButtonPresenter;
        this.buildInfoPresenter = buildInfoPresenter;

        // The list order is the display order: the header first, then the three injected
        // presenters.
        this.presenters = new ArrayList<>();

        this.presenters.add(headerPresenter);
        this.presenters.add(this.facebookAuthPresenter);
        this.presenters.add(this.logoutButtonPresenter);
        this.presenters.add(this.buildInfoPresenter);
    }

    /**
     * Returns the internal mutable list itself, so a caller that adds or removes rows changes this
     * section for every later caller.
     */
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
