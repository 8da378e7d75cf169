/*
 * Shows the profile card browser limited to one player. It rebuilds the data with no user list,
 * which the data's constructor turns into a list holding just the first player; the listener and
 * entry point are kept.
 */
package com.meldelix.words2.discover.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;

import javax.inject.Inject;

/**
 * Opens the profile card of the one player in the data over the activity.
 */
public class DiscoverProfileSingleCardNavigator extends BaseNavigator<DiscoverProfileCardData> {
    private final DiscoverManager discoverManager;

    @Inject
    public DiscoverProfileSingleCardNavigator(Activity activity, DiscoverManager discoverManager) {
        super(activity);
        this.discoverManager = discoverManager;
    }

    @Override
    public void execute(DiscoverProfileCardData data) {
        Activity activity = getActivity();
        // A non-fragment or finishing activity, or data without a player, shows nothing.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || data == null || data.user() == null) {
            return;
        }
        DiscoverProfileCardData single = DiscoverProfileCardData.create(data.user(), data.listener(), null, data.entryPoint());
        DiscoverProfileCardBrowserDialog.newInstance(single)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), DiscoverProfileCardBrowserDialog.TAG);
    }
}
