/*
 * Routes a Remove Ads action either to the fallback navigator or to Words2StoreActivity. The
 * choice depends on whether the store manager returns a price text for NO_ADS_IAP. The presenter
 * argument is not read on either path.
 */
package com.meldelix.words2.navigators;

import android.content.Intent;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.economyold.Words2MecoItem;
import com.meldelix.words2.managers.Words2StoreManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settings.presenter.Ads.RemoveAdsSettingsPresenter;
import com.meldelix.words2.ui.storeold.Words2StoreActivity;

import javax.inject.Inject;

/**
 * Opens the old store page featuring Remove Ads, or hands over to
 * GameSettingsStoreDidNotOpenNavigator when the Remove Ads price
 * could not be loaded.
 */
public class OldStoreNavigator extends BaseNavigator<RemoveAdsSettingsPresenter> {

    GameSettingsStoreDidNotOpenNavigator gameSettingsStoreNavigator;
    private Words2StoreManager storeManager;

    @Inject
    public OldStoreNavigator(Words2UXBaseActivity activity,
                                GameSettingsStoreDidNotOpenNavigator gameSettingsStoreNavigator,
                                Words2StoreManager storeManager) {
        super(activity);
        this.gameSettingsStoreNavigator = gameSettingsStoreNavigator;
        this.storeManager = storeManager;
    }

    @Override
    public void execute(RemoveAdsSettingsPresenter removeAdsSettingsPresenter) {

        // no price text means the IAPs failed to load
        if (storeManager.getPriceText(getActivity(), Words2MecoItem.NO_ADS_IAP) == null) {
            // The fallback navigator receives null as its input.
            gameSettingsStoreNavigator.execute(null);
        } else {
            // The click is counted only on the path that actually opens the store.
            Words2ZTrackHelper.getInstance().countRemoveAdsButtonAction("clicked");
            Intent intent = new Intent(getActivity(), Words2StoreActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // VIEW_HEIGHT carries the height in pixels of the current window's root view, read at
            // the moment of the click.
            intent.putExtra("VIEW_HEIGHT", getActivity().getWindow().getDecorView().getRootView().getHeight());
            intent.putExtra("ITEM_TO_FEATURE", 1);
            getActivity().startActivity(intent);
        }
    }
}
