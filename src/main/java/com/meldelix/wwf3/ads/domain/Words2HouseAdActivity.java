/*
 * Hosts a house ad on screen. newFragment reads the displayer class that Words2HouseAdsManager
 * placed in the intent and instantiates it by reflection, then counts the impression. onDestroy
 * tells the house ads manager that the ad closed, which frees it to show the next one.
 */
package com.meldelix.wwf3.ads.domain;

import android.os.Bundle;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class Words2HouseAdActivity extends Words2UXBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Set by HouseAd.fillInIntent. A missing extra gives null, and the NullPointerException
        // that follows is caught below.
        Class displayer = (Class) getIntent().getSerializableExtra(Words2HouseAdsManager.displayerExtra);
        try {
            // newInstance needs an accessible no-argument constructor on the fragment class;
            // otherwise it throws and lands in the catch.
            Words2UXBaseFragment houseAdFragment = (Words2UXBaseFragment) displayer.newInstance();
            Words2ZTrackHelper.getInstance().countHouseAds();
            return houseAdFragment;
        } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
            // On failure the activity finishes and null is returned, so no fragment is shown.
            finish();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Called before super so the manager clears its current ad and notifies listeners even
        // when newFragment failed.
        Words2Application.getInstance().getHouseAdsManager().notifyAdClosed();
        super.onDestroy();
    }
}
