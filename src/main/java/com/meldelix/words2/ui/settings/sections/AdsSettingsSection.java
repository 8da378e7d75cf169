/*
 * Assembles the ads section of the settings list once, in the constructor: a text header, then the
 * uninterrupted play cell only when the referrals config and manager allow it, then the remove ads
 * cell. getPresenters hands back that same list, so its contents are fixed when the section is
 * built.
 */
package com.meldelix.words2.ui.settings.sections;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.presenter.Ads.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Ads.UninterruptedPlaySettingsPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Game List settings screen section showing all ads related settings
 */
public class AdsSettingsSection implements Section {
    private UninterruptedPlaySettingsPresenter uninterruptedPlayPresenter;
    private RemoveAdsSettingsPresenter removeAdsPresenter;
    private W2ReferralsManager referralsManager;
    private ReferralsEOSConfig referralsEOSConfig;

    /**
     * Display order of the section's cells, header first.
     */
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public AdsSettingsSection(UninterruptedPlaySettingsPresenter uninterruptedPlayPresenter,
                              RemoveAdsSettingsPresenter removeAdsPresenter,
                              W2ReferralsManager referralsManager,
                              ReferralsEOSConfig referralsEOSConfig) {
        this.referralsManager = referralsManager;
        this.referralsEOSConfig = referralsEOSConfig;
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.game_settings_ads_header);
        this.uninterruptedPlayPresenter = uninterruptedPlayPresenter;
        this.removeAdsPresenter = removeAdsPresenter;

        presenters = new ArrayList<RecyclerViewPresenter>();

        presenters.add(headerPresenter);

        // Only referral senders see this Referral option
        if (this.referralsEOSConfig.isSenderOptimizationEnabled()
                && !this.referralsManager.isInRecipientFlow()
                && referralsManager.hasSeenFirstSenderDialog()) {
            // Requires all three conditions: sender optimization enabled in the config, the user
            // not in the recipient flow, and the first sender dialog already seen; if any fails
            // the list holds two entries, otherwise three.
            presenters.add(this.uninterruptedPlayPresenter);
        }

        // Remove ads always comes last, after the optional referral cell.
        presenters.add(this.removeAdsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
