/*
 * Shows the profile card browser dialog for the given data on top of the current activity, through
 * its support fragment manager under the dialog's tag.
 */
package com.meldelix.words2.discover.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;

import javax.inject.Inject;

/**
 * Opens the profile card browser over the activity, with every player of the data to browse.
 */
public class DiscoverProfileCardNavigator extends BaseNavigator<DiscoverProfileCardData> {

    @Inject
    public DiscoverProfileCardNavigator(Activity activity) {
        super(activity);
    }

    @Override
    public void execute(DiscoverProfileCardData data) {
        Activity activity = getActivity();
        // Does nothing unless the activity can host support fragments and is not finishing, and
        // the data names a player to open first.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || data == null || data.user() == null) {
            return;
        }
        DiscoverProfileCardBrowserDialog.newInstance(data)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), DiscoverProfileCardBrowserDialog.TAG);
    }
}
