/*
 * Passes video outcomes to MRAIDActivity.hideView, which removes the video, restores the web view
 * and hands the result to the stored play callback. Failure passes false with a message and
 * completion passes true with none; load, redirect, quartile and stop notices are ignored.
 */
package com.meldelix.sdk.mobileads.mraid;

import com.meldelix.sdk.mobileads.video.ZAPVideoView;
import com.meldelix.sdk.mobileads.video.ZAPVideoViewDelegate;

class MRAIDActivityZAPVideoViewDelegate implements ZAPVideoViewDelegate {
    final MRAIDActivity activity;

    MRAIDActivityZAPVideoViewDelegate(MRAIDActivity activity) {
        this.activity = activity;
    }

    @Override public void onVideoFailedToLoad(ZAPVideoView videoView) {
        activity.hideView(videoView, false, "Video failed to load");
    }

    @Override public void onVideoDidComplete(ZAPVideoView videoView) {
        activity.hideView(videoView, true, null);
    }

    @Override public void onVideoDidLoad(ZAPVideoView videoView) {
        // No-op
    }

    @Override public void onRedirectRequested(ZAPVideoView videoView) {
        // No-op
    }

    @Override
    public void videoReportQuartile(int quartile) {
        //No-op
    }

    @Override
    public void videoReportStop(long position, long duration) {
        //No-op
    }
}
