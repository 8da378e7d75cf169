/*
 * Opens the Facebook share dialog for a leaderboard result. execute builds the caption from the
 * user name and the description from the rank, choosing the average or the total wording. It also
 * passes a callback that reports completion to taxonomyHelper.
 */
package com.meldelix.words2.leaderboard.ui;

import android.app.Activity;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PublishLeaderboardDialogNavigator extends BaseNavigator<PublishLeaderboardDialogData> {

    private FacebookManager facebookManager;
    /**
     * Package-private so the share callback can reach it.
     */
    LeaderboardTaxonomyHelper taxonomyHelper;

    @Inject
    public PublishLeaderboardDialogNavigator(Words2UXBaseActivity activity, LeaderboardTaxonomyHelper taxonomyHelper, FacebookManager facebookManager) {
        super(activity);
        this.taxonomyHelper = taxonomyHelper;
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(PublishLeaderboardDialogData data) {
        final Activity activity = getActivity();
        // With no activity or no valid Facebook session, nothing is shown and no completion is
        // reported.
        if (activity != null && this.facebookManager.isSessionValid()) {
            String fbShareCaption = activity.getString(R.string.leaderboard_share_title, data.userName());
            // For example, isAverage true picks the average text, and a rank of 5 is formatted
            // into whichever string is chosen.
            String fbDescription = activity.getString(data.isAverage() ? R.string.leaderboard_share_content_average :
                    R.string.leaderboard_share_content_total, data.rank());
            String fbUrl = Words2Application.getInstance().getFacebookUrl();

            this.facebookManager.showShareDialog(getActivity(), fbShareCaption, fbDescription, fbUrl,
                    "http://static.games-cdn.example/cdn-cache/bda/03833079.login_icon@2x.png",
                    new PublishLeaderboardDialogNavigator$1(this, data));
        }
    }
}
