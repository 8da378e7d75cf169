package com.meldelix.words2.navigators;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Builds a VideoStreamNavigator for the activity the stream is opened from.
 */
public final class VideoStreamNavigatorFactory {

    @Inject
    public VideoStreamNavigatorFactory() {
    }

    public VideoStreamNavigator create(Activity activity) {
        return new VideoStreamNavigator(activity);
    }
}
