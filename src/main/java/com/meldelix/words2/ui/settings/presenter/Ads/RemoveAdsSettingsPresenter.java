/*
 * Backs the remove-ads settings row. The constructor starts a use case, and its string result is
 * stored and triggers a redraw. The view holder then asks for the title, the action text, the
 * background and whether to show the remove-ads button. That button is shown only when the stored
 * text equals either the "no ads purchased" or the "pending purchase" string, and any other
 * non-null text logs an ads view event when it is read. Clicks open the store navigator with this
 * presenter.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.navigators.OldStoreNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.usecase.GetAdsActionStringNameUseCase;
import com.meldelix.words2.ui.settings.viewholders.RemoveAdsViewHolder;
import com.meldelix.words2.ui.settings.viewholders.RemoveAdsViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class RemoveAdsSettingsPresenter extends RecyclerViewPresenter<Void> implements RemoveAdsViewHolder$Presenter {

    private int titleRes;
    private W2ReferralsManager referralsManager;
    private ReferralsEOSConfig referralsConfig;
    private OldStoreNavigator storeNavigator;
    private GetAdsActionStringNameUseCase actionStringUseCase;
    /**
     * Static, so a value stored by one instance is seen by every instance of this presenter; it
     * stays null until the use case first calls back.
     */
    private static String actionItem;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public RemoveAdsSettingsPresenter(final OldStoreNavigator navigator, W2ReferralsManager manager, ReferralsEOSConfig referralsEOSConfig,
                                      final GetAdsActionStringNameUseCase getAdsActionStringNameUseCase, SettingsTaxonomyHelper taxonomyHelper) {
        super(RemoveAdsViewHolder.class);
        storeNavigator = navigator;
        referralsManager = manager;
        referralsConfig = referralsEOSConfig;
        mShowOverlayWhenOffline = false;
        this.taxonomyHelper = taxonomyHelper;

        actionStringUseCase = getAdsActionStringNameUseCase;
        titleRes = R.string.game_settings_ads_text;
        // Started last in the constructor, after every field is assigned, because the callback
        // stores the text and redraws the cell.
        this.actionStringUseCase.execute(null, this::updateActionItem);
    }

    private void updateActionItem(String actionItemString) {
        actionItem = actionItemString;
        updateCellSafe();
    }

    @Override
    public void onActionButtonClicked() {
        storeNavigator.execute(this);
    }

    @Override
    public int getTitle() {
        return titleRes;
    }

    /**
     * Every call with non-null text other than the two purchase-state strings logs adsViewEvent,
     * so the number of events follows the number of calls.
     */
    @Override
    public String getActionItem() {
        if (actionItem != null && (!actionItem.equals(mContext.getResources().getString(R.string.no_ads_purchased)) && !actionItem.equals(mContext.getResources().getString(R.string.store_pending_purchase)))) {
            taxonomyHelper.adsViewEvent();
        }
        return actionItem;
    }

    @Override
    public int getBackgroundResource() {
        // Example: with sender optimization enabled and the first sender dialog not yet seen, the
        // white states background is returned; with optimization disabled the middle variant is
        // always returned.
        if (referralsConfig.isSenderOptimizationEnabled()
                && (referralsManager.isInRecipientFlow() || !referralsManager.hasSeenFirstSenderDialog())) {
            return R.drawable.cell_bg_white_states;
        } else {
            return R.drawable.cell_bg_white_middle_states;
        }
    }

    @Override
    public boolean shouldShowRemoveAdsButton() {
        // Calls getActionItem up to three times, and each call goes through the logging rule
        // above; when this returns true the text is one of the two purchase-state strings, so
        // nothing is logged.
        return getActionItem() != null &&
            (getActionItem().equals(mContext.getResources().getString(R.string.store_pending_purchase)) ||
            getActionItem().equals(mContext.getResources().getString(R.string.no_ads_purchased)));
    }
}
