/*
 * Plays a video ad and keeps a ProgressIndicator in step with the player's callbacks, with an
 * optional click-through button. When the video loads, the indicator is initialized with the
 * player's duration. If click-through is enabled, the redirect layout is inflated and taps on the
 * video or the button both call doClick. Progress updates reach the indicator only while the
 * player is not paused. Pause, stop and completion call the base class first and then pause or
 * stop the indicator.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meldelix.sdk.mobileads.model.AdContent$ProgressType;
import com.meldelix.sdk.mobileads.video.ZAPVideoView;
import com.meldelix.sdk.mobileads.video.ZAPVideoViewDelegate;

public class AdsVideoView extends ZAPVideoView {

    static final String LOG_TAG = "AdsVideoView";
    RelativeLayout mButtonLayout;
    private Button mRedirectButton;
    private final long CLICK_THROUGH_LENGTH = 3 * 1000;
    private final String mClickThroughMessage;

    private final AdContent$ProgressType mProgressType;
    private final ProgressIndicator mProgressIndicator = new ProgressIndicator();
    private final boolean mClickThroughEnabled;

    public AdsVideoView(Context activityContext, ZAPVideoViewDelegate delegate,
                        Uri videoTarget, AdContent$ProgressType progressType, boolean clickThroughEnabled,
                        String clickThroughMessage) {
        super(activityContext, delegate, videoTarget);

        mProgressType = progressType;
        mClickThroughEnabled = clickThroughEnabled;
        mClickThroughMessage = clickThroughMessage;
    }

    private void initializeButtonLayout()
    {
        // Inflating with attachToRoot false returns the layout itself rather than this view, so
        // the cast to RelativeLayout and the findViewById below work; addView then attaches it.
        mButtonLayout = (RelativeLayout)LayoutInflater.from(getContext()).inflate(AdResource.layout.redirect.id(getContext()),this,false);
        mRedirectButton = (Button) mButtonLayout.findViewById(AdResource.id.redirectButton.id(getContext()));
        mRedirectButton.setText(mClickThroughMessage);
        mRedirectButton.setTextColor(0xff264681);
        // The layout starts invisible and not clickable, so taps reach the button only through its
        // own listener.
        mButtonLayout.setVisibility(View.INVISIBLE);
        mButtonLayout.setClickable(false);
        addView(mButtonLayout);

        mRedirectButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                doClick();
            }
        });
    }

    @Override
    public void onVideoLoad()
    {
        // Initialization uses the loaded player's duration and runs before super.onVideoLoad, so
        // the indicator is ready before the base class handles the load.
        mProgressIndicator.initialize(this,mProgressType,mVideoView.getDuration());
        if ( mClickThroughEnabled )
        {
            // The button layout is created only on this path, so mButtonLayout and mRedirectButton
            // stay null when click-through is disabled.
            initializeButtonLayout();
            mVideoView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    doClick();
                }
            });
        }
        super.onVideoLoad();
    }

    @Override
    public void onVideoProgress( Runnable eventLoop, int millis )
    {
        // Only update the progress while the video is not paused.
        if ( !mVideoView.isPaused() ) {
            mProgressIndicator.update(millis);
        }
        super.onVideoProgress(eventLoop,millis);
    }

    @Override
    public void onVideoCompleted()
    {
        super.onVideoCompleted();
        mProgressIndicator.stop();
    }

    @Override
    public void pause() {
        super.pause();
        mProgressIndicator.pause();
    }

    @Override
    public void stop() {
        super.stop();
        mProgressIndicator.stop();
    }
}
