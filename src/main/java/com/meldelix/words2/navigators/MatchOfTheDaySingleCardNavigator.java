/*
 * Opens the discover profile card browser as a dialog fragment for a single profile. Before
 * showing it, the navigator records the interaction with DiscoverManager and turns off widget
 * updates.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.discover.ui.DiscoverProfileCardData;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;

import javax.inject.Inject;

public class MatchOfTheDaySingleCardNavigator extends BaseNavigator<DiscoverProfileCardData> {

    private DiscoverManager discoverManager;

    @Inject
    public MatchOfTheDaySingleCardNavigator(Words2UXBaseActivity activity,
                                               DiscoverManager discoverManager) {
        super(activity);
        this.discoverManager = discoverManager;
    }

    @Override
    public void execute(DiscoverProfileCardData input) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // Both manager calls run only when an activity exists, and before the dialog is built,
            // so nothing is logged if nothing is shown.
            discoverManager.logLastInteractionTime();
            discoverManager.setShouldUpdateWidget(false);
            DiscoverProfileCardBrowserDialog dialog = DiscoverProfileCardBrowserDialog.newInstance(
                DiscoverProfileCardData.create(input.user(), input.listener(), null, input.entryPoint()));
            dialog.show(activity.getSupportFragmentManager(), DiscoverProfileCardBrowserDialog.TAG);
        }
    }
}
