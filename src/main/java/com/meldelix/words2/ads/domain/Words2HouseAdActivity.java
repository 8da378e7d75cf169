/*
 * Hosts a house ad by creating the fragment class carried in the launching intent and counting the
 * impression once it is built. On destroy, it tells the shared house ads manager to close the
 * current ad, which frees the manager for the next ad.
 */
package com.meldelix.words2.ads.domain;

import android.os.Bundle;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

public class Words2HouseAdActivity extends Words2UXBaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        Class fragClass = (Class)getIntent().getSerializableExtra(Words2HouseAdsManager.displayerExtraKey);
        try {
            // A missing extra (a null class), a wrong type or an uninstantiable class lands in the
            // catch block, which reports the error and finishes the activity.
            Words2UXBaseFragment fragment = (Words2UXBaseFragment)fragClass.newInstance();
            Words2ZTrackHelper.getInstance().countHouseAds();
            return fragment;
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
            finish();
        }

        return null;
    }

    @Override
    public void onDestroy() {
        Words2Application.getInstance().getHouseAdsManager().closeCurrentAd();
        super.onDestroy();
    }
}
