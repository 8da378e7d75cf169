package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import javax.inject.Inject;

/**
 * Opens the cross-promoted game in the Play Store. A milestone carries the game's id and name but no
 * package, so the store is searched by the game's name (the milestone title, which the repository
 * also sends as the game name); without a store app the web store is opened.
 */
public class XPromoNavigator extends BaseNavigator<XPromoMilestone> {

    @Inject
    public XPromoNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(XPromoMilestone milestone) {
        Activity activity = getActivity();
        // With no activity or no milestone, nothing is opened.
        if (activity == null || milestone == null) {
            return;
        }
        String query = Uri.encode(milestone.title());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + query + "&c=apps")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/search?q=" + query + "&c=apps")));
        }
    }
}
