// Stands in for the Fyber Marketplace SDK's InneractiveFullscreenVideoContentController: the video part of a full-screen ad, with its listener.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
    private VideoContentListener mListener;

    public void setEventsListener(VideoContentListener listener) {
        mListener = listener;
    }

    public VideoContentListener getEventsListener() {
        return mListener;
    }
}
