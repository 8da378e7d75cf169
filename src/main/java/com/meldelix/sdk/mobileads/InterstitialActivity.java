/*
 * Hosts an interstitial ad full-screen in its own Activity. It builds a RelativeLayout container
 * holding a hidden top-right close button and a black progress screen, looks up the delegate whose
 * id came in the launching intent, and hands itself over through onAdContainerCreated. From then
 * on the delegate fills the container through showAd, the overlay methods and the close-button
 * methods. The lifecycle callbacks report visible, hidden and destroyed events back to the
 * delegate. Only closeAd sets mClosed, so onDestroy tells the delegate about destruction only
 * after a close.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.meldelix.sdk.mobileads.AdResource.drawable;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialActivity extends Activity implements AdContainer {
    public static final String MRAID_FORCE_ORIENTATION_KEY = "forceOrientation";
    public static final String MRAID_ALLOW_ORIENTATION_CHANGES_KEY = "allowOrientationChange";
    /**
     * Intent extra holding a JSON string with the two MRAID keys above; onCreate parses it only
     * when the extra is present.
     */
    public static final String INTENT_EXTRA_ORIENTATION_KEY = "orientationProperties";

    /**
     * Intent extra with the int id used to fetch the delegate from
     * InterstitialAdContainerDelegateProvider; if the extra is absent, getInt falls back to 0.
     */
    static final String INTENT_EXTRA_DELEGATE_ID = "DELEGATE_ID";

    /**
     * Null when no delegate is registered for the id; every callback site checks for null before
     * use.
     */
    InterstitialAdContainerDelegate mAdContainerDelegate;

    private View mProgressBackgroundView;
    private RelativeLayout mContainerLayout;
    private ImageButton mCloseButton;
    private boolean mClosed;
    private LayoutParams mWrapContentCenteredLayoutParams;
    private LayoutParams mMatchParentCenteredLayoutParams;
    /**
     * Set when the window loses focus. While it is set, onResume skips the visible callback and
     * onWindowFocusChanged sends it once focus comes back.
     */
    private boolean mReceivedWindowFocusChangedFalse = false;
    /**
     * True between onPause and onResume, so focus regained while paused is not reported as
     * visible.
     */
    private boolean mPaused;

    /*
     * Activity methods
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hardware volume keys adjust the media stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mContainerLayout = new InterstitialContainerLayout(this);
        LayoutParams containerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setContentView(mContainerLayout, containerLayoutParams);

        // Centred wrap-content params shared by every view passed to showAdOverlayCentred.
        mWrapContentCenteredLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mWrapContentCenteredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Full-size params shared by the waiting view and every ad view passed to showAd.
        mMatchParentCenteredLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mMatchParentCenteredLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The close button is created before any content exists, so showAd and showCloseButton can
        // always reference it.
        setupCloseButton();
        showWaitingView(mMatchParentCenteredLayoutParams);

        Bundle extras = getIntent().getExtras();
        mAdContainerDelegate = InterstitialAdContainerDelegateProvider.getDelegate(extras.getInt(INTENT_EXTRA_DELEGATE_ID));

        if (extras.containsKey(INTENT_EXTRA_ORIENTATION_KEY)) {
            try {
                JSONObject orientationPropsJson = new JSONObject(extras.getString(INTENT_EXTRA_ORIENTATION_KEY));
                // Orientation is applied only when allowOrientationChange is present. If
                // forceOrientation is then missing, getString throws JSONException, and the catch
                // leaves the orientation unchanged.
                if (orientationPropsJson.has(MRAID_ALLOW_ORIENTATION_CHANGES_KEY)) {
                    Boolean allowOrientationChanges = orientationPropsJson.getBoolean(MRAID_ALLOW_ORIENTATION_CHANGES_KEY);
                    String forceOrientation = orientationPropsJson.getString(MRAID_FORCE_ORIENTATION_KEY);

                    if (!TextUtils.isEmpty(forceOrientation)) {
                        // Values other than portrait or landscape, such as none, leave the
                        // requested orientation as it was.
                        switch (forceOrientation) {
                            case "portrait":
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                break;
                            case "landscape":
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                break;
                        }

                    }

                    // This runs after the forced orientation, so it replaces that request. For
                    // example, {"allowOrientationChange":false,"forceOrientation":"landscape"}
                    // first requests landscape and then ends at NOSENSOR.
                    if (!allowOrientationChanges) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Without a delegate there is no content source, so closeAd finishes the activity at once.
        // mClosed is set, but onDestroy then skips the destroyed callback because the delegate is
        // null.
        if (mAdContainerDelegate != null) {
            mAdContainerDelegate.onAdContainerCreated(this);
        } else {
            closeAd();
        }
    }

    @Override
    public void onDestroy() {
        if (mContainerLayout != null) {
            mContainerLayout.removeAllViews();
        }

        // If the system destroys the activity without closeAd, the delegate is not told.
        if (mClosed && mAdContainerDelegate != null) {
            mAdContainerDelegate.onAdContainerDestroyed(this);
        }

        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Trace: focus false sets the flag; focus true while resumed sends visible once and clears
        // the flag; focus true while paused keeps the flag for a later focus event.
        if (!hasFocus) {
            mReceivedWindowFocusChangedFalse = true;
        } else if (!mPaused && mReceivedWindowFocusChangedFalse) {
            if (mAdContainerDelegate != null) {
                mAdContainerDelegate.onAdContainerVisible(this);
            }

            mReceivedWindowFocusChangedFalse = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mPaused = false;

        // When focus was lost before, the visible callback is left to onWindowFocusChanged, so it
        // is sent once focus returns.
        if (!mReceivedWindowFocusChangedFalse) {
            if (mAdContainerDelegate != null) {
                mAdContainerDelegate.onAdContainerVisible(this);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mPaused = true;

        if (mAdContainerDelegate != null) {
            // Hidden is reported on every pause, with no focus check.
            mAdContainerDelegate.onAdContainerHidden(this);
        }
    }

    private void showWaitingView(LayoutParams layoutParams) {
        mProgressBackgroundView = progressLayout();
        mProgressBackgroundView.setVisibility(View.VISIBLE);
        mContainerLayout.addView(mProgressBackgroundView, layoutParams);
    }

    private void setupCloseButton() {
        mCloseButton = new ImageButton(this);

        // setBackground exists from API 16; older releases use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mCloseButton.setBackground(closeButton());
        } else {
            mCloseButton.setBackgroundDrawable(closeButton());
        }

        // GONE takes no layout space until showCloseButton. hideCloseButton later uses INVISIBLE,
        // which keeps the space.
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
        Drawable normal = getResources().getDrawable(drawable.btn_close_on.id(this));
        Drawable active = getResources().getDrawable(drawable.btn_close_off.id(this));

        StateListDrawable closeButtonDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose state matches, in insertion order. Pressed
        // wins over focused, the wildcard covers every other state, and btn_close_on appears only
        // while pressed.
        closeButtonDrawable.addState(new int[]{android.R.attr.state_pressed}, normal);
        closeButtonDrawable.addState(new int[]{android.R.attr.state_focused}, active);
        closeButtonDrawable.addState(StateSet.WILD_CARD, active);

        return closeButtonDrawable;
    }

    private RelativeLayout progressLayout() {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundColor(Color.BLACK);

        // These wrap-content params are replaced by the params that showWaitingView passes to
        // addView.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.setLayoutParams(layoutParams);

        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.VISIBLE);

        LayoutParams progressBarParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(progressBar, progressBarParams);

        return relativeLayout;
    }

    @Override
    public void showAd(View view) {
        // The progress screen is detached only on the first showAd; later calls skip this because
        // the field is null.
        if (mProgressBackgroundView != null) {
            ViewParent backgroundParent = mProgressBackgroundView.getParent();
            if (backgroundParent != null) {
                ((ViewGroup) backgroundParent).removeView(mProgressBackgroundView);
            }
            mProgressBackgroundView = null;
        }

        // Removes the previous ad and any overlays, keeping only the close button, so each showAd
        // replaces the content.
        resetContainerContent();

        mContainerLayout.addView(view, mMatchParentCenteredLayoutParams);
        // The ad view was added last and would otherwise draw over the close button.
        mContainerLayout.bringChildToFront(mCloseButton);
    }

    private void resetContainerContent() {
        if (mContainerLayout != null && mContainerLayout.getChildCount() != 0) {
            int count = mContainerLayout.getChildCount();
            // Children are collected first and removed afterwards, because removing during the
            // index loop would shift indexes and skip views.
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

    @Override
    public void closeAd() {
        // Repeated calls after finish has started do nothing, so mClosed and finish are applied
        // once.
        if (!isFinishing()) {
            mClosed = true;
            finish();
        }
    }

    @Override
    public void showCloseButton() {
        mCloseButton.setVisibility(View.VISIBLE);
        // Brings the button above overlays added after showAd.
        mCloseButton.bringToFront();
    }

    @Override
    public void hideCloseButton() {
        mCloseButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity by itself; only the delegate
        // can close it, through closeAd.
        if (mAdContainerDelegate != null) {
            mAdContainerDelegate.onUserRequestedClose(this);
        }
    }

    @Override
    public void showAdOverlay(View view) {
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
        // Null views and views attached elsewhere are ignored, so hiding twice or hiding a view
        // never shown does nothing.
        if (adOverlayView != null && adOverlayView.getParent() == mContainerLayout) {
            mContainerLayout.removeView(adOverlayView);
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
