/*
 * Builds the ads section of the settings list in its constructor. The section holds a text header,
 * an uninterrupted play row that appears only when a referrals condition holds, and then the
 * remove ads row. The condition is checked once, so the rows stay fixed for the life of this
 * instance even if referral state changes later. getPresenters returns that same list.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.presenter.Ads.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Ads.UninterruptedPlaySettingsPresenter;
import com.meldelix.words3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdsSettingsSection implements Section {

    private UninterruptedPlaySettingsPresenter uninterruptedPlayPresenter;
    private RemoveAdsSettingsPresenter removeAdsPresenter;
    /**
     * The referrals manager and config are read only during construction, to decide whether the
     * uninterrupted play row appears.
     */
    private W2ReferralsManager referralsManager;
    private ReferralsEOSConfig referralsConfig;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public AdsSettingsSection(UninterruptedPlaySettingsPresenter uninterruptedPlayPresenter,
                              RemoveAdsSettingsPresenter removeAdsPresenter,
                              W2ReferralsManager referralsManager,
                              ReferralsEOSConfig referralsConfig) {

        this.referralsManager = referralsManager;
        this.referralsConfig = referralsConfig;

        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_ads_header);
        headerPresenter.setMargins(-Words2UXMetrics.settingsHeaderIndent, 0, 0, 0);

        this.uninterruptedPlayPresenter = uninterruptedPlayPresenter;
        this.removeAdsPresenter = removeAdsPresenter;

        this.presenters = new ArrayList<>();

        this.presenters.add(headerPresenter);
        // All three conditions must hold: sender optimization is enabled, the user is not in the
        // recipient flow, and the first sender dialog has been seen. For example, with
        // optimization enabled and the dialog seen, but while in the recipient flow, the list has
        // two rows: the header and remove ads.
        if(referralsConfig.isSenderOptimizationEnabled() && !referralsManager.isInRecipientFlow() && referralsManager.hasSeenFirstSenderDialog()) {
            this.presenters.add(this.uninterruptedPlayPresenter);
        }

        // Remove ads is always the last row, whether or not the uninterrupted play row was added.
        this.presenters.add(this.removeAdsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
