package com.meldelix.sdk.mobileads.video;

/**
 * Told about a video ad's playback: loading, completion, a redirect tap, the quartiles reached (1 to 4) and,
 * when it stops early, the seconds played and left.
 */
public interface ZAPVideoViewDelegate {
    void onVideoDidLoad(ZAPVideoView videoView);

    void onVideoFailedToLoad(ZAPVideoView videoView);

    void onVideoDidComplete(ZAPVideoView videoView);

    void onRedirectRequested(ZAPVideoView videoView);

    void videoReportQuartile(int quartile);

    void videoReportStop(long position, long duration);
}
