/*
 * Shows an interstitial ad in a full-screen translucent Dialog, with the same container, close
 * button and progress screen as the activity variant. The constructor does all the setup: it
 * fetches the delegate by the id passed in and hands itself over through onAdContainerCreated. The
 * delegate then fills the dialog through showAd and the overlay methods. A Dialog has no onResume
 * or onPause, and mPaused is never assigned here, so visibility is reported only when window focus
 * comes back. closeAd sets mClosed, calls onDestroy to clear views and notify the delegate, then
 * dismisses.
 */
package com.meldelix.sdk.mobileads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.meldelix.sdk.mobileads.AdResource.drawable;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;

import java.util.ArrayList;

public class InterstitialTranslucentDialog extends Dialog implements AdContainer {

    InterstitialAdContainerDelegate mAdContainerDelegate;
    private View mProgressBackgroundView;
    private RelativeLayout mContainerLayout;
    private ImageButton mCloseButton;
    private boolean mClosed;
    private LayoutParams mWrapContentCenteredLayoutParams;
    private LayoutParams mMatchParentCenteredLayoutParams;
    private boolean mReceivedWindowFocusChangedFalse = false;
    private boolean mPaused;

    /**
     * delegateId must be registered with InterstitialAdContainerDelegateProvider. An unknown id
     * runs closeAd from inside the constructor.
     */
    public InterstitialTranslucentDialog(Context context, int delegateId) {

        // This theme gives a full-screen window with no title bar and a translucent background, so
        // whatever lies underneath shows through transparent content.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mContainerLayout = new InterstitialContainerLayout(context);
        LayoutParams containerLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setContentView(mContainerLayout, containerLayoutParams);

        mWrapContentCenteredLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mWrapContentCenteredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        mMatchParentCenteredLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mMatchParentCenteredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        setupCloseButton();
        showWaitingView(mMatchParentCenteredLayoutParams);

        // With no delegate, the closeAd below clears the views and dismisses, but no destroyed
        // callback is sent.
        mAdContainerDelegate = InterstitialAdContainerDelegateProvider.getDelegate(delegateId);

        if (mAdContainerDelegate != null) {
            mAdContainerDelegate.onAdContainerCreated(this);
        } else {
            closeAd();
        }
    }

    @Override
    public void showAd(View view) {
        // The progress screen is dropped only on the first showAd, because the field is then null.
        if (mProgressBackgroundView != null) {
            ViewParent backgroundParent = mProgressBackgroundView.getParent();
            if (backgroundParent != null) {
                ((ViewGroup) backgroundParent).removeView(mProgressBackgroundView);
            }
            mProgressBackgroundView = null;
        }

        // Clears every child except the close button, so the new ad replaces any earlier ad and
        // overlays.
        resetContainerContent();

        mContainerLayout.addView(view, mMatchParentCenteredLayoutParams);
        // The ad was added after the close button and would otherwise cover it.
        mContainerLayout.bringChildToFront(mCloseButton);

        // Only a transparent MRAIDWebView clears the container background, so the translucent
        // window shows through. Any other view keeps the current background.
        if(view instanceof MRAIDWebView) {
            if(((MRAIDWebView) view).isTransparent()) {
                mContainerLayout.setBackgroundColor(0);
            }
        }

    }

    @Override
    public void showAdOverlay(View view) {
        // Uses the container's default layout params, unlike the centred variant below.
        mContainerLayout.addView(view);
        view.bringToFront();
    }

    @Override
    public void showAdOverlayCentred(View view) {
        mContainerLayout.addView(view, mWrapContentCenteredLayoutParams);
        view.bringToFront();
    }

    @Override
    public void hideOverlay(View adOverlayView) {
        // Null views and views attached elsewhere are ignored, so repeated hides do nothing.
        if (adOverlayView != null && adOverlayView.getParent() == mContainerLayout) {
            mContainerLayout.removeView(adOverlayView);
        }
    }

    @Override
    public void closeAd() {
        // Set before onDestroy, so that it reports the destruction to the delegate.
        mClosed = true;

        // onDestroy here is a plain method, not a Dialog lifecycle callback, so it runs only
        // through this call.
        onDestroy();

        dismiss();
    }

    @Override
    public void showCloseButton() {
        // Visibility changes from GONE, set at construction, and bringToFront lifts the button
        // above later overlays.
        mCloseButton.setVisibility(View.VISIBLE);
        mCloseButton.bringToFront();
    }

    @Override
    public void hideCloseButton() {
        mCloseButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (mAdContainerDelegate != null) {
            // super is not called, so Back does not dismiss the dialog; the delegate decides
            // whether to call closeAd.
            mAdContainerDelegate.onUserRequestedClose(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Same focus logic as the activity; with mPaused always false, every return of focus after
        // a loss reports visible once.
        if (!hasFocus) {
            mReceivedWindowFocusChangedFalse = true;
        } else if (!mPaused && mReceivedWindowFocusChangedFalse) {
            if (mAdContainerDelegate != null) {
                mAdContainerDelegate.onAdContainerVisible(this);
            }

            mReceivedWindowFocusChangedFalse = false;
        }
    }

    public void onDestroy() {
        if (mContainerLayout != null) {
            mContainerLayout.removeAllViews();
        }

        // mClosed is true on every path shown here, because closeAd sets it before the call.
        if (mClosed && mAdContainerDelegate != null) {
            mAdContainerDelegate.onAdContainerDestroyed(this);
        }
    }

    private void setupCloseButton() {
        mCloseButton = new ImageButton(getContext());

        // setBackground exists from API 16; older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mCloseButton.setBackground(closeButton());
        } else {
            mCloseButton.setBackgroundDrawable(closeButton());
        }

        mCloseButton.setVisibility(View.GONE);

        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mContainerLayout.addView(mCloseButton, layoutParams);
    }

    private Drawable closeButton() {
        Context context = getContext();

        Drawable normal = context.getResources().getDrawable(drawable.btn_close_on.id(context));
        Drawable active = context.getResources().getDrawable(drawable.btn_close_off.id(context));

        StateListDrawable closeButtonDrawable = new StateListDrawable();
        // The first matching entry wins, so btn_close_on appears only while pressed and
        // btn_close_off in every other state.
        closeButtonDrawable.addState(new int[]{android.R.attr.state_pressed}, normal);
        closeButtonDrawable.addState(new int[]{android.R.attr.state_focused}, active);
        closeButtonDrawable.addState(StateSet.WILD_CARD, active);

        return closeButtonDrawable;
    }

    private void showWaitingView(LayoutParams layoutParams) {
        mProgressBackgroundView = progressLayout();
        mProgressBackgroundView.setVisibility(View.VISIBLE);
        mContainerLayout.addView(mProgressBackgroundView, layoutParams);
    }

    private RelativeLayout progressLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setBackgroundColor(Color.BLACK);

        // addView in showWaitingView replaces these params with the full-size ones.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(layoutParams);

        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.VISIBLE);

        LayoutParams progressBarParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(progressBar, progressBarParams);

        return relativeLayout;
    }

    private void resetContainerContent() {
        if (mContainerLayout != null && mContainerLayout.getChildCount() != 0) {
            int count = mContainerLayout.getChildCount();
            // Collecting before removing keeps the index loop from skipping children as indexes
            // shift.
            ArrayList<View> toRemove = new ArrayList<>();

            for (int i = 0; i < count; i++) {
                View view = mContainerLayout.getChildAt(i);

                if (view != mCloseButton) {
                    toRemove.add(view);
                }
            }

            for (View remove : toRemove) {
                mContainerLayout.removeView(remove);
            }
        }
    }
}
