package com.meldelix.words2.navigators;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the video stream a deep link names in its "url" parameter; the deep link's intent is in
 * the bundle under "DEEP_LINK_BUNDLE_INTENT_KEY". A link without a stream address opens nothing.
 */
public class VideoStreamNavigator extends BaseNavigator<Bundle> {

    public VideoStreamNavigator(Activity activity) {
        super(activity);
    }

    @Override
    public void execute(Bundle bundle) {
        Activity activity = getActivity();
        if (activity == null || bundle == null) {
            return;
        }
        Intent deepLink = bundle.getParcelable("DEEP_LINK_BUNDLE_INTENT_KEY");
        Uri data = deepLink == null ? null : deepLink.getData();
        String url = data == null ? null : data.getQueryParameter("url");
        if (url == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No app on the device plays the stream.
        }
    }
}
