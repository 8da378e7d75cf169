/*
 * Sends the user to the destination of a tapped comms channel entry and counts the click first.
 * The redirectDisplay field picks the route: an external browser, the app's deep-link handling, or
 * the in-app web view for any other value. Instances are tied to one activity, which reaches the
 * constructor either from the caller through CommsChannelNavigatorFactory or from a provider
 * through CommsChannelNavigator_Factory.
 */
package com.meldelix.words2.commschannel.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.commschannel.domain.CommsChannelData;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class CommsChannelNavigator extends BaseNavigator<CommsChannelData> {

    private Words2ZTrackHelper trackHelper;
    private W2DeepLinkManager deepLinkManager;
    private Words2UXActivityNavigatorFactory activityNavigatorFactory;

    @Inject
    public CommsChannelNavigator(Words2UXBaseActivity activity, @Provided Words2ZTrackHelper trackHelper,
            @Provided W2DeepLinkManager deepLinkManager,
            @Provided Words2UXActivityNavigatorFactory activityNavigatorFactory) {
        super(activity);
        this.trackHelper = trackHelper;
        this.deepLinkManager = deepLinkManager;
        this.activityNavigatorFactory = activityNavigatorFactory;
    }

    @Override
    public void execute(CommsChannelData commsChannelData) {
        Words2UXBaseActivity activity = getActivity();
        // Returns without doing anything, and without counting a click, when the activity is gone,
        // there is no data, or the redirect URL is null or empty.
        if (activity == null || commsChannelData == null ||
                TextUtils.isEmpty(commsChannelData.redirectUrl)) {
            return;
        }
        // The click is counted before the route is chosen, so each valid tap is counted once
        // whichever branch runs.
        trackHelper.countCommChannel("clicked", commsChannelData.commChannelId);

        String redirectDisplay = commsChannelData.redirectDisplay;
        String redirectUrl = commsChannelData.redirectUrl;
        // The constant is compared first, so a null redirectDisplay does not throw and falls
        // through to the web view branch.
        if ("browser".equals(redirectDisplay)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
        } else if ("deeplink".equals(redirectDisplay)) {
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
            // The activity navigator runs only when the deep-link manager reports that it handled
            // the intent; otherwise the tap does nothing beyond the counted click.
            if (deepLinkManager.handleDeepLink(deepLinkIntent)) {
                activityNavigatorFactory.create(activity).execute(null);
            }
        } else {
            Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
            // Clear-top together with single-top reuses an existing web view activity at the top
            // of the task instead of stacking another one; new-task is also added to the launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The extras use plain string keys, so they must match the keys the web view activity
            // reads for its URL and title.
            bundle.putString("URL", redirectUrl);
            bundle.putString("TITLE", activity.getString(R.string.comms_channel_title));
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Called right after startActivity so that the custom enter and exit animations apply
            // to this launch.
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        }
    }
}
